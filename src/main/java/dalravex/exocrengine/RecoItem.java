/*
 * Holds one recognised item: a numeric ID, the keyword naming the field, the recognised text, and
 * its region as a comma-separated string. It can be passed through a Parcel.
 */
package dalravex.exocrengine;

import android.os.Parcel;
import android.os.Parcelable;

public class RecoItem implements Parcelable{
	public int ItemID;
	public String KeyWord;
    public String OCRText;
    public String rect;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The private Parcel constructor reads these four values back in this order, so both must
		// change together.
		dest.writeInt(this.ItemID);
		dest.writeString(this.KeyWord);
		dest.writeString(this.OCRText);
		dest.writeString(this.rect);
	}

	public static final Creator<RecoItem> CREATOR = new Creator<RecoItem>() {
		@Override
		public RecoItem createFromParcel(Parcel source) {
			return new RecoItem(source);
		}

		@Override
		public RecoItem[] newArray(int size) {
			return new RecoItem[size];
		}
	};

	private RecoItem(Parcel src) {
		this.ItemID = src.readInt();
		this.KeyWord = src.readString();
		this.OCRText = src.readString();
		this.rect = src.readString();
	}

	public RecoItem() {
	}

}
