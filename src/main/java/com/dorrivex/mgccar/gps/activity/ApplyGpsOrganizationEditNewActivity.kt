/*
 * Lets the user review a parcelable request in three tabs and hands it back to the caller.
 * initData reads the DataBean from the launching intent and builds one fragment for each of its
 * GPS, contract and pledge lists, passing the list and lazy_mode false. Only after that does it
 * attach the pager adapter, which reads the shared fragmentList and titleList by index. Tapping OK
 * turns each list into a 0 or 1 count and returns the bean with RESULT_OK. A warning banner stays
 * hidden once its close button has saved a preference flag.
 */
package com.dorrivex.mgccar.gps.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dorrivex.financer.fragment.ApplyCompactFragment
import com.dorrivex.financer.fragment.ApplyGpsFragment
import com.dorrivex.financer.fragment.ApplyPledgeFragment
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse.DataBean
import com.dorrivex.mgccar.personal.SPUtil
import com.dorrivex.mgccar.statis.presenter.PredetermineCarInfoPresenter
import com.dorrivex.mgccar.util.Util
import kotlinx.android.synthetic.main.activity_apply_gps_org_edit_new.*

class ApplyGpsOrganizationEditNewActivity :
    BaseCompatActivity<PredetermineCarInfoPresenter?>() {
    // Set in initData from the intent extras. If it stays null, no tabs are built and OK does
    // nothing.
    var dataBean: DataBean? = null
    var fragmentList: MutableList<Fragment> = ArrayList()
    // Tab titles are matched by index to fragmentList, so both lists must keep the same order and
    // length.
    var titleList: ArrayList<String> = arrayListOf("GPS", "合同纸", "抵押材料")
    override fun initBaseView() {
        super.initBaseView()
        setToolbar("领取信息")
        tl_tabs.setTabTextColors(
            ContextCompat.getColor(this, R.color.color_333333),
            ContextCompat.getColor(this, R.color.home_FFFF7C7B)
        )
        tl_tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.home_FFFF7C7B))
        // The banner stays hidden once iv_close has stored the value checked here. Any other or
        // missing value shows it.
        ll_warning.visibility =
            if (SPUtil.getString("apply_gps_top_warning", "") == "android"
            ) View.GONE else View.VISIBLE
        iv_close.setOnClickListener(this)
        tv_ok.setOnClickListener(this)
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> onBackPressed()
            R.id.iv_close -> {
                ll_warning.visibility = View.GONE
                // Saving the flag keeps the banner hidden on later launches, through the check in
                // initBaseView.
                SPUtil.putString("apply_gps_top_warning", "android")
            }

            R.id.tv_ok -> onConfirmListener()
        }
    }


    override fun initData() {
        super.initData()
        val bundle = intent.extras
        if (bundle != null) {
            // This key matches the one onConfirmListener uses for the result, so the caller sends
            // and receives the bean the same way.
            dataBean = bundle.getParcelable<DataBean>("key_parcelable_data")
            dataBean?.let {

                //gps
                val gpsBundle = Bundle()
                // The list is copied into a new ArrayList because putParcelableArrayList takes
                // that type.
                gpsBundle.putParcelableArrayList(
                    "key_gps_list", ArrayList(
                        it.label_data
                    )
                )
                gpsBundle.putBoolean("lazy_mode", false)
                val applyGpsFragment = Fragment.instantiate(
                    this,
                    ApplyGpsFragment::class.java.name, gpsBundle
                )
                fragmentList.add(applyGpsFragment)

                //合同
                val compactBundle = Bundle()
                compactBundle.putParcelableArrayList(
                    "key_compact_list", ArrayList(
                        it.compact_data
                    )
                )
                compactBundle.putBoolean("lazy_mode", false)
                val applyCompactFragment = Fragment.instantiate(
                    this,
                    ApplyCompactFragment::class.java.name, compactBundle
                )
                fragmentList.add(applyCompactFragment)

                //抵押
                val pledgeBundle = Bundle()
                pledgeBundle.putParcelableArrayList(
                    "key_pledge_list", ArrayList(
                        it.pledge_data
                    )
                )
                pledgeBundle.putBoolean("lazy_mode", false)
                val applyPledgeFragment = Fragment.instantiate(
                    this,
                    ApplyPledgeFragment::class.java.name, pledgeBundle
                )
                fragmentList.add(applyPledgeFragment)

                // The adapter is set only after all three fragments are added, because it reads
                // fragmentList for both position and count.
                vp_pager.adapter = ViewPageFragmentPageAdapter(supportFragmentManager)
                tl_tabs.setupWithViewPager(vp_pager)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_apply_gps_org_edit_new
    }

    fun onConfirmListener() {
        dataBean?.let {
            // Each count is a flag, not a total. For example, one item with wiredCount "0" and
            // wirelessCount "2" gives gpsCount 1, while all-zero items or an empty list give 0.
            it.gpsCount = if (it.label_data.any { gps ->
                    Util.stringToInterger(gps.wiredCount) > 0 || Util.stringToInterger(
                        gps.wirelessCount
                    ) > 0
                }) 1 else 0
            it.compactCount = if (it.compact_data.any { compact ->
                    Util.stringToInterger(compact.applyCount) > 0
                }) 1 else 0
            it.pledgeCount = if (it.pledge_data.any { pledge ->
                    Util.stringToInterger(pledge.applyCount) > 0
                }) 1 else 0
            val bundle = Bundle()
            bundle.putParcelable("key_parcelable_data", it)
            val intent = Intent()
            intent.putExtras(bundle)
            // The caller gets the bean with the recomputed counts under key_parcelable_data.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    inner class ViewPageFragmentPageAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {
        /**
         * Returns the prebuilt instance for this position instead of creating a new fragment.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titleList[position]
        }
    }
}
