/*
 * Wraps a native liveness-detection library for face tracking, movement liveness, skin-color
 * checks and 3D checks on camera frames. Each process method packs THIDFaceTrackData into an int
 * array, calls a JNI function, and maps the returned state code back to an enum constant.
 * Initialization also starts a static background thread. That thread repeats a native 3D working
 * step, and after any quick step it waits on a shared one-permit semaphore until
 * THIDLive3DDetectProcess or shutdown releases it. Callers init first, then select faces and run
 * process methods per frame, and uninit last, which stops and joins the thread before native
 * cleanup.
 */
package com.dravelin.THID.facedetectv1small;

import java.util.concurrent.Semaphore;

/**
 * 活体检测接口类。
 */
public class GarraDor
{
	private static final String TAG = "GarraDor";
	/**
	 * Image format code handed to the native skin-color and 3D calls; both of those wrappers pass
	 * this BGR value.
	 */
	private static final int IMAGE_FORMAT_BGR = 0;
	private static final int IMAGE_FORMAT_RGB = 1;
	/**
	 * Ten prompts indexed by THIDMovementType ordinal, so entry 0 matches KeepStill and entry 9
	 * matches BlinkEye.
	 */
	public static final String[] methodInfos_CN = {"请凝视屏幕", "请摇头", "请点头", "请向左转", "请向右转", "3D检测", "空闲", "张嘴", "上下动手机", "眨眼"};
	/**
	 * Thirteen labels indexed by THIDMovementLiveState ordinal, one per constant in the same
	 * order.
	 */
	public static final String[] StateInfos_CN = {"无错误", "活体", "非活体", "无人脸", "多张人脸", "请靠近", "请远离", "检测错误", "活体错误", "动作异常", "肤色异常", "3D结构异常", "连续性异常"};

	/**
	 * 人脸跟踪列表结构体。
	 * @hide
	 */
	public static class THIDFaceTrackData
    {
    	/**
    	 * Box edges map to slots 3 to 6 of each face's six-int block in the native result array.
    	 */
    	public int left;
    	public int top;
    	public int right;
    	public int bottom;
    	/**
    	 * trackID and confidence map to slots 7 and 8 of the same block.
    	 */
    	public int trackID;
    	public int confidence;

    	public THIDFaceTrackData() {
            left = 0;
            top = 0;
            right = 0;
            bottom = 0;
            trackID = 0;
            confidence = 0;
    	}
    }

	/**
	 * 活体检测状态码。
	 * @hide
	 */
	public static enum THIDMovementLiveState
	{
		/**
		 * Order matters: native state codes become these constants by ordinal, so code 0 is
		 * NoError and code 12 is BadContinuity.
		 */
		NoError,			///< 无错误
		IsLive,				///< 活体
		NotLive,			///< 非活体
		NoFace,				///< 不存在人脸
		NotSingleFace,		///< 存在多张人脸
		MoveCloser,			///< 人脸靠近
		MoveFarther,		///< 人脸离开
		FaceDetectError,	///< 跟踪检测错误
		GarraDorError,	///< 活体检测中的错误
		BadMovementType,	///< 配置的活体类型值错误
		BadColor,			///< 肤色异常
		Bad3DStructure,		///< 3D结构异常
		BadContinuity,		///< 连续性异常
	};

	/**
	 * 活体动作类型。
	 * @hide
	 */
	public static enum THIDMovementType
	{
		/**
		 * Ordinals are sent to native code as the movement type, so reordering changes the codes;
		 * ShakeHead is 1 and Idle, used by the background thread, is 6.
		 */
		KeepStill,			///< 静止
		ShakeHead,			///< 摇头
		NodHead,			///< 点头
		LeftShakeHead,		///< 左转
		RightShakeHead,		///< 右转
		Movement3D,			///< 3D检测
		Idle,				///< 3D检测中的空闲状态
		OpenMouth,			///< 张嘴
		MovePhone,			///< 上下动手机
		BlinkEye,			///< 眨眼
	}

	/**
	 * One-permit semaphore that the background thread blocks on after a quick step;
	 * THIDWeakUp3DWorking resets it to one permit to let the thread continue.
	 */
	private static final Semaphore semp = new Semaphore(1);

	/**
	 * The single background 3D thread, null while none is running; THIDStart3DWorking sets it and
	 * THIDEnd3dWorking clears it.
	 */
	private static Face3DDetectThread face3DWorkingThread;

	/**
	 * Set true if either library loads; in this class only THIDInitGarraDorSDK checks it.
	 */
	private static boolean isSoLoaded = false;

