/*
 * Wraps a native face liveness-detection library that a static block loads once, and guards each
 * Java entry point with two shared static flags: whether the library loaded and whether
 * initialization succeeded. The init methods fill a 12-entry parameter array, call native init
 * once, and start GarraDor's 3D working. Process calls the native detector and then wakes the 3D
 * working. Uninit ends the 3D working before native uninit. Init must come before process, which
 * otherwise returns 18; every wrapper returns 8, or null, when the library failed to load.
 */
package com.dravelin.THID.FaceSDK;

import com.dravelin.THID.facedetectv1small.GarraDor;

public class FaceGarraDor {
	/**
	 * Ids for the detection method; THID_METHOD_NUM is the count of the five ids before it.
	 */
	final public static int THID_METHOD_GAZE_EXTEND = 0;
	final public static int THID_METHOD_SHAKE       = 1; // 摇头
	final public static int THID_METHOD_NOD         = 2; // 点头
	final public static int THID_METHOD_LeftHead    = 3; // 向上/左
	final public static int THID_METHOD_RightHead   = 4; // 向下/右
	final public static int THID_METHOD_NUM         = 5; // 方法个数

	/**
	 * Prompt texts matched to the English array by position; both arrays hold 11 entries.
	 */
	final public static String[] noteInfos_CN = { "请靠近", "请远离", "检测通过",
			"检测未通过", "检测失败", "没有找到人脸","没有找到眼睛", "请点头","请保证仅一人使用","请摇头","请看屏幕" };
	final public static String[] noteInfos_EN = { "move closer", "move farther", "live",
			"not live", "failure", "no face","no eye", "wait...","not single face","Shake Head","Open/Close Mouth" };

	// the following is native method
	private static synchronized native int jniInitGarraDor(int livenessParam[]);
	/**
	 * Unlike the wrapper THIDGarraDorProcess, calling this directly skips the isSoLoaded and
	 * isInited checks.
	 */
	public static native int jniGarraDorProcess(byte image[], int livenessResult[]);
	public static synchronized native int jniUninitGarraDor();
	public synchronized native int THIDSetLiveParam(int type,int[] inparam);
	public synchronized native int THIDGetLiveParam(int type,int[] outparam);

	public static synchronized native int THIDInitGarraDorChannel(int channelId, int pParam[]);
	public static synchronized native int THIDUninitGarraDorChannel(int channelId);
	public static synchronized native int THIDSetNextObjPositionEx(int channelId, int x, int y);
	public static synchronized native int THIDSetMethod(int nIndex, int parambuff[], int nLength);
	public static synchronized native int EncData(byte[] inbuff, int inbuffLen, byte[] outbuff, byte[] outbuffLen);
	
	public static synchronized native int jniGetHardwardInfo(byte[] pbuff);	
	public static synchronized native String jniGetSDKVersionInfo(long[] pVersion);
	
	public static native int jniRGBtoYUV(byte[] RGBBuff, byte[] YUVBuff, int width, int height);

	/**
	 * Set only by the static block; when false, every wrapper returns before touching native code.
	 */
	private static boolean isSoLoaded = false;
	/**
	 * Set only after native init returns 0 and cleared only after native uninit returns 0, so
	 * repeated init calls are no-ops.
	 */
	private static boolean isInited   = false;

	static {
		try  // 尝试去加载libFaceGarraDor.so
		{
			System.loadLibrary("FaceGarraDor");// 加载libFaceGarraDor.so

			isSoLoaded = true;

			System.out.println("FaceGarraDor isSoLoaded = " + isSoLoaded);
		}
		catch (Throwable loadError)
		{
			// Catching Throwable also covers UnsatisfiedLinkError, so a missing library leaves the
			// class usable, with every wrapper reporting failure.
			isSoLoaded = false; // 如果出现任何异常，我们便认为当前的程序不支持
		}
	}


	/************************
	 * @fn 初始化活体检测
	 * @param width
	 *            图像宽度（不小于320时生效）
	 * @param height
	 *            图像高度（不小于240时生效）
	 * @return 0为成功
	 ***********************/
	public static int InitGarraDor(int width, int height) {
		// The native side reads these entries by index, so their order must stay fixed; only width
		// and height (indexes 2 and 3) can be changed here.
		int liveparam[] = {
				1,     //选择检测方法(利用动作)(参数0，1，2，3，4)
				120,   //人脸边距
				640,   //宽
				480,   //高
				80,    //成功阈值
				60,    //眼睛（微动）超时
				70,    //休眠超时
				6,     //解码帧数
				2,     //最大单次回合数
				5,     //最大总回合数
				60,    //活体强度阈值
				100    //休眠帧数阈值
				};
		// Both bounds must hold, e.g. 300x240 keeps the default 640x480.
		if(width>=320&&height>=240) {
			liveparam[2]=width;
			liveparam[3]=height;
		}
		int ret = 0;
		if (!isSoLoaded) {
			ret = 8;
			return ret;
		}
		// An already initialized library returns 0 without applying the new size.
		if (isInited) {
			return ret;
		}

		ret = jniInitGarraDor(liveparam);
		if (ret == 0) {
			isInited = true;
		}

		// Runs whenever native init was attempted, whatever its result.
		GarraDor.THIDStart3DWorking();

		return ret;
	}

