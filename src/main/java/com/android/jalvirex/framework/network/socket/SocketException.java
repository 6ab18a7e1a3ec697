/*
 * Exception for socket requests that carries either a numeric response code or an ExceptionType
 * category. Each constructor sets at most one of them, so the other stays -1 or null.
 */
package com.android.jalvirex.framework.network.socket;

public class SocketException extends Exception {

	public enum ExceptionType{
		DATA,
		NETWORK,
		IO,
		DEFAULT,
		VERIFY_CERTIFICATE
	}
	
	/**
	 * Stays -1 unless the code constructor or setResponseCode supplies a value.
	 */
	private int responseCode = -1;
	private ExceptionType mExceptionType;

	public SocketException(String detailMessage) {
		super(detailMessage);
	}
	
	public SocketException(String detailMessage,int responseCode){
		super(detailMessage);

		// 将连接状态错误码转换为网络请求错误码
		if(responseCode == -100000){

			responseCode = -995;

		}else if(responseCode == -100001) {

			responseCode = -991;

		}else if(responseCode == -100002) {

			responseCode = -993;

		}else if(responseCode == -100003) {

			responseCode = -992;

		}else if(responseCode == -100004) {

			responseCode = -995;

		}else if(responseCode == -100007) {

			responseCode = -990;

		}else if(responseCode == -100008) {

			responseCode = -994;

		}

		this.responseCode = responseCode;
	}

	public SocketException(String detailMessage,ExceptionType type){
		super(detailMessage);
		
		mExceptionType = type;
	}
	
	public SocketException(String detailMessage,Throwable t){
		super(detailMessage,t);
	}
	
	public SocketException(Throwable t){
		super(t);
	}
	
	public ExceptionType getExceptionType(){
		return mExceptionType;
	}
	
	public int getResponseCode(){
		return responseCode;
	}
	
	public void setResponseCode(int responseCode){
		this.responseCode = responseCode;
	}
}