    static {
        // Load errors are caught so the class still initializes; native calls then throw later,
        // and the wrappers catch that and return -8.
        try {
            System.loadLibrary("FaceDetect");
            isSoLoaded = true;
        } catch (Throwable e) {
        }

        try {
            System.loadLibrary("FaceGarraDor");
            isSoLoaded = true;
        } catch (Throwable e) {
        }
    }

    /**
     * 初始化活体检测SDK。
     * @param picWidth 图片宽度
     * @param picHeight 图片高度
     * @return 0表示成功  -8表示错误。
     * @hide
     */
    public int THIDInitGarraDorSDK(int picWidth, int picHeight) {
        // Stays -8 when the libraries did not load or the native init throws; otherwise it holds
        // the native code.
        int nRet = -8;
        // Minimum face size 80 and 60 detect frames are fixed here and cannot be set by callers.
        final int nMinFaceSize = 80;
    	final int nMaxDetectFrames = 60;
        if (isSoLoaded) {
            try {
                nRet = jniInitGarraDorSDK(picWidth, picHeight, nMinFaceSize, nMaxDetectFrames);
                // Runs once the native init returns, whatever code it gives, but is skipped if
                // that call throws.
                THIDStart3DWorking();
            } catch (Throwable e) {
            }
        }
        return nRet;
    }

    /**
     * 启动3D活体线程
     *
     * @return 0。
     */
    public static int THIDStart3DWorking() {
        // Only the first call creates a thread; later calls while it exists do nothing and still
        // return 0.
        if (null == face3DWorkingThread) {
            face3DWorkingThread = new Face3DDetectThread();
            face3DWorkingThread.setProcType(true);
            face3DWorkingThread.start();
        }
        return 0;
    }

    /**
     * 停止3D线程。
     * @return 0。
     */
    public static int THIDEnd3dWorking() {
    	if(null != face3DWorkingThread) {
    		// The flag is cleared before the wake-up, so a thread blocked in acquire gets a
    		// permit, sees the flag and leaves its loop; join then waits for it to end. An
    		// interrupted join is swallowed and the field is cleared anyway.
    		face3DWorkingThread.setProcType(false);
    		try {
                THIDWeakUp3DWorking();
    			face3DWorkingThread.join();
    		} catch (InterruptedException e) {
    		}
    		face3DWorkingThread=null;
    	}
        return 0;
    }

	/**
	 * 唤醒3D线程，通知3D线程可以申请CPU。
	 * @return 0。
	 */
    public static int THIDWeakUp3DWorking() {
    	// Drains any available permit and then releases one, so the count ends at exactly one however
    	// often this is called.
    	synchronized (semp) {
    		semp.drainPermits();
    		semp.release();
    	}
        return 0;
    }

    /**
     * 选择一个人脸进行跟踪。
     * @param grayRawImage 灰度图像。
     * @param szFaceTrackData 人脸跟踪数据结构体数组。
     * @param faceNum 返回的人脸跟踪数据个数。
     * @return 成功返回0，失败返回-8.
     */
    public int THIDSelectFaceTracking(byte[] grayRawImage, THIDFaceTrackData[] szFaceTrackData, int[] faceNum) {
        int nRet = -8;
        try {
            // The native side writes six ints per face starting at index 3, so face i fills i*6+3
            // to i*6+8 (face 1 uses 9 to 14).
            int[] faceTrackingResult = new int[640];

            nRet = jniSelectFaceTracking(grayRawImage, faceTrackingResult, faceNum);
            // The caller must pre-fill szFaceTrackData with at least faceNum[0] objects, because
            // only their fields are assigned here.
            for (int i = 0; i < faceNum[0]; ++i) {
            	szFaceTrackData[i].left = faceTrackingResult[i * 6 + 3];
            	szFaceTrackData[i].top = faceTrackingResult[i * 6 + 4];
            	szFaceTrackData[i].right = faceTrackingResult[i * 6 + 5];
            	szFaceTrackData[i].bottom = faceTrackingResult[i * 6 + 6];
            	szFaceTrackData[i].trackID = faceTrackingResult[i * 6 + 7];
            	szFaceTrackData[i].confidence = faceTrackingResult[i * 6 + 8];
            }
        } catch (Throwable e) {
        }

        // If anything throws, -8 is returned and any entries copied before the throw keep their
        // new values.
        return nRet;
    }

