/*
 * Forwards calls from page script in a WebView to one listener that the host app supplies, and
 * turns string arguments into the types that listener expects. Each static entry point reads the
 * shared static listener field and passes its arguments on, either to a matching listener method
 * or packed into a string map with a numeric "type" key. Overloads that take a number as a String
 * parse it with Integer.parseInt and then defer to the int overload, so both routes behave the
 * same once parsing succeeds. The listener has to be registered through the instance setter before
 * calls arrive; until then the guarded entry points do nothing. jsCallNative adds a batched route,
 * where a JSON array of action codes is dispatched to a few listener methods.
 */
package com.torvora.app.sjkh.handle;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.torvora.app.sjkh.common.WriteLogFile;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every bridge method is static and shares one listener, so script can reach them without an
 * instance; only setWvClientClickListener needs an object, and it still writes the static field.
 */
public class SafeJtoJHandle {

	/**
	 * Numeric event codes. TYPE_CERTPASS through TYPE_CHECKSN are written as the decimal "type"
	 * string in the maps built below, e.g. TYPE_CERTSIGN becomes "8".
	 */
	public static final int TYPE_LOAD      = 1;
	public static final int TYPE_SHOWVIDEO = 2;
	public static final int TYPE_STARTVIDEO= 3;
	public static final int TYPE_SHUTVIDEO = 4;
	public static final int TYPE_HIDDVIDEO = 5;
	public static final int TYPE_CERTPASS = 6;
	public static final int TYPE_CERTSAVE = 7; 
	public static final int TYPE_CERTSIGN = 8; 
	public static final int TYPE_CHECKSN = 9;

	/**
	 * Stores the listener in the static field, not per instance, so calling this on any instance
	 * replaces the listener for every bridge call; the last registration wins, and passing null
	 * makes the guarded entry points do nothing.
	 */
	public void setWvClientClickListener(
			wvClientClickListener wvClientClickListener) {
		
		wvEnventPro = wvClientClickListener;
		
	}

	/**
	 * Read afresh on each call, so a listener swapped at runtime takes effect from the next bridge
	 * call onward.
	 */
	public static wvClientClickListener wvEnventPro = null;

	public static void callFunction(WebView wv, int type) {
		// With no listener the event is dropped without error, so script gets no signal that
		// nothing handled it.
		if (wvEnventPro != null)
			wvEnventPro.wvHasClickEnvent(type);
	}
	public static void callFunction(WebView wv, String type) {
		// Integer.parseInt accepts only an optionally signed decimal string, so "3" reaches the
		// int overload as 3, while null, "", " 3" or "3.0" throw NumberFormatException back to the
		// caller before the listener is consulted.
		callFunction(wv,Integer.parseInt(type));
	}
	public static void callFunctionWithP(WebView wv, int type,String userId,String empNo) {
		if (wvEnventPro != null){
			// Packs the values into a fresh map keyed by name instead of calling a dedicated
			// listener method, so the listener's map overload must read "type" to tell events
			// apart.
			Map<String, String> m = new HashMap<String, String>();
			// String concatenation turns the int into its decimal text and turns a null argument
			// into the text "null", so map values are never null; e.g. type 2 with userId null
			// yields type "2" and userId "null".
			m.put("type", ""+type);
			m.put("userId", ""+userId);
			m.put("empNo", ""+empNo);
			wvEnventPro.wvHasClickEnvent(m);
		}
			
	}

	public static void callFunctionWithP(WebView wv, String type,String userId,String empNo) {
		// Same parsing rule as callFunction(String): a non-numeric type throws before any map is
		// built.
		callFunctionWithP(wv,Integer.parseInt(type),userId,empNo);
	}
	
	/**
	 * Superset of the three-value form: adds video server, port and room, all kept as strings
	 * here, while the startSVideo entry points take port and room as int.
	 */
	public static void callFunctionWithP(WebView wv, int type,String userId,
			String empNo,String videoServer,String videoPort,String roomId) {
		if (wvEnventPro != null){
			Map<String, String> m = new HashMap<String, String>();
			m.put("type", ""+type);
			m.put("userId", ""+userId);
			m.put("empNo", ""+empNo);
			m.put("videoServer", ""+videoServer);
			m.put("videoPort", ""+videoPort);
			m.put("roomId", ""+roomId);
			wvEnventPro.wvHasClickEnvent(m);
				
		}
	}
	
