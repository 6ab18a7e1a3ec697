/*
 * Recognizes a card in a still image through the native engine and hands the result to
 * RecCardManager. The instance path starts at photoRec(Intent), which shows a progress dialog and,
 * on a worker thread, decodes the picked image with downsampling and runs _photoRec. _photoRec
 * maps the configured card type to an engine constant, sets the extract mode, detects the card
 * quad, runs the recognizer and parses its GBK text into a CardInfo. The worker leaves srcBitmap,
 * mCardInfo and bSucceed set, then sends a message to MyHandler, which reads them to dismiss the
 * dialog and report success or failure. The static photoRec does the same recognition
 * synchronously and returns the CardInfo or null.
 */
package dalravex.cardrec;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import dalravex.exocrengine.CardInfo;
import dalravex.exocrengine.DALRAVEXEngine;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

/**
 * 四点图片识别类
 */

class QuadPhoto {
    /**
     * Created by photoRec(Intent) and dismissed by MyHandler; it stays null until photoRec(Intent)
     * runs, so getDialog returns null before then.
     */
    private ProgressDialog pd;
    /**
     * Kept after recognition so the failure path can pass the decoded image to
     * RecCardManager.setFailedBitmap.
     */
    private Bitmap srcBitmap = null;
    private CardInfo mCardInfo;
    /**
     * Written on the worker thread by _photoRec and read by MyHandler only after the worker has
     * sent its message.
     */
    private boolean bSucceed;
    private CaptureActivity mActivity;

    /**
     * Set only by the activity constructor, as is mActivity; photoRec(Intent) depends on both
     * being set.
     */
    private MyHandler mHandler;

    /**
     * Leaves every field null, which fits only the static photoRec, since that method uses no
     * instance state.
     */
    public QuadPhoto() {
        super();
    }

    public QuadPhoto(CaptureActivity activity) {
        super();
        mActivity = activity;
        // A Handler built with no Looper argument binds to the calling thread's looper, so this
        // constructor must run on a looper thread, and dispatchMessage then runs on that thread.
        mHandler = new MyHandler(this);
    }

