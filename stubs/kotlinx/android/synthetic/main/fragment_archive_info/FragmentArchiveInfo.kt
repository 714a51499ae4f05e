// Stand-in for the retired Kotlin Android Extensions plugin (kotlinx.android.synthetic): view accessors of layout fragment_archive_info.
package kotlinx.android.synthetic.main.fragment_archive_info

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.widget.ErrorView

/**
 * This throws while the fragment has no view, whereas the plugin's cached lookup gives null there.
 */
val Fragment.errorview: ErrorView get() = view!!.findViewById(R.id.errorview)
val Fragment.fl_photo_fragment: FrameLayout get() = view!!.findViewById(R.id.fl_photo_fragment)
val Fragment.ll_compact: LinearLayout get() = view!!.findViewById(R.id.ll_compact)
val Fragment.ll_credit: LinearLayout get() = view!!.findViewById(R.id.ll_credit)
val Fragment.ll_photo: LinearLayout get() = view!!.findViewById(R.id.ll_photo)
val Fragment.rv_compact: RecyclerView get() = view!!.findViewById(R.id.rv_compact)
val Fragment.rv_credit: RecyclerView get() = view!!.findViewById(R.id.rv_credit)