	public static void callFunctionWithP(WebView wv, String type,String userId,
			String empNo,String videoServer,String videoPort,String roomId) {
		
		// A type that does not parse throws, so the other six values are never forwarded.
		callFunctionWithP(wv,Integer.parseInt(type),userId,empNo,videoServer,videoPort,roomId);
	}
	/**
	 * Same keys as the six-value form plus "appGuid"; HashMap gives no key order, so the listener
	 * must look values up by name.
	 */
	public static void callFunctionWithP(WebView wv, int type,String appGuid,String userId,
			String empNo,String videoServer,String videoPort,String roomId) {
		if (wvEnventPro != null){
			Map<String, String> m = new HashMap<String, String>();
			m.put("type", ""+type);
			m.put("userId", ""+userId);
			m.put("empNo", ""+empNo);
			m.put("videoServer", ""+videoServer);
			m.put("videoPort", ""+videoPort);
			m.put("roomId", ""+roomId);
			m.put("appGuid", ""+appGuid);
			wvEnventPro.wvHasClickEnvent(m);
				
		}
	}
	
	public static void callFunctionWithP(WebView wv, String type,String appGuid,String userId,
			String empNo,String videoServer,String videoPort,String roomId) {
		
		// Parses only type; appGuid and the rest pass through as given.
		callFunctionWithP(wv,Integer.parseInt(type),appGuid,userId,empNo,videoServer,videoPort,roomId);
	}
	
	/**
	 * Builds a map whose "type" is "6" (TYPE_CERTPASS) with the password under "pass"; it has no
	 * "callback" key, which lets the listener tell this form from callbackCertPass.
	 */
	public static void callFunctionCertPass(WebView wv,String pass){
		if(wvEnventPro!=null){
			Map<String,String> m = new HashMap<String,String>();
			m.put("type", TYPE_CERTPASS+"");
			m.put("pass", ""+pass);
			wvEnventPro.wvHasClickEnvent(m);
			}
		}
	/**
	 * Same "type" and "pass" as callFunctionCertPass plus a "callback" entry, so one listener
	 * branch for code 6 can serve both forms.
	 */
	public static void callbackCertPass(WebView wv,String pass,String callback) {
		if (wvEnventPro != null) {
			Map<String, String> m = new HashMap<String, String>();
			m.put("type", TYPE_CERTPASS + "");
			m.put("pass", "" + pass);
			m.put("callback", ""+callback==null||"".equals(callback)?"":callback);
			wvEnventPro.wvHasClickEnvent(m);
		}
	}
	/**
	 * Type "7" map carrying the serial number and certificate text as strings.
	 */
	public static void callFunctionCertSaveCert(WebView wv,String sn,String cert){
		if(wvEnventPro!=null){
			Map<String,String> m = new HashMap<String,String>();
			m.put("type", TYPE_CERTSAVE+"");
			m.put("sn", ""+sn);
			m.put("cert", ""+cert);
			wvEnventPro.wvHasClickEnvent(m);
			}
		}
	/**
	 * Adds a "callback" key to the type-7 map, so the listener can tell it from the two-value form
	 * by that key.
	 */
	public static void callFunctionCertSaveCert(WebView wv,String sn,String cert,String callback){
		if (wvEnventPro != null) {
			Map<String, String> m = new HashMap<String, String>();
			m.put("type", TYPE_CERTSAVE + "");
			m.put("sn", "" + sn);
			m.put("cert", "" + cert);
			m.put("callback", ""+callback==null||"".equals(callback)?"":callback);
			wvEnventPro.wvHasClickEnvent(m);
		}
	}
	/**
	 * Type "8" map with "text", "sn" and "callback" entries.
	 */
	public static void callFunctionCertSign(WebView wv,String sn,String text,String callback){
		if(wvEnventPro!=null){
			Map<String,String> m = new HashMap<String,String>();
			m.put("type", TYPE_CERTSIGN+"");
			m.put("text", ""+text==null||"".equals(text)?"":text);
			m.put("sn", ""+sn==null||"".equals(sn)?"":sn);
			m.put("callback", ""+callback==null||"".equals(callback)?"":callback);
			wvEnventPro.wvHasClickEnvent(m);
			}
		}
	/**
	 * Type "9" map with "sn" and "callback" entries.
	 */
	public static void checkLocalSn(WebView view,String sn,String callback){
		if(wvEnventPro!=null){
			Map<String,String> m = new HashMap<String,String>();
			m.put("type", TYPE_CHECKSN+"");
			m.put("sn", ""+sn==null||"".equals(sn)?"":sn);
			m.put("callback", ""+callback==null||"".equals(callback)?"":callback);
			wvEnventPro.wvHasClickEnvent(m);
			}
		}

	/**
	 * Passes picture number, cookies and business string unchanged to the listener's
	 * takePictures2.
	 */
	public static void takePictures2(WebView wv, int picNo, String strCookies,String bizStr) {
		if (wvEnventPro != null)
			wvEnventPro.takePictures2(picNo, strCookies,bizStr);
	}

