/*
 * Lets the user build and confirm the list of customer entries for one mortgage progress step,
 * then returns that list to the caller. The step arrives as a MortgageProgressBean in the intent
 * extras, and the activity finishes at once without it. Its data list feeds the adapter, and all
 * later adds, deletes and edits change that list. Customers are added through a picker opened with
 * request code 2558, removed through the adapter's delete callback, and given a pickup-car choice
 * through a dialog. userSelectIds follows every add and delete, and its ids are sent to the
 * picker.
 */
package com.dorrivex.mgccar.customer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.dorrivex.financer.customermanager.activity.ArchivingAddClientActivity
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.customer.adapter.MortgageProgressAddAdapter
import com.dorrivex.mgccar.customer.presenter.MortgageProgressPresenter
import com.dorrivex.mgccar.model.ArchivingAddClientResponse
import com.dorrivex.mgccar.model.MortgageProgressBean
import com.dorrivex.mgccar.model.MortgageProgressSelectBean
import com.dorrivex.mgccar.personal.activity.SelectTitleDialog
import com.dorrivex.mgccar.util.Constant
import com.dorrivex.mgccar.widget.SelectTextDialog
import kotlinx.android.synthetic.main.activity_mortgage_progress_add.*

class MortgageProgressAddActivity : BaseCompatActivity<MortgageProgressPresenter>(), MortgageProgressAddAdapter.IOnItemClickListener {
    // Finance ids of entries already in the list, stored as Long. They are converted to Int when
    // passed to the picker.
    var userSelectIds: MutableList<Long> = mutableListOf<Long>()
    var financeId = 0
    var productName: String? = ""
    var userName: String? = ""
    var orderNo: Long = 0
    var mortgageProgressBean: MortgageProgressBean? = null
    lateinit var mAdapter: MortgageProgressAddAdapter

    override fun initBaseView() {
        super.initBaseView()
        // A missing extras bundle leaves every field at its default, so the bean stays null and
        // the check below finishes the activity.
        intent.extras?.run {
            mortgageProgressBean = getParcelable<MortgageProgressBean>("key_parcelable_data")
            getLongArray("key_selected_finance_id")?.let { userSelectIds.addAll(it.toList()) }
            financeId = getInt("key_finance_id", 0)
            productName = getString("key_product_name", "")
            userName = getString("key_name", "")
            orderNo = getLong("key_order_no", 0L)
        }
        // Every later step dereferences the bean with !!, so a null bean must end here, before any
        // of it runs.
        if (null == mortgageProgressBean) {
            finish()
            return
        }

        setToolbar(mortgageProgressBean!!.name)
        tvToolbarConfirm.text = "确认"
        tvToolbarConfirm.visibility = View.VISIBLE
        ivToolbarConfirm.visibility = View.GONE
        tvToolbarConfirm.setOnClickListener(this)
        // Seeds the list only when a positive id was passed, the list is empty and the id is not
        // selected yet. For example, financeId 12 with empty data adds one entry for 12, with
        // reason_id copied from the bean's type.
        if (financeId > 0 && mortgageProgressBean!!.data.isNullOrEmpty() && !userSelectIds.contains(financeId.toLong())) {
            userSelectIds.add(financeId.toLong())
            val selectBean = MortgageProgressSelectBean()
            selectBean.finance_id = financeId.toLong()
            selectBean.carTypeName = productName
            selectBean.customerName = userName
            selectBean.reason_id = mortgageProgressBean!!.type
            selectBean.order_no = orderNo
            mortgageProgressBean!!.data.add(selectBean)
        }

        recycler.layoutManager = LinearLayoutManager(this)
        // The adapter is built on the bean's data list, and later calls to setList pass that same
        // list back in.
        mAdapter = MortgageProgressAddAdapter(mortgageProgressBean!!.data)
        recycler.adapter = mAdapter
        mAdapter.setOnItemClick(this)
        tv_add.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_mortgage_progress_add
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> {
                onBackPressed()
            }
            R.id.tv_toolbar_confirm -> {
                clickConfirm()
            }
            R.id.tv_add -> {
                clickAdd()
            }
        }
    }

    /**
     * 完成按钮，检测判断
     */
    private fun clickConfirm() {
        hideInputMethodManager()
        // Confirm stops at the first entry whose reason is not TYPE_TQHK and whose pickup_car is
        // still -1. It names that customer in a toast and scrolls to the entry.
        mAdapter.data.forEachIndexed { index, selectBean ->
            if (selectBean.reason_id != MortgageProgressActivity.TYPE_TQHK && selectBean.pickup_car == -1) {
                ToastUtils.showShort("请选择 ${selectBean.customerName} 的是否提车")
                recycler.layoutManager?.scrollToPosition(index)
                return
            }
        }

        val intent = Intent()
        // The whole entry list is returned under this key, copied into an ArrayList because the
        // Intent extra needs one.
        intent.putParcelableArrayListExtra("key_selected_finance_id", ArrayList<MortgageProgressSelectBean>(mAdapter.data))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 添加客户：去选择
     */
    fun clickAdd() {
        val intent = Intent(this, ArchivingAddClientActivity::class.java)
        val bundle = Bundle()
        // Each Long id is narrowed with toInt, because the bundle takes an Integer list.
        val selectId = arrayListOf<Int>()
        userSelectIds.forEach {
            selectId.add(it.toInt())
        }
        bundle.putIntegerArrayList("key_selected_finance_id", selectId)
        bundle.putInt("key_from_type", ArchivingAddClientActivity.FROM_TYPE_MULTIPLE)
        intent.putExtras(bundle)
        // The request code 2558 must match the check in onActivityResult.
        startActivityForResult(intent, 2558)
    }

    /**
     * 删除
     */
    override fun onDeleteItem(dataBean: MortgageProgressSelectBean?, position: Int) {
        if (null == dataBean) {
            return
        }
        // The finance id is also removed from userSelectIds by its Long value, so the customer can
        // be picked again.
        mAdapter.remove(position)
        this.userSelectIds.remove(dataBean.finance_id)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 是否提车
     */
    override fun onSelectPickupCar(dataBean: MortgageProgressSelectBean?, position: Int) {
        // Shows pickupCarList and writes the chosen item's id into pickup_car. A click is ignored
        // when the item is not a SimpleSelectTitleBean or when dataBean is null.
        SelectTitleDialog.Builder(this)
            .setDataList(Constant.pickupCarList)
            .setTitle("是否提车")
            .setClickItem {
                if (it is SelectTextDialog.SimpleSelectTitleBean) {
                    dataBean?.run {
                        dataBean.pickup_car = it.id
                        mAdapter.notifyItemChanged(position)
                    }
                }
            }.createDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 2558 that carries data is handled. A cancelled picker
        // leaves the list as it is.
        if (requestCode == 2558 && resultCode == Activity.RESULT_OK && data != null) {
            val userSelect = data.getParcelableArrayListExtra<ArchivingAddClientResponse.UserInfo>("key_parcelable_list")
            userSelect.forEach {
                val selectBean = MortgageProgressSelectBean()
                // A null finance_id from the picker throws here.
                val financeId = it.finance_id!!.toLong()
                selectBean.finance_id = financeId
                selectBean.carTypeName = it.product_name
                selectBean.customerName = it.name
                selectBean.order_no = it.order_no
                selectBean.reason_id = mortgageProgressBean!!.type
                mortgageProgressBean!!.data.add(selectBean)
                userSelectIds.add(financeId)
            }
            // Refreshes the adapter from the bean's list after the new entries are appended.
            mAdapter.setList(mortgageProgressBean!!.data)
        }
    }
}
