/*
 * Searches the clients awaiting archiving by name. Pressing Enter in the search box calls
 * getArchivingList, which shows a loading state and asks the search presenter for matches. The
 * presenter answers through getArchivingAddClientSuccess or getArchivingAddClientError. Successful
 * results drop every client whose finance id is already in selectId before they fill the adapter.
 * Tapping a row either returns that finance id to the caller (multiple mode) or opens the details
 * screen (single mode). Searches rely on initData having created the adapter and presenter and
 * read selectId.
 */
package com.dorrivex.mgccar.customer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrivex.financer.customermanager.activity.ArchivingAddClientActivity
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.customer.adapter.ArchingAddClientAdapter
import com.dorrivex.mgccar.customer.presenter.ArchivingAddClientPresenter
import com.dorrivex.mgccar.customer.presenter.ArchivingAddClientSearchPresenter
import com.dorrivex.mgccar.customer.view.IArchivingAddClientView
import com.dorrivex.mgccar.model.ArchivingAddClientResponse

import kotlinx.android.synthetic.main.activity_archiving_add_client_search.*

//档案待归档用户搜索页面
class ArchivingAddClientSearchActivity : BaseCompatActivity<ArchivingAddClientPresenter>(), IArchivingAddClientView, ArchingAddClientAdapter.ItemClickListener {

    // -1 means the caller supplied no position. In single mode both positions are passed on
    // unchanged to the details screen.
    var parentPosition = -1
    var childPostion = -1

    // Holds the last non-blank query, so tv_refresh can run it again.
    var searchContent: String? = null

    lateinit var adapter: ArchingAddClientAdapter

    lateinit var archivingPresenter: ArchivingAddClientSearchPresenter

    lateinit var ivToolbarBack: ImageView
    lateinit var tvToolbarTitle: TextView
    lateinit var tvToolbarBack: TextView
    lateinit var tvToolbarConfirm: TextView

    //已选中的用户id
    lateinit var selectId: ArrayList<Int>

    // Decides what a row tap does in onItemClickListener. It falls back to single mode when the
    // extra is missing.
    var fromType = ArchivingAddClientActivity.FROM_TYPE_SINGLE

    override fun getLayoutResId(): Int {
        return R.layout.activity_archiving_add_client_search
    }

    override fun initBaseView() {
        super.initBaseView()
        et_search_content.hint = "请输入客户姓名"
        rl_search.setOnClickListener(this)
        // Only Enter is consumed. Every other key returns false, so normal typing still reaches
        // the field.
        et_search_content.setOnKeyListener(View.OnKeyListener { view, i, keyEvent ->
            when (i) {
                KeyEvent.KEYCODE_ENTER -> {
                    //回车
                    var searchContent = et_search_content.text.toString().trim { it <= ' ' }
                    // A blank query is ignored: "  " trims to "", so nothing is sent and the
                    // previous results stay.
                    if (!TextUtils.isEmpty(searchContent)) {
                        hideInputMethodManager()
                        this.searchContent = searchContent
                        getArchivingList(this.searchContent)
                    }
                    return@OnKeyListener true
                }
            }
            false
        })
        errorview.setOnClickListener(this)
        tv_search_cancel.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        var bundle = intent.extras
        if (bundle != null) {
            parentPosition = bundle.getInt("key_parent_position", -1)
            childPostion = bundle.getInt("key_child_position", -1)
            selectId = bundle.getIntegerArrayList("key_selected_finance_id") as ArrayList<Int>
            fromType = bundle.getInt("key_from_type", ArchivingAddClientActivity.FROM_TYPE_SINGLE)
        }
        adapter = ArchingAddClientAdapter(false, null)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
        adapter.itemClickListener = this
        archivingPresenter = ArchivingAddClientSearchPresenter(this)
        archivingPresenter.bindContext(this)
        addPresenter(archivingPresenter)
    }

    override fun onSingleClick(v: View?) {
        when (v!!.id) {
            R.id.iv_toolbar_back ->
                //返回
                onBackPressed()
            R.id.tv_refresh ->
                //刷新
                getArchivingList(searchContent)
            R.id.tv_search_cancel ->
                //取消
                finish()
        }
    }

    //列表item点击
    override fun onItemClickListener(position: Int, userInfo: ArchivingAddClientResponse.UserInfo) {
        if (fromType == ArchivingAddClientActivity.FROM_TYPE_MULTIPLE) {
            val intent = Intent()
            intent.putExtra("key_finance_id", userInfo.finance_id)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            val intent = Intent(this, ApplyForArchivingDetailsActivity::class.java)
            // Reuses the incoming extras, so whatever the caller passed also reaches the details
            // screen. The two positions and the user info are added to them or overwrite them.
            val bundle: Bundle = getIntent().extras ?: Bundle()
            bundle.putInt("key_parent_position", parentPosition)
            bundle.putInt("key_child_position", childPostion)
            bundle.putParcelable("key_user_info", userInfo)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    //获取待归档稽核通过用户回调
    override fun getArchivingAddClientSuccess(response: ArchivingAddClientResponse?) {
        errorview.showContent()
        if (response != null) {
            if (response.data != null && response.data!!.isNotEmpty()) {
                // For example, finance ids [3, 5, 7] with selectId [5] leave [3, 7]. If every
                // result is already selected, the list ends up empty and the check below shows the
                // no-data view.
                val filterUsers = response.data!!.filter { !selectId.contains(it.finance_id!!) }
                adapter.setList(filterUsers.toMutableList())
                if (adapter.data == null || adapter.data.size == 0) {
                    errorview.showNoDataView()
                }
            } else {
                errorview.showNoDataView()
            }
        } else {
            errorview.showNoDataView()
        }

    }

    override fun getArchivingAddClientError(errorCode: Int?, errorMsg: String?) {
        // Error code 100001 shows the no-network view. Any other code, including null, shows the
        // no-data view.
        if (errorCode != null && errorCode == 100001)
            errorview.showNoNetworView()
        else
            errorview.showNoDataView()
    }

    fun getArchivingList(content: String?) {
        errorview.showLoadingView()
        // A refresh before any search passes a null searchContent here, so no request is sent.
        if (TextUtils.isEmpty(content)) return
        archivingPresenter.getArchivingAddClientList(content)
    }
}
