/*
 * Handles calls that web-page script makes into the app through SafeJtoJHandle's listener. Nearly
 * all callbacks are empty, so those requests are accepted and ignored. Only the token request and
 * the bank-card OCR request do work, and both use mWebView: the token one calls a script function
 * on the UI thread, and the OCR one hands off to the module lifecycle. A host fragment can be
 * registered after construction and, once set, is used instead of the context for OCR.
 */
package com.torvora.app.sjkh;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.torvora.app.sjkh.core.CRHAppCore;
import com.torvora.app.sjkh.handle.SafeJtoJHandle;
import com.torvora.app.sjkh.sdk.CRHModule;
import com.torvora.app.sjkh.sdk.UserInfo;
import com.torvora.app.sjkh.util.JSUtil;

import java.util.Map;

public class WvClientClickImpListener implements SafeJtoJHandle.wvClientClickListener {

    /**
     * This is the page that script replies go to; both working callbacks use it.
     */
    private WebView mWebView;
    /**
     * Host used for OCR when no fragment has been registered.
     */
    private Context mContext;
    /**
     * Stays null until registerFragment is called; nothing here clears it.
     */
    private Fragment mFragment;//如果是Fragment宿主，持有该宿主
    /**
     * Keeps the view and context for later callbacks; with no fragment set yet, OCR uses the
     * context.
     */
    public WvClientClickImpListener(WebView webView, Context context) {
        mWebView  = webView;
        mContext = context;
    }

    /**
     * Call this before OCR is requested from a fragment host, otherwise openYMBankCardOCR falls
     * back to mContext; passing null restores that fallback.
     */
    public void registerFragment(Fragment fragment){
        mFragment = fragment;
    }

    /**
     * From here up to getToken every override has an empty body, so the matching script call
     * returns without any effect and no reply reaches the page.
     */
    @Override
    public void wvHasClickEnvent(int position) {

    }

    @Override
    public void wvHasClickEnvent(Map<String, String> map) {

    }

    @Override
    public void takePictures(int type, String cookieStr) {

    }

    @Override
    public void takePictures(int type, String cookieStr, String cisUrl) {

    }

    @Override
    public void takePictures2(int type, String cookieStr, String cisUrl) {

    }

    @Override
    public void takePictures(int picNo, String uploadUrl, String strCookies, String cookieDomain, String cookiePath) {

    }

    @Override
    public void openCamera(int param, String cookieStr, String cisUrl) {

    }

    @Override
    public void switchPicture(int number, String cookieStr, String cisUrl) {

    }

    @Override
    public void closeSJKH() {

    }

    /**
     * Closing requests, with or without a parameter, leave the screen as it is.
     */
    @Override
    public void closeSJKH(String param) {

    }

    @Override
    public void closeAndClearCookie() {

    }

    @Override
    public void uploadLog() {

    }

    @Override
    public void witeMobile(String mobile) {

    }

    @Override
    public void quickDial(String phone) {

    }

    @Override
    public void getRegistMobileNo() {

    }

    /**
     * callbackFuncName is ignored, so the page receives no version reply.
     */
    @Override
    public void checkAppVersion(String callbackFuncName) {

    }

    @Override
    public void checkSJKHSDKVersion(String callbackFuncName) {

    }

    @Override
    public void syncOpenInfo(String interfaceName, String params, String policy1, String policy2, String policy3, String policy4, String type) {

    }

    @Override
    public void location(String callbackFuncName) {

    }

    @Override
    public void getNetInfo(String callbackFuncName) {

    }

    @Override
    public void clearCookie() {

    }

    @Override
    public void closeBg() {

    }

    @Override
    public void getMacAddress() {

    }

    @Override
    public void saveUser(String userName, String phone) {

    }

    @Override
    public void getUser(String callbackFuncName) {

    }

    @Override
    public void pushUploadAddr(String uploadAddr, String domain, String cookieStr, String varifyPageCallBackFunName) {

    }

    /**
     * This video overload and startSVideo2 share the same parameter list, and both ignore it.
     */
    @Override
    public void startSVideo(String serverIp, int serverPort, int roomId, String videoType, String custLoginId, String subCusLoginId, String hkAdress, String videoAgreeRecall, Object varifyPageCallBackFunName) {

    }

    @Override
    public void openPreviewVideo(String screenVideoPath) {

    }

    @Override
    public void getProd(String prodCallbackFuncName) {

    }

    @Override
    public void openWebNatrue(String param) {

    }

    @Override
    public void reloadModelView(int param) {

    }

