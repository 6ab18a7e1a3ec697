/*
 * Holds one driving-licence recognition result: nine text fields, a screen rectangle for each
 * field plus the face, and optional bitmaps. The fields can be filled from a tagged GBK byte
 * buffer, or from the keyword/text/rect items of a CardInfo, either given directly or parsed from
 * a string. Rectangles can also be loaded in bulk through setRects. SetBitmap needs rtFace to be
 * set first so that it can crop the face image. Only the nine strings cross a Parcel.
 */
package dalravex.exocrengine;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;

public final class EXDRCardResult implements Parcelable {
    public String imgtype;
    /**
     * Read by getText, where 1 is labelled colour (彩色) and any other value scan (扫描).
     */
    public int nColorType;
	
	public Bitmap faceImg;
	public Bitmap kernelImg;
	public Bitmap stdCardIm;
	public Bitmap previewImg;
	
    /**
     * Stay null until one of the decode methods or the Parcel constructor assigns them, and
     * getText and toString print null for unset fields.
     */
    public String szNation,szIssue,szCardID,szAddress,szName,szBirth, szSex,szClass,szValid;
    
    public Rect rtName;//姓名
    public Rect rtSex;//性别
    public Rect rtNation;//国籍
    public Rect rtCardID;//证号
    public Rect rtAddress;//住址
    public Rect rtBirth;//出生日期
    public Rect rtIssue;//初次领证日期
    public Rect rtClass;//准驾车型
    public Rect rtValid;//有效期
    public Rect rtFace;

    /**
     * Every field other than imgtype keeps its Java default (null or 0), so the rectangles stay
     * null until a decode or setRects fills them.
     */
    public EXDRCardResult(){
    	faceImg = null;
    	kernelImg = null;
    	stdCardIm = null;
    	previewImg = null;
    	imgtype = "preview";
    }
    
    /**
     * Reads the nine strings in the same order that writeToParcel writes them, so the two must
     * change together. Rectangles, bitmaps, nColorType and imgtype are not sent, so imgtype ends
     * up null here instead of "preview".
     */
    private EXDRCardResult(Parcel src) {
    	szName = src.readString();
    	szSex = src.readString();
    	szNation = src.readString();
    	szCardID = src.readString();
    	szAddress = src.readString();
    	szBirth = src.readString();
    	szIssue = src.readString();
    	szClass = src.readString();
    	szValid = src.readString();
    }

    public String getImgtype() {
		return imgtype;
	}

	public void setImgtype(String imgtype) {
		this.imgtype = imgtype;
	}

