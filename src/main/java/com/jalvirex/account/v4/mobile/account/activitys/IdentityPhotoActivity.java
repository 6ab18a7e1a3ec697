/*
 * Captures one or both sides of an identity card in a landscape screen, from the rear camera or
 * from the photo album, and hands the image on. A camera shot goes from onMyJpegCallback to
 * displayPhoto, which crops it to the guide frame; an album pick goes from onActivityResult
 * straight to postStoragePhoto. postStoragePhoto watermarks and saves the image, then mHandler
 * passes the saved path to onPhotoFinish for preview. The second press of the main button then
 * returns the file path, sends base64 data to the H5 page, or uploads the file for OCR and
 * forwards the recognized fields. IDJsonObj and img_type carry state from the front pass into the
 * back pass.
 */
package com.jalvirex.account.v4.mobile.account.activitys;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.util.ResourceUtil;
import com.google.gson.Gson;
import com.jalvirex.account.v4.android.common.Constant;
import com.jalvirex.account.v4.android.common.TkStatisticAgentHelper;
import com.jalvirex.account.v4.android.widget.AlphaImageView;
import com.jalvirex.account.v4.mobile.account.data.IdentityCard;
import com.jalvirex.account.v4.mobile.account.requests.UploadFileRequest;
import com.jalvirex.fxc.open.base.OpenAcBaseActivity;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.common.StatisticEvent;
import com.jalvirex.fxc.open.base.common.TKStatisticEventHelper;
import com.jalvirex.fxc.open.base.tools.BitmapUtils;
import com.jalvirex.fxc.open.base.tools.DirectoryLoader;
import com.jalvirex.fxc.open.base.tools.FileUploadHelper;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.open.base.tools.OpenJpegCallback;
import com.jalvirex.fxc.open.base.tools.PictureUtils;
import com.jalvirex.fxc.open.base.widget.OpenPhotoView;
import com.jalvirex.fxc.open.base.widget.photoview.PhotoView;
import com.jalvirex.fxc.open.base.widget.photoview.PhotoViewAttacher;
import com.jalvirex.mobile.account.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份证识别页面
 * 1 拍照页面
 * 2 显示拍摄图片
 */
public class IdentityPhotoActivity extends OpenAcBaseActivity implements OpenJpegCallback {

	/**
	 * Intent extra key read in initData; RESULT_TYPE_PHOTO makes the recognize press return only
	 * the saved file path, and any other value follows the OCR/H5 path.
	 */
	public static final String RESULT_TYPE = "result_type";
	public static final int RESULT_TYPE_OCR = 0;
	public static final int RESULT_TYPE_PHOTO = 1;
	private int actionType=RESULT_TYPE_OCR;
	// 拍照按钮的当前动作：拍照或识别
	private static final String ACTION_TAKE_PHOTO = "0";
	private static final String ACTION_RECOGNIZE_PHOTO = "1";
	/**
	 * Comma-separated list of image types still to shoot; after a successful front pass returnToH5
	 * and onOCRResult drop the leading entry, so "4,5" becomes "5".
	 */
	protected static String img_type;
	private OpenPhotoView photoView; // 拍照父布局
	private Button takePhoto; // 拍照
	private TextView selectPhoto; // 从相册中选取
	private Button back; // 返回
	private TextView reload; // 重新拍摄
	private TextView tv1, tv2; // 文字说明
	private PhotoViewAttacher mAttacher; // Attacher
	private AlphaImageView rotationPhoto; // 旋转按钮
	private boolean isSelectPhotoAction;

	/**
	 * Collects keys from the front pass and then the back pass, and is sent whole by
	 * postSendH5Message.
	 */
	private JSONObject IDJsonObj = new JSONObject();
	/**
	 * Set from the first entry of img_type in dispatchImageType; it picks the statistics events,
	 * the upload image_type and the JSON keys for each pass.
	 */
	private String currentImageType = "4"; // 4.正面 5.反面

	private PhotoView idCard; // 拍摄结果
	private Bitmap idCardBM; // 摄像头缩放文件

	private ImageView touxiang;// 头像
	private ImageView guohui;// 国徽
	/**
	 * Holds the last shown image as a data URI built in onPhotoFinish; it is static, so every
	 * instance shares it, and onDestroy sets it to null.
	 */
	protected static String base64Str;// 身份证base64编码
	private FileUploadHelper mHelper;
	private String filename;
	/**
	 * Set only when mHandler receives message 0; returnImg and uploadImg read it.
	 */
	private String photoFilePath;

