/*
 * Parcelable news item. The Parcel constructor reads the inherited stock fields and then its own
 * fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances through
 * that constructor. Only ratio and isSuspend have setters. The other own fields are read-only
 * through these methods.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

/**
 * 一条资讯（新闻、公告、研报）。字段名与请求结果的解析映射中的名字相同；
 * 继承的 name、code、market 是相关股票。
 */
public class InfoBean extends BasicStockBean {

    private String id; // 资讯id
    private String title; // 标题
    private String summary; // 摘要
    private String content; // 正文
    private String media; // 来源
    private String updateTime; // 更新时间
    private String infopubldate; // 发布时间
    private String publdate; // 发布日期
    private String is_message; // 是否为快讯
    private String filepath; // 附件地址
    private String browsenum; // 阅读数
    private String ratio; // 涨跌幅
    private int isSuspend; // 是否停牌（1停牌）

    public InfoBean() {
    }

    /**
     * The read order is the wire format. A field read out of step with writeToParcel shifts every
     * later value into the wrong field, so any new field must go at the same position in both
     * methods.
     */
    protected InfoBean(Parcel in) {
        name = in.readString();
        code = in.readString();
        market = in.readString();
        // The inherited type is written as an int, so it must stay readInt here. Reading it as a
        // string would misalign the rest.
        type = in.readInt();
        id = in.readString();
        title = in.readString();
        summary = in.readString();
        content = in.readString();
        media = in.readString();
        updateTime = in.readString();
        infopubldate = in.readString();
        publdate = in.readString();
        is_message = in.readString();
        filepath = in.readString();
        browsenum = in.readString();
        ratio = in.readString();
        // isSuspend is the only own field stored as an int, and it is read last because it is
        // written last.
        isSuspend = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Inherited name, code, market and type go first, because the Parcel constructor expects
        // them first.
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(market);
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(content);
        dest.writeString(media);
        dest.writeString(updateTime);
        dest.writeString(infopubldate);
        dest.writeString(publdate);
        dest.writeString(is_message);
        dest.writeString(filepath);
        dest.writeString(browsenum);
        dest.writeString(ratio);
        dest.writeInt(isSuspend);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is the correct flag.
        return 0;
    }

    /**
     * The Parcelable contract requires this field. createFromParcel delegates to the protected
     * constructor, and newArray lets the platform build typed arrays when it unparcels lists.
     */
    public static final Parcelable.Creator<InfoBean> CREATOR = new Parcelable.Creator<InfoBean>() {
        @Override
        public InfoBean createFromParcel(Parcel source) {
            return new InfoBean(source);
        }

        @Override
        public InfoBean[] newArray(int size) {
            return new InfoBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getMedia() {
        return media;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getInfopubldate() {
        return infopubldate;
    }

    public String getPubldate() {
        return publdate;
    }

    public String getIs_message() {
        return is_message;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getBrowsenum() {
        return browsenum;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public int getIsSuspend() {
        return isSuspend;
    }

    public void setIsSuspend(int isSuspend) {
        this.isSuspend = isSuspend;
    }
}
