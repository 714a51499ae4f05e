// Stand-in for the retired Kotlin Android Extensions plugin (kotlinx.android.synthetic): view accessors of layout activity_sale_order_statistics.
package kotlinx.android.synthetic.main.activity_sale_order_statistics

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.dorrivex.mgccar.R
import com.google.android.material.tabs.TabLayout

/**
 * Calls findViewById on every access; the plugin cached views per activity.
 */
val Activity.tablayout: TabLayout get() = findViewById(R.id.tablayout)
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
