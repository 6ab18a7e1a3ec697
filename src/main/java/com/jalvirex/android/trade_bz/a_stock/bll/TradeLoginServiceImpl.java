/*
 * Runs the trading login screen for the fragment that builds this service: it fetches a
 * verification-code image, submits the login and records the result in static user-info objects
 * and login flags. requestVerifyImage and requestLogin both branch on the login type taken from
 * the fragment. Credit logins go through requestNormalVerifyImage and requestNormalLogin, and
 * normal logins go through the unity methods. Each image request generates a new random key in
 * mMobileKey, and requestNormalLogin sends that key back, so an image must be requested before
 * logging in. On success a static flag is set and cleared again thirty minutes later; on failure a
 * new image is fetched and the fragment is told which field to reset.
 */
package com.jalvirex.android.trade_bz.a_stock.bll;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.CallBack;
import com.android.thinkive.framework.compatible.MessageAction;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.network.http.MyImageRequest;
import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.TradeLoginActivity;
import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.a_stock.fragment.TradeLoginFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.EncryptManager;
import com.jalvirex.android.trade_bz.request.Request600002;
import com.jalvirex.android.trade_bz.request.RequestLogin;
import com.jalvirex.android.trade_bz.utils.ImageUtils;
import com.jalvirex.android.trade_bz.utils.PreferencesUtils;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 登录页对应的服务实现类，所有登录页面的业务操作都在这个类中实现
 * 例如：网络请求的服务都在这个几种实现；
 */
public class TradeLoginServiceImpl extends BasicServiceImpl {

    /**
     * 通用的登录page
     */
    public TradeLoginServiceImpl(){

    }

    /**
     * 通用的登录page与两融登录Page
     */
    private TradeLoginFragment mFragment = null;
    /**
     * Only this constructor sets the fragment, activity, progress dialog and login type that every
     * request method uses. The fragment must already be attached to a TradeLoginActivity because
     * of the cast. The login type is read once here, so a later change in the fragment is not
     * seen.
     */
    public TradeLoginServiceImpl(TradeLoginFragment fragment) {
        mFragment = fragment;
        mActivity = (TradeLoginActivity) mFragment.getActivity();

        mLoginProgressDialog = new ProgressDialog(mActivity);
        mLoginProgressDialog.setTitle(R.string.login_logining);
        mLoginType = mFragment.getLoginType();

        mEncryptManager = EncryptManager.getInstance();
    }


    /**
     * 业务相关
     * 登录页上的Activity对象
     */
    private TradeLoginActivity  mActivity = null;
    private ProgressDialog mLoginProgressDialog;
    /**
     * Input-type codes; requestNormalLogin takes its input_type from the fragment rather than from
     * these constants.
     */
    public static final String    INPUT_TYPE_CREDIT_CLIENT     = "10";     //真实账号
    public static final String    INPUT_TYPE_CREDIT_FUND_ACCOUNT  = "0";   //普通资金账号
    public static final String    INPUT_TYPE_CLIENT            = "1";      //真实账号
    public static final String    INPUT_TYPE_FUND_ACCOUNT = "0";  //普通资金账号
    public static final String INPUT_TYPE_SHEN_A = "2"; //深Ａ账号
    public static final String INPUT_TYPE_HU_A = "3"; //沪Ａ账号


    public static final String OP_STATION_2 = "2"; //APP标识

    /**
     * requestVerifyImage and requestLogin only branch on "1" and "0"; with "3" neither method does
     * anything.
     */
    public static final String    LOGIN_TYPE_CREDIT          = "1";  //两融账号
    public static final String    LOGIN_TYPE_NORMAL          = "0";  //普通账号
    public static final String    LOGIN_TYPE_ALL             = "3";   //统一账号


    /**
     * 图片宽高
     */
    private int mMaxWith;
    private int mMaxHeight;

    private EncryptManager mEncryptManager; //对密码进行加密的管理类
    private String mLoginType;   //登录页类型，normal和credit

    /**
     * 与验证码相关的属性
     */
    private String mMobileKey   = null;

    /**
     * 当前登录用户的信息
     */

    public static UserInfo sNormalUserInfo_shen = new UserInfo();
    public static UserInfo sNormalUserInfo_hu = new UserInfo();
    public static JSONObject sNormalUserInfo_json_shen = new JSONObject();
    public static JSONObject sNormalUserInfo_json_hu = new JSONObject();

