/*
 * Holds a type and a code string and lets them cross Android component or process boundaries as a
 * Parcelable. writeToParcel writes type and then code, and the Parcel constructor reads them back
 * in that same order. CREATOR calls that constructor through parseParcel when the platform
 * rebuilds an object.
 */
package com.drateto.core.sqlite.table;

import android.os.Parcel;
import android.os.Parcelable;

public class HkCodes implements Parcelable {
    private String type;
    private String code;

    public static final Parcelable.Creator<HkCodes> CREATOR = new Creator<HkCodes>() {
        @Override
        public HkCodes createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        @Override
        public HkCodes[] newArray(int size) {
            return createArray(size);
        }

        public HkCodes[] createArray(int size){
            return new HkCodes[size];
        }

        public HkCodes parseParcel(Parcel source){
            return new HkCodes(source);
        }

    };

    /**
     * Reads the fields in the order writeToParcel wrote them; swapping either side would load the
     * code into type and the type into code.
     */
    protected HkCodes(Parcel in) {
        type = in.readString();
        code = in.readString();
    }

    public HkCodes() {
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(code);
    }

    @Override
    public String toString() {
        return "HkCodes{" +
                "type='" + type + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
