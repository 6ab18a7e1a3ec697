/*
 * Handles an app message by reading moduleName from its content and opening the matching page.
 * Fixed names open login, the web page, transfer, a news detail, or account selection directly.
 * Quote-detail names are refused. Any other name is looked up in ModuleManager and shown either as
 * a tab of MainActivity, through a Handler message, or as a started Activity. Each call stores the
 * given context and assumes it is a MainActivity.
 */
package com.jalvirex.investdtzq.message.handler;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.TradeMainFragment;
import com.jalvirex.android.trade_bz.add.AcctType;
import com.jalvirex.android.trade_bz.add.ToPageType;
import com.jalvirex.investdtzq.sso.SsoAcctType;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.ui.MainActivity;
import com.jalvirex.investdtzq.ui.activitys.InfoDetailsActivity;
import com.jalvirex.investdtzq.ui.activitys.YxbInfoActivity;
import com.jalvirex.investdtzq.ui.activitys.logins.AccountChooseActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页跳转页面消息处理
 */
public class Message50101 implements IMessageHandler {
    /*上下文对象*/
    private Context mContext;
    /*Activity形式*/
    private MainActivity mActivity;
    /*Fragment形式*/
    private  MainActivity.FragmentAdapter mAdapter;
    /*Handler对象*/
    private  Handler mHandler;

    /**
     * The handler receives the tab-switch message 1007 built in startModule, and the adapter
     * supplies the fragment list used to find the tab index.
     */
    public Message50101(Handler handler, MainActivity.FragmentAdapter adapter) {
        mHandler = handler;
        mAdapter = adapter;
    }

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        /*上下文对象 为了打开页面使用*/
        this.mContext = context;
        // The cast requires the calling context to be MainActivity; startModule later uses the
        // same activity's class name for its foreground check.
        mActivity = (MainActivity) context;
        /*传递的内容*/
        JSONObject content =appMessage.getContent();
        String moduleName = content.optString("moduleName");

        if ("sso".equals(moduleName)) {
            /*登录相关*/
           new MessageSso(mContext, appMessage).handlerMessage();
        }  else if ("yxb".equalsIgnoreCase(moduleName)) {//优选宝webview

            String  url = appMessage.getContent().optJSONObject("params").optString("url");
            Intent intent = new Intent(mActivity, YxbInfoActivity.class);
            intent.putExtra("url", url);
            mActivity.startActivity(intent);
        }else if ("Transfer".equals(moduleName)) {//转账

            ((MainActivity) mContext).getmTradeFragment().onClickPage(AcctType.COMMON, ToPageType.TRANSFER);
            }else if ("infoDetail".equals(moduleName)) {//资讯详情

                //资讯详情
                Intent intent = new Intent(mContext, InfoDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", content.optString("id"));
                bundle.putString("media", content.optString("media"));
                bundle.putString("updateTime", content.optString("updateTime"));
                bundle.putString("title", content.optString("title"));
                // The type extra is fixed to "1" for every detail opened from here, while the
                // other extras are copied from the message content through optString.
                bundle.putString("type","1");//FirstType 1
                bundle.putString("titleName", content.optString("titleName"));

                intent.putExtras(bundle);
                ((MainActivity) mContext).startActivity(intent);

        } else  if ("toAccount".equalsIgnoreCase(moduleName)) {//账户选择

            String  position = content.optString("position");

            // Without an active SSO state, the position is wrapped in a JSON object and handed to
            // the login flow with the accountLoginChoose tag, so it travels with the login request
            // instead of as an intent extra.
            if (SsoLoginUtils.getActiveState()) {
                Intent intent = new Intent(mContext, AccountChooseActivity.class);
                intent.putExtra("position",position);
                mActivity.startActivity(intent);

            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("position", position);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SsoLoginUtils.startLoginSso(SsoAcctType.PHONE, jsonObject, "accountLoginChoose", "true");
            }

      }else if ("hqDetailInfo".equalsIgnoreCase(moduleName) || "hqDetailInfoMore".equalsIgnoreCase(moduleName)
                || "hqDetailZJ".equalsIgnoreCase(moduleName)) {//行情

            // Quote-detail module names return code -1 here, while every other branch falls
            // through to the return of code 1.
            return MessageManager.getInstance(context).buildMessageReturn(-1, null, null);

        } else {
            //打开对应模块
            startModule(moduleName, content);
        }

        return MessageManager.getInstance(context).buildMessageReturn(1, null, null);

    }
    /**
     * 打开指定的页面
     */
    private void startModule(String moduleName, JSONObject content) {
        // Fragment modules are shown by switching tabs in MainActivity and Activity modules are
        // started directly; any other module, including a missing one, is ignored.
        if (ModuleManager.getInstance().getModule(moduleName) instanceof Fragment) {
            /*拿到对应的Fragment对象*/
            Fragment fragment = (Fragment) ModuleManager.getInstance().getModule(moduleName);

             int targetIndex;

            // The trade fragment always maps to index 2 and skips the foreground check. Other
            // fragments are located by their position in the adapter's list, which gives -1 when
            // the fragment is absent.
            if (fragment instanceof TradeMainFragment) {//交易页固定在第2项
                targetIndex = 2;
            } else {
                //是否在前台展示 ，若不在重首页重新打开，防止出现在前置的appactivity
                if (!isTopActivity(mActivity.getClass().getName())) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    mContext.startActivity(intent);
                }

                targetIndex = mAdapter.getmFragments().indexOf(fragment);
            }

            Log.d("moduleName = " + moduleName);

            // A negative index sends no message. Example: a module at list position 3 sends
            // what=1007 with arg1=3 and the content as obj.
            if (targetIndex >= 0) {
                //通知主页切换到对应的fragment
                Message msg = new Message();
                msg.what = 1007;
                msg.arg1 = targetIndex;
                msg.obj= content;
                mHandler.sendMessage(msg);
            }
        } else if (ModuleManager.getInstance().getModule(moduleName) instanceof Activity) {
            //跳转activity
            Activity activity = (Activity) ModuleManager.getInstance().getModule(moduleName);
            // Only the class of the registered Activity instance is used; a new activity of that
            // class starts with no extras, so the message content is not passed along.
            Intent moduleIntent = new Intent(mContext, activity.getClass());
            mContext.startActivity(moduleIntent);
        }
    }
    /**
     * 判断对应的Activity是不是前台展示的Activity
     */
    private boolean isTopActivity(String activityClassName) {
        boolean isTop = false;

        if (TextUtils.isEmpty(activityClassName)) {
            return isTop;
        }

        String topClassName = getTopActivity();

        isTop = activityClassName.equals(topClassName);

        Log.d("activity = " + activityClassName + " isTop = " + isTop);

        return isTop;
    }

    /**
     * 获取栈顶展示的Activity
     */
    private String getTopActivity() {
        String className = null;

        ActivityManager manager = (ActivityManager) mContext.getSystemService(Activity.ACTIVITY_SERVICE);

        // Only the first running task is requested, and its top activity's class name is what
        // isTopActivity compares; null is returned when the list is null.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);

        if (runningTaskInfos != null) {
            ComponentName cn = runningTaskInfos.get(0).topActivity;
            className = cn.getClassName();
        }

        return className;
    }
}
