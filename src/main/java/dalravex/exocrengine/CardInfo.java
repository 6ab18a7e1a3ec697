/*
 * Holds one card recognition result: parseRecoResult takes an XML result string plus the scene and
 * core images, fills the card and page type, optional attributes and the list of OCR items, then
 * crops a face image from the core image when an item gives a face rectangle. toString and
 * checkInfo turn the parsed items into text. Parcelable support carries only the numeric fields
 * and the item list, so the images, hasShadow and faceRect are not passed along with it.
 */
package dalravex.exocrengine;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CardInfo implements Parcelable {
    public Bitmap cardImg;              //用户场景图像
    public Bitmap kernelImg;            //核心内容图像
    public Bitmap faceImg;              //人脸图像
    public int cardType;                //卡证类型
    public int pageType;                //图像类型
    public int boundAryooi;             //核心内容完整性
    public int extractImageMode;        //裁边模式
    public int hasShadow;               //是否有阴影
    public ArrayList<RecoItem> itemArray=new ArrayList<>();
    /**
     * Reset to null at the start of each parse and set only from an OCR item with the face-region
     * keyword, so a result without one leaves no face crop.
     */
    private Rect faceRect;

    public CardInfo() {
    }

    /**
     * Returns false when the root is not CARD, the root has no children, or any parse step throws;
     * otherwise it returns true. The image fields are assigned before parsing, so they stay set
     * even when false is returned.
     */
    public boolean parseRecoResult(String rest, Bitmap userImg, Bitmap kernelImg) {
        if(cardImg!=null) {
            cardImg=null;
        }
        cardImg = userImg;
        this.kernelImg = kernelImg;
        faceRect = null;

        try {
            DocumentBuilder db;
            db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // The result text is encoded as GBK bytes for the byte-stream parser; an encoding
            // failure throws and the method returns false.
            InputStream is = new ByteArrayInputStream(rest.getBytes("gbk"));
            Element rootElement = db.parse(is).getDocumentElement();
            if (rootElement.getNodeName().compareToIgnoreCase("CARD") != 0)
                return false;
            // A missing cardtypeid or pagetype attribute makes getNamedItem return null and the
            // following call throw, and non-numeric text throws NumberFormatException; both end in
            // the catch block and a false result.
            cardType = Integer.valueOf(rootElement.getAttributes().getNamedItem("cardtypeid").getNodeValue());
            pageType = Integer.valueOf(rootElement.getAttributes().getNamedItem("pagetype").getNodeValue());
            // These attributes are optional; when one is absent the field keeps its value from an
            // earlier parse rather than being reset.
            if (rootElement.getAttributes().getNamedItem("boundaryooi") != null)
                boundAryooi = Integer.valueOf(rootElement.getAttributes().getNamedItem("boundaryooi").getNodeValue());
            if (rootElement.getAttributes().getNamedItem("extractimagemode") != null)
                extractImageMode = Integer.valueOf(rootElement.getAttributes().getNamedItem("extractimagemode").getNodeValue());
            // only the Chinese ID card result carries the occlusion attribute
            if (cardType == 1000)
                hasShadow = Integer.valueOf(rootElement.getAttributes().getNamedItem("occlusion").getNodeValue());
            NodeList nodeList = rootElement.getChildNodes();
            // cardType and pageType have already been updated at this point, even though false is
            // returned here.
            if (nodeList.getLength() < 1)
                return false;
            Node contentnode=null;
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                if (node.getNodeName().compareToIgnoreCase("CONTENT") == 0) {
                    contentnode = node;
                    // The list is cleared for each CONTENT node, so only the last CONTENT node's
                    // items remain; with no CONTENT node, items from a previous parse are kept.
                    itemArray.clear();
                    NodeList array=contentnode.getChildNodes();
                    for(int j=0;j<array.getLength();j++){
                        Node node1=array.item(j);
                        if(node1.getNodeName().compareToIgnoreCase("OCRItem")==0){
                            RecoItem item=new RecoItem();
                            item.ItemID= Integer.valueOf(node1.getAttributes().getNamedItem("ItemID").getNodeValue());
                            item.KeyWord=node1.getAttributes().getNamedItem("KeyWord").getNodeValue();
                            item.OCRText=node1.getAttributes().getNamedItem("OCRText").getNodeValue();
                            item.rect= node1.getAttributes().getNamedItem("rect").getNodeValue();
                            itemArray.add(item);
                            if(item.KeyWord.equals("人脸区域")){
                                // The rect text is read as left,top,right,bottom for Rect; for
                                // example "10,20,110,150" gives a width of 100 and a height of
                                // 130.
                                String[] arrayString = item.rect.split(",");
                                faceRect=new Rect(Integer.parseInt(arrayString[0]),Integer.parseInt(arrayString[1]),Integer.parseInt(arrayString[2]), Integer.parseInt(arrayString[3]));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        faceImg=null;
        if(kernelImg!=null && faceRect!=null){
            try{
                // A rectangle outside the core image makes createBitmap throw; faceImg then stays
                // null, but the parse still counts as successful.
                faceImg=Bitmap.createBitmap(kernelImg,faceRect.left,faceRect.top,faceRect.width(),faceRect.height());
            }catch(Exception e){
                faceImg=null;
            }
        }
        return true;
    }

    public String toString() {
        // No separator follows the first two labels, so a boundary value of 1 prints as
        // "boundAryooi1".
        String str = "boundAryooi"+boundAryooi +
                "\nextractImageMode"+extractImageMode+
                "\nCardType:"+cardType+
                ", PageType:"+pageType+
                "\nItemCount:"+ itemArray.size()+"\n";
        for (RecoItem item : itemArray) {
            str += "ItemID:" + item.ItemID + ", KeyWord:" + item.KeyWord + ", OCRText:" + item.OCRText + "\n";
        }
        return str;
    }

    public String checkInfo() {
        // Gives one OCRText per line in item order, or an empty string when there are no items.
        String str = "";
        for (RecoItem item : itemArray) {
            str += item.OCRText + "\n";
        }
        return str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the private constructor.
        dest.writeInt(cardType);
        dest.writeInt(pageType);
        dest.writeInt(boundAryooi);
        dest.writeInt(extractImageMode);
        dest.writeList(itemArray);
    }

    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel source) {
            return new CardInfo(source);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    /**
     * Reads the fields in the same order they were written; a restored instance has null images, a
     * null faceRect and a zero hasShadow.
     */
    private CardInfo(Parcel in) {
        cardType = in.readInt();
        pageType = in.readInt();
        boundAryooi = in.readInt();
        extractImageMode = in.readInt();
        itemArray=in.readArrayList(RecoItem.class.getClassLoader());
    }
}
