/*
 * Shows sales order statistics for a date range as six tabs of SaleOrderStatisticsFragment. The
 * range arrives in the launching intent's extras. initData copies both dates into every fragment's
 * arguments along with a query_type, or closes the screen instead when either date is missing or
 * empty. Pages and tab titles come from the same inner adapter pattern as the archive screen.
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
import com.dorrivex.mgccar.statis.fragment.SaleOrderStatisticsFragment
import com.dorrivex.mgccar.statis.presenter.PredetermineCarInfoPresenter
import kotlinx.android.synthetic.main.activity_sale_order_statistics.*

class SaleOrderStaticsActivity : BaseCompatActivity<PredetermineCarInfoPresenter>() {

    lateinit var pageViewAdapter: MyViewPagerAdapter
    // The title at position p belongs to the fragment with query_type p + 1, since the loop starts
    // at 1.
    var lableTitle: Array<String> =
        arrayOf(
            "进件",
            "通过",
            "未通过",
            "请款",
            "放款",
            "归档"
        )
    var fragmentList: MutableList<Fragment> = mutableListOf()


    lateinit var mContext: Context
    // Stays empty unless the intent supplies the key; the default given to getString is also
    // empty.
    var startDate: String? = ""
    var endtDate: String? = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_sale_order_statistics
    }

    override fun initData() {
        super.initData()
        setToolbar("销售统计")
        mContext = this
        // extras is null when the intent carries none, which leaves both dates empty.
        var bundle = intent.extras
        if (bundle != null) {
            startDate = bundle.getString("key_start_date", "")
            endtDate = bundle.getString("key_end_date", "")
        }
        if (!startDate.isNullOrEmpty() && !endtDate.isNullOrEmpty()) {
            fragmentList.clear()
            // Example: i = 1 lands at position 0 under the first title, and i = 6 lands at
            // position 5 under the last.
            for (i in 1..6) {
                val bundle = Bundle()
                bundle.putInt("query_type", i)
                bundle.putString("key_start_date", startDate)
                bundle.putString("key_end_date", endtDate)
                val fragment =
                    Fragment.instantiate(
                        this,
                        SaleOrderStatisticsFragment::class.java.name,
                        bundle
                    )
                fragmentList.add(fragment)
            }

            pageViewAdapter = MyViewPagerAdapter(supportFragmentManager)
            viewpager.adapter = pageViewAdapter
            tablayout.setupWithViewPager(viewpager)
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
        } else {
            // On this path pageViewAdapter is never assigned, so reading it afterward would throw.
            finish()
        }

    }

    // Only the toolbar back icon is handled; other clicks are ignored.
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

        override fun getPageTitle(position: Int): CharSequence? {
            return lableTitle[position]
        }
    }


}
