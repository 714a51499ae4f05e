/*
 * Shows archive statistics as five swipeable tabs, each an ArchiveStatisticsFragment told which
 * list to query through a query_type argument. initData builds the fragments, then the adapter,
 * then binds the TabLayout to the ViewPager, so pages and titles exist before tabs are created
 * from them.
 */
package com.dorrivex.mgccar.statis.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.statis.fragment.ArchiveStatisticsFragment
import com.dorrivex.mgccar.statis.presenter.PredetermineCarInfoPresenter
import kotlinx.android.synthetic.main.activity_archive_statistics.*

class ArchiveStatisticsActivity : BaseCompatActivity<PredetermineCarInfoPresenter>() {

    lateinit var pageViewAdapter: MyViewPagerAdapter
    // Tab titles by position; entry i titles the fragment built with query_type i, so order and
    // count must match the loop in initData.
    var lableTitle: Array<String> =
        arrayOf(
            "未归档",
            "合同预警",
            "产证预警",
            "合同超期",
            "产证超期"
        )
    var fragmentList: MutableList<Fragment> = mutableListOf()


    lateinit var mContext: Context

    override fun getLayoutResId(): Int {
        return R.layout.activity_archive_statistics
    }

    override fun initData() {
        super.initData()
        setToolbar("归档统计")
        mContext = this
        // Clearing first keeps a repeated initData from stacking a second set of five fragments.
        fragmentList.clear()
        // query_type runs from 0 to 4, so position 0 shows the first title and holds query_type 0.
        for (i in 0..4) {
            val bundle = Bundle()
            bundle.putInt("query_type", i)
            val fragment =
                Fragment.instantiate(this, ArchiveStatisticsFragment::class.java.name, bundle)
            fragmentList.add(fragment)
        }
        pageViewAdapter = MyViewPagerAdapter(supportFragmentManager)
        viewpager.adapter = pageViewAdapter
        // Tabs are generated from the adapter's getPageTitle, so this must follow setting the
        // adapter.
        tablayout.setupWithViewPager(viewpager)
        // The first color is for unselected tab text, the second for the selected tab.
        tablayout.setTabTextColors(
            ContextCompat.getColor(this, R.color.color_666666),
            ContextCompat.getColor(this, R.color.home_FFFF7C7B)
        )
        tablayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                this,
                R.color.home_FFFF7C7B
            )
        )
    }

    override fun onSingleClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.iv_toolbar_back -> onBackPressed()
            }
        }
    }

    inner class MyViewPagerAdapter(fragmentManger: FragmentManager) :
        FragmentPagerAdapter(fragmentManger) {

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        /**
         * Indexes lableTitle directly, so getCount must never exceed its five entries.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return lableTitle[position]
        }
    }


}
