/*
 * Hosts the custom-group settings screen: three switches for display options, a list of custom
 * groups that can be reordered by drag, and an entry for adding a group. The fragment builds and
 * shows views, while newInstance creates the presenter, whose constructor sets itself into
 * mPresenter. setListeners hands each widget to the presenter with a flag that picks which
 * listener it gets. Presenter results come back through showListData and startDrag, and onDestroy
 * tells the presenter to release before the base class tears down.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.CustomizeListAdapter;
import com.jalvirex.android.quotation.views.DividerGridItemDecoration;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.callback.ItemDragAndSwipeCallback;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.Iterator;
import java.util.List;

public class CustomizeOptionalSettingFragment extends BaseTkHqFragment implements CustomizeOptionalSettingContract.CustomizeOptionalSettingView {

    private CustomizeOptionalSettingContract.CustomizeOptionalSettingViewPresenter mPresenter;

    /**
     * Creating the presenter here is what fills mPresenter, because its constructor calls
     * setPresenter on this fragment; the presenter is not kept anywhere else in this method.
     */
    public static CustomizeOptionalSettingFragment newInstance(){

        CustomizeOptionalSettingFragment fragment =  new CustomizeOptionalSettingFragment();
        new CustomizeOptionalSettingPresenter(fragment);
        return fragment;
    }

    private SwitchView mSwitchViewHs;
    private SwitchView mSwitchViewGg;
    private SwitchView mSwitchViewCc;
    private RecyclerView mCustomizeList;
    private TextView     mAddNewCustomizeView;
    private RecyclerView.ItemDecoration decoration;
    private CustomizeListAdapter adapter;

    private ItemTouchHelper mItemTouchHelper;

    /**
     * Switch states split from QuotationConfigUtils.sCustomizeSetting, one "0" or "1" per field,
     * in the order Hs, Gg, Cc.
     */
    private String[] mSetting;

    /**
     * Shown in place of the list when showListData gets null or an empty list.
     */
    private View    mNoDataTv;

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_customize_setting_layout;
    }

    @Override
    public void initObject() {
        // The pipe is escaped because split takes a regular expression, so "1|0|1" yields ["1",
        // "0", "1"].
        mSetting = QuotationConfigUtils.sCustomizeSetting.split("\\|");

        adapter = new CustomizeListAdapter(R.layout.fragment_customize_list_item_layout,getContext());
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        // Swipe flags are set for both horizontal directions on the callback.
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);

        decoration = new DividerGridItemDecoration(getContext());

        mItemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mCustomizeList);
        // Drag is tied to the touch helper but is not started by a long press, so drags begin only
        // through startDrag.
        adapter.enableDragItem(mItemTouchHelper);
        adapter.setToggleDragOnLongPress(false);

        ((DividerGridItemDecoration)decoration).setPaddingLeft((int) ScreenUtils.dp2px(getContext(),15.0F));
    }

    @Override
    protected void findViews() {
        mSwitchViewHs = (SwitchView) findViewById(R.id.fragment_customize_setting_switch_hs);
        // The Gg switch is bound to the view with the hk id, and the presenter's switch handler
        // matches that same id.
        mSwitchViewGg = (SwitchView) findViewById(R.id.fragment_customize_setting_switch_hk);
        mSwitchViewCc = (SwitchView) findViewById(R.id.fragment_customize_setting_switch_cc);
        mCustomizeList = (RecyclerView) findViewById(R.id.fragment_customize_setting_list);
        mAddNewCustomizeView = (TextView) findViewById(R.id.fragment_customize_setting_add_new_one);
        mNoDataTv = findViewById(R.id.fragment_customize_setting_list_no_data);
    }

    @Override
    protected void setListeners() {
        if (mPresenter != null) {
            // Flag 1 makes the presenter the click listener of the add view, and flag 2 below
            // makes it the checked-change listener of each switch.
            mPresenter.registerListener(1, (View) mAddNewCustomizeView);
            // Flags 153 and 154 attach the presenter to the adapter as its callback and as its
            // drag listener.
            mPresenter.registerListener(CustomizeOptionalSettingContract.CustomizeOptionalSettingViewPresenter.ON_CUSTOMIZE_ADAPTER_CALL_BACK, adapter);
            mPresenter.registerListener(CustomizeOptionalSettingContract.CustomizeOptionalSettingViewPresenter.ON_CUSTOMIZE_ADAPTER_DRAG, adapter);
            mPresenter.registerListener(2, (View) mSwitchViewHs);
            mPresenter.registerListener(2, (View) mSwitchViewGg);
            mPresenter.registerListener(2, (View) mSwitchViewCc);
        }
    }

    @Override
    protected void initData() {
        if (mPresenter != null){
            mPresenter.loadData();
        }
    }

    /**
     * Needs mSetting from initObject with at least three fields. A switch is on only when its
     * field is exactly "1", so "1|0|1" turns on Hs and Cc and leaves Gg off.
     */
    @Override
    protected void initViews() {

        if ("1".equals(mSetting[0])){
            mSwitchViewHs.setChecked(true);
        }else{
            mSwitchViewHs.setChecked(false);
        }

        if ("1".equals(mSetting[1])){
            mSwitchViewGg.setChecked(true);
        }else{
            mSwitchViewGg.setChecked(false);
        }

        if ("1".equals(mSetting[2])){
            mSwitchViewCc.setChecked(true);
        }else{
            mSwitchViewCc.setChecked(false);
        }

        mCustomizeList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Binds the adapter to the list after the layout manager is set.
        adapter.bindToRecyclerView(mCustomizeList);
        mCustomizeList.addItemDecoration(decoration);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public void showListData(List<CustomizeBean> data) {

        // Null and empty lists both fall to the no-data branch.
        if (data != null && !data.isEmpty()){

            // Removes only the first group whose name equals this literal, and it changes the
            // caller's list in place. Breaking right after remove keeps the iterator from calling
            // next on the changed list, which would throw ConcurrentModificationException.
            Iterator<CustomizeBean> iterator = data.iterator();
            while (iterator.hasNext()) {
                CustomizeBean item = iterator.next();
                if ("我的自选".equals(item.getCustomizeName())) {
                    data.remove(item);
                    break;
                }
            }

            mCustomizeList.setVisibility(View.VISIBLE);
            mNoDataTv.setVisibility(View.GONE);

            // setNewData is used while the adapter holds nothing, and replaceData is used once it
            // already holds items.
            if (adapter.isNoData()) {
                adapter.setNewData(data);
            }else {
                adapter.replaceData(data);
            }
            return;
        }else{
            mCustomizeList.setVisibility(View.GONE);
            mNoDataTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CustomizeListAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void startDrag(BaseViewHolder viewHolder) {
        // Does nothing until initObject has built the touch helper.
        if (mItemTouchHelper != null){
            mItemTouchHelper.startDrag(viewHolder);
        }
    }

    @Override
    public void setPresenter(CustomizeOptionalSettingContract.CustomizeOptionalSettingViewPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the base class destroys the fragment.
        if (mPresenter != null){
            mPresenter.onRelease();
        }
        super.onDestroy();
    }

}
