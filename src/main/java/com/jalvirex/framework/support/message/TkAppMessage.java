/*
 * Application message that can carry the activity it relates to without keeping that activity
 * alive. setCurActivity stores a weak reference. getCurActivity falls back to the initializer's
 * current activity whenever no reference was stored or the referenced activity has been collected.
 */
package com.jalvirex.framework.support.message;

import android.app.Activity;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

/*
  功能: 获取APPMessage,然后获取其中的相关参数，实现信息的传递
  可根据 不同的模块或插件，分别实现其中特有的处理方法
  用法：通过继承TkAppMessage
*/
public class TkAppMessage extends AppMessage {
    private Reference<Activity> mViewRef;//当前View对象
    public TkAppMessage(int msgId, JSONObject content) {
        super(msgId, content);
    }

    public TkAppMessage(String targetModule, int msgId, JSONObject content) {
        super(targetModule, msgId, content);
    }

    public TkAppMessage(String sourceModule, String targetModule, int msgId, JSONObject content) {
        super(sourceModule, targetModule, msgId, content);
    }

    /**
     * A null argument is replaced by the initializer's current activity. If that is also null, any
     * previously stored reference is left unchanged.
     */
    public void setCurActivity(Activity activity){
        if(activity==null) activity= JalvirexInitializer.getInstance().getCurActivity();
        if(activity!=null)this.mViewRef=new WeakReference<>(activity);
    }

    @Override
    public Activity getCurActivity(){
        Activity activity=null;
        if(mViewRef==null||mViewRef.get()==null){
            activity= JalvirexInitializer.getInstance().getCurActivity();
        }else{
            activity=mViewRef.get();
            if(activity==null) activity= JalvirexInitializer.getInstance().getCurActivity();
        }
        return activity;
    }
}
