/*
 * Lets the user attach supplementary image materials to one finance record and submit them.
 * initData reads the record's ids from the intent extras, registers two presenters, and asks the
 * image presenter for the material types and any existing files. When that succeeds,
 * getMaterialImgSucceed shows SelectPhotoFragment with those types and rewrites the local Realm
 * Attachment rows for this record and material type. clickOk checks the fragment's upload state
 * and sends finance_id plus the fragment's file data through the supplementary presenter. A
 * successful post returns RESULT_OK and closes the screen.
 */
package com.dorrivex.mgccar.customer.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.customer.presenter.GetIImgPresenter
import com.dorrivex.mgccar.customer.presenter.SupplementaryMaterialsPresenter
import com.dorrivex.mgccar.customer.view.IGetImgView
import com.dorrivex.mgccar.customer.view.ISupplementaryMaterialsView
import com.dorrivex.mgccar.model.Attachment
import com.dorrivex.mgccar.model.MaterialImgResponse
import com.dorrivex.mgccar.photo.SelectPhotoFragment
import com.qmaiche.networklib.entity.BaseResponse

import io.realm.Realm

import kotlinx.android.synthetic.main.activity_supplementary_materials.*

/**
 * 补充材料
 */
class SupplementaryMaterialsActivity : BaseCompatActivity<GetIImgPresenter>(), IGetImgView, ISupplementaryMaterialsView {
    var imgPresenter: GetIImgPresenter? = null
    var supplementaryMaterialsPresenter: SupplementaryMaterialsPresenter? = null
    lateinit var photoFragment: SelectPhotoFragment

    var finance_id: Long = 0
    var car_type: Int = 0
    var organization_id: Long = 0   // 机构id
    var fast_loan: Int = 0  // 快速借款开关
    var loan_type: Int = 0    //借款类型

    // Used for the fragment, for the image request and for the Realm rows that initPhotoRealm
    // deletes and rewrites, so all three work on the same material type.
    var material_type: Int = 3
    // Passed only as the type argument of gMaterialImgGInfo.
    var type: Int = 2

    override fun getLayoutResId(): Int {
        return R.layout.activity_supplementary_materials
    }

    override fun initBaseView() {
        super.initBaseView()
        setToolbar(getString(R.string.str_supplementary_materials))

        tv_ok.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()

        intent.extras?.let {
            finance_id = it.getLong("finance_id", 0)
            car_type = it.getInt("car_type", 0)
            organization_id = it.getLong("organization_id", 0)
            fast_loan = it.getInt("fast_loan", 0)
            // Unlike the other extras, loan_type falls back to its own current value (0) when the
            // extra is absent.
            loan_type = it.getInt("loan_type", loan_type)
        }
        // A missing or zero id in either field closes the screen, but finish() does not return, so
        // the fragment and presenters below are still created.
        if (finance_id == 0L || organization_id == 0L) {
            finish()
        }

        // Created now but attached to fl_content only once the image info arrives in
        // getMaterialImgSucceed.
        photoFragment = SelectPhotoFragment.newInstanceFragment(finance_id, true, material_type, true)
        imgPresenter = GetIImgPresenter(this)
        imgPresenter?.bindContext(this)
        addPresenter(imgPresenter)

        supplementaryMaterialsPresenter = SupplementaryMaterialsPresenter(this)
        supplementaryMaterialsPresenter?.bindContext(this)
        addPresenter(supplementaryMaterialsPresenter)

        // Stays visible until getMaterialImgSucceed or getMaterialImgError hides it.
        lv_loading.visibility = View.VISIBLE
        //获取影像资料信息
        imgPresenter?.gMaterialImgGInfo(finance_id, material_type, car_type, organization_id, type, fast_loan, loan_type)
    }

    override fun onSingleClick(view: View?) {
        when (view?.id) {
            R.id.tv_ok -> {
                clickOk()
            }
            R.id.iv_toolbar_back -> {
                onBackPressed()
            }
        }
    }

