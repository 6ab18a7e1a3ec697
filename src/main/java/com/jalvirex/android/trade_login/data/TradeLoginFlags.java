/*
 * Keeps a process-wide set of account kinds as bits of one static int, where each FLAG constant is
 * a distinct bit.
 */
package com.jalvirex.android.trade_login.data;

public class TradeLoginFlags {

	public static final int FLAG_NORMAL_ACCOUNT = 0x0001;
	public static final int FLAG_CREDIT_ACCOUNT = 0x0002;
	public static final int FLAG_OPTION_ACCOUNT = 0x0004;
	public static final int FLAG_CREDIT_NORMAL_ACCOUNT = 0x0008;

	private static int sFlag = 0;

	/**
	 * Gives true only when flag is nonzero and all of its bits are set. For example, with sFlag
	 * 0x0003, check(0x0005) masks to 0x0001, which differs from 0x0005, so the result is false.
	 */
	public static boolean check(int flag) {
		int result = flag & sFlag;
		return result != 0 && result == flag;
	}

	public static void addFlag(int flag) {
		sFlag = sFlag | flag;
	}

	public static void setFlag(int flag) {
		sFlag = flag;
	}

	public static void removeFlag(int flag) {
		sFlag = sFlag & (~flag);
	}

}
