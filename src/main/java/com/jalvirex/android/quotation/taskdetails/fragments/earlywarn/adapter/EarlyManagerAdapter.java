/*
 * Binds a list of EarlyWarnBeans groups to list rows, each with a checkbox, name, code and up to
 * four alert fields, and tracks which rows are ticked. checkMap holds one Boolean per row position
 * and is rebuilt all false whenever setNewData or delUpdata changes the list, which keeps the map
 * keys aligned with list positions. Checkbox clicks write into checkMap and then report through
 * the callback whether every row is ticked. setCheckMapALL works the other way, forcing every
 * entry and redrawing, and getCheckEarlyWarnBeans reads checkMap back to collect the ticked
 * groups.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean.EarlyWarnBean;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean.EarlyWarnBeans;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description: 预警管理adapter
 */

public class EarlyManagerAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Current rows, as a shallow copy made in setNewData so the adapter can remove entries without
     * touching the caller's list. It stays null until setNewData gets a non-null list, and the
     * count methods treat null as empty.
     */
    private ArrayList<EarlyWarnBeans> earlyWarnBeanses;
    /**
     * Selection per row, keyed by list position 0..size-1. It must hold a key for every position,
     * because getView unboxes checkMap.get(position) into a boolean and a missing key would throw.
     */
    private Map<Integer, Boolean> checkMap = new HashMap<>();
    /**
     * Holder of the row bound most recently; getView reassigns it on every call, so it carries no
     * state from one row to the next.
     */
    private EarlyViewHolder earlyViewHolder = null;
    private EarlyManagerAdapterCheckCallBack earlyManagerAdapterCheckCallBack;


    public EarlyManagerAdapter(Context context) {
        this.mContext = context;
    }

    public EarlyManagerAdapterCheckCallBack getEarlyManagerAdapterCheckCallBack() {
        return earlyManagerAdapterCheckCallBack;
    }

    public void setEarlyManagerAdapterCheckCallBack(EarlyManagerAdapterCheckCallBack earlyManagerAdapterCheckCallBack) {
        this.earlyManagerAdapterCheckCallBack = earlyManagerAdapterCheckCallBack;
    }

    /**
     * Receives, after each checkbox click, true only if every checkMap entry is true.
     */
    public interface EarlyManagerAdapterCheckCallBack {
        public void isCheckAll(boolean isChecK);
    }

    /**
     * 全选按钮设置选择状态
     *
     * @param isCheck
     */
    public void setCheckMapALL(boolean isCheck) {
        // Only positions of the current list are written; with a null list the only effect is the
        // redraw.
        int checkCount = earlyWarnBeanses == null ? 0 : earlyWarnBeanses.size();
        for (int i = 0; i < checkCount; i++) {
            checkMap.put(i, isCheck);
        }
        notifyDataSetChanged();
    }


    /**
     * 获取选择的数据
     *
     * @return
     */
    public ArrayList<EarlyWarnBeans> getCheckEarlyWarnBeans() {
        // Treats checkMap keys as list indexes, so the map and the list must describe the same
        // rows; the result follows the HashMap's iteration order, not the order of clicks.
        ArrayList<EarlyWarnBeans> beanses = new ArrayList<>();
        Iterator<Integer> iterator = checkMap.keySet().iterator();
        while (iterator.hasNext()) {
            Integer i = iterator.next();
            boolean checkTag = checkMap.get(i);
            if (checkTag) {
                beanses.add(earlyWarnBeanses.get(i));
            }
        }
        return beanses;
    }

    /**
     * 更新数据
     *
     * @param datas
     */
    public void setNewData(ArrayList<EarlyWarnBeans> datas) {
        if (datas != null) {
            // ArrayList.clone copies the list but not the beans, so later removals here leave the
            // caller's list intact while the bean objects stay shared. A null argument is ignored
            // and the old data is kept.
            earlyWarnBeanses = (ArrayList<EarlyWarnBeans>) datas.clone();
            // New data gives positions a new meaning, so old selections are dropped and every row
            // starts unticked.
            checkMap.clear();
            int checkCount = earlyWarnBeanses == null ? 0 : earlyWarnBeanses.size();
            for (int i = 0; i < checkCount; i++) {
                checkMap.put(i, false);
            }
            notifyDataSetChanged();
        }
    }


    /**
     * 删除数据
     *
     * @param datas
     */
    public void delUpdata(ArrayList<EarlyWarnBeans> datas) {
        // Null or empty input returns early with no redraw. Each group is found with List.contains
        // and removed with List.remove(Object), both matching by equals, and only the first match
        // is removed.
        if (datas != null && datas.size() != 0) {
            for (EarlyWarnBeans earlyWarnBeans : datas) {
                if (earlyWarnBeanses.contains(earlyWarnBeans)) {
                    earlyWarnBeanses.remove(earlyWarnBeans);
                }
            }
            // Removing rows shifts later positions down, e.g. deleting index 1 of 3 moves old
            // index 2 to 1, so old keys would mark the wrong rows; every selection is therefore
            // reset to false.
            checkMap.clear();
            int checkCount = earlyWarnBeanses == null ? 0 : earlyWarnBeanses.size();
            for (int i = 0; i < checkCount; i++) {
                checkMap.put(i, false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {

        return earlyWarnBeanses == null ? 0 : earlyWarnBeanses.size();
    }

    @Override
    public Object getItem(int position) {
        return earlyWarnBeanses == null ? null : earlyWarnBeanses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Child views are looked up only when a row is inflated; recycled rows reuse the holder
        // stored in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_earlemannager_adapter_item, parent, false);
            earlyViewHolder = new EarlyViewHolder();
            earlyViewHolder.mCheck = (CheckBox) convertView.findViewById(R.id.activity_earlymanager_item_checkbox);
            earlyViewHolder.mName = (TextView) convertView.findViewById(R.id.activity_earlymanager_item_name);
            earlyViewHolder.mCode = (TextView) convertView.findViewById(R.id.activity_earlymanager_item_code);
            earlyViewHolder.upPrice = (TextView) convertView.findViewById(R.id.activity_earlymanager_item_upprice);
            earlyViewHolder.downPrice = (TextView) convertView.findViewById(R.id.activity_earlymanager_item_downprice);
            earlyViewHolder.upChange = (TextView) convertView.findViewById(R.id.activity_earlymanager_item_upchange);
            earlyViewHolder.downChange = (TextView) convertView.findViewById(R.id.activity_earlymanager_item_downchange);
            // Keeps the layout's original text colors so a recycled row that showed a colored
            // change value can be restored.
            earlyViewHolder.upChangeColors = earlyViewHolder.upChange.getTextColors();
            earlyViewHolder.downChangeColors = earlyViewHolder.downChange.getTextColors();
            convertView.setTag(earlyViewHolder);
        } else {
            earlyViewHolder = (EarlyViewHolder) convertView.getTag();
        }
        // A new listener is set on every bind so the captured position matches the row's current
        // data; otherwise a recycled view would keep writing to its previous position.
        earlyViewHolder.mCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                boolean isChecked = checkBox.isChecked();
                if (isChecked) {
                    checkMap.put(position, true);
                } else {
                    checkMap.put(position, false);
                }
                // Reported on every click, not only when the answer changes, so the receiver
                // always gets the current all-ticked state.
                if (earlyManagerAdapterCheckCallBack != null) {
                    boolean is = isCheckAll(checkMap);
                    earlyManagerAdapterCheckCallBack.isCheckAll(is);
                }

            }
        });
        // setChecked does not fire the OnClickListener, so restoring the stored state here does
        // not write back into checkMap.
        earlyViewHolder.mCheck.setChecked(checkMap.get(position));
        earlyViewHolder.mName.setText(earlyWarnBeanses.get(position).getName());
        earlyViewHolder.mCode.setText(earlyWarnBeanses.get(position).getCode());
        List<EarlyWarnBean> earlyWarnBeen = earlyWarnBeanses.get(position).getEarlyWarnBeanList();
        // A recycled row may still show another group's values and colors, so all four fields go
        // back to "--" and their original colors before the alerts are applied.
        earlyViewHolder.upPrice.setText("--");
        earlyViewHolder.downPrice.setText("--");
        earlyViewHolder.upChange.setText("--");
        earlyViewHolder.downChange.setText("--");
        earlyViewHolder.upChange.setTextColor(earlyViewHolder.upChangeColors);
        earlyViewHolder.downChange.setTextColor(earlyViewHolder.downChangeColors);
        // Each alert fills the field for its warnType: "1" upPrice, "2" downPrice, "3" upChange,
        // "4" downChange, and other types are ignored. When a group holds two alerts of the same
        // type, the later one in the list wins.
        if (earlyWarnBeen.size() > 0) {
            for (int i = 0; i < earlyWarnBeen.size(); i++) {
                EarlyWarnBean earlyWarnBean = earlyWarnBeen.get(i);
                switch (earlyWarnBean.getWarnType()) {
                    case "1":
                        if (!TextUtils.isEmpty(earlyWarnBean.getWarnValue())) {
                            try {
                                // A value that fails to parse is logged and the field keeps "--";
                                // price alerts are formatted with NumberUtils using the bean's own
                                // getType().
                                double warnValue = Double.parseDouble(earlyWarnBean.getWarnValue());
                                earlyViewHolder.upPrice.setText(NumberUtils.format(warnValue, earlyWarnBean.getType()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            earlyViewHolder.upPrice.setText("--");
                        }
                        break;
                    case "2":
                        if (!TextUtils.isEmpty(earlyWarnBean.getWarnValue())) {
                            try {
                                double warnValue = Double.parseDouble(earlyWarnBean.getWarnValue());
                                earlyViewHolder.downPrice.setText(NumberUtils.format(warnValue, earlyWarnBean.getType()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            earlyViewHolder.downPrice.setText("--");
                        }
                        break;
                    case "3":
                        if (!TextUtils.isEmpty(earlyWarnBean.getWarnValue())) {
                            try {
                                double warnValue = Double.parseDouble(earlyWarnBean.getWarnValue());
                                // Percent alerts use two decimals plus a "%" sign and take the
                                // configured rise color; both are set only after the value parses,
                                // so a bad value keeps the original color.
                                earlyViewHolder.upChange.setText(NumberUtils.format(warnValue, 2, false) + "%");
                                earlyViewHolder.upChange.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            earlyViewHolder.upChange.setText("--");
                        }
                        break;
                    case "4":
                        if (!TextUtils.isEmpty(earlyWarnBean.getWarnValue())) {
                            try {
                                double warnValue = Double.parseDouble(earlyWarnBean.getWarnValue());
                                earlyViewHolder.downChange.setText(NumberUtils.format(warnValue, 2, false) + "%");
                                // Same handling as type "3", but with the configured fall color.
                                earlyViewHolder.downChange.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            earlyViewHolder.downChange.setText("--");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // The background drawable is fetched from SkinCompatResources on every bind, so each row
        // uses the drawable of the current skin.
        ViewCompat.setBackground(convertView, SkinCompatResources.getInstance().getDrawable(R.drawable.theme_blue_selector_list_item_gray));

        return convertView;
    }

    /**
     * 判断选择所有按钮是否需要改变状态（如果所有item没有全部选择返回false 反之true）
     *
     * @param checkMap
     * @return
     */
    private boolean isCheckAll(Map<Integer, Boolean> checkMap) {
        // Returns false at the first unticked entry, e.g. {0:true, 1:false} gives false; an empty
        // map gives true.
        boolean is = true;
        Set<Map.Entry<Integer, Boolean>> entrySet = checkMap.entrySet();
        for (Map.Entry<Integer, Boolean> entry : entrySet) {
            if (!entry.getValue()) {
                is = false;
                return is;
            }
        }
        return is;
    }

    /**
     * Child views of one row plus the text colors captured at inflation, kept in the row view's
     * tag.
     */
    public class EarlyViewHolder {
        private CheckBox mCheck;
        private TextView mName;
        private TextView mCode;
        private TextView upPrice;
        private TextView downPrice;
        private TextView upChange;
        private TextView downChange;
        private ColorStateList upChangeColors;
        private ColorStateList downChangeColors;

    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it skip the checkMap
     * reset and the redraw.
     */
    public ArrayList<EarlyWarnBeans> getEarlyWarnBeanses() {
        return earlyWarnBeanses;
    }
}