	public static void takePictures2(WebView wv, String picNo, String strCookies,String bizStr) {
		// picNo must be a decimal string; e.g. "2" forwards as 2.
		takePictures2(wv, Integer.parseInt(picNo), strCookies,bizStr);
	}

	/**
	 * The listener has three takePictures overloads; each bridge overload maps onto the one with
	 * the same argument list, and the String versions parse picNo first.
	 */
	public static void takePictures(WebView wv, int picNo, String strCookies) {
		if (wvEnventPro != null)
			wvEnventPro.takePictures(picNo, strCookies);
	}

	public static void takePictures(WebView wv, String picNo, String strCookies) {
		takePictures(wv, Integer.parseInt(picNo), strCookies);
	}

	public static void takePictures(WebView wv, int picNo, String strCookies,
			String bizStr) {
		if (wvEnventPro != null)
			wvEnventPro.takePictures(picNo, strCookies,bizStr);
	}

	public static void takePictures(WebView wv, String picNo, String strCookies,String bizStr) {
		takePictures(wv, Integer.parseInt(picNo), strCookies,bizStr);
	}

	/**
	 * Longest form, which also forwards upload URL and cookie domain and path in that order.
	 */
	public static void takePictures(WebView wv, int picNo, String uploadUrl,
			String strCookies, String cookieDomain, String cookiePath) {
		if (wvEnventPro != null) {
			wvEnventPro.takePictures(picNo, uploadUrl, strCookies, cookieDomain,
					cookiePath);
		}
	}

	public static void takePictures(WebView wv, String picNo,
			String uploadUrl, String strCookies, String cookieDomain,
			String cookiePath) {
		takePictures(wv, Integer.parseInt(picNo), uploadUrl, strCookies, cookieDomain, cookiePath);
	}

	public static void closeSJKH(WebView wv) {
		if (wvEnventPro != null)
			wvEnventPro.closeSJKH();
	}
	/**
	 * The type string here is handed on unparsed, unlike the String overloads elsewhere.
	 */
	public static void closeSJKH(WebView wv, String type) {
		if (wvEnventPro != null)
			wvEnventPro.closeSJKH(type);
	}

	public static void uploadLog(WebView wv) {
		if (wvEnventPro != null)
			wvEnventPro.uploadLog();
	}

	public static void witeMobile(WebView wv, String mobile) {
		if (wvEnventPro != null)
			wvEnventPro.witeMobile(mobile);
	}

	public static void quickDial(WebView wv, String telephoneNo) {
		if (wvEnventPro != null)
			wvEnventPro.quickDial(telephoneNo);
	}

	public static void getRegistMobileNo(WebView wv) {
		if (wvEnventPro != null)
			wvEnventPro.getRegistMobileNo();
	}

	public static void clearCookie(WebView wv) {
		// clearCookie and removeCookie both end in the listener's clearCookie, so the two behave
		// the same.
		wvEnventPro.clearCookie();
	}

	public static void removeCookie(WebView wv) {
		wvEnventPro.clearCookie();
	}

	public static void checkAppVersion(WebView wv, String callbackFunc) {
		if (wvEnventPro != null)
			wvEnventPro.checkAppVersion(callbackFunc);
	}
	
	public static void callOtherLogout(WebView wv) {
		// Alias for crhLoginOut, so it shares that method's null guard and listener call.
		crhLoginOut(wv);
	}

	public static void location(WebView wv) {
		// Defaults the callback to an empty string, so the listener sees "" rather than null when
		// script gives none.
		location(wv,"");
	}
	
	public static void location(WebView wv, String callBack) {
		if (wvEnventPro != null)
			wvEnventPro.location(callBack);
	}

	public static void updateApp(WebView wv, String versionStatus, String url) {
		if (wvEnventPro != null)
			wvEnventPro.updateApp(versionStatus, url);
	}

	public static void download(WebView wv, String url) {
		if (wvEnventPro != null)
			wvEnventPro.download(url);
	}

	public static void syncOpenInfo(WebView wv, String status, String idNo,
			String clientName, String mobiletelephone, String bankAccount,
			String source, String timestamp) {
		// All seven values are Strings passed by position, so swapping two would not be caught by
		// the compiler.
		if (wvEnventPro != null)
			wvEnventPro.syncOpenInfo(status, idNo, clientName, mobiletelephone,
					bankAccount, source, timestamp);
	}

	public static void getNetInfo(WebView wv, String callback) {
		wvEnventPro.getNetInfo(callback);
	}

