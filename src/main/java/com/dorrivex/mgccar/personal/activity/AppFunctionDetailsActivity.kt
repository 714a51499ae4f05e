/*
 * Shows the feature notes for the current app version. On start it reads where it was opened from,
 * then asks the presenter for details using the app version and that source. From the reply it
 * fills in the text, an optional video cover and an optional image. The presenter answers through
 * getDetailsSuccess or getDetailsError, which switch the shared ErrorView between content, no-data
 * and no-network states. The refresh button inside the ErrorView reruns the same request, so
 * getDetails can be called repeatedly.
 */
package com.dorrivex.mgccar.personal.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.activity.PreVideoActivity
import com.dorrivex.mgccar.activity.ShowImgActivity
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.model.AppFunctionDetailsResponse
import com.dorrivex.mgccar.personal.iview.IAppFunctionDetailsView
import com.dorrivex.mgccar.personal.presenter.AppFunctionDetailsPresenter
import com.dorrivex.mgccar.util.GlideLoader
import com.dorrivex.mgccar.widget.ErrorView
import com.qmaiche.networklib.util.HeaderUtils

class AppFunctionDetailsActivity : BaseCompatActivity<AppFunctionDetailsPresenter>(), IAppFunctionDetailsView {


    /**
     * These are source codes read from key_from_type and passed on to the request. The
     * window-detail code is the one AppVersionDesActivity sends.
     */
    companion object {
        val FROM_TYPE_WINDOW_DETAIL = 1
        val FROM_TYPE_ABOUT = 3
    }

    /**
     * Keeps the about-screen code when the intent has no extras or no key_from_type.
     */
    var fromType: Int = FROM_TYPE_ABOUT

    var appPresenter: AppFunctionDetailsPresenter? = null

    override fun initBaseView() {
        super.initBaseView()
        val bundle = intent.extras
        if (bundle != null) {
            fromType = bundle.getInt("key_from_type", FROM_TYPE_ABOUT)
        }

        setToolbar(getString(R.string.str_new_function_introduction))

        // Inside apply, findViewById searches the ErrorView, so the empty message and the refresh
        // button are its children. The refresh click arrives in onSingleClick.
        findViewById<ErrorView>(R.id.error_view).apply {
            findViewById<TextView>(R.id.empty_message).text = "暂无更新信息"
            findViewById<TextView>(R.id.tv_refresh).setOnClickListener(this@AppFunctionDetailsActivity)
        }
    }

    /**
     * Loads once on start. Later loads come only from the refresh button.
     */
    override fun initData() {
        super.initData()
        getDetails()
    }

    override fun getLayoutResId(): Int = R.layout.activity_app_function_details

    override fun onSingleClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.iv_toolbar_back -> onBackPressed()
                R.id.tv_refresh -> getDetails()
            }
        }
    }

    /**
     * 获取升级信息
     */
    private fun getDetails() {
        // Created and registered only on the first request, so refreshes reuse the same presenter
        // instead of binding a new one each time.
        if (appPresenter == null) {
            appPresenter = AppFunctionDetailsPresenter(this)
            appPresenter?.apply {
                bindContext(this@AppFunctionDetailsActivity)
                addPresenter(this)
            }
        }
        // Shows the loading state before each request, so a refresh replaces any earlier error or
        // empty view.
        findViewById<ErrorView>(R.id.error_view).showLoadingView()
        appPresenter?.getAppFunction(HeaderUtils.getVersion(this), fromType)

    }

    override fun getDetailsSuccess(response: AppFunctionDetailsResponse?) {
        // Resets to content first. A null response then leaves content shown, while a null detail
        // switches to the no-data view.
        findViewById<ErrorView>(R.id.error_view).showContent()
        response?.let {
            if (it.detail == null) {
                findViewById<ErrorView>(R.id.error_view).showNoDataView()
            } else {
                it.detail?.also { data ->
                    findViewById<TextView>(R.id.tv_version_name).text = data.version_num + "版本新功能介绍"
                    findViewById<TextView>(R.id.tv_text).text = data.description
                    // The video block appears only when url is present. Its thumbnail comes from
                    // cover_url, and a tap plays url in PreVideoActivity.
                    if (data.url.isNullOrEmpty()){
                        findViewById<RelativeLayout>(R.id.rl_video).visibility = View.GONE
                    }else{
                        findViewById<RelativeLayout>(R.id.rl_video).visibility = View.VISIBLE
                        // Uses Glide's automatic disk caching, keeps the memory cache and drops
                        // the fade-in animation.
                        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).dontAnimate()
                        Glide.with(this)
                            .load(data.cover_url)
                            .apply(options)
                            .into(findViewById<ImageView>(R.id.iv_video))
                        findViewById<RelativeLayout>(R.id.rl_video).setOnClickListener {
                            val intent = Intent(this,PreVideoActivity::class.java)
                            intent.putExtra("key_activity_title", "新功能介绍")
                            intent.putExtra("key_video_path", data.url)
                            startActivity(intent)
                        }
                    }

                    // The image is hidden when image_url is null or empty. Otherwise it loads over
                    // a light placeholder colour and opens in the viewer on tap.
                    if (data.image_url.isNullOrEmpty()){
                        findViewById<ImageView>(R.id.iv_img).visibility = View.GONE
                    }else{
                        findViewById<ImageView>(R.id.iv_img).visibility = View.VISIBLE
                        GlideLoader.loadImage(data.image_url, findViewById<ImageView>(R.id.iv_img), R.color.black_trans_10)
                        findViewById<ImageView>(R.id.iv_img).setOnClickListener {
                            val intent = Intent(this, ShowImgActivity::class.java)
                            val bundle = Bundle()
                            val cover = arrayListOf<String>()
                            // The non-null assertion relies on the emptiness check that chose this
                            // branch.
                            cover.add(data.image_url!!)
                            bundle.putStringArrayList("data", cover)
                            // Opens the viewer at index 0 of this one-item list.
                            bundle.putInt("posotion", 0)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }

                }

            }
        }
    }

    override fun getDetailsError(errorCode: Int, errorMsg: String?) {
        findViewById<ErrorView>(R.id.error_view).showContent()
        // Error code 100001 selects the no-network view, and every other code shows the no-data
        // view.
        if (errorCode == 100001) {
            findViewById<ErrorView>(R.id.error_view).showNoNetworView()
        } else {
            findViewById<ErrorView>(R.id.error_view).showNoDataView()
        }
    }

}
