// Stand-in for the retired Kotlin Android Extensions plugin (kotlinx.android.synthetic): view accessors of layout activity_archiving_add_client_search.
package kotlinx.android.synthetic.main.activity_archiving_add_client_search

import android.app.Activity
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.widget.ErrorView

/**
 * Every access here looks the view up anew with findViewById. The plugin's synthetic properties
 * keep a per-activity cache of views already found.
 */
val Activity.errorview: ErrorView get() = findViewById(R.id.errorview)
val Activity.et_search_content: EditText get() = findViewById(R.id.et_search_content)
val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
val Activity.rl_search: RelativeLayout get() = findViewById(R.id.rl_search)
val Activity.tv_search_cancel: TextView get() = findViewById(R.id.tv_search_cancel)
