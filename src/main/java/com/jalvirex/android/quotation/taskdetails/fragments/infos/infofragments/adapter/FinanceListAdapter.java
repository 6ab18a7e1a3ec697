/*
 * Shows a two-column table: labels from a string-array resource and values from a list the caller
 * passes in, paired by index. setColsData loads both, then clearData drops every row whose value
 * is exactly the empty string from both lists at once and notifies the list view. The two lists
 * must stay the same length and in step, since getCount uses the value list while getView also
 * indexes the label list at the same position.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.Collections;

public class FinanceListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<String> mColList_1;
    private ArrayList<String> mColList_2;
    private Context mContext;
    public FinanceListAdapter(Context context){
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        mColList_1 = new ArrayList<>();
        mColList_2 = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mColList_2 == null ? 0 : mColList_2.size();
    }

    @Override
    public Object getItem(int position) {
        return mColList_2 == null ? null : mColList_2.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.item_finance_table_list,parent,false);
            holder = new ViewHolder();
            holder.tvCol1 = (TextView) convertView.findViewById(R.id.tv_finance_table_col1);
            holder.tvCol2 = (TextView) convertView.findViewById(R.id.tv_finance_table_col2);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        // Both lists are read at the same index, so the label array needs at least as many entries
        // as the value list, or get throws.
        String col_1 = mColList_1.get(position);
        String col_2 = mColList_2.get(position);

        holder.tvCol1.setText(col_1);
        holder.tvCol2.setText(col_2);

        return convertView;
    }


    /**
     * 根据col_2的集合过滤数据,如果col_2中返回的数据是没有的过滤掉不显示
     * @param resCol1  对应col_1的字符串数组资源
     * @param colList_2 对应col_2的list数据
     */
    public void setColsData(int resCol1, ArrayList<String> colList_2) {

        // Old labels are cleared before the resource strings are appended, so repeated calls do
        // not stack labels.
        if(mColList_1.size() != 0) {
            mColList_1.clear();
        }
        Collections.addAll(mColList_1,mContext.getResources().getStringArray(resCol1));
        // The caller's list is kept by reference, so the filtering below removes items from that
        // same list.
        this.mColList_2 = colList_2;
        //数据过滤
        clearData();
    }

    private void clearData(){
        for (int i = 0 ; i < mColList_2.size() ; i++){
            String col_2 = mColList_2.get(i);
            // Only the exact empty string is filtered; null or whitespace values stay. Example:
            // values ["1.2","","3"] with labels ["A","B","C"] become ["1.2","3"] and ["A","C"].
            if ("".equals(col_2)){
                mColList_2.remove(i);
                mColList_1.remove(i);
                // Stepping back re-checks the index the next item has shifted into, so two empty
                // values in a row are both removed.
                i--;
            }
        }
        notifyDataSetChanged();
    }

    private class ViewHolder{
        TextView tvCol1;
        TextView tvCol2;
    }
}
