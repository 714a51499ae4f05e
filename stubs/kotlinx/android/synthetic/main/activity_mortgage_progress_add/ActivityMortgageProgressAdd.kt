// Stand-in for the retired Kotlin Android Extensions plugin (kotlinx.android.synthetic): view accessors of layout activity_mortgage_progress_add.
package kotlinx.android.synthetic.main.activity_mortgage_progress_add

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrivex.mgccar.R

/**
 * Calls findViewById on every access; the plugin cached views per activity.
 */
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
val Activity.tv_add: TextView get() = findViewById(R.id.tv_add)