	public static void closeStartPage(WebView wv) {
		wvEnventPro.closeBg();
	}

	public static void getMacAddress(WebView wv) {
		if (wvEnventPro != null)
			wvEnventPro.getMacAddress();
	}

	public static void saveUser(WebView wv, String username, String password) {
		wvEnventPro.saveUser(username, password);
	}

	public static void getUser(WebView wv, String callback) {
		wvEnventPro.getUser(callback);
	}

	public static void checkSJKHSDKVersion(WebView wv, String callbackFunc) {
		if (wvEnventPro != null)
			wvEnventPro.checkSJKHSDKVersion(callbackFunc);
	}

	public static void pushUploadAddr(WebView wv, String uploadUrl,
			String cookieDomain, String cookiePath, String callback) {
		if (wvEnventPro != null)
			wvEnventPro.pushUploadAddr(uploadUrl, cookieDomain, cookiePath,
					callback);
	}

	/**
	 * First startSVideo form, taking recordTime as an int; the String overload below parses it
	 * first.
	 */
	public static void startSVideo(WebView wv, String cookieDomain,
			String cookiestr, String uploadUrl, int recordTime, String readTexts) {
		if (wvEnventPro != null)
			wvEnventPro.startSVideo(cookieDomain, cookiestr, uploadUrl,
					recordTime, readTexts);
	}

	public static void startSVideo(WebView wv, String cookieDomain,
			String cookiestr, String uploadUrl, String recordTime,
			String readTexts) {
		// e.g. recordTime "30" forwards as 30; anything non-numeric throws before the listener is
		// reached.
		startSVideo(wv, cookieDomain, cookiestr, uploadUrl, Integer.parseInt(recordTime), readTexts);
	}

	/**
	 * Second video form, told apart from the first by its argument list; readTexts is typed Object
	 * and is passed through unchanged.
	 */
	public static void startSVideo(WebView wv, String videoServer,
			int videoPort, int roomId, String userId, String userName,
			String cookieDomain, String cookiestr, String videoUploadUrl,
			Object readTexts) {

		// Prints a fixed marker line to standard output, which on Android goes to the system log,
		// before forwarding.
		System.out.println("------------------ 启动单向视频步骤 ---------------------------------");
		
		wvEnventPro.startSVideo(videoServer, videoPort, roomId, userId,
				userName, cookieDomain, cookiestr, videoUploadUrl,
				readTexts);
	}
	
	public static void startSVideo(WebView wv, String videoServer,
			String videoPort, String roomId, String userId, String userName,
			String cookieDomain, String cookiestr, String videoUploadUrl,
			Object readTexts) {
		// Both port and room must parse; the first failure throws and nothing is forwarded.
		startSVideo(wv, videoServer, Integer.parseInt(videoPort), Integer.parseInt(roomId), userId, userName, cookieDomain, cookiestr, videoUploadUrl, readTexts);
	}

	/**
	 * Mirrors the second startSVideo form but goes to a separate listener method, with the room
	 * named svRoomId.
	 */
	public static void startSVideo2(WebView wv, String videoServer,
			int videoPort, int svRoomId, String userId, String userName,
			String cookieDomain, String cookiestr, String videoUploadUrl,
			Object readTexts) {
		if (wvEnventPro != null)
			wvEnventPro.startSVideo2(videoServer, videoPort, svRoomId, userId,
					userName, cookieDomain, cookiestr, videoUploadUrl,
					readTexts);
	}
	
	public static void startSVideo2(WebView wv, String videoServer,
			String videoPort, String svRoomId, String userId, String userName,
			String cookieDomain, String cookiestr, String videoUploadUrl,
			Object readTexts) {
		// Same two parses as startSVideo(String...), with the same throw-before-forward behaviour.
		startSVideo2(wv, videoServer, Integer.parseInt(videoPort), Integer.parseInt(svRoomId), userId, userName, cookieDomain, cookiestr, videoUploadUrl, readTexts);
	}

	public static void getToken(WebView wv, String callback) {
		if (wvEnventPro != null)
			wvEnventPro.getToken(callback);
	}

	public static void openPreviewVideo(WebView wv, String videoUploadUrl) {
		wvEnventPro.openPreviewVideo(videoUploadUrl);
	}

	public static void saveBranchInfo(WebView wv, String branchNo,
			String brokerCode) {
		// Unlike the other entry points, this bypasses the listener and writes through
		// WriteLogFile, so it works even before a listener is registered.
		WriteLogFile.saveBranchInfo(branchNo, brokerCode);
	}

	public static void getBrokerCode(WebView wv, String callBack) {
		if (wvEnventPro != null)
			wvEnventPro.getBrokerCode(callBack);
	}

