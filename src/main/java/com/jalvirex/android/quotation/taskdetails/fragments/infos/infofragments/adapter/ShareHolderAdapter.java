/*
 * Feeds an Android list with one row per ShareHolderBean, showing a name, a proportion and a
 * change value. The data list comes from the second constructor or setDataList. getCount and
 * getItem treat a null list as empty. Rows are inflated once and their TextViews cached in a
 * ViewHolder kept as the view's tag. getView writes every field on each call, so recycled rows
 * never keep old text.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.ShareHolderBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class ShareHolderAdapter extends BaseAdapter
{
    private LayoutInflater mInflater = null;
    private ArrayList<ShareHolderBean> tenList = null;
    /**
     * The holder sits in a field rather than a local. Every getView call overwrites it before use,
     * so between calls it only refers to the last row bound.
     */
    private ViewHolder mItemView = null;


    public ShareHolderAdapter(Activity context)
    {
        mInflater = LayoutInflater.from(context);
    }

    public ShareHolderAdapter(Activity context, ArrayList<ShareHolderBean> tenList)
    {
        mInflater = LayoutInflater.from(context);
        this.tenList = tenList;
    }

    @Override
    public int getCount()
    {
        return tenList == null ? 0 : tenList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return tenList == null ? null : tenList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * The lint warning is suppressed because the proportion text is built by concatenating a
     * percent sign.
     */
    @SuppressLint("SetTextI18n")
    @Override public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            mItemView = new ViewHolder();
            convertView = mInflater.inflate(R.layout.fragment_info_share_holder_item, parent, false);
            mItemView.nameTv = (TextView) convertView.findViewById(R.id.share_holder_name);
            mItemView.proportionTv = (TextView) convertView.findViewById(R.id.share_holder_proportion);
            mItemView.changeTv = (TextView) convertView.findViewById(R.id.share_holder_change);
            convertView.setTag(mItemView);
        }
        else
        {
            mItemView = (ViewHolder) convertView.getTag();
        }

        ShareHolderBean bean = tenList.get(position);
        // Empty fields clear the text, so a recycled row shows none of the row it showed before.
        if (!TextUtils.isEmpty(bean.getNameOfShareholder()))
        {
            // The emptiness check runs before trim, so a whitespace-only name passes it and is
            // then shown as an empty string.
            mItemView.nameTv.setText(bean.getNameOfShareholder().trim());
        }
        else
        {
            mItemView.nameTv.setText("");
        }
        if (!TextUtils.isEmpty(bean.getProportionOfShareholders()))
        {
            // The trimmed value goes through NumberUtils.format with the arguments 2 and true, and
            // a percent sign is appended to the result.
            mItemView.proportionTv.setText(NumberUtils.format(bean.getProportionOfShareholders().trim(),2,true) + "%");
        }
        else
        {
            mItemView.proportionTv.setText("");
        }
        if (!TextUtils.isEmpty(bean.getChange()))
        {
            mItemView.changeTv.setText(bean.getChange().trim());
        }
        else
        {
            mItemView.changeTv.setText("");
        }

        return convertView;
    }

    public void setDataList(ArrayList<ShareHolderBean> list)
    {
        // Only the reference changes; the caller must call notifyDataSetChanged for the list to
        // redraw.
        tenList = list;
    }

    public final class ViewHolder
    {
        TextView nameTv;        // 股东名称
        TextView proportionTv;  // 持股比例
        TextView changeTv;      // 变动
    }
}
