/*
 * Shows organizations fetched through the presenter, lets the user edit one in a second screen,
 * and hands back every organization with a nonzero count. Counts saved earlier can arrive as a
 * parcelable list in the launching intent. postGpsOrgListSuccess merges those counts into each
 * fresh server list before giving it to the adapter. Tapping a row remembers its position and
 * opens the edit screen. onActivityResult writes the edited item back into the adapter's list,
 * matched by position or else by organization id.
 */
package com.dorrivex.mgccar.gps.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.gps.adapter.GpsOrganiztionAdapter
import com.dorrivex.mgccar.gps.iview.IApplyGpsOrganizationNewView
import com.dorrivex.mgccar.gps.presenter.ApplyGpsOrganizationNewPresenter
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse
import com.dorrivex.mgccar.util.ToastUtil
import com.dorrivex.mgccar.widget.ErrorView

class ApplyGpsOrganizationNewActivity : BaseCompatActivity<ApplyGpsOrganizationNewPresenter>(), IApplyGpsOrganizationNewView, GpsOrganiztionAdapter.ItemViewClickListener {

    lateinit var mPresenter: ApplyGpsOrganizationNewPresenter
    /**
     * Request code for the edit screen; onActivityResult checks the same value to recognise its
     * result.
     */
    var FLAG_APPLY_GPS_INFO: Int = 0
    lateinit var mAdapter: GpsOrganiztionAdapter
    /**
     * Counts the user entered earlier; null or empty means the server list is shown unmerged.
     */
    var mRealmList: ArrayList<ApplyGpsOrganizationNewResponse.DataBean>? = null
    /**
     * Stays -1 until a row is tapped; onActivityResult uses it to place the edited item.
     */
    var currentPosition = -1

