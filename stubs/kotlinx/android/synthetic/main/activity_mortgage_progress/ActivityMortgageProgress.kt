// Stand-in for the retired Kotlin Android Extensions plugin (kotlinx.android.synthetic): view accessors of layout activity_mortgage_progress.
package kotlinx.android.synthetic.main.activity_mortgage_progress

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dorrivex.mgccar.R

/**
 * Calls findViewById on every access; the plugin cached views per activity.
 */
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