	public static void getProd(WebView wv, String callback) {
		wvEnventPro.getProd(callback);
	}

	public static void openWebNatrue(WebView wv, String url) {
		wvEnventPro.openWebNatrue(url);
	}

	/**
	 * The annotation only silences lint's API-level check for this method; the work is done by the
	 * listener's copy method.
	 */
	@SuppressLint("NewApi") 
	public static void copy2Clipboard(WebView wv, String msg) {
		if (wvEnventPro != null)
			wvEnventPro.copy(msg);
	}

	public static void reloadModelView(WebView wv, int type) {
		if (wvEnventPro != null)
			wvEnventPro.reloadModelView(type);
	}
	
	public static void reloadWebView(WebView wv, int type) {
		// Goes to the listener's toggle, not to reloadModelView, which the method above uses.
		if (wvEnventPro != null)
			wvEnventPro.toggle(type);
	}
	
	public static void reloadWebView(WebView wv, String type) {
		// Parses type first; e.g. "1" forwards as 1.
		reloadWebView(wv, Integer.parseInt(type));
	}
	
	public static void getAccountInfo(WebView wv, String callback) {
		wvEnventPro.getAccountInfo(callback);
	}
	
	public static void doEnter(WebView wv, String funcName) {
		if (wvEnventPro != null)
			wvEnventPro.doEnter(funcName);
	}
    /**
     * Each permission check forwards a callback name to the matching listener method; any result
     * must reach script through that callback, since these methods return nothing.
     */
    public static void checkCameraPermission(WebView wv, String callback) {
    	if (wvEnventPro != null)
			wvEnventPro.checkCameraPermission(callback);
	}
    public static void checkRecordAudioPermission(WebView wv, String callback) {
    	if (wvEnventPro != null)
			wvEnventPro.checkRecordAudioPermission(callback);
	}
    public static void checkWriteExternalStoragePermission(WebView wv, String callback) {
    	if (wvEnventPro != null)
			wvEnventPro.checkWriteExternalStoragePermission(callback);
	}
    public static void checkReadExternalStoragePermission(WebView wv, String callback) {
    	if (wvEnventPro != null)
			wvEnventPro.checkReadExternalStoragePermission(callback);
	}
    public static void checkAccessFineLocation(WebView wv, String callback) {
    	if (wvEnventPro != null)
			wvEnventPro.checkAccessFineLocation(callback);
	}
    
    public static void checkCallPhonePermission(WebView wv, String callback) {
    	if (wvEnventPro != null)
			wvEnventPro.checkCallPhonePermission(callback);
	}
    
    public static void openCamera(WebView wv, String picNo, String strCookies,String bizStr){
    	// picNo must parse as an int, as with takePictures.
    	openCamera(wv,Integer.parseInt(picNo),strCookies,bizStr);	
    }
    public static void openCamera(WebView wv, int picNo, String strCookies,String bizStr){
    	if(wvEnventPro!=null)
    		wvEnventPro.openCamera(picNo, strCookies, bizStr);
    	
    }
    public static void switchPicture(WebView wv,String picNo,String strCookies,String bizStr){
    	// Same parse-then-forward pattern as openCamera, ending in the listener's switchPicture.
    	switchPicture(wv,Integer.parseInt(picNo),strCookies,bizStr);
    }
    public static void switchPicture(WebView wv,int picNo,String strCookies,String bizStr){
    	if(wvEnventPro!=null)
    		wvEnventPro.switchPicture(picNo, strCookies, bizStr);
    }
    
    public static void closeAndClearCookie(WebView wv) {
    	if (wvEnventPro != null)
    		wvEnventPro.closeAndClearCookie();
    }
    public static void getType(WebView wv,String callback){
    	if(wvEnventPro!=null)
    		wvEnventPro.getType(callback);
    }
    
    /**
     * One-string form; the three-argument openExtraModule below reaches a separate listener
     * overload.
     */
    public static void openExtraModule(WebView wv,String params){
    	if(wvEnventPro!=null)
    		wvEnventPro.openExtraModule(params);
    }
    
    
    
    public static void clearSessionCookie(WebView wv){
    	if(wvEnventPro!=null)
    		wvEnventPro.clearSessionCookie();
    }
    public static void getStatusBarColor(WebView wv,String callback){
    	if(wvEnventPro!=null)
    		wvEnventPro.getStatusBarColor(callback);
    }
    
    public static void takeIdCard(WebView wv,String picType,String callback)  {
    	// picType must be a decimal string such as "1"; other text throws before the listener is
    	// reached.
    	takeIdCard(wv,Integer.parseInt(picType), callback);
    }
    
