/*
 * Carries one news entry's fields as strings across Android Parcels; the constants hold key names
 * that pair with the underscored fields, and the Parcel constructor reads the seven fields in the
 * same order writeToParcel writes them.
 */
package com.drateto.core;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsList implements Parcelable {

    public static final String ID = "ID";

    public static final String INIPUBDATE = "INIPUBDATE";
    public static final String REPORTTITLE = "REPORTTITLE";
    public static final String MEDIANAME = "MEDIANAME";
    public static final String ABSTRACTFORMAT = "ABSTRACTFORMAT";
    public static final String OVERPAGE = "OverPage";
    public static final String COUNT = "Cnt";

    public String ID_;
    public String INIPUBDATE_;
    public String REPORTTITLE_;
    public String MEDIANAME_;
    public String ABSTRACTFORMAT_;
    public String OVERPAGE_;
    public String COUNT_;

    public NewsList() {

    }

    /**
     * Expects exactly seven strings in the order writeToParcel emits them; a null written for any
     * field comes back as null, and reading out of order misplaces every later field.
     */
    public NewsList(Parcel in) {
        ID_ = in.readString();
        INIPUBDATE_ = in.readString();
        REPORTTITLE_ = in.readString();
        MEDIANAME_ = in.readString();
        ABSTRACTFORMAT_ = in.readString();
        OVERPAGE_ = in.readString();
        COUNT_ = in.readString();
    }

    /**
     * Raw Creator, so createFromParcel and newArray are typed as Object and delegate to
     * readFromParcel and makeArray.
     */
    public static final Creator<NewsList> CREATOR = new Creator() {
        public NewsList readFromParcel(Parcel in) {
            return new NewsList(in);
        }

        public NewsList[] makeArray(int size) {
            return new NewsList[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return makeArray(size);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; this write order is the contract the Parcel constructor depends on, so
     * new fields go in the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID_);
        dest.writeString(INIPUBDATE_);
        dest.writeString(REPORTTITLE_);
        dest.writeString(MEDIANAME_);
        dest.writeString(ABSTRACTFORMAT_);
        dest.writeString(OVERPAGE_);
        dest.writeString(COUNT_);

    }
}
