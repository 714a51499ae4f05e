/*
 * Builds a list of courier shipments for archiving, where each shipment has a courier number, a
 * remark and selected customers with their materials, and submits them as one JSON array. The
 * adapter's data list holds all the state: footer buttons, adapter callbacks, scan results and
 * incoming intents all edit it in place and then refresh the list. Customers arrive through intent
 * extras, on launch in initData and later in onNewIntent, and setData uses the extras to add a
 * shipment, append a customer or replace one. Submission goes through ApplyForArchivingPresenter,
 * and its success or error callback closes the loading dialog opened in commitConfirm.
 */
package com.dorrivex.mgccar.customer.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrivex.financer.customermanager.activity.ArchivingAddClientActivity
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.customer.adapter.ApplyForArchivingAdapter
import com.dorrivex.mgccar.customer.adapter.ApplyForArchivingUserListAdapter
import com.dorrivex.mgccar.customer.presenter.ApplyForArchivingDetailsPresenter
import com.dorrivex.mgccar.customer.presenter.ApplyForArchivingPresenter
import com.dorrivex.mgccar.customer.view.IApplyForArchivingView
import com.dorrivex.mgccar.model.ApplyForArchivingBean
import com.dorrivex.mgccar.model.ArchivingAddClientResponse
import com.dorrivex.mgccar.model.event.EventBusAction
import com.dorrivex.mgccar.model.event.MySingleMessageBean
import com.dorrivex.mgccar.util.ToastUtil
import com.dorrivex.mgccar.widget.CustomDialog
import com.qmaiche.networklib.entity.BaseResponse

