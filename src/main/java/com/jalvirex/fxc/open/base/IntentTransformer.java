/*
 * Holds the launch settings for the screens. Callers fill it through setters, and because it is
 * Serializable it can travel inside an Intent; OpenAcBaseActivity.initData reads it back from the
 * extra BaseConstant.INTENT_TRANS_PARAMS. Most getters return the stored field as it is. A few
 * getters replace a null or empty value with a fixed default, and the upload flag is split across
 * two fields. The four createParameter methods each build a HashMap from url plus one of four
 * query-style strings, so one object can describe requests for separate steps. Nothing here
 * synchronizes access, so callers set the fields before passing the object on.
 */
package com.jalvirex.fxc.open.base;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable lets the whole object ride as one Intent extra. No serialVersionUID is declared, so
 * Java computes a default one from the class shape.
 */
public class IntentTransformer implements Serializable {

    private String securitiesName;
    private String level;
    private String origin;
    private String appId;
    private String url;
    private String timeOut;
    private String userId;
    private String customId;
    /**
     * Flag fields hold the strings "1" and "0", not booleans; isAlbum, isTake, isCustomView and
     * isFace start at "1", so they are on unless a caller sets "0".
     */
    private String isAlbum = "1";
    private String isTake = "1";
    /**
     * Starts at 200 when the caller never sets it; the shown code applies no range check.
     */
    private int compressSize = 200;
    private String videoTips;
    private String needLocalOcr;
    private String isCustomView = "1";
    @Deprecated
    private int isAppUpload = 1;//0不上传 1上传
    private int isUpload = 1;//0不上传 1上传
    private String photographButtonText;
    private String lockTips;
    private String topTips;
    private String bottomTips;
    private String watermarkImgName;
    private String customTitleName;
    private String isRejectToH5;//是否拒绝到H5,0-否 1-是
    private String action;//app跳转 sec
    private String imgType;//图片类型
    /**
     * Two getter/setter pairs share this field: isNeedOcrAffirmView/setNeedOcrAffirmView and
     * getIsNeedOcrAffirmView/setIsNeedOcrAffirmView. It defaults to true.
     */
    private boolean isNeedOcrAffirmView = true;
    private String isNeedSample;

    private String videoType;//视频类型
    private String isCheckComplete;//证件检验开关
    private String shortestTime;//视频的最短时长
    private String longestTime;//视频的最长时长


    private String isFace = "1";//0 代表不需要,1 代表需要，默认需要
    private int mRoomId = 0;

    private String customInfo;

    private String showVideoKinds;// 视频提示

    private String isShowHeadRect;//是否显示框
    private String isShowHangUp;//是否显示挂断按钮

    private String videoServerIP;//视频录制服务器IP
    private String videoServerPort;//视频录制服务器端口

    @Deprecated
    private String isMsgAppend;//是否追加消息

    /**
     * Stays null until setExtParams is called; the setter keeps the caller's map reference rather
     * than copying it.
     */
    private Map<String, String> extParams;//保存后台下发的扩展参数
    /**
     * Stays null here; getFileUploadKey supplies "file_data" whenever it is null or empty.
     */
    private String fileUploadKey;//文件上传的Key默认： file_data

    private int seatId;
    private String serviceTipString;
    private String netWorkStatus;
    private String userType;
    private String orgId;
    private String userName;

    private String moduleName; //外部调用方， moduleID

    private String bizType;

    /**
     * Expected in the form "k1=v1&k2=v2", which is the format createParameterMap parses;
     * requestParamFace, requestParamVideo and requestParamSingle use the same format for their own
     * create methods.
     */
    private String requestParam;//请求参数
    private String requestParamFace;
    private String requestParamVideo;
    private String requestParamSingle;

    private String themeColor; //颜色

    /**
     * Unlike themeColor, which stays null, this color has a hex default that callers can
     * overwrite.
     */
    private String mainColor = "#2F85FF";//颜色

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getIsAlbum() {
        return isAlbum;
    }

    public void setIsAlbum(String isAlbum) {
        this.isAlbum = isAlbum;
    }

    public String getIsTake() {
        return isTake;
    }

    public void setIsTake(String isTake) {
        this.isTake = isTake;
    }

    public int getCompressSize() {
        return compressSize;
    }

    public void setCompressSize(int compressSize) {
        this.compressSize = compressSize;
    }

    public String getNeedLocalOcr() {
        return needLocalOcr;
    }

    public void setNeedLocalOcr(String needLocalOcr) {
        this.needLocalOcr = needLocalOcr;
    }

    public String getIsCustomView() {
        return isCustomView;
    }

    public void setIsCustomView(String isCustomView) {
        this.isCustomView = isCustomView;
    }

    public int getIsAppUpload() {
        // A 0 in the deprecated field wins; otherwise the value comes from isUpload. Example: both
        // fields start at 1. After setIsAppUpload(0), isUpload is 0, isAppUpload is still 1, so
        // the check falls through and the method returns 0.
        return isAppUpload == 0 ? isAppUpload : isUpload;
    }

