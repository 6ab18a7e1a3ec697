/*
 * Event object posted on a bus, holding a target number, an action code, an optional what code and
 * an Android Message. Senders build it with one of the two public constructors, and receivers read
 * the fields back through the getters. It can also be written to a Parcel and rebuilt through
 * CREATOR in the same field order.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.bean.event;

import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * --    总线实体
 */

public class EventBusState implements Serializable, Parcelable {

    private int tarNumber;
    private int action;
    /**
     * Stays 0 when the three-argument constructor is used.
     */
    private int what;
    private Message message;

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public int getTarNumber() {
        return tarNumber;
    }

    public void setTarNumber(int tarNumber) {
        this.tarNumber = tarNumber;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }


    public EventBusState(int tarNumber, int action, Message message) {
        this.tarNumber = tarNumber;
        this.action = action;
        this.message = message;
    }

    public EventBusState(int tarNumber, int action, int what, Message message) {
        this.tarNumber = tarNumber;
        this.action = action;
        this.what = what;
        this.message = message;
    }

    /**
     * Reads tarNumber, action, what and then the Message, matching the order used in
     * writeToParcel. A change to either side must be made to both.
     */
    protected EventBusState(Parcel in) {
        tarNumber = in.readInt();
        action = in.readInt();
        what = in.readInt();
        message = in.readParcelable(Message.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tarNumber);
        dest.writeInt(action);
        dest.writeInt(what);
        dest.writeParcelable(message, flags);
    }

    /**
     * Rebuilds events from a Parcel through the protected constructor above.
     */
    @SuppressWarnings("unused")
    public static final Creator<EventBusState> CREATOR = new Creator<EventBusState>() {
        @Override
        public EventBusState createFromParcel(Parcel in) {
            return new EventBusState(in);
        }

        @Override
        public EventBusState[] newArray(int size) {
            return new EventBusState[size];
        }
    };

}
