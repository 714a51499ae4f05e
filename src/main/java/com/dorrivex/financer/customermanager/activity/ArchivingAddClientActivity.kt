/*
 * Lets the user pick customers from a list loaded by ArchivingAddClientPresenter, in single or
 * multiple mode set by the launching intent. initData reads the extras, builds the adapter for
 * that mode and starts the load. The presenter answers through getArchivingAddClientSuccess or
 * getArchivingAddClientError, which switch the ErrorView between loading, content, no-data and
 * no-network states. In single mode a row tap opens ApplyForArchivingDetailsActivity; in multiple
 * mode the confirm button returns the selected users as the result, and the search screen can add
 * a selection by finance id.
 */
package com.dorrivex.financer.customermanager.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.customer.activity.ApplyForArchivingDetailsActivity
import com.dorrivex.mgccar.customer.activity.ArchivingAddClientSearchActivity
import com.dorrivex.mgccar.customer.adapter.ArchingAddClientAdapter
import com.dorrivex.mgccar.customer.presenter.ArchivingAddClientPresenter
import com.dorrivex.mgccar.customer.view.IArchivingAddClientView
import com.dorrivex.mgccar.model.ArchivingAddClientResponse
import com.dorrivex.mgccar.widget.ErrorView

class ArchivingAddClientActivity : BaseCompatActivity<ArchivingAddClientPresenter>(), IArchivingAddClientView, ArchingAddClientAdapter.ItemClickListener, ArchingAddClientAdapter.OnSelectChangeListener {
    /**
     * Both positions come from the launching extras, are passed on to the details screen and
     * survive state saves; -1 means they were not supplied.
     */
    var parentPosition = -1
    var childPostion = -1
    lateinit var adapter: ArchingAddClientAdapter
    lateinit var archivingPresenter: ArchivingAddClientPresenter
    lateinit var ivToolbarBack: ImageView

    var fromType = FROM_TYPE_SINGLE
    /**
     * Finance ids already chosen elsewhere; loaded rows with these ids are left out of the list,
     * so this must be set before a success callback arrives.
     */
    lateinit var selectId: ArrayList<Int>

    override fun initBaseView() {
        super.initBaseView()
        setToolbar("选择客户")
        ivToolbarConfirm.setImageResource(R.drawable.icon_search_grey)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        findViewById<ErrorView>(R.id.errorview).setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        intent.extras?.let { bundle ->
            parentPosition = bundle.getInt("key_parent_position", -1)
            childPostion = bundle.getInt("key_child_position", -1)
            selectId = bundle.getIntegerArrayList("key_selected_finance_id") as ArrayList<Int>
            fromType = bundle.getInt("key_from_type", FROM_TYPE_SINGLE)

        }
        // Only multiple mode gets the select-change listener and the bottom bar that holds the
        // count and the confirm button.
        if(fromType == FROM_TYPE_MULTIPLE){
            adapter = ArchingAddClientAdapter(true, null)
            adapter.changeListener = this
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
        }else{
            adapter = ArchingAddClientAdapter(false, null)
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
        }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.itemClickListener = this

        // The presenter is created and registered before getArchivingList, which calls it.
        archivingPresenter = ArchivingAddClientPresenter(this)
        archivingPresenter.bindContext(this)
        addPresenter(archivingPresenter)

        getArchivingList()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_archiving_add_client
    }

    override fun onSingleClick(v: View?) {
        when (v!!.id) {
            R.id.iv_toolbar_back -> onBackPressed()
            R.id.iv_toolbar_confirm -> {
                val intent = Intent(this, ArchivingAddClientSearchActivity::class.java)
                // Forwards this screen's launch extras unchanged to the search screen; request
                // code 2559 is matched again in onActivityResult.
                intent.putExtras(this.intent.extras!!)
                startActivityForResult(intent, 2559)
            }
            R.id.tv_confirm -> {
                clickConfirm()
            }
            R.id.tv_refresh -> {
                getArchivingList()
            }
        }
    }

