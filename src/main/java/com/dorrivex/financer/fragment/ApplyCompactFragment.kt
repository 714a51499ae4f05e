/*
 * Reads the compact entries passed in the fragment arguments under "key_compact_list", groups them
 * by type_id and lists each group through ApplyCompactEditAdapter. initData calls requireView, so
 * it only works once the fragment's view exists. The ErrorView then shows either the content or
 * the no-data state.
 */
package com.dorrivex.financer.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrivex.financer.adapter.ApplyCompactEditAdapter
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseFragment
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse
import com.dorrivex.mgccar.statis.presenter.PredetermineCarInfoPresenter
import com.dorrivex.mgccar.widget.ErrorView

class ApplyCompactFragment : BaseFragment<PredetermineCarInfoPresenter>() {
    var compactDataList: MutableList<ApplyGpsOrganizationNewResponse.CompactData>? = null
    var mAdapter: ApplyCompactEditAdapter? = null

    override fun getBaseLayoutId(): Int {
        return R.layout.fragment_apply_organization
    }

    override fun initData() {
        super.initData()
        arguments?.let {

            compactDataList =
                it.getParcelableArrayList("key_compact_list")

            compactDataList?.let {
                // group the contracts by their type
                val groupMap = it.groupByTo(mutableMapOf()) { it.type_id }
                requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
                    LinearLayoutManager(context)
                // groupByTo with mutableMapOf keeps groups in the order each type_id first
                // appears, and toList turns them into (type_id, entries) pairs. For example,
                // entries typed A, B, A become [(A, [1st, 3rd]), (B, [2nd])].
                mAdapter = ApplyCompactEditAdapter(groupMap.toList().toMutableList())
                requireView().findViewById<RecyclerView>(R.id.recycler).adapter = mAdapter
            }
        }

        // Missing arguments, a missing key or an empty list all end here with the no-data view. In
        // those cases no adapter is created for a null list.
        if (compactDataList.isNullOrEmpty()) {
            requireView().findViewById<ErrorView>(R.id.error_view).showNoDataView()
        } else {
            requireView().findViewById<ErrorView>(R.id.error_view).showContent()
        }
    }

    override fun onSingleClick(v: View) {
    }

}