	// Parses tag-prefixed, space-separated GBK fields
	public static EXDRCardResult decode(byte[] bResultBuf,int reslen) {
        EXDRCardResult drcard = new EXDRCardResult();
        int len,ii;
        byte tag;
        String Value = null;
        // Each round reads one tag byte and then the value bytes that follow it, up to the next
        // space. For example, with bytes {0x22,'A','B',' ',...}, tag is 0x22, bgnpos is 1 and the
        // scan stops with ii at 3 on the space, so len is 2 and "AB" goes to szName.
        for (ii = 0; ii < reslen;) {
            tag = bResultBuf[ii++];
            len = 0;
            int bgnpos = ii;
            // ii is advanced before the space test, so the byte right after the tag always counts
            // as value, and a space stops the value without being part of it.
            while(true){
                if(ii < reslen){
                    len++;
                    ii++;
                    if(' ' == (char)bResultBuf[ii])
                        break;
                }
                else
                    break;
            }

			try {
				Value = new String(bResultBuf,bgnpos,len,"GBK");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

            // Tags 0x21 to 0x29 map to the nine text fields, and any other tag is read past
            // without being stored. A repeated tag overwrites the earlier value.
            if(tag == 0x21)
            {drcard.szCardID = Value;}
            else if(tag == 0x22)
            {drcard.szName = Value;}
            else if(tag == 0x23)
            {drcard.szSex = Value;}
            else if(tag == 0x24)
            {drcard.szNation = Value;}
            else if(tag == 0x25)
            {drcard.szAddress = Value;}
            else if(tag == 0x26)
            {drcard.szBirth = Value;}
            else if(tag == 0x27)
            {drcard.szIssue = Value;}
            else if(tag == 0x28)
            {drcard.szClass = Value;}
            else if(tag == 0x29)
            {drcard.szValid = Value;}
            // Steps past the space that ended the value, so the next round starts on a tag byte.
            ii++;
        }
        return drcard;
    }

    /**
     * Expects at least 40 ints, read as ten groups of four in Rect's left, top, right, bottom
     * order. The group order (card ID, name, sex, nationality, address, birth, issue, class,
     * validity, face) is not the Parcel field order. For example, rects[36..39] = 5,10,105,140
     * gives rtFace a width of 100 and a height of 130.
     */
    public void setRects(int[] rects) {
    	rtCardID = new Rect(rects[0],rects[1],rects[2],rects[3]);//证号
    	rtName = new Rect(rects[4],rects[5],rects[6],rects[7]);	//姓名
    	rtSex = new Rect(rects[8],rects[9],rects[10],rects[11]);//性别
    	rtNation = new Rect(rects[12],rects[13],rects[14],rects[15]);//国籍
    	rtAddress = new Rect(rects[16],rects[17],rects[18],rects[19]);//住址
    	rtBirth = new Rect(rects[20],rects[21],rects[22],rects[23]);//出生日期
    	rtIssue = new Rect(rects[24],rects[25],rects[26],rects[27]);//初次领证日期
    	rtClass = new Rect(rects[28],rects[29],rects[30],rects[31]);//准驾车型
    	rtValid = new Rect(rects[32],rects[33],rects[34],rects[35]);//有效期
    	rtFace = new Rect(rects[36],rects[37],rects[38],rects[39]);
	}

    public void SetViewType(String viewtype){
    	imgtype = viewtype;
    }

	public void SetColorType(int aColorType){
    	nColorType = aColorType;
    }
    
    /**
     * The card image is stored as given. The face is cut from kernelBitmap using rtFace, so rtFace
     * has to be filled first by setRects or a decode.
     */
    public void SetBitmap(Bitmap imcard,Bitmap kernelBitmap){
    	if(stdCardIm != null)
    		stdCardIm = null;
    	stdCardIm = imcard;
    	// When kernelBitmap or rtFace is null, faceImg keeps its earlier value.
    	if (kernelBitmap != null && rtFace != null){
	    	try {
				// createBitmap throws when the rectangle falls outside kernelBitmap or has zero
				// width or height. The catch turns that case into a null faceImg instead of an
				// error.
				faceImg = Bitmap.createBitmap(kernelBitmap, rtFace.left, rtFace.top, rtFace.width(), rtFace.height());			
			} catch (Exception e) {
				faceImg = null;
			}	
    	}       	
    }
    
    /**
     * Builds a multi-line summary: the view type and colour label first, then the nine fields in
     * card ID, name, sex, nationality, address, birth, issue, class, validity order.
     */
    public String getText() {
        String text = "VeiwType = " + imgtype;
        if(nColorType == 1)
			text += "  类型:  彩色";
		else
			text += "  类型:  扫描";
        text += "\n证  号:" + this.szCardID;
        text += "\n姓  名:" + this.szName;
        text += "\n性  别:" + this.szSex;
        text += "\n国  籍:" + this.szNation;
        text += "\n住  址:" + this.szAddress;
        text += "\n出生日期:" + this.szBirth;
        text += "\n初次领证时间:" + this.szIssue;
        text += "\n准驾车型:" + this.szClass;
        text += "\n有效期至日期" + this.szValid;
        return text;
    }

    public static final Parcelable.Creator<EXDRCardResult> CREATOR = new Parcelable.Creator<EXDRCardResult>() {

        @Override
        public EXDRCardResult createFromParcel(Parcel source) {
            return new EXDRCardResult(source);
        }

        @Override
        public EXDRCardResult[] newArray(int size) {
            return new EXDRCardResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the private Parcel constructor read by read, because Parcel
        // strings are read back by position.
        dest.writeString(this.szName);
        dest.writeString(this.szSex);
        dest.writeString(this.szNation);
        dest.writeString(this.szCardID);
        dest.writeString(this.szAddress);
        dest.writeString(this.szBirth);
        dest.writeString(this.szIssue);
        dest.writeString(this.szClass);
        dest.writeString(this.szValid);
    }

    @Override
    public String toString() {
        // Joins the nine fields with newlines in Parcel order, without labels.
        return szName + '\n' + szSex + '\n' + szNation + '\n' + szCardID + '\n'
                + szAddress + '\n' + szBirth + '\n' + szIssue + '\n' + szClass + '\n' + szValid;
    }

	/**
	 * parseRecoResult fills itemArray from the string, and each item is then matched on its
	 * KeyWord. Each recognised keyword stores OCRText in the matching field and parses rect as
	 * "left,top,right,bottom". For example, "10,20,110,60" becomes Rect(10,20,110,60).
	 * Integer.parseInt throws NumberFormatException on any part that is not a plain integer.
	 */
	public static EXDRCardResult decode(String xmlStr) {
		String[] nameRectString;
		CardInfo cardInfo = new CardInfo();
		cardInfo.parseRecoResult(xmlStr, null, null);
        EXDRCardResult drCardResult = new EXDRCardResult();

		// Items with other keywords are skipped. A keyword that appears twice leaves the last
		// item's values.
		for (RecoItem recoItem : cardInfo.itemArray) {
			if(recoItem.KeyWord.equals("证号")) {
				drCardResult.szCardID = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtCardID = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("姓名")) {
				drCardResult.szName = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtName = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("性别")) {
				drCardResult.szSex = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtSex = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("国籍")) {
				drCardResult.szNation = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtNation = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("住址")) {
				drCardResult.szAddress = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtAddress = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("出生日期")) {
				drCardResult.szBirth = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtBirth = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("初次领证时间")) {
				drCardResult.szIssue = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtIssue = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("准驾车型")) {
				drCardResult.szClass = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtClass = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("有效期至日期")) {
				drCardResult.szValid = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtValid = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			// The face item carries only a region, so just rtFace is set and no text field
			// changes.
			if(recoItem.KeyWord.equals("人脸区域")) {
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtFace = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
		}
		return drCardResult;
	}

	/**
	 * Does the same keyword matching as decode(String) on an already parsed CardInfo. It also
	 * keeps cardInfo.kernelImg as stdCardIm, while faceImg stays null because nothing crops it
	 * here.
	 */
	public static EXDRCardResult decode(CardInfo cardInfo) {
		String[] nameRectString;
		EXDRCardResult drCardResult = new EXDRCardResult();
		drCardResult.stdCardIm = cardInfo.kernelImg;

		for (RecoItem recoItem : cardInfo.itemArray) {
			if(recoItem.KeyWord.equals("证号")) {
				drCardResult.szCardID = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtCardID = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("姓名")) {
				drCardResult.szName = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtName = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("性别")) {
				drCardResult.szSex = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtSex = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("国籍")) {
				drCardResult.szNation = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtNation = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("住址")) {
				drCardResult.szAddress = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtAddress = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("出生日期")) {
				drCardResult.szBirth = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtBirth = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("初次领证时间")) {
				drCardResult.szIssue = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtIssue = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("准驾车型")) {
				drCardResult.szClass = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtClass = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("有效期至日期")) {
				drCardResult.szValid = recoItem.OCRText;
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtValid = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
			if(recoItem.KeyWord.equals("人脸区域")) {
				nameRectString = recoItem.rect.split(",");
				drCardResult.rtFace = new Rect(Integer.parseInt(nameRectString[0]),Integer.parseInt(nameRectString[1]),Integer.parseInt(nameRectString[2]),Integer.parseInt(nameRectString[3]));
			}
		}
		return drCardResult;
    }
}
