/*
 * Shows the car models of one series, fetched through the presenter and filtered locally as the
 * user types. Brand, series and car-use values come from the intent and are saved and restored
 * with the instance state. When opened in select mode, tapping a model returns the brand, series
 * and model as the activity result and closes the screen. The presenter is created in initData,
 * and every request runs through getModelList.
 */
package com.dorrivex.mgccar.customer.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.dorrivex.financer.activity.adapter.CarModelItemAdapter
import com.dorrivex.financer.activity.adapter.IOnItemClickListener
import com.dorrivex.financer.activity.iview.ICarLibraryModelView
import com.dorrivex.financer.activity.presenter.CarLibraryModelPresenter
import com.dorrivex.financer.model.CarLibraryModelResponse
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.util.KtUtil

import kotlinx.android.synthetic.main.activity_car_library_model.*

class CarLibraryModelActivity: BaseCompatActivity<CarLibraryModelPresenter>(), ICarLibraryModelView,
    IOnItemClickListener {

    // Only CarLibraryActivity.FROM_TYPE_SELECT makes rows clickable. The default value leaves the
    // list read-only.
    var mFromType = CarLibraryActivity.FROM_TYPE_DEFAULT
    // mCarUse and mSeriesId are the only request arguments. The brand id and name and the series
    // name are just carried back in the result.
    var mCarUse: Int = 0
    var mBrandId: Long = 0
    var mSeriesId: Long = 0
    var mBrandName: String? = ""
    var mSeriesName: String? = ""
    lateinit var mModelPresenter: CarLibraryModelPresenter
    // Full unfiltered response. filterData always starts from this cache, so clearing the search
    // text brings back every row without a new request.
    var mDataList = mutableListOf<CarLibraryModelResponse.DataBean?>()
    lateinit var mItemAdapter: CarModelItemAdapter

    override fun initBaseView() {
        super.initBaseView()

        intent.extras?.let{
            mFromType = it.getInt("key_from_type", CarLibraryActivity.FROM_TYPE_DEFAULT)
            mCarUse = it.getInt("key_car_use", 0)
            mBrandId = it.getLong("key_car_brand_id", 0)
            mBrandName = it.getString("key_car_brand_name", "")
            mSeriesId = it.getLong("key_car_serial_id", 0)
            mSeriesName = it.getString("key_car_serial_name", "")
        }

        recycler.layoutManager = LinearLayoutManager(this)
        mItemAdapter = CarModelItemAdapter(mutableListOf())
        recycler.adapter = mItemAdapter
        // Items are only selectable when the screen was opened for picking a model
        if (mFromType == CarLibraryActivity.FROM_TYPE_SELECT) {
            mItemAdapter.itemClickListener = this
        }

        // The cancel button closes the screen through onSingleClick rather than clearing the
        // search.
        tv_search_cancel.setOnClickListener(this)

        error_view.setOnClickListener(this)
        // Filtering runs after every edit, against the cached list only.
        et_search_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                filterData(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }
    override fun initData() {
        super.initData()

        // getModelList dereferences the lateinit mModelPresenter, so it must not be called before
        // this assignment.
        mModelPresenter = CarLibraryModelPresenter(this).apply { bindContext(this@CarLibraryModelActivity) }
        addPresenter(mModelPresenter)

        getModelList()
    }

    override fun getLayoutResId(): Int =
        R.layout.activity_car_library_model

    override fun onSingleClick(v: View?) {
        v?.let {
            when (it.id) {
                // Retries the request and shows the loading view again.
                R.id.tv_refresh -> getModelList()
                R.id.tv_search_cancel -> onBackPressed()
            }
        }
    }


    // A null or empty query restores the whole cache. Any other query goes through
    // KtUtil.filterCarModel with a fresh empty set. If a query matches none of the cached models,
    // the adapter becomes empty and the no-data view replaces the list.
    private fun filterData(filterStr: String?) {
        if (filterStr.isNullOrEmpty()) {
            mItemAdapter.setList(mDataList.filterNotNull().toMutableList())
        } else {
            val filterList = KtUtil.filterCarModel(
                    filterStr, mutableSetOf(), mDataList.filterNotNull())
            mItemAdapter.setList(filterList.filterNotNull().toMutableList())
        }
        if (mItemAdapter.data.isNullOrEmpty()){
            error_view.showNoDataView()
        }else{
            error_view.showContent()
        }
    }
    private fun getModelList(){
        // The loading view stays until getModelListSuccess or getModelListError replaces it.
        error_view.showLoadingView()
        mModelPresenter.getModellist(mCarUse, mSeriesId)
    }

    // Only reachable in select mode. The result repeats the brand and series this screen received
    // plus the chosen model, so the caller gets the whole selection in one result.
    override fun onItemClick(dataBean: CarLibraryModelResponse.DataBean) {
        hideInputMethodManager()
        dataBean?.let {
            val data = Intent().apply {
                putExtras(
                        Bundle().apply {
                            putLong("key_car_brand_id", mBrandId)
                            putString("key_car_brand_name", mBrandName)
                            putLong("key_car_serial_id", mSeriesId)
                            putString("key_car_serial_name", mSeriesName)
                            putLong("key_car_model_id", it.model_id)
                            putString("key_car_model_name", it.model_name)
                        }
                )
            }
            setResult(RESULT_OK, data)
            finish()
        }
    }

    // Uses the same keys that initBaseView reads from the intent. The model list and the search
    // text are not saved.
    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putInt("key_from_type", mFromType)
            putInt("key_car_use", mCarUse)
            putLong("key_car_brand_id", mBrandId)
            putString("key_car_brand_name", mBrandName)
            putLong("key_car_serial_id", mSeriesId)
            putString("key_car_serial_name", mSeriesName)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.run {
            mFromType = getInt("key_from_type", CarLibraryActivity.FROM_TYPE_DEFAULT)
            mCarUse = getInt("key_car_use", 0)
            mBrandId = getLong("key_car_brand_id", 0)
            mBrandName = getString("key_car_brand_name", "")
            mSeriesId = getLong("key_car_serial_id", 0)
            mSeriesName = getString("key_car_serial_name", "")
        }
    }


    // A null response leaves the previous rows and cache untouched. A response with an empty list
    // ends on the no-data view.
    override fun getModelListSuccess(response: CarLibraryModelResponse?) {

        error_view.showContent()
        if (response != null) {
            mDataList.clear()
            mDataList.addAll(response.data)
            mItemAdapter.setList(response.data)
        }
        if (mItemAdapter.data.isNullOrEmpty()){
            error_view.showNoDataView()
        }
    }


    override fun getModelListError(errorCode: Int?, errorMsg: String?) {
        error_view.showContent()
        // Code 100001 switches to the no-network view. Any other code keeps the current content
        // and only shows the message as a toast.
        if (errorCode == 100001){
            error_view.showNoNetworView()
        }else{
            ToastUtils.showShort(errorMsg)
        }

    }
}
