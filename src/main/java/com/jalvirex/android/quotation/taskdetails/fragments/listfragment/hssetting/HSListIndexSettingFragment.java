/*
 * Lets the user choose and order the market indices shown in a list. A fixed catalogue fills one
 * grid, and the chosen entries fill a second grid that can be reordered by long-press drag.
 * Entries travel as text of the form name:market:code:type joined by dashes. initData parses the
 * stored selection, or a default, into checkedList, while checkedMap, keyed by market plus code,
 * records which catalogue entries are currently chosen. Tapping a catalogue entry adds it and
 * tapping a chosen entry removes it, within the size bounds; the finish button saves the order,
 * sends a widget message and closes the activity.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.hssetting;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.interfaces.RecycleCallbackItemTouch;
import com.jalvirex.android.aqf.utils.DataUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.SimpleListAdapter;
import com.jalvirex.android.quotation.views.utils.RecycleItemTouchHelperCallback;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 沪深指数设置
 */
public class HSListIndexSettingFragment extends BaseTkHqFragment implements BackPressInterface, RecycleCallbackItemTouch {

    /**
     * Upper bound on chosen entries; a tap on the catalogue is refused with a toast once
     * checkedList holds this many.
     */
    private final int MAX_SIZE = 9;//最大数量
    /**
     * Lower bound; a chosen entry can only be removed while more than this many remain, so taps
     * alone never leave fewer than two.
     */
    private final int MIN_SIZE = 2;//最小数量

    /**
     * Chosen entries in display order; backs the upper grid and is what generateCodesString
     * serialises.
     */
    private ArrayList<OptionalBean> checkedList;
    /**
     * Keyed by market concatenated with code, e.g. SH and 000001 give SH000001. True means chosen;
     * false marks an entry that was chosen and then removed, so a missing key and false both mean
     * not chosen.
     */
    private HashMap<String, Boolean> checkedMap;
    /**
     * The full catalogue, parsed from a fixed string; entries are never removed here, and chosen
     * ones are only drawn dimmed.
     */
    private ArrayList<OptionalBean> mAllList;

    private SimpleListAdapter<OptionalBean, CheckedViewHolder> mCheckedAdapter;
    private SimpleListAdapter<OptionalBean, UnCheckedViewHolder> mUnCheckedAdapter;

    private RecyclerView mCheckedRv;
    private RecyclerView mUnCheckedRv;

