/*
 * Holds the display settings for a web-page screen as plain fields, and lets them cross component
 * or process boundaries by writing them into an Android Parcel and rebuilding them from one.
 * Callers build an instance with the no-argument constructor, adjust it through the setters and
 * pass it on. The receiver gets a copy from CREATOR, which calls the Parcel constructor.
 * writeToParcel and that constructor form one fixed layout, so each field must be written and read
 * at the same position, with every boolean packed as one byte.
 */
package com.jalvirex.fxc.open.base.data;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenPluginOption implements Parcelable{
    private String moduleName;                // 模块名称
    private String title;                     // 标题名称
    private String statusColor;               // 状态栏颜色,例如 "#FFFFFF"
    private String titleColor;                // 标题颜色
    private String btnColor;                  // 按钮颜色
    private String statusStyle;               // 状态栏样式
    /**
     * Of the boolean flags, showBackBtn, TKH5 and showLoadingTitle start true and the others
     * false; these defaults matter only for the no-argument constructor, since the Parcel
     * constructor overwrites every field.
     */
    private boolean closeTopView = false;           // 是否关闭最顶层页面
    private boolean changeTitle = false;            // 是否允许H5修改标题文字
    private boolean showBackBtn = true;            // 是否显示返回按钮
    private boolean showCloseBtn = false;           // 是否显示关闭按钮
    private boolean useFullScreenH5 = false;        // 是否全屏显示
    private boolean TKH5 = true;                   // 是否解析协议头
    private boolean webViewCache = false;           // 是否设置H5缓存
    /**
     * With no initializer this stays 0 until setProgressStyle is called or a parcel supplies a
     * value.
     */
    private int progressStyle;                 // 进度条样式
    private boolean showLoadingTitle = true;                // 加载时是否显示标题
    private String progressColor;             // 加载时进度条颜色
    private String loadingGIF;                // 加载时gif
    private boolean supportReInitH5 = false;         //是否支持加载异常时重新加载
    private boolean supportPullrefresh = false;      //是否支持下拉刷新

    /**
     * Leaves strings null, progressStyle 0 and the flags at their declared defaults.
     */
    public OpenPluginOption(){

    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: six strings, seven flag bytes,
     * one int, one byte, two strings, two bytes. Changing one side without the other shifts every
     * later read, so a flag byte could end up read as part of the int.
     */
    protected OpenPluginOption(Parcel in){
        moduleName = in.readString();
        title = in.readString();
        statusColor = in.readString();
        titleColor = in.readString();
        btnColor = in.readString();
        statusStyle = in.readString();
        // Any nonzero byte means true; writeToParcel only ever writes 1 or 0.
        closeTopView = in.readByte() != 0;
        changeTitle = in.readByte() != 0;
        showBackBtn = in.readByte() != 0;
        showCloseBtn = in.readByte() != 0;
        useFullScreenH5 = in.readByte() != 0;
        TKH5 = in.readByte() != 0;
        webViewCache = in.readByte() != 0;
        progressStyle = in.readInt();
        showLoadingTitle = in.readByte() != 0;
        progressColor = in.readString();
        loadingGIF = in.readString();
        supportReInitH5 = in.readByte() != 0;
        supportPullrefresh = in.readByte() != 0;

    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, so the name and
     * modifiers must stay as they are.
     */
    public static final Creator<OpenPluginOption> CREATOR = new Creator<OpenPluginOption>() {
        @Override
        public OpenPluginOption createFromParcel(Parcel in) {
            return new OpenPluginOption(in);
        }

        @Override
        public OpenPluginOption[] newArray(int size) {
            return new OpenPluginOption[size];
        }
    };

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public void setBtnColor(String btnColor) {
        this.btnColor = btnColor;
    }

    public String getStatusStyle() {
        return statusStyle;
    }

    public void setStatusStyle(String statusStyle) {
        this.statusStyle = statusStyle;
    }

    public boolean isCloseTopView() {
        return closeTopView;
    }

    public void setCloseTopView(boolean closeTopView) {
        this.closeTopView = closeTopView;
    }

    public boolean isChangeTitle() {
        return changeTitle;
    }

    public void setChangeTitle(boolean changeTitle) {
        this.changeTitle = changeTitle;
    }

    public boolean isShowBackBtn() {
        return showBackBtn;
    }

    public void setShowBackBtn(boolean showBackBtn) {
        this.showBackBtn = showBackBtn;
    }

    public boolean isShowCloseBtn() {
        return showCloseBtn;
    }

    public void setShowCloseBtn(boolean showCloseBtn) {
        this.showCloseBtn = showCloseBtn;
    }

    public boolean isUseFullScreenH5() {
        return useFullScreenH5;
    }

    public void setUseFullScreenH5(boolean useFullScreenH5) {
        this.useFullScreenH5 = useFullScreenH5;
    }

    public boolean isTKH5() {
        return TKH5;
    }

    public void setTKH5(boolean TKH5) {
        this.TKH5 = TKH5;
    }

    public boolean isWebViewCache() {
        return webViewCache;
    }

    public void setWebViewCache(boolean webViewCache) {
        this.webViewCache = webViewCache;
    }

    public int getProgressStyle() {
        return progressStyle;
    }

    /**
     * No range check: any int is stored as given and carried through the parcel unchanged.
     */
    public void setProgressStyle(int progressStyle) {
        this.progressStyle = progressStyle;
    }

    public boolean isSupportReInitH5() {
        return supportReInitH5;
    }

    public void setSupportReInitH5(boolean supportReInitH5) {
        this.supportReInitH5 = supportReInitH5;
    }

    public boolean isSupportPullrefresh() {
        return supportPullrefresh;
    }

    public void setSupportPullrefresh(boolean supportPullrefresh) {
        this.supportPullrefresh = supportPullrefresh;
    }

    public boolean isShowLoadingTitle() {
        return showLoadingTitle;
    }

    public void setShowLoadingTitle(boolean showLoadingTitle) {
        this.showLoadingTitle = showLoadingTitle;
    }

    public String getProgressColor() {
        return progressColor;
    }

    /**
     * Colors are kept as raw strings and are neither parsed nor validated here.
     */
    public void setProgressColor(String progressColor) {
        this.progressColor = progressColor;
    }

    public String getLoadingGIF() {
        return loadingGIF;
    }

    public void setLoadingGIF(String loadingGIF) {
        this.loadingGIF = loadingGIF;
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; writeString and readString carry null through, so an unset title
        // arrives as null, not as an empty string.
        dest.writeString(moduleName);
        dest.writeString(title);
        dest.writeString(statusColor);
        dest.writeString(titleColor);
        dest.writeString(btnColor);
        dest.writeString(statusStyle);
        // Each boolean becomes one byte; for example, closeTopView set to true is written as 1 and
        // read back as true.
        dest.writeByte((byte) (closeTopView ? 1 : 0));
        dest.writeByte((byte) (changeTitle ? 1 : 0));
        dest.writeByte((byte) (showBackBtn ? 1 : 0));
        dest.writeByte((byte) (showCloseBtn ? 1 : 0));
        dest.writeByte((byte) (useFullScreenH5 ? 1 : 0));
        dest.writeByte((byte) (TKH5 ? 1 : 0));
        dest.writeByte((byte) (webViewCache ? 1 : 0));
        // progressStyle is the only four-byte value and sits between the webViewCache and
        // showLoadingTitle bytes; the constructor reads it at the same spot.
        dest.writeInt(progressStyle);
        dest.writeByte((byte) (showLoadingTitle ? 1 : 0));
        dest.writeString(progressColor);
        dest.writeString(loadingGIF);
        dest.writeByte((byte) (supportReInitH5 ? 1 : 0));
        dest.writeByte((byte) (supportPullrefresh ? 1 : 0));
    }
}
