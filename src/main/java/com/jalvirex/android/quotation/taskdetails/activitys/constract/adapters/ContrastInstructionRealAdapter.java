/*
 * Builds legend rows for comparison chart lines, each showing the line's color and its price at
 * one shared point index. showData keeps only the beans marked to show and stores the index.
 * getView then reads each bean's price array at that index. A zero price prints as a double dash,
 * and any exception while binding falls back to a single dash with the color still set.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.constract.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.quotation.views.RoundView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastLineBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class ContrastInstructionRealAdapter extends BaseAdapter {

    /**
     * Holds the map passed to showData by reference, not a copy.
     */
    private HashMap<String, ContrastLineBean> mBeans = new HashMap<>();
    private Context mContext;
    private int mHideColor = 0xffcccccc;
    /**
     * Position in every bean's price array that all rows read; it is set together with the data in
     * showData.
     */
    private int index;
    /**
     * Holds only the rows to display. Their order follows HashMap key iteration, which is not
     * defined, so it may not match the order in which entries were added.
     */
    private ArrayList<ContrastLineBean> showData = new ArrayList<>();

    public ContrastInstructionRealAdapter(Context context){
        this.mContext = context;
    }

    public void showData(HashMap<String, ContrastLineBean> data, int index){
        if(data != null){
            this.index = index;
            this.mBeans = data;
            Set<String> keySets = mBeans.keySet();
            showData.clear();
            for (String bean :
                    keySets) {
                ContrastLineBean contrastLineBean = mBeans.get(bean);
                if(mBeans.get(bean).isNeedShow()){
                    showData.add(mBeans.get(bean));
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return showData.size();
    }

    @Override
    public Object getItem(int i) {
        return showData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_contrast_instruction, null);
        try{
            RoundView roundView = inflate.findViewById(R.id.item_contrast_instruction_color);
            roundView.setRoundColor(showData.get(i).getLineColor());
            TextView textView = inflate.findViewById(R.id.item_contrast_instruction_name);
            // Reading the array at index can throw if the array is shorter or null; the catch
            // below handles that by showing "-".
            float price = showData.get(i).getPrice()[index];
            // A zero price is treated as no price, so a line named A with price 0 shows "A --".
            if(price == 0){
                textView.setText(showData.get(i).getName() + " --");
            }else {
                textView.setText(showData.get(i).getName() + " " + NumberUtils.format(price, 2, true));
            }
        }catch (Exception e){
            RoundView roundView = inflate.findViewById(R.id.item_contrast_instruction_color);
            roundView.setRoundColor(showData.get(i).getLineColor());
            TextView textView = inflate.findViewById(R.id.item_contrast_instruction_name);
            textView.setText("-");
        }
        return inflate;
    }

}
