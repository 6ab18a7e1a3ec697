/*
 * Binds each SocketSpeedBean to one site row. The row's state text joins the measured latency to a
 * load label taken from the bean's percentage ratio. The row's background, check icon and divider
 * follow the bean's checked flag and its position in the list.
 */
package com.jalvirex.investdtzq.ui.activitys.setting;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.GlideImageLoader;

import java.util.List;

public class RoomSiteInfoAdapter extends BaseRvAdapter<SocketSpeedBean> {

  private Context mContext;

  public RoomSiteInfoAdapter(Context context) {
    super(context, R.layout.item_room_site_info);
    mContext = context;
  }

  /**
   * Example: 120 ms with ratio "45%" gives "120ms（繁忙）". A time of 10000 or 9999 ms replaces
   * everything with the unavailable text and skips the ratio. A time of 0 with no ratio gives
   * "--". A ratio with no '%', or one that is not numeric, throws inside the try and leaves v at
   * 0, so the row reads as normal.
   */
  @Override
  protected void convert(ViewHolder holder, SocketSpeedBean beanData, int position) {
    String propertyState = beanData.getSLBRatio();
    long times = beanData.getSpentMillis();
    String timeStr = "";
    if (times > 0) {
      timeStr = times + "ms";
    }
    if(10000 == times || 9999 == times){
      timeStr = "暂不可连接";
    }else{
      if (!TextUtils.isEmpty(propertyState)) {
        double v = 0;
        try {
          propertyState = propertyState.substring(0, propertyState.indexOf("%"));
          v = Double.valueOf(propertyState);
        } catch (Exception e) {
          e.printStackTrace();
        }
        // The bands are half-open: 29.9 is normal, 30 is busy, 50 is crowded, and 70 or more is
        // full.
        if (v < 30) {
          timeStr += "（正常）";
        } else if (v < 50) {
          timeStr += "（繁忙）";
        } else if (v < 70) {
          timeStr += "（拥挤）";
        } else if (v >= 70) {
          timeStr += "（已满）";
        }
      }
    }

    if (TextUtils.isEmpty(timeStr)) {
      timeStr = "--";
    }
    holder.setText(R.id.tv_room_state, timeStr);
    holder.setText(R.id.tv_room_info, beanData.getUrlAddressName());
    ImageView imgRoomStateView = (ImageView) holder.getView(R.id.iv_room_select);
    // An unchecked row hides the icon with INVISIBLE, so the icon keeps its space in the row.
    if (beanData.isChecked()) {
      holder.getView(R.id.rl_room_root).setBackgroundColor(Color.parseColor("#08E42931"));
      imgRoomStateView.setVisibility(View.VISIBLE);
      GlideImageLoader.getInstance()
          .setImageView(mContext, imgRoomStateView,
              R.drawable.home_room_select);
    } else {
      holder.getView(R.id.rl_room_root).setBackgroundColor(Color.parseColor("#FFFFFF"));
      imgRoomStateView.setVisibility(View.INVISIBLE);
    }
    // Only the last row hides its divider. Visibility is set in both branches because holders are
    // recycled and can carry the previous row's state.
    if (position == getDataList().size() - 1) {
      holder.setVisible(R.id.view_room_state_line, false);
    } else {
      holder.setVisible(R.id.view_room_state_line, true);
    }
  }

  /**
   * Every list replacement redraws all rows.
   */
  @Override public void setDataList(List<SocketSpeedBean> datas) {
    super.setDataList(datas);
    notifyDataSetChanged();
  }

}
