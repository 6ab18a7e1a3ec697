/*
 * Recognizes an ID card in a still image, either picked through an Intent on a background thread
 * or passed in directly as a Bitmap, and hands the outcome to the shared IDCardManager. For the
 * Intent path, photoRec shows a progress dialog and decodes a size-reduced bitmap off the UI
 * thread. The worker runs _photoRec, which stores the result in mExidCardResult and bSucceed, then
 * posts an empty message. IDPhotoHandler reads that shared state, dismisses the dialog and reports
 * success or failure to the manager. The Intent path needs the constructor taking the activity,
 * since the no-argument constructor leaves the activity and handler unset.
 */
package dalravex.idcard;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import dalravex.exocrengine.EXIDCardResult;
import dalravex.exocrengine.DALRAVEXEngine;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

class IDPhoto {
	private static final String TAG = IDPhoto.class.getSimpleName();
	
	private CaptureActivity mActivity;
	private ProgressDialog pd;
    private EXIDCardResult mExidCardResult;
    private boolean bSucceed;
    private IDPhotoHandler mHandler;
    
    public IDCardManager manager;
	
    /**
     * Holds the IDPhoto only weakly, so a pending message does not keep it alive; if it has been
     * collected, the message is ignored.
     */
    private static class IDPhotoHandler extends Handler{
		
    	private WeakReference<IDPhoto> weakReference;
    	
    	private IDPhotoHandler(IDPhoto idPhoto) {
			weakReference = new WeakReference<IDPhoto>(idPhoto);
		}
    	
