/*
 * Shows the label entries passed in the arguments under "key_gps_list" as a flat, ungrouped list
 * in ApplyGpsEditAdapter. The ErrorView switches between content and the no-data state depending
 * on whether any entries arrived.
 */
package com.dorrivex.financer.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrivex.financer.adapter.ApplyGpsEditAdapter
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseFragment
import com.dorrivex.mgccar.customer.presenter.ApplyContractPresenter
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse
import com.dorrivex.mgccar.widget.ErrorView

/**
 * 申请-初审详情-标签
 */
class ApplyGpsFragment : BaseFragment<ApplyContractPresenter>() {
    var gpsDataList: MutableList<ApplyGpsOrganizationNewResponse.LabelData>? = null
    lateinit var mAdapter: ApplyGpsEditAdapter

    override fun getBaseLayoutId(): Int {
        return R.layout.fragment_apply_organization
    }

    override fun initData() {
        super.initData()
        // The adapter is built and attached with an empty list before the arguments are read, so
        // the RecyclerView has an adapter even without arguments. Reading the lateinit field
        // before initData throws.
        mAdapter = ApplyGpsEditAdapter(mutableListOf())
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = mAdapter

        arguments?.let {
            gpsDataList =
                it.getParcelableArrayList("key_gps_list")
            mAdapter.setList(gpsDataList)
        }
        // A missing key leaves gpsDataList null, and that shows the no-data view just like an
        // empty list.
        if (gpsDataList.isNullOrEmpty()) {
            requireView().findViewById<ErrorView>(R.id.error_view).showNoDataView()
        } else {
            requireView().findViewById<ErrorView>(R.id.error_view).showContent()
        }
    }

    override fun onSingleClick(v: View) {
    }

}
