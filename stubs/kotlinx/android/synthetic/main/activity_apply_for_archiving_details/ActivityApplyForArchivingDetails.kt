// Stand-in for the retired Kotlin Android Extensions plugin (kotlinx.android.synthetic): view accessors of layout activity_apply_for_archiving_details.
package kotlinx.android.synthetic.main.activity_apply_for_archiving_details

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.widget.ErrorView

/**
 * Each access calls findViewById again, whereas the plugin caches found views per activity.
 */
val Activity.errorview: ErrorView get() = findViewById(R.id.errorview)
val Activity.fl_photo_fragment: FrameLayout get() = findViewById(R.id.fl_photo_fragment)
val Activity.ll_compact: LinearLayout get() = findViewById(R.id.ll_compact)
val Activity.ll_credit: LinearLayout get() = findViewById(R.id.ll_credit)
val Activity.rv_compact: RecyclerView get() = findViewById(R.id.rv_compact)
val Activity.rv_credit: RecyclerView get() = findViewById(R.id.rv_credit)
val Activity.tv_confirm: TextView get() = findViewById(R.id.tv_confirm)
