/*
 * Carries one scanned bank card (number, bank name, card name, card type, valid date and card
 * image) through a Parcel, for example as an Intent extra. Setters fill it on the sending side.
 * writeToParcel flattens the fields and CREATOR rebuilds the object through the private Parcel
 * constructor. The two must read and write the same fields in the same order.
 */
package com.jalvirex.mobile.account.idscaner.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A scanned bank card handed back to a native caller of TKBankScannerMainActivity.
 */
public class BankCardInfo implements Parcelable {
    private String cardNumber;
    private String bankName;
    private String cardName;
    private String cardType;
    private String validDate;
    private Bitmap bankImage;

    public BankCardInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every value into the wrong field.
     */
    private BankCardInfo(Parcel in) {
        cardNumber = in.readString();
        bankName = in.readString();
        cardName = in.readString();
        cardType = in.readString();
        validDate = in.readString();
        // The Bitmap class loader is needed to rebuild the image. A null image written by
        // writeParcelable comes back as null.
        bankImage = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setBankImage(Bitmap bankImage) {
        this.bankImage = bankImage;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNumber);
        dest.writeString(bankName);
        dest.writeString(cardName);
        dest.writeString(cardType);
        dest.writeString(validDate);
        // The image bitmap travels inside the parcel, so a large image makes the Intent or Binder
        // transaction large.
        dest.writeParcelable(bankImage, flags);
    }

    public static final Creator<BankCardInfo> CREATOR = new Creator<BankCardInfo>() {
        @Override
        public BankCardInfo createFromParcel(Parcel in) {
            return new BankCardInfo(in);
        }

        @Override
        public BankCardInfo[] newArray(int size) {
            // Used by the framework to size arrays for parcelled lists; the elements start out
            // null.
            return new BankCardInfo[size];
        }
    };
}
