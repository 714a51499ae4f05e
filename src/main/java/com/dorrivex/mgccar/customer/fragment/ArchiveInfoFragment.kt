/*
 * Shows archiving details for one finance record: contract and credit material lists in two
 * recyclers, plus a photo section hosted by a child SelectPhotoFragment. initData reads the
 * record's ids from arguments, builds the presenter and calls getMaterialInfo. Its success
 * callback fills or hides each section and mirrors the returned attachments into Realm, while the
 * error callback shows a no-network or no-data view.
 */
package com.dorrivex.mgccar.customer.fragment

import android.view.View

import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseFragment
import com.dorrivex.mgccar.customer.adapter.ArchiveInfoAdapter
import com.dorrivex.mgccar.customer.presenter.ApplyForArchivingDetailsPresenter
import com.dorrivex.mgccar.customer.view.IApplyFoArchivingDetailsView
import com.dorrivex.mgccar.model.ApplyForArchivingDetailsResponse
import com.dorrivex.mgccar.model.Attachment
import com.dorrivex.mgccar.model.LoadCustomerResponse
import com.dorrivex.mgccar.photo.SelectPhotoFragment
import com.dorrivex.mgccar.util.ToastUtil

import io.realm.Realm
import kotlinx.android.synthetic.main.fragment_archive_info.*

/**
 * 申请归档详情界面
 */
class ArchiveInfoFragment : BaseFragment<ApplyForArchivingDetailsPresenter>(), IApplyFoArchivingDetailsView {
    // financeId, organizationId and orderNo stay 0 unless arguments are present; together they
    // form the request, and financeId also filters the stored attachments.
    var financeId: Int = 0
    var organizationId: Int = 0
    var orderNo: Long = 0L
    lateinit var detailPresenter: ApplyForArchivingDetailsPresenter
    lateinit var compactAdapter: ArchiveInfoAdapter
    lateinit var creditAdapter: ArchiveInfoAdapter
    lateinit var photoFragment: SelectPhotoFragment
    lateinit var fragmentTransaction: FragmentTransaction

    override fun initBaseView() {
        super.initBaseView()
        compactAdapter = ArchiveInfoAdapter(ArrayList())
        rv_compact.layoutManager = LinearLayoutManager(context)
        rv_compact.adapter = compactAdapter

        creditAdapter = ArchiveInfoAdapter(ArrayList())
        rv_credit.layoutManager = LinearLayoutManager(context)
        rv_credit.adapter = creditAdapter

        errorview.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        if (arguments != null) {
            // When arguments are set, the parcelable under this key must exist, otherwise the !!
            // throws.
            val bean: LoadCustomerResponse.ListBean = arguments!!.getParcelable("key_load_customer_list_bean")!!
            financeId = bean.finance_id
            organizationId = bean.organization_id
            orderNo = bean.order_no
        }

        // One transaction is created here and reused by the success callback, which commits it
        // only while photoFragment is not yet added.
        fragmentTransaction = fragmentManager!!.beginTransaction()
        // The 5 passed here matches the materialType used to clear stored attachments in
        // insertAttachData.
        photoFragment = SelectPhotoFragment.newInstanceFragment(financeId.toLong(), false, 5)

        detailPresenter = ApplyForArchivingDetailsPresenter(this)
        detailPresenter.bindContext(context)
        addPresenter(detailPresenter)

        // Must come after the presenter setup above, since getMaterialInfo uses the lateinit
        // detailPresenter.
        getMaterialInfo()
    }

    override fun getBaseLayoutId(): Int {
        return R.layout.fragment_archive_info
    }

    override fun onSingleClick(v: View?) {
        // Only a view with id tv_refresh triggers a reload; other clicks are ignored.
        if (v?.id == R.id.tv_refresh) {
            getMaterialInfo()
        }
    }

    override fun getArchivingDetailSuccess(response: ApplyForArchivingDetailsResponse?) {
        // The loading view is replaced even when the response is null, and in that case every
        // section keeps its previous state.
        errorview.showContent()
        if (response == null) {
            return
        }
        // A null or empty contract list hides its block, and the credit list below follows the
        // same rule.
        if (response.material_compact != null) {
            if (response.material_compact!!.size > 0) {
                ll_compact.visibility = View.VISIBLE
                compactAdapter.setList(response.material_compact)
            } else {
                ll_compact.visibility = View.GONE
            }
        } else {
            ll_compact.visibility = View.GONE
        }

        if (response.material_credit != null) {//征信资料
            if (response.material_credit!!.size > 0) {
                ll_credit.visibility = View.VISIBLE
                creditAdapter.setList(response.material_credit)
            } else {
                ll_credit.visibility = View.GONE
            }
        } else {
            ll_credit.visibility = View.GONE
        }

        // The photo block is shown only when data is non-empty, while the picker's material types
        // and the stored attachment names come from material_list.
        if (!response.data.isNullOrEmpty()) { // 图片资料
            ll_photo.visibility = View.VISIBLE
            // 调用照片拍摄界面
            photoFragment.setMaterialTypeList(response.material_list)
            if (!photoFragment.isAdded) {
                fragmentTransaction.replace(fl_photo_fragment.id, photoFragment)
                fragmentTransaction.commitAllowingStateLoss()
            }

            //添加到本地数据库
            insertAttachData(response)

        } else {
            ll_photo.visibility = View.GONE
        }
    }

    private fun insertAttachData(response: ApplyForArchivingDetailsResponse) {
        val list = response.material_list
        if (realm == null) {
            realm = Realm.getDefaultInstance()
        }
        // The delete and all inserts run in one transaction, so the stored attachments for this
        // financeId are replaced together on commit.
        realm.beginTransaction()
        val findAll = realm.where(Attachment::class.java)
            .equalTo("financeId", financeId).equalTo("materialType", 5).findAll()
        findAll.deleteAllFromRealm()

        // Each data entry is paired with every material_list entry whose id equals its file_type.
        // For example, file_type 7 with list ids [3, 7] yields one Attachment named after the id-7
        // entry. With a null list nothing is inserted, but the delete still commits.
        for (dataBean in response.data!!) {
            if(null != list) {
                var i = 0
                while (i <= list.size - 1) {
                    if (list[i].id == dataBean.file_type) {
                        val attachment = Attachment()
                        attachment.id = dataBean.id
                        attachment.thumbnail = dataBean.thumbnail
                        attachment.url = dataBean.url
                        attachment.financeId = financeId
                        attachment.status = 200
                        attachment.fileName = dataBean.file_name
                        attachment.fileId = dataBean.file_id
                        attachment.fileType = dataBean.file_type
                        attachment.objectId = list[i].id
                        attachment.objectName = list[i].name
                        attachment.materialType = dataBean.material_type
                        // copyToRealmOrUpdate overwrites any stored row with the same primary key
                        // instead of failing on a duplicate.
                        realm.copyToRealmOrUpdate(attachment)
                    }
                    i++
                }
            }
        }
        realm.commitTransaction()
        // The instance is closed and cleared so that the next call opens a new one.
        realm.close()
        realm = null
    }

    override fun getArchivingDetailError(errorCode: Int?, errorMsg: String?) {
        // Only code 100001 selects the no-network view; any other or null code shows the no-data
        // view and toasts the message.
        if (errorCode != null && errorCode == 100001) {
            errorview.showNoNetworView()
        } else {
            errorview.showNoDataView()
            ToastUtil.showToast(errorMsg)
        }
    }

    /**
     * 获取档案列表
     */
    fun getMaterialInfo() {
        errorview.showLoadingView()
        detailPresenter.getArchivingAddClientList(financeId, organizationId, orderNo)
    }
}
