/*
 * Base for quotation services that push results to listeners and refresh on a timer. The
 * constructor adds each instance to CalendarUtils.sServiceArrayList and binds a Handler to the
 * main looper. Observers registered here receive onDataChanged on the main thread. Named periodic
 * TimerTasks share one Timer. Cached list rows go to and from ListCacheDBManager on
 * HqExecutorUtil.EXECUTOR, with read results posted back through the Handler. isActive becomes
 * true in startTimer and false in stopTimer. Subclasses supply releaseMemory, onStop and onResume.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.module;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.android.thinkive.framework.JalvirexInitializer;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.aqf.bean.ListCacheBean;
import com.jalvirex.android.aqf.db.manager.ListCacheDBManager;
import com.jalvirex.android.aqf.exceptions.ParamterWrongException;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.concurrent.HqExecutorUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.util.CalendarUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;

public abstract class BasicQuotationService
{
    public interface DataChangeObserver
    {
        /**
         * taskType is passed through unchanged from notifyDataObserver, so observers use it to
         * tell which kind of data arrived.
         */
        void onDataChanged(int taskType, Object data);
    }

    protected final Set _Observers = new HashSet();
    /**
     * Maps each task name to its live TimerTask, keeping at most one scheduled task per name.
     */
    protected final Map<Object, TimerTask> _TimerTasks = new HashMap<Object, TimerTask>();
    /**
     * A single Timer thread runs every task of this instance, so a slow task delays the others.
     */
    protected Timer _Timer = new Timer();
    private boolean isCache = true;
    protected int reFreshTimeInterval = 0;
    private String market = "HK";
    protected Handler mHandler;
    private ListCacheDBManager mListCacheDBManager;
    private boolean isActive = false;


    public BasicQuotationService()
    {
        CalendarUtils.sServiceArrayList.add(this);
        isActive = false;
        // The main looper makes posted runnables run on the UI thread, whichever thread built the
        // service.
        mHandler = new Handler(Looper.getMainLooper());
        mListCacheDBManager = ListCacheDBManager.getInstance();
    }


    protected final void notifyDataObserver(final int taskType, final Object data)
    {
        if (mHandler != null)
        {
            // The observer set is read when the runnable runs, not at call time, so observers
            // added or removed before the post executes change who receives this data.
            mHandler.post(() -> {
                for (Object _Observer : _Observers)
                {
                    ((DataChangeObserver) _Observer).onDataChanged(taskType, data);
                }
            });
        }
    }

    public final void registerDataObserver(DataChangeObserver observer)
    {
        if (observer == null)
        {
            throw new ParamterWrongException();
        }
        else
        {
            if (!_Observers.contains(observer))
            {
                _Observers.add(observer);
            }
        }
    }

    public final void unRegisterDataObserver(DataChangeObserver observer)
    {
        if (observer == null)
        {
            throw new ParamterWrongException();
        }
        else
        {
            if (_Observers.contains(observer))
            {
                _Observers.remove(observer);
            }
        }
    }

    /**
     * 根据属性名获取属性值
     *
     * @param fieldName 属性名
     * @return 属性值
     */
    public final Object getFieldValue(String fieldName)
    {
        Object value = null;
        try
        {
            // getDeclaredField looks only at the runtime class itself. A field declared in a
            // superclass, such as market, is not found; the exception is printed and null is
            // returned.
            Field f = this.getClass().getDeclaredField(fieldName);
            f.setAccessible(true);
            value = f.get(this);
        }
        catch (Exception e)
        {
            ThrowableExtension.printStackTrace(e);
        }

        return value;
    }

    /**
     * 释放内存
     */
    public abstract void releaseMemory();


    public abstract void onStop();

    public abstract void onResume();

    public String getMarket()
    {
        return market;
    }

    public void setMarket(String market)
    {
        this.market = market;
    }

    /**
     * 启动定时刷新任务
     * @param taskName task名称
     * @param timerTask 要执行的任务
     */
    protected void startTimer(Object taskName, TimerTask timerTask, long timeWait)
    {
        if (taskName == null || timerTask == null) {
            throw new NullPointerException(" taskName 和 timerTask 不能为空，请检查参数！");
        }

        try
        {
            // Any earlier task under the same name is cancelled before the new one is scheduled,
            // so two tasks never run under one name.
            if (_TimerTasks.get(taskName) != null) {
                _TimerTasks.get(taskName).cancel();
            }

            // The first run waits timeWait ms, then repeats with fixed delay at
            // QuotationConfigUtils.sPriceRefreshInterval. Timer rejects a task already scheduled
            // or cancelled, so each call needs a fresh TimerTask. On failure the map is left
            // unchanged, since put comes after schedule.
            _Timer.schedule(timerTask, timeWait, QuotationConfigUtils.sPriceRefreshInterval);
            _TimerTasks.put(taskName, timerTask);
        }
        catch (Exception e)
        {
            ThrowableExtension.printStackTrace(e);
        }
        // Set even when scheduling failed, because it comes after the catch.
        isActive = true;
    }

    /**
     * 停止当前定时刷新任务
     * @param taskName task名称
     */
    protected void stopTimer(Object taskName)
    {
        if (taskName == null)
        {
            // A null name returns early and leaves isActive as it was.
            return;
        }

        try
        {
            TimerTask timerTask = _TimerTasks.get(taskName);
            if (timerTask != null) {
                timerTask.cancel();
            }
            _TimerTasks.remove(taskName);
        }
        catch (Exception e)
        {
            ThrowableExtension.printStackTrace(e);
        }
        // Cleared after stopping any one name, even while other named tasks keep running.
        isActive = false;
    }

    public void setIsCacheData(boolean isCache)
    {
        this.isCache = isCache;
    }

    /**
     * 异步保存数据到数据库中
     * @param dataList 集合数据
     * @param groupName 分组名
     * @param groupPosition 分组位置
     */
    @SuppressLint("StaticFieldLeak")
    private void asynchronousWriteIntoDataBase(final ArrayList<ListCacheBean> dataList,
                                               final String groupName,
                                               final String groupPosition,
                                               ICallBack icb)
    {
        // The write runs on the executor and this method returns at once; a failed write is only
        // printed.
        HqExecutorUtil.EXECUTOR.execute(() -> {
            try
            {
                mListCacheDBManager.updateList(dataList,groupName,groupPosition);

            }
            catch (Exception e)
            {
                ThrowableExtension.printStackTrace(e);
            }

        });

    }

    /**
     * 读取数据库中的数据
     * @param groupName 分组名
     * @param groupPosition 分组位置
     * @param curPage 页码
     * @param rowOfPage 每页显示条数
     * @param callback ICallBack
     */
    @SuppressLint("StaticFieldLeak") protected void readFromDataBase(final String groupName,
                                                                     final String groupPosition,
                                                                     final String curPage,
                                                                     final String rowOfPage,
                                                                     final ICallBack callback){
        // The query runs on the executor. A second executor task waits for it, then posts the
        // callback to the main thread.
        final Future<ArrayList<ListCacheBean>> future = HqExecutorUtil.EXECUTOR.submit(
                ()-> mListCacheDBManager.query(JalvirexInitializer.getInstance().getContext(),groupName, groupPosition,curPage,rowOfPage));
        final Handler handler = mHandler;
        // With no Handler nothing waits on the query, so the callback is never called, though the
        // query still runs.
        if (handler != null){
            HqExecutorUtil.EXECUTOR.execute(() -> {
                // With a null callback the waiting task does nothing, and the query result is
                // discarded.
                if(callback != null){
                    ArrayList<ListCacheBean> dataList = null;
                    try
                    {
                        dataList = future.get();
                        final ArrayList<ListCacheBean> result = dataList;
                        handler.post(() -> callback.successCallBack(result));

                    }
                    catch (Exception e)
                    {
                        ThrowableExtension.printStackTrace(e);
                        // Any failure of the query or of future.get reaches the caller as
                        // failCallBack with code "-996" and a message that includes the exception.
                        handler.post(() -> callback.failCallBack("-996","获取数据库数据发生错误:" + e));
                    }

                }
            });
        }
    }


    public boolean isActive()
    {
        // Reflects only the latest startTimer or stopTimer call, not how many tasks are scheduled.
        return isActive;
    }
}
