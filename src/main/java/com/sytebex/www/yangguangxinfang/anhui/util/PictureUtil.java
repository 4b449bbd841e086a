/*
 * Shrinks an image file before upload. getSmallBitmap decodes the file at a power-of-two subsample
 * sized against 480x800. The two public methods then compress that bitmap to JPEG at quality 60:
 * one returns the bytes as Base64 text, the other writes them to a named file in the JVM temporary
 * directory. No state is shared between calls.
 */
package com.sytebex.www.yangguangxinfang.anhui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：按 480x800 缩小后存成 JPEG
 */
public class PictureUtil {
    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;
    private static final int QUALITY = 60;

    //压缩后的 JPEG，Base64 文本
    public static String bitmapToString(String filePath) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        getSmallBitmap(filePath).compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    //压缩后的 JPEG，写入临时目录下名为 newName 的文件
    public static File bitmapToFile(String filePath, String newName) throws FileNotFoundException {
        File file = new File(System.getProperty("java.io.tmpdir"), newName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            getSmallBitmap(filePath).compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            // The stream is closed even when compression throws; a close failure is only printed,
            // and the file is still returned.
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    private static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image dimensions into options, so no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        // Doubles the sample size while halving once more would still reach either limit. For
        // example, with a 2000x3000 image, 2000/2=1000≥480 gives 2 and 2000/4=500≥480 gives 4;
        // then 2000/8=250 and 3000/8=375 stop the loop, so the image decodes at 500x750.
        while (options.outWidth / (sampleSize * 2) >= MAX_WIDTH || options.outHeight / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
