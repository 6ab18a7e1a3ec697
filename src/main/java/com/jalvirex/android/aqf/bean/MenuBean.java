/*
 * Describes one menu entry: title, image, text color, marker icon name, a flag for showing a
 * marker, and event tracking identifiers, all keyed by the menuEnum string. Equality and hashing
 * use menuEnum alone, so collections treat entries with the same menuEnum as one entry whatever
 * their other fields hold. Entries can travel by Java serialization or by Parcel, whose write and
 * read methods must keep the same field order, and can be copied with clone.
 */
package com.jalvirex.android.aqf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MenuBean implements Serializable, Parcelable, Cloneable {
    private String pointIconName;
    private String beanName;
    private String menuTitle;
    private String menuImage;

    /**
     * Starts as "", so a default-constructed bean has a non-null key for equals and hashCode.
     */
    private String menuEnum = "";
    private boolean needShowPoint = false;//红点或者数字提示


    /**
     * Still written to and read from the Parcel despite being deprecated, so removing it means
     * changing both sides together.
     */
    @Deprecated
    private String beanKey;

    private String textColor = "";

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }


    //埋点相关
    private String evenObjectID;
    private String actionID;


    public boolean isNeedShowPoint() {
        return needShowPoint;
    }

    public void setNeedShowPoint(boolean needShowPoint) {
        this.needShowPoint = needShowPoint;
    }

    public MenuBean() {
    }

    public MenuBean(String menuEnum) {
        this.menuEnum = menuEnum;
    }


    /**
     * Builds a placeholder entry whose bean name and menuEnum are both item_99 and whose visible
     * fields are empty. Because equality goes by menuEnum, every bean from this factory equals
     * every other.
     */
    public static MenuBean newNullMune() {
        MenuBean menuBean = new MenuBean();
        menuBean.setBeanName("item_99");
        menuBean.setMenuEnum("item_99");
        menuBean.setTextColor("");
        menuBean.setMenuImage("");
        menuBean.setMenuTitle("");
        menuBean.setNeedShowPoint(false);


        return menuBean;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public String getMenuImage() {
        return menuImage;
    }

    public void setMenuImage(String menuImage) {
        this.menuImage = menuImage;
    }

    public String getMenuEnum() {
        return menuEnum;
    }

    public void setMenuEnum(String menuEnum) {
        this.menuEnum = menuEnum;
    }

    @Deprecated
    public String getBeanKey() {
        return beanKey;
    }

    @Deprecated
    public void setBeanKey(String beanKey) {
        this.beanKey = beanKey;
    }

    public String getEvenObjectID() {
        return evenObjectID;
    }

    public void setEvenObjectID(String evenObjectID) {
        this.evenObjectID = evenObjectID;
    }

    public String getEvenActionID() {
        return actionID;
    }

    public void setEvenActionID(String actionID) {
        this.actionID = actionID;
    }

    public String getPointIconName() {
        return pointIconName;
    }

    public void setPointIconName(String pointIconName) {
        this.pointIconName = pointIconName;
    }

    /**
     * Compares menuEnum strings only and ignores title, image and the other fields; for example,
     * new MenuBean("a") equals any bean whose menuEnum is "a".
     */
    @Override
    public boolean equals(Object obj) {
        return menuEnum.equals(((MenuBean) obj).getMenuEnum());
    }

    /**
     * Matches equals by hashing menuEnum alone, and returns 0 once menuEnum has been set to null.
     */
    @Override
    public int hashCode() {
        return menuEnum == null ? 0 : menuEnum.hashCode();
    }

    /* *********************************************** */
    /* ************* Parcelable support ************* */
    /* *********************************************** */

    protected MenuBean(Parcel in) {
        // Reads fields in the order writeToParcel writes them. needShowPoint travels as a byte, 1
        // for true and 0 for false, and any non-zero byte reads back as true.
        pointIconName = in.readString();
        beanName = in.readString();
        menuTitle = in.readString();
        menuImage = in.readString();
        menuEnum = in.readString();
        beanKey = in.readString();
        needShowPoint = in.readByte() != 0;
        textColor = in.readString();
        evenObjectID = in.readString();
        actionID = in.readString();
    }

    public static final Creator<MenuBean> CREATOR = new Creator<MenuBean>() {
        @Override
        public MenuBean createFromParcel(Parcel source) {
            return new MenuBean(source);
        }

        @Override
        public MenuBean[] newArray(int size) {
            return new MenuBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout that the Parcel constructor reads back; a field added on one
     * side only misaligns every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pointIconName);
        dest.writeString(beanName);
        dest.writeString(menuTitle);
        dest.writeString(menuImage);
        dest.writeString(menuEnum);
        dest.writeString(beanKey);
        dest.writeByte((byte) (needShowPoint ? 1 : 0));
        dest.writeString(textColor);
        dest.writeString(evenObjectID);
        dest.writeString(actionID);
    }

    /**
     * Object.clone makes a new MenuBean whose fields refer to the same values as this one. The
     * class implements Cloneable, so this call does not throw the declared exception.
     */
    @Override
    public Object clone() throws CloneNotSupportedException{
        return super.clone();
    }
}
