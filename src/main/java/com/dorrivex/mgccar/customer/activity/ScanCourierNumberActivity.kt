/*
 * Scans a barcode or QR code with ZXingView and returns the decoded text to the caller under
 * "result" with RESULT_OK. The camera starts in onStart, stops in onStop, and the view is released
 * in onDestroy. Scan, error and brightness callbacks come back through the delegate interface this
 * activity implements.
 */
package com.dorrivex.mgccar.customer.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BaseCompatActivity
import com.dorrivex.mgccar.customer.presenter.ApplyContractPresenter
import com.dorrivex.mgccar.util.ToastUtil
import kotlinx.android.synthetic.main.activity_scan_courier_number.*

class ScanCourierNumberActivity : BaseCompatActivity<ApplyContractPresenter>(), QRCodeView.Delegate {

    override fun initBaseView() {
        super.initBaseView()
        setToolbar("扫描")
        // Registers this activity to receive the view's scan, camera-error and brightness
        // callbacks.
        zxingview.setDelegate(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_scan_courier_number
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> {
                onBackPressed()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        zxingview.startCamera() // 打开后置摄像头开始预览，但是并未开始识别
        zxingview.startSpotAndShowRect() // 显示扫描框，并开始识别
        zxingview.changeToScanBarcodeStyle()        // 切换成扫描条码样式
        zxingview.setType(BarcodeType.ALL, null) // 若只识别一维条码而不识别二维条码，为提高效率，最后一个参数传null
        zxingview.startSpotAndShowRect() // 显示扫描框，并开始识别
    }

    override fun onStop() {
        zxingview.stopCamera() // 关闭摄像头预览，并且隐藏扫描框
        super.onStop()
    }

    override fun onDestroy() {
        zxingview.onDestroy() // 销毁二维码扫描控件
        super.onDestroy()
    }

    // The first decoded result ends the activity. result may be null, and it is passed on as it
    // is.
    override fun onScanQRCodeSuccess(result: String?) {
        val intent = Intent()
        intent.putExtra("result", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // When the scene is dark, the hint is appended to the tip text once. When it is bright again,
    // the text is cut back to everything before the hint. For example, tip "A" becomes "A" plus
    // the hint and then returns to "A". Recognition is restarted with startSpot in both cases.
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态，接入方也可以根据 isDark 的值来实现其他交互效果
        var tipText = zxingview.scanBoxView.tipText
        val ambientBrightnessTip = "环境过暗，请打开闪光灯"
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingview.scanBoxView.tipText = tipText + ambientBrightnessTip
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip))
                zxingview.scanBoxView.tipText = tipText
            }
        }
        zxingview.startSpot()
    }

    // Only a toast is shown, and the activity stays open with no result set.
    override fun onScanQRCodeOpenCameraError() {
        ToastUtil.showToast("打开相机出错！")
    }
}
