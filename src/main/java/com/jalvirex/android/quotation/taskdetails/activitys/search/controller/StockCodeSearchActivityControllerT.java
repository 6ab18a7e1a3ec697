/*
 * One listener object serves the search screen's clicks, list item clicks, touches, focus changes,
 * pull-up refresh and swipe-back, each attached to a view through register with an operation code.
 * Handlers act through the presenter and its view. Selecting a result records it in history, hides
 * the keyboard, opens the stock detail screen with the whole result list and the chosen index,
 * then logs an analytics event. A confirmation dialog guards clearing the search history.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.search.controller;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.search.StockSearchTaskContract;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.quotation.views.swipeback.SwipeBackLinearLayout;
import com.jalvirex.android.tk_hq_quotation.R;

public class StockCodeSearchActivityControllerT extends ListenerControllerAdapter implements
        View.OnClickListener, AdapterView.OnItemClickListener, View.OnTouchListener,
        PullToRefreshBase.OnRefreshListener, SwipeBackLinearLayout.OnSwipeListener ,View.OnFocusChangeListener {

    /**
     * Operation codes accepted by register alongside the numeric codes used in its switch.
     */
    public static final int ON_PULL_TO_REFRESH = 999;
    public static final int ON_SWIPE_BACK = 1000;
    public static final int ON_FOACE_CAHNGE= 1001;
    /**
     * Kept so that either dialog button can dismiss it; it is reset to null after dismissal.
     */
    private Dialog closeDialog = null;
    /**
     * Time in milliseconds of the last item click, used to throttle repeated selections.
     */
    private long mLastClickTimeMills;
    private StockSearchTaskContract.ISearchPresenter mPresenter;

    public StockCodeSearchActivityControllerT(StockSearchTaskContract.ISearchPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void register(int viewId, View source) {
        // Each code attaches exactly one listener and unknown codes are ignored. Only the list
        // case checks its view type; the pull-to-refresh and swipe-back cases cast directly, so
        // the view must be of that type or a ClassCastException is thrown.
        switch (viewId) {
            case ON_FOACE_CAHNGE:
                source.setOnFocusChangeListener(this);
                break;
            case 7974916:
                if (source instanceof ListView) {
                    ((ListView) source).setOnItemClickListener(this);
                }
                break;

            case 7974913:
                source.setOnClickListener(this);
                break;
            case ON_PULL_TO_REFRESH:
                ((PullToRefreshListView) source).setOnRefreshListener(this);
                break;
            case 7974917:
                source.setOnTouchListener(this);
                break;

            case ON_SWIPE_BACK:
                ((SwipeBackLinearLayout) source).setOnSwipeListener(this);
                break;

            default:
                break;

        }
    }

    /**
     * Clicks at 1000 ms and then 1500 ms give a gap of 500, under 800, so the second is a double
     * click. The timestamp is updated even for a rejected click, so steady taps under 800 ms apart
     * keep being rejected, and a negative gap caused by the clock moving back is not treated as
     * fast.
     */
    private boolean isFastDoubleClick() {
        synchronized (StockCodeSearchActivityControllerT.class) {  //同步执行，否则会出现线程安全问题
            long time = System.currentTimeMillis();
            long timeD = time - mLastClickTimeMills;
            mLastClickTimeMills = time;
            return (0 <= timeD && timeD < 800);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        if (!isFastDoubleClick()) {
            // History is recorded from the position before the detail screen opens.
            mPresenter.insertHistory(position);
            mPresenter.getIView().hideKeyboard();

            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), StockDetailsFragmentsActivity.class);
            intent.putExtra("StockListIndex", position);
            // The whole current result list is passed with the index, so the detail screen
            // receives every result rather than just the chosen one.
            intent.putParcelableArrayListExtra("StockList", mPresenter.getAdapterList());
            // The activity is started from the application context, which is not an activity, so
            // the new-task flag is required.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JalvirexInitializer.getInstance().getContext().startActivity(intent);

            // Logging runs after navigation and any failure is swallowed, so a bad index or a null
            // key does not stop the detail screen from opening.
            try {
                EventHelper.getInstance().setObjID("tk.hq.app.1.100004").setActionID("tk.hq.app.1.10003").addEventParamValue(
                        "i_search_key", mPresenter.getIView().getSearchKey()).addEventParamValue("i_field",
                        mPresenter.getAdapterList().get(position).getMarket() + mPresenter.getAdapterList().get(position).getCode()
                ).putEvent(1);
            } catch (Exception e) {
                e.getMessage();
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {// 取消
            mPresenter.getIView().hideKeyboard();
            ((BaseQuotationActivity) mPresenter.getIView()).finish();

        } else if (v.getId() == R.id.fragement_search_listfooter_ll) {
            showClearHistoryDialog();
        } else if (v.getId() == R.id.search_imageview_clean) {
            mPresenter.getIView().cleanEditTv();
        } else if (v.getId() == R.id.search_imageview_auodio) {
            mPresenter.getIView().showYYDialog();
        } else if (v.getId() == R.id.search_edittext) {
            mPresenter.getIView().showKeyboard();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch on the edit text is consumed after showing the keyboard, while touches on a list
        // return false so the list still scrolls after the keyboard hides.
        boolean result = false;
        if (v.getId() == R.id.search_edittext) {
            mPresenter.getIView().showKeyboard();
            result = true;
        } else if (v instanceof AbsListView) {
            mPresenter.getIView().hideKeyboard();
            result = false;
        }
        return result;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.search_edittext) {
            ToastUtils.Toast(mPresenter.getIView().getContext(), "输入框" + hasFocus);
            if (hasFocus) {
                mPresenter.getIView().showKeyboard();
            }
        } else {
            ToastUtils.Toast(mPresenter.getIView().getContext(), "列表" + hasFocus);
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshListView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshListView) {
        // Only pull-up loads more results; pull-down is left empty.
        if (mPresenter != null) {
            mPresenter.onPullUpToRefresh(pullToRefreshListView);
        }
    }

    @Override
    public void onSwip() {
        ((BaseQuotationActivity) mPresenter.getIView()).finish();
    }


    private void showClearHistoryDialog() {
        closeDialog = DialogUtils.showChooseDialog(mPresenter.getIView().getContext(), "删除搜索历史记录?",
                v -> {
                    // History is cleared first, then the view is refreshed with whatever the
                    // module returns afterwards.
                    mPresenter.clearHistoryAll();
                    mPresenter.getIView().showHistory(mPresenter.getHistoryList());
                    // The dialog is dismissed only while it is showing, and the field is nulled so
                    // later checks see no open dialog.
                    if (closeDialog != null && closeDialog.isShowing()) {
                        closeDialog.dismiss();
                        closeDialog.cancel();
                        closeDialog = null;
                    }
                },
                v -> {
                    if (closeDialog != null && closeDialog.isShowing()) {
                        closeDialog.dismiss();
                        closeDialog.cancel();
                        closeDialog = null;
                    }
                });
    }

}
