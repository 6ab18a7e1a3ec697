/*
 * Encodes a quotation request as a binary frame whose body layout comes from the configured
 * FunctionBean for the request's function number. The constructor lowercases the parameter keys
 * and resolves that bean. It then derives the branch and command ids from the bean's byte function
 * number. packingBody walks the bean's inputs in order and encodes each value by its declared type
 * through buildByteArray and buildSingleByteArray. packingHeader uses the body length that
 * sendPacket stores after packingBody has run.
 */
package com.android.jalvirex.framework.network.packet;

import android.text.TextUtils;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.config.FunctionBean;
import com.android.jalvirex.framework.network.socket.QuotationPacketType;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 行情请求包
 */
public class QuotationRequestPacket extends RequestPacket {
	
	/** 配置文件中功能号信息实体 */
	private FunctionBean mFunctionBean;
	private short mQuotationFuncNo;

	public QuotationRequestPacket(SocketRequestBean socketRequestBean) {
		super(socketRequestBean);
		
		HashMap<String, String> srcParams = socketRequestBean.getParam();
		HashMap<String, String> newParams = new HashMap<String, String>();
		// 可能存在两个key，一个是funcNo ,一个是funcno,删除掉一个，使map中只存在一个
		if (srcParams != null) {
			for (String key : srcParams.keySet()) {
				String value = srcParams.get(key);
				// packingBody later looks this map up by jsonName, so a configured jsonName
				// matches only when written in lowercase; when both spellings are present, the one
				// iterated last wins.
				newParams.put(key.toLowerCase(), value);
			}
		}
		
		// Replaces the map the superclass stored; mJsonFuncNo was already read from the original
		// keys there.
		mParam = newParams;
		
		String urlName = socketRequestBean.getSrcUrlName();
		if (TextUtils.isEmpty(urlName)) {
			// 未设置源urlName时使用urlName
			urlName = socketRequestBean.getUrlName(); 
		} 
		
		// Lookup falls through: URL name first, then the request's quotation packet type, and the
		// socket type only when no packet type is set; a bean must be found, since getByteFuncNo
		// is called on it unconditionally.
		mFunctionBean = ConfigManager.getInstance().getFunctionBean(mJsonFuncNo, urlName);
		if (mFunctionBean == null) {
			QuotationPacketType quotationPacketType = socketRequestBean.getQuotationPacketType();
			if (quotationPacketType != null) {
				mFunctionBean = ConfigManager.getInstance().getFunctionBean(mJsonFuncNo, quotationPacketType);
			} else {
				mFunctionBean = ConfigManager.getInstance().getFunctionBean(mJsonFuncNo, mSocketType);
			}
		}
		
		String byteFuncNo = mFunctionBean.getByteFuncNo();
		
		// The first digit of the byte function number is the branch id and the whole string is the
		// command id, e.g. "4001" gives branch 4 and command 4001; both must fit a short.
		mBranchId = Short.parseShort(byteFuncNo.substring(0, 1));
		mQuotationFuncNo = Short.parseShort(byteFuncNo);
	}

