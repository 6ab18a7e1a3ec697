/*
 * Holds two string lists, ids and quantities, and sends them across Android Parcels with an int in
 * front of each list so that a null list can be told apart from an empty one.
 */
package com.drateto.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderQuantityItem implements Parcelable{
    public static final String ID = "ID";
    public static final String QUANTITY = "QUANTITY";
     public ArrayList<String> ID_;
    public ArrayList<String> QUANTITY_;

    /**
     * Empties the lists in place instead of nulling them, so a later parcel records a size of 0
     * rather than the -1 null marker.
     */
    public void clear(){
        if(ID_ != null){
            ID_.removeAll(ID_);
        }
        if(QUANTITY_ != null){
            QUANTITY_.removeAll(QUANTITY_);
        }
    }
    public OrderQuantityItem() {
    }
    /**
     * Reads a marker int before each list: -1 restores null, and any other value means a list
     * follows and is read with readStringList; the order ID_ then QUANTITY_ must match
     * writeToParcel.
     */
    public OrderQuantityItem(Parcel in) {

        if (in.readInt() == -1) {
            ID_ = null;
        }
        else {
            ID_ = new ArrayList<String>();
            in.readStringList(ID_);
        }
        if (in.readInt() == -1) {
            QUANTITY_ = null;
        }
        else {
            QUANTITY_ = new ArrayList<String>();
            in.readStringList(QUANTITY_);
        }
    }

    public static final Creator<OrderQuantityItem> CREATOR = new Creator() {
        public OrderQuantityItem readFromParcel(Parcel in) {
            return new OrderQuantityItem(in);
        }

        public OrderQuantityItem[] makeArray(int size) {
            return new OrderQuantityItem[size];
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes -1 for a null list, otherwise its size followed by the list itself.
        if (ID_ == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(ID_.size());
            dest.writeStringList(ID_);
        }
        if (QUANTITY_ == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(QUANTITY_.size());
            dest.writeStringList(QUANTITY_);
        }
    }
}
