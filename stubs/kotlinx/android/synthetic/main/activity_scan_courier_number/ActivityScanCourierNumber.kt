// Stand-in for the retired Kotlin Android Extensions plugin (kotlinx.android.synthetic): view accessors of layout activity_scan_courier_number.
package kotlinx.android.synthetic.main.activity_scan_courier_number

import android.app.Activity
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.dorrivex.mgccar.R

/**
 * Calls findViewById on every access; the plugin cached views per activity.
 */
val Activity.zxingview: ZXingView get() = findViewById(R.id.zxingview)
