/*
 * Reads the pledge entries passed in the fragment arguments under "key_pledge_list". It buckets
 * them by type_id and hands the buckets to ApplyPledgeEditAdapter for the RecyclerView. The view
 * setup uses requireView, so initData needs the fragment view to have been created.
 */
package com.dorrivex.financer.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrivex.financer.adapter.ApplyPledgeEditAdapter
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseFragment
import com.dorrivex.mgccar.customer.presenter.ApplyContractPresenter
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse
import com.dorrivex.mgccar.widget.ErrorView

/**
 * 申请-初审详情-质押方
 */
class ApplyPledgeFragment : BaseFragment<ApplyContractPresenter>() {
    var pledgeDataList: MutableList<ApplyGpsOrganizationNewResponse.PledgeData>? = null
    var mAdapter: ApplyPledgeEditAdapter? = null

    override fun getBaseLayoutId(): Int {
        return R.layout.fragment_apply_organization
    }

    override fun initData() {
        super.initData()
        arguments?.let {

            pledgeDataList =
                it.getParcelableArrayList("key_pledge_list")

            pledgeDataList?.let {
                // group the pledge entries by their type
                val groupMap = it.groupByTo(mutableMapOf()) { it.type_id }
                requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
                    LinearLayoutManager(context)
                // Groups keep the order in which their type_id first occurs. For example, pledges
                // typed 2, 5, 2 give [(2, [first, third]), (5, [second])].
                mAdapter = ApplyPledgeEditAdapter(groupMap.toList().toMutableList())
                requireView().findViewById<RecyclerView>(R.id.recycler).adapter = mAdapter
            }
        }

        // The no-data view shows when the arguments, the key or the entries are absent, and also
        // when the list is empty. In the null cases the adapter stays null.
        if (pledgeDataList.isNullOrEmpty()) {
            requireView().findViewById<ErrorView>(R.id.error_view).showNoDataView()
        } else {
            requireView().findViewById<ErrorView>(R.id.error_view).showContent()
        }
    }

    override fun onSingleClick(v: View) {
    }

}
