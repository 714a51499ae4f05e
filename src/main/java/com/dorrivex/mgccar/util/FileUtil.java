/*
 * Builds the photo directory path under the external storage root by string concatenation; nothing
 * is created on disk.
 */
package com.dorrivex.mgccar.util;

import android.os.Environment;

import java.io.File;

public class FileUtil {

    //拍照图片的存放目录
    public static String getAbsolutePath() {
        return Environment.getExternalStorageDirectory() + File.separator + Constant.PHOTO_DIRECTORY;
    }
}