    /**
     * Returns at once: decoding and recognition run on a new thread, and the result reaches
     * callers only through MyHandler, not through a return value.
     */
    public void photoRec(final Intent data) {
        // The last argument makes the dialog cancelable, and the false before it makes it
        // non-indeterminate.
        pd = ProgressDialog.show(mActivity, null, "正在识别，请稍候", false, true);
        new Thread() {
            public void run() {
                Uri uri = data.getData();
                ContentResolver cr = mActivity.getContentResolver();
                try {
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    // A bounds-only decode fills outWidth and outHeight without allocating pixels;
                    // that consumes the stream, so the full decode below opens a second one.
                    opt.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(cr.openInputStream(uri), null, opt);

                    int outHeight = opt.outHeight;
                    int outWidth = opt.outWidth;
                    int minLen = Math.min(outHeight, outWidth);
                    int sampleSize = 1;
                    // Only images whose shorter side exceeds 2000 are subsampled, by the truncated
                    // ratio of that side to 1000: a 4000x3000 image gives 3000/1000 = 3, a
                    // 2500-pixel side gives 2.5 truncated to 2, and a 2000-pixel side stays at 1.
                    if (minLen > 2000) {
                        float temp = minLen / 1000f;
                        sampleSize = (int) temp;
                    }

                    opt.inJustDecodeBounds = false;
                    opt.inSampleSize = sampleSize;
                    opt.inPreferredConfig = Bitmap.Config.ARGB_8888;

                    srcBitmap = BitmapFactory.decodeStream(
                            cr.openInputStream(uri), null, opt);
                    // A null decode skips recognition entirely, but the handler message below is
                    // still sent.
                    if (srcBitmap != null)
                        _photoRec(srcBitmap);
                } catch (Exception e) {
                    Log.e("ydbs", "photoRec" + e.getMessage());
                }
                // Sits outside the try block, so it runs after success, after a null decode and
                // after a caught exception, and the dialog is dismissed in each of those cases.
                mHandler.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * Writes the bitmap as a JPEG at quality 100. mkdir creates only the last directory level, and
     * the File is returned even when the write threw.
     */
    private File saveFile(Bitmap bm, String dirPath, String fileName) {
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(dirPath, fileName);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return myCaptureFile;
    }

    /**
     * Runs on the worker thread and reports only through mCardInfo and bSucceed, which MyHandler
     * reads afterwards.
     */
    private void _photoRec(Bitmap srcBitmap) {
        // The engine writes the recognized text into this buffer as zero-terminated bytes, and
        // 8000 is also passed to it as the buffer size.
        byte[] result = new byte[8000];
        // Any card type without a case falls through the default branch and keeps this ID-card
        // value.
        int NativeCardType = DALRAVEXEngine.EXCARD_TYPE_IDCARD;
        RecCardManager.cardType mCardType = RecCardManager.getInstance().getmCardType();
        switch (mCardType) {
            case DALRAVEXCardTypeIDCARD:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_IDCARD;
                break;
            case DALRAVEXCardTypeDRCARD:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_DRCARD;
                break;
            case DALRAVEXCardTypeVECARD:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_VECARD;
                break;
            case DALRAVEXCardTypeIDCARD_TMP:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_IDCARD_TMP;
                break;
            case DALRAVEXCardTypeHKIDCARD:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_HKIDCARD;
                break;
            case DALRAVEXCardTypeGAJMLWNDTXZ00:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_GAJMLWNDTXZ00;
                break;
            case DALRAVEXCardTypeGAJMLWNDTXZ13:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_GAJMLWNDTXZ13;
                break;
            case DALRAVEXCardTypeTWJMLWNDTXZ15:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_TWJMLWNDTXZ15;
                break;
            case DALRAVEXCardTypePASSPORT:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_PASSPORT;
                break;
            case DALRAVEXCardTypeVECARD_2RDPAGE:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_VECARD_2RDPAGE;
                break;
            case DALRAVEXCardTypeQYYYZZ3IN1:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_QYYYZZ3IN1;
                break;
            case DALRAVEXCardTypeBEIJINGTONG:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_BEIJINGTONG;
                break;
            case DALRAVEXCardTypeIDCARDFOREGIN:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_IDCARD_FOREIGN;
                break;
            case DALRAVEXCardTypeGANGAOTAI:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_IDCARD_GANYAOTAI;
                break;
            case DALRAVEXCardTypeIDCARDAOMEN:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_IDCARD_AOMEN;
                break;
            default:
                break;
        }
        //设置裁剪识别头像的模式
        if (RecCardManager.getInstance().isRecPhotoHard()) {
            DALRAVEXEngine.nativeSetExtractImageMode2(12, RecCardManager.getInstance().getMargin());
        } else {
            DALRAVEXEngine.nativeSetExtractImageMode2(15, RecCardManager.getInstance().getMargin());
        }
        //图片检测结果
        double[] detectQuadResult = new double[8];
        //执行引擎的单次检测四边形的接口
        DALRAVEXEngine.nativeDetectCardQuadStill(srcBitmap, detectQuadResult, 1);
        //保存头像的坐标
        int[] faceRect = new int[16];
        long nStartTime = System.currentTimeMillis();
        Bitmap retImg = null;
        // ID, driving and vehicle cards use their own V3 still-image recognizers; every other type
        // goes to nativeRecoCardQuadStill with the detected quad and the mapped type constant.
        if (NativeCardType == DALRAVEXEngine.EXCARD_TYPE_IDCARD) {
            retImg = DALRAVEXEngine.nativeRecoIDCardV3StillImage(srcBitmap, 0, 1, result, 8000, faceRect);
        } else if (NativeCardType == DALRAVEXEngine.EXCARD_TYPE_DRCARD) {
            retImg = DALRAVEXEngine.nativeRecoDRCardV3StillImage(srcBitmap, 0, 1, result, 8000, faceRect);
        } else if (NativeCardType == DALRAVEXEngine.EXCARD_TYPE_VECARD) {
            retImg = DALRAVEXEngine.nativeRecoVECardV3StillImage(srcBitmap, 0, 1, result, 8000, faceRect);
        } else {
            //其他证件的识别
            retImg = DALRAVEXEngine.nativeRecoCardQuadStill(srcBitmap, detectQuadResult, result, result.length, 1, NativeCardType, faceRect);
        }
        long nEndTime = System.currentTimeMillis();
        // A non-null returned image is the only success test here; the text length is not checked.
        if (retImg != null) {
            int xmlLen = 0;
            // Scans for the terminating zero: text of 120 bytes followed by 0 gives xmlLen 120,
            // and a buffer with no zero gives the full 8000.
            for (; xmlLen < result.length; ++xmlLen) {
                if (result[xmlLen] == 0)
                    break;
            }
            String resultStr = null;
            try {
                // If the charset is unavailable, the exception is caught and resultStr stays null,
                // and that null is then passed to parseRecoResult.
                resultStr = new String(result, 0, xmlLen, "gbk"); // 必须用gbk编码
                Log.i("ydbs_photoRec", "recognized, text length: " + xmlLen);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            CardInfo info = new CardInfo();
            // The setting picks whether CardInfo receives the downsampled source or the engine's
            // returned image as its first image; the second image is always the returned one.
            if (RecCardManager.getInstance().isPhotoRecUseOriginalImg()) {
                info.parseRecoResult(resultStr, srcBitmap, retImg);
            } else {
                info.parseRecoResult(resultStr, retImg, retImg);
            }
            // Stored for MyHandler, which clears it after handing it to RecCardManager.
            mCardInfo = info;
            bSucceed = true;
        } else {
            // mCardInfo is left as it was, and the handler ignores it on this path.
            bSucceed = false;
        }
    }

    /**
     * A synchronous variant that blocks the calling thread during recognition. It shows no dialog
     * and posts no message, takes the card type as a parameter instead of reading it from
     * RecCardManager, and still reads the mode, margin and original-image settings from there.
     */
    public static CardInfo photoRec(Bitmap srcBitmap, RecCardManager.cardType mCardType) {
        byte[] result = new byte[8000];
        int NativeCardType = DALRAVEXEngine.EXCARD_TYPE_IDCARD;
        switch (mCardType) {
            case DALRAVEXCardTypeIDCARD:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_IDCARD;
                break;
            case DALRAVEXCardTypeDRCARD:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_DRCARD;
                break;
            case DALRAVEXCardTypeVECARD:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_VECARD;
                break;
            case DALRAVEXCardTypeIDCARD_TMP:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_IDCARD_TMP;
                break;
            case DALRAVEXCardTypeHKIDCARD:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_HKIDCARD;
                break;
            case DALRAVEXCardTypeGAJMLWNDTXZ00:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_GAJMLWNDTXZ00;
                break;
            case DALRAVEXCardTypeGAJMLWNDTXZ13:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_GAJMLWNDTXZ13;
                break;
            case DALRAVEXCardTypeTWJMLWNDTXZ15:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_TWJMLWNDTXZ15;
                break;
            case DALRAVEXCardTypePASSPORT:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_PASSPORT;
                break;
            case DALRAVEXCardTypeVECARD_2RDPAGE:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_VECARD_2RDPAGE;
                break;
            case DALRAVEXCardTypeQYYYZZ3IN1:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_QYYYZZ3IN1;
                break;
            case DALRAVEXCardTypeBEIJINGTONG:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_BEIJINGTONG;
                break;
            case DALRAVEXCardTypeIDCARDFOREGIN:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_IDCARD_FOREIGN;
                break;
            case DALRAVEXCardTypeGANGAOTAI:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_IDCARD_GANYAOTAI;
                break;
            case DALRAVEXCardTypeIDCARDAOMEN:
                NativeCardType = DALRAVEXEngine.EXCARD_TYPE_IDCARD_AOMEN;
                break;
            default:
                break;
        }

        if (RecCardManager.getInstance().isRecPhotoHard()) {
            DALRAVEXEngine.nativeSetExtractImageMode2(12, RecCardManager.getInstance().getMargin());
        } else {
            DALRAVEXEngine.nativeSetExtractImageMode2(15, RecCardManager.getInstance().getMargin());
        }

        double[] detectQuadResult = new double[8];
        DALRAVEXEngine.nativeDetectCardQuadStill(srcBitmap, detectQuadResult, 1);
        int[] faceRect = new int[16];
        Bitmap retImg = null;
        if (NativeCardType == DALRAVEXEngine.EXCARD_TYPE_IDCARD) {
            retImg = DALRAVEXEngine.nativeRecoIDCardV3StillImage(srcBitmap, 0, 1, result, 8000, faceRect);
        } else if (NativeCardType == DALRAVEXEngine.EXCARD_TYPE_DRCARD) {
            retImg = DALRAVEXEngine.nativeRecoDRCardV3StillImage(srcBitmap, 0, 1, result, 8000, faceRect);
        } else if (NativeCardType == DALRAVEXEngine.EXCARD_TYPE_VECARD) {
            retImg = DALRAVEXEngine.nativeRecoVECardV3StillImage(srcBitmap, 0, 1, result, 8000, faceRect);
        } else {
            //其他证件的识别
            retImg = DALRAVEXEngine.nativeRecoCardQuadStill(srcBitmap, detectQuadResult, result, result.length, 1, NativeCardType, faceRect);
        }
        // Logs only the first faceRect value.
        Log.i("ydbs", "_photoRec:" + faceRect[0]);
        if (retImg != null) {
            int xmlLen = 0;
            for (; xmlLen < result.length; ++xmlLen) {
                if (result[xmlLen] == 0)
                    break;
            }
            String resultStr = null;
            try {
                resultStr = new String(result, 0, xmlLen, "gbk");
                Log.i("ydbs_photoRec", "recognized, text length: " + xmlLen);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            CardInfo info = new CardInfo();
            if (RecCardManager.getInstance().isPhotoRecUseOriginalImg()) {
                info.parseRecoResult(resultStr, srcBitmap, retImg);
            } else {
                info.parseRecoResult(resultStr, retImg, retImg);
            }
            return info;
        } else {
            // Returns null when the recognizer returns no image, so callers must check for null.
            return null;
        }
    }

    /**
     * Returns the dialog created by the last photoRec(Intent) call.
     */
    public ProgressDialog getDialog() {
        return pd;
    }


    /**
     * Holds QuadPhoto through a weak reference, so a message still in the queue does not keep the
     * QuadPhoto and its activity alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<QuadPhoto> weakReference;

        public MyHandler(QuadPhoto quadPhoto) {
            super();
            weakReference = new WeakReference<>(quadPhoto);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Normal handling runs first; the result handling below ignores the message's content.
            super.dispatchMessage(msg);
            QuadPhoto quadPhoto = weakReference.get();
            if (quadPhoto != null) {
                // The dialog is dismissed only while the activity is live and not finishing;
                // otherwise it is left as it is.
                if (quadPhoto.mActivity != null && !quadPhoto.mActivity.isFinishing()) {
                    if (quadPhoto.pd.isShowing()) {
                        quadPhoto.pd.dismiss();
                    }
                }
                // On success the status and result go to RecCardManager, and mCardInfo is cleared
                // so the same result is not kept here.
                if (quadPhoto.bSucceed) {
                    //识别成功
                    RecCardManager.getInstance().setStatus(Status.SCAN_SUCCESS);
                    RecCardManager.getInstance().setResult(quadPhoto.mCardInfo);
                    quadPhoto.mCardInfo = null;
                    // A custom UI gets only the callback; the built-in UI is notified and its
                    // activity is finished.
                    if (RecCardManager.getInstance().isCustom()) {
                        //自定义界面
                        RecCardManager.getInstance().customNativeOnDetected(true);
                    } else {
                        //有界面
                        RecCardManager.getInstance().nativeOnDetected();
                        quadPhoto.mActivity.finish();
                    }
                } else {
                    //识别失败
                    if (RecCardManager.getInstance().isCustom()) {
                        //自定义界面
                        RecCardManager.getInstance().customNativeOnDetected(false);
                    } else {
                        //有界面
                        RecCardManager.getInstance().setStatus(Status.SCAN_FAILED);
                        RecCardManager.getInstance().setFailedBitmap(quadPhoto.srcBitmap);
                        RecCardManager.getInstance().nativeOnDetected();
                        quadPhoto.mActivity.finish();
                    }
                }
            }
        }
    }
}