    fun clickOk() {
        // Submission stops unless the fragment reports both that its requirements are met and that
        // all uploads have committed.
        if (!photoFragment.checkAccordRequest() || !photoFragment.isAllCommitSuccess()) {
            return
        }

        val uploadfiles = photoFragment.getUploadFileData()
        if (uploadfiles.size <= 0) {
            ToastUtils.showShort("必须选择一个补充材料！")
            return
        }

        showLoadingDialog()

        // The file list is sent as its toString() text, so the wire format is whatever that
        // collection renders.
        val files = uploadfiles.toString()

        val map: MutableMap<String, Any> = LinkedHashMap()
        map["finance_id"] = finance_id
        if (uploadfiles.size > 0) {
            map["file_data"] = files
        }
        supplementaryMaterialsPresenter?.postSupplementaryMaterials(map)
    }

    //影像资料成功
    override fun getMaterialImgSucceed(data: MaterialImgResponse?) {
        lv_loading.visibility = View.GONE
        data?.let {
            // commitAllowingStateLoss lets the replace run even if the response arrives after the
            // activity state was saved. The fragment is shown only when data is non-null.
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, photoFragment).commitAllowingStateLoss()
            photoFragment.setMaterialTypeList(data.list)

            initPhotoRealm(data)
        }
    }

    //影像资料失败
    override fun getMaterialImgError(requestCode: Int, msg: String?) {
        lv_loading.visibility = View.GONE
        ToastUtils.showShort(msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with request code 1003 are forwarded to photoFragment, and all others go to the
        // base class.
        if (requestCode == 1003) {
            photoFragment.onActivityResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    //更新影像本地数据库
    private fun initPhotoRealm(data: MaterialImgResponse) {
        val materialTypeList = data.list

        // realm is not declared here. It is opened, used and closed within this method and then
        // reset to null.
        realm = Realm.getDefaultInstance()
        realm!!.beginTransaction()

        val imgType = realm!!.where(Attachment::class.java)
            .equalTo("financeId", finance_id)
            .equalTo("materialType", material_type)
            .findAll()
        // Clearing every row for this finance_id and material_type first makes the local store
        // mirror the response, so files absent from it do not linger.
        imgType.deleteAllFromRealm()

        data.file_list.forEach { fileListBean ->
            for (i in 0..(materialTypeList.size - 1)) {
                if (materialTypeList[i].id == fileListBean.file_type) {

                    val attachment = Attachment()
                    attachment.id = fileListBean.id
                    attachment.thumbnail = fileListBean.thumbnail
                    attachment.url = fileListBean.url
                    attachment.setFinanceId(finance_id)
                    // Every row restored from the response gets status 200.
                    attachment.status = 200
                    attachment.fileName = fileListBean.file_name
                    attachment.fileId = fileListBean.file_id

                    attachment.fileType = fileListBean.file_type
                    attachment.uploadType = fileListBean.upload_type
                    attachment.url = fileListBean.url
                    attachment.objectId = materialTypeList[i].id
                    attachment.objectName = materialTypeList[i].name
                    attachment.fileSize = fileListBean.file_size
                    attachment.materialType = fileListBean.material_type

                    // A row with an existing primary key replaces the stored row instead of adding
                    // a second one.
                    realm!!.copyToRealmOrUpdate(attachment)
                }
            }
        }

        realm!!.commitTransaction()
        realm!!.close()
        realm = null
    }

    //补充文件成功
    override fun postSupplementaryMagerialsSuccess(response: BaseResponse?) {
        closeLoadingDialog()
        ToastUtils.showShort("提交成功！")

        // The caller receives RESULT_OK only after a successful post.
        setResult(Activity.RESULT_OK)
        finish()
    }

    //补充文件失败
    override fun postSupplementaryMagerialsError(errorCode: Int?, errorMsg: String?) {
        closeLoadingDialog()
        ToastUtils.showShort(errorMsg)
    }
}
