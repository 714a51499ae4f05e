/*
 * Dialog-style screen shown for a new app version. It receives the version details as a JSON
 * string and shows their description, then offers two choices. Checking opens
 * AppFunctionDetailsActivity with the window-detail source code and closes this screen, while the
 * later option only closes it.
 */
package com.dorrivex.mgccar.personal.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.model.AppFunctionDetailsResponse
import com.dorrivex.mgccar.personal.presenter.AppFunctionDetailsPresenter

/**
 * app 新版本提示介绍信息
 */
class AppVersionDesActivity : BaseCompatActivity<AppFunctionDetailsPresenter>() {


    /**
     * Parsed from the strJson extra. It stays null when that extra is missing or empty.
     */
    var appFunctionDetails: AppFunctionDetailsResponse? = null

    override fun initBaseView() {
        super.initBaseView()

        findViewById<TextView>(R.id.tv_later).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_check).setOnClickListener(this)

    }

    override fun initData() {
        super.initData()
        val strJson = intent.getStringExtra("strJson")
        // finish() does not return, so the code below still runs. With appFunctionDetails still
        // null, that code does nothing.
        if (strJson.isNullOrEmpty()){
            finish()
        }else{
            appFunctionDetails = JSON.parseObject(strJson, AppFunctionDetailsResponse::class.java)
        }

        appFunctionDetails?.apply {
            if (detail != null){
                findViewById<TextView>(R.id.tv_des).text = detail!!.description
            }

        }

    }


    /**
     * requestWindowFeature has to come before any content view is set, so it precedes
     * super.onCreate. Touches outside the dialog do not close it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        this.setFinishOnTouchOutside(false)
        // Throws if the intent carries no extras at all. The title falls back to 快收单 when only the
        // key is absent.
        val extras = intent.extras!!
        title = extras.getString("key_activity_title", "快收单")
    }

    override fun getLayoutResId(): Int = R.layout.activity_app_version_des

    override fun onSingleClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.tv_check -> clickButton(AppFunctionDetailsActivity.FROM_TYPE_WINDOW_DETAIL)
                R.id.tv_later -> onBackPressed()
            }
        }
    }

    /**
     * Starts the detail screen, then closes this dialog so Back from the details does not return
     * to it.
     */
    fun clickButton(type :Int){
        val intent = Intent(this, AppFunctionDetailsActivity::class.java)
        intent.putExtra("key_from_type", type)
        startActivity(intent)
        onBackPressed()
    }

}
