/*
 * Turns NV21 camera preview frames into card recognition results for the capture activity.
 * handleMessage receives a frame with its width and height, refreshes the preview-to-view scale
 * factors and calls decode. decode either hands a still photo to the activity or, when the native
 * engine and its dictionary are ready, finds the card's four corners and runs recognition. Before
 * recognition it checks sharpness, glare, position, area and corner angles. Results go back as
 * messages to the activity's handler and as feedback calls on the activity. Per-card-type
 * thresholds, the last frame and the history used to confirm repeated results stay in instance
 * fields from one frame to the next.
 */
package dalravex.cardrec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import dalravex.exocrengine.CardInfo;
import dalravex.exocrengine.DictManager;
import dalravex.exocrengine.DALRAVEXEngine;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

final class DecodeHandler extends Handler {

	/**
	 * Limits how many calls checkQuad and checkIsEqual compare at all, because both advance the
	 * shared compareCount; once that count has passed this value, both return true without
	 * comparing.
	 */
	private static final int CMP_THRESHOLD = 30; // 预览图像裁剪框检测时检测的帧数
	/**
	 * 预览图像裁剪框的范围系数
	 */
	private int hold = 20;
	/**
	 * 最大识别区域占全图的比例放大系数
	 */
	private int areaScale = 4;
	/**
	 * 预览图像裁剪框的角度
	 */
	private int angleValue = 12; // 如果修改此值，记得修改弧度

	/**
	 * Held weakly so a pending frame message does not keep the activity alive; decode returns
	 * early if the activity is already gone.
	 */
	private WeakReference<CaptureActivity> captureAct;
	/**
	 * Multiplies preview x and y coordinates to get view coordinates for the quad drawn by the
	 * activity; both are refreshed on every decode message.
	 */
	private double xScale = 1;
	private double yscale = 1;

