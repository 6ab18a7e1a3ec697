/*
 * Two callback shapes: background work receives a MessageAction, and the results posted through it
 * arrive as a Context, an int code and a Bundle.
 */
package com.android.thinkive.framework.compatible;

import android.content.Context;
import android.os.Bundle;

/**
 * 任务回调：SchedulerCallBack 在后台线程执行，MessageCallBack 经 MessageAction 回到主线程执行
 */
public interface CallBack {

    interface SchedulerCallBack {
        void handler(MessageAction messageAction);
    }

    interface MessageCallBack {
        void handler(Context context, int what, Bundle bundle);
    }
}
