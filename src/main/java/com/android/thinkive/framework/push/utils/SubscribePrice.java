/*
 * Builds subscription, cancel and heartbeat packages and adds them to TcpClient's shared parameter
 * queue. Subscription bodies start with two little-endian ints, the subscription type and the code
 * count, followed by fixed-width code slots, and the head's dataLen equals the body size. The
 * static fields keep the latest subscription state: the stock subscription sets subType, mList and
 * LAST_PACKAGE, the other subscription sets mList and LAST_PACKAGE, and cancelRequest clears
 * mList.
 */
package com.android.thinkive.framework.push.utils;

import android.text.TextUtils;

import com.android.jalvirex.framework.push.TcpClient;
import com.android.thinkive.framework.push.beans.BusinessPackHead;
import com.android.jalvirex.framework.push.beans.BusinessPackage;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import com.android.jalvirex.framework.util.Log;

public class SubscribePrice {
	public static final String TAG = "======socket=======";

	/**报文的上一个值*/
	public static BusinessPackage LAST_PACKAGE = null;

	/**上一个订阅的Mlist,主要用于推送*/
	public static List<String> mList = new ArrayList<String>();

	public static void sendSubRequest(List<String> codes) {
		sendSubRequest(0, codes);
	}

	public static void sendSubRequest(Collection<String> codes) {

		// Copies the collection into a fixed-size list in iteration order, so the indexed overload
		// can walk it.
		String[] tmp = new String[0];
		String[] strs = codes.toArray(tmp);
		List<String> code_list = Arrays.asList(strs);

		sendSubRequest(0, code_list);

	}

	public static int subType = 0;

	/**
	 * 向队列中添加订阅报文
	 * @param time_interval 订阅类型
	 * @param codes 订阅股票代码
	 * */
	public static void sendSubRequest(int time_interval, List<String> codes) {
		// subType is updated even when the call returns early for an empty list.
		subType = time_interval;
		if (codes == null || codes.isEmpty()) {
			return;
		}
		List<String> codeList = new ArrayList<String>();
		StringBuilder codeStrBuilder = new StringBuilder();

		for (int i = 0, size = codes.size(); i < size; i++) {
			String code = codes.get(i);
			// Only codes of exactly 8 characters are kept; for example, if one of three inputs has
			// 6 characters, two codes are sent.
			if (!TextUtils.isEmpty(code) && code.length() == 8) {
				codeList.add(code);
				codeStrBuilder.append(code);
			}
		}

		if (codeList.isEmpty()) {
			return;
		}
		// mList changes only when at least one code passed the filter, so a call with no valid
		// codes keeps the previous list.
		mList = codeList;

		// 数据包头
		BusinessPackHead head = new BusinessPackHead();
		head.setMsgType(100);
		// 8 bytes per code plus two 4-byte ints, so 3 codes give 32.
		head.setDataLen(codeList.size() * 8 + 8);

		// 数据包体
		byte[] tmp = new byte[codeList.size() * 8];
		// Copies the first count*8 bytes of the joined codes in the default charset, which line up
		// with the codes when each character encodes to one byte.
		System.arraycopy(codeStrBuilder.toString().getBytes(), 0, tmp, 0,
				codeList.size() * 8);

		ByteBuffer body = ByteBuffer.allocate(tmp.length + 8);
		body.order(ByteOrder.LITTLE_ENDIAN);
		// 订阅类型
		body.putInt(time_interval);
		// 数据包的股票数
		body.putInt(codeList.size());
		body.put(tmp);
		// 借助此函数 准备获取的动作
		body.flip();

		BusinessPackage data = new BusinessPackage();
		data.setHead(head);
		data.setBody(body);
		// LAST_PACKAGE and the queue hold the same package object and therefore the same body
		// buffer.
		LAST_PACKAGE = data;
		TcpClient.sParameterQueue.add(data);
	}

	/**
	 * 向队列中添加订阅报文
	 * @param codes 订阅股票代码
	 * */
	public static void sendSubQQQHRequest(List<String> codes) {
		if (codes == null || codes.size() <= 0) {
			return;
		}
		// Unlike sendSubRequest, mList takes the caller's list unfiltered, empty strings included,
		// and subType is left unchanged.
		mList = codes;

		List<String> codeList = new ArrayList<String>();
		StringBuilder codeStrBuilder = new StringBuilder();
		for (int i = 0, size = codes.size(); i < size; i++) {
			String code = codes.get(i);
			// Null or empty entries are skipped; codes of any length are accepted and cut to 32
			// bytes when packed.
			if (!TextUtils.isEmpty(code)) {
				codeList.add(code);
				codeStrBuilder.append(code);
			}
		}
		BusinessPackHead head = new BusinessPackHead();
		head.setMsgType(100);
		// 数据包头
		head.setDataLen(codeList.size() * 32 + 8);

		// 数据包体
		byte[] tmp = new byte[codeList.size() * 32];
		// Each non-empty code fills its own 32-byte slot, and the rest of each slot stays zero.
		// For example, 3 codes give a 104-byte body.
		for (int i = 0; i < codeList.size(); i++) {
			byte[] codeBytes = codeList.get(i).getBytes();
			System.arraycopy(codeBytes, 0, tmp, i * 32, Math.min(codeBytes.length, 32));
		}
		ByteBuffer body = ByteBuffer.allocate(tmp.length + 8);
		// The type field written below is always 0 here, whatever subType holds.
		body.order(ByteOrder.LITTLE_ENDIAN);
		// 订阅类型
		body.putInt(0);
		// 数据包的股票数
		body.putInt(codeList.size());
		body.put(tmp);
		// 借助此函数 准备获取的动作
		body.flip();
		BusinessPackage data = new BusinessPackage();
		data.setHead(head);
		data.setBody(body);
		LAST_PACKAGE = data;
		TcpClient.sParameterQueue.add(data);
	}

	/**取消订阅请求*/
	public static void cancelRequest() {
		// mList becomes null rather than empty, so anything reading mList after a cancel has to
		// handle null.
		mList = null;
		BusinessPackHead head = new BusinessPackHead();
		head.setMsgType(102);
		head.setDataLen(0);
		// With a null body, packRequest allocates only the ten-byte head and writes a zero length.
		ByteBuffer body = null;

		BusinessPackage data = new BusinessPackage();
		data.setHead(head);
		data.setBody(body);
		TcpClient.sParameterQueue.add(data);
	}

	/**取消订阅请求答复*/
	public static void cancelAnswer() {
		BusinessPackHead head = new BusinessPackHead();
		// Uses type 103 with no body, and unlike cancelRequest it leaves mList unchanged.
		head.setMsgType(103);
		head.setDataLen(0);
		ByteBuffer body = null;

		BusinessPackage data = new BusinessPackage();
		data.setHead(head);
		data.setBody(body);
		TcpClient.sParameterQueue.add(data);
	}

	/**心跳信息请求*/
	public static void xtbMsgRequest() {
		Log.i(" ==== 发送心跳连接 ===== ");
		BusinessPackHead head = new BusinessPackHead();
		// 心跳类型为0
		head.setMsgType(0);
		head.setDataLen(0);

		BusinessPackage data = new BusinessPackage();
		data.setHead(head);
		TcpClient.sParameterQueue.add(data);
	}
}
