/*
 * Loads a paged list of archive statistics for one query type from the HTTP API and shows it in a
 * RecyclerView, with a header row showing the total count. initData reads the arguments, wires the
 * adapter, header and refresh layout, and then starts the first load. Each load goes through
 * getArchiveStatisticsList, which sends its result to getArchiveStatisticsSuccess or
 * getArchiveStatisticsError. Both handlers end the refresh and load-more animations and set the
 * state of errorview. currentPage is the shared paging state: a refresh resets it, and only a
 * non-empty page moves it forward.
 */
package com.dorrivex.mgccar.statis.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.api.ApiRequest
import com.dorrivex.mgccar.base.BaseFragment
import com.dorrivex.mgccar.base.MyApplication
import com.dorrivex.mgccar.customer.activity.CustomerMoreEntryActivity
import com.dorrivex.mgccar.customer.utils.OrderUtils
import com.dorrivex.mgccar.model.ArchiveStatisticsResponse
import com.dorrivex.mgccar.model.LoadCustomerResponse
import com.dorrivex.mgccar.statis.Iview.IArchiveStatisticsView
import com.dorrivex.mgccar.statis.adapter.ArchiveSttisticsAdapter
import com.dorrivex.mgccar.statis.presenter.ArchiveStatisticsPresenter
import com.dorrivex.mgccar.statis.presenter.PredetermineCarInfoPresenter
import com.dorrivex.mgccar.util.NetworkUtil
import com.dorrivex.mgccar.util.ToastUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.fragment_archive_statistics.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArchiveStatisticsFragment : BaseFragment<PredetermineCarInfoPresenter>(), IArchiveStatisticsView,
    OnLoadMoreListener, OnRefreshListener, ArchiveSttisticsAdapter.ClickCustom {
    /**
     * Set in initData from the inflated header view, and written with the count from every
     * response body that arrives.
     */
    lateinit var tvCountOrder: TextView
    /**
     * Stays 0 when the fragment has no arguments; it is passed both to the adapter and to the API
     * call.
     */
    var queryType = 0
    var adapter: ArchiveSttisticsAdapter? = null
    var archiveStatisticsPresenter: ArchiveStatisticsPresenter? = null
    /**
     * One-based number of the next page to request.
     */
    var currentPage = 1

    override fun getBaseLayoutId(): Int {
        return R.layout.fragment_archive_statistics
    }

    override fun initData() {
        super.initData()
        if (arguments != null) {
            // getInt gives 0 when the "query_type" key is missing from the bundle.
            queryType = requireArguments().getInt("query_type")
        }
        // Registered with the base class through addPresenter; this file uses it only for
        // resetLogin.
        archiveStatisticsPresenter = ArchiveStatisticsPresenter(this).also {
            it.bindContext(context)
            addPresenter(it)
        }
        adapter = ArchiveSttisticsAdapter(null, queryType)
        ryl_load_list.layoutManager = LinearLayoutManager(context)
        ryl_load_list.adapter = adapter
        val headerView = layoutInflater.inflate(
            R.layout.header_archive_statistics,
            ryl_load_list, false
        )
        // The header is inflated against the list with attachToRoot false, so the adapter can add
        // it as a header row above the items.
        tvCountOrder = headerView.findViewById<View>(R.id.tv_count_order) as TextView
        adapter!!.setClickCustom(this)
        adapter!!.addHeaderView(headerView)
        // Clicks on the error view go to onSingleClick, where only the tv_refresh id starts a
        // fresh load.
        errorview.setOnClickListener(this)
        sr_refresh.setOnLoadMoreListener(this)
        sr_refresh.setOnRefreshListener(this)
        sr_refresh.setEnableLoadMore(true)
        sr_refresh.setEnableRefresh(true)
        // 加载数据
        getArchiveStatisticsList(true)
    }

    /**
     * @param isRefresh true 刷新  false 加载更多
     */
    fun getArchiveStatisticsList(isRefresh: Boolean) {
        // When offline, no request is sent; code 100001 makes the error handler show the
        // no-network view if the list is empty.
        if (!NetworkUtil.isNetworkConnected(MyApplication.application.applicationContext)) {
            getArchiveStatisticsError(
                isRefresh,
                100001,
                MyApplication.application.getString(R.string.str_please_check_your_network)
            )
            return
        }
        // A load-more keeps the page left by the last non-empty success.
        if (isRefresh) currentPage = 1
        // The loading view covers the list only while no rows are shown, so existing rows stay
        // visible during a refresh or load-more.
        if (adapter != null) {
            if (adapter!!.data != null) {
                if (adapter!!.data.size == 0) {
                    errorview.showLoadingView()
                }
            } else {
                errorview.showLoadingView()
            }
        } else {
            errorview.showLoadingView()
        }
        val call = ApiRequest.getHttpApi().statisticsPigeonholeCallList(queryType, currentPage)
        call.enqueue(object : Callback<ArchiveStatisticsResponse> {
            override fun onFailure(call: Call<ArchiveStatisticsResponse>, t: Throwable) {
                getArchiveStatisticsError(isRefresh, 0, t.message ?: t.toString())
            }

            override fun onResponse(
                call: Call<ArchiveStatisticsResponse>,
                httpResponse: Response<ArchiveStatisticsResponse>
            ) {
                // A null body, such as on a non-2xx reply, is treated as an error with the HTTP
                // status code and message.
                val response = httpResponse.body()
                    ?: return getArchiveStatisticsError(isRefresh, httpResponse.code(), httpResponse.message())
                // The count header is updated before error_code is checked, so it also changes on
                // responses that report an error.
                if (tvCountOrder != null) tvCountOrder.text =
                    response.count.toString()
                if (response.error_code == 0) {
                    getArchiveStatisticsSuccess(isRefresh, response)
                } else {
                    // When resetLogin returns true for this code, the callback ends without
                    // calling the error handler.
                    val resetLogin = archiveStatisticsPresenter!!.resetLogin(
                        response.error_code
                    )
                    if (resetLogin) {
                        return
                    }
                    getArchiveStatisticsError(isRefresh, response.error_code, response.error_msg)
                }
            }
        })
        // Hands the call to the base class along with the fragment's other calls.
        addCall(call)
    }

    override fun onSingleClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.tv_refresh -> {
                    getArchiveStatisticsList(true)
                }
                else -> {
                }
            }
        }
    }

    override fun getArchiveStatisticsSuccess(
        isRefresh: Boolean,
        response: ArchiveStatisticsResponse
    ) {
        try {
            errorview.showContent()
            sr_refresh.finishRefresh()
            sr_refresh.finishLoadMore()
            // Example: a refresh that returns 20 rows moves currentPage from 1 to 2. A later empty
            // page leaves it at 2, so the next load-more asks for page 2 again.
            if (response.data != null && response.data.size > 0) {
                currentPage++
            }
            if (adapter != null) {
                // A refresh replaces all rows, while a load-more appends to them.
                if (isRefresh) {
                    adapter!!.setList(response.data)
                } else {
                    adapter!!.addData(response.data)
                }
                // The no-data view is chosen only after merging, when the whole list is empty.
                if (adapter!!.data != null) {
                    if (adapter!!.data.size == 0) {
                        errorview.showNoDataView()
                    }
                } else {
                    errorview.showNoDataView()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getArchiveStatisticsList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getArchiveStatisticsList(false)
    }

    override fun getArchiveStatisticsError(isRefresh: Boolean, errorCode: Int, errorMsg: String) {
        try {
            sr_refresh.finishRefresh()
            sr_refresh.finishLoadMore()
            if (adapter != null) {
                // If rows are already shown, the error only appears as a toast and the list is
                // kept.
                if (adapter!!.data.size > 0) {
                    ToastUtil.showToast(errorMsg)
                    return
                }
            }
            // Any other code, including 0 from onFailure, shows the no-data view.
            if (errorCode == 100001) {
                errorview.showNoNetworView()
            } else {
                errorview.showNoDataView()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Phone clicks from the adapter are ignored here.
     */
    override fun clickCutomByIvPhone(v: View?, phone: String?) {}

    override fun clickItem(v: View?, item: LoadCustomerResponse.ListBean?) {
        if (item != null) {
            // Items with a count above 1 open CustomerMoreEntryActivity with their fields as
            // extras and key_from_type 1. Other items go to OrderUtils with the same source value
            // 1.
            if (item.count > 1) {
                val bundle = Bundle()
                val intent = Intent(context, CustomerMoreEntryActivity::class.java)
                bundle.putInt("finance_id", item.finance_id)
                bundle.putString("user_name", item.user_name)
                bundle.putString("id_num", item.id_num)
                bundle.putInt("status", item.status)
                bundle.putInt("organization_id", item.organization_id)
                bundle.putInt("product_policy_id", item.product_policy_id)
                bundle.putInt("car_type", item.car_type)
                bundle.putInt("key_from_type", 1)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                OrderUtils.customerListItemClick(activity, item, 1)
            }
        }
    }
}
