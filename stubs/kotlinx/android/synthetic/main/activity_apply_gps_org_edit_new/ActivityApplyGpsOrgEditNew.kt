// Stand-in for the retired Kotlin Android Extensions plugin (kotlinx.android.synthetic): view accessors of layout activity_apply_gps_org_edit_new.
package kotlinx.android.synthetic.main.activity_apply_gps_org_edit_new

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dorrivex.mgccar.R
import com.google.android.material.tabs.TabLayout

/**
 * Each access calls findViewById again. The plugin's synthetic accessors cache the view found for
 * each activity.
 */
val Activity.iv_close: ImageView get() = findViewById(R.id.iv_close)
val Activity.ll_warning: LinearLayout get() = findViewById(R.id.ll_warning)
val Activity.tl_tabs: TabLayout get() = findViewById(R.id.tl_tabs)
val Activity.tv_ok: TextView get() = findViewById(R.id.tv_ok)
val Activity.vp_pager: ViewPager get() = findViewById(R.id.vp_pager)