    public static void takeIdCard(WebView wv,int picType,String callback)  {
    	if (wvEnventPro != null) {
			wvEnventPro.takeIdCard(picType,callback);
		}
	}
    
    public static void openOwnPage(WebView wv,String type,String params)  {
  	  // type is parsed to int, while params stays a string.
  	  openOwnPage(wv,Integer.parseInt(type),params);
    }
      
      public static void openOwnPage(WebView wv,int type,String params)  {
  	  if (wvEnventPro != null) {
  		  wvEnventPro.openOwnPage(type,params);
  	  }
      }
    
    
    public static void getDeviceInfo(WebView wv, String callBack) {
		if (wvEnventPro != null) {
			wvEnventPro.getDeviceInfo(callBack);
		}
	}
	
    public static void getPicture(WebView wv, String callback) {
		if (wvEnventPro != null) {
			wvEnventPro.getPicture(callback);
		}
	}
    
    public static void getNetworkDelay(WebView wv, String domain,String allowMaxDelay, String callback) {
    	// allowMaxDelay is parsed, e.g. "500" becomes 500, and domain and callback pass through
    	// unchanged.
    	getNetworkDelay(wv, domain,Integer.parseInt(allowMaxDelay), callback);
	}
    
    public static void getNetworkDelay(WebView wv, String domain,int allowMaxDelay, String callback) {
    	if (wvEnventPro != null) {
    		wvEnventPro.getNetworkDelay(domain, allowMaxDelay, callback);
    	}
    }
    
    public static void getNetworkSpeed(WebView wv, String delayMill, String callback) {
    	// delayMill must be a decimal string.
    	getNetworkSpeed(wv, Integer.parseInt(delayMill), callback);
	}
    
    public static void getNetworkSpeed(WebView wv, int delayMill, String callback) {
    	if (wvEnventPro != null) {
    		wvEnventPro.getNetworkSpeed(delayMill, callback);
		}
    }
    
    
    public static void stopGetNetwork(WebView wv, String callback) {
		if (wvEnventPro != null) {
			wvEnventPro.stopGetNetwork(callback);
		}
    }
    
    public static void findClientId(WebView wv, String clientId) {
    	if (wvEnventPro != null) {
    		wvEnventPro.findClientId(clientId);
    	}
    }
    
    public static void  bankCardManagement(WebView wv) {
		if (wvEnventPro != null) {
			wvEnventPro.bankCardManagement();
  		  }
      }
    
    public static void  openSDZKModule(WebView wv) {
    	if (wvEnventPro != null) {
    		wvEnventPro.openSDZKModule();
    	}
    }
    
    public static void  crhLogin(WebView wv) {
		if (wvEnventPro != null) {
			wvEnventPro.crhLogin();
		}
	}
    
    public static void  crhLoginOut(WebView wv) {
    	if (wvEnventPro != null) {
    		wvEnventPro.crhLoginOut();
    	}
    }
    
    public static void  crhLoginOutTime(WebView wv) {
    	if (wvEnventPro != null) {
    		wvEnventPro.crhLoginOutTime();
    	}
    }
	
    public static void  openSDURL(WebView wv,String tagetUrl,String title) {
    	if (wvEnventPro != null) {
    		wvEnventPro.openSDURL(tagetUrl,title);
    	}
    }

    public static void  openSDURL(WebView wv,String tagetUrl) {
    	if (wvEnventPro != null) {
    		wvEnventPro.openSDURL(tagetUrl);
    	}
    }
    
    public static void  closeLoading(WebView wv) {
    	if (wvEnventPro != null) {
    		wvEnventPro.closeLoading();
    	}
    }
    
    public static void  goServiceHall(WebView wv) {
    	if (wvEnventPro != null) {
    		wvEnventPro.goServiceHall();
    	}
    }
    
    /**
     * The three order values pass through as strings; totalFee stays text, so any amount format is
     * up to the listener.
     */
    public static void  wechatPay(WebView wv,String body,String outTradeNo,String totalFee) {
    	if (wvEnventPro != null) {
    		wvEnventPro.wechatPay(body, outTradeNo, totalFee);
    	}
    }
    
    public static void  aliPay(WebView wv,String body,String outTradeNo,String totalFee) {
    	if (wvEnventPro != null) {
    		wvEnventPro.aliPay(body, outTradeNo, totalFee);
    	}
    }
    
    public static void  openYMBankCardOCR(WebView wv,String username,String callback) {
    	if (wvEnventPro != null) {
    		wvEnventPro.openYMBankCardOCR(username, callback);
    	}
    }
    
    
    public static void  callOtherLogin(WebView wv) {
    	if (wvEnventPro != null) {
    		wvEnventPro.callOtherLogin();
    	}
    }
    
