// Stand-in for the retired Kotlin Android Extensions plugin (kotlinx.android.synthetic): view accessors of layout activity_apply_for_archiving.
package kotlinx.android.synthetic.main.activity_apply_for_archiving

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dorrivex.mgccar.R

val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