	/********************************
	 * @fn 进行活体检测处理
	 * @param bytGrayImage
	 *            灰度图像数据
	 * @param liveResult
	 *            活体检测结果，表示检测结果，数据类型为整形数组
	 * @return 0为成功，18表示未初始化
	 *******************************/
	public static int THIDGarraDorProcess(byte[] bytGrayImage, int[] liveResult) {
		// 18 is returned when the library is not loaded or not initialized.
		int ret = 18;
		if(isSoLoaded && isInited){
			ret = jniGarraDorProcess(bytGrayImage, liveResult);
			// Wakes the 3D working after every native call, whatever the native return code.
			GarraDor.THIDWeakUp3DWorking();
		}

		return ret;
	}

	/************************
	 * @fn 初始化活体检测
	 * @param nAlgType
	 *            选择活体方法
	 * @param nMiniFace
	 *            检测最小人脸
	 * @param pParam[]
	 *            扩展参数，从第3项起覆盖默认参数，可为null
	 * @return 0为成功，8表示库未加载
	 ***********************/
	public static int THIDInitGarraDor(int nAlgType,int nMiniFace,int[] pParam) {
		int liveparam[] = {
				1,     //选择检测方法(利用动作)(参数0，1，2，3，4)
				120,   //人脸边距
				640,   //宽
				480,   //高
				80,    //成功阈值
				60,    //眼睛（微动）超时
				70,    //休眠超时
				6,     //解码帧数
				2,     //最大单次回合数
				5,     //最大总回合数
				60,    //活体强度阈值
				100    //休眠帧数阈值
				};
		int ret = 0;
		if (!isSoLoaded) {
			ret = 8;
			return ret;
		}
		
		if (isInited) {
			return ret;
		}
		
		liveparam[0] = nAlgType;
		liveparam[1] = nMiniFace;
		// pParam is copied from index 2 on, e.g. {800,600} replaces width and height; more than 10
		// entries overflows liveparam and throws ArrayIndexOutOfBoundsException.
		if(pParam != null)
			System.arraycopy(pParam, 0, liveparam, 2, pParam.length);
		
		ret = jniInitGarraDor(liveparam);
		if (ret == 0) {
			isInited = true;
		}
		
		// Unlike InitGarraDor, 3D working starts only after a successful native init.
		if(isInited) GarraDor.THIDStart3DWorking();

		return ret;
	}
	
	/********************************
	 * @fn 反初始化活体检测
	 * @return 0为成功
	 *******************************/
	public static int THIDUninitGarraDor() {
		int ret = 0;
		if ((!isSoLoaded)) {
			ret = 8;
			return ret;
		}
		
		// The 3D working ends first, even when native uninit then fails and isInited stays true.
		GarraDor.THIDEnd3dWorking();
		ret = jniUninitGarraDor();
		if(ret == 0){
			isInited = false;
		}
		
		return ret;
	}
	
	/********************************
	 * @fn 获取硬件信息
	 * @return 成功后返回硬件信息串，错误直接返回null
	 *******************************/
	public static String THIDGetHardwardInfo() {
		String lpHardwareInfo = null;
		if(isSoLoaded == false)
			return lpHardwareInfo;
		
		try {
			// The native call fills a fixed 100-byte buffer; ISO-8859-1 maps each byte to one
			// char, and trim then strips trailing NUL padding.
			byte[] byHardwareInfo = new byte[100];
			int ret = jniGetHardwardInfo(byHardwareInfo);
			if (ret == 0) {
				lpHardwareInfo = new String(byHardwareInfo, "ISO-8859-1");
			}
		} catch (Throwable tx) {
			lpHardwareInfo = null;
		}
		
		if(lpHardwareInfo == null)
			return lpHardwareInfo;

		lpHardwareInfo = lpHardwareInfo.trim();
		
		return lpHardwareInfo;
	}
	
	/**
	 * @param pVersionInfo 版本号信息
	 * 获取SDK版本信息
	 * @return SDK版本信息，错误返回null
	 * **/
	public static String GetSDKVersionInfo(long[] pVersionInfo) {
		String SDKVersionInfo = null;
		if(isSoLoaded == false)
			return SDKVersionInfo;
		
		try {
			SDKVersionInfo = jniGetSDKVersionInfo(pVersionInfo);
		} catch (Throwable tx) {
			SDKVersionInfo = null;
		}
		
		if(SDKVersionInfo == null)
			return SDKVersionInfo;

		SDKVersionInfo = SDKVersionInfo.trim();
		
		return SDKVersionInfo;
	}
	
	/**
	 * @param RGBImage RGB图像
	 * @param width 图像宽度
	 * @param height 图像高度
	 * @return YUV格式图像数据
	 * @brief RGB-YUV转换
	 */
	public static byte[] RGBtoYUV(byte[] RGBImage,int width,int height)
	{
		// Sized for 4:2:0 YUV at 1.5 bytes per pixel, e.g. 640x480 gives 460800 bytes.
		byte YUVIImage[] = new byte[width*height*3/2];
		jniRGBtoYUV(RGBImage,YUVIImage,width,height);
		return YUVIImage;
	}    
}
