/*
 * Shows the archive material details for one customer finance record, where the user ticks
 * contract and credit material items and attaches photos before the choice is sent back to
 * ApplyForArchivingActivity. initData reads the user info and list positions from the intent
 * extras, closes the screen when an id is missing, then creates the presenter and requests the
 * details. The presenter answers through getArchivingDetailSuccess or getArchivingDetailError. On
 * success both adapters are filled, items chosen on an earlier visit are pre-ticked by filterData,
 * the photo fragment is attached, and the stored type-5 attachments are rewritten in Realm;
 * confirmCommit then gathers the ticked items from both lists.
 */
package com.dorrivex.mgccar.customer.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.customer.adapter.ApplyForArchivingDetailsAdapter
import com.dorrivex.mgccar.customer.presenter.ApplyForArchivingDetailsPresenter
import com.dorrivex.mgccar.customer.view.IApplyFoArchivingDetailsView
import com.dorrivex.mgccar.model.ApplyForArchivingDetailsResponse
import com.dorrivex.mgccar.model.ArchivingAddClientResponse
import com.dorrivex.mgccar.model.Attachment
import com.dorrivex.mgccar.photo.SelectPhotoFragment
import com.dorrivex.mgccar.util.LogUtil
import com.dorrivex.mgccar.util.ToastUtil
import io.realm.Realm
import kotlinx.android.synthetic.main.activity_apply_for_archiving_details.*

/**
 * 归档客户资料详情页
 */

class ApplyForArchivingDetailsActivity : BaseCompatActivity<ApplyForArchivingDetailsPresenter>(), IApplyFoArchivingDetailsView, ApplyForArchivingDetailsAdapter.OnDetailsItemClickListener {

    lateinit var compactAdapter: ApplyForArchivingDetailsAdapter
    lateinit var creditAdapter: ApplyForArchivingDetailsAdapter
    var userInfo: ArchivingAddClientResponse.UserInfo? = null
    var financeId: Int = 0
    var organizationId: Int = 0
    var orderNo: Long = 0
    lateinit var detailPresenter: ApplyForArchivingDetailsPresenter
    lateinit var fragmentTransaction: FragmentTransaction
    lateinit var photoFragment: SelectPhotoFragment
    lateinit var applyForArchivingDetails: ApplyForArchivingDetailsResponse
    // Both positions default to -1 when absent and are only passed back unchanged in
    // confirmCommit.
    var parentPostion: Int = -1
    var childPoition: Int = -1

    override fun initBaseView() {
        super.initBaseView()
        setToolbar("归档客户资料")
        // Adapters start with no data; rows arrive later through setList in setCompactData and
        // setCreditData.
        compactAdapter = ApplyForArchivingDetailsAdapter(null)
        rv_compact.layoutManager = LinearLayoutManager(this)
        rv_compact.adapter = compactAdapter
        // Both adapters share this activity as listener, so onItemClickListener receives taps from
        // either list.
        compactAdapter.onItemClick = this

        creditAdapter = ApplyForArchivingDetailsAdapter(null)
        rv_credit.layoutManager = LinearLayoutManager(this)
        rv_credit.adapter = creditAdapter
        creditAdapter.onItemClick = this

        tv_confirm.setOnClickListener(this)
        errorview.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        val bundle = intent.extras
        if (bundle != null) {
            userInfo = bundle.getParcelable("key_user_info")
            parentPostion = bundle.getInt("key_parent_position", -1)
            childPoition = bundle.getInt("key_child_position", -1)
            orderNo = bundle.getLong("key_order_no", 0)
        }
        userInfo?.let {
            // The double-bang throws if finance_id or organization_id is null in the passed user
            // info.
            financeId = it.finance_id!!
            organizationId = it.organization_id!!
            orderNo = it.order_no
        }
        // A zero id counts as missing; returning here skips creating the presenter and photo
        // fragment.
        if (userInfo == null || financeId == 0 || organizationId == 0 || orderNo == 0L) {
            finish()
            return
        }
        // The transaction is only committed in getArchivingDetailSuccess, when the fragment is not
        // yet added.
        fragmentTransaction = supportFragmentManager.beginTransaction()
        // 5：归档材料类型
        photoFragment = SelectPhotoFragment.newInstanceFragment(financeId.toLong(), true, 5)

        detailPresenter = ApplyForArchivingDetailsPresenter(this)
        detailPresenter.bindContext(this@ApplyForArchivingDetailsActivity)
        addPresenter(detailPresenter)
        getMaterialInfo()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_apply_for_archiving_details
    }

