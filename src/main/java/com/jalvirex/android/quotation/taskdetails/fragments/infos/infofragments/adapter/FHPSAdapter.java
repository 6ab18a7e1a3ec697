/*
 * Feeds an Android list with one row per FHPSBean, each row showing the bean's three text fields.
 * The list arrives through the second constructor or setDataList. getCount and getItem treat a
 * null list as empty, while getView reads the list directly. Each row layout is inflated only when
 * the list has no view to recycle. Its three TextViews are cached in a ViewHolder stored as the
 * view's tag, so a recycled row skips the findViewById lookups.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FHPSBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class FHPSAdapter extends BaseAdapter
{
    private LayoutInflater mInflater = null;
    private ArrayList<FHPSBean> tenList = null;

    public FHPSAdapter(Activity context)
    {
        mInflater = LayoutInflater.from(context);
    }

    public FHPSAdapter(Activity context, ArrayList<FHPSBean> tenList)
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
        // The row id is just its position, so ids change whenever the list is replaced or
        // reordered.
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder mItemView;
        // A null convertView means the list has no spare row to reuse. The layout is inflated
        // without attaching it to parent, and the holder is saved as its tag for later reuse.
        if (convertView == null)
        {
            mItemView = new ViewHolder();
            convertView = mInflater.inflate(R.layout.fragment_info_fhps_item, parent, false);
            mItemView.ndTv = (TextView) convertView.findViewById(R.id.tv_nd);
            mItemView.faTv = (TextView) convertView.findViewById(R.id.tv_fa);
            mItemView.cqrTv = (TextView) convertView.findViewById(R.id.tv_cqr);
            convertView.setTag(mItemView);
        }
        else
        {
            mItemView = (ViewHolder) convertView.getTag();
        }

        FHPSBean bean = tenList.get(position);
        // An empty or null field skips setText, so the TextView stays blank after being cleared
        // here, rather than showing text from the row it was recycled from.
        mItemView.ndTv.setText("");
        mItemView.faTv.setText("");
        mItemView.cqrTv.setText("");
        if (!TextUtils.isEmpty(bean.getNd()))
        {
            mItemView.ndTv.setText(bean.getNd());
        }
        if (!TextUtils.isEmpty(bean.getFa()))
        {
            mItemView.faTv.setText(bean.getFa());
        }
        if (!TextUtils.isEmpty(bean.getCqr()))
        {
            mItemView.cqrTv.setText(bean.getCqr());
        }

        return convertView;
    }

    public void setDataList(ArrayList<FHPSBean> list)
    {
        // Only the reference is swapped; nothing here calls notifyDataSetChanged, so the caller
        // must do that for the list to redraw.
        tenList = list;
    }

    public final class ViewHolder
    {
        TextView ndTv;   //年度
        TextView faTv;   //方案
        TextView cqrTv;  //除权日
    }
}
