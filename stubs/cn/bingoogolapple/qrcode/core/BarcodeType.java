// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), not served by any registry: the code types to recognise.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL
}