    private ItemTouchHelper itemTouchHelper;

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_quote_list_hs_index_setting;
    }

    @Override
    public void initObject() {
        checkedList = new ArrayList<>();
        checkedMap = new HashMap<>();
        mAllList = new ArrayList<>();

        // Both adapters hold the live lists, so any change to checkedList or mAllList must be
        // followed by a notify call on the matching adapter.
        mCheckedAdapter = new SimpleListAdapter<>(R.layout.tk_hq_quote_list_hs_index_setting_item, checkedList, getContext());
        mUnCheckedAdapter = new SimpleListAdapter<>(R.layout.tk_hq_quote_list_hs_index_setting_item, mAllList, getContext());

        mCheckedAdapter.setConvertCallBack(new CheckAdapterCall());
        mUnCheckedAdapter.setConvertCallBack(new UnCheckAdapterCall());

        // Dragging only reorders; swipe is disabled, which is why onItemDismiss is empty.
        RecycleItemTouchHelperCallback recycleItemTouchHelperCallback = new RecycleItemTouchHelperCallback(this, 2, 2);
        //长按拖拽打开
        recycleItemTouchHelperCallback.setLongPressDragEnabled(true);
        //滑动删除关闭
        recycleItemTouchHelperCallback.setCanSwipe(false);
        itemTouchHelper = new ItemTouchHelper(recycleItemTouchHelperCallback);
    }

    @Override
    protected void findViews() {
        mCheckedRv = (RecyclerView) findViewById(R.id.tk_hq_hs_list_index_setting_checked_rv);
        mUnCheckedRv = (RecyclerView) findViewById(R.id.tk_hq_hs_list_index_setting_unchecked_rv);
    }

    @Override
    protected void setListeners() {
        // Removes the tapped entry from the chosen list and sets its map flag to false; the
        // catalogue grid is refreshed too so that entry is no longer dimmed.
        mCheckedAdapter.setOnItemClickListener((adapter, view, position) -> {
            OptionalBean bean = checkedList.get(position);
            if (checkedList.size() > MIN_SIZE) {
                checkedList.remove(position);
                checkedMap.put(bean.getMarket() + bean.getCode(), false);
                mCheckedAdapter.notifyDataSetChanged();
                mUnCheckedAdapter.notifyDataSetChanged();
            }else  ToastUtils.Toast(Gravity.CENTER, getContext(), "至少添加" + MIN_SIZE + "个指数",Toast.LENGTH_SHORT);
        });
        // Adds a catalogue entry unless it is already chosen or the limit is reached. Example:
        // with 9 chosen, tapping an unchosen entry shows the toast and changes nothing.
        mUnCheckedAdapter.setOnItemClickListener((adapter, view, position) -> {
            OptionalBean bean = mAllList.get(position);
            String key = bean.getMarket() + bean.getCode();
            boolean isHave = checkedMap.containsKey(key);
            // Already chosen: ignore the tap so the same entry cannot appear twice in checkedList.
            if (isHave && checkedMap.get(key))//包含，且为true
                return;
            if (checkedList.size() >= MAX_SIZE) {
                ToastUtils.Toast(Gravity.CENTER, getContext(), "最多添加" + MAX_SIZE + "个指数");
            } else if (isHave && !checkedMap.get(key)) {
                checkedList.add(bean);
                checkedMap.put(bean.getMarket() + bean.getCode(), true);
                mCheckedAdapter.notifyDataSetChanged();
                mUnCheckedAdapter.notifyDataSetChanged();
            } else if (!isHave) {
                checkedList.add(bean);
                checkedMap.put(bean.getMarket() + bean.getCode(), true);
                mCheckedAdapter.notifyDataSetChanged();
                mUnCheckedAdapter.notifyDataSetChanged();
            }
        });

        // Drag is attached only to the chosen grid; moves arrive through itemTouchOnMove.
        itemTouchHelper.attachToRecyclerView(mCheckedRv);

        // generateCodesString also writes the older key as a side effect; the newer key is written
        // only when at least one entry is chosen.
        findViewById(R.id.tk_hq_hs_list_index_setting_finishTv).setOnClickListener(v -> {
            String myCodesString = generateCodesString();
            if (!TextUtils.isEmpty(myCodesString))
                PreferencesUtil.putString(getContext(), "TK_HQ_HS_LIST_INDEX_SETTING_ORDER_CODES_KEY_NEW_20210304", myCodesString);
            HqWidgetMsgSender.send_w012();
            if (getActivity() != null) getActivity().finish();
        });
    }

    @Override
    protected void initData() {
        // Reads the newer key first and falls back to the older key; a value taken from the older
        // key gets the SH:000688 entry appended when it lacks that code.
        String orderCodeString = PreferencesUtil.getString(getContext(), "TK_HQ_HS_LIST_INDEX_SETTING_ORDER_CODES_KEY_NEW_20210304");
        if (TextUtils.isEmpty(orderCodeString)) {
            orderCodeString = PreferencesUtil.getString(getContext(), "TK_HQ_HS_LIST_INDEX_SETTING_ORDER_CODES_KEY_20210304");
            if (!TextUtils.isEmpty(orderCodeString)&&!orderCodeString.contains("SH:000688"))
                orderCodeString = orderCodeString + "-科创50:SH:000688:15";
        }
        String allCodeString = "上证指数:SH:000001:15-深证成指:SZ:399001:7-创业板指:SZ:399006:7-沪深300:SH:000300:7-上证50:SH:000016:15-中小100:SZ:399005:7-上证180:SH:000010:15-上证380:SH:000009:15-深证300:SZ:399007:7-中证500:SH:000905:15-科创50:SH:000688:15";

        // With nothing usable under either key, a five-entry default selection is used.
        if (VerifyUtils.isEmptyStr(orderCodeString))
            orderCodeString = "上证指数:SH:000001:15-深证成指:SZ:399001:7-创业板指:SZ:399006:7-沪深300:SH:000300:7-科创50:SH:000688:15";
        try {
            //全部指数
            String[] allCodes = allCodeString.split("-");
            for (String item : allCodes) {
                // Each entry must have four colon-separated parts; a shorter one throws
                // ArrayIndexOutOfBoundsException on itemCode[3] and lands in the catch below.
                String[] itemCode = item.split(":");
                OptionalBean bean = new OptionalBean(itemCode[0], itemCode[1], itemCode[2], NumberUtils.String2Int(itemCode[3]));
                mAllList.add(bean);
            }
            //我的指数排序
            String[] orderCodes = orderCodeString.split("-");
            for (String item : orderCodes) {
                String[] itemCode = item.split(":");
                OptionalBean bean = new OptionalBean(itemCode[0], itemCode[1], itemCode[2], NumberUtils.String2Int(itemCode[3]));
                checkedList.add(bean);
                checkedMap.put(bean.getMarket() + bean.getCode(), true);
            }
            // Called for its side effect of rewriting the older key with the parsed selection; the
            // returned string is discarded.
            generateCodesString();
            HqWidgetMsgSender.send_w012();
        }catch (Exception e){
            //存储的数据无法解析时清空后按默认值重新加载
            PreferencesUtil.putString(getContext(), "TK_HQ_HS_LIST_INDEX_SETTING_ORDER_CODES_KEY_20210304", "");
            PreferencesUtil.putString(getContext(), "TK_HQ_HS_LIST_INDEX_SETTING_ORDER_CODES_KEY_NEW_20210304", "");
            // Both keys are blanked and all three collections cleared before the recursive call,
            // so the retry starts from nothing and does not duplicate catalogue entries.
            mAllList.clear();
            checkedList.clear();
            checkedMap.clear();
            initData();
            return;
        }
        mCheckedAdapter.notifyDataSetChanged();
        mUnCheckedAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        // Both grids lay out four entries per row.
        mCheckedRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mUnCheckedRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mCheckedRv.setAdapter(mCheckedAdapter);
        mUnCheckedRv.setAdapter(mUnCheckedAdapter);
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

    private class CheckAdapterCall implements SimpleListAdapter.ConvertCallBack<OptionalBean, CheckedViewHolder> {
        @Override
        public void convert(BaseViewHolder helper, OptionalBean item) {
            // Chosen entries always show the item image; the catalogue holder never changes that
            // image's visibility.
            CheckedViewHolder holder = (CheckedViewHolder) helper;
            holder.showImg();
            holder.setName(item.getName());
        }

        @Override
        public CheckedViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
            return new CheckedViewHolder(LayoutInflater.from(getContext()).inflate(layoutResId, null, false));
        }
    }

    private static class CheckedViewHolder extends BaseViewHolder {

        TkAutoTextView tv;
        ImageView img;

        CheckedViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.hq_hs_list_index_setting_itemTv);
            img = view.findViewById(R.id.hq_hs_list_index_setting_itemImg);
        }

        void showImg() {
            img.setVisibility(View.VISIBLE);
        }

        void setName(String name) {
            tv.setText(name);
        }
    }

    private class UnCheckAdapterCall implements SimpleListAdapter.ConvertCallBack<OptionalBean, UnCheckedViewHolder> {
        @Override
        public void convert(BaseViewHolder helper, OptionalBean item) {
            UnCheckedViewHolder holder = (UnCheckedViewHolder) helper;
            // An entry counts as chosen only when its key is present and true; chosen catalogue
            // entries are drawn at 30 percent opacity.
            if (checkedMap.containsKey(item.getMarket() + item.getCode()) && checkedMap.get(item.getMarket() + item.getCode())) {
                holder.setCheckState(true);
            } else {
                holder.setCheckState(false);
            }
            holder.setName(item.getName());
        }

        @Override
        public UnCheckedViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
            return new UnCheckedViewHolder(LayoutInflater.from(getContext()).inflate(layoutResId, null, false));
        }
    }

    private static class UnCheckedViewHolder extends BaseViewHolder {

        TkAutoTextView tv;
        ImageView img;

        UnCheckedViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.hq_hs_list_index_setting_itemTv);
            img = view.findViewById(R.id.hq_hs_list_index_setting_itemImg);
        }

        void setCheckState(boolean isCheck) {
            if (isCheck) {
                tv.setAlpha(0.3f);
            } else {
                tv.setAlpha(1f);
            }
        }

        void setName(String name) {
            tv.setText(name);
        }
    }

    /**
     * Joins chosen entries as name:market:code:type with a dash after each, then drops the final
     * dash; e.g. two entries give A:SH:1:15-B:SZ:2:7, and an empty list gives an empty string. The
     * result is always written under the older key before being returned.
     */
    private String generateCodesString() {
        StringBuilder stringBuffer = new StringBuilder();
        for (OptionalBean bean : checkedList)
            stringBuffer.append(bean.getName() + ":").append(bean.getMarket()).append(":").append(bean.getCode()).append(":").append(bean.getType()).append("-");
        if (stringBuffer.length() > 0)
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        PreferencesUtil.putString(getContext(), "TK_HQ_HS_LIST_INDEX_SETTING_ORDER_CODES_KEY_20210304", stringBuffer.toString());
        return stringBuffer.toString();
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void itemTouchOnMove(int oldPosition, int newPosition) {
        // Keeps checkedList in step with the dragged order so the saved string matches what the
        // user sees.
        DataUtil.upDateList(checkedList, oldPosition, newPosition);
        mCheckedAdapter.notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onFingerUp() {

    }
}