import kotlinx.android.synthetic.main.activity_apply_for_archiving.*

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class ApplyForArchivingActivity : BaseCompatActivity<ApplyForArchivingDetailsPresenter>(),
        ApplyForArchivingAdapter.OnItemViewClickListener,
        ApplyForArchivingUserListAdapter.OnUserListItemClickListener, IApplyForArchivingView {

    /**
     * Request code for the scan screen; onActivityResult only accepts results that carry this code
     * together with RESULT_OK.
     */
    val FLAG_REQUEST_SCAN_CORUIER_NUMBER = 100

    lateinit var adapter: ApplyForArchivingAdapter

    /**
     * Separate presenter used only for submitting, registered through addPresenter alongside the
     * base class's presenter.
     */
    lateinit var submitPresenter: ApplyForArchivingPresenter

    lateinit var tvToolbarBack: TextView
    lateinit var tvToolbarTitle: TextView
    lateinit var tvToolbarConfirm: TextView
    lateinit var ivToolbarBack: ImageView

    /**
     * The shipment whose scan is in progress; onActivityResult writes the scanned number into this
     * same object, so the matching row updates without a position lookup.
     */
    var scanBean: ApplyForArchivingBean? = null

    /**
     * Creates the adapter that setData and every click handler later read, with this activity as
     * both the shipment listener and the customer-row listener.
     */
    override fun initBaseView() {
        super.initBaseView()
        setToolbar("归档")
        adapter = ApplyForArchivingAdapter(null)
        recycler_view.layoutManager = LinearLayoutManager(this)

        recycler_view.adapter = adapter

        adapter.addFooterView(getFootView())
        adapter.itemClickListener = this
        adapter.setUserChildClick(this)
    }

    override fun initData() {
        super.initData()
        // Passes the launch intent through the same path as onNewIntent, so a launch that carries
        // a customer and no positions starts with one shipment holding that customer.
        setData(ApplyForArchivingActivity@this.intent)

        submitPresenter = ApplyForArchivingPresenter(this)
        submitPresenter.bindContext(this)
        addPresenter(submitPresenter)

    }

    fun initAdapter() {
        if (adapter == null) {
            adapter = ApplyForArchivingAdapter(null)
            recycler_view.layoutManager = LinearLayoutManager(this)
            recycler_view.adapter = adapter
            adapter.addFooterView(getFootView())
            adapter.itemClickListener = this
            adapter.setUserChildClick(this)
        }
    }

    /**
     * Inflates against recycler_view without attaching, so the layout params fit the list while
     * the adapter places the view; both footer buttons route to onSingleClick.
     */
    fun getFootView(): View {
        val layoutInflater = layoutInflater

        val footView = layoutInflater.inflate(R.layout.view_apply_for_archiving_foot, recycler_view, false)
        footView.findViewById<View>(R.id.tv_add_courier).setOnClickListener(this)
        footView.findViewById<View>(R.id.tv_confirm).setOnClickListener(this)
        return footView
    }

    override fun getLayoutResId(): Int = R.layout.activity_apply_for_archiving

    override fun onSingleClick(v: View?) {
        when (v!!.id) {
            R.id.iv_toolbar_back ->
                onBackPressed()
            R.id.tv_add_courier ->
                adapter?.run {
                    // Appends an empty shipment; the full refresh also redraws the footer below
                    // it.
                    data.add(ApplyForArchivingBean())
                    adapter.notifyDataSetChanged()
                }
            R.id.tv_confirm ->
                commitConfirm()
        }
    }

    /**
     * 提交归档
     */
    fun commitConfirm() {
        // Checks shipments in order and builds [{deliver_no, remark, data_finance:[{finance_id,
        // order_no, data_file:[{material_data_id, material_data_type}]}]}]; the first shipment
        // with an empty number or no customers gets a toast and stops the loop, so nothing is
        // sent.
        val data = adapter?.data
        if (data == null || data.isEmpty()) {
            ToastUtil.showToast("请添加快递！")
            return
        }

        val dataJson = JSONArray()
        var validData = true
        // Numbering for the toasts starts at 1: if the second shipment has no courier number, the
        // message names shipment 2.
        var postion = 1
        for (datum in data) {
            val json = JSONObject()
            if (TextUtils.isEmpty(datum.courierNumber)) {
                ToastUtil.showToast("请填写快递${postion}的快递单号")
                validData = false
                break
            }
            if (datum.selectUser == null || datum.selectUser!!.isEmpty()) {
                ToastUtil.showToast("请添加快递${postion}的归档客户")
                validData = false
                break
            }
            json.put("deliver_no", datum.courierNumber)
            json.put("remark", datum.remark)
            val dataFinance = JSONArray()
            val selectUser = datum.selectUser!!
            for (userInfo in selectUser) {
                val dataFinanceJson = JSONObject()
                dataFinanceJson.put("finance_id", userInfo.finance_id)
                dataFinanceJson.put("order_no", userInfo.order_no)
                val dataFile = JSONArray()
                // Each selected customer must carry a non-null material list; if it is null, the
                // !! throws while the JSON is being built.
                val userSelectMaterial = userInfo.userSelectMaterial!!
                for (material in userSelectMaterial) {
                    val dataFileJson = JSONObject()
                    dataFileJson.put("material_data_id", material.id)
                    dataFileJson.put("material_data_type", material.material_data_type)
                    dataFile.put(dataFileJson)
                }
                dataFinanceJson.put("data_file", dataFile)
                dataFinance.put(dataFinanceJson)
            }
            json.put("data_finance", dataFinance)
            dataJson.put(json)
            postion++
        }

        if (validData) {
            // The dialog stays open until archivingSubmitSuccess or archivingSubmitError closes
            // it.
            showLoadingDialog()
            val s = dataJson.toString()
            submitPresenter.submitPigeonhole(s)
        }
    }

    override fun scanCoruierNumber(bean: ApplyForArchivingBean, position: Int) {
        // Without camera permission this only asks for it and does not open the scanner, so the
        // user has to tap scan again.
        val permissionCode = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (permissionCode == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(this, ScanCourierNumberActivity::class.java)
            // Saved before launching so that onActivityResult knows which shipment receives the
            // result.
            scanBean = bean
            startActivityForResult(intent, FLAG_REQUEST_SCAN_CORUIER_NUMBER)
        } else {
            ToastUtil.showToast("请打开相机权限！")
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 100)
        }
    }

    override fun deleteCoruierNumber(bean: ApplyForArchivingBean, position: Int) {
        // Confirming removes the shipment only when more than one exists, so the list never
        // becomes empty; the range refresh updates positions captured by the remaining rows.
        CustomDialog.Builder(this)
                .chooseConfirmOrYes(true)
                .setDialogContent("确定删除该快递？")
                .setPositiveButton { _, _ ->
                    if (adapter.data.size > 1) {
                        adapter.data.remove(bean)
                        adapter.notifyItemRemoved(position)
                        adapter.notifyItemRangeChanged(0, adapter.data.size)
                        // With changeDuration set to zero, later change refreshes are redrawn
                        // without the fade animation.
                        recycler_view.itemAnimator!!.changeDuration = 0
                    }
                }.create()
    }

    /**
     * Collects the finance_id of every customer already chosen in any shipment, skipping null ids,
     * and sends them with this shipment's position; setData reads key_parent_position with
     * key_user_select_detail to append the returned customer.
     */
    override fun addCompactUser(bean: ApplyForArchivingBean, position: Int) {
        val intent = Intent(this, ArchivingAddClientActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("key_parent_position", position)
        val selectId = mutableListOf<Int>()
        adapter?.run {
            for (item in data) {
                item?.selectUser?.run {
                    if (this.isNotEmpty()) {
                        for (userInfo in this) {
                            val financeId = userInfo.finance_id ?: continue
                            selectId.add(financeId)
                        }
                    }
                }
            }
        }
        bundle.putIntegerArrayList("key_selected_finance_id", ArrayList(selectId))
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Both positions are checked against the current lists before removal, so a stale index does
     * nothing instead of throwing.
     */
    override fun onDeleteUserListener(parentPosition: Int, childPosition: Int, userInfo: ArchivingAddClientResponse.UserInfo) {
        CustomDialog.Builder(this)
                .chooseConfirmOrYes(true)
                .setDialogContent("确定删除该客户？")
                .setPositiveButton { _, _ ->
                    if (adapter.data.size > parentPosition) {
                        val userList = adapter.data[parentPosition].selectUser
                        if (userList != null && userList.size > childPosition) {
                            userList.removeAt(childPosition)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }.create()
    }

    /**
     * Passes both positions with the customer; an intent returning both keys non-negative makes
     * setData replace that exact entry.
     */
    override fun onClickItemListener(parentPosition: Int, childPosition: Int, userInfo: ArchivingAddClientResponse.UserInfo) {
        val intent = Intent(this, ApplyForArchivingDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("key_parent_position", parentPosition)
        bundle.putInt("key_child_position", childPosition)
        bundle.putParcelable("key_user_info", userInfo)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Routes an intent that reaches the existing instance into setData.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setData(intent)
    }

    /**
     * Chooses a case from the positions: both -1 adds a new shipment holding the customer; parent
     * 1 with child -1 appends to shipment 1, creating its list if it is null; parent 1 with child
     * 0 replaces that shipment's first customer. Out-of-range indices are ignored, and parent -1
     * with child 0 does nothing.
     */
    fun setData(intent: Intent?) {
        intent?.run {
            extras?.run {
                val parentPosition = this.getInt("key_parent_position", -1)
                val childPosition = this.getInt("key_child_position", -1)
                val userInfo = this.getParcelable<ArchivingAddClientResponse.UserInfo>("key_user_select_detail")
                initAdapter()
                if (parentPosition != -1 || childPosition != -1) {
                    if (parentPosition >= 0 && childPosition == -1) {
                        //添加
                        if (adapter.data.size > parentPosition) {
                            var list = adapter.data[parentPosition].selectUser
                            if (list == null) {
                                list = mutableListOf()
                                adapter.data[parentPosition].selectUser = list
                            }
                            // These branches require the key_user_select_detail extra; without it
                            // the !! throws.
                            list.add(userInfo!!)
                            adapter.notifyDataSetChanged()
                        }
                    } else if (parentPosition >= 0 && childPosition >= 0) {
                        //更新
                        if (adapter.data.size > parentPosition && adapter.data[parentPosition].selectUser?.size ?: 0 > childPosition) {
                            // A null customer list counts as size 0 under the elvis, so an update
                            // into a shipment with no customers is skipped.
                            adapter.data[parentPosition].selectUser?.set(childPosition, userInfo!!)
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    //添加
                    val archivingBean = ApplyForArchivingBean()
                    // This branch also runs for any extras that lack both position keys, so it
                    // depends on the customer extra being present.
                    archivingBean.selectUser = mutableListOf(userInfo!!)
                    adapter.addData(archivingBean)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FLAG_REQUEST_SCAN_CORUIER_NUMBER && resultCode == RESULT_OK) {
            data?.run {
                // A missing result becomes an empty string, which commitConfirm then rejects as a
                // missing courier number.
                val result = this.getStringExtra("result") ?: ""
                scanBean?.run {
                    courierNumber = result
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun archivingSubmitSuccess(response: BaseResponse) {
        closeLoadingDialog()
        ToastUtil.showToast("提交成功")
        // Broadcasts the success action so subscribers can react before this screen closes.
        EventBus.getDefault().post(MySingleMessageBean(EventBusAction.COMMIT_ARCHIVING_LIST_SUCCESS.action))
        finish()
    }

    override fun archivingSubmitError(errorCode: Int, errorMsg: String?) {
        closeLoadingDialog()
        ToastUtil.showToast(errorMsg)
    }

    /**
     * Back never closes the screen directly; the activity finishes only after the user confirms in
     * the dialog.
     */
    override fun onBackPressed() {
        finishDialog()
    }

    private fun finishDialog() {
        // Hides the keyboard first so it does not stay open behind the dialog.
        hideInputMethodManager()
        CustomDialog.Builder(this)
                .chooseConfirmOrYes(true)
                .setDialogContent(getString(R.string.str_are_you_sure_to_quit))
                .setPositiveButton { _, _ -> finish() }
                .create()
    }
}