    public void setIsAppUpload(int isAppUpload) {
        // Stores into isUpload, the field that getIsAppUpload reads unless the deprecated field is
        // 0.
        this.isUpload = isAppUpload;
    }

    public String getPhotographButtonText() {
        // A null or "" value falls back to a fixed default button label, so the caller never gets
        // an empty label.
        return TextUtils.isEmpty(photographButtonText) ? "识别" : photographButtonText;
    }

    public void setPhotographButtonText(String photographButtonText) {
        this.photographButtonText = photographButtonText;
    }

    public String getLockTips() {
        // Same fallback rule as the button text: null or "" yields a fixed default waiting
        // message.
        return TextUtils.isEmpty(lockTips) ? "正在努力识别, 请稍等..." : lockTips;
    }

    public void setLockTips(String lockTips) {
        this.lockTips = lockTips;
    }

    public String getTopTips() {
        return topTips;
    }

    public void setTopTips(String topTips) {
        this.topTips = topTips;
    }

    public String getBottomTips() {
        return bottomTips;
    }

    public void setBottomTips(String bottomTips) {
        this.bottomTips = bottomTips;
    }

    public String getWatermarkImgName() {
        return watermarkImgName;
    }

    public void setWatermarkImgName(String watermarkImgName) {
        this.watermarkImgName = watermarkImgName;
    }

    public String getIsCheckComplete() {
        return isCheckComplete;
    }

    public void setIsCheckComplete(String isCheckComplete) {
        this.isCheckComplete = isCheckComplete;
    }

    public String getFileUploadKey() {
        // Example: with the field never set or set to "", this returns "file_data"; with "img", it
        // returns "img".
        return TextUtils.isEmpty(fileUploadKey) ? "file_data" : fileUploadKey;
    }

