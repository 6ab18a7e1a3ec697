/*
 * Hosts a web page in an activity whose top bar is configured from Intent extras. onCreate reads
 * the extras into fields and passes some of them to base-class setters before super.onCreate. It
 * then builds the bar in showTitle and loads the url, or finishes when there is none. While
 * resumed, the activity is registered with ModuleManager under moduleName, so onMessageReceive can
 * close it on message 70008, or on 50114 when that message names its own web view. Back presses go
 * to the page when it has history and has finished loading, and onDestroy clears and destroys the
 * web view.
 */
package com.android.thinkive.framework.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.R;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.jalvirex.framework.support.message.TkPluginMsgHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：创建webview方式调用，可以配置顶部navigation
 */

public class JalvirexWebActivity extends BaseWebActivity implements IModule {

   private String moduleName;
   private String url;
   private String statusStyle;
   private String title;//title
   private String titleBgColor;//title背景色
   private String titleColor;//标题的文字颜色
   private boolean isShowBackBtn ;//是否显示回退键
   private boolean isShowCloseBtn;//是否显示关闭按钮
   private String openLoadBar;//是否关闭加载进度条
   private boolean isShowShareBtn;//是否显示分享按钮
   /**
    * 是否动态改变标题的功能
    */
   private String isChangeTitle;
   /**
    * Defaults to "1", but onCreate overwrites it with the btnMode extra whenever there is an
    * Intent, so a missing extra leaves it null rather than "1".
    */
   private String btnMode = "1";

   //分享扩展字段
   private String shareExtParam;

   private View bottomDiv;
   private RelativeLayout titleView1;
   private TextView titleTextView;