    /**
     * 活体检测过程。
     * @param grayRawImage 灰度图像。
     * @param szFaceTrackData 人脸跟踪数据结构体。
     * @param nFaceNum 人脸数目
     * @param movementType 运动类型。
         *            1：摇头动作;
         *            2：点头动作;
         *            3：向左转头;
         *            4：向右转头;
     * @param fConfidence 置信度。
     * @param liveState 最终返回的活体状态。
     * @return 操作成功返回0，失败返回-8.
     */
    public int THIDGarraDorProcess(byte[] grayRawImage, THIDFaceTrackData[] szFaceTrackData, int nFaceNum, THIDMovementType movementType,
                                     float[] fConfidence, THIDMovementLiveState[] liveState) {
        // Remains -8 only when the native call throws; otherwise the native return code is passed
        // through.
        int nRet = -8;
        int[] nliveState = new int[1];
        int nmovementType = movementType.ordinal();
        // Uses the same layout that THIDSelectFaceTracking reads: with nFaceNum 1 the buffer has
        // 32 slots and face 0 fills slots 3 to 8.
        int[] faceTrackingResult = new int[nFaceNum * 32];

        for (int i = 0; i < nFaceNum; ++i) {
            faceTrackingResult[i * 6 + 3] = szFaceTrackData[i].left;
            faceTrackingResult[i * 6 + 4] = szFaceTrackData[i].top;
            faceTrackingResult[i * 6 + 5] = szFaceTrackData[i].right;
            faceTrackingResult[i * 6 + 6] = szFaceTrackData[i].bottom;
            faceTrackingResult[i * 6 + 7] = szFaceTrackData[i].trackID;
            faceTrackingResult[i * 6 + 8] = szFaceTrackData[i].confidence;
        }
        try {
            nRet = jniGarraDorProcess(grayRawImage, faceTrackingResult, nFaceNum, nmovementType, fConfidence, nliveState);
        } catch (Throwable e) {
            return nRet;
        }
        // Maps the native code by ordinal, so 1 becomes IsLive; when the native call throws,
        // liveState is left untouched.
        liveState[0] = THIDMovementLiveState.values()[nliveState[0]];

        return nRet;
    }

    /**
     * 判断活体肤色概率。
     * @param RawBGRImage BGR图像。
     * @param szFaceTrackData 人脸跟踪数据结构体。
     * @param nFaceNum 人脸数目。
     * @param fConfidence 活体检测置信度。
     * @param liveState 最终返回的活体状态。
       @return      操作成功返回0，失败返回-8.
     */
    public int THIDSkinColorDetectProcess(byte[] RawBGRImage, THIDFaceTrackData[] szFaceTrackData, int nFaceNum, float[] fConfidence, THIDMovementLiveState[] liveState) {
        int nRet = -8;
        int[] nliveState = new int[1];
        // Packs faces the same way as THIDGarraDorProcess, but no movement type is sent for the
        // skin-color check.
        int[] faceTrackingResult = new int[nFaceNum * 32];

        for (int i = 0; i < nFaceNum; ++i) {
            faceTrackingResult[i * 6 + 3] = szFaceTrackData[i].left;
            faceTrackingResult[i * 6 + 4] = szFaceTrackData[i].top;
            faceTrackingResult[i * 6 + 5] = szFaceTrackData[i].right;
            faceTrackingResult[i * 6 + 6] = szFaceTrackData[i].bottom;
            faceTrackingResult[i * 6 + 7] = szFaceTrackData[i].trackID;
            faceTrackingResult[i * 6 + 8] = szFaceTrackData[i].confidence;
        }
        try {
            // Always sends the BGR format code, so the byte array must hold a BGR image.
            nRet = jniSkinColorDetectProcess(RawBGRImage, IMAGE_FORMAT_BGR, faceTrackingResult, nFaceNum, fConfidence, nliveState);
        } catch (Throwable e) {
            return nRet;
        }
        liveState[0] = THIDMovementLiveState.values()[nliveState[0]];

        return nRet;
    }