	/**
	 * Save directory for postStoragePhoto, built from the external card path plus a configured
	 * subpath; if the card path fails, initData shows a toast and finishes.
	 */
	private String PATH;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyLogger.e("IdentityPhotoActivity onCreate");
		// 仅从相册选取时，隐藏拍照界面并直接打开相册
		if (!TextUtils.isEmpty(transformer.getAction()) && transformer.getAction().equals("phone")) {
			isSelectPhotoAction = true;
			photoView.setVisibility(View.GONE);
			idCard.setVisibility(View.VISIBLE);
			reload.setVisibility(View.GONE);
			tv1.setVisibility(View.INVISIBLE);
			tv2.setVisibility(View.INVISIBLE);
			touxiang.setVisibility(View.GONE);
			guohui.setVisibility(View.GONE);
			takePhoto.setText("识别");
			takePhoto.setTag(ACTION_RECOGNIZE_PHOTO);
			selectPhoto.setVisibility(View.GONE);
			selectPhoto.performClick();
		}
	}

	@Override
	protected int getLayoutId() {
		// Landscape is requested here, before the layout id is returned.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		return R.layout.fxc_kh_activity_identity_photo;
	}

	@Override
	protected void findViews() {
		photoView = ((OpenPhotoView) findViewById(R.id.fxc_kh_takephoto_surface));
		takePhoto = ((Button) findViewById(R.id.fxc_kh_takephoto_btn_takephoto));
		selectPhoto = (TextView) findViewById(R.id.fxc_kh_takephoto_btn_selectphoto);
		back = ((Button) findViewById(R.id.fxc_kh_takephoto_btn_back));

		tv1 = ((TextView) findViewById(R.id.fxc_kh_takephoto_tv_notice1));
		tv2 = ((TextView) findViewById(R.id.fxc_kh_takephoto_tv_notice2));
		idCard = ((PhotoView) findViewById(R.id.fxc_kh_iv_takePhoto_idCard));
		reload = ((TextView) findViewById(R.id.fxc_kh_takephoto_btn_reload));
		touxiang = ((ImageView) findViewById(R.id.fxc_kh_takephoto_img_touxiang));
		guohui = ((ImageView) findViewById(R.id.fxc_kh_takephoto_img_guohui));

		rotationPhoto = ((AlphaImageView) findViewById(R.id.fxc_kh_takephoto_btn_rotation));
	}

	@Override
	protected void initViews() {
		photoView.setCamera_Orientation(OpenPhotoView.BEHIND_CAMERA);
		photoView.setMyJpegCallback(this);
		takePhoto.setTag(ACTION_TAKE_PHOTO);
		// The album button shows only when isAlbum is exactly "true" or "1"; onReload repeats this
		// rule.
		if ("true".equals(transformer.getIsAlbum()) || "1".equals(transformer.getIsAlbum())) {
			selectPhoto.setVisibility(View.VISIBLE);
		} else {
			selectPhoto.setVisibility(View.GONE);
		}

		setLockTips(transformer.getLockTips());

	}

	@Override
	protected void initData() {
		MyLogger.e("IdentityPhotoActivity initData()");
		super.initData();

		if (transformer == null) {
			Common.tips(this, "数据异常");
			finish();
		}

		// Defaults to RESULT_TYPE_OCR when the intent has no extra.
		actionType=getIntent().getIntExtra(RESULT_TYPE,RESULT_TYPE_OCR);
		mHelper = FileUploadHelper.getInstance(this);
		// Copies the WebView cookies for the upload URL into FileUploadHelper, so the later upload
		// sends the same cookies as the page.
		mHelper.syncCookies(Common.getWebViewCookieStrings(this, transformer.getUrl()),transformer.getUrl());
		try {
			// 获取sdcard的文件目录
			PATH = DirectoryLoader.getExtSDCardPath() + ConfigManager.getInstance().getSystemConfigValue("VIDEO_SAVE_PATH");
		} catch (IOException e) {
			Toast.makeText(this, "启动拍照失败，请检查是否开启SD卡读写权限", Toast.LENGTH_SHORT).show();
			finish();
		}
		img_type = transformer.getImgType();
		dispatchImageType(img_type);

		rotateRunnable = new Runnable() {
			@Override
			public void run() {
				idCard.setRotationBy(1F);
				rotaLoop();
			}
		};

	}

	// 根据拍照类型显示UI
	private void dispatchImageType(String imageType) {
		// Only the first entry of the list is shown now. The file name is the user id, an
		// underscore and that type; for example user "u1" and type "4" give "u1_4.jpg".
		String[] image_types = imageType.split(",");
		currentImageType = image_types[0];

		MyLogger.e("IdentityPhotoActivity  dispatchImageType currentImageType = " + currentImageType);

		filename = transformer.getUserId() + "_" + currentImageType + ".jpg";

		// One or two entries are accepted; three or more show a tip and finish.
		if (image_types.length <= 0 || image_types.length > 2) {
			Common.tips(this, "数据异常");
			finish();
			return;
		}

		// parseInt throws NumberFormatException for a non-numeric entry; types 4 and 5 set the
		// guide text and overlay, and any other number finishes the activity.
		switch (Integer.parseInt(currentImageType)) {
			case 4: // 拍摄正面
				tv1.setText("拍摄身份证人像照片");
				tv2.setText("请将身份证人像面置于框内，尽可能对齐边缘");
				touxiang.setVisibility(View.VISIBLE);
				guohui.setVisibility(View.GONE);

				TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_START, createEventParams(null));
				TkStatisticAgentHelper.visitPage("tk.fxcstkkh.app.3.1002");
				break;

			case 5: // 拍摄反面
				tv1.setText("拍摄身份证国徽照片");
				tv2.setText("请将身份证国徽面置于框内，尽可能对齐边缘");
				touxiang.setVisibility(View.GONE);
				guohui.setVisibility(View.VISIBLE);

				TKStatisticEventHelper.getInstance()
						.onEvent(StatisticEvent.IDCARD_BACK_START, createEventParams(null));
				TkStatisticAgentHelper.visitPage("tk.fxcstkkh.app.3.1004");
				break;
			default:
				Common.tips(this, "数据异常");
				finish();
				break;
		}
	}

	@Override
	protected void setListeners() {
		takePhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (takePhoto.getTag().equals(ACTION_TAKE_PHOTO)) {
					// Disabled so a second tap cannot start another capture; onPhotoFinish enables
					// it again.
					takePhoto.setEnabled(false);
					photoView.takePicture();
					if (currentImageType.equals("4")) {
						TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_TAKE_PHOTO, createEventParams(null));
						TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1014","2","tk.fxcstkkh.app.3.205",null);
					} else {
						TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_TAKE_PHOTO, createEventParams(null));
						TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1016","2","tk.fxcstkkh.app.3.207",null);
					}
				} else {
					if (currentImageType.equals("4")) {
						TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_TAKE_COMMIT, createEventParams(null));
						TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1014","2","tk.fxcstkkh.app.3.205",null);
					} else {
						TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_COMMIT, createEventParams(null));
						TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1022","2","tk.fxcstkkh.app.3.213",null);
					}
					// In recognize mode the output is chosen in order: RESULT_TYPE_PHOTO returns
					// the path, isAppUpload 0 sends base64 to H5 with no upload, and anything else
					// uploads for OCR.
					if(actionType==RESULT_TYPE_PHOTO){
						returnImg();
					}else if(transformer.getIsAppUpload()==0)	{
						returnToH5();
					}else{
						uploadImg();
					}
				}
			}
		});

		selectPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Tries ACTION_PICK on external images first and falls back to GET_CONTENT if no
				// activity handles it; both use request code 2, which onActivityResult matches.
				try {
					intent.setType("image/*"); // 设置要过滤的内容类型 ，image/*：对图片进行过滤
					intent.setAction(Intent.ACTION_PICK); // 该component被打开的action
					intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(intent, 2); // 回调码为2
				} catch (ActivityNotFoundException notFound) {
					Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
					intent2.setType("image/*");
					startActivityForResult(intent2, 2);
				}
				if (currentImageType.equals("4")) {
					TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_TAKE_ALBUM, createEventParams(null));
					TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1013","2","tk.fxcstkkh.app.3.204",null);
				} else {
					TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_TAKE_ALBUM, createEventParams(null));
					TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1019","2","tk.fxcstkkh.app.3.210",null);
				}
			}
		});

		rotationPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button stays unclickable until rotaLoop completes a quarter turn and enables
				// it again.
				rotaLoop();
				rotationPhoto.setClickable(false);
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentImageType.equals("4")) {
					TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_TAKE_CANCEL, createEventParams(null));
					TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1012","2","tk.fxcstkkh.app.3.203",null);
				} else {
					TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_TAKE_CANCEL, createEventParams(null));
					TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1018","2","tk.fxcstkkh.app.3.209",null);
				}
				finish();
			}
		});

		reload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentImageType.equals("4")) {
					TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_TAKE_RELOAD, createEventParams(null));
					TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1014","2","tk.fxcstkkh.app.3.205",null);
				} else {
					TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_TAKE_RELOAD, createEventParams(null));
					TkStatisticAgentHelper.onEvent("tk.fxcstkkh.app.3.1014","2","tk.fxcstkkh.app.3.205",null);
				}
				onReload(img_type);
			}
		});

	}

	private Runnable rotateRunnable;
	private float t1 = 0F;

	// 每次旋转1.5度，转满90度后停止
	private void rotaLoop() {
		// t1 counts degrees turned in this run. While it is 0 or not a multiple of 90, another 1.5
		// degree step is posted 10 ms later, so a turn takes 60 steps. 1.5 is exact in binary
		// floating point, so t1 reaches exactly 90.0, where the loop resets t1 to 0 and stops.
		if (t1 == 0.0F || t1 % 90F != 0) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					t1 += 1.5;
					idCard.setRotationBy(1.5F);
					rotaLoop();
				}
			}, 10);
		} else {
			t1 = 0;
			rotationPhoto.setClickable(true);
			mHandler.removeCallbacks(rotateRunnable);
		}
	}

	/**
	 * Returns RESULT_OK with the saved path under "filePath" and ends the activity.
	 */
	private void returnImg() {
		Intent data = new Intent();
		data.putExtra("filePath", photoFilePath);
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	/**
	 * After the front, a list longer than two characters means a back is still due: "4,5" becomes
	 * "5" and the screen reloads for the back. Otherwise the front data alone is sent. A back
	 * result adds backBase64 and is always sent.
	 */
	private void returnToH5() {
		try {
			if (currentImageType.equals("4")) { // 上传正面信息
				IDJsonObj.put("frontBase64", base64Str);
				if (img_type.length() > 2) { // 高级开户需要拍反面
					img_type = img_type.substring(2);
					onReload(img_type);
				} else { // 一级开户
					postSendH5Message();
				}
			} else if (currentImageType.equals("5")) {
				IDJsonObj.put("backBase64", base64Str);
				postSendH5Message();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void uploadImg() {
		// With no saved path the activity shows a tip and finishes instead of uploading.
		if (TextUtils.isEmpty(photoFilePath)) {
			Common.tips(this, "图片路径异常,请重试!");
			finish();
		} else {
			// Starts from the transformer's parameter map and adds the side, the OCR flag, the
			// upload URL and key, and the local path and name; the response goes to onOCRResult.
			HashMap<String, String> mParameters = transformer.createParameterMap();
			if (currentImageType.equals("4")) {
				mParameters.put("image_type", "idfrontimg");
			} else {
				mParameters.put("image_type", "idbackimg");
			}

			mParameters.put("is_ocr", "1");
			mParameters.put("fileUploadUrl", transformer.getUrl());
			mParameters.put("filePath", photoFilePath);
			mParameters.put("fileUploadKey", transformer.getFileUploadKey());
			mParameters.put("fileName", filename);

			startTask(new UploadFileRequest(mParameters, new ResponseListener<JSONObject>() {
				@Override
				public void onResponse(JSONObject jsonObject) {
					dismissProgress();
					MyLogger.e("IdentityPhotoActivity OCR response received");
					onOCRResult(jsonObject.toString());
				}

				@Override
				public void onErrorResponse(Exception e) {
					dismissProgress();
					Common.tips(IdentityPhotoActivity.this, "网络异常了，请重试！");

					// A network failure records the upload-result event with the same message
					// shown to the user.
					Map<String, String> eventParams = createEventParams("网络异常了，请重试！");
					if (currentImageType.equals("4")) {
						TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_UPLOAD_RESULT, eventParams);
					} else {
						TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_UPLOAD_RESULT, eventParams);
					}
				}
			}));
		}
	}

	// OCR拍摄成功，显示图片结果
	private void onPhotoFinish(String filePath) {
		TkStatisticAgentHelper.visitPageFinish();

		photoView.setVisibility(View.GONE);

		// Decodes the saved, watermarked file rather than the original bitmap, so the preview and
		// the base64 include the watermark.
		idCardBM = BitmapFactory.decodeFile(filePath);
		base64Str = BitmapUtils.bitmapToBase64(idCardBM);
		base64Str = "data:image/jpg;base64," + base64Str;

		idCard.setImageBitmap(idCardBM);
		Uri uri = Uri.fromFile(new File(filePath));
		idCard.setImageURI(uri);
		// A new attacher adds zoom and pan to idCard for each shown photo; onReload and onDestroy
		// clean it up.
		mAttacher = new PhotoViewAttacher(idCard);
		mAttacher.setOnMatrixChangeListener(new MatrixChangeListener());
		mAttacher.setOnPhotoTapListener(new PhotoTapListener());
		mAttacher.setOnSingleFlingListener(new SingleFlingListener());

		idCard.setVisibility(View.VISIBLE);
		// Reload stays hidden in album-only mode, where onReload would just finish.
		reload.setVisibility(isSelectPhotoAction ? View.GONE : View.VISIBLE);

		tv1.setVisibility(View.INVISIBLE);
		tv2.setVisibility(View.INVISIBLE);
		touxiang.setVisibility(View.GONE);
		guohui.setVisibility(View.GONE);
		takePhoto.setText("识别");
		takePhoto.setTag(ACTION_RECOGNIZE_PHOTO);

		if (currentImageType.equals("4")) {
			TkStatisticAgentHelper.visitPage("tk.fxcstkkh.app.3.1003");
		} else {
			TkStatisticAgentHelper.visitPage("tk.fxcstkkh.app.3.1005");
		}
		selectPhoto.setVisibility(View.GONE);
		takePhoto.setEnabled(true);
	}

	/**
	 * In camera mode this restarts the preview and dispatches the given list again, which may now
	 * start with the back type. It restores capture mode, then hides the old result 500 ms later
	 * before the camera surface reappears.
	 */
	private void onReload(String imgTypes) {
		if (isSelectPhotoAction) {
			finish();
		} else {
			photoView.startPreView();
			dispatchImageType(imgTypes);

			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
			idCardBM = null;
			reload.setVisibility(View.INVISIBLE);
			takePhoto.setText("拍照");
			takePhoto.setTag(ACTION_TAKE_PHOTO);
			if ("true".equals(transformer.getIsAlbum()) || "1".equals(transformer.getIsAlbum())) {
				selectPhoto.setVisibility(View.VISIBLE);
			} else {
				selectPhoto.setVisibility(View.GONE);
			}
			rotationPhoto.setVisibility(View.INVISIBLE);
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					idCard.setVisibility(View.GONE);
					photoView.setVisibility(View.VISIBLE);
				}
			}, 500);
			mAttacher.cleanup();
			rotationPhoto.cancelAlphaAnim();
		}
	}

	// 获取相册图片回调
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Only RESULT_OK is handled. A missing URI or a failed decode sends message 1, which shows
		// the "pick again" tip. A cancelled pick in album-only mode finishes the activity.
		if (resultCode == RESULT_OK)
			switch (requestCode) {
				case 2:
					if (data != null && data.getData() != null) {
						Uri imgUri = data.getData();
						// Decodes the picked image with 800 and 480 as size arguments, then saves
						// it uncropped, since album images have no guide frame.
						Bitmap photo = BitmapUtils.loadBitmapWithUri(this, imgUri, 800, 480);
						if (photo != null) {
							postStoragePhoto(photo);
						} else {
							mHandler.sendEmptyMessage(1);
							return;
						}
					} else {
						mHandler.sendEmptyMessage(1);
					}
					break;
			}
		else if (isSelectPhotoAction) {
			finish();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	// 裁剪从相机获取的图片
	private void displayPhoto(Bitmap photo) {
		// 裁剪出来的位置相对于原图片中的位置
		int recWidth = photo.getWidth();
		int recHeight = photo.getHeight();
		int x = (int) (recWidth * 0.134); // surfaceView中扫描框距离左边的距离
		int y = (int) (recHeight * 0.136); // 扫描框距离顶部的距离
		int width = (int) (recWidth * 0.699); // 扫描框的宽度
		int height = (int) (recHeight * 0.764); // 扫描框的高度
		Bitmap bitmap = Bitmap.createBitmap(photo, x, y, width, height);
		postStoragePhoto(bitmap);
	}

	// 存储从相机和相册选择的图片
	private void postStoragePhoto(final Bitmap photo) {
		// Runs on mHandler's thread. A watermark name from the transformer has its extension
		// removed and is looked up as a drawable, so "mark.png" becomes "mark"; with no name the
		// default watermark is used. A saved path is sent as message 0, and failure as message 1.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				String watermarkName = transformer.getWatermarkImgName();
				Bitmap watermark;
				if (!TextUtils.isEmpty(watermarkName)) {
					if (watermarkName.lastIndexOf(".") != -1) {
						watermarkName = watermarkName.substring(0, watermarkName.lastIndexOf("."));
					}
					int resId = ResourceUtil.getResourceID(IdentityPhotoActivity.this, "drawable", watermarkName);
					watermark = BitmapFactory.decodeResource(getResources(), resId);
				} else {
					watermark = BitmapFactory.decodeResource(getResources(), R.drawable.fxc_kh_takephoto_watermark);
				}
				String filepath = PictureUtils.saveBitmap(photo, watermark, PATH, filename);
				if (!TextUtils.isEmpty(filepath)) {
					Message msg = Message.obtain();
					msg.what = 0;
					msg.obj = filepath;
					mHandler.sendMessage(msg);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			}
		});
	}

	/**
	 * Message 0 carries the saved file path into onPhotoFinish; message 1 only shows a tip.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case (byte) 0:
					photoFilePath = (String) msg.obj;
					onPhotoFinish(photoFilePath);
					break;
				case (byte) 1:
					Common.tips(IdentityPhotoActivity.this, "获取图片失败,请重新从相册选择");
					break;
			}
		}
	};
	/**
	 * Posted 88 ms after onResume and removed in onPause, so a pause before it runs skips opening
	 * the camera.
	 */
	private final Runnable openCameraRunnable = new Runnable() {
		@Override
		public void run() {
			photoView.open(OpenPhotoView.BEHIND_CAMERA);
		}
	};

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		switch (keyCode) {
			// The back key ends the activity, and the key is still passed to the superclass.
			case KeyEvent.KEYCODE_BACK:
				finish();
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		MyLogger.e("camera activity onRestart");
		super.onRestart();
	}

	@Override
	protected void onPause() {
		MyLogger.e("camera activity onPause");
		mHandler.removeCallbacks(openCameraRunnable);
		// The camera is closed on pause only while no result is shown, the same condition onResume
		// uses to reopen it.
		if ((photoView != null) && (idCard != null) && (idCard.getVisibility() != View.VISIBLE)) {
			photoView.close();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		MyLogger.e("camera activity onResume");
		// 重新预览
		if (idCard.getVisibility() != View.VISIBLE) {
			mHandler.postDelayed(openCameraRunnable, 88);
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		MyLogger.e("camera activity onStop");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		MyLogger.e("IdentityPhotoActivity activity onDestroy");

		super.onDestroy();

		// Releases the camera, bitmap, attacher and animation, and clears the shared base64 string
		// so the next instance starts with none.
		if (photoView != null) {
			photoView.close();
		}
		dismissProgress();

		if (idCardBM != null) {
			idCardBM.recycle();
		}

		if (mAttacher != null) {
			mAttacher.cleanup();
		}

		if (rotationPhoto != null) {
			rotationPhoto.cancelAlphaAnim();
		}

		base64Str = null;

		TkStatisticAgentHelper.visitPageFinish();
	}

	@Override
	public void finish() {
		// Every exit path goes through here, so the camera is closed before the activity ends.
		if (photoView != null)
			photoView.close();
		super.finish();
	}

	// 接收OCR识别结果
	private void onOCRResult(final String result) {
		// Parses the response into IdentityCard. Error "-999" shows the login dialog for either
		// side, and "0" reads the first result. Any other code shows errorInfo and reloads the
		// same type to retry.
		Gson gson = new Gson();
		IdentityCard id = gson.fromJson(result, IdentityCard.class);
		String errorNo = id.getError_no();
		String errorInfo = id.getError_info();

		if ("-999".equals(errorNo)) { // 用户未登录
			showLogoutNoticeDialog(-999, "您还未登录");
		} else if (currentImageType.equals("4")) {
			if ("0".equals(errorNo)) { // 识别成功
				IdentityCard ID = id.getResults().get(0);
				try {
					IDJsonObj.put("errorNo", "0");
					IDJsonObj.put("idNo", ID.getIdno());
					IDJsonObj.put("custName", ID.getCustname());
					IDJsonObj.put("native", ID.getNativeAdress());
					IDJsonObj.put("birthday", ID.getBirthday());
					IDJsonObj.put("ethnicName", ID.getEthnicname());
					IDJsonObj.put("frontBase64", base64Str);
					IDJsonObj.put("frontFilePath", ID.getFilepath());
					IDJsonObj.put("frontSecret", ID.getSecret());
					IDJsonObj.put("userSex", ID.getSex());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// A list of "4" alone sends the front data now; a longer list such as "4,5"
				// becomes "5" and reloads to shoot the back.
				if (img_type.length() == 1) {
					postSendH5Message();
				} else {
					Common.tips(this, "识别成功");
					// 高级开户识别成功，自动跳转反面拍照
					if (img_type.length() > 2) {
						img_type = img_type.substring(2);
						onReload(img_type);
					}
				}

				TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_UPLOAD_RESULT, createEventParams(null));
			} else {
				Common.tips(this, errorInfo);
				onReload(img_type);

				TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_FRONT_UPLOAD_RESULT, createEventParams(errorInfo));
			}
		} else if (currentImageType.equals("5")) {
			if ("0".equals(errorNo)) { // 识别成功
				IdentityCard ID = id.getResults().get(0);
				try {
					IDJsonObj.put("errorNo", "0");
					IDJsonObj.put("policeOrg", ID.getPoliceorg());
					IDJsonObj.put("idbeginDate", ID.getIdbegindate());
					IDJsonObj.put("idendDate", ID.getIdenddate());
					IDJsonObj.put("backBase64", base64Str);
					IDJsonObj.put("backFilePath", ID.getFilepath());
					IDJsonObj.put("backSecret", ID.getSecret());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				postSendH5Message();

				TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_UPLOAD_RESULT, createEventParams(errorInfo));
			} else {
				Common.tips(this, errorInfo);
				onReload(img_type);
				TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.IDCARD_BACK_UPLOAD_RESULT, createEventParams(errorInfo));
			}
		}
	}



	@NonNull
	private Map<String, String> createEventParams(String errorInfo) {
		Map<String, String> eventParams;
		if (transformer.getExtParams() != null) {
			eventParams = new HashMap<String, String>(transformer.getExtParams());
		} else {
			eventParams = new HashMap<String, String>();
		}

		eventParams.put("event_err", errorInfo);
		return eventParams;
	}

	private void postSendH5Message() {
		// Shows progress, sends IDJsonObj to the transformer's module as function 60050, then
		// dismisses and finishes 1000 ms later on the initializer's handler.
		setLockTips("数据提交中...");
		showProgress();

		AppMessage appMessage = new AppMessage(transformer.getModuleName(), Constant.FUNCTION_60050, IDJsonObj);
		MessageManager.getInstance(this).sendMessage(appMessage);

		JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				dismissProgress();
				finish();
			}
		}, 1000);
	}

	/**
	 * The matrix and tap listeners do nothing.
	 */
	private class MatrixChangeListener implements PhotoViewAttacher.OnMatrixChangedListener {

		@Override
		public void onMatrixChanged(final RectF rect) {
		}
	}

	private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

		@Override
		public void onPhotoTap(final View view, final float x, final float y) {
		}

		@Override
		public void onOutsidePhotoTap() {

		}
	}

	/**
	 * Returns true for every fling, reporting it as handled.
	 */
	private class SingleFlingListener implements PhotoViewAttacher.OnSingleFlingListener {

		@Override
		public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
			return true;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onMyJpegCallback(byte[] data, Camera camera) {
		// Logs whole kilobytes; 614400 bytes logs 600.
		MyLogger.e(String.format("拍照原始图片大小为:%sKB",data.length / 1024));
		Bitmap photo;
		// Data over 512 KB is decoded through getSmallBitmap with 800 and 480, and smaller data is
		// decoded directly; a null bitmap is dropped, so nothing is shown.
		if (data.length > 512 * 1024) {
			photo = PictureUtils.getSmallBitmap(data, 800, 480);
		} else {
			photo = PictureUtils.loadBitmapWithByte(data);
		}

		if (photo != null) {
			displayPhoto(photo);
		}

		System.gc();
	}
}
