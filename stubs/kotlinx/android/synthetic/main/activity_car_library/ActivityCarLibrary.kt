// Stand-in for the retired Kotlin Android Extensions plugin (kotlinx.android.synthetic): view accessors of layout activity_car_library.
package kotlinx.android.synthetic.main.activity_car_library

import android.app.Activity
import android.widget.EditText
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.widget.ErrorView

/**
 * These getters do not cache anything and run findViewById on every read. The real Kotlin Android
 * Extensions accessors cache the found views per activity.
 */
val Activity.brand_list: RecyclerView get() = findViewById(R.id.brand_list)
val Activity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)
val Activity.edt_search: EditText get() = findViewById(R.id.edt_search)
val Activity.error_view: ErrorView get() = findViewById(R.id.error_view)
val Activity.series_list: RecyclerView get() = findViewById(R.id.series_list)
val Activity.start_list: RecyclerView get() = findViewById(R.id.start_list)
val Activity.swipeLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeLayout)
