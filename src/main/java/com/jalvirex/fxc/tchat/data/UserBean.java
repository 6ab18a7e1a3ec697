/*
 * Holds one room user's numeric id and name and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the id and then the name, and the private Parcel constructor
 * reads them back in that same order.
 */
package com.jalvirex.fxc.tchat.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user in the video room (the witnessing staff member): the SDK's user id and display name.
 */
public class UserBean implements Parcelable {
    private int userId;
    private String name;

    public UserBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Changing one order without the
     * other would mix up the id and the name.
     */
    private UserBean(Parcel in) {
        userId = in.readInt();
        name = in.readString();
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(name);
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
