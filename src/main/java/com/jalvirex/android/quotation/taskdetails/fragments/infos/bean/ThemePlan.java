/*
 * Groups the settings of one visual theme: a name, a colour held as text, and a set of Android
 * resource IDs for images, backgrounds and text colours. It is a plain mutable holder with no
 * behaviour. Each value has a getter and a setter that store and return it unchanged, without
 * validation. Unlike the stock beans in this package it is neither Parcelable nor Serializable, so
 * it cannot be put into an Intent or Bundle as it stands.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.bean;

/**
 * 主题方案设置 实体
 */

public class ThemePlan {
    /**
     * Only the two String fields carry the m prefix. Their accessors drop it, so callers use
     * getThemePlanName and getThemeColor.
     */
    private String mThemePlanName;//主题名称
    /**
     * Kept as a string rather than a resource ID, so parsing whatever colour format it holds is
     * left to the code that reads it.
     */
    private String mThemeColor;//字体颜色
    /**
     * Each int field from here on holds a resource ID. One that is never set stays at the Java
     * default of 0, which is not a valid Android resource ID, so a resource lookup with it fails.
     */
    private int selectImgResourcesId;//选中图片
    private int selectLvBgResourcesId;//选中背景ID
    private int selectLvTcResourcesId;//选中字体颜色id
    /**
     * The up and down arrows are separate IDs, so a theme can give each direction its own image,
     * and the setters never keep the two in step.
     */
    private int arrowUpImgResourcesId;//箭标
    private int arrowDownImgResourcesId;
    private int addOptionalBigImgResourcesId;//添加自选大图标
    private int addOptionalSmallImgResourcesId;//添加自选小图标
    private int deleteOptionalSmallImgResourcesId;//删除自选  底部弹出按钮
    private int radioBgResourcesId;//行情详细页RadioGroup   左右按钮切换    选中背景
    private int radioTextResourcesId;//默认选中文字颜色
    private int refreshResourcesId;//下拉刷新
    private int cornnerBorderLineResourcesId;//普通的圆角按钮背景
    /**
     * This field and cornnerSolidResourcesId share the same comment but are stored independently,
     * so setting one never changes the other.
     */
    private int cornnerBorderLineSolidResourcesId;//选中的圆角按钮背景
    private int cornnerSolidResourcesId;//选中的圆角按钮背景
    private int cancelImgResourcesId;//取消图标

    /**
     * The accessors are grouped in a different order from the field declarations. The order has no
     * effect, since nothing in this class serializes the fields by position.
     */
    public int getCancelImgResourcesId() {
        return cancelImgResourcesId;
    }

    public void setCancelImgResourcesId(int cancelImgResourcesId) {
        this.cancelImgResourcesId = cancelImgResourcesId;
    }

    public int getCornnerSolidResourcesId() {
        return cornnerSolidResourcesId;
    }

    public void setCornnerSolidResourcesId(int cornnerSolidResourcesId) {
        this.cornnerSolidResourcesId = cornnerSolidResourcesId;
    }

    public int getCornnerBorderLineSolidResourcesId() {
        return cornnerBorderLineSolidResourcesId;
    }

    public void setCornnerBorderLineSolidResourcesId(int cornnerBorderLineSolidResourcesId) {
        this.cornnerBorderLineSolidResourcesId = cornnerBorderLineSolidResourcesId;
    }

    public int getCornnerBorderLineResourcesId() {
        return cornnerBorderLineResourcesId;
    }

    public void setCornnerBorderLineResourcesId(int cornnerBorderLineResourcesId) {
        this.cornnerBorderLineResourcesId = cornnerBorderLineResourcesId;
    }

    public int getRefreshResourcesId() {
        return refreshResourcesId;
    }

    public void setRefreshResourcesId(int refreshResourcesId) {
        this.refreshResourcesId = refreshResourcesId;
    }

    public int getRadioBgResourcesId() {
        return radioBgResourcesId;
    }

    public void setRadioBgResourcesId(int radioBgResourcesId) {
        this.radioBgResourcesId = radioBgResourcesId;
    }

    public int getRadioTextResourcesId() {
        return radioTextResourcesId;
    }

    public void setRadioTextResourcesId(int radioTextResourcesId) {
        this.radioTextResourcesId = radioTextResourcesId;
    }

    public int getAddOptionalSmallImgResourcesId() {
        return addOptionalSmallImgResourcesId;
    }

    public void setAddOptionalSmallImgResourcesId(int addOptionalSmallImgResourcesId) {
        this.addOptionalSmallImgResourcesId = addOptionalSmallImgResourcesId;
    }

    public int getDeleteOptionalSmallImgResourcesId() {
        return deleteOptionalSmallImgResourcesId;
    }

    public void setDeleteOptionalSmallImgResourcesId(int deleteOptionalSmallImgResourcesId) {
        this.deleteOptionalSmallImgResourcesId = deleteOptionalSmallImgResourcesId;
    }

    public int getAddOptionalBigImgResourcesId() {
        return addOptionalBigImgResourcesId;
    }

    public void setAddOptionalBigImgResourcesId(int addOptionalBigImgResourcesId) {
        this.addOptionalBigImgResourcesId = addOptionalBigImgResourcesId;
    }

    public int getArrowUpImgResourcesId() {
        return arrowUpImgResourcesId;
    }

    public void setArrowUpImgResourcesId(int arrowUpImgResourcesId) {
        this.arrowUpImgResourcesId = arrowUpImgResourcesId;
    }

    public int getArrowDownImgResourcesId() {
        return arrowDownImgResourcesId;
    }

    public void setArrowDownImgResourcesId(int arrowDownImgResourcesId) {
        this.arrowDownImgResourcesId = arrowDownImgResourcesId;
    }

    public String getThemePlanName() {
        return mThemePlanName;
    }

    public void setThemePlanName(String themePlanName) {
        mThemePlanName = themePlanName;
    }

    public String getThemeColor() {
        return mThemeColor;
    }

    public void setThemeColor(String themeColor) {
        mThemeColor = themeColor;
    }

    public int getSelectImgResourcesId() {
        return selectImgResourcesId;
    }

    public void setSelectImgResourcesId(int selectImgResourcesId) {
        this.selectImgResourcesId = selectImgResourcesId;
    }

    public int getSelectLvBgResourcesId() {
        return selectLvBgResourcesId;
    }

    public void setSelectLvBgResourcesId(int selectLvBgResourcesId) {
        this.selectLvBgResourcesId = selectLvBgResourcesId;
    }

    public int getSelectLvTcResourcesId() {
        return selectLvTcResourcesId;
    }

    public void setSelectLvTcResourcesId(int selectLvTcResourcesId) {
        this.selectLvTcResourcesId = selectLvTcResourcesId;
    }
}
