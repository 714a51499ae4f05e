/*
 * Lets the user sort customers into four fixed archive categories and submit them together. Each
 * category row holds its own list of selected customers. Tapping a row opens
 * MortgageProgressAddActivity and passes along the finance ids already chosen in all rows. The
 * returned list replaces that row's selection. Confirming flattens every row into one JSON array,
 * sends it through the presenter, and on success posts an EventBus message and closes.
 */
package com.dorrivex.mgccar.customer.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.customer.adapter.MortgageProgressAdapter
import com.dorrivex.mgccar.customer.presenter.MortgageProgressPresenter
import com.dorrivex.mgccar.customer.view.IMortgageProgressView
import com.dorrivex.mgccar.model.MortgageProgressBean
import com.dorrivex.mgccar.model.MortgageProgressSelectBean
import com.dorrivex.mgccar.model.event.EventBusAction
import com.dorrivex.mgccar.model.event.MySingleMessageBean
import com.dorrivex.mgccar.statis.presenter.PredetermineCarInfoPresenter
import com.dorrivex.mgccar.util.ToastUtil
import com.qmaiche.networklib.entity.BaseResponse

import kotlinx.android.synthetic.main.activity_mortgage_progress.*

import org.greenrobot.eventbus.EventBus

/**
 * 归档进度
 */
class MortgageProgressActivity : BaseCompatActivity<PredetermineCarInfoPresenter>(),
    IMortgageProgressView, MortgageProgressAdapter.IOnItemClickListener {


    /**
     * All calls from this screen go through this presenter rather than the generic
     * PredetermineCarInfoPresenter type argument.
     */
    lateinit var progressPresenter : MortgageProgressPresenter

    lateinit var mAdapter: MortgageProgressAdapter
    /**
     * financeId, productName, userName and orderNo come from the intent and are only forwarded to
     * the add screen. The submitted JSON takes its ids from the selected beans instead.
     */
    var financeId = 0

    var productName: String? = ""

    var userName: String? = ""

    var orderNo = 0L

    var isFirstAdd = true

    override fun getLayoutResId(): Int =
        R.layout.activity_mortgage_progress


    override fun initBaseView() {
        super.initBaseView()
        setToolbar("归档进度")
        tvToolbarConfirm.text = "提交"
        tvToolbarConfirm.visibility = View.VISIBLE
        ivToolbarConfirm.visibility = View.GONE
        tvToolbarConfirm.setOnClickListener(this)

        val extras = intent.extras
        extras?.let {
            financeId = it.getInt("finance_id",0)
            productName = it.getString("product_name","")
            userName = it.getString("key_name","")
            orderNo = it.getLong("key_order_no",0L)
        }

        progressPresenter = MortgageProgressPresenter(this).apply { bindContext(this@MortgageProgressActivity) }
        addPresenter(progressPresenter)

        // The four rows carry reason codes 1 to 4 from the companion. Their order fixes the
        // adapter positions that currentPosition later indexes.
        val progressList = arrayListOf<MortgageProgressBean>()
        progressList.add(MortgageProgressBean("未抵押，未上牌", TYPE_WDY_WSP))
        progressList.add(MortgageProgressBean("未抵押，已上牌", TYPE_WDY_YSP))
        progressList.add(MortgageProgressBean("已抵押", TYPE_YDY))
        progressList.add(MortgageProgressBean("提前还款/结清", TYPE_TQHK))

        recycler.layoutManager = LinearLayoutManager(this@MortgageProgressActivity)
        mAdapter = MortgageProgressAdapter(progressList)
        recycler.adapter = mAdapter
        mAdapter.onItemClick = this

    }

    override fun initData() {
        super.initData()

    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> onBackPressed()
            R.id.tv_toolbar_confirm -> clickConfirm()

        }
    }


    /**
     * 提交
     */
    private fun clickConfirm() {
       // Flattens all rows. For example, two customers under type 1 and one under type 3 give
       // three JSON objects. An empty total stops with a toast.
       val list = mAdapter.data
        val progressList = arrayListOf<MortgageProgressSelectBean>()
        list.forEach {
            progressList.addAll(it.data)
        }
        if (progressList.isEmpty()){
            ToastUtils.showShort("请选择要归档的客户")
            return
        }
        val jsonArray = JSONArray()
        progressList.forEach {

            val jsonObj = JSONObject()
            jsonObj["finance_id"] = it.finance_id
            jsonObj["reason_id"] = it.reason_id
            jsonObj["order_no"] = it.order_no
            // Early repayment (type 4) sends only finance_id, reason_id and order_no. The other
            // types also send pickup_car and remark.
            if (it.reason_id!=TYPE_TQHK){
                jsonObj["pickup_car"] = it.pickup_car
                jsonObj["remark"] = it.remark
            }

            jsonArray.add(jsonObj)
        }
        // Both the success and error callbacks close this dialog.
        showLoadingDialog()
        progressPresenter.commitMortgageProgress(jsonArray.toString())

    }

    companion object {
        /*
            未抵押，未上牌 1
            未抵押，已上牌 2
            已抵押 3
            提前还款/结清 4
         */
        val TYPE_WDY_WSP = 1
        val TYPE_WDY_YSP = 2
        val TYPE_YDY = 3
        val TYPE_TQHK = 4
    }

    override fun commitMortgageProgressSuccess(response: BaseResponse?) {
        closeLoadingDialog()
        ToastUtil.showToast("提交成功")
        // Posts the success action on the default EventBus before finishing, so subscribers can
        // react to the submission.
        EventBus.getDefault().post(MySingleMessageBean(EventBusAction.MORTAGE_PROGRESS_COMMIT_SUCCESS.action))
        finish()
    }

    override fun commitMortgageProgressError(errorCode: Int, errorMsg: String?) {
        closeLoadingDialog()
        ToastUtil.showToast(errorMsg)
    }




    /**
     * Remembers which row was tapped, so onActivityResult knows which row to update.
     */
    var currentPosition = 0

    override fun onItemClick(dataBean: MortgageProgressBean, position: Int) {

        currentPosition = position
        val data  = mAdapter.data
        // Collects the ids chosen in every row, including the tapped one. Repeated ids are kept,
        // because this is a list rather than a set.
        val idSet = arrayListOf<Long>()
        data.forEach {
            it.data.forEach { itData->
                idSet.add(itData.finance_id)
            }
        }


        val extras = Bundle()
        extras.putParcelable("key_parcelable_data", dataBean)
        extras.putLongArray("key_selected_finance_id", idSet.toLongArray())
        extras.putInt("key_finance_id",financeId)
        extras.putString("key_product_name",productName)
        extras.putString("key_name",userName)
        extras.putLong("key_order_no",orderNo)
        val intent = Intent(this@MortgageProgressActivity,MortgageProgressAddActivity::class.java)
        intent.putExtras(extras)
        // Request code 2557 must match the check in onActivityResult.
        startActivityForResult(intent,2557)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reply reuses the key "key_selected_finance_id", but here it holds
        // MortgageProgressSelectBean items rather than a long array. The list replaces the row's
        // previous selection instead of merging with it. Any exception is printed and ignored,
        // which leaves the row unchanged.
        if (requestCode == 2557 && resultCode == RESULT_OK){
            try {
                if (data!=null){
                    val dataList = mAdapter.data
                    val oldBean = dataList.get(currentPosition)
                    val list = data.getParcelableArrayListExtra<MortgageProgressSelectBean>("key_selected_finance_id")
                    oldBean.data = list
                    mAdapter.notifyItemChanged(currentPosition)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

}
