// Stand-in for the retired Kotlin Android Extensions plugin (kotlinx.android.synthetic): view accessors of layout fragment_archive_statistics.
package kotlinx.android.synthetic.main.fragment_archive_statistics

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.widget.ErrorView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Fragment.errorview: ErrorView get() = view!!.findViewById(R.id.errorview)
val Fragment.ryl_load_list: RecyclerView get() = view!!.findViewById(R.id.ryl_load_list)
val Fragment.sr_refresh: SmartRefreshLayout get() = view!!.findViewById(R.id.sr_refresh)