    public static void callOtherLogin(WebView wv, String callback) {
		if (wvEnventPro != null) {
			wvEnventPro.callOtherLogin(callback);
		}
	}
    
    
    /**
     * Forwards the function name and both keys unchanged, in that order.
     */
    public static void  openPassGuard(WebView wv,String functionName, String cipherKey, String publicKey) {
    	if (wvEnventPro != null) {
    		wvEnventPro.openPassGuard(functionName,cipherKey,publicKey);
    	}
    }
    
    public static void  openInnerModule(WebView wv,String type) {
    	// type must parse as an int before the listener's openInnerModule is called.
    	openInnerModule(wv,Integer.parseInt(type));
    }
    
    public static void  openInnerModule(WebView wv,int type) {
    	if (wvEnventPro != null) {
    		wvEnventPro.openInnerModule(type);
    	}
    }
    
    public static void  openExtraModule(WebView wv,String clazz,String key, String params) {
    	if (wvEnventPro != null) {
    		wvEnventPro.openExtraModule(clazz, key, params);
    	}
    }
    
    
    public static void scanQRCode(WebView wv, String callback) {
        if (wvEnventPro != null) {
            wvEnventPro.scanQRCode(callback);
        }
    

    }
    
    public static void share(WebView wv, String title,String content,String url,String picUrl) {
		if (wvEnventPro != null) {
			wvEnventPro.share(title,content,url,picUrl);
		}
	}
    
    /**
	 * 
	 * @Title: jsCallNative  
	 * @Description: 用于JS调用Android主动传值
	 */
	public static void jsCallNative(WebView wv,String json){
		// Stays null if parsing fails, which skips the loop below entirely.
		JSONArray jArray = null;
		try {
			// Input must be JSON array text such as [{"action":1005,"callback":"cb"}]; a lone
			// object or malformed text throws JSONException.
			jArray = new JSONArray(json);
		} catch (JSONException e) {
			// The failure is only printed, so script gets no error and no action runs.
			e.printStackTrace();
		}
			if(jArray!=null){
			int len = jArray.length();
			for (int i = 0; i < len; i++) {
				// optJSONObject returns null for an element that is not an object, such as a bare
				// number.
				JSONObject jsonObj = jArray.optJSONObject(i);
				if (jsonObj == null) {
					// This returns instead of continuing: a non-object element ends processing of
					// the whole array, so in [{"action":1004}, 5, {"action":1001}] only the first
					// action runs.
					return;
				}
				
				// optInt yields 0 when "action" is absent, and 0 matches no case below.
				int action = jsonObj.optInt("action");
				// optString returns "" when "callback" is absent, so listeners get an empty name
				// rather than null.
				String callback = jsonObj.optString("callback");
				// Tracing [{"action":1005,"callback":"cb"}]: case 1005 calls
				// checkAppVersion("cb"). A code not listed here is ignored without error, and the
				// loop moves to the next element.
				switch (action) {
				// Actions 1001 and 1004 call listener methods that take no arguments, so a
				// callback field on those entries has no effect.
				case 1001:
					if (wvEnventPro != null) {
						wvEnventPro.getRegistMobileNo();
					}
					break;
				case 1003:
					if (wvEnventPro != null) {
						// Within this class, getChnlExtInfo is reached only through action 1003.
						wvEnventPro.getChnlExtInfo(callback);
					}
					break;
				case 1004:
					if (wvEnventPro != null)
						wvEnventPro.getMacAddress();
					break;
				case 1005:
					if (wvEnventPro != null)
						wvEnventPro.checkAppVersion(callback);
					break;
				}
	
			}
		}
	}

	/**
	 * Contract the host implements; each method is where one or more static bridge methods above
	 * land, and numeric arguments arrive already parsed where the bridge offers a String overload.
	 */
	public interface wvClientClickListener {
		/**
		 * Receives bare event codes from callFunction, such as TYPE_LOAD (1).
		 */
		public void wvHasClickEnvent(int type);

		/**
		 * Receives the maps built by callFunctionWithP and the certificate and serial helpers;
		 * every value is a string, and "type" tells which builder made the map, e.g. "9" for
		 * checkLocalSn.
		 */
		public void wvHasClickEnvent(Map<String, String> params);

		public void getNetInfo(String callback);

		public void saveUser(String username, String password);

		public void getUser(String callback);

		public void witeMobile(String mobile);

		public void quickDial(String telephoneNo);

		/**
		 * Target of both clearCookie and removeCookie on the bridge.
		 */
		public void clearCookie();
		
