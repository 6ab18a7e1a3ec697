/*
 * Backs a selectable list of saved stocks from which the user picks up to five to compare.
 * Selection is kept twice: checkState maps a market-plus-code key to true for each chosen stock,
 * and checekedList holds the chosen beans. getView brings the bean list in line with the map for
 * each row it binds, and a row click toggles both and notifies the CheckListener. setData drops
 * selections for stocks that have left the list before swapping in the new rows, and callers can
 * also preselect keys directly.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.constract.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StockContrastListAdapter extends BaseAdapter {
    private static final String TAG = "zk_StockContrastListAdapter_";
    private List<OptionalBean> hisList = new ArrayList<>();
    private Context context;
    /**
     * The key is getMarket() + getCode(). This class only ever stores true, because unchecking
     * removes the key instead.
     */
    private HashMap<String, Boolean> checkState = new HashMap<>();
    /**
     * Beans of checked rows, filled as rows are bound or clicked, so it can lag behind checkState
     * for rows not yet drawn.
     */
    private ArrayList<OptionalBean> checekedList = new ArrayList<>();
    private String showingMarketCode;
    private String checkMarketCode;

    public StockContrastListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<OptionalBean> list) {
        if (list != null) {
            // This runs before hisList is replaced, so the old rows are still there to compare
            // against.
            checkMapRefresh(hisList, list);
            hisList.clear();
            hisList.addAll(list);
            checkUpListFirstItem();
            notifyDataSetChanged();
        }
    }

    /*
    * 比较收藏刷新前后的列表，被删除的要从已选中列表和maps中移除
    * */
    private void checkMapRefresh(List<OptionalBean> oldList, List<OptionalBean> newList) {
        boolean isNeedRefresh = false;
        for (OptionalBean bean :
                oldList) {
            // Each old bean is assumed removed until an equal bean is found in the new list. For
            // example, old [A, B] and new [B, C] clear A's key and bean and keep B.
            isNeedRefresh = true;
            for (OptionalBean newBean :
                    newList) {
                if (bean.equals(newBean)) {
                    isNeedRefresh = false;
                }
            }
            if (isNeedRefresh) {
                // This is the same market-plus-code key that getView and the click handler use.
                String key = bean.getMarket() + bean.getCode();
                if (checkState != null) {
                    if (checkState.containsKey(key)) {
                        checkState.remove(key);
                    }
                }
                if (checekedList != null) {
                    if (checekedList.contains(bean)) {
                        checekedList.remove(bean);
                    }
                }
            }
        }
    }

    private void checkUpListFirstItem() {
    }

    @Override
    public int getCount() {
        return hisList.size();
    }

    @Override
    public Object getItem(int i) {
        return hisList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The row's holder is kept as the view tag, so a row is inflated only when the list has no
        // view to recycle.
        Hodle hodle = null;
        if (view == null) {
            hodle = new Hodle();
            view = LayoutInflater.from(context).inflate(R.layout.item_stockcontrast_add_listitem, viewGroup, false);
            hodle.checkRl = view.findViewById(R.id.stockcontrast_add_check_rl);
            hodle.checkBox = view.findViewById(R.id.stockcontrast_add_checkbox);
            hodle.nametv = view.findViewById(R.id.hq_fragment_optional_item_name);
            hodle.codetv = view.findViewById(R.id.hq_fragment_optional_item_code);
            hodle.line = view.findViewById(R.id.stockcontrast_add_line);

            view.setTag(hodle);
        } else {
            hodle = (Hodle) view.getTag();
        }
        // The divider is hidden on the first row only.
        if (i == 0) {
            hodle.line.setVisibility(View.GONE);
        } else {
            hodle.line.setVisibility(View.VISIBLE);
        }

        hodle.nametv.setText("" + hisList.get(i).getName());
        hodle.codetv.setText("" + hisList.get(i).getCode());

        // Syncs the bean list with the map for this row, so a key added through setFirstItemStock
        // or checkOneItem shows as checked, and its bean joins checekedList once the row is drawn.
        if (checkState.containsKey(hisList.get(i).getMarket() + hisList.get(i).getCode())) {
            if (checkState.get(hisList.get(i).getMarket() + hisList.get(i).getCode())) {
                hodle.checkBox.setChecked(true);
                if (!checekedList.contains(hisList.get(i))) {
                    checekedList.add(hisList.get(i));
                }
            } else {
                hodle.checkBox.setChecked(false);
                if (checekedList.contains(hisList.get(i))) {
                    checekedList.remove(hisList.get(i));
                }
            }
        } else {
            hodle.checkBox.setChecked(false);
            if (checekedList.contains(hisList.get(i))) {
                checekedList.remove(hisList.get(i));
            }
        }

        // The click handler is set again on every bind, so a recycled view acts on its current
        // position i.
        final Hodle finalHodle = hodle;
        hodle.checkRl.setOnClickListener(v -> {
            if (!finalHodle.checkBox.isChecked()) {
                // Five is the cap on checked beans. At the cap a tip toast is shown and nothing
                // else changes.
                if (checekedList.size() == 5) {
                    ToastUtils.Toast(context, context.getString(R.string.tk_hq_constract_tips));
                } else {
                    checkState.put(hisList.get(i).getMarket() + hisList.get(i).getCode(), true);
                    finalHodle.checkBox.setChecked(true);
                    if (checkListener != null) {
                        // The listener gets the live checkState map, not a copy, so any change it
                        // makes to the map alters this adapter's selection.
                        checkListener.checked(i, hisList.get(i), checkState);
                    }
                    if (!checekedList.contains(hisList.get(i))) {
                        checekedList.add(hisList.get(i));
                    }
                }
            } else {
                checkState.remove(hisList.get(i).getMarket() + hisList.get(i).getCode());
                finalHodle.checkBox.setChecked(false);
                if (checkListener != null) {
                    checkListener.unCheck(i, hisList.get(i), checkState);
                }
                if (checekedList.contains(hisList.get(i))) {
                    checekedList.remove(hisList.get(i));
                }
            }
        });
        return view;
    }

    public HashMap<String, Boolean> getCheckStateMap() {
        return checkState;
    }

    /**
     * The argument is used directly as a checkState key, so it must be in the market-plus-code
     * form to match a row. showingMarketCode is only stored here.
     */
    public void setFirstItemStock(String market) {
        showingMarketCode = market;
        checkState.put(market, true);
    }

    public void checkOneItem(String market) {
        checkMarketCode = market;
        checkState.put(market, true);
    }

    /**
     * Counts map entries, which may include preselected keys with no matching row, so it can
     * differ from getCheckedList().size().
     */
    public int getCheckedStockSize() {
        return checkState.size();
    }

    public ArrayList<OptionalBean> getCheckedList() {
        return checekedList;
    }

    private CheckListener checkListener;

    public void setCheckListener(CheckListener listener) {
        this.checkListener = listener;
    }

    public interface CheckListener {
        void checked(int position, OptionalBean momo, HashMap<String, Boolean> currentSelectedMaps);

        void unCheck(int position, OptionalBean momo, HashMap<String, Boolean> currentSelectedMaps);
    }

    private class Hodle {
        View checkRl;
        CheckBox checkBox;
        TkAutoTextView nametv;
        TextView codetv;
        View line;
    }

}
