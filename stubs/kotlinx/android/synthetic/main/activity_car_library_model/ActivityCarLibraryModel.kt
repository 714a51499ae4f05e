// Stand-in for the retired Kotlin Android Extensions plugin (kotlinx.android.synthetic): view accessors of layout activity_car_library_model.
package kotlinx.android.synthetic.main.activity_car_library_model

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.widget.ErrorView

/**
 * Calls findViewById on every access; the plugin cached views per activity.
 */
val Activity.error_view: ErrorView get() = findViewById(R.id.error_view)
val Activity.et_search_content: EditText get() = findViewById(R.id.et_search_content)
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
val Activity.tv_search_cancel: TextView get() = findViewById(R.id.tv_search_cancel)