    fun getMaterialInfo() {
        // The loading view stays until a presenter callback switches it to content, no-data or
        // network error.
        errorview.showLoadingView()
        detailPresenter.getArchivingAddClientList(financeId, organizationId, orderNo)
    }

    override fun onSingleClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.iv_toolbar_back ->
                    onBackPressed()
                R.id.tv_confirm ->
                    confirmCommit()
                R.id.tv_refresh ->
                    getMaterialInfo()
            }
        }
    }

    private fun confirmCommit() {
        // If details have not loaded yet, confirm retries the fetch instead of submitting.
        if (!::applyForArchivingDetails.isInitialized) {
            getMaterialInfo()
            return
        }
        var selectList = ArrayList<ApplyForArchivingDetailsResponse.MaterialListBean>()
        compactAdapter.data.forEach {
            // Only rows with flag 0 that are ticked (selectType 1) are collected; rows with
            // another flag cannot be toggled.
            if (it.flag == 0 && it.selectType == 1)
                selectList.add(it)
        }
        creditAdapter.data.forEach {
            if (it.flag == 0 && it.selectType == 1)
                selectList.add(it)
        }
        if (selectList?.size == 0) {
            ToastUtil.showToast("请选择归档材料")
            return
        }
        // While the attached photo fragment reports unfinished uploads, confirm silently does
        // nothing.
        if (photoFragment.isAdded && !photoFragment.isAllCommitSuccess)
            return
        // Starting from the incoming extras keeps any other keys they hold; the selection rides
        // inside userInfo.
        val bundle = intent.extras ?: Bundle()
        userInfo?.userSelectMaterial = ArrayList<ApplyForArchivingDetailsResponse.MaterialListBean>(selectList)
        bundle.putInt("key_parent_position", parentPostion)
        bundle.putInt("key_child_position", childPoition)
        bundle.putParcelable("key_user_select_detail", userInfo)
        val intent = Intent(this, ApplyForArchivingActivity::class.java)
        // CLEAR_TOP removes activities above an existing ApplyForArchivingActivity in the task
        // rather than stacking another copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    override fun getArchivingDetailSuccess(response: ApplyForArchivingDetailsResponse?) {
        errorview.showContent()
        // A null response leaves the content view showing with empty lists.
        response?.let {
            applyForArchivingDetails = it
            setCompactData(it.material_compact)
            setCreditData(it.material_credit)
            photoFragment.setMaterialTypeList(it.material_list)
            if (!photoFragment.isAdded) {
                fragmentTransaction.replace(fl_photo_fragment.id, photoFragment)
                fragmentTransaction.commitAllowingStateLoss()
            }
            insertAttachData(it)
            // The no-data view replaces the content only when all three lists are null or empty.
            if ((it.material_compact.isNullOrEmpty()) && it.material_credit.isNullOrEmpty() && it.material_list.isNullOrEmpty())
                errorview.showNoDataView()
        }
    }

    private fun insertAttachData(response: ApplyForArchivingDetailsResponse) {

        // material_list supplies the categories that each photo's file_type is matched against.
        val lists = response.material_list
        if (realm == null)
            realm = Realm.getDefaultInstance()
        // Delete and insert run in one transaction, so the stored set for this financeId and type
        // 5 is replaced as a whole.
        realm.beginTransaction()

        val realmResults = realm.where(Attachment::class.java)
                .equalTo("financeId", financeId)
                .equalTo("materialType", 5)
                .findAll()
        realmResults.deleteAllFromRealm()

        // Each photo is compared with every category: a photo with file_type 12 and a category
        // with id 12 yields one Attachment whose objectId is 12 and whose objectName is that
        // category's name; photos matching no category are not stored.
        response.data?.forEach { photoItemBean ->
            run {
                lists?.let {
                    for (i in 0 until it.size) {
                        if (it[i].id == photoItemBean.file_type) {
                            val attachment = Attachment()
                            attachment.id = photoItemBean.id    //附件ID
                            attachment.thumbnail = photoItemBean.thumbnail  //缩略图url
                            attachment.url = photoItemBean.url  //图片原始链接
                            attachment.financeId = financeId    //资料ID（金融资料）（机构资料）
                            attachment.status = 200     //下载状态
                            attachment.fileName = photoItemBean.file_name   //文件名
                            attachment.fileId = photoItemBean.file_id   //照片全部类型的ID（机构资料，金融资料）
                            attachment.fileType = photoItemBean.file_type   //照片分类（资料图片）
                            attachment.objectId = it[i].id  //照片所在的item的ID
                            attachment.objectName = it[i].name  //照片所在的item的名称
                            attachment.materialType = photoItemBean.material_type   //材料类型
                            realm.copyToRealmOrUpdate(attachment)
                        }
                    }
                }
            }
        }

        // Closing and nulling the instance makes the next call open a fresh default Realm.
        realm.commitTransaction()
        realm.close()
        realm = null
    }

    fun setCompactData(compactList: List<ApplyForArchivingDetailsResponse.MaterialListBean>?) {
        // An empty or null list hides the whole contract section.
        if (compactList == null || compactList.size == 0) {
            ll_compact.visibility = View.GONE
        } else {
            ll_compact.visibility = View.VISIBLE
            compactAdapter.setList(filterData(compactList))
        }
    }

    fun setCreditData(creditList: List<ApplyForArchivingDetailsResponse.MaterialListBean>?) {
        if (creditList == null || creditList.size == 0) {
            ll_credit.visibility = View.GONE
        } else {
            ll_credit.visibility = View.VISIBLE
            if (creditAdapter != null)
                creditAdapter.setList(filterData(creditList))
        }
    }