	/**
	 * lastQuad can use sameCount here because field initializers run before the constructor body,
	 * so it already holds 5.
	 */
	DecodeHandler(CaptureActivity activity) {
		lastQuad = new double[sameCount][8];
		captureAct = new WeakReference<CaptureActivity>(activity);
		gcount = 0;
		// Message ids are resolved from resource names, so they match the what values used by
		// whoever posts frames and by the activity's handler.
		decode_id = ViewUtil.getResourseIdByName("id", "dalravex_msg_decode");
		decode_succeeded_id = ViewUtil.getResourseIdByName("id", "dalravex_msg_decode_succeeded");
		decode_failed_id = ViewUtil.getResourseIdByName("id", "dalravex_msg_decode_failed");
		quit_id = ViewUtil.getResourseIdByName("id", "dalravex_msg_quit");
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == decode_id) {
			// Resolutions are re-read for every frame, so a change in the view size or camera size
			// takes effect on the next frame.
			cameraResolution = CameraManager.get().getCCM().getCameraResolution();
			CaptureActivity activity = captureAct.get();
			if (activity == null)
				return;
			screenResolution = activity.getViewFinderviewSize();
			// In native mode the whole view width maps to the camera width. Otherwise only three
			// quarters of it does: a 1280-pixel view over a 1920-pixel camera gives 1280/1920 ≈
			// 0.667 natively, but 960/1920 = 0.5 otherwise, with integer division for the 3/4
			// step.
			if (RecCardManager.getInstance().isNative()) {
				xScale = (double) screenResolution.x / (double) cameraResolution.x;
				yscale = (double) screenResolution.y / (double) cameraResolution.y;
			} else {
				xScale = (double) (screenResolution.x * 3 / 4) / (double) cameraResolution.x;
				yscale = (double) screenResolution.y / (double) cameraResolution.y;
			}
			// arg1 and arg2 carry the frame width and height; obj carries the NV21 bytes.
			decode((byte[]) message.obj, message.arg1, message.arg2);
		} else if (message.what == quit_id) {
			// Quitting the looper ends this handler's thread loop; messages still queued are not
			// handled.
			Looper.myLooper().quit();
		}
	}

	/**
	 * Replaces any existing file of that name in external storage with the given bytes. Errors are
	 * only printed, so callers get no signal of failure.
	 */
	private void createFileWithByte(byte[] bytes, String fileName) {
		File file = new File(Environment.getExternalStorageDirectory(), fileName);
		OutputStream output = null;
		BufferedOutputStream bufferedOutput = null;
		try {
			if (file.exists())
				file.delete();
			file.createNewFile();
			output = new FileOutputStream(file);
			bufferedOutput = new BufferedOutputStream(output);
			bufferedOutput.write(bytes);
			// The flush happens inside the try, before either stream is closed in finally.
			bufferedOutput.flush();
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
			if (bufferedOutput != null) {
				try {
					bufferedOutput.close();
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
		}
	}

	/**
	 * Size of the frame kept in lastData, which getLastData needs to rebuild an image from it.
	 */
	private int mPreviewWidth;
	private int mPreviewHeight;

	private void decode(byte[] data, int width, int height) {
		if (captureAct.get() == null) {
			return;
		}

		// A pending photo request consumes this frame as a still, and no detection runs for it.
		if (captureAct.get().isTakeCapture) {
			processTakePhoto(data, width, height);
			return;
		} else {
			// lastData keeps a copy of the latest frame for getLastData. The buffer is reused and
			// only reallocated when a larger frame arrives, so it can be longer than the current
			// frame.
			if (lastData == null)
				lastData = new byte[data.length];

			if (lastData.length < data.length) {
				lastData = null;
				lastData = new byte[data.length];
			}

			System.arraycopy(data, 0, lastData, 0, data.length);
		}

		mPreviewWidth = width;
		mPreviewHeight = height;

		// Each card type sets the engine type, the margin and area factors, and whether two
		// consecutive results must agree. Types that do not set mMatchType keep whatever the
		// previous type left there, but none of them turns on double checking.
		switch (RecCardManager.getInstance().getmCardType()) {
		case DALRAVEXCardTypeIDCARD: {
			cardType_2 = DALRAVEXEngine.EXCARD_TYPE_IDCARD;
			hold = 20;
			areaScale = 5;
			useDoubleCheck = false;
			mMatchType = matchTypt.PRECISEMATCH;
		}
			break;

		case DALRAVEXCardTypeDRCARD: {
			cardType_2 = DALRAVEXEngine.EXCARD_TYPE_DRCARD;
			hold = 20;
			areaScale = 3;
			useDoubleCheck = false;
		}
			break;

		case DALRAVEXCardTypeVECARD:// 行驶证
		{
			cardType_2 = DALRAVEXEngine.EXCARD_TYPE_VECARD;
			hold = 20;
			areaScale = 3;
			useDoubleCheck = false;
		}
			break;
		case DALRAVEXCardTypeIDCARD_TMP: {
			cardType_2 = DALRAVEXEngine.EXCARD_TYPE_IDCARD_TMP;
			hold = 20;
			areaScale = 5;
			useDoubleCheck = true;
			mMatchType = matchTypt.FUZZYMATCH;
		}
			break;

		case DALRAVEXCardTypeHKIDCARD: {
			cardType_2 = DALRAVEXEngine.EXCARD_TYPE_HKIDCARD;
			hold = 20;
			areaScale = 5;
			useDoubleCheck = true;
			mMatchType = matchTypt.FUZZYMATCH;
		}
			break;
		case DALRAVEXCardTypeGAJMLWNDTXZ00:// 港澳居民往来大陆卡证
		{
			cardType_2 = DALRAVEXEngine.EXCARD_TYPE_GAJMLWNDTXZ00;
			hold = 20;
			areaScale = 5;
			useDoubleCheck = true;
			mMatchType = matchTypt.FUZZYMATCH;
		}
			break;
		case DALRAVEXCardTypeGAJMLWNDTXZ13: {
			cardType_2 = DALRAVEXEngine.EXCARD_TYPE_GAJMLWNDTXZ13;
			hold = 20;
			areaScale = 5;
			useDoubleCheck = true;
			mMatchType = matchTypt.FUZZYMATCH;
		}
			break;
		case DALRAVEXCardTypeTWJMLWNDTXZ15: {
			cardType_2 = DALRAVEXEngine.EXCARD_TYPE_TWJMLWNDTXZ15;
			hold = 20;
			areaScale = 5;
			useDoubleCheck = true;
			mMatchType = matchTypt.FUZZYMATCH;
		}
			break;
		case DALRAVEXCardTypePASSPORT: {
			cardType_2 = DALRAVEXEngine.EXCARD_TYPE_PASSPORT;
			hold = 20;
			areaScale = 5;
			useDoubleCheck = true;
			mMatchType = matchTypt.FUZZYMATCH;
		}
			break;

		case DALRAVEXCardTypeVECARD_2RDPAGE:// 第二页
		{
			cardType_2 = DALRAVEXEngine.EXCARD_TYPE_VECARD_2RDPAGE;
			hold = 20;
			areaScale = 5;
			useDoubleCheck = false;
		}
			break;
		case DALRAVEXCardTypeQYYYZZ3IN1: // 三证合一
		{
			cardType_2 = DALRAVEXEngine.EXCARD_TYPE_QYYYZZ3IN1;
			hold = 20;
			areaScale = 5;
			useDoubleCheck = false;
			mMatchType = matchTypt.FUZZYMATCH;
		}
			break;
		case DALRAVEXCardTypeBEIJINGTONG: {
			cardType_2 = DALRAVEXEngine.EXCARD_TYPE_BEIJINGTONG;
			hold = 20;
			areaScale = 5;
			useDoubleCheck = true;
			mMatchType = matchTypt.FUZZYMATCH;
		}
			break;
		case DALRAVEXCardTypeIDCARDFOREGIN: {
			cardType_2 = DALRAVEXEngine.EXCARD_TYPE_IDCARD_FOREIGN;
			hold = 20;
			areaScale = 5;
			useDoubleCheck = false;
			mMatchType = matchTypt.FUZZYMATCH;
		}
			break;

		case DALRAVEXCardTypeGANGAOTAI: {
			cardType_2 = DALRAVEXEngine.EXCARD_TYPE_IDCARD_GANYAOTAI;
			hold = 20;
			areaScale = 5;
			useDoubleCheck = false;
			mMatchType = matchTypt.PRECISEMATCH;
		}
			break;

		case DALRAVEXCardTypeIDCARDAOMEN: {
			cardType_2 = DALRAVEXEngine.EXCARD_TYPE_IDCARD_AOMEN;
			hold = 20;
			areaScale = 5;
			useDoubleCheck = false;
			mMatchType = matchTypt.FUZZYMATCH;
		}
			break;
			default:
				break;
		}

		// Nothing is done and no message is sent for a frame unless native mode is on and the
		// dictionary has been initialised.
		if (RecCardManager.getInstance().isNative() && DictManager.hasInit()) {
			// RGB888 needs three bytes per pixel: a 640x480 frame needs 921600 bytes.
			byte[] colorData = new byte[width * height * 3];
			// 从NV21转换到RGB888
			DALRAVEXEngine.nativeNV21toRGB888(data, width, height, colorData);

			// While paused, vertexData is not refreshed and still holds the corners from the last
			// detected frame.
			if (!RecCardManager.getInstance().isPause())
				DALRAVEXEngine.nativeDetectCardQuad(colorData, width, height, this.vertexData, 0);
			// Glare and focus warnings are cleared first, so they only show when this frame sets
			// them again.
			captureAct.get().setReflective(false);
			captureAct.get().setfocus(false);
			// All eight coordinates at zero means the engine found no card; since quadNum is at
			// least 1 after the increment, the quad is hidden on every such frame.
			if (vertexData[0] == 0 && vertexData[1] == 0 && vertexData[2] == 0 && vertexData[3] == 0 && vertexData[4] == 0 && vertexData[5] == 0&&vertexData[6] == 0&&vertexData[7] == 0) {
				quadNum++;
				if (quadNum>=1) {
					captureAct.get().setQuad(vertexData, false);
					quadNum = 0;
				}
			} else {
				quadNum = 0;
				// Scaled coordinates are only for drawing; every later check and recognition uses
				// the raw preview coordinates in vertexData.
				double[] _vertexData = new double[8];
				_vertexData[0] = this.vertexData[0] * xScale;
				_vertexData[1] = this.vertexData[1] * yscale;
				_vertexData[2] = this.vertexData[2] * xScale;
				_vertexData[3] = this.vertexData[3] * yscale;
				_vertexData[4] = this.vertexData[4] * xScale;
				_vertexData[5] = this.vertexData[5] * yscale;
				_vertexData[6] = this.vertexData[6] * xScale;
				_vertexData[7] = this.vertexData[7] * yscale;
				captureAct.get().setQuad(_vertexData, true);
				boolean ret = true;
				// The sharpness score is measured over the whole frame, not just the card, and 3.5
				// is the cutoff.
				float mScore = DALRAVEXEngine.nativeGetFocusScore(data, width, height, 0, 0, width, height);
				if (mScore >= 3.5f) {// 可以开始预览图像识别
					ret = true;
				} else {
					ret = false;
				}
				if(!ret){ //清晰度不足
					captureAct.get().setfocus(true);
					focusNum++;
					DebugLog.i("focusNum:" + focusNum);
					// A blurred frame resets the success counter and hides the quad, and
					// recognition is skipped.
					frameSucceedReco = 0;
					if (focusNum>=1) {
						captureAct.get().setQuad(_vertexData, false);//系数对应
						focusNum=0;
					}
				}else{					
					focusNum= 0;
					captureAct.get().setfocus(false);
					// The reflective result only drives a warning on the activity and does not
					// stop recognition.
					int mRet = DALRAVEXEngine.nativeISImageReflective(data, width, height, 0, 0, width, height,255);
					if (mRet == 1) {
						captureAct.get().setReflective(true);
					} else {
						captureAct.get().setReflective(false);
					}
					
					// Position, area and angle must all pass, in that order; each check also tells
					// the activity its own result.
					ret = isVerifiedWithVertex(vertexData, width, height);
					if (ret) {
						frameSucceedReco++;
						// The engine writes a zero-terminated text result into this 4096-byte
						// buffer.
						byte[] recoResult = new byte[4096];
						if (kernelImg != null)
							kernelImg = null;
						System.currentTimeMillis();
						kernelImg = DALRAVEXEngine.nativeRecoCardQuad(colorData, width, height, vertexData, recoResult, 4096, 1,
								cardType_2);
						System.currentTimeMillis();
						if (kernelImg != null) {
							int i;
							// Finds the terminating zero, so only the written bytes are decoded as
							// GBK.
							for (i = 0; i < recoResult.length && recoResult[i] != 0; i++);
							try {
								xmlStr = new String(recoResult, 0, i, "gbk");
								CardInfo info = new CardInfo();
								// The same recognized bitmap is passed as both image arguments.
								info.parseRecoResult(xmlStr, kernelImg, kernelImg);
								// With double checking on, success is reported only when
								// checkIsEqual matches this result to the previous one; without
								// it, the first result is reported.
								if (useDoubleCheck) {
									if (checkIsEqual(info)) {
										Message recoResultMessage = Message.obtain(captureAct.get().getHandler(), decode_succeeded_id, info);
										recoResultMessage.sendToTarget();
									}
								} else {
									Message recoResultMessage = Message.obtain(captureAct.get().getHandler(), decode_succeeded_id, info);
									recoResultMessage.sendToTarget();
								}
							} catch (UnsupportedEncodingException e) {
								ThrowableExtension.printStackTrace(e);
							}
						} else {
							DebugLog.i("kernelImg = NULL");
						}  
					}

				} 
			}

			// A decode-failed message follows every frame that reaches the native path, even one
			// that also posted a success.
			Message recoResultMessage = Message.obtain(captureAct.get().getHandler(), decode_failed_id);
			recoResultMessage.sendToTarget();
		}
	}

	/**
	 * Clears the request flag first so only one frame becomes a photo. The frame is converted NV21
	 * to JPEG at quality 100 and then to a Bitmap; the activity is called only if that works, and
	 * false is returned otherwise.
	 */
	private boolean processTakePhoto(byte[] data, int width, int height) {
		Log.i("ydbs", "takeCapture");
		captureAct.get().isTakeCapture = false;
		Bitmap bitmap2 = null;
		try {
			YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, width, height, null);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			yuvimage.compressToJpeg(new Rect(0, 0, width, height), 100, baos);
			byte[] data2 = baos.toByteArray();
			bitmap2 = BitmapFactory.decodeByteArray(data2, 0, data2.length);
			if (bitmap2 == null) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}

		captureAct.get().takePhotoDecode(bitmap2);
		return true;
	}

	/**
	 * lastData is the frame copy handed out by getLastData. kernelImg and xmlStr keep the last
	 * recognition image and text. cardType_2 is the engine card type, which stays the ID-card type
	 * until decode picks another.
	 */
	private byte[] lastData;
	private Bitmap kernelImg = null;
	private String xmlStr = null;
	private int cardType_2 = DALRAVEXEngine.EXCARD_TYPE_IDCARD;

	/**
	 * Takes raw preview coordinates in TL, TR, BL, BR order as x,y pairs. The && chain stops at
	 * the first failed check, so later checks give the activity no feedback for that frame.
	 */
	private boolean isVerifiedWithVertex(double[] vertexData, int previewWidth, int previewHeight) {
		DebugLog.i("xScale:" + xScale + "\nyScale:" + yscale + "\npreviewWidth" + previewWidth + "\npreviewHeight:" + previewHeight
				+ "\nscreensize.x:" + screenResolution.x + "\nscreensize.y:" + screenResolution.y + "\ncamerar.x:"
				+ cameraResolution.x + "\ncamerar.y:" + cameraResolution.y + "\nvertexData[0]:" + vertexData[0]
				+ "\nvertexData[1]:" + vertexData[1] + "\nvertexData[2]:" + vertexData[2] + "\nvertexData[3]:"
				+ vertexData[3] + "\nvertexData[4]:" + vertexData[4] + "\nvertexData[5]:" + vertexData[5]
				+"\nvertexData[6]:" + vertexData[6]+"\nvertexData[7]:" + vertexData[7]);
		if (isPointsValidWithVertex(vertexData, previewWidth, previewHeight)
				&& isAreaValidWithVertex(vertexData, previewWidth, previewHeight)
				&& isAngleValidWithVertex(vertexData, previewWidth, previewHeight))
			return true;
		else
			return false;
	}

	/**
	 * 判断预览图像裁剪框的角度
	 * 
	 * @param vertexData
	 * @param previewWidth
	 * @param previewHeight
	 * @return
	 */
	private boolean isAngleValidWithVertex(double[] vertexData, int previewWidth, int previewHeight) {
		// Tests the four corners of the quad; each corner angle is measured between its two
		// neighbours along the card edges, so TL uses TR and BL, and BR uses TR and BL.
		boolean result = false;
		PointF pointA = new PointF((float) vertexData[0], (float) vertexData[1]);// 左上角
		PointF pointB = new PointF((float) vertexData[2], (float) vertexData[3]);// 右上角
		PointF pointC = new PointF((float) vertexData[4], (float) vertexData[5]); // 左下角
		PointF pointD = new PointF((float) vertexData[6], (float) vertexData[7]); // 右下角

		float angle1 = getAngle2Seg(pointA, pointB, pointC);
		float angle2 = getAngle2Seg(pointB, pointA, pointD);
		float angle3 = getAngle2Seg(pointD, pointB, pointC);
		float angle4 = getAngle2Seg(pointC, pointA, pointD);

		DebugLog.i("tl弧度：" + angle1 + "\ntl角度：" + 180 * angle1 / Math.PI + "\ntr弧度：" + angle2 + "\ntr角度："
				+ 180 * angle2 / Math.PI + "\nbr弧度：" + angle3 + "\nbr角度：" + 180 * angle3 / Math.PI + "\nbl弧度：" + angle4
				+ "\nbl角度：" + 180 * angle4 / Math.PI + "\n12角度为" + (12 * Math.PI / 180) + "弧度");

		// 判断四个角的角度是否都在90度±angleValue度之间

		if (angle1 < Math.PI / 2 + angleValue * Math.PI / 180 && angle1 > Math.PI / 2 - angleValue * Math.PI / 180
				&& angle2 < Math.PI / 2 + angleValue * Math.PI / 180 && angle2 > Math.PI / 2 - angleValue * Math.PI / 180
				&& angle4 < Math.PI / 2 + angleValue * Math.PI / 180 && angle4 > Math.PI / 2 - angleValue * Math.PI / 180
				&& angle3 < Math.PI / 2 + angleValue * Math.PI / 180 && angle3 > Math.PI / 2 - angleValue * Math.PI / 180) {
			DebugLog.i("angle:true");
			captureAct.get().angleOk();
			result = true;

		} else {
			captureAct.get().angleError();
		}
		return result;
	}

	/**
	 * Returns the unsigned angle at ptStart between the rays to pTHead and pTEnd, in the range 0
	 * to π. Start (0,0), head (10,0) and end (0,10) give atan2(10,0)=π/2 and atan2(0,10)=0, so the
	 * result is π/2. The swapped atan2 arguments mirror both angles alike, so their difference is
	 * still the angle between the rays.
	 */
	float getAngle2Seg(PointF ptStart, PointF pTHead, PointF pTEnd) {
		float angle = 0;
		// 第一段线段
		float vec0X = pTHead.x - ptStart.x;
		float vec0Y = pTHead.y - ptStart.y;
		// 第二段线段
		float vec1X = pTEnd.x - ptStart.x;
		float vec1Y = pTEnd.y - ptStart.y;

		float vec0Angle = (float) Math.atan2(vec0X, vec0Y);
		float vec1Angle = (float) Math.atan2(vec1X, vec1Y);

		angle = vec0Angle - vec1Angle;

		angle = Math.abs(angle);
		// Differences past π are folded back, so 350 degrees between the rays is reported as 10.
		if (angle > Math.PI) {
			angle = (float) (2 * Math.PI) - angle;
		}

		return angle;
	}

	/**
	 * 判断预览图像裁剪框的范围系数
	 * 
	 * @param vertexData
	 * @param previewWidth
	 * @param previewHeight
	 * @return
	 */
	private boolean isAreaValidWithVertex(double[] vertexData, int previewWidth, int previewHeight) {
		// Finds the quad's area as two triangles, ABC and DCB, that share the diagonal BC, each
		// measured with Heron's formula from side lengths. Because getDistance truncates to whole
		// pixels, the area is slightly low.
		boolean result = false;
		float verttexArea = 0;
		float imArea = previewWidth * previewHeight;

		Point pointA = new Point((int) vertexData[0], (int) vertexData[1]);// 左上角
		Point pointB = new Point((int) vertexData[2], (int) vertexData[3]);// 右上角
		Point pointC = new Point((int) vertexData[4], (int) vertexData[5]); // 左下角
		Point pointD = new Point((int) vertexData[6], (int) vertexData[7]); // 右下角

		float flenTop = getDistance(pointA, pointB);
		float flenBtm = getDistance(pointD, pointC);
		float flenLft = getDistance(pointA, pointC);
		float flenRgt = getDistance(pointB, pointD);
		float f = getDistance(pointA, pointD);
		float flen13 = getDistance(pointB, pointC);

		// 求上半角的面积
		float fp = (flenTop + flenLft + flen13) / 2;
		float fs = (float) Math.sqrt(fp * (fp - flenTop) * (fp - flenLft) * (fp - flen13));
		verttexArea += fs;

		fp = (flenBtm + flenRgt + flen13) / 2;
		fs = (float) Math.sqrt(fp * (fp - flenBtm) * (fp - flenRgt) * (fp - flen13));
		verttexArea += fs;

		DebugLog.i("vertexarea:" + verttexArea + "\nimarea:" + imArea + "\nareaScale:" + areaScale);

		// With a 640x480 preview, 307200 pixels, and areaScale 5, the quad passes from an area of
		// 61440 upward.
		if (verttexArea * areaScale >= imArea) {
			DebugLog.i("area:true");
			captureAct.get().isClose();
			result = true;

		} else {
			captureAct.get().takeClose();
		}
		return result;
	}

	/**
	 * Euclidean distance truncated toward zero to an int.
	 */
	int getDistance(Point start, Point end) {
		int difx = start.x - end.x;
		int dify = start.y - end.y;
		return (int) (Math.sqrt(difx * difx + dify * dify));
	}

	/**
	 * 判断预览图像裁剪框的四个点是否在当前屏幕范围内
	 * 
	 * @param vertexData
	 * @param previewWidth
	 * @param previewHeight
	 * @return
	 */
	private boolean isPointsValidWithVertex(double[] vertexData, int previewWidth, int previewHeight) {
		// Native mode widens the preview rectangle by previewHeight/hold on every side. For a
		// height of 480 and hold 20 that is 24 pixels, giving (-24,-24) to (w+24,504).
		// Rect.contains includes the left and top edges but excludes the right and bottom ones.
		boolean result = false;
		Rect frameInPreview = new Rect();
		if (RecCardManager.getInstance().isNative()) {
			int offset = previewHeight / hold;
			frameInPreview.set(-1 * offset, -1 * offset, previewWidth + offset, previewHeight + offset);
		} else {
			frameInPreview.set(0, 0, previewWidth, previewHeight);
		}

		Point pointA = new Point((int) vertexData[0], (int) vertexData[1]);// 左上角
		Point pointB = new Point((int) vertexData[2], (int) vertexData[3]);// 右上角
		Point pointC = new Point((int) vertexData[4], (int) vertexData[5]); // 左下角
		Point pointD = new Point((int) vertexData[6], (int) vertexData[7]); // 右下角

		// 判断坐标点是否都在扫描界面内部，如果在，就证明扫描成功
		if (frameInPreview.contains(pointA.x, pointA.y) && frameInPreview.contains(pointB.x, pointB.y)
				&& frameInPreview.contains(pointD.x, pointD.y) && frameInPreview.contains(pointC.x, pointC.y)) {
			DebugLog.i("point:true");
			captureAct.get().notOut();
			result = true;
		} else {
			captureAct.get().isOut();
		}

		return result;
	}

	/**
	 * Reads the interleaved chroma bytes that follow the width*height luma plane of an NV21 frame.
	 * It covers chroma rows height/16 up to height/2-height/16 and byte columns 2*(width/16) up to
	 * 2*(width/2-width/16). For 640x480 that is rows 30 to 209 and columns 80 to 559. It returns 1
	 * when more than 255 of these bytes exceed 144, otherwise 0.
	 */
	private int CardColorJudge(byte[] data, int width, int height) {
		int cardcolor = 0;
		int nOffset = width * height;
		int wIdth = width / 2;
		int nNum = 0;
		int iTht = 144;
		int iCnt = 255;
		int left = 0, right = 0, top = 0, bottom = 0;
		top = height / 16;
		bottom = height / 2 - height / 16;
		left = width / 16;
		left *= 2;
		right = width / 2 - width / 16;
		right *= 2;

		for (int iH = top; iH < bottom; iH++) {
			for (int iW = left; iW < right; iW++) {
				int iIndex1 = iH * width + iW;
				int nPixil = data[nOffset + iIndex1] & 0xff;
				if (nPixil > iTht) {
					nNum++;
				}
			}
		}

		if (nNum > iCnt) {
			cardcolor = 1; // 黄卡
		} else {
			cardcolor = 0;
		}
		return cardcolor;

	}

	private float errRate = 0.06f;

	public enum matchTypt {
		PRECISEMATCH, FUZZYMATCH
	};

	private matchTypt mMatchType = matchTypt.PRECISEMATCH;

	/**
	 * Writes only the first width*height bytes, the luma plane, followed by an ASCII size tag, to
	 * a numbered file; any exception is ignored.
	 */
	private void savetofile(byte[] data, int width, int height) {
		gcount++;
		String tofile = "/mnt/sdcard/" + "test_" + gcount + ".raw";
		String ssize = "size=" + "width=" + width + "height=" + height;
		byte[] bsize = new byte[ssize.length()];
		for (int i = 0; i < ssize.length(); i++) {
			char c = ssize.charAt(i);
			bsize[i] = (byte) c;
		}
		try {
			File file = new File(tofile);
			OutputStream output = new FileOutputStream(file);
			output.write(data, 0, width * height);
			output.write(bsize);
			output.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Shared numbering counter for savetofile and savetoJPEG.
	 */
	private int gcount;

	/**
	 * Compresses the frame at quality 100 into fileName.jpg in external storage. The crop
	 * rectangle stops one pixel short of the right and bottom edges.
	 */
	private void savetoJPEG(byte[] data, int width, int height, String fileName) {

		gcount++;
		int imageFormat = ImageFormat.NV21;

		Rect rect = new Rect(0, 0, width - 1, height - 1);
		if (imageFormat == ImageFormat.NV21) {
			YuvImage img = new YuvImage(data, ImageFormat.NV21, width, height, null);
			File file = new File(Environment.getExternalStorageDirectory(), fileName + ".jpg");
			if (file.exists())
				file.delete();

			try {
				file = new File(Environment.getExternalStorageDirectory(), fileName + ".jpg");
				OutputStream outputStream = new FileOutputStream(file);
				img.compressToJpeg(rect, 100, outputStream);
				outputStream.flush();
				outputStream.close();
			} catch (FileNotFoundException e) {
				ThrowableExtension.printStackTrace(e);
			} catch (IOException e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
	}

	/**
	 * Writes zeros, black in the luma plane, along row top and row bottom from column left up to
	 * right-1. Columns left and right are zeroed for bottom-top-1 rows, starting at row top.
	 */
	void DrawQuad(byte[] data, int w, int h, int left, int top, int right, int bottom) {
		int i, offset = top * w;
		for (i = left; i < right; i++) {
			data[offset + i] = 0;
		}
		for (i = top + 1; i < bottom; i++) {
			data[offset + left] = 0;
			data[offset + right] = 0;
			offset += w;
		}
		offset = bottom * w;
		for (i = left; i < right; i++) {
			data[offset + i] = 0;
		}
	}

	/**
	 * 将图片写入sd卡
	 * 
	 * @param bitmap
	 * @throws IOException
	 */
	public void saveBitmap(Bitmap bitmap) throws IOException {
		// Always writes to the same file in DCIM at JPEG quality 80, so each call overwrites the
		// last image.
		String tofile = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "image_idcard.jpg";
		File file = new File(tofile);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
				fos.flush();
				fos.close();
			}
		} catch (FileNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (IOException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * 记录之前的几组数据
	 */
	private double[][] lastQuad;

	/**
	 * Shared by checkQuad and checkIsEqual and never reset here, so after 31 calls in total both
	 * pass without comparing.
	 */
	private int compareCount = 0;

	/**
	 * 双比对相似的个数
	 */
	private int sameNum = 0;

	/**
	 * 双比对结果相似的最大值
	 */
	private int sameCount = 5; // 双比对相似的个数最大值

	/**
	 * 双比对结果相似的阈值
	 */
	private int sameHold = 5; // 认定成功的阈值

	/**
	 * 是否使用双比对结果
	 */
	private boolean useDoubleCheck = true;

	/**
	 * 用于保存用双比对检索的用数组保存检索的下标
	 */
	private int checkIndex = 0;

	/**
	 * Size of lastResults; with 1, each result is compared only with the result just before it.
	 */
	private int doubleCheckSameCount = 1;
	/**
	 * 双比对相似的个数
	 */
	private int doubleCheckSameNum = 0;

	/**
	 * 双比对结果相似的阈值
	 */
	private int doubleCheckSameHold = 1; // 认定成功的阈值

	/**
	 * 记录之前的几组数据
	 */
	private String[] lastResults = new String[doubleCheckSameCount];

	private Point screenResolution;
	private Point cameraResolution;
	/**
	 * Eight corner coordinates filled in place by nativeDetectCardQuad, as x,y pairs for TL, TR,
	 * BL and BR.
	 */
	private double[] vertexData = new double[8];

	private final int decode_id;
	private final int decode_succeeded_id;
	private final int decode_failed_id;
	private final int quit_id;

	/**
	 * Frames without a card, and frames too blurred, since the last reset; both thresholds are 1,
	 * so the quad is hidden on the first such frame.
	 */
	private int quadNum = 0;
	private int focusNum = 0; //清晰度。
	private int frameSucceedReco = 0;
	/**
	 * Once checkIndex has passed sameCount, compares the new quad with the stored quads and
	 * returns true as soon as sameHold of them lie within checkDouble's tolerance on all eight
	 * coordinates. Otherwise it stores the quad in the ring slot at checkIndex, wrapping to 0, and
	 * returns false. checkIndex is shared with checkIsEqual.
	 */
	private boolean checkQuad(double[] vertexData) {
		boolean result = true;
		// 检查连续固定帧数内容相似，超过检测帧数后直接视为通过
		if (compareCount++ <= CMP_THRESHOLD) {
			DebugLog.i("" + compareCount);
			if (checkIndex + 1 > sameCount) {
				sameNum = 0;
				for (int i = 0; i < sameCount; i++) {
					if (lastQuad[i] != null) {
						double[] resultLast = lastQuad[i];

						if (checkDouble(resultLast[0], vertexData[0]) && checkDouble(resultLast[1], vertexData[1])
								&& checkDouble(resultLast[2], vertexData[2]) && checkDouble(resultLast[3], vertexData[3])
								&& checkDouble(resultLast[4], vertexData[4]) && checkDouble(resultLast[5], vertexData[5])
								&&checkDouble(resultLast[6], vertexData[6])&&checkDouble(resultLast[7], vertexData[7])) {
							sameNum++;
							if (sameNum >= sameHold) {
								return result;
							}
						}
					}
				}
			}
			if (checkIndex + 1 > sameCount) {
				checkIndex = 0;
			}
			lastQuad[checkIndex] = new double[] { vertexData[0], vertexData[1], vertexData[2], vertexData[3], vertexData[4], vertexData[5], vertexData[6], vertexData[7] };
			checkIndex++;
			result = false;
		}
		return result;
	}

	/**
	 * 检查两个double类型是否在原有误差范围内
	 * 
	 * @param a
	 * @param b
	 * @return
	 */
	private boolean checkDouble(double a, double b) {
		// Tolerance is the half-open interval [b-30, b+30), so a=130, b=100 fails while a=129
		// passes.
		if (a >= b - 30 && a < b + 30) {
			DebugLog.i("result:true" + "a:" + a + "b:" + b);
			return true;
		}
		return false;
	}

	/**
	 * 双比对：比较识别结果是否与之前的结果一致
	 * 
	 * @param cardInfo
	 */
	public boolean checkIsEqual(CardInfo cardInfo) {
		// A call stores the result and returns false when it is the first call or when it does not
		// match the stored one. With one slot, the second call compares with the first. Precise
		// mode needs identical checkInfo strings. Fuzzy mode allows an edit distance up to 6% of
		// the stored length: a 50-character result tolerates 3 edits.
		boolean result = true;
		// 超过比对次数后直接视为通过
		if (compareCount++ <= CMP_THRESHOLD) {
			DebugLog.i("result:" + cardInfo.checkInfo());
			if (checkIndex + 1 > doubleCheckSameCount) {
				doubleCheckSameNum = 0;
				for (int i = 0; i < doubleCheckSameCount; i++) {
					if (lastResults[i] != null) {
						boolean result_last = false;
						String resultLast = lastResults[i];
						if (mMatchType == matchTypt.PRECISEMATCH) {
							result_last = resultLast.equals(cardInfo.checkInfo());
						} else if (mMatchType == matchTypt.FUZZYMATCH) {
							double a = 0;
							a = getLevenshteinDistance(resultLast, cardInfo.checkInfo());
							result_last = a <= resultLast.length() * errRate;
						}
						if (result_last) {
							doubleCheckSameNum++;
							if (doubleCheckSameNum >= doubleCheckSameHold) {
								return true;
							}
						}
					}
				}
			}
			if (checkIndex + 1 > doubleCheckSameCount) {
				checkIndex = 0;
			}
			lastResults[checkIndex] = cardInfo.checkInfo();
			checkIndex++;
			result = false;
		}
		return result;
	}

	/**
	 * 快速差分算法： O(n*m)的时间复杂度的数值比较代价太大， 使用动态规划算法的优化形式，即滚动数组算法，
	 * 节省了计算空间，时间复杂度为O(n*m)(n.m分别为s.t的长度)，空间复杂度为O(min(n,m))(n.m分别为s.t的长度)。
	 * 
	 * @param s
	 * @param t
	 * @return
	 */
	public static int getLevenshteinDistance(String s, String t) {
		// Classic edit distance counting insertions, deletions and substitutions of single
		// characters, so "kitten" to "sitting" is 3. The shorter string indexes the rows, and
		// after each character of the longer string the two rows are swapped, so cost always holds
		// the finished row.
		int[] cost;
		int[] newcost;
		// check if one of the strings is null
		if (s == null || t == null) {
			throw new IllegalArgumentException("Strings must not be null");
		}
		int n = s.length(); // length of s
		int m = t.length(); // length of t
		// An empty string needs as many insertions as the other string's length.
		if (n == 0) {
			return m;
		} else if (m == 0) {
			return n;
		}
		if (n > m) {
			// swap the input strings to consume less memory
			String tmp = s;
			s = t;
			t = tmp;
			n = m;
			m = t.length();
		}
		cost = new int[n + 1];
		newcost = new int[n + 1];
		// initial cost of skipping prefix in String s
		for (int i = 0; i <= n; i++) {
			cost[i] = i;
		}
		for (int j = 1; j <= m; j++) {
			newcost[0] = j;
			char t_j = t.charAt(j - 1); // jth character of t
			for (int i = 1; i <= n; i++) {
				char s_i = s.charAt(i - 1); // ith character of s
				int match = s_i == t_j ? 0 : 1; // match or not
				// cost for skipping t
				int cost_delete = cost[i] + 1;
				// cost for skipping s
				int cost_insert = newcost[i - 1] + 1;
				// cost for both
				int cost_replace = cost[i - 1] + match;
				newcost[i] = Math.min(Math.min(cost_delete, cost_insert), cost_replace);
			}
			// swap cost/newcost
			int[] swap = cost;
			cost = newcost;
			newcost = swap;
		}

		// the distance is the cost for transforming all letters in both strings
		return cost[n];
	}

	/**
	 * 获取最新预览数据,生成图片
	 * 
	 * @return
	 */
	public Bitmap getLastData() {
		// Rebuilds a Bitmap from the copied frame via JPEG at quality 80 and returns null if there
		// is no frame or conversion fails. The finally block drops lastData in every case, so each
		// copied frame is returned at most once until decode copies another.
		Bitmap bitmap2 = null;
		try {
			if (lastData == null) {
				return null;
			}
			YuvImage yuvimage = new YuvImage(lastData, ImageFormat.NV21, mPreviewWidth, mPreviewHeight, null);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			yuvimage.compressToJpeg(new Rect(0, 0, mPreviewWidth, mPreviewHeight), 80, baos);
			byte[] data2 = baos.toByteArray();
			bitmap2 = BitmapFactory.decodeByteArray(data2, 0, data2.length);
			if (bitmap2 == null) {
				return null;
			}
		} catch (Exception e) {
			return null;
		} finally {
			lastData = null;
		}
		return bitmap2;
	}

}
