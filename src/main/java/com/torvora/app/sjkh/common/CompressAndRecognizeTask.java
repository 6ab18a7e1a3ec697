/*
 * Re-encodes an image file as a JPEG aimed at 153,600 bytes or less, off the main thread.
 * doInBackground decodes the source, lowers the JPEG quality until the size fits, writes the
 * output path and deletes the source. onPostExecute then dismisses a progress dialog and hands the
 * output path, or null on any failure, to the callback.
 */
package com.torvora.app.sjkh.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.torvora.app.sjkh.util.CacheUtil;
import com.torvora.app.sjkh.util.LogUtil;
import com.torvora.app.sjkh.util.ViewUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressAndRecognizeTask extends AsyncTask<String, Void, String> {
    /**
     * Size target of 150 × 1024 = 153,600 bytes, compared against encoded JPEG lengths.
     */
    private static final float STANDARD_SIZE_100K = 150 * 1024;

    private RecognizeCallback callback;
    /**
     * Built from the activity and used here only to dismiss the progress dialog when the task
     * ends; nothing in this class shows it.
     */
    private ViewUtil viewUtil;

    public CompressAndRecognizeTask(Activity activity, RecognizeCallback callback){
        this.callback = callback;
        viewUtil = new ViewUtil(activity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Expects params[0] as the source path and params[1] as the output path. The source is deleted
     * only after the output is written. If decoding, encoding or writing throws, the source stays
     * and null is returned.
     */
    @Override
    protected String doInBackground(String... params) {
        String filePath = null;
        try {
            filePath = params[0];
            LogUtil.d(">>>>>>>>>>doInBackground>>>>.path=" + filePath);
            File outImgFile = new File(params[1]);
            imageInProportion(filePath, outImgFile);
            //delete inPath file;
            CacheUtil.deleteFile(new File(filePath));
            return outImgFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        viewUtil.dismissProgressDialog();
        callback.onSuccess(result);
    }

    private static void imageInProportion(String sourcePath, File outFile) {
        Bitmap selectedBitmap = BitmapFactory.decodeFile(sourcePath);
        compressImage(selectedBitmap, outFile);
    }

    /**
     * Encodes at quality 100 first, and a result under the target is written as is. Otherwise
     * quality steps down by 3 from 100 (100, 97, …, 1), re-encoding each time until the size no
     * longer exceeds the target. If quality 1 is still too large, that last encoding is written
     * anyway.
     */
    public static File compressImage(Bitmap image, File outputFile) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        int size_now = baos.toByteArray().length;
        Log.i("ImageUtil size --> ", "" + size_now);

        if (size_now < STANDARD_SIZE_100K) {   //小于150k，则输出
            byte2File(baos.toByteArray(), outputFile);
        } else {
            while (size_now > STANDARD_SIZE_100K && options >= 0) {
                baos.reset();
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 3;
                size_now = baos.toByteArray().length;
                Log.i("ImageUtil size --> ", "" + size_now);
            }

            byte2File(baos.toByteArray(), outputFile);
        }


        return outputFile;
    }

    private static void byte2File(byte[] buf, File file) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(buf);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }


    public interface RecognizeCallback{
        void onSuccess(String data);
    }
}