    /**
     * Maps the selected finance ids back to row objects by scanning the adapter data once per id,
     * so the result follows selection order. For example, a selection of [7, 9] over rows ordered
     * 9, 7 yields row 7 then row 9. An empty selection returns without finishing.
     */
    fun clickConfirm() {
        if(adapter.userSelect == null || adapter.userSelect.isEmpty()){
            return
        }
        var selectDataList = adapter.userSelect
        var dataList = adapter.data
        var userSelect = arrayListOf<ArchivingAddClientResponse.UserInfo>()
        for (id in selectDataList) {
            for (userInfo in dataList) {
                if (userInfo == null) {
                    continue
                }
                if(id == userInfo.finance_id){
                    userSelect.add(userInfo)
                }
            }
        }

        var bundle = Bundle()
        bundle.putParcelableArrayList("key_parcelable_list", userSelect)

        val intent = Intent()
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        var FROM_TYPE_SINGLE = 1
        var FROM_TYPE_MULTIPLE = 2
    }

    /**
     * 选择某个客户跳转到信息完善界面
     */
    override fun onItemClickListener(position: Int, userInfo: ArchivingAddClientResponse.UserInfo) {
        val intent = Intent(this, ApplyForArchivingDetailsActivity::class.java)

        // Reuses the launching extras so the details screen gets everything this screen received,
        // plus the positions and the tapped user.
        var bundle = this.intent.extras
        if (bundle == null) {
            bundle = Bundle()
        }
        bundle.putInt("key_parent_position", parentPosition)
        bundle.putInt("key_child_position", childPostion)
        bundle.putParcelable("key_user_info", userInfo)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 接收搜索到的客户信息
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2559) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // A missing extra reads as 0, and any id that is not positive is ignored.
                    val financeId = data.getIntExtra("key_finance_id", 0)
                    if(financeId > 0){
                        adapter.addSelectId(financeId)
                    }
                }
            }
        }
    }

    /**
     * Only the two positions are saved; onRestoreInstanceState reads them back with -1 as the
     * default.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("key_child_position", childPostion)
        outState.putInt("key_parent_position", parentPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.let {
            childPostion = it.getInt("key_child_position", -1)
            parentPosition = it.getInt("key_parent_position", -1)
        }
    }

    override fun getArchivingAddClientError(errorCode: Int?, errorMsg: String?) {
        // Code 100001 shows the no-network view; any other code, including null, shows the no-data
        // view.
        if (errorCode == 100001) {
            findViewById<ErrorView>(R.id.errorview).showNoNetworView()
        } else {
            findViewById<ErrorView>(R.id.errorview).showNoDataView()
        }
    }

    override fun getArchivingAddClientSuccess(response: ArchivingAddClientResponse?) {
        findViewById<ErrorView>(R.id.errorview).showContent()
        if (response != null && response.data != null && response.data!!.size > 0) {
            // Drops rows whose ids are already in selectId; if every row is filtered out, the
            // empty check below still shows the no-data view.
            val list = response.data!!.filter { !selectId.contains(it.finance_id!!)}
            adapter.setList(list.toMutableList())
            if(adapter.data == null || adapter.data.size == 0){
                findViewById<ErrorView>(R.id.errorview).showNoDataView()
            }
        } else {
            findViewById<ErrorView>(R.id.errorview).showNoDataView()
        }
    }

    fun getArchivingList(){
        // The loading view shows until one of the two presenter callbacks replaces it; the refresh
        // tap after an error also comes here.
        findViewById<ErrorView>(R.id.errorview).showLoadingView()
        archivingPresenter.getArchivingAddClientList()
    }

    override fun onSelectChange(count: Int) {
        // The adapter calls this with the current selection count, and only in multiple mode.
        findViewById<TextView>(R.id.tv_count).text = "已选择："+count+"个客户"
    }


}