    /**
     * 活体检测过程。
     * @param RawBGRImage BGR图像。
     * @param szFaceTrackData 人脸跟踪数据结构体数组。
     * @param nFaceNum 人脸跟踪数据结构体数组中的个数。
     * @param movementType 运动类型。
         *            1：摇头动作;
         *            2：点头动作;
         *            3：向左转头;
         *            4：向右转头;
     * @param fConfidence 活体检测置信度。
     * @param liveState 最终返回的活体状态。
     * @return 操作成功返回0，失败返回-8.
     */
    public int THIDLive3DDetectProcess(byte[] RawBGRImage, THIDFaceTrackData[] szFaceTrackData, int nFaceNum, THIDMovementType movementType, float[] fConfidence, THIDMovementLiveState[] liveState) {
        int nRet = -8;
        int[] nliveState = new int[1];
        int nmovementType = movementType.ordinal();
        // Uses the same face packing as the other process methods, index 3 onward with a stride of
        // 6.
        int[] faceTrackingResult = new int[nFaceNum * 32];

        for (int i = 0; i < nFaceNum; ++i) {
            faceTrackingResult[i * 6 + 3] = szFaceTrackData[i].left;
            faceTrackingResult[i * 6 + 4] = szFaceTrackData[i].top;
            faceTrackingResult[i * 6 + 5] = szFaceTrackData[i].right;
            faceTrackingResult[i * 6 + 6] = szFaceTrackData[i].bottom;
            faceTrackingResult[i * 6 + 7] = szFaceTrackData[i].trackID;
            faceTrackingResult[i * 6 + 8] = szFaceTrackData[i].confidence;
        }

        try {
            nRet = jniLive3DDetectProcess(RawBGRImage, IMAGE_FORMAT_BGR, faceTrackingResult, nFaceNum, nmovementType, fConfidence, nliveState);
        } catch (Throwable e) {
            return nRet;
        }
        liveState[0] = THIDMovementLiveState.values()[nliveState[0]];

        // Each successful 3D frame releases the semaphore so the background thread runs its next
        // working step; this is skipped when the native call throws.
        THIDWeakUp3DWorking();

        return nRet;
    }

    /**
     * 3D活体检测线程的执行函数
     *
     * @param movementType 运动类型。
     * @return 成功返回0，失败返回-8.
     */
    public static int THIDLive3DDetectProcess_Working(THIDMovementType movementType) {
        // Static so the background thread can call it without an instance; a throwing native call
        // gives -8.
        int nRet = -8;
        int nmovementType = movementType.ordinal();

        try {
            nRet = jniLive3DDetectWorking(nmovementType);
        } catch (Throwable e) {
        }

        return nRet;
    }

    /**
     * 3D线程的执行类。
     */
	public static class Face3DDetectThread extends Thread {
		/**
		 * Loop flag that THIDEnd3dWorking clears through setProcType(false).
		 */
		private boolean m_isProcess = true;

        public Face3DDetectThread() {

        }

		public void setProcType(boolean isProcess) {
			m_isProcess = isProcess;
		}

		@Override
		public void run() {
			while (m_isProcess == true) {
                // Every step uses the Idle type, ordinal 6.
                THIDMovementType MoveType 	= THIDMovementType.Idle;

                long startTime = System.currentTimeMillis();
                THIDLive3DDetectProcess_Working(MoveType);
                long procTime = System.currentTimeMillis() - startTime;
                // 处理过快时等待唤醒，避免空转
                if (procTime < 10) {
            		try {
					// A 9 ms step blocks here, while a step of 10 ms or more goes straight to the
					// next one. An interrupt is swallowed and the loop re-checks its flag.
					semp.acquire();
				} catch (InterruptedException e) {

				}
                }
            }
		}
	}

    /**
     * 反初始化SDK。
     * @return 成功返回0，失败返回-8.
     * @hide
     */
    public int THIDUnInitGarraDorSDK() {
        int nRet = -8;
        try {
            // The thread is stopped and joined first, so its native working step has ended before
            // the native uninit runs.
            THIDEnd3dWorking();
            nRet = jniUnInitGarraDorSDK();
        } catch (Throwable e) {
        }

        return nRet;
    }

    private native int jniInitGarraDorSDK(int picWidth,
                                           int picHeight,
                                           int minFaceSize,
                                           int maxDetectFrames);

    private native int jniSelectFaceTracking(byte[] grayRawImage, int[] faceTrackingResult, int[] faceNum);

    private native int jniGarraDorProcess(byte[] grayRawImage,
                                           int[] faceTrackingResult,
                                           int nFaceNum,
                                           int nMovementType,
                                           float[] fConfidence,
                                           int[] nLiveState);

    private native 	int jniSkinColorDetectProcess(byte[] RawBGRImage,
                                              int nImageFormat,
                                              int[] faceTrackingResult,
                                              int nFaceNum,
                                              float[] fConfidence,
                                              int[] nLiveState);

    private native 	int jniLive3DDetectProcess(byte[] RawBGRImage,
                                           int nImageFormat,
                                           int[] faceTrackingResult,
                                           int nFaceNum,
                                           int nMovementType,
                                           float[] fConfidence,
                                           int[] nLiveState);

    /**
     * Static because the static background thread calls it through THIDLive3DDetectProcess_Working
     * without any instance.
     */
    private static native int jniLive3DDetectWorking(int nMovementType);

    private native int jniUnInitGarraDorSDK();
}
