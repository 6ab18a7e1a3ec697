/*
 * Carries one ID card recognition out of the engine. decode turns the engine's XML, through
 * CardInfo, into public fields by matching each item's keyword, and setBitmap attaches the card
 * image and a face crop. The Parcel constructor and writeToParcel must keep the same field order,
 * because a Parcel is read back in the sequence it was written.
 */
package dalravex.exocrengine;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One ID card recognition result. type 1 is the portrait side and 2 the national-emblem side;
 * isComplete 1 means the card was found occluded. Only the strings and the two flags travel
 * through a Parcel.
 */
public final class EXIDCardResult implements Parcelable {
    /**
     * Set only by setImgtype and not written to a Parcel, so a copy rebuilt from a Parcel always
     * reads "preview".
     */
    public String imgtype = "preview";
    public int type;
    public int isComplete;
    public String cardnum, name, sex, nation, birth, address, office, validdate;
    /**
     * Face box in the card image's pixels, filled by decode from the item keyed 人脸区域. It stays
     * null when no such item came back, and then setBitmap does not crop.
     */
    public Rect rtFace;
    public Bitmap stdCardIm;
    public Bitmap faceImg;

    public EXIDCardResult() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, two ints and then eight strings. The
     * bitmaps and rtFace stay null.
     */
    private EXIDCardResult(Parcel src) {
        type = src.readInt();
        isComplete = src.readInt();
        cardnum = src.readString();
        name = src.readString();
        sex = src.readString();
        nation = src.readString();
        birth = src.readString();
        address = src.readString();
        office = src.readString();
        validdate = src.readString();
    }

    public void setImgtype(String imgtype) {
        this.imgtype = imgtype;
    }

    /** Keeps the card image and crops the face from kernelBitmap once rtFace is known. */
    public void setBitmap(Bitmap imcard, Bitmap kernelBitmap) {
        stdCardIm = imcard;
        if (kernelBitmap != null && rtFace != null) {
            try {
                // When rtFace reaches outside kernelBitmap, createBitmap throws and faceImg ends
                // up null, so the rest of the result is kept.
                faceImg = Bitmap.createBitmap(kernelBitmap, rtFace.left, rtFace.top, rtFace.width(), rtFace.height());
            } catch (Exception e) {
                faceImg = null;
            }
        }
    }

    /** Parses the engine's XML (see CardInfo.parseRecoResult). */
    public static EXIDCardResult decode(String xmlStr) {
        CardInfo cardInfo = new CardInfo();
        cardInfo.parseRecoResult(xmlStr, null, null);
        return decode(cardInfo);
    }

    /** Maps the recognised items by keyword; the page type gives the side. */
    public static EXIDCardResult decode(CardInfo cardInfo) {
        EXIDCardResult id = new EXIDCardResult();
        id.type = cardInfo.pageType;
        id.isComplete = cardInfo.hasShadow;
        id.stdCardIm = cardInfo.kernelImg;
        id.faceImg = cardInfo.faceImg;
        // Items with any other keyword are ignored, and when a keyword repeats, the later item
        // overwrites the earlier one.
        for (RecoItem item : cardInfo.itemArray) {
            String key = item.KeyWord;
            if ("公民身份号码".equals(key)) {
                id.cardnum = item.OCRText;
            } else if ("姓名".equals(key)) {
                id.name = item.OCRText;
            } else if ("性别".equals(key)) {
                id.sex = item.OCRText;
            } else if ("民族".equals(key)) {
                id.nation = item.OCRText;
            } else if ("出生".equals(key)) {
                id.birth = item.OCRText;
            } else if ("住址".equals(key)) {
                id.address = item.OCRText;
            } else if ("签发机关".equals(key)) {
                id.office = item.OCRText;
            } else if ("有效期限".equals(key)) {
                id.validdate = item.OCRText;
            } else if ("人脸区域".equals(key)) {
                // The string is read as left, top, right, bottom, the order android.graphics.Rect
                // takes: "10,20,110,150" gives a 100 by 130 box at (10,20), which setBitmap then
                // crops.
                String[] r = item.rect.split(",");
                id.rtFace = new Rect(Integer.parseInt(r[0]), Integer.parseInt(r[1]), Integer.parseInt(r[2]), Integer.parseInt(r[3]));
            }
        }
        return id;
    }

    public static final Parcelable.Creator<EXIDCardResult> CREATOR = new Parcelable.Creator<EXIDCardResult>() {
        @Override
        public EXIDCardResult createFromParcel(Parcel source) {
            return new EXIDCardResult(source);
        }

        @Override
        public EXIDCardResult[] newArray(int size) {
            return new EXIDCardResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(isComplete);
        dest.writeString(cardnum);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(nation);
        dest.writeString(birth);
        dest.writeString(address);
        dest.writeString(office);
        dest.writeString(validdate);
    }
}