//    保留传过来的填写数据
    fun filterData(datalist: List<ApplyForArchivingDetailsResponse.MaterialListBean>?): List<ApplyForArchivingDetailsResponse.MaterialListBean>? {
        // With no earlier selection the list is returned as given. Otherwise every row whose id
        // appears in userSelectMaterial is ticked in place, keeping order. Example: earlier ids
        // {3, 7} and incoming ids 3, 5, 7 tick rows 3 and 7 and leave row 5 as it was. A null
        // input returns null.
        var realList = ArrayList<ApplyForArchivingDetailsResponse.MaterialListBean>()
        if (userInfo?.userSelectMaterial.isNullOrEmpty())
            return datalist
        else {
            datalist?.forEach {
                var size = userInfo!!.userSelectMaterial!!.count {_it ->
                    it.id == _it.id
                }
                LogUtil.logE("${it.name}  ${it.id} ============= ${size}")
                if (size > 0)
                    it.selectType = 1
                realList.add(it)
                LogUtil.logE(" size  ============= ${realList?.size}")
            }
            return if (datalist == null) datalist else realList
        }
    }

    override fun onItemClickListener(response: ApplyForArchivingDetailsResponse.MaterialListBean, position: Int) {
        // Rows with a nonzero flag ignore taps; selectType 0 becomes 1, and any other value
        // becomes 0.
        if (response.flag == 0) {
            if (response.selectType == 0) {
                response.selectType = 1
            } else
                response.selectType = 0
            // Both lists are refreshed because the tapped row may belong to either adapter.
            if (compactAdapter != null)
                compactAdapter.notifyDataSetChanged()
            if (creditAdapter != null)
                creditAdapter.notifyDataSetChanged()
        }
    }

    override fun getArchivingDetailError(errorCode: Int?, errorMsg: String?) {
        // Code 100001 shows the network error view; any other code, null included, shows the
        // no-data view and toasts the message.
        if (errorCode != null && errorCode == 100001)
            errorview.showNoNetworView()
        else {
            errorview.showNoDataView()
            ToastUtil.showToast(errorMsg)
        }
    }

}