    public void setFileUploadKey(String fileUploadKey) {
        this.fileUploadKey = fileUploadKey;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getServiceTipString() {
        return serviceTipString;
    }

    public void setServiceTipString(String serviceTipString) {
        this.serviceTipString = serviceTipString;
    }

    public String getShowVideoKinds() {
        return showVideoKinds;
    }

    public void setShowVideoKinds(String showVideoKinds) {
        this.showVideoKinds = showVideoKinds;
    }

    public String getIsShowHeadRect() {
        return isShowHeadRect;
    }

    public void setIsShowHeadRect(String isShowHeadRect) {
        this.isShowHeadRect = isShowHeadRect;
    }

    public String getIsShowHangUp() {
        return isShowHangUp;
    }

    public void setIsShowHangUp(String isShowHangUp) {
        this.isShowHangUp = isShowHangUp;
    }

    public String getVideoServerPort() {
        return videoServerPort;
    }

    public void setVideoServerPort(String videoServerPort) {
        this.videoServerPort = videoServerPort;
    }

    public String getVideoServerIP() {
        return videoServerIP;
    }

    public void setVideoServerIP(String videoServerIP) {
        this.videoServerIP = videoServerIP;
    }

    @Deprecated
    public String getIsMsgAppend() {
        return isMsgAppend;
    }

    @Deprecated
    public void setIsMsgAppend(String isMsgAppend) {
        this.isMsgAppend = isMsgAppend;
    }

    public String getCustomTitleName() {
        return customTitleName;
    }

    public void setCustomTitleName(String customTitleName) {
        this.customTitleName = customTitleName;
    }

    public String getIsRejectToH5() {
        // Null or "" is reported as "0", so callers always receive either the stored value or "0".
        return TextUtils.isEmpty(isRejectToH5) ? "0" : isRejectToH5;
    }

    public void setIsRejectToH5(String isRejectToH5) {
        this.isRejectToH5 = isRejectToH5;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isNeedOcrAffirmView() {
        return isNeedOcrAffirmView;
    }

    public void setNeedOcrAffirmView(boolean needOcrAffirmView) {
        isNeedOcrAffirmView = needOcrAffirmView;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    /**
     * Uses the mRoomId-style name for both accessors; the field starts at 0.
     */
    public void setmRoomId(int mRoomId) {
        this.mRoomId = mRoomId;
    }

    public int getmRoomId() {
        return mRoomId;
    }

    public String getIsFace() {
        return isFace;
    }

    public void setIsFace(String isFace) {
        this.isFace = isFace;
    }

    public String getRequestParamFace() {
        return requestParamFace;
    }

    public void setRequestParamFace(String requestParamFace) {
        this.requestParamFace = requestParamFace;
    }

    public String getRequestParamVideo() {
        return requestParamVideo;
    }

    public void setRequestParamVideo(String requestParamVideo) {
        this.requestParamVideo = requestParamVideo;
    }

    public String getRequestParamSingle() {
        return requestParamSingle;
    }

    public void setRequestParamSingle(String requestParamSingle) {
        this.requestParamSingle = requestParamSingle;
    }

    public String getRequestParam() {
        return requestParam;
    }

    public void setRequestParam(String requestParam) {
        this.requestParam = requestParam;
    }

    public void setSecuritiesName(String securitiesName) {
        this.securitiesName = securitiesName;
    }

    public String getSecuritiesName() {
        return securitiesName;
    }

    public void setVideoTips(String videoTips) {
        this.videoTips = videoTips;
    }

    public String getVideoTips() {
        return videoTips;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public int getSeatId() {
        return seatId;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public String getNetWorkStatus() {
        return netWorkStatus;
    }

    public void setNetWorkStatus(String netWorkStatus) {
        this.netWorkStatus = netWorkStatus;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShortestTime() {
        return shortestTime;
    }

    public void setShortestTime(String shortestTime) {
        this.shortestTime = shortestTime;
    }

    public String getLongestTime() {
        return longestTime;
    }

    public void setLongestTime(String longestTime) {
        this.longestTime = longestTime;
    }

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }

    public HashMap<String, String> createParameterMap() {
        //访问路径和参数
        HashMap<String, String> requestParamMap = new HashMap<String, String>();
        // "url" goes in first and may be null, because HashMap accepts null values. A pair in
        // requestParam whose key is "url" replaces it, since a later put overwrites an earlier
        // one.
        requestParamMap.put("url", url);
        try {
            //截取其他请求参数
            if (!TextUtils.isEmpty(requestParam)) {
                // The split is done on "&" and then each piece on "="; neither character is
                // special in the regex that split takes. With duplicate keys, the last one wins.
                // Example: "a=1&b=2&a=3" yields url, a=3 and b=2.
                String[] params = requestParam.split("&");
                for (int i = 0; i < params.length; i++) {
                    // A piece without a value breaks the loop. Example: "a=1&b=&c=3" adds a, then
                    // "b=" splits to ["b"], so keyValue[1] throws. The catch below keeps a and
                    // drops c. For "a=1=2", only "1" is stored.
                    String[] keyValue = params[i].split("=");
                    requestParamMap.put(keyValue[0], keyValue[1]);
                }
            }
        } catch (Exception e) {
            // A parse failure is printed but not rethrown, so the caller gets whatever pairs were
            // added before the bad one, plus url.
            e.printStackTrace();
        }
        return requestParamMap;
    }

    /**
     * Same parsing and failure behavior as createParameterMap, but reads requestParamFace.
     */
    public HashMap<String, String> createParameterMapFace() {
        //访问路径和参数
        HashMap<String, String> requestParamMap = new HashMap<String, String>();
        requestParamMap.put("url", url);
        try {
            //截取其他请求参数
            if (!TextUtils.isEmpty(requestParamFace)) {
                String[] params = requestParamFace.split("&");
                for (int i = 0; i < params.length; i++) {
                    String[] keyValue = params[i].split("=");
                    requestParamMap.put(keyValue[0], keyValue[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestParamMap;
    }

    /**
     * Same parsing and failure behavior as createParameterMap, but reads requestParamVideo.
     */
    public HashMap<String, String> createParameterVideo() {
        //访问路径和参数
        HashMap<String, String> requestParamMap = new HashMap<String, String>();
        requestParamMap.put("url", url);
        try {
            //截取其他请求参数
            if (!TextUtils.isEmpty(requestParamVideo)) {
                String[] params = requestParamVideo.split("&");
                for (int i = 0; i < params.length; i++) {
                    String[] keyValue = params[i].split("=");
                    requestParamMap.put(keyValue[0], keyValue[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestParamMap;
    }

    /**
     * Same parsing and failure behavior as createParameterMap, but reads requestParamSingle.
     */
    public HashMap<String, String> createParameterSingle() {
        //访问路径和参数
        HashMap<String, String> requestParamMap = new HashMap<String, String>();
        requestParamMap.put("url", url);
        try {
            //截取其他请求参数
            if (!TextUtils.isEmpty(requestParamSingle)) {
                String[] params = requestParamSingle.split("&");
                for (int i = 0; i < params.length; i++) {
                    String[] keyValue = params[i].split("=");
                    requestParamMap.put(keyValue[0], keyValue[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestParamMap;
    }

    public boolean getIsNeedOcrAffirmView() {
        return isNeedOcrAffirmView;
    }

    public void setIsNeedOcrAffirmView(boolean isNeedOcrAffirmView) {
        this.isNeedOcrAffirmView = isNeedOcrAffirmView;
    }

    public String getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(String timeOut) {
        this.timeOut = timeOut;
    }

    public String getMainColor() {
        return mainColor;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getIsNeedSample() {
        return isNeedSample;
    }

    public void setIsNeedSample(String isNeedSample) {
        this.isNeedSample = isNeedSample;
    }

}
