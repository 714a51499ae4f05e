/*
 * Shows a car brand list grouped by initial letter, with a letter index beside it. Tapping a brand
 * loads its series into an end-side drawer, and tapping a series opens CarLibraryModelActivity; an
 * OK result from that screen is passed back to this screen's caller. Brands come from the
 * presenter. getBrandListSuccess keeps the full response, and formatDataList rebuilds the brand
 * and letter adapters while recording each letter's header position in posMap, which the letter
 * index uses to scroll. The search box filters the kept response and sends the result through the
 * same formatDataList.
 */
package com.dorrivex.mgccar.customer.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.dorrivex.financer.activity.iview.ICarLibraryView
import com.dorrivex.financer.activity.presenter.CarLibraryPresenter
import com.dorrivex.financer.model.CarLibraryBrandResponse
import com.dorrivex.financer.model.CarLibrarySeriesResponse
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.customer.adapter.CarBrandItemAdapter
import com.dorrivex.mgccar.customer.adapter.CarSeriesItemAdapter
import com.dorrivex.mgccar.customer.adapter.StartItemAdapter
import com.dorrivex.mgccar.model.CarBrandEntity
import com.dorrivex.mgccar.model.CarSeriesEntity
import com.dorrivex.mgccar.util.KtUtil
import kotlinx.android.synthetic.main.activity_car_library.*

class CarLibraryActivity : BaseCompatActivity<CarLibraryPresenter>(), ICarLibraryView {

    // Read from the intent extras. carUser goes to both presenter requests, and both values are
    // forwarded to the model screen.
    var carUser: Int = 0
    var fromType = FROM_TYPE_DEFAULT
    lateinit var mPresenter: CarLibraryPresenter
    lateinit var mBrandAdapter: CarBrandItemAdapter
    lateinit var mStartAdapter: StartItemAdapter
    lateinit var mSeriesAdapter: CarSeriesItemAdapter

    // Holds the unfiltered brand response, so each search filters the full list rather than what
    // is currently shown.
    var mBrandResponse: CarLibraryBrandResponse? = null
    private var brandLayoutManager: LinearLayoutManager? = null
    // Brand of the last tapped row, -1 until a brand is tapped; forwarded with the chosen series.
    var brandId: Long = -1
    var brandName: String? = ""
    var seriesId: Long = -1
    var seriesName = ""

    // Maps a letter key to the adapter position of its header row. Each rebuild overwrites entries
    // key by key and never removes any.
    private val posMap = HashMap<String?, Int>()

    companion object {
        val FROM_TYPE_DEFAULT = 0
        val FROM_TYPE_SELECT = 1
    }

