/*
 * Binds InfoBean items to list rows, using three row layouts chosen by whether summaries are
 * wanted and whether an item has one. A row can show a stock name with a coloured change badge,
 * plus the title, media, read count, summary and a publish time formatted according to the service
 * type. Tapping a row opens InfoListDetailsActivity with the item's fields and a mapped service
 * type, then logs a click event through EventHelper. The caller owns the data: setList stores the
 * given reference and getList returns it, so items added to that list appear after
 * notifyDataSetChanged.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.info.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.DateFormantUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.quotation.taskdetails.activitys.info.InfoListDetailsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.InfoBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class InfoListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty; setList may replace it with null, which getCount treats as zero rows.
     */
    private ArrayList<InfoBean> mList = new ArrayList<InfoBean>();
    private LayoutInflater mInflater;
    /**
     * The badge shows only when this flag is on and serviceType is also 1.
     */
    private boolean isNeedRatioShow = false;

    private boolean isNeedHeadLine = false;
    private int serviceType;
    /**
     * When this is false, every row uses the no-summary layout, which is view type 2.
     */
    private boolean isNeedSummary = true;

    public InfoListAdapter(Context context, boolean isNeedRatioShow, boolean isNeedHeadLine) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.isNeedRatioShow = isNeedRatioShow;
        this.isNeedHeadLine = isNeedHeadLine;
    }

    public InfoListAdapter(Context context, boolean isNeedRatioShow) {
        this(context, isNeedRatioShow, false);
    }

    public void setNeedSummary(boolean isNeedShow) {
        isNeedSummary = isNeedShow;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Three types match the three layouts in getView, so ListView only recycles a row into a
        // position that needs the same layout.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns type 2 when summaries are off; otherwise 0 for a null or empty summary and 1 for
        // a non-empty one.
        if (!isNeedSummary) {
            return 2;
        }
        InfoBean bean = (InfoBean) getItem(position);
        return TextUtils.isEmpty(bean.getSummary()) ? 0 : 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final InfoBean bean = (InfoBean) getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The layout is picked only when a new row is inflated. A recycled row comes from the
            // same view type, so its layout matches.
            if (isNeedSummary) {
                if (TextUtils.isEmpty(bean.getSummary())) {
                    convertView = mInflater.inflate(R.layout.fragment_info_list_item_nullsummary, parent, false);
                } else {
                    convertView = mInflater.inflate(R.layout.fragment_info_list_item, parent, false);
                }
            } else {
                convertView = mInflater.inflate(R.layout.fragment_info_list_item_noneedsummary, parent, false);
            }

            // A view missing from the chosen layout comes back null, which is why holder.summary
            // is null-checked before it is used below.
            holder.rootLl = convertView.findViewById(R.id.info_list_root_Ll);
            holder.ratioLL = convertView.findViewById(R.id.info_list_ratioll);
            holder.ratio = (TextView) convertView.findViewById(R.id.info_list_ratiotv);
            holder.stockName = (TextView) convertView.findViewById(R.id.info_list_name);
            holder.title = (TextView) convertView.findViewById(R.id.info_list_title_tv);
            holder.summary = (TextView) convertView.findViewById(R.id.info_list_summary_tv);
            holder.reading = (TextView) convertView.findViewById(R.id.info_list_readcount_tv);
            holder.media = (TextView) convertView.findViewById(R.id.info_list_media_tv);
            holder.time = (TextView) convertView.findViewById(R.id.info_list_publdate_tv);
            holder.line = convertView.findViewById(R.id.info_list_dvr_line);
            holder.topMagLine = convertView.findViewById(R.id.top_marg_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The line above the first row shows only when a head line is wanted; every other row
        // hides it again, because it may be a recycled view.
        if (position == 0 && isNeedHeadLine) {
            holder.topMagLine.setVisibility(View.VISIBLE);
        } else {
            holder.topMagLine.setVisibility(View.GONE);
        }

        if (serviceType == 1 && isNeedRatioShow) {
            holder.ratioLL.setVisibility(View.VISIBLE);
            holder.stockName.setText(bean.getName());
            // The ratio string holds a fraction, so 0.0123 becomes 1.23 before it is formatted and
            // shown with a percent sign.
            double ratio = NumberUtils.parseDouble(bean.getRatio()) * 100;
            // A suspended item shows the suspension text instead of a number, but its background
            // colour still follows the parsed ratio.
            if (bean.getIsSuspend() == 1) {
                holder.ratio.setText("停牌");
            } else {
                String ratioStr = NumberUtils.format(ratio, 2, true);
                holder.ratio.setText(ratioStr + "%");
            }
            // Red above zero, green below zero, grey at exactly zero.
            if (ratio > 0) {
                holder.ratioLL.setBackgroundResource(R.drawable.hq_info_red_bg);
            } else if (ratio < 0) {
                holder.ratioLL.setBackgroundResource(R.drawable.hq_info_green_bg);
            } else {
                holder.ratioLL.setBackgroundResource(R.drawable.hq_info_gary_bg);
            }
        } else {
            holder.ratioLL.setVisibility(View.GONE);
        }

        holder.title.setText(bean.getTitle());
        holder.media.setText(bean.getMedia());
        holder.reading.setText(bean.getBrowsenum());
        if (holder.summary != null) {
            try {
                if (TextUtils.isEmpty(bean.getSummary())) {
                    holder.summary.setText("");
                } else {
                    // Runs of whitespace, including line breaks, collapse to one space, so "a\n\n
                    // b" is shown as "a b".
                    holder.summary.setText(bean.getSummary().replaceAll("\\s+"," "));
                }
            } catch (Exception e) {
            	holder.summary.setText("");
            }
        }
        String time;
        // Uses the publish date when it is present and falls back to the update time otherwise.
        if (!TextUtils.isEmpty(bean.getInfopubldate())) {
            time = bean.getInfopubldate();
        } else {
            time = bean.getUpdateTime();
        }

        if (!TextUtils.isEmpty(time)) {
            String tempTime = time;
            // A value ending in 00:00:00 loses that text, so a midnight time shows without its
            // clock part.
            if (time.endsWith("00:00:00")) {
                tempTime = time.replace("00:00:00", "");
            }
            holder.time.setText(tempTime);
        } else {
            holder.time.setText("");
        }

        // Service types 3 and 5 use dateFormatNorHHmm and every other type uses dateFormat; either
        // result replaces the text set just above and is built from the untrimmed time.
        if (serviceType == 5 || serviceType == 3) {
            holder.time.setText(DateFormantUtil.dateFormatNorHHmm(time));
        } else {
            holder.time.setText(DateFormantUtil.dateFormat(time));
        }

        // The listener is set again on every bind, so a recycled row opens the bean now at this
        // position.
        convertView.setOnClickListener(v -> {
            String type = "";
            Intent intent = new Intent(mContext, InfoListDetailsActivity.class);
            intent.putExtra("id", bean.getId());
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("media", bean.getMedia());
            intent.putExtra("is_message", bean.getIs_message());
            intent.putExtra("filepath", bean.getFilepath());
            intent.putExtra("updateTime", TextUtils.isEmpty(bean.getInfopubldate()) ?
                    bean.getUpdateTime() : bean.getInfopubldate());
            // Service type 1 maps to 2, 3 to 4 and 5 to 6 for the details screen, each with its
            // own column label. Any other type sends no serviceType extra and logs an empty label.
            if (serviceType == 1) {
                intent.putExtra("serviceType", 2);
                type = "新闻";
            } else if (serviceType == 3) {
                intent.putExtra("serviceType", 4);
                type = "研报";
            } else if (serviceType == 5) {
                intent.putExtra("serviceType", 6);
                type = "公告";
            }
            mContext.startActivity(intent);
            // The event records the market joined directly with the stock code, along with the
            // item id, the title and the column label.
            EventHelper.getInstance().setObjID("tk.hq.app.1.100007").setActionID("tk.hq.app.1.10006")
                    .addEventParamValue("i_stock_info", bean.getMarket() + bean.getCode())
                    .addEventParamValue("i_new_id", bean.getId())
                    .addEventParamValue("i_title", bean.getTitle())
                    .addEventParamValue("i_column_type", type)
                    .putEvent(1);
        });
        return convertView;
    }

    /**
     * Holds the views found once per inflated row; it is stored as the row's tag so recycled rows
     * skip the findViewById calls.
     */
    public class ViewHolder {
        View rootLl, ratioLL;
        TextView ratio, stockName, title, summary, reading, media, time;
        View line;
        View topMagLine;
    }

    /**
     * Stores the caller's list without copying it; the caller must call notifyDataSetChanged for
     * the change to show.
     */
    public void setList(ArrayList<InfoBean> list) {
        mList = list;
    }

    public ArrayList<InfoBean> getList() {
        return mList;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
