/*
 * Feeds a list view with one row per ContrastInstrBean, each showing a colored dot and the bean's
 * name and value. setData replaces the rows. hideLine and showLine flag positions in checkMap, and
 * getView reads that map on every bind, so a hidden position draws mHideColor instead of the
 * bean's own color. Each of these calls notifyDataSetChanged so the list redraws at once.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.constract.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.quotation.views.RoundView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastInstrBean;

import java.util.ArrayList;
import java.util.HashMap;

public class ContrastInstructionAdapter extends BaseAdapter{

    /**
     * The adapter owns this list: setData copies the given items into it rather than keeping the
     * caller's list.
     */
    private ArrayList<ContrastInstrBean> mBeans = new ArrayList<>();
    private Context mContext;
    private int mHideColor = 0xffcccccc;
    /**
     * Maps a position to its visible flag, and a missing key counts as shown. setData never clears
     * this map, so flags stay tied to positions when the data is replaced.
     */
    private HashMap<Integer, Boolean> checkMap = new HashMap<>();

    public ContrastInstructionAdapter(Context context){
        this.mContext = context;
    }

    public void setData(ArrayList<ContrastInstrBean> data){
        if(data != null){
            this.mBeans.clear();
            this.mBeans.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return mBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_contrast_instruction, null);
        RoundView roundView = inflate.findViewById(R.id.item_contrast_instruction_color);
        TextView textView = inflate.findViewById(R.id.item_contrast_instruction_name);
        // Only an explicit false hides a row. For example, after hideLine(2) row 2 draws
        // mHideColor, while after showLine(2), or with no entry, it draws the bean's color.
        if(checkMap.containsKey(i) && !checkMap.get(i)){
            if(checkMap.containsKey(i) && !checkMap.get(i)) roundView.setRoundColor(mHideColor);
        }else {
            roundView.setRoundColor(mBeans.get(i).getColor());
        }
        textView.setText(mBeans.get(i).getName() + " " + mBeans.get(i).getValue());
        return inflate;
    }

    public void hideLine(int index){
        checkMap.put(index, false);
        notifyDataSetChanged();
    }

    public void showLine(int index){
        checkMap.put(index, true);
        notifyDataSetChanged();
    }
}
