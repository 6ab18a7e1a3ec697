/*
 * Carries one vehicle licence recognition. decode copies each recognised item's text into the
 * field its keyword selects and takes the engine's cropped card image as stdCardIm. The nine
 * strings go through a Parcel in one fixed order, so the Parcel constructor and writeToParcel must
 * list them identically, and stdCardIm is not carried.
 */
package dalravex.exocrengine;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One vehicle licence recognition result. Only the strings travel through a Parcel.
 */
public final class EXVECardResult implements Parcelable {
    public String szPlateNo, szVehicleType, szOwner, szAddress, szModel, szVIN, szEngineNo, szRegisterDate, szIssueDate;
    public Bitmap stdCardIm;

    public EXVECardResult() {
    }

    /**
     * Mirrors writeToParcel field for field; reordering only one side would put, for example, the
     * owner's text into szVehicleType.
     */
    private EXVECardResult(Parcel src) {
        szPlateNo = src.readString();
        szVehicleType = src.readString();
        szOwner = src.readString();
        szAddress = src.readString();
        szModel = src.readString();
        szVIN = src.readString();
        szEngineNo = src.readString();
        szRegisterDate = src.readString();
        szIssueDate = src.readString();
    }

    /** Maps the recognised items by keyword; the card image is the engine's cropped one. */
    public static EXVECardResult decode(CardInfo cardInfo) {
        EXVECardResult ve = new EXVECardResult();
        ve.stdCardIm = cardInfo.kernelImg;
        // An item whose keyword matches none of the nine is skipped, a field with no matching item
        // stays null, and a repeated keyword keeps the last item's text.
        for (RecoItem item : cardInfo.itemArray) {
            String key = item.KeyWord;
            if ("号牌号码".equals(key)) {
                ve.szPlateNo = item.OCRText;
            } else if ("车辆类型".equals(key)) {
                ve.szVehicleType = item.OCRText;
            } else if ("所有人".equals(key)) {
                ve.szOwner = item.OCRText;
            } else if ("住址".equals(key)) {
                ve.szAddress = item.OCRText;
            } else if ("品牌型号".equals(key)) {
                ve.szModel = item.OCRText;
            } else if ("车辆识别代号".equals(key)) {
                ve.szVIN = item.OCRText;
            } else if ("发动机号码".equals(key)) {
                ve.szEngineNo = item.OCRText;
            } else if ("注册日期".equals(key)) {
                ve.szRegisterDate = item.OCRText;
            } else if ("发证日期".equals(key)) {
                ve.szIssueDate = item.OCRText;
            }
        }
        return ve;
    }

    public static final Parcelable.Creator<EXVECardResult> CREATOR = new Parcelable.Creator<EXVECardResult>() {
        @Override
        public EXVECardResult createFromParcel(Parcel source) {
            return new EXVECardResult(source);
        }

        @Override
        public EXVECardResult[] newArray(int size) {
            return new EXVECardResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads; a new field has to go in at the same
        // position in both.
        dest.writeString(szPlateNo);
        dest.writeString(szVehicleType);
        dest.writeString(szOwner);
        dest.writeString(szAddress);
        dest.writeString(szModel);
        dest.writeString(szVIN);
        dest.writeString(szEngineNo);
        dest.writeString(szRegisterDate);
        dest.writeString(szIssueDate);
    }
}