	@Override
	public byte[] packingHeader(){
		// Both length fields carry mDataLength because the body built here is never compressed or
		// encrypted, and the message type is always 0; mDataLength is only set once sendPacket has
		// run packingBody.
		byte[] tag = "TK".getBytes();
		byte[] version = ByteUtil.intToBytes(0x00010000);
		byte[] msgType = new byte[]{0};
		byte[] dataLen = ByteUtil.intToBytes(mDataLength);
		byte[] origDataLen = ByteUtil.intToBytes(mDataLength);
		byte[] branchId = ByteUtil.shortToBytes(mBranchId);
		byte[] commandId = ByteUtil.shortToBytes(mQuotationFuncNo);
		byte[] flowNo = ByteUtil.intToBytes(mFlowNo);
		byte[] code = ByteUtil.intToBytes(0);
		byte[] header;
		header = ArrayUtil.addArray(tag, version);
		header = ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(
				ArrayUtil.addArray(header, msgType), 
				dataLen), origDataLen), 
				branchId), commandId), 
				flowNo), code);

		return ArrayUtil.addArray(header, buildServerChannelToHeader(8));
	}

	@Override
	public byte[] packingBody() throws Exception {
		byte[] body = new byte[0];
		ArrayList<FunctionBean.InputBean> inputBeans = mFunctionBean.getInputs();
		// Inputs are encoded in configured order and concatenated; an input missing from the
		// params uses its configured default, and an empty input list gives an empty body.
		for (int i = 0; i < inputBeans.size(); i++) {
			FunctionBean.InputBean inputBean = inputBeans.get(i);
			int length = inputBean.getLength();
			String type = inputBean.getType();
			String jsonName = inputBean.getJsonName();
			String paramValue = mParam.get(jsonName);
			if(paramValue == null) {
				paramValue = inputBean.getDefaultValue();
			}
			if (i >= 1) {
				body = ArrayUtil.addArray(body, buildByteArray(type, paramValue, length));
			} else {
				body = buildByteArray(type, paramValue, length);
			}
		}
		return body;
	}

	/**
	 * 组包某个参数的byte数组
	 * @param type 类型
	 * @param value 参数值
	 * @param length 长度
	 */
	private byte[] buildByteArray(String type, String value, int length) {
		byte[] paramBytes = new byte[0];
		// Each piece is encoded with the same type and length and appended, so "1|2" of type int
		// gives two ints back to back.
		if (value.contains("|")) {
			String[] singleValues = value.split("\\|");
			/** 将多个参数组合*/
			for (String singleValue : singleValues) {
				paramBytes = ArrayUtil.addArray(paramBytes, buildSingleByteArray(type, singleValue, length));
			}
		} else {
			paramBytes = buildSingleByteArray(type, value, length);
		}
		return paramBytes;
	}
	
	/**
	 * 根据类型组包单个参数数据
	 * @param type 类型
	 * @param value 值
	 * @param length 长度
	 * @return 组包后的数据
	 */
	private byte[] buildSingleByteArray(String type, String value, int length) {
		// Starts as one zero byte, which is what the "stock" type and any unrecognised type
		// return.
		byte[] paramBytes = new byte[1];
		if (type.equals("int")) {
			int intValue = Integer.parseInt(value);
			paramBytes = ByteUtil.intToBytes(intValue);
		} else if (type.equals("short")) {
			short shortValue = Short.parseShort(value);
			paramBytes = ByteUtil.shortToBytes(shortValue);
		}  else if (type.equals("long")) {
			long longValue = Long.parseLong(value);
			paramBytes = ByteUtil.longToBytes(longValue);
		} else if (type.equals("float")) {
			float floatValue = Float.parseFloat(value);
			paramBytes = ByteUtil.floatToBytes(floatValue);
		} else if (type.equals("double")) {
			double doubleValue = Double.parseDouble(value);
			paramBytes = ByteUtil.doubleToBytes(doubleValue);
		} else if (type.equals("byte")) {
			// Only the first byte carries the value, cut to its low 8 bits; the remaining length-1
			// bytes stay zero.
			paramBytes = new byte[length];
			int tempValue = Integer.parseInt(value);
			byte byteValue = (byte) tempValue;
			paramBytes[0] = byteValue;
		} else if (type.equals("char")) {
			// GBK bytes are left-aligned and zero-padded to length; a string whose GBK form is
			// longer than length makes arraycopy throw.
			paramBytes = new byte[length];
			byte[] gbkByte = StringUtils.getBytesGBK(value);
			System.arraycopy(gbkByte, 0, paramBytes, 0, gbkByte.length);
		} else if (type.equals("bool")) {
			paramBytes = new byte[length];
			// parseBoolean yields true only for "true" in any letter case; anything else writes 0.
			boolean boolValue = Boolean.parseBoolean(value);
			if (boolValue) {
				paramBytes[0] = 1;
			} else {
				paramBytes[0] = 0;
			}
		} else if (type.equals("type")) { // type格式: "4:12:13:19:44:45:40:47:21:38:39:57:58:60:1:2:3:87", 表示上面的数字，每一个对应位做为二进制数据的1，例如上面4是,则表示二进制数据第4位值为1
			paramBytes = buildTypeByteArray(value, length);
		} else if (type.endsWith("field")) { // field格式： "1 : 4 : 6 : 8 : 9 : 11 : 15 : 17 : 18"表示二进制数据的第1位值为1,第4位值为1
			paramBytes = buildFieldByteArray(value, length);
		} else if (type.equals("stocks")) { // stocks 分组字符串类型，组包时去除`:`符号
			paramBytes = buildStocksTypeByteArray(value, length);
		} else if(type.equals("stock")) { // stock类型不组包，保持默认值
		} else if (type.equals("kline")) {
			paramBytes = buildKLineTypeByteArray(value, length);
		} else if (type.equals("count")) {
			// "count" is encoded exactly like "int".
			int intValue = Integer.parseInt(value);
			paramBytes = ByteUtil.intToBytes(intValue);
		}
		
		return paramBytes;
	}
	
	/**
	 * 组包field类型数据参数
	 * @param value 参数
	 * @param length 长度
	 * @return 构建后的数据
	 */
	private byte[] buildFieldByteArray(String value, int length) {
		// Field codes are 1-based and packed most significant bit first: code n sets bit
		// 7-((n-1)%8) of byte (n-1)/8, so "1:4" gives 0x90 in byte 0; a code above length*8
		// throws.
		byte[] fieldBytes = new byte[length];
		// 订阅数据字段转写二进制数据包
		String[] fieldCodeArray = value.split(":");
		for (int i = 0; i < fieldCodeArray.length; i++) {// 设置二进制，传递给服务端
			int fileCode = Integer.parseInt(fieldCodeArray[i]);
			fileCode = (fileCode - 1);
			int location = fileCode / 8;
			int offset = fileCode % 8;
			fieldBytes[location] |= (1 << (7 - offset));
		}
		return fieldBytes;
	}

	/**
	 * 生成type类型的byte数组
	 * @param value 参数
	 * @param length 长度
	 * @return 构建后的byte数组
	 */
	private byte[] buildTypeByteArray(String value, int length) {
		// Unlike the field form, codes here are 0-based: code n sets bit 7-(n%8) of byte n/8, so
		// "4" gives 0x08 in byte 0 and "12" gives 0x08 in byte 1.
		byte[] fieldBytes = new byte[length];
		// 订阅数据字段转写二进制数据包
		String[] fieldCodeArray = value.split(":");
		for (int i = 0; i < fieldCodeArray.length; i++) {// 设置二进制，传递给服务端
			int fileCode = Integer.parseInt(fieldCodeArray[i]);
			int location = fileCode / 8;
			int offset = fileCode % 8;
			fieldBytes[location] |= (1 << (7 - offset));
		}
		return fieldBytes;
	}
	
	/**
	 * 生成stocks类型的byte数组
	 * @param value 证券代码
	 * @param length 组包长度
	 * @return byte数组
	 */
	private byte[] buildStocksTypeByteArray(String value, int length) {
		// Each "|"-separated code has its ":" removed and is written in GBK into its own
		// length-byte slot, truncated if longer and zero-padded if shorter; e.g. "SH:600007" with
		// length 10 becomes "SH600007" plus two zero bytes.
		byte[] stocksBytes = new byte[length];
		String[] stocksList = value.split("\\|");
		for (int i = 0; i < stocksList.length; i++) {// 每个证券代码按固定长度组包
			String stock = stocksList[i];
			// 去除stock中的`:`符号 stock = "SH60007"
			stock = stock.replace(":", "");
			byte[] gbkByte = StringUtils.getBytesGBK(stock);
			if (i >= 1) {
				byte[] dataBytes = new byte[length];
				int copyLen = gbkByte.length;
				if (length < gbkByte.length) {
					copyLen = length;
				}
				System.arraycopy(gbkByte, 0, dataBytes, 0, copyLen);
				stocksBytes = ArrayUtil.addArray(stocksBytes, dataBytes);
			} else {
				stocksBytes = new byte[length];
				System.arraycopy(gbkByte, 0, stocksBytes, 0, length < gbkByte.length ? length : gbkByte.length);
			}
		}
		return stocksBytes;
	}
	
	/**
	 * 生成kline类型的byte数组
	 * @param value 值
	 * @param length 长度
	 */
	private byte[] buildKLineTypeByteArray(String value, int length) {
		// Maps day, week and month to the ints 1, 2 and 3; any other value leaves length zero
		// bytes.
		byte[] kLineBytes = new byte[length];
		if (value.equals("day")) {
			kLineBytes = ByteUtil.intToBytes(1);
		} else if (value.equals("week")) {
			kLineBytes = ByteUtil.intToBytes(2);
		} else if (value.equals("month")) {
			kLineBytes = ByteUtil.intToBytes(3);
		}
		return kLineBytes;
	}

}