    @Override
    public void getChnlExtInfo(final String callback) {

    }

    @Override
    public void doEnter(String functionName) {

    }

    @Override
    public void toggle(int num) {

    }

    @Override
    public void share(String context, String businessName, String channelId, String webUrl) {

    }

    @Override
    public void getAccountInfo(String funcName) {

    }

    @Override
    public void scanQRCode(String callbackFunc) {

    }

    @Override
    public void openInnerModule(int pageNo) {

    }

    @Override
    public void openExtraModule(String companyNo, String packageName, String account) {

    }

    @Override
    public void openExtraModule(String param) {

    }

    @Override
    public void openPassGuard(String operation, String sign, String status) {

    }

    @Override
    public void getType(String callback) {

    }

    /**
     * Permission checks return nothing to the page: none of these calls the named callback or asks
     * for the permission.
     */
    @Override
    public void checkCameraPermission(String callback) {

    }

    @Override
    public void checkRecordAudioPermission(String callback) {

    }

    @Override
    public void checkWriteExternalStoragePermission(String callback) {

    }

    @Override
    public void checkReadExternalStoragePermission(String callback) {

    }

    @Override
    public void checkAccessFineLocation(String callback) {

    }

    @Override
    public void checkCallPhonePermission(String callback) {

    }

    @Override
    public void callOtherLogin() {

    }

    @Override
    public void callOtherLogin(String toolId) {

    }

    @Override
    public void findClientId(String callback) {

    }

    @Override
    public void bankCardManagement() {

    }

    @Override
    public void openSDZKModule() {

    }

    @Override
    public void crhLogin() {

    }

    @Override
    public void crhLoginOut() {

    }

    @Override
    public void crhLoginOutTime() {

    }

    @Override
    public void openSDURL(String title, String url) {

    }

    @Override
    public void openSDURL(String url) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void goServiceHall() {

    }

    @Override
    public void wechatPay(String prepayId, String sign, String charset) {

    }

    /**
     * Payment requests are dropped without starting any payment flow.
     */
    @Override
    public void aliPay(String appId, String rsa2, String charset) {

    }

    @Override
    public void updateApp(String forceUpdate, String versionNo) {

    }

    @Override
    public void download(String filePath) {

    }

    @Override
    public void getBrokerCode(String callback) {

    }

    @Override
    public void copy(String value) {

    }

    @Override
    public void getNetworkDelay(String domain, int interval, String callback) {

    }

    @Override
    public void getNetworkSpeed(int interval, String callback) {

    }

    @Override
    public void stopGetNetwork(String callback) {

    }

    @Override
    public void getPicture(String callback) {

    }

    @Override
    public void getDeviceInfo(String callback) {

    }

    @Override
    public void openOwnPage(int checkIpFlag, String ext) {

    }

    @Override
    public void takeIdCard(int pictureType, String picturePath) {

    }

    @Override
    public void clearSessionCookie() {

    }

    @Override
    public void getStatusBarColor(String statusBarColorCallBackName) {

    }

    @Override
    public void startSVideo2(String serverIp, int serverPort, int roomId, String videoType, String custLoginId, String subCusLoginId, String hkAdress, String videoAgreeRecall, Object varifyPageCallBackFunName) {

    }

    /**
     * This separate overload takes extension strings and a video time, and it also does nothing.
     */
    @Override
    public void startSVideo(String ext1, String ext2, String ext3, int videoTime, String industory) {

    }

    /**
     * Unlike the empty callbacks above, this one replies to the page: the script function named by
     * callback receives the token and code read from UserInfo at run time.
     */
    @Override
    public void getToken(final String callback) {
        // Posted to the UI thread because WebView methods must be called on the thread that owns
        // the view, while script bridge calls arrive on another thread.
        CRHAppCore.runUIThread(new Runnable() {
            @Override
            public void run() {
                JSUtil.callJSFunc(mWebView, callback , UserInfo.getToken(),
                        UserInfo.getCode());
            }
        });
    }

    /**
     * Chooses the host for the OCR flow: a registered fragment is used ahead of the context, and
     * mWebView and callback are passed along in both cases.
     */
    @Override
    public void openYMBankCardOCR(String username, String callback) {
        if (mFragment != null){
            CRHModule.getInstance().getLifecycle().openYMBankCardOCR(mFragment ,mWebView ,username ,callback );
        }else {
            CRHModule.getInstance().getLifecycle().openYMBankCardOCR(mContext ,mWebView ,username ,callback );
        }
    }


}