    override fun initBaseView() {
        super.initBaseView()
        val bundle = intent.extras
        if (bundle != null) {
            carUser = bundle.getInt("key_car_use", 0)
            fromType = bundle.getInt("key_from_type", FROM_TYPE_DEFAULT)
        }

        setToolbar(getString(R.string.str_car_library))
        // Swipe gestures cannot open the drawer; getSeriesListSuccess opens it in code.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        mPresenter = CarLibraryPresenter(this)
        mPresenter.bindContext(this)

        addPresenter(mPresenter)

        mBrandAdapter = CarBrandItemAdapter(this, arrayListOf())
        brandLayoutManager = LinearLayoutManager(this).apply {
            brand_list.layoutManager = this
        }
        brand_list.adapter = mBrandAdapter
        // Pull-to-refresh reloads brands; both brand callbacks clear the refresh indicator.
        swipeLayout.setOnRefreshListener {
            getBrandList()
        }

        mStartAdapter = StartItemAdapter(arrayListOf()).apply {
            start_list.layoutManager = LinearLayoutManager(this@CarLibraryActivity)
        }
        start_list.adapter = mStartAdapter

        mSeriesAdapter = CarSeriesItemAdapter(this, arrayListOf())
            .apply {
                series_list.layoutManager = LinearLayoutManager(this@CarLibraryActivity)
            }
        series_list.adapter = mSeriesAdapter

        // Rows whose item is null are ignored. For a brand, the series list is reset to a single
        // type-1 header row with the brand name before the request, so series from the previous
        // brand are discarded.
        mBrandAdapter.setOnItemClickListener { adapter, view, position ->
            var brandItem = mBrandAdapter.getItem(position)
            if (brandItem != null
            ) {
                brandItem.item?.apply {
                    brandId = this.brand_id
                    brandName = this.brand_name
                    mSeriesAdapter.setList(arrayListOf())
                    mSeriesAdapter.addData(CarSeriesEntity(1, brandItem?.item?.brand_name))
                    getSeriesList(this.brand_id);

                }
            }
        }

        // A series tap forwards carUser, fromType, the series and the stored brand to the model
        // screen, then closes the drawer if it is open.
        mSeriesAdapter.setOnItemClickListener { adapter, view, position ->
            var brandItem = mSeriesAdapter.getItem(position)
            if (brandItem != null
            ) {
                brandItem.item?.apply {
                    val intent = Intent(this@CarLibraryActivity, CarLibraryModelActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("key_car_use", carUser)
                    bundle.putInt("key_from_type", fromType)
                    bundle.putLong("key_car_serial_id", this.series_id)
                    bundle.putString("key_car_serial_name", this.series_name)
                    bundle.putLong("key_car_brand_id", brandId)
                    bundle.putString("key_car_brand_name", brandName)
                    intent.putExtras(bundle)
                    // Request code 3001 is matched in onActivityResult.
                    startActivityForResult(intent, 3001)
                    if (drawer_layout.isDrawerOpen(Gravity.END)) {
                        drawer_layout.closeDrawer(Gravity.END)
                    }
                }
            }
        }

        // Scroll the brand list to the header of the tapped initial letter
        mStartAdapter.setOnItemClickListener { adapter, view, position ->
            val content = mStartAdapter.getItem(position)
            // The letter was put into posMap by formatDataList together with its header, so the
            // list scrolls to put that header at the top.
            val pos: Int = posMap[content]!!
            brandLayoutManager?.scrollToPositionWithOffset(pos, 0)
        }
        // Each edit clears both lists and rebuilds them from the brands that KtUtil.filterCarBrand
        // keeps. If no response is stored yet, the lists stay cleared and the error view is left
        // unchanged.
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val searchValue = s.toString()
                mBrandAdapter.setList(arrayListOf())
                mStartAdapter.setList(arrayListOf())
                mBrandResponse?.let {
                    formatDataList(KtUtil.filterCarBrand(searchValue, it.data))
                    if (mBrandAdapter != null && mBrandAdapter!!.data.isNotEmpty()) {
                        error_view.showContent()
                    } else {
                        error_view.showNoDataView()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        error_view.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        getBrandList()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_car_library
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.tv_refresh -> getBrandList()
            R.id.iv_toolbar_back -> onBackPressed()
        }
    }

    private fun getBrandList() {
        // The full-screen loading view appears only when the list is empty, so a refresh keeps the
        // current brands visible.
        if (mBrandAdapter.data.isNullOrEmpty()) {
            error_view.showLoadingView()
        }
        mPresenter.getBrandlist(carUser)
    }

    private fun getSeriesList(brandId: Long) {
        // The dialog is closed by both series callbacks.
        showLoadingDialog()
        mPresenter.getSerieslist(carUser, brandId)
    }

    // Back closes an open drawer first and leaves the screen only when the drawer is closed.
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(Gravity.END)) {
            drawer_layout.closeDrawer(Gravity.END)
        } else super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries data is forwarded and ends this screen; a cancel returns
        // here.
        if (requestCode == 3001 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun getBrandListSuccess(response: CarLibraryBrandResponse?) {
        error_view.showContent()
        swipeLayout.isRefreshing = false
        // Assigned before the text is cleared below, so the search watcher that fires on setText
        // filters the new response. formatDataList then rebuilds again from the full data.
        mBrandResponse = response
        mBrandAdapter.setList(arrayListOf())
        mStartAdapter.setList(arrayListOf())

        if (response != null) {
            if (response.data != null && response.data.isNotEmpty()) {
                edt_search.visibility = View.VISIBLE
                edt_search.setText("")
                formatDataList(response.data)
            } else {
                edt_search.visibility = View.GONE
            }
        }

        // A null response, null data or empty data ends in the no-data view.
        if (mBrandAdapter.data.isNullOrEmpty()) {
            error_view.showNoDataView()
        }
    }

    fun formatDataList(data: List<CarLibraryBrandResponse.DataBean>) {
        mBrandAdapter.setList(arrayListOf())
        mStartAdapter.setList(arrayListOf())

        // Group brands by initial letter: one header row followed by its brands
        val map = data.groupBy { it.start_with }
        // Example: A with 2 brands and B with 3 gives an A header at 0, A brands at 1 and 2, a B
        // header at 3 and B brands at 4 to 6. posMap then holds A to 0 and B to 3, because
        // adpterPos grows by each group's size plus 1.
        val sortedMap = map.entries.sortedBy { it.key }.associateBy({ it.key }, { it.value })
        var adpterPos = 0

        sortedMap.forEach { item ->
            posMap.put(item.key, adpterPos)
            mBrandAdapter.addData(CarBrandEntity(1, item.key))
            mStartAdapter.addData(item.key)
            // Type 2 marks brand rows and type 1 marks letter headers, in the same adapter.
            val mapResult = item.value.map { CarBrandEntity(2, it) }
            mBrandAdapter.addData(mapResult)
            adpterPos += item.value.size + 1
        }
    }

    override fun getBrandListError(errorCode: Int?, errorMsg: String?) {
        error_view.showContent()
        swipeLayout.isRefreshing = false

        if (mBrandAdapter.data.isNullOrEmpty()) {
            // With an empty list, code 100001 shows the no-network view and any other error shows
            // a toast; with data already shown, the list stays and only a toast appears.
            if (errorCode != null && errorCode == 100001){
                error_view.showNoNetworView()
            }else{
                ToastUtils.showShort(errorMsg)
            }
        } else {
            ToastUtils.showShort(errorMsg)
        }
    }

    override fun getSeriesListSuccess(response: CarLibrarySeriesResponse?) {
        closeLoadingDialog()
        response?.apply {
            // Series rows are appended after the header added at the brand tap. The drawer opens
            // only if it is closed; a null response closes the dialog and leaves the drawer alone.
            val mapResult = this.data.map { CarSeriesEntity(2, it) }
            mSeriesAdapter.addData(mapResult)
            if (!drawer_layout.isDrawerOpen(Gravity.END))
                drawer_layout.openDrawer(Gravity.END)
        }
    }

    override fun getSeriesListError(errorCode: Int?, errorMsg: String?) {
        closeLoadingDialog()
        // The series list keeps only its header row, and the drawer is not opened.
        ToastUtils.showShort(errorMsg)
    }

}
