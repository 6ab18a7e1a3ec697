/*
 * Shows the list column settings as a draggable list: each row is a TwoWayHeadBean parsed from a
 * pipe-separated config string, with a switch to show or hide the column and a handle to reorder
 * it. A switch toggle, or a drag that ends at a new position, rebuilds the string and stores it
 * both in QuotationConfigUtils.sOptionalListFieldStr and in preferences under
 * TK_HQ_OPTIONAL_LIST_FIELD. initObject builds the adapter and drag helper, findViews fetches the
 * RecyclerView, setListeners wires the callbacks, initData fills the rows and initViews binds the
 * adapter and divider.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.views.DividerGridItemDecoration;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.quotation.views.adapter.BaseItemDraggableAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.callback.ItemDragAndSwipeCallback;
import com.jalvirex.android.quotation.views.adapter.listener.OnItemDragListener;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.List;

public class ListFieldSettingFragment extends BaseTkHqFragment {

    private List<TwoWayHeadBean> mHeadList = new ArrayList<>();

    private RecyclerView mFieldList;

    private ListFieldDragAdapter mAdapter;

    private ItemTouchHelper mItemTouchHelper;

    private RecyclerView.ItemDecoration decoration;

    public static ListFieldSettingFragment newInstance() {
        return new ListFieldSettingFragment();
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_optional_list_field_setting_layout;
    }

    @Override
    public void initObject() {
        mAdapter = new ListFieldDragAdapter(R.layout.fragment_optional_list_field_setting_item_layout, getContext());
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(mAdapter, new ItemDragAndSwipeCallback.ItemDragInterceptor() {
            @Override
            public boolean isViewCreateByAdapter(RecyclerView.ViewHolder holder) {
                int type = holder.getItemViewType();
                // Only holders whose view type is one of these four constants count as
                // adapter-created; isDrag reuses this check, so the same four types gate dragging.
                return type == 273 ||
                        type == 546 ||
                        type == 819 ||
                        type == 1365;
            }

            @Override
            public boolean isDrag(RecyclerView.ViewHolder holder) {
                return isViewCreateByAdapter(holder);
            }
        });
        // Limits swipe movement to the start and end directions.
        callback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mItemTouchHelper = new ItemTouchHelper(callback);
        // attachToRecyclerView uses mFieldList, so findViews must have run before this point for
        // the helper to reach the list.
        mItemTouchHelper.attachToRecyclerView(mFieldList);

        mAdapter.enableDragItem(mItemTouchHelper);
        // With long-press dragging off, a drag only starts when the handle's touch listener calls
        // startDrag through onDragTouch.
        mAdapter.setToggleDragOnLongPress(false);

        // The decoration is built here but only added to the list in initViews; its left padding
        // is 15 dp converted to pixels.
        decoration = new DividerGridItemDecoration(getContext());
        ((DividerGridItemDecoration) decoration).setPaddingLeft((int) ScreenUtils.dp2px(getContext(), 15));
    }

    @Override
    protected void findViews() {
        mFieldList = (RecyclerView) findViewById(R.id.fragment_optional_list_field_setting_list);
    }

    @Override
    protected void setListeners() {
        mAdapter.setClickCallBack(new ListFieldDragAdapter.OnClickCallBack() {
            @Override
            public void onSwitchClick(boolean open, int pos) {
                // pos is the holder's layout position and indexes mHeadList directly.
                TwoWayHeadBean headBean = mHeadList.get(pos);
                headBean.setNeedShow(open);
                // The whole list is re-serialized, not just the toggled entry.
                reSetStaticStr(mHeadList);
            }

            @Override
            public boolean onDragTouch(BaseViewHolder helper) {
                mItemTouchHelper.startDrag(helper);
                // The adapter's touch listener ignores this return value and consumes the event
                // itself.
                return false;
            }
        });

        mAdapter.setOnItemDragListener(new OnItemDragListener<TwoWayHeadBean>() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Remembers where the drag began so onItemDragEnd can tell whether the row moved.
                startDragPos = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos, List<TwoWayHeadBean> datas) {
                // Persists only if a drag was recorded and the row moved; for example, a drag from
                // 3 that ends at 3 writes nothing.
                if (startDragPos != -1 && startDragPos != pos) {
                    // Uses the adapter's list in its post-move order rather than mHeadList.
                    reSetStaticStr(datas);
                }
            }
        });
    }

    /**
     * Serializes each bean as id:show:sort:name, with flags written as 1 or 0, and joins entries
     * with "|"; for example, (5, shown, sortable, "A") and (7, hidden, not sortable, "B") give
     * "5:1:1:A|7:0:0:B". The trailing "|" is then dropped, and an empty list gives an empty
     * string. initData splits on the same two separators, so this format must stay in step with
     * it.
     */
    private void reSetStaticStr(List<TwoWayHeadBean> datas) {
        StringBuilder builder = new StringBuilder();
        for (TwoWayHeadBean bean : datas) {
            builder.append(bean.getHeadID());
            builder.append(":");
            builder.append(bean.getNeedShow() ? "1" : "0");
            builder.append(":");
            builder.append(bean.getCanSort() ? "1" : "0");
            builder.append(":");
            builder.append(bean.getHeadName());
            builder.append("|");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        QuotationConfigUtils.sOptionalListFieldStr = builder.toString();
        PreferencesUtil.putString(getContext(), "TK_HQ_OPTIONAL_LIST_FIELD", QuotationConfigUtils.sOptionalListFieldStr);
    }

    /**
     * -1 means no drag has started.
     */
    private int startDragPos = -1;

    @Override
    protected void initData() {
        // Each entry must split into at least four ":" parts, or indexing mHeadStr throws
        // ArrayIndexOutOfBoundsException; only the exact text "1" counts as true for the two
        // flags.
        String[] mStr = QuotationConfigUtils.sOptionalListFieldStr.split("\\|");
        for (String str : mStr) {
            String[] mHeadStr = str.split(":");
            mHeadList.add(new TwoWayHeadBean(NumberUtils.parseInt(mHeadStr[0]), "1".equals(mHeadStr[1]), "1".equals(mHeadStr[2]), mHeadStr[3]));
        }
        // mHeadList is appended to, not cleared, before being handed to the adapter.
        mAdapter.setNewData(mHeadList);
    }

    @Override
    protected void initViews() {
        mFieldList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.bindToRecyclerView(mFieldList);
        mFieldList.addItemDecoration(decoration);
    }

    /**
     * Nothing to reload; the rows come only from the config string.
     */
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

    /**
     * Draggable adapter whose holders report switch clicks and handle touches back through
     * OnClickCallBack, set from setListeners.
     */
    private static class ListFieldDragAdapter extends BaseItemDraggableAdapter<TwoWayHeadBean, ListFieldDragAdapter.ListFieldViewHolder> {

        private OnClickCallBack clickCallBack;

        ListFieldDragAdapter(int layoutResId, Context context) {
            super(layoutResId, context);
        }

        @Override
        protected void convert(ListFieldViewHolder helper, TwoWayHeadBean item) {
            helper.mName.setText(item.getHeadName());
            int pos = helper.getAdapterPosition();
            // The first three positions always show a checked, disabled switch at half opacity,
            // whatever the bean's needShow says; the stored flag is left unchanged.
            if (pos == 0 || pos == 1 || pos == 2) {
                helper.mSwitchView.setChecked(true, false);
                helper.mSwitchView.setCheckable(false);
                helper.mSwitchView.setAlpha(0.5f);
            } else {
                // Other rows reflect the stored flag and stay toggleable; alpha is reset because
                // holders are recycled between positions.
                helper.mSwitchView.setChecked(item.getNeedShow());
                helper.mSwitchView.setCheckable(true);
                helper.mSwitchView.setAlpha(1f);
            }
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        protected ListFieldViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
            final ListFieldViewHolder helper = new ListFieldViewHolder(getItemView(layoutResId, parent));

            //设置拖拽事件分发
            helper.mImageView.setOnTouchListener((v, event) -> {
                if (clickCallBack != null) {
                    clickCallBack.onDragTouch(helper);
                }
                return true;
            });
            //Switch 点击回调
            helper.mSwitchView.setOnClickListener(v -> {
                if (clickCallBack != null) {
                    // Reports the switch state read after the click, together with the holder's
                    // layout position.
                    clickCallBack.onSwitchClick(((SwitchView) v).isOpened(), helper.getLayoutPosition());
                }
            });
            return helper;
        }

        void setClickCallBack(OnClickCallBack clickCallBack) {
            this.clickCallBack = clickCallBack;
        }

        interface OnClickCallBack {
            /**
             * Switch 回调
             *
             * @param open 当前值
             * @param pos  item位置
             */
            void onSwitchClick(boolean open, int pos);

            /**
             * drag 回调  down事件
             */
            boolean onDragTouch(BaseViewHolder helper);
        }

        /**
         * Caches the name text, the switch and the drag handle found in each row's layout.
         */
        static class ListFieldViewHolder extends BaseViewHolder {
            private TextView mName;

            private SwitchView mSwitchView;

            private View mImageView;

            ListFieldViewHolder(View view) {
                super(view);
                mName = view.findViewById(R.id.fragment_optional_list_field_setting_list_name);
                mSwitchView = view.findViewById(R.id.fragment_optional_list_field_setting_list_switch);
                mImageView = view.findViewById(R.id.fragment_optional_list_field_setting_list_img);
            }
        }
    }

}
