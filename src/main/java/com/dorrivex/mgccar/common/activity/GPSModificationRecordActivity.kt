/*
 * Shows the GPS modification records for one finance order and lets the user start a new GPS
 * modification. initData reads the finance id from the launching intent, then creates and
 * registers the presenter before the first list load. Every reload goes through
 * getModificationRecordList, and the presenter reports back through the view callbacks, which
 * switch the ErrorView between content, empty and no-network states. The modify button asks the
 * presenter for modification data and, on success, opens the contract screen. An item's activate
 * action opens the GPS activation screen instead, and both screens use request code 3234, so an OK
 * result from either closes this activity.
 */
package com.dorrivex.mgccar.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.common.adapter.GPSModifyRecordAdapter
import com.dorrivex.mgccar.common.iview.IGPSModificationRecordView
import com.dorrivex.mgccar.common.presenter.GPSModificationRecordPresenter
import com.dorrivex.mgccar.customer.activity.ApplyContractActivity
import com.dorrivex.mgccar.gps.activity.ActivateGpsActivity
import com.dorrivex.mgccar.model.GPSModificationRecordResponse
import com.dorrivex.mgccar.model.GPSModifyResponse
import com.dorrivex.mgccar.util.ToastUtil
import com.dorrivex.mgccar.widget.CustomDialog
import com.dorrivex.mgccar.widget.ErrorView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class GPSModificationRecordActivity : BaseCompatActivity<GPSModificationRecordPresenter>(), IGPSModificationRecordView, GPSModifyRecordAdapter.IGPSModifyRecordClickListener {

    /**
     * Finance order id from the intent extras; 0 means it is missing, and initData then closes the
     * screen.
     */
    var mFinanceId: Long = 0

    /**
     * organization_id and user_name are read from the extras only so they can be forwarded to the
     * GPS activation screen.
     */
    var organization_id: Int = 0
    var user_name: String? = ""

    /**
     * Assigned in initData only after a non-zero finance id is found; every method that uses it
     * assumes that has already happened.
     */
    lateinit var gpsModificationRecordPresenter: GPSModificationRecordPresenter
    lateinit var mAdapter: GPSModifyRecordAdapter

    override fun getLayoutResId(): Int = R.layout.activity_gps_modificatino_record

    override fun initBaseView() {
        super.initBaseView()
        setToolbar(getString(R.string.str_gps_modification_record))

        findViewById<TextView>(R.id.tv_modificated).setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).setEnableLoadMore(false)
        // Pull-to-refresh reloads the whole list; load-more is off because each request sends only
        // the finance id, with no paging.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).setOnRefreshListener {
            getModificationRecordList()
        }

        findViewById<ErrorView>(R.id.erroView).setOnClickListener {
            getModificationRecordList()
        }
        findViewById<ErrorView>(R.id.erroView).findViewById<TextView>(R.id.empty_message).text = "抱歉，目前没有修改记录哦"

        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        mAdapter = GPSModifyRecordAdapter(ArrayList())
        findViewById<RecyclerView>(R.id.recycler).adapter = mAdapter
        mAdapter.itemClickListener = this
    }


    override fun initData() {
        super.initData()

        val bundle = intent.extras
        if (bundle != null) {
            mFinanceId = bundle.getLong("key_finance_id", 0)
            organization_id = bundle.getInt("organization_id")
            user_name = bundle.getString("userName", "")
        }

        // Without a finance id there is nothing to load, so the screen closes before the presenter
        // is created; the return keeps the rest of initData from running.
        if (mFinanceId == 0L) {
            finish()
            return
        }
        // The presenter is registered with the base activity and bound to this context before the
        // first request is sent.
        gpsModificationRecordPresenter = GPSModificationRecordPresenter(this)
        addPresenter(gpsModificationRecordPresenter)
        gpsModificationRecordPresenter.bindContext(this)
        getModificationRecordList()
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> {
                onBackPressed()
            }
            R.id.tv_modificated -> {
                applyGpsModify()
            }
        }
    }


    /**
     * Each reload shows the loading state first; one of the two list callbacks later replaces it.
     */
    fun getModificationRecordList() {
        findViewById<ErrorView>(R.id.erroView).showLoadingView()
        gpsModificationRecordPresenter.getModifyRecordList(mFinanceId)
    }

    /**
     * 申请GPS 修改
     */
    fun applyGpsModify() {
        showLoadingDialog()
        gpsModificationRecordPresenter.gpsModification(mFinanceId)
    }


    /**
     * Modification data is handed to the contract screen flagged as a GPS modification; a null
     * response or null data only closes the dialog and leaves this screen open.
     */
    override fun modifyGPSSuccess(response: GPSModifyResponse?) {
        closeLoadingDialog()
        if (response != null && response.data != null) {
            val detailInfo = response.data
            if (detailInfo != null) {
                // The bean's finance_id is overwritten with this screen's id, narrowed from Long
                // to Int, in the same way as the finance_id extra below.
                detailInfo.finance_id = mFinanceId.toInt()

                val intent = Intent(this@GPSModificationRecordActivity, ApplyContractActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("finance_id", mFinanceId.toInt())
                bundle.putParcelable("key_parcelable_data", detailInfo)
                bundle.putBoolean("isApplyCompact", true)
                bundle.putBoolean("key_is_gps_modification", true)
                bundle.putInt("car_type", detailInfo.car_type)
                intent.putExtras(bundle)
                startActivityForResult(intent, 3234)
            }
        }
    }

    /**
     * Code 1002 builds a confirm-only dialog with a fixed message; any other code shows the server
     * message as a toast.
     */
    override fun modicyGpsError(errorCode: Int, errorMsg: String?) {
        closeLoadingDialog()
        if (errorCode == 1002) {
            CustomDialog.Builder(this)
                .setDialogTitle("提示")
                .setDialogContent("当前订单不可修改GPS信息。")
                .setPositiveButton("确认", null)
                .setIsShowCancel(false).create()
        } else {
            ToastUtil.showToast(errorMsg)
        }
    }


    /**
     * Request code 3234 is shared by the contract and activation screens, so RESULT_OK from either
     * one ends this screen; any other result leaves the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3234 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }


    /**
     * Content is shown and the spinner stopped first. A null or empty list then falls through to
     * the no-data view, while a non-empty list goes into the adapter, followed by a second empty
     * check on the adapter's own data.
     */
    override fun getGPSModifyRecordListSuccess(response: GPSModificationRecordResponse?) {
        findViewById<ErrorView>(R.id.erroView).showContent()
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
        if (response != null) {
            val gpsModificationList = response.data
            if (gpsModificationList != null && gpsModificationList.size > 0) {

                mAdapter.setList(response.data)
                if (mAdapter.data == null || mAdapter.data.size == 0) {
                    findViewById<ErrorView>(R.id.erroView).showNoDataView()
                }
                return
            }
        }
        findViewById<ErrorView>(R.id.erroView).showNoDataView()
    }

    /**
     * Error code 100001 switches to the no-network view and every other code to the no-data view;
     * the message is shown as a toast in both cases.
     */
    override fun getGPSModifyRecordListError(errorCode: Int, errorMsg: String?) {
        findViewById<ErrorView>(R.id.erroView).showContent()
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
        if (errorCode == 100001) {
            findViewById<ErrorView>(R.id.erroView).showNoNetworView()
        } else {
            findViewById<ErrorView>(R.id.erroView).showNoDataView()
        }
        ToastUtil.showToast(errorMsg)
    }

    /**
     * Opens the activation screen in modify mode under the same request code. Its extras use
     * different key names from the ones this screen reads, and the organization id is widened to
     * Long.
     */
    override fun onActiveGPSListener(item: GPSModificationRecordResponse.GPSModificationRecordBean) {
        val intent = Intent(this, ActivateGpsActivity::class.java)
        val bundle = Bundle()
        bundle.putLong("organizationId", organization_id.toLong())
        bundle.putLong("financeId", mFinanceId)
        bundle.putString("userName", user_name)
        bundle.putInt("type", 2) //1 激活 2 修改
        intent.putExtras(bundle)
        startActivityForResult(intent, 3234)
    }


}