    public static UserInfo sCreditUserInfo_shen = new UserInfo();
    public static JSONObject sCreditUserInfo_json_shen = new JSONObject();
    public static UserInfo sCreditUserInfo_hu = new UserInfo();
    public static JSONObject sCreditUserInfo_json_hu = new JSONObject();
    public static UserInfo sNormalUserInfo_hk = new UserInfo();
    public static JSONObject sNormalUserInfo_json_hk = new JSONObject();

    /**
     * 是否已经登录
     */
    public static boolean sIsNormalLogin = false;
    public static boolean sIsCreditLogin = false;
    public static boolean sIsChecked = false;
    /**
     * 从网络拉取验证码图片的任务
     */
    private Bitmap mVerifyCoedImage = null;
    /**
     * Builds the same URL as requestNormalVerifyImage and fetches the image through ImageUtils
     * with a 30000 ms timeout. It stores the result in mVerifyCoedImage and then transfers to
     * mLoadVerifyImage, which reads that field, so the field must be written before the transfer.
     */
    private CallBack.SchedulerCallBack mRequestVerifyImage = new CallBack.SchedulerCallBack() {

        @Override
        public void handler(MessageAction messageAction) {
            //请求验证码
            mMobileKey = TradeUtils.getRandomStr(10);

            StringBuilder verifyCodeUrl = new StringBuilder();
            if( mLoginType.equals(LOGIN_TYPE_CREDIT ) )
            {
                verifyCodeUrl.append(
                        ConfigManager.getInstance(mActivity).getAddressConfigValue( "CREDIT_LOGIN_HTTP_VERIFY_CODE_URL" )
                );
            }
            else if( mLoginType.equals(LOGIN_TYPE_NORMAL) )
            {
                verifyCodeUrl.append(
                        ConfigManager.getInstance(mActivity).getAddressConfigValue( "LOGIN_HTTP_VERIFY_CODE_URL" )
                );
            }
            // Both parameters carry the same key; for key k the URL becomes base +
            // "r=k&mobileKey=k". Nothing is inserted before "r=", so the configured address must
            // supply its own separator, and for any other login type the URL starts directly with
            // "r=".
            verifyCodeUrl.append( "r=" ).append( mMobileKey);
            verifyCodeUrl.append( "&mobileKey=" ).append( mMobileKey );

            //保存拉取到的验证码图片，超时30秒
            mVerifyCoedImage = ImageUtils.getBitmapFromUrl(verifyCodeUrl.toString(),30000);
            messageAction.transferAction(0,null,mLoadVerifyImage);

        }
    };
    /**
     * When the fetch returned null, nothing changes and the progress indicator stays visible.
     */
    private CallBack.MessageCallBack mLoadVerifyImage = new CallBack.MessageCallBack() {

        @Override
        public void handler(Context context, int i, Bundle message) {
            if(mVerifyCoedImage != null){
                //将图片显示到UI界面上
                mFragment.setVerifyCodeImage(mVerifyCoedImage);
                mFragment.setProgressVisibility(View.GONE);
            }
        }
    };