    override fun initBaseView() {
        super.initBaseView()
        setToolbar(getString(R.string.str_subsidiary_organ))
        findViewById<TextView>(R.id.tv_ok).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        mAdapter = GpsOrganiztionAdapter(ArrayList())
        mAdapter.setItemView(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        findViewById<ErrorView>(R.id.error_view).setOnClickListener {
            onRefresh()
        }
    }

    override fun initData() {
        super.initData()
        // Without extras, mRealmList stays null and the first load skips the merge.
        intent.extras?.let {
            mRealmList = it.getParcelableArrayList("key_parcelable_list")
        }
        // The presenter must exist before onRefresh runs, because onRefresh calls it directly.
        mPresenter = ApplyGpsOrganizationNewPresenter(this)
        mPresenter.bindContext(this)
        addPresenter(mPresenter)
        onRefresh()
    }

    override fun getLayoutResId(): Int = R.layout.activity_apply_gps_organization_new

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> onBackPressed()
            R.id.tv_ok -> onConfirmClickListener()
        }
    }

    fun onConfirmClickListener() {
        if (mAdapter == null) {
            onRefresh()
            return
        }
        val data = mAdapter.data
        if (data.isNullOrEmpty()) {
            return
        }
        // Keeps an organization if any of its three totals is positive; gpsCount 0, compactCount
        // 2, pledgeCount 0 is kept.
        val realList = data.filter { it.gpsCount > 0 || it.compactCount > 0 || it.pledgeCount > 0 }
        if (realList.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.gps_empty_apply_organization_count)
            return
        }
        val bundle = Bundle()
        // The same key used for the input list, so the caller can pass this result back later to
        // restore the counts.
        bundle.putParcelableArrayList("key_parcelable_list", ArrayList(realList))
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun onRefresh() {
        val map = mutableMapOf<String, String>()
        map["car_types"] = "1111"
        // The loading view stays until the success or error callback swaps it out.
        findViewById<ErrorView>(R.id.error_view).showLoadingView()
        mPresenter.postGpsOrgList(map)
    }

    override fun postGpsOrgListSuccess(response: ApplyGpsOrganizationNewResponse?) {
        findViewById<ErrorView>(R.id.error_view).showContent()
        if (response != null) {
            if (mRealmList.isNullOrEmpty()) {
                mAdapter.setList(response.data)
            } else {
                // Carry the counts already entered for an organization over to the fresh list
                response.data?.apply {
                    // Organizations are paired by organization_id; one with no saved match keeps
                    // the server's values.
                    forEach { data ->
                        val dataValue = mRealmList?.firstOrNull { realData ->
                            realData.organization_id == data.organization_id
                        }
                        if (dataValue != null) {
                            // Labels are matched by id, copying wireless and wired counts. The
                            // organization's gpsCount is copied only when at least one label
                            // matches, so an organization whose labels all changed keeps the
                            // server gpsCount.
                            data.label_data.forEach { lable ->
                                val lableValue = dataValue.label_data.firstOrNull {
                                    it.id == lable.id
                                }
                                if (lableValue != null) {
                                    lable.wirelessCount = lableValue.wirelessCount
                                    lable.wiredCount = lableValue.wiredCount
                                    data.gpsCount = dataValue.gpsCount
                                }
                            }
                            // Compact entries are matched by version_id; compactCount carries over
                            // only if at least one entry matches.
                            data.compact_data.forEach { compact ->
                                val compactValue = dataValue.compact_data.firstOrNull {
                                    it.version_id == compact.version_id
                                }
                                if (compactValue != null) {
                                    compact.applyCount = compactValue.applyCount
                                    data.compactCount = dataValue.compactCount
                                }
                            }
                            // Pledge entries follow the same rule, keyed by version_id, for
                            // pledgeCount.
                            data.pledge_data.forEach { pledge ->
                                val pledgeValue = dataValue.pledge_data.firstOrNull {
                                    it.version_id == pledge.version_id
                                }
                                if (pledgeValue != null) {
                                    pledge.applyCount = pledgeValue.applyCount
                                    data.pledgeCount = dataValue.pledgeCount
                                }
                            }
                        }
                    }
                }
                // The merged entries are changed in place inside response.data, so this list
                // already holds the restored counts.
                mAdapter.setList(response.data)
            }
        }
    }

    override fun postGpsOrgListError(errorCode: Int?, errorMsg: String?) {
        findViewById<ErrorView>(R.id.error_view).showContent()
        when (errorCode) {
            // Error code 100001 switches to the no-network view; any other code shows the message
            // as a toast over the current content.
            100001 -> {
                findViewById<ErrorView>(R.id.error_view).showNoNetworView()
            }
            else -> {
                ToastUtil.showToast(errorMsg)
            }
        }
    }

    override fun onOrgItemClick(position: Int, item: ApplyGpsOrganizationNewResponse.DataBean) {
        item ?: return
        // The position is saved so the edited item can be written back to the same row.
        currentPosition = position
        val bundle = Bundle()
        bundle.putParcelable("key_parcelable_data", item)
        val intent = Intent(this, ApplyGpsOrganizationEditNewActivity::class.java).apply {
            putExtras(bundle)
        }
        startActivityForResult(intent, FLAG_APPLY_GPS_INFO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit or another request code leaves the list unchanged.
        if (requestCode == FLAG_APPLY_GPS_INFO && resultCode == Activity.RESULT_OK) {
            data?.apply {
                if (mAdapter == null)
                    return
                val realData = extras?.getParcelable<ApplyGpsOrganizationNewResponse.DataBean>("key_parcelable_data")
                if (realData != null) {
                    val list = mAdapter.data
                    // The position is used only while it is in range and still holds the same
                    // organization. Otherwise, for example after a refresh reorders the list, the
                    // item is found by id.
                    if (currentPosition in list.indices) {
                        val data = list[currentPosition]
                        if (data.organization_id == realData.organization_id) {
                            list[currentPosition] = realData
                            mAdapter.notifyDataSetChanged()
                        } else {
                            setNewValue(list, realData)
                        }
                    } else {
                        setNewValue(list, realData)
                    }
                }
            }
        }
    }

    /**
     * Replaces every entry whose organization_id matches and notifies once per match; if none
     * match, the list stays as it was.
     */
    private fun setNewValue(list: MutableList<ApplyGpsOrganizationNewResponse.DataBean>, realData: ApplyGpsOrganizationNewResponse.DataBean) {
        list.forEachIndexed { index, data ->
            if (data.organization_id == realData.organization_id) {
                list[index] = realData
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}
