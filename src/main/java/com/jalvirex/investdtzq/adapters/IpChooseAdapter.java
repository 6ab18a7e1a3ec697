/*
 * Binds each server choice row to a SocketSpeedBean by showing its description, its measured time
 * and whether it is checked. The public view fields are overwritten on every bind, so they refer
 * to whichever row was filled last, not to a fixed row.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.others.tools.FontManager;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.SocketSpeedBean;

public class IpChooseAdapter extends AbsBaseAdapter<SocketSpeedBean> {
    public Context mContext;
    public TextView mIpSpeedVal;
    public FontManager mFontManager;
    public boolean checked = false;
    public TextView mIpStationName;
    public CheckBox mCkIpChoose;
    String ipAddress = "";
    private LinearLayout mLlIpChoose;

    public IpChooseAdapter(Context context) {
        super(context, R.layout.item_ip_choose);
        mContext = context;
        mFontManager = FontManager.getInstance(mContext);
    }

    @Override
    protected void onFillComponentData(AbsBaseAdapter.ViewHolder viewHolder, SocketSpeedBean mSocketSpeedBean) {

        // A null bean skips all binding, so the row's views keep whatever they showed before.
        if (mSocketSpeedBean != null) {
            //站点描述 名称
            mIpStationName = (TextView) viewHolder.getComponentById(R.id.tv_ip_station_name);
            mLlIpChoose = (LinearLayout) viewHolder.getComponentById(R.id.ll_item_ip_choose);

            ipAddress = mSocketSpeedBean.getUrlAddress();

            mIpStationName.setText(mSocketSpeedBean.getDescription());
            //ping速度

            mIpSpeedVal = (TextView) viewHolder.getComponentById(R.id.tv_ip_station_speed_val);
            // A spent time of exactly 9999 shows the unavailable text instead of a number. Any
            // other value shows as milliseconds, for example 35 shows as "35ms".
            if (mSocketSpeedBean.getSpentMillis() == 9999) {
                mIpSpeedVal.setText("站点不可用");
            } else {
                mIpSpeedVal.setText(mSocketSpeedBean.getSpentMillis() + "ms");
            }

            //单选选中

            mCkIpChoose = (CheckBox) viewHolder.getComponentById(R.id.ck_ip_choose);
            // The checked state is set from the bean on every bind, so a reused row never keeps
            // another row's tick.
            mCkIpChoose.setChecked(mSocketSpeedBean.getChecked());

        }
    }
}