    	@Override
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		if (weakReference == null) {
    			return;
    		}
    		final IDPhoto idPhoto = weakReference.get();
    		if (idPhoto == null) {
    			return;
    		}
    		// The dialog is dismissed only while the activity is still alive, because dismissing
    		// it on a finishing activity is skipped entirely.
    		if (idPhoto.mActivity != null && !idPhoto.mActivity.isFinishing()) {
    			if (idPhoto.pd.isShowing()) {
					// 关闭
					idPhoto.pd.dismiss();
				}
    		}
        	// Status 0 reports success and -1 reports failure. When no result was stored, nothing
        	// is reported beyond closing the dialog, for example after an exception in the worker.
        	if (idPhoto.bSucceed) {
        		if (idPhoto.mExidCardResult != null) {
                    // 识别成功 通知成功
                    idPhoto.manager.setStatus(0);
                    idPhoto.manager.setResult(idPhoto.mExidCardResult);
                    // Cleared after being handed to the manager, so a later message without a new
                    // recognition reports nothing.
                    idPhoto.mExidCardResult = null;
                    // In non-custom mode the activity is closed and the default callback fires. In
                    // custom mode only the custom callback is told whether recognition succeeded.
                    if (!idPhoto.manager.isCustom()) {
                    	idPhoto.mActivity.finish();
                        idPhoto.manager.onCardDectected();
					}else {
						idPhoto.manager.onCardDectectedCustom(true);
					}
                }
			}else {
				if (idPhoto.mExidCardResult != null) {
                    // 识别失败 通知失败
                    idPhoto.manager.setStatus(-1);
                    idPhoto.manager.setResult(idPhoto.mExidCardResult);
                    idPhoto.mExidCardResult = null;
                    if (!idPhoto.manager.isCustom()) {
                        idPhoto.manager.onCardDectected();
                    	idPhoto.mActivity.finish();
					}else {
						idPhoto.manager.onCardDectectedCustom(false);
					}
                }
			}
    	}
		
	}


	public IDPhoto(CaptureActivity activity) {
        mActivity = activity;
        manager = IDCardManager.getInstance();
        mHandler = new IDPhotoHandler(this);
    }

	/**
	 * Leaves mActivity and mHandler null, so only the synchronous photoRec(Bitmap) is usable with
	 * this instance.
	 */
	public IDPhoto() {
		manager = IDCardManager.getInstance();
	}
	
    public void photoRec(Intent data) {
        // The dialog is cancelable and is dismissed by the handler once the worker posts its
        // message.
        pd = ProgressDialog.show(mActivity, null, "正在识别，请稍候", false, true);
        new Thread() {
            public void run() {
                Uri uri = data.getData();
                ContentResolver cr = mActivity.getContentResolver();
                try {
                	
                	BitmapFactory.Options opt = new BitmapFactory.Options();
                	opt.inJustDecodeBounds = true;// 只读取原始的尺寸
                	// This first pass reads only the image dimensions, which consumes a stream, so
                	// the pixels are decoded later from a second stream on the same uri.
                	BitmapFactory.decodeStream(cr.openInputStream(uri), null, opt);
                	
                	int outheigt = opt.outHeight;
                	int outwidth = opt.outWidth;
                	DebugLog.w(" width: " + outwidth + " heigth:" + outheigt);
                	
                	int value = 1;
                	int shorter = Math.min(outheigt, outwidth);
                	// When the shorter side exceeds 2000, the sample factor is shorter divided by
                	// 1000, truncated. For example, 3000 gives 3 and 2500 gives 2, so the decoded
                	// shorter side ends up near 1000 pixels. Images at or below 2000 are decoded
                	// at full size.
                	if (shorter > 2000) {
                    	// 太大的图片 开启BitmapFactory 的 inSampleSize 函数获得缩小比例图
                    	int radio = 2000;
						float sampleSize = shorter / ((float)radio / 2.0f);
						value = (int)sampleSize;
					}
                	
                    opt.inJustDecodeBounds = false;
					opt.inSampleSize = value;
					opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
                	Bitmap bmp = BitmapFactory.decodeStream(cr.openInputStream(uri), null, opt);
                    // If decoding yields no bitmap, _photoRec is skipped and the stored result
                    // stays as before.
                    if (bmp != null)
                        _photoRec(bmp);
                } catch (Exception e) {
                    Log.e("ydbs", "photoRec" + e.getMessage());
                }
                // Sent even after an exception, so the dialog is always closed.
                mHandler.sendEmptyMessage(0);
            }
        }.start();
    }
	
    private void _photoRec(Bitmap bmp) {
        String xmlstr = null;
        byte[] result = new byte[8000];
        int[] rets = new int[16];
        
        // Which extraction mode is passed depends on the manager's isRecPhotoHard flag, together
        // with its margin.
        if (IDCardManager.getInstance().isRecPhotoHard()) {
        	DALRAVEXEngine.nativeSetExtractImageMode2(12, IDCardManager.getInstance().getMargin());
		}else {
			DALRAVEXEngine.nativeSetExtractImageMode2(15, IDCardManager.getInstance().getMargin());
		}
        
        // A non-null returned bitmap signals success, and in that case result holds the recognized
        // text.
        Bitmap imgbt = DALRAVEXEngine.nativeRecoIDCardV3StillImage(bmp, 0, 1, result, 8000, rets );
        if (imgbt != null) {
            int len = 0;
            // The native call writes zero-terminated text, so len stops at the first zero byte or
            // at the buffer's end.
            for (len = 0; len < result.length && result[len] != 0; len++);
            try {
                xmlstr = new String(result, 0, len, "gbk");
                Log.i("ydbs", "recognized, text length: " + len);
            }
            catch (UnsupportedEncodingException e) { e.printStackTrace(); }
            EXIDCardResult exidCardResult = EXIDCardResult.decode(xmlstr);
			exidCardResult.setImgtype("photo");
            if (manager.isPhotoRecUseOriginalImg()) {
            	exidCardResult.setBitmap(bmp, imgbt);
			}else {
				// 切换为切边图
				exidCardResult.setBitmap(imgbt, imgbt);
			}
            mExidCardResult = exidCardResult;
            bSucceed = true;
        }else {
        	bSucceed = false;
        	mExidCardResult = new EXIDCardResult();
        	mExidCardResult.setBitmap(bmp, null);
		}
    }
    
    /**
     * Synchronous variant that works on the caller's thread without dialog or handler. It returns
     * null when recognition fails, and it sets bSucceed but not mExidCardResult.
     */
    public EXIDCardResult photoRec(Bitmap bmp) {
    	EXIDCardResult exidCardResult = null;
        String xmlstr = null;
        byte[] result = new byte[8000];
        int[] rets = new int[16];
        if (IDCardManager.getInstance().isRecPhotoHard()) {
        	DALRAVEXEngine.nativeSetExtractImageMode2(12, IDCardManager.getInstance().getMargin());
		}else {
			DALRAVEXEngine.nativeSetExtractImageMode2(15, IDCardManager.getInstance().getMargin());
		}
        Bitmap imgbt = DALRAVEXEngine.nativeRecoIDCardV3StillImage(bmp, 0, 1, result, 8000, rets );
        if (imgbt != null) {
            int len = 0;
            for (len = 0; len < result.length && result[len] != 0; len++);
            try {
                xmlstr = new String(result, 0, len, "gbk");
                Log.i("ydbs", "recognized, text length: " + len);
            }
            catch (UnsupportedEncodingException e) { e.printStackTrace(); }
           exidCardResult = EXIDCardResult.decode(xmlstr);
  			exidCardResult.setImgtype("photo");
            if (manager.isPhotoRecUseOriginalImg()) {
            	exidCardResult.setBitmap(bmp, imgbt);
			}else {
				// 切换为切边图
				exidCardResult.setBitmap(imgbt, imgbt);
			}
            bSucceed = true;
        }else {
        	bSucceed = false;
		}
		return exidCardResult; 
    }
	
	public ProgressDialog getDialog(){
        return pd;    
    }
	
}