    /**
     * 请求登录页的验证码
     */
    public void requestNormalVerifyImage(int maxWidth,int maxHeight){
        //请求验证码
        mMobileKey = TradeUtils.getRandomStr(10);

        // Unlike the scheduler callback above, this queues an asynchronous image request and reads
        // the config without a context. The key is renewed before the request, so the login must
        // use the image from this call.
        StringBuilder verifyCodeUrl = new StringBuilder();
        if( mLoginType.equals(LOGIN_TYPE_CREDIT ) )
        {
            verifyCodeUrl.append(
                    ConfigManager.getInstance().getAddressConfigValue("CREDIT_LOGIN_HTTP_VERIFY_CODE_URL")
            );
        }
        else if( mLoginType.equals(LOGIN_TYPE_NORMAL) )
        {
            verifyCodeUrl.append(
                    ConfigManager.getInstance().getAddressConfigValue("LOGIN_HTTP_VERIFY_CODE_URL")
            );
        }
        verifyCodeUrl.append( "r=" ).append( mMobileKey);
        verifyCodeUrl.append( "&mobileKey=" ).append( mMobileKey );

        // The bitmap is decoded to fit maxWidth by maxHeight in RGB_565. A null response leaves
        // the progress indicator showing, and an error only shows a toast.
        MyImageRequest myImageRequest = new MyImageRequest(verifyCodeUrl.toString(), new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                if (response != null) {
                    mFragment.setVerifyCodeImage(response);
                    mFragment.setProgressVisibility(View.GONE);
                }
            }
        }, maxWidth, maxHeight, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.toast(mActivity,"\u8bf7\u6c42\u9a8c\u8bc1\u7801\u5931\u8d25!");
            }
        });
        JalvirexInitializer.getInstance().addToRequestQueue(myImageRequest);

    }

    /**
     * Shows the progress indicator first; the image callbacks hide it again only when a bitmap
     * arrives.
     */
    public void requestVerifyImage(int maxWidth,int maxHeight){
        mMaxWith = maxWidth;
        mMaxHeight = maxHeight;

        //请求验证码
        mFragment.setProgressVisibility(View.VISIBLE);

        if( mLoginType.equals(LOGIN_TYPE_CREDIT ) )
        {
            requestNormalVerifyImage(maxWidth,maxHeight);
        }else if( mLoginType.equals(LOGIN_TYPE_NORMAL) )
        {
            // IF_UNITY_LOGIN is a compile-time true, so a normal login always goes to
            // requestUnityVerifyImage.
            if( IF_UNITY_LOGIN )
            {
                requestUnityVerifyImage();
            }
        }
    }

    public static final boolean IF_UNITY_LOGIN = true;

    /**
     * 请求统一账号登录的二维码
     */
    public void requestUnityVerifyImage(){

        // The view size is 0 until the ImageView has been laid out.
        ImageView imageView = mFragment.getShowVerifyCodeIv();

        int imageHeight = imageView.getHeight();
        int imageWidth = imageView.getWidth();

    }

    /**
     * Reads the password, account and code from the fragment. For credit logins the code is sent
     * as the ticket, along with the key of the last requested image.
     */
    public void requestLogin( )
    {

        String password = mFragment.getLoginPassword();

        if( mLoginType.equals(LOGIN_TYPE_CREDIT) )
        {
            requestNormalLogin( mFragment.getLoginAccount() , password  ,
                    mFragment.getSecurityCode() );

        }
        else if( mLoginType.equals(LOGIN_TYPE_NORMAL) )
        {
            //普通登录页走统一账号登录
            if( IF_UNITY_LOGIN )
            {
                requestUnityLogin( mFragment.getLoginAccount() , password ,
                        mFragment.getSecurityCode());
            }
        }

    }

    /**
     * 统一账号登录：显示登录进度并读取设备信息
     * @param account
     * @param pwd
     * @param mobileKey
     */
    public void requestUnityLogin( String account , String pwd ,String mobileKey )
    {
        // Shows the login dialog and then collects the network IP address, the value stored under
        // KEY_ACTIVATE_PHOEN, the app version code and ANDROID_ID.
        mLoginProgressDialog.show();

        String mac = DeviceUtil.getNetWorkIpAddress();
        String imei = PreferencesUtils.getString( mActivity, "KEY_ACTIVATE_PHOEN" );
        String version_code = String.valueOf(AppUtil.getVersionCode(mActivity));
        String ANDROID_ID = Settings.System.getString(mActivity.getContentResolver(),Settings.System.ANDROID_ID); //ANDROID_ID

    }

    /**
     * 验证成功后的请求登录
     * @param inputcontent
     * @param password
     * @param securityCode
     */
    public void requestNormalLogin(String inputcontent, String password, String securityCode) {

        // Shown before the request; onSuccess and onFailed both dismiss it.
        mLoginProgressDialog.show();

        HashMap<String, String> params = new HashMap<String, String>(); // 请求参数

        params.put( "input_content" , inputcontent );
        params.put("ticket", securityCode );
        params.put( "entrust_way" , "5" );
        // This is the key that was embedded in the URL of the last fetched image, so the typed
        // ticket goes out with the key of the image it was read from.
        params.put("mobileKey", mMobileKey );
        params.put( "password" , password );
        params.put("input_type" , mFragment.getInputType() );
        params.put( "op_station" , "2" );//指定手机类型的登录
        params.put( "phone_no" , "13800000000");//手机号
        params.put( "login_type" , mLoginType);//登录类型
        params.put( "funcNo" , "300100");//功能号

        // onLoginStart is called before the request is sent, and exactly one of onLoginSuccess or
        // onLoginFailed follows from the callbacks.
        mFragment.onLoginStart();

        new RequestLogin( params, new IRequestAction(){

            @Override
            public void onSuccess(Context context, Bundle message) {
                mFragment.onLoginSuccess();
                ToastUtils.toast(context,R.string.login_success );
                mLoginProgressDialog.dismiss();
                //枚举判断是普通账号登录还是两融登录
                if(mLoginType.equals(LOGIN_TYPE_NORMAL)){
                    //如果是普通登录
                    sNormalUserInfo_shen.setOp_station( OP_STATION_2 );
                    sNormalUserInfo_shen.setEntrust_way( "5" );
                    sNormalUserInfo_hu.setOp_station( OP_STATION_2 );
                    sNormalUserInfo_hu.setEntrust_way( "5" );
                    // 30*60*1000 = 1,800,000 ms, so the flag returns to false thirty minutes after
                    // success. The Handler uses the Looper of the thread that runs onSuccess.
                    sIsNormalLogin = true;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sIsNormalLogin = false;
                        }
                    }, 30*60*1000);
                }else if(mLoginType.equals(LOGIN_TYPE_CREDIT)){
                    //如果是两融登录
                    sCreditUserInfo_shen.setOp_station( OP_STATION_2 );
                    sCreditUserInfo_shen.setEntrust_way( "5" );
                    // Only the shen credit record is updated here; sCreditUserInfo_hu keeps its
                    // values.
                    sIsCreditLogin = true;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sIsCreditLogin = false;
                        }
                    }, 30*60*1000);
                }

            }

            @Override
            public void onFailed(Context context, Bundle message) {
                // Requests a new image, which also renews mMobileKey. The error text is then
                // matched against string resources in a fixed order: no account first, then
                // password or account text, then verify-code text. Only the first match resets a
                // field.
                String errorInfo = message.getString("error_info");
                String errorHead = context.getResources().getString( R.string.login_fail_because );
                ToastUtils.toast( context,errorHead+errorInfo );
                mFragment.onLoginFailed();
                requestVerifyImage(mMaxWith , mMaxHeight );

                //如果账号没有在平台开户
                if( errorInfo.contains( context.getResources().getString(R.string.login_hasnot_account_text)) )
                {
                    mFragment.resetAccountEdt();
                }
                //如果密码错误
                else if( errorInfo.contains( context.getResources().getString( R.string.login_pwd_text) )
                        || errorInfo.contains( context.getResources().getString(R.string.login_account_text) ))
                {
                    mFragment.resetPwdEdt();
                }else if( errorInfo.contains(context.getResources().getString( R.string.login_verify_text ) ) ){
                    mFragment.resetVerifyEdt();
                }
                mLoginProgressDialog.dismiss();
            }
        },mLoginType ).request();
    }

    /**
     * 被其他后续治理牵挂的方法：
     * 只有需要在后续业务中，重新登录成功后重新走一遍页面时使用
     */
    public void repeatLogin( int clickIdBeforeLogin , String loginType )
    {
        // Starts a new login activity carrying the click id and login type as extras; it needs
        // mActivity, which only the fragment constructor sets.
        Intent loginIntent = new Intent( mActivity , TradeLoginActivity.class );
        loginIntent.putExtra( "clickIdBeforeLogin", clickIdBeforeLogin );
        loginIntent.putExtra("loginType",loginType );

        mActivity.startActivity( loginIntent );
    }

    /**
     * No lifecycle work: the requests are not cancelled and the dialog is not dismissed here.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onStop()
    {

    }

    /**
     * 获取登录后账号信息
     *
     */
    @Deprecated
    private void getLoginMsgFromSerever( String tempToken , String password )
    {
        // Sends only temp_token. Unlike requestNormalLogin, success here sets sIsNormalLogin
        // without scheduling the thirty-minute reset.
        HashMap<String,String> params = new HashMap<String, String>();
        params.put( "temp_token" , tempToken );

        //获取用户信息请求
        new Request600002( params , new IRequestAction(){
            @Override
            public void onSuccess(Context context, Bundle message) {
                sNormalUserInfo_shen.setOp_station( OP_STATION_2 );
                sNormalUserInfo_shen.setEntrust_way( "5" );
                sNormalUserInfo_hu.setOp_station( OP_STATION_2 );
                sNormalUserInfo_hu.setEntrust_way( "5" );
                sIsNormalLogin = true;

                mFragment.onLoginSuccess();
                mLoginProgressDialog.dismiss();
            }

            @Override
            public void onFailed(Context context, Bundle message) {
                String errorInfo = message.getString( "error_info" );
                String errorHead = context.getResources().getString( R.string.login_unity_login_get_user_msg_failed );
                ToastUtils.toast( context , errorHead + errorInfo );
                mLoginProgressDialog.dismiss();
            }
        }).request();



    }

}
