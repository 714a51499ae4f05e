/*
 * Shows a paged list of order statistics from the HTTP API for a date range and query type, with a
 * header row showing the total count. initData reads the arguments, wires the adapter, header and
 * refresh layout, then loads page 1. Pull-to-refresh and load-more both go through
 * getArchiveStatisticsList, whose callback routes to the success or error handler. currentPage is
 * shared state: it is reset to 1 on refresh and advanced only when a page returns rows. Tapping an
 * item either opens a multi-entry chooser or hands off to OrderUtils.
 */
package com.dorrivex.mgccar.statis.fragment

import android.app.Activity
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

class SaleOrderStatisticsFragment : BaseFragment<PredetermineCarInfoPresenter>(), IArchiveStatisticsView,
    OnLoadMoreListener, OnRefreshListener,
    ArchiveSttisticsAdapter.ClickCustom {
    /**
     * Next page to request; starts at 1 and is sent as the page argument of the API call.
     */
    var currentPage = 1
    var adapter: ArchiveSttisticsAdapter? = null
    var startTime = ""
    var endTime = ""
    /**
     * Passed to both the adapter and the API request, so both see the same query type.
     */
    var queryType = 0
    lateinit var tvCountOrder: TextView
    /**
     * Kept so the response callback can ask it to handle login-related error codes.
     */
    var archiveStatisticsPresenter: ArchiveStatisticsPresenter? = null

    override fun initData() {
        super.initData()
        if (arguments != null) {
            // Read only when arguments exist; otherwise the API receives 0 and empty date strings.
            queryType = requireArguments().getInt("query_type", 0)
            startTime = requireArguments().getString("key_start_date", "")
            endTime = requireArguments().getString("key_end_date", "")
        }
        archiveStatisticsPresenter = ArchiveStatisticsPresenter(this)
        archiveStatisticsPresenter!!.bindContext(context)
        addPresenter(archiveStatisticsPresenter!!)
        adapter = ArchiveSttisticsAdapter(null, queryType)
        ryl_load_list.layoutManager = LinearLayoutManager(context)
        ryl_load_list.adapter = adapter
        val headView = layoutInflater.inflate(R.layout.header_sale_order_statistics, ryl_load_list, false)
        // Assigned before the first request at the end of initData, so the response callback never
        // reads this lateinit field uninitialised.
        tvCountOrder = headView.findViewById<View>(R.id.tv_count_order) as TextView
        adapter!!.setClickCustom(this)
        adapter!!.addHeaderView(headView)
        // Clicks from the error view reach onSingleClick, which reloads only for the tv_refresh
        // id.
        errorview.setOnClickListener(this)
        sr_refresh.setOnLoadMoreListener(this)
        sr_refresh.setOnRefreshListener(this)
        sr_refresh.isEnableLoadMore = true
        sr_refresh.isEnableRefresh = true
        getArchiveStatisticsList(true)
    }

    fun getArchiveStatisticsList(isRefresh: Boolean) {
        // The offline branch returns before the page is reset or a request is queued, reporting
        // code 100001, which the error handler maps to the no-network view.
        if (!NetworkUtil.isNetworkConnected(MyApplication.application.applicationContext)) {
            val errorMsg = MyApplication.application.getString(R.string.str_please_check_your_network)
            getArchiveStatisticsError(isRefresh, 100001, errorMsg)
            return
        }
        // Only a refresh resets the page; load-more reuses the page advanced by the last success.
        if (isRefresh) {
            currentPage = 1
        }
        // The full loading view appears only when there are no rows yet; with rows present, the
        // refresh layout's own indicator is the only feedback.
        if (adapter != null && adapter!!.data != null && adapter!!.data.size == 0) {
            errorview.showLoadingView()
        } else if (adapter == null || adapter!!.data == null) {
            errorview.showLoadingView()
        }
        val call = ApiRequest.getHttpApi().statisticsOrderCallList(startTime, endTime, queryType, currentPage)
        call.enqueue(object : Callback<ArchiveStatisticsResponse> {
            override fun onFailure(call: Call<ArchiveStatisticsResponse>, t: Throwable) {
                getArchiveStatisticsError(isRefresh, 0, t.message ?: t.toString())
            }

            override fun onResponse(call: Call<ArchiveStatisticsResponse>, response: Response<ArchiveStatisticsResponse>) {
                // A null body is reported with the HTTP status code and message.
                val wrap = response.body()
                    ?: return getArchiveStatisticsError(isRefresh, response.code(), response.message())
                if (null != tvCountOrder) {
                    // The count is written before error_code is checked, so the header updates
                    // even when the server reports an error.
                    tvCountOrder.text = wrap.count.toString()
                }
                if (wrap.error_code == 0) {
                    getArchiveStatisticsSuccess(isRefresh, wrap)
                } else {
                    // When resetLogin returns true, no error view is shown and the case is left to
                    // the presenter.
                    val isLogin = archiveStatisticsPresenter!!.resetLogin(wrap.error_code)
                    if (!isLogin) {
                        getArchiveStatisticsError(isRefresh, wrap.error_code, wrap.error_msg)
                    }
                }
            }
        })
        // Registers the call with the base fragment.
        addCall(call)
    }

    override fun getBaseLayoutId(): Int {
        return R.layout.fragment_archive_statistics
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.tv_refresh -> getArchiveStatisticsList(true)
        }
    }

    override fun getArchiveStatisticsSuccess(isRefresh: Boolean, response: ArchiveStatisticsResponse) {
        // Any exception thrown while updating views is printed and swallowed.
        try {
            errorview.showContent()
            sr_refresh.finishRefresh()
            sr_refresh.finishLoadMore()
            if (response.data != null && response.data.size > 0) {
                // The page advances only when rows arrive: page 1 with 10 rows gives currentPage
                // 2; an empty page 2 leaves it at 2, so the next load-more asks for page 2 again.
                currentPage++
            }
            if (adapter != null) {
                if (isRefresh) {
                    // A refresh replaces the list; a load-more appends to it.
                    adapter!!.setList(response.data)
                } else {
                    adapter!!.addData(response.data)
                }
                val loadCustomers = adapter!!.data
                // The no-data view is shown only if the adapter holds zero rows after the merge.
                if (loadCustomers == null || loadCustomers.size == 0) {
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
            // Rows already shown stay visible, and the error is only toasted.
            if (adapter != null && adapter!!.data.size > 0) {
                ToastUtil.showToast(errorMsg)
                return
            }
            // 100001 is the code set by the offline branch of getArchiveStatisticsList.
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
    override fun clickCutomByIvPhone(v: View?, phone: String?) {
    }

    override fun clickItem(v: View?, item: LoadCustomerResponse.ListBean?) {
        if (item != null) {
            // 多条录入时进入选择页面
            if (item.count > 1) {
                var bundle = Bundle()
                var intent = Intent(context, CustomerMoreEntryActivity::class.java)
                // The chooser receives the item's identifying fields, plus key_from_type 1.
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
                // A single entry is handled by OrderUtils with 1 as its third argument.
                OrderUtils.customerListItemClick(activity as Activity?, item, 1)
            }
        }
    }
}
