/*
 * Shows the entries of one watchlist type and group as an editable list, where the user can tick
 * entries and delete them, toggle select-all, and drag entries into a new order. The fragment acts
 * as the view and hands clicks, selection bookkeeping, loading, deletion and sorting to
 * TkOptionalEditableFragmentPresenter, which wires itself in through setPresenter. initObject
 * builds the list container, adapter and touch helper, and initViews attaches them to the
 * RecyclerView. The list is loaded by showEditListView on initData and on every resume, and its
 * subscriptions go into a CompositeDisposable that is cleared on pause. A drag reorders the
 * in-memory list at each move step, and the finger-up message on mHandler then saves the order and
 * syncs it.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.interfaces.OptionalEditorConfirmInterface;
import com.jalvirex.android.aqf.interfaces.RecycleCallbackItemTouch;
import com.jalvirex.android.aqf.utils.DataUtil;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.EditableListContainer;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.quotation.views.utils.RecycleItemTouchHelperCallback;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 可编辑自选列表Fragment
 */
public class TkOptionalEditableFragment extends BaseTkHqFragment implements ITkOptionalEditTaskContract.IOptionalEditView
        , RecycleCallbackItemTouch {
    /**
     * Set by the presenter's constructor through setPresenter, or created in initObject when no
     * presenter has been attached yet.
     */
    private TkOptionalEditableFragmentPresenter mPresenter;
    /**
     * Receives optionalDeleteConfirm when a delete leaves no entries for the current type and
     * group; it may stay null, and the callback is then skipped.
     */
    private OptionalEditorConfirmInterface editorConfirmInterface;
    private RecyclerView mRecyclerView;
    private RelativeLayout mTitleRl;
    private LinearLayout mDeleteLl;
    private LinearLayout mCheckAllLl;
    /**
     * The bottom bar with the delete and check-all controls. It is shown or hidden by setting its
     * height to 44dp or 0 through changeHeight, not by changing its visibility.
     */
    private LinearLayout mCheckAllContainerLl;
    private CheckBox mChecked;
    private View mErrorTv;

    /**
     * Created in initObject and attached to the RecyclerView in initViews; startDrag goes through
     * it so that drags begin only from the item's own drag handle.
     */
    private ItemTouchHelper itemTouchHelper;
    private SelfAdaptionDialog selfAdaptionDialog = null;

    private EditableListContainer editableListContainer;
    private RecyclerListAdapter mEditRecyclerListAdapter;

    /**
     * Defaults that apply until the arguments bundle or setOptionalType replaces them. The name
     * "我的自选" is sent to the sync calls as "Main".
     */
    private OptionalType optionalType = OptionalType.ALL;
    private String customizeName = "我的自选";

    /**
     * Message code that mHandler handles by saving the dragged order.
     */
    public final int ITEM_TOUCH_MOVE = 1;
    private CompositeDisposable disposable = new CompositeDisposable();  //订阅管理

    /**
     * Size of the last loaded list; setOptionalType uses it to decide whether the bottom bar gets
     * its height back.
     */
    private int dataSize = 0;

    /**
     * The new presenter calls setPresenter on this fragment from its constructor, so the fragment
     * keeps the presenter even though the reference created here is dropped.
     */
    public static TkOptionalEditableFragment newInstance() {
        TkOptionalEditableFragment f = new TkOptionalEditableFragment();
        new TkOptionalEditableFragmentPresenter(f);
        return f;
    }

    @Override
    public void setPresenter(ITkOptionalEditTaskContract.IOptionalEditPresenter presenter) {
        this.mPresenter = (TkOptionalEditableFragmentPresenter) presenter;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_optional_editable_list_layout;
    }

    @Override
    public void initObject() {
        Bundle arg = getArguments();
        if (null != arg) {
            optionalType = (OptionalType) arg.get("OptionalType");
            customizeName = arg.getString("customizeName");
        }

        // Fallback for a fragment that was not built through newInstance, so the container and
        // listeners below always have a presenter.
        if (mPresenter == null) {
            mPresenter = new TkOptionalEditableFragmentPresenter(this);
        }
        // The adapter draws from this container; the container gets the presenter and the current
        // type before any data arrives.
        editableListContainer = new EditableListContainer(mPresenter);
        editableListContainer.setOptionalType(optionalType);

        mEditRecyclerListAdapter = new RecyclerListAdapter(editableListContainer);

        // The fragment receives this callback's move and finger-up events through itemTouchOnMove
        // and onFingerUp.
        RecycleItemTouchHelperCallback recycleItemTouchHelperCallback = new RecycleItemTouchHelperCallback(this, 1, 2);
        recycleItemTouchHelperCallback.setLongPressDragEnabled(false);  //禁止长按拖拽，使用自定义拖拽点触控
        // Swipe is turned off, so onItemDismiss is never needed and stays empty.
        recycleItemTouchHelperCallback.setCanSwipe(false);

        itemTouchHelper = new ItemTouchHelper(recycleItemTouchHelperCallback);

    }

    @Override
    protected void findViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.fragment_optionalEdit_rv);
        mDeleteLl = (LinearLayout) findViewById(R.id.fragment_optionalEdit_delete_Ll);
        mCheckAllLl = (LinearLayout) findViewById(R.id.fragment_optionalEdit_checkAll_Ll);
        mChecked = (CheckBox) findViewById(R.id.fragment_optionalEdit_checkAll_cb);
        mCheckAllContainerLl = (LinearLayout) findViewById(R.id.optional_dslv_zxg_edit);
        mErrorTv = findViewById(R.id.fragment_optionalEdit_ev);
        mTitleRl = (RelativeLayout) findViewById(R.id.fragment_optionalEdit_title_rl);
    }

    @Override
    protected void setListeners() {
        // Flag 1 makes the presenter the click listener for both layouts, and the presenter's
        // onClick tells them apart by view id.
        mPresenter.registerListener(1, mDeleteLl);
        mPresenter.registerListener(1, mCheckAllLl);
    }

    @Override
    protected void initData() {
        showEditListView();
        // Sends an analytics event through EventHelper after the first load is requested.
        EventHelper.getInstance().setObjID("tk.hq.app.2.101002").putEvent(2);
    }

    @Override
    protected void initViews() {
        View titleView = findViewById(R.id.fragment_optionalEdit_title_early_tv);
        if (null != titleView) {
            // The warning title shows only when the IS_WARN config value is "true", case ignored.
            // INVISIBLE keeps its space, so the header layout does not shift.
            if ("true".equalsIgnoreCase(QuotationConfigUtils.getConfigValue("IS_WARN"))) {
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.INVISIBLE);
            }
        }

        // CC lists never get the bottom bar; other types start with it at 44dp, and
        // showEditListView sets it again once the data is known.
        if (optionalType != OptionalType.CC) {
            changeHeight(mCheckAllContainerLl, (int) ScreenUtils.dp2px(getContext(), 44f));
        } else {
            changeHeight(mCheckAllContainerLl, 0);
        }

        mRecyclerView.setAdapter(mEditRecyclerListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The drag helper must be attached after the adapter and layout manager are set on the
        // same RecyclerView.
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        // Reloads on every resume so that changes made on other screens show up here.
        showEditListView();

    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        // clear() cancels the pending loads but keeps the CompositeDisposable usable, which lets
        // the next resume add new subscriptions to it.
        disposable.clear();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != editableListContainer) {
            // Both the container and the presenter are released; the null checks cover a destroy
            // that happens before initObject has run.
            editableListContainer.release();
        }
        if (null != mPresenter) {
            mPresenter.release();
        }
    }

    @Override
    public void itemTouchOnMove(int oldPosition, int newPosition) {
        // Runs at each step of a drag. Only the in-memory list and the adapter change here; saving
        // waits for onFingerUp.
        DataUtil.upDateList(editableListContainer.getData(), oldPosition, newPosition);
        mEditRecyclerListAdapter.notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onFingerUp() {
        // Dropping any pending message first means a series of quick releases leads to a single
        // save of the final order.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessage(ITEM_TOUCH_MOVE);
    }

    @Override
    public void checkedAll() {
        // The container flag and the check-all box are set together so that the row check state
        // and the bottom box agree.
        editableListContainer.setCheck(true);
        mChecked.setChecked(true);
    }

    @Override
    public void checkedNotAll() {
        editableListContainer.setCheck(false);
        mChecked.setChecked(false);

    }

    /**
     * 显示或刷新编辑列表数据
     *
     */
    @SuppressLint("CheckResult")
    private void showEditListView() {
        // take(1) keeps only the first list emitted by the presenter's Flowable, and the result is
        // handled on the UI scheduler. With data, the empty view is hidden and the bar is shown
        // unless the type is CC; with an empty list, the bar is collapsed and the empty view is
        // shown. The title is visible in every case.
        disposable.add(mPresenter.getOptionalList(optionalType, customizeName)
                .take(1)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(o -> {
                            //编辑列表数据刷新
                            if (null != editableListContainer) {
                                editableListContainer.setData(o);
                            }

                            // Saved for setOptionalType, which restores the bar only when the last
                            // load had data.
                            dataSize = o.size();
                            //编辑列表有数据时隐藏空页
                            if (dataSize > 0) {
                                mErrorTv.setVisibility(View.GONE);
                                //显示编辑列表头TitleBar
                                showTitle(View.VISIBLE);
                                //非CC类型显示底部批量编辑操作按钮
                                if (optionalType != OptionalType.CC) {
                                    //显示底部批量编辑操作按钮
                                    changeHeight(mCheckAllContainerLl, (int) ScreenUtils.dp2px(getContext(), 44f));
                                } else {
                                    changeHeight(mCheckAllContainerLl, 0);
                                }
                            } else {
                                //隐藏底部批量编辑操作按钮
                                changeHeight(mCheckAllContainerLl, 0);
                                //列表数据不存在时显示空页
                                mErrorTv.setVisibility(View.VISIBLE);
                                //显示编辑列表头TitleBar
                                showTitle(View.VISIBLE);

                            }
                            // One full redraw after the container has been given the new list.
                            if (null != mEditRecyclerListAdapter) {
                                mEditRecyclerListAdapter.notifyDataSetChanged();
                            }
                        },
                        throwable -> {
                            // A failed load is shown like an empty list: the bar is collapsed and
                            // the empty view is visible.
                            changeHeight(mCheckAllContainerLl, 0);
                            mErrorTv.setVisibility(View.VISIBLE);
                            showTitle(View.VISIBLE);
                        })
        );
    }

    /**
     * 设置编辑列表TitleBar显示状态
     *
     * @param visible
     */
    private void showTitle(int visible) {
        if (null != mTitleRl) {
            mTitleRl.setVisibility(visible);
        }
    }

    /**
     * 生成用于向云端同步的自选列表字符串
     *
     * @return 返回当前自选列表字符串
     */
    @Override
    public String makeBuildStr() {
        // Joins each entry as market:code-type with '|' between entries, in the current list
        // order. For example, entries (A,100,1) and (B,200,2) give "A:100-1|B:200-2", and an empty
        // list gives "". The presenter calls this while syncing a new order.
        StringBuilder makeBuild = new StringBuilder();
        List<OptionalBean> optionalBeans = editableListContainer.getData();
        for (OptionalBean optionalBean : optionalBeans) {
            makeBuild.append(optionalBean.getMarket())
                    .append(":")
                    .append(optionalBean.getCode())
                    .append("-")
                    .append(optionalBean.getType()).append("|");
        }
        if (makeBuild.length() > 0) {
            makeBuild.deleteCharAt(makeBuild.length() - 1);
        }
        return makeBuild.toString();
    }

    /**
     * 删除选取的自选股票
     */
    @Override
    public void deleteOptional() {
        // With nothing selected, only a toast is shown and no dialog opens.
        if (mPresenter.getSelectedDeleteList().size() == 0) {
            ToastUtils.Toast(getContext(), "请选择要删除的股票");
        } else {
            // The dialog text comes from makeDeleteOptionalSting. The first listener confirms the
            // delete and the second only closes the dialog.
            selfAdaptionDialog = DialogUtils.showChooseDialog(getContext(),
                    makeDeleteOptionalSting(),
                    v -> {
                        // Builds two strings from the same selection. For group "Tech" with
                        // entries (A,100,1) and (B,200,2), selectStr becomes "A100/B200" for
                        // analytics and delStr becomes "Tech@A:100-1|B:200-2" for sync; the group
                        // "我的自选" is written as "Main".
                        StringBuilder selectStr = new StringBuilder();//待删除自选股
                        StringBuilder delStr = new StringBuilder();//同步接口需要的格式
                        List<OptionalBean> select = mPresenter.getSelectedDeleteList();
                        delStr.append("我的自选".equals(customizeName) ? "Main" : customizeName).append("@");
                        for (OptionalBean optionalBean : select) {
                            selectStr.append(optionalBean.getMarket());
                            selectStr.append(optionalBean.getCode()).append("/");
                            delStr.append(optionalBean.getMarket());
                            delStr.append(":");
                            delStr.append(optionalBean.getCode());
                            delStr.append("-");
                            delStr.append(optionalBean.getType());
                            delStr.append("|");
                        }
                        if (selectStr.length() > 0) {
                            selectStr.deleteCharAt(selectStr.length() - 1);
                        }
                        if (delStr.length() > 0) {
                            delStr.deleteCharAt(delStr.length() - 1);
                        }
                        //删除选中的自选数据
                        mPresenter.deleteSelected();
                        //删除数据刷新列表
                        showEditListView();
                        //云端同步
                        mPresenter.coveringSynchronous(delStr.toString(), 0);
                        //刷新编辑列表中的状态
                        checkedNotAll();
                        // Clears the select-all state in both the view and the container, so the
                        // next selection starts with nothing ticked.
                        editableListContainer.notCheckAll();
                        if (selfAdaptionDialog != null) {
                            selfAdaptionDialog.dismiss();
                            selfAdaptionDialog.cancel();
                            selfAdaptionDialog = null;
                        }
                        //删空后回调通知
                        disposable.add(OptionalModuleImpl.getInstance()
                                .optionalDbQueryCount(optionalType, customizeName)
                                .observeOn(SchedulerProvider.getInstance().ui())
                                .subscribe(integer -> {
                                    if (integer == 0 && editorConfirmInterface != null) {
                                        editorConfirmInterface.optionalDeleteConfirm();
                                    }
                                }, throwable -> {

                                }));

                        //发广播通知自选页面刷新
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("ACTION_OPTIONAL_RESUME"));

                        // Records the delete event, with the deleted market and code pairs as the
                        // "i_stocks" parameter.
                        EventHelper.getInstance()
                                .setActionID("tk.hq.app.2.11005")
                                .setObjID("tk.hq.app.2.101024")
                                .addEventParamValue("i_stocks"
                                        , selectStr.toString())
                                .putEvent(1);
                    }
                    , v -> {
                        // Cancel only closes the dialog and forgets it; the selection stays as it
                        // was.
                        if (selfAdaptionDialog != null) {
                            selfAdaptionDialog.dismiss();
                            selfAdaptionDialog.cancel();
                            selfAdaptionDialog = null;
                        }
                    });
        }

    }

    /**
     * 切换编辑列表全选和全不选视图状态
     */
    @SuppressLint("CheckResult")
    @Override
    public void editAblChecked() {
        // Runs after the presenter has flipped the check-all box. For a non-empty list, the
        // container's check state is inverted through putToCheckAllMap and the rows are redrawn;
        // an empty list leaves everything unchanged.
        disposable.add(
                mPresenter.getOptionalList(optionalType, customizeName)
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(o -> {
                                    if (o.size() > 0) {
                                        if (editableListContainer.isCheck()) {
                                            editableListContainer.putToCheckAllMap(false);
                                            notifyDataSetChanged();
                                        } else {
                                            editableListContainer.putToCheckAllMap(true);
                                            notifyDataSetChanged();
                                        }
                                    }
                                },
                                throwable -> {
                                })
        );
    }

    @Override
    public void notifyDataSetChanged() {
        if (null != mEditRecyclerListAdapter) {
            mEditRecyclerListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 拖拽开始
     *
     * @param viewHolder
     */
    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (null != itemTouchHelper) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    /**
     * Switches the type and group without reloading the list. CC always collapses the bar; any
     * other type gets 44dp back only if the last load had data, and otherwise the bar height is
     * left as it is.
     */
    @Override
    public void setOptionalType(OptionalType optionalType, String customizeName) {
        this.optionalType = optionalType;
        this.customizeName = customizeName;
        if (null != editableListContainer) {
            editableListContainer.setOptionalType(optionalType);
        }

        if (optionalType == OptionalType.CC) {
            changeHeight(mCheckAllContainerLl, 0);
        } else if (dataSize > 0) {
            changeHeight(mCheckAllContainerLl, (int) ScreenUtils.dp2px(getContext(), 44f));
        }
    }

    /**
     * Sets the height through the layout params, which are cast to RelativeLayout.LayoutParams, so
     * the view must sit in a RelativeLayout. A null view is skipped.
     */
    private void changeHeight(View view, int height) {
        if (null != view) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    @Override
    public CheckBox getCheckAllBox() {
        return mChecked;
    }

    @Override
    public String getCustomizeName() {
        return customizeName;
    }

    /**
     * Builds the dialog question. An empty selection gives "", select-all gives the "delete all"
     * question, and otherwise up to three quoted names are joined with commas. For example, five
     * names A to E give "确认删除'A','B','C'等5支股票?" and two give "确认删除'A','B'?".
     */
    private String makeDeleteOptionalSting() {
        ArrayList<OptionalBean> optionalBeans = mPresenter.getSelectedDeleteList();
        StringBuilder optionalBuilder = new StringBuilder();
        if (optionalBeans.size() == 0) {
            optionalBuilder.append("");
        } else if (editableListContainer.isCheck()) {
            optionalBuilder.append("确认删除全部股票?");
        } else {
            optionalBuilder.append("确认删除");
            for (int i = 0; i < optionalBeans.size() && i <= 2; i++) {
                String nameStr = optionalBeans.get(i).getName();
                nameStr = StringUtils.getNameStr(nameStr);
                optionalBuilder.append("'");
                optionalBuilder.append(nameStr);
                optionalBuilder.append("'");
                optionalBuilder.append(",");
            }
            // Removes the last comma left by the loop; the loop always runs at least once here
            // because the selection is not empty.
            optionalBuilder.deleteCharAt(optionalBuilder.length() - 1);
            if (optionalBeans.size() > 3) {
                optionalBuilder.append("等").append(optionalBeans.size()).append("支股票");
            }
            optionalBuilder.append("?");
        }
        return optionalBuilder.toString();
    }

    public void setEditorConfirmInterface(OptionalEditorConfirmInterface editorConfirmInterface) {
        this.editorConfirmInterface = editorConfirmInterface;
    }

    /* 拖拽结束对上下平移后的列表数据进行持久化操作 */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.myLooper()) {
        // The handler is bound to the looper of the thread that creates the fragment, so the save
        // starts there and not inside the touch callback.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ITEM_TOUCH_MOVE:
                    // Saves and syncs the container's current order, then updates the container's
                    // check map for the new positions.
                    mPresenter.updateSortValue(editableListContainer.getData(), optionalType);
                    editableListContainer.updateCheckMap();
                    break;
                default:
                    break;
            }
        }
    };
}