		/**
		 * Reached from getRegistMobileNo and from jsCallNative action 1001.
		 */
		public void getRegistMobileNo();

		/**
		 * Reached from checkAppVersion and from jsCallNative action 1005 with that entry's
		 * callback.
		 */
		public void checkAppVersion(String callbackFunc);

		public void location(String callBack);

		public void updateApp(String versionStatus, String url);

		public void download(String url);

		public void reloadModelView(int type);
		
		public void takePictures2(int picNo, String strCookies,String bizStr);

		public void takePictures(int picNo, String strCookies);

		public void takePictures(int picNo, String strCookies, String bizStr);

		public void takePictures(int picNo, String uploadUrl,
				String strCookies, String cookieDomain, String cookiePath);

		public void closeSJKH();
		
		public void closeSJKH(String type);

		public void uploadLog();

		public void syncOpenInfo(String status, String idNo, String clientName,
				String mobiletelephone, String bankAccount, String source,
				String timestamp);

		public void getNetworkDelay(String domian, int allowMaxDelay,
				String callback);

		public void getNetworkSpeed(int delayMill, String callback);

		public void stopGetNetwork(String callback);

		/**
		 * Invoked by the bridge's closeStartPage.
		 */
		public void closeBg();

		public void pushUploadAddr(String uploadUrl, String cookieDomain,
				String cookiePath, String callback);

		public void startSVideo(String cookieDomain, String cookiestr,
				String uploadUrl, int recordTime, String readTexts);

		public void getToken(String callBack);

		/**
		 * Port and room arrive as ints already parsed by the String bridge overload; readTexts
		 * keeps whatever object script passed.
		 */
		public void startSVideo(String videoServer, int videoPort, int roomId,
				String userId,String uesrName, String cookieDomain,
				String cookiestr,
				String videoUploadUrl, Object readTexts);

		public void openPreviewVideo(String videoUploadUrl);

		/**得到券商代码**/
		public void getBrokerCode(String callBack);

		public void getProd(String callback);
		
		public void doEnter(String funcName);

		public void openWebNatrue(String url);

		public void copy(String msg);

		/**
		 * Invoked by both reloadWebView overloads with the parsed type code.
		 */
		public void toggle(int type);
		
		public void getAccountInfo(String callback);

		/**
		 * Reached from getMacAddress and from jsCallNative action 1004.
		 */
		public void getMacAddress();

		public void getChnlExtInfo(String callback);

		public void checkSJKHSDKVersion(String callbackFunc);

		public void checkCameraPermission(String callback);

		public void checkCallPhonePermission(String callback);
		
		public void checkRecordAudioPermission(String callback);
		
		public void checkWriteExternalStoragePermission(String callback);
		
		public void checkReadExternalStoragePermission(String callback);
		
		public void checkAccessFineLocation(String callback);

		public void openCamera(int picNo,String strCookies,String bizStr);

		public void switchPicture(int picNo,String strCookies,String bizStr);
		
		public void closeAndClearCookie();
		
		public void getType(String callback);
		
		public void openExtraModule(String params);

		public void startSVideo2(String videoServer, int videoPort, int svRoomId,
				String userId, String userName, String cookieDomain,
				String cookiestr, String videoUploadUrl, Object readTexts);
		
		public void clearSessionCookie();
		
		public void getStatusBarColor(String callback);
		
		public void takeIdCard(int picType,String callback);
		
		public void openOwnPage(int type, String params);
		
		public void getDeviceInfo(String callback) ;
		
		public void getPicture(String callback);
		
		public void  bankCardManagement();
		
		public void  openSDZKModule();
		
		public void  crhLogin();
		
		/**
		 * Also reached through the bridge's callOtherLogout.
		 */
		public void  crhLoginOut();
		
		public void  crhLoginOutTime();

		public void findClientId(String clientId);
		
		public void  openSDURL(String tagetUrl,String title);
		
		public void  openSDURL(String tagetUrl);
		
		public void  closeLoading();
		
		public void  goServiceHall();
		
		public void  wechatPay(String body,String outTradeNo,String totalFee);
		
		public void  aliPay(String body,String outTradeNo,String totalFee);
		
		public void  openYMBankCardOCR(String username,String callback);
		
		
		public void  callOtherLogin();
		
		public void  callOtherLogin(String callback);

		public void openPassGuard(String functionName, String cipherKey, String publicKey);

		public void openInnerModule(int type);

		/**
		 * Distinct from the one-string openExtraModule; the bridge picks between them by argument
		 * count.
		 */
		public void openExtraModule(String clazz,String key, String params);

		public void scanQRCode(String callback);

		public void share(String title,String content,String url,String picUrl);
		
	}
}
