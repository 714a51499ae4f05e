// Stand-in for the retired Kotlin Android Extensions plugin (kotlinx.android.synthetic): view accessors of layout activity_supplementary_materials.
package kotlinx.android.synthetic.main.activity_supplementary_materials

import android.app.Activity
import android.widget.TextView
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.widget.LoadingView

/**
 * Calls findViewById on every access; the plugin cached views per activity.
 */
val Activity.lv_loading: LoadingView get() = findViewById(R.id.lv_loading)
val Activity.tv_ok: TextView get() = findViewById(R.id.tv_ok)
