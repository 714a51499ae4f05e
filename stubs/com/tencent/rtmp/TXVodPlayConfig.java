// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), not rebuilt here: player settings (no cache is kept).
package com.tencent.rtmp;

public class TXVodPlayConfig {
    public void setCacheFolderPath(String path) {
    }

    public void setMaxCacheItems(int count) {
    }
}