   @Override
   protected boolean enableStatusBarColor() {
      return true;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      setDisableWebViewCache(true);
      Intent intent = getIntent();
      if (intent != null) {
         moduleName = intent.getStringExtra("moduleName");
         url = intent.getStringExtra("url");
         statusStyle = intent.getStringExtra("statusStyle");
         titleBgColor = intent.getStringExtra("statusColor");
         title = intent.getStringExtra("title");
         titleColor = intent.getStringExtra("titleColor");

         openLoadBar = intent.getStringExtra("openLoadBar");
         setRootBgColor(intent.getStringExtra("bgColor"));
         isChangeTitle = intent.getStringExtra("isChangeTitle");
         String isShowShareBtnStr = intent.getStringExtra("isShowShareBtn");
         shareExtParam= intent.getStringExtra("shareExtParam");
         isShowShareBtn = "1".equals(isShowShareBtnStr);

         String isShowBackBtnStr = intent.getStringExtra("isShowBackBtn");
         // A missing or empty extra counts as "show": null, "" and "1" give true, while "0" or any
         // other value gives false.
         isShowBackBtn = TextUtils.isEmpty(isShowBackBtnStr) || "1".equals(isShowBackBtnStr) ? true : false;

         isShowCloseBtn = "1".equals(intent.getStringExtra("isShowCloseBtn"));

         btnMode = intent.getStringExtra("btnMode");

         //处理是否支持下拉刷新功能
         String isSupportPullDownRefresh = intent.getStringExtra("isSupportPullDownRefresh");
         setSupportWebPullrefresh("1".equals(isSupportPullDownRefresh));
      }
      // Runs even when the extra is missing, so titleBgColor may be null here; showTitle reuses
      // the same value for the bar background.
      setStatusBarColor(titleBgColor);

      // The sense is inverted: null, "" or "0" turns the progress bar on, and any other value,
      // such as "1", turns it off.
      setLoadProgressBarEnable((TextUtils.isEmpty(openLoadBar) || "0".equals(openLoadBar)) ? true : false);
      // Every setter above runs before super.onCreate, so the values are already in place when the
      // base class's onCreate runs.
      super.onCreate(savedInstanceState);
      // When the title extra is empty, no bar is built and titleTextView stays null, which the
      // title callback below checks before use.
      showTitle();
      if(TextUtils.equals("1", isChangeTitle)){
         getWebView().setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView, String title) {
               super.onReceivedTitle(webView, title);
               if(!TextUtils.isEmpty(title) && !title.contains("http") && !title.contains("www")){
                  if(titleTextView != null){
                     titleTextView.setText(title);
                  }
               }
            }
         });
      }
      // Without a url there is nothing to show, so the activity closes at once.
      if(!TextUtils.isEmpty(url)){
         loadUrl(url);
      }else{
         finish();
      }
   }

   /**
    * Builds the bar only when title is non-empty; otherwise bottomDiv and titleView1 stay null,
    * and the public color setters below do nothing.
    */
   private void showTitle() {
      if(!TextUtils.isEmpty(title)){
         View titleView = LayoutInflater.from(this).inflate(R.layout.tk_framework_common_web_layout,null);
         setTitleBar(titleView);
         bottomDiv = titleView.findViewById(R.id.tk_framework_webtitle_bottom_div);
         titleView1 = (RelativeLayout)titleView.findViewById(R.id.rl_web_title);

         if (!TextUtils.isEmpty(titleBgColor)) {
            try {
               setTitleBarColor(Color.parseColor(titleBgColor));
               // The bottom line takes the background color too, so it blends into the bar. A color
               // string that Color.parseColor cannot read leaves both colors as they are.
               setTitleBarLineColor(Color.parseColor(titleBgColor));
            } catch (IllegalArgumentException e) {
               e.printStackTrace();
            }
         }

         //显示分享按钮
         if (isShowShareBtn) {
            ImageView ivShareView = (ImageView) titleView.findViewById(R.id.iv_share);
            ivShareView.setVisibility(View.VISIBLE);
            ivShareView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  JSONObject content = new JSONObject();
                  try {
                     // The same number is used as funcNo in the payload and as the id of the call.
                     // If a put fails, the message is still sent with the keys added so far.
                     content.put("funcNo", "50230");
                     content.put("title", title);
                     content.put("content", shareExtParam);
                     content.put("link", url);
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }
                  TkPluginMsgHelper.getInstance().initTargetModule("").call(50230, content);
               }
            });
         }

         titleTextView = (TextView) titleView.findViewById(R.id.tv_title_common_web);
         if (!TextUtils.isEmpty(titleColor)) {
            titleTextView.setTextColor(Color.parseColor(titleColor));
         }
         TextView tv_backtext = (TextView)titleView.findViewById(R.id.tv_backtext);
         ImageView imageBackBtn = (ImageView) titleView.findViewById(R.id.but_back_common_web);
         // The btnMode value sets the back controls: "0" shows only the text, "2" shows the text
         // and the arrow, and null or any other value keeps only the arrow. For example, "2" makes
         // both visible, so the text then loses its padding.
         if (isShowBackBtn) {
            tv_backtext.setVisibility(View.GONE);
            imageBackBtn.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(btnMode)){
               if("0".equals(btnMode)){
                  imageBackBtn.setVisibility(View.GONE);
                  tv_backtext.setVisibility(View.VISIBLE);
               } else if("2".equals(btnMode)){
                  tv_backtext.setVisibility(View.VISIBLE);
                  imageBackBtn.setVisibility(View.VISIBLE);
               }
            }

            if(tv_backtext.getVisibility() != View.GONE && imageBackBtn.getVisibility() != View.GONE){
               tv_backtext.setPadding(0,0,0,0);
            }
            // Each visible control calls onBackPressed, so the text and the arrow follow the same
            // history rules as the hardware back key.
            if(tv_backtext.getVisibility() != View.GONE){
               tv_backtext.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                     onBackPressed();
                  }
               });
            }
            if(imageBackBtn.getVisibility() != View.GONE){
               imageBackBtn.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                     onBackPressed();
                  }
               });
            }
         } else {
            tv_backtext.setVisibility(View.GONE);
            imageBackBtn.setVisibility(View.GONE);
         }
         ImageView imageFinishBtn = (ImageView) titleView.findViewById(R.id.but_finsh_web);
         // The close button finishes the activity directly and skips the page-history handling in
         // onBackPressed.
         if (isShowCloseBtn) {
            imageFinishBtn.setVisibility(View.VISIBLE);
            imageFinishBtn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  finish();
               }
            });
         } else {
            imageFinishBtn.setVisibility(View.GONE);
         }
         // Set after all controls are configured; when isChangeTitle is "1", onReceivedTitle may
         // later replace this text.
         titleTextView.setText(title);
      }
   }

   /**
    * 设置标题背景色
    * @param titleBgColor 标题背景色
    */
   public void setTitleBarColor(int titleBgColor) {
      // Has no effect until showTitle has built a bar, and none at all when title was empty.
      if (titleView1 != null) {
         titleView1.setBackgroundColor(titleBgColor);
      }
   }

   /**
    * 设置底部线 的颜色
    * @param titleBgColor 颜色
    */
   public void setTitleBarLineColor(int titleBgColor) {
      // Unlike setTitleBottomLineColor, this also makes the line visible.
      if (bottomDiv != null) {
         bottomDiv.setVisibility(View.VISIBLE);
         bottomDiv.setBackgroundColor(titleBgColor);
      }
   }

   /**
    * 设置标题栏底部线颜色
    * @param color 颜色
    */
   @Deprecated
   public void setBottomLineColor(int color) {
      setTitleBarLineColor(color);
   }

   /**
    * 设置标题栏底部线颜色
    * @param color 颜色
    */
   public void setTitleBottomLineColor(int color) {
      // Only recolors the line; a hidden line stays hidden.
      if (bottomDiv != null) {
         bottomDiv.setBackgroundColor(color);
      }
   }

   @Override
   public String returnWebViewName() {
      return "JalvirexWebActivity";
   }

   @Override
   public void finish() {
      super.finish();
   }

   @Override
   protected void onDestroy() {
      // Only builds whose package name contains this string ask the host app to show its main
      // navigation bar again when this page closes.
      if(AppUtil.getPackageName(this).contains("com.jalvirex.android.invest_ha")){
         showMainNavigationBar();
      }

      super.onDestroy();
      WebView mWebView = getWebView();
      if(mWebView != null){
         // The true argument also clears the cache's disk files; history is then cleared before
         // the view is destroyed.
         mWebView.clearCache(true);
         mWebView.clearHistory();
         mWebView.removeAllViews();
         mWebView.removeAllViews();
         mWebView.destroy();
      }
   }

   /**
    * 关闭本页面显示客户端主界面的底部导航
    */
   private void showMainNavigationBar(){
      JSONObject content = new JSONObject();
      try {
         content.put("funcNo", "50108");
         content.put("flag","1");
      } catch (JSONException e) {
         e.printStackTrace();
      }
      TkPluginMsgHelper.getInstance().initTargetModule("").call(50108, content);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Registering on resume and unregistering on pause means module messages reach this activity
      // only while it is in the foreground. moduleName is null when the extra was absent.
      ModuleManager.getInstance().registerModule(this, moduleName);
   }

   @Override
   protected void onPause() {
      super.onPause();
      ModuleManager.getInstance().unRegisterModule(moduleName);
   }


   @Override
   public String onMessageReceive(final AppMessage appMessage) {
      int msgId = appMessage.getMsgId();
      Log.d("home module message = " + appMessage.getContent());
      switch (msgId) {
         case 70008://关闭本地界面消息
            // finish is posted with runOnUiThread, so it runs on the UI thread whatever thread
            // delivers the message.
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  finish();
               }
            });
            break;
         case 50114://关闭H5环境消息
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  // Closes only when the message names this activity's own web view; a message
                  // that names another web view, or none, is ignored.
                  if(appMessage.getWebView() != null && appMessage.getWebView() == getWebView()){
                     finish();
                  }
               }
            });
            break;
         default:
            break;
      }
      // Neither handled message produces a reply, so the result is always null.
      return null;
   }

   @Override
   public void onModuleMessage(ModuleMessage moduleMessage) {

   }

   @Override
   public void onBackPressed() {
      // A web view that is not a MyWebView gets the plain activity back handling.
      if(getWebView() != null && getWebView() instanceof MyWebView){//当webview的历史记录可以回退的时候 先交给H5处理回退
         MyWebView webView = getWebView();

         if(!webView.canGoBack()){
            super.onBackPressed();
         }else{
            // With history and a finished load, the page receives message 50107 and handles going
            // back itself; while the page is still loading, the native history is used instead.
            if(webView.isLoadComplete()){
               JSONObject param = new JSONObject();
               AppMessage appMessage = new AppMessage(50107, param);
               sendMessageToH5(appMessage);
               return;
            }else if(webView.canGoBack()){
               webView.goBack();
               return;
            }else{
               finish();
            }
         }
      }
      super.onBackPressed();
   }
}
