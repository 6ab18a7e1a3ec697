/*
 * Decodes fixed-layout binary market-data push records into org.json JSONObjects, with one static
 * method per record kind and no state shared between them. Each method reads fields from the
 * caller's ByteBuffer with relative gets, in the buffer's current byte order. The buffer must
 * therefore already sit at the start of the record body, and on success it is left just past that
 * body. Text fields are fixed-width byte runs turned into Strings with the platform default
 * charset. Every result carries a numeric pushType tag; on any read or put exception the stack
 * trace is printed and most methods return null.
 */
package com.android.jalvirex.framework.push.utils;

import java.nio.ByteBuffer;

import org.json.JSONObject;

/**
 * Holds only static parsers and no fields, so the only thing a call touches besides its own locals
 * is the ByteBuffer passed in, whose position each read moves forward.
 */
public class DataParsingTools {
    /**
     * Reads a 144-byte quote snapshot: an 8-byte code, 31 four-byte floats (five prices, five buy
     * prices, five buy volumes, five sell prices, five sell volumes, six totals), a short minute
     * and a 10-byte state, so 8+124+2+10 = 144. All reads happen before any put, so a short buffer
     * fails before the object gains keys and the catch turns that into null.
     */
    public static JSONObject parse10000(ByteBuffer buf) {
        JSONObject json = new JSONObject();
        try {
            // The code is decoded from its raw 8 bytes and not trimmed, so any padding bytes stay
            // in the mStockCode string, as in every 8-byte-code parser here.
            byte[] dst=new byte[8];
            buf.get(dst, 0, 8);
            String mStockCode= new String(dst);
            // Reads must stay in wire order: each get advances the position by its width, so
            // dropping or swapping one shifts every later field, and a value that is never put
            // still has to consume its four bytes.
            float mHigh=buf.getFloat();
            float mLow=buf.getFloat();
            float mNow=buf.getFloat();
            float mOpen=buf.getFloat();
            float mSell=buf.getFloat();
            float mBuyprice1=buf.getFloat();
            float mBuyprice2=buf.getFloat();
            float mBuyprice3=buf.getFloat();
            float mBuyprice4=buf.getFloat();
            float mBuyprice5=buf.getFloat();
            float mBuyvol1=buf.getFloat();
            float mBuyvol2=buf.getFloat();
            float mBuyvol3=buf.getFloat();
            float mBuyvol4=buf.getFloat();
            float mBuyvol5=buf.getFloat();
            float mSellprice1=buf.getFloat();
            float mSellprice2=buf.getFloat();
            float mSellprice3=buf.getFloat();
            float mSellprice4=buf.getFloat();
            float mSellprice5=buf.getFloat();
            float mSellvol1=buf.getFloat();
            float mSellvol2=buf.getFloat();
            float mSellvol3=buf.getFloat();
            float mSellvol4=buf.getFloat();
            float mSellvol5=buf.getFloat();
            float mVolume=buf.getFloat();
            float mAmount=buf.getFloat();
            float mThedeal=buf.getFloat();
            float mInside=buf.getFloat();
            float mOutside=buf.getFloat();
            float mThechange=buf.getFloat();
            // The minute is a signed short, so wire values above 32767 come back negative.
            short mMinute=buf.getShort();
            byte[] dst2=new byte[10];
            buf.get(dst2, 0, 10);
            String state= new String(dst2);
            json.put("mStockCode", mStockCode);
            json.put("high",mHigh);
            json.put("low",mLow);
            json.put("now",mNow);
            json.put("volume",mVolume);
            json.put("amount",mAmount);
            // The value read into mSell is published under the key lbprice.
            json.put("lbprice",mSell);
            json.put("buyprice1",mBuyprice1);
            json.put("buyprice2",mBuyprice2);
            json.put("buyprice3",mBuyprice3);
            json.put("buyprice4",mBuyprice4);
            json.put("buyprice5",mBuyprice5);
            json.put("buyvol1",mBuyvol1);
            json.put("buyvol2",mBuyvol2);
            json.put("buyvol3",mBuyvol3);
            json.put("buyvol4",mBuyvol4);
            json.put("buyvol5",mBuyvol5);
            json.put("sellprice1",mSellprice1);
            json.put("sellprice2",mSellprice2);
            json.put("sellprice3",mSellprice3);
            json.put("sellprice4",mSellprice4);
            json.put("sellprice5",mSellprice5);
            json.put("sellvol1",mSellvol1);
            json.put("sellvol2",mSellvol2);
            json.put("sellvol3",mSellvol3);
            json.put("sellvol4",mSellvol4);
            json.put("sellvol5",mSellvol5);
            json.put("thedeal",mThedeal);//分时量
            json.put("inside",mInside);
            json.put("outside",mOutside);
            json.put("thechange",mThechange);//涨速
            // The emitted minute is the short widened to int plus 570, so a wire value of 15
            // becomes 585 and 0 becomes 570; no other parser in this class adds an offset.
            json.put("minute",mMinute+570);
            json.put("state",state);
            json.put("pushType", 10000);
        } catch (Exception e) {
            e.printStackTrace();
            // Null marks a failed decode, so callers must check for it before reading keys.
            json = null;
        }
        return json;
    }
    // 分笔
    public static JSONObject parse10001(ByteBuffer buf) {
        // Reads a 24-byte tick record: an 8-byte code, a short minute, a float price, an int
        // volume, a short flag and a float previous price (8+2+4+4+2+4).
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[8];
            buf.get(dst, 0, 8);
            String mStockCode= new String(dst);
            short mMinute=buf.getShort();
            float mNow=buf.getFloat();
            int mThedeal=buf.getInt();
            // The flag is read as a short and sign-extended into an int, so a wire value of 0xFFFF
            // comes out as -1.
            int mBsFlag=buf.getShort();
            // The trailing float is published under the key yesterday.
            float mLastPrice=buf.getFloat();
            json.put("mStockCode", mStockCode);
            // The minute is stored exactly as read, without the +570 that parse10000 applies.
            json.put("minute", mMinute);
            json.put("thedeal", mThedeal);
            json.put("bsFlag", mBsFlag);
            json.put("now", mNow);
            json.put("yesterday",mLastPrice);
            json.put("pushType", 10001);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }
    // 上海状态
    public static JSONObject parse10011(ByteBuffer buf) {
        // Reads one 19-byte text field and stores it untrimmed under mSHHQTime; any bytes after
        // those 19 are left unread in the buffer.
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[19];
            buf.get(dst, 0, 19);
            String mSHHQTime= new String(dst);
            json.put("mSHHQTime", mSHHQTime);
            json.put("pushType", 10011);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }
    /**
     * Uses the same 19-byte layout as parse10011 but stores the text under mSZHQTime and tags the
     * result 10010.
     */
    public static JSONObject parse10010(ByteBuffer buf) {
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[19];
            buf.get(dst, 0, 19);
            String mSZHQTime= new String(dst);
            json.put("mSZHQTime", mSZHQTime);
            json.put("pushType", 10010);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }
    // 均价
    public static JSONObject parse10003(ByteBuffer buf) {
        // Reads 26 bytes: an 8-byte code, a short minute, a float price, an int volume and two
        // floats. Only the first of the two floats is put, as avgPrice; the last four bytes are
        // consumed without a key.
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[8];
            buf.get(dst, 0, 8);
            String mStockCode= new String(dst);
            // The minute is boxed as Short, so put takes the Object overload and stores a Short
            // value.
            Short mMinute=buf.getShort();
            float mNow=buf.getFloat();
            int mThedeal=buf.getInt();
            float mFirst=buf.getFloat();
            float mLast=buf.getFloat();
            json.put("mStockCode", mStockCode);
            json.put("minute", mMinute);
            json.put("thedeal", mThedeal);
            json.put("avgPrice",mFirst);
            json.put("now", mNow);
            json.put("pushType", 10003);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }
    // 期货
    public static JSONObject parse50000(ByteBuffer buf) {
        // Reads a 239-byte futures snapshot: a 31-byte code, nine doubles, an int volume, a double
        // turnover, five double buy prices, five int buy volumes, five double sell prices, five
        // int sell volumes and an int deal count. Doubles and ints are interleaved, so every width
        // must match the wire exactly.
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[31];
            buf.get(dst, 0, 31);
            String mStockCode= new String(dst);
            // Prices in this layout are eight-byte doubles rather than the four-byte floats of the
            // 8-byte-code parsers.
            double preClosePrice = buf.getDouble();
            double closePrice = buf.getDouble();
            double preSettlementPrice = buf.getDouble();
            double settlementPrice = buf.getDouble();
            double openPrice = buf.getDouble();
            double lastPrice = buf.getDouble();
            double highestPrice = buf.getDouble();
            double lowestPrice = buf.getDouble();
            double openInterest = buf.getDouble();
            // Volume is a 4-byte int between the ninth double and turnover; reading it at any
            // other width would shift every later field.
            int volume = buf.getInt();
            double turnover = buf.getDouble();
            double mBuyprice1=buf.getDouble();
            double mBuyprice2=buf.getDouble();
            double mBuyprice3=buf.getDouble();
            double mBuyprice4=buf.getDouble();
            double mBuyprice5=buf.getDouble();
            int mBuyvol1=buf.getInt();
            int mBuyvol2=buf.getInt();
            int mBuyvol3=buf.getInt();
            int mBuyvol4=buf.getInt();
            int mBuyvol5=buf.getInt();
            double mSellprice1=buf.getDouble();
            double mSellprice2=buf.getDouble();
            double mSellprice3=buf.getDouble();
            double mSellprice4=buf.getDouble();
            double mSellprice5=buf.getDouble();
            int mSellvol1=buf.getInt();
            int mSellvol2=buf.getInt();
            int mSellvol3=buf.getInt();
            int mSellvol4=buf.getInt();
            int mSellvol5=buf.getInt();
            int mThedeal = buf.getInt();
            // Unlike the 8-byte codes, the 31-byte code is trimmed. String.trim strips leading and
            // trailing characters up to the space character, including NUL padding, so "AB12"
            // padded with zero bytes to 31 becomes "AB12".
            json.put("mStockCode", mStockCode.trim());
            json.put("preClosePrice", preClosePrice);
            json.put("closePrice", closePrice);
            json.put("preSettlementPrice", preSettlementPrice);
            json.put("settlementPrice", settlementPrice);
            json.put("openPrice", openPrice);
            json.put("lastPrice", lastPrice);
            json.put("highestPrice", highestPrice);
            json.put("lowestPrice", lowestPrice);
            json.put("highestPrice", highestPrice);
            json.put("openInterest", openInterest);
            json.put("volume", volume);
            json.put("turnover", turnover);
            json.put("thedeal", mThedeal);
            json.put("buyprice1",mBuyprice1);
            json.put("buyprice2",mBuyprice2);
            json.put("buyprice3",mBuyprice3);
            json.put("buyprice4",mBuyprice4);
            json.put("buyprice5",mBuyprice5);
            json.put("buyvol1",mBuyvol1);
            json.put("buyvol2",mBuyvol2);
            json.put("buyvol3",mBuyvol3);
            json.put("buyvol4",mBuyvol4);
            json.put("buyvol5",mBuyvol5);
            json.put("sellprice1",mSellprice1);
            json.put("sellprice2",mSellprice2);
            json.put("sellprice3",mSellprice3);
            json.put("sellprice4",mSellprice4);
            json.put("sellprice5",mSellprice5);
            json.put("sellvol1",mSellvol1);
            json.put("sellvol2",mSellvol2);
            json.put("sellvol3",mSellvol3);
            json.put("sellvol4",mSellvol4);
            json.put("sellvol5",mSellvol5);
            json.put("pushType", 50000);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }
    /**
     * Futures counterpart of parse10001, with a trimmed 31-byte code and doubles for the two
     * prices: 31+2+8+4+2+8 = 55 bytes.
     */
    public static JSONObject parse50001(ByteBuffer buf) {
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[31];
            buf.get(dst, 0, 31);
            String mStockCode= new String(dst);
            short mMinute=buf.getShort();
            double mNow=buf.getDouble();
            int mThedeal=buf.getInt();
            // As in parse10001, the short flag is sign-extended into an int before it is stored.
            int mBsFlag=buf.getShort();
            double mLastPrice=buf.getDouble();
            json.put("mStockCode", mStockCode.trim());
            json.put("minute", mMinute);
            json.put("thedeal", mThedeal);
            json.put("bsFlag", mBsFlag);
            json.put("now", mNow);
            json.put("yesterday",mLastPrice);
            json.put("pushType", 50001);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }
    /**
     * Futures counterpart of parse10003: a trimmed 31-byte code, a short minute, a double price,
     * an int volume and three doubles (69 bytes). The first double is put as avgPrice and the
     * third as yesterday; the middle one gets no key.
     */
    public static JSONObject parse50003(ByteBuffer buf) {
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[31];
            buf.get(dst, 0, 31);
            String mStockCode= new String(dst);
            Short mMinute=buf.getShort();
            double mNow=buf.getDouble();
            int mThedeal=buf.getInt();
            double mFirst=buf.getDouble();
            double mLast=buf.getDouble();
            double mLastPrice=buf.getDouble();
            json.put("mStockCode", mStockCode.trim());
            json.put("minute", mMinute);
            json.put("thedeal", mThedeal);
            json.put("avgPrice",mFirst);
            json.put("now", mNow);
            json.put("yesterday",mLastPrice);
            json.put("pushType", 50003);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }
    // 深圳均分统计(指数)
    public static JSONObject IndexSZDataParsing(ByteBuffer buf){
        // Reads twelve ints (48 bytes) as four up/down/unchanged triples and tags the result
        // 10004, a value that does not appear in the method name.
        JSONObject json = new JSONObject();
        try {
            int mIndicesUpNum=buf.getInt();
            int mIndicesDownNum=buf.getInt();
            int mIndicesEqualNum=buf.getInt();
            int mAShareUpNum=buf.getInt();
            int mAShareDownNum=buf.getInt();
            int mAShareEqualNum=buf.getInt();
            int mBShareUpNum=buf.getInt();
            int mBShareDownNum=buf.getInt();
            int mBShareEqualNum=buf.getInt();
            int mWarrantUpNum=buf.getInt();
            int mWarrantDownNum=buf.getInt();
            int mWarrantEqualNum=buf.getInt();
            // Key prefixes follow group order: the first triple gets no prefix, then a, b and c.
            // The counts read as indices therefore land in upNum, downNum and sameNum, and the
            // warrant counts land in cUpNum, cDownNum and cSameNum.
            json.put("upNum", mIndicesUpNum);
            json.put("downNum", mIndicesDownNum);
            json.put("sameNum", mIndicesEqualNum);
            json.put("aUpNum", mAShareUpNum);
            json.put("aDownNum", mAShareDownNum);
            json.put("aSameNum", mAShareEqualNum);
            json.put("bUpNum", mBShareUpNum);
            json.put("bDownNum", mBShareDownNum);
            json.put("bSameNum", mBShareEqualNum);
            json.put("cUpNum", mWarrantUpNum);
            json.put("cDownNum", mWarrantDownNum);
            json.put("cSameNum", mWarrantEqualNum);
            json.put("pushType", 10004);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }
    // 上海均分统计(指数)
    public static JSONObject IndexSHDataParsing(ByteBuffer buf){
        // Reads nine ints (36 bytes) and tags the result 10005. It reuses the SZ parser's keys by
        // position, not by what the variables hold: the A-share triple fills
        // upNum/downNum/sameNum, the B-share triple fills the a-prefixed keys and the open-fund
        // triple fills the b-prefixed keys. No c keys are written.
        JSONObject json = new JSONObject();
        try {
            int mAShareUpNum=buf.getInt();
            int mAShareDownNum=buf.getInt();
            int mAShareEqualNum=buf.getInt();
            int mBShareUpNum=buf.getInt();
            int mBShareDownNum=buf.getInt();
            int mBShareEqualNum=buf.getInt();
            int mOpenFundUpNum=buf.getInt();
            int mOpenFundDownNum=buf.getInt();
            int mOpenFundEqualNum=buf.getInt();
            json.put("upNum", mAShareUpNum);
            json.put("downNum", mAShareDownNum);
            json.put("sameNum", mAShareEqualNum);
            json.put("aUpNum", mBShareUpNum);
            json.put("aDownNum", mBShareDownNum);
            json.put("aSameNum", mBShareEqualNum);
            json.put("bUpNum", mOpenFundUpNum);
            json.put("bDownNum", mOpenFundDownNum);
            json.put("bSameNum", mOpenFundEqualNum);
            json.put("pushType", 10005);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }
    //港股状态
    public static JSONObject parse10012(ByteBuffer buf) {
        // Uses the same 19-byte text layout as parse10010, stored under mGGTHQTime with tag 10012;
        // the local name mSZHQTime is only a variable here.
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[19];
            buf.get(dst, 0, 19);
            String mSZHQTime= new String(dst);
            json.put("mGGTHQTime", mSZHQTime);
            json.put("pushType", 10012);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    // 行情状态转发
    public static JSONObject parse10014(ByteBuffer buf) {
        // Uses the same 19-byte layout and stores the text under mSGTHQTime. The catch below does
        // not clear json, so a buffer holding fewer than 19 bytes returns an empty object with no
        // pushType instead of null.
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[19];
            buf.get(dst, 0, 19);
            String mSZHQTime= new String(dst);
            json.put("mSGTHQTime", mSZHQTime);
            json.put("pushType", 10014);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    // 持仓量
    public static JSONObject parse10025(ByteBuffer buf) {
        // Reads 20 bytes: an 8-byte code, a short minute, two floats and a short flag that is
        // sign-extended into an int.
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[8];
            buf.get(dst, 0, 8);
            String mStockCode= new String(dst);
            short mMinute=buf.getShort();
            float mLxvalue=buf.getFloat();
            float mRisetend=buf.getFloat();
            int mFlag=buf.getShort();
            json.put("mStockCode", mStockCode);
            json.put("minute", mMinute);
            json.put("lxvalue", mLxvalue);
            json.put("risetend", mRisetend);
            json.put("flag", mFlag);
            json.put("pushType", 10025);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }
    //基金份额参考净值推送
    public static JSONObject parse1000(ByteBuffer buf) {
        // Reads 12 bytes: an 8-byte code and one float, which is put as nowPrice.
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[8];
            buf.get(dst, 0, 8);
            String mStockCode= new String(dst);
            float mNowPrice=buf.getFloat();
            json.put("mStockCode", mStockCode);
            json.put("nowPrice", mNowPrice);
            json.put("pushType", 1000);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }
    //行情简单推送
    public static JSONObject parse1001(ByteBuffer buf) {
        // Reads 89 bytes in this order: an 8-byte code, six floats, a long volume, a double
        // turnover, two longs, two floats, two doubles and a one-byte state. The puts below follow
        // a different order, which has no effect on a JSONObject.
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[8];
            buf.get(dst, 0, 8);
            String mStockCode= new String(dst);
            float mHighPrice=buf.getFloat();
            float mLowPrice=buf.getFloat();
            float mOpenPrice=buf.getFloat();
            float mNowPrice=buf.getFloat();
            float mChangeRate=buf.getFloat();
            float mChangeValue=buf.getFloat();
            long mVolume=buf.getLong();
            double mTurnover=buf.getDouble();
            long mIn_flow=buf.getLong();
            long mOut_flow=buf.getLong();
            float mVolume_ratio=buf.getFloat();
            float mFivChg=buf.getFloat();
            double mIn_capital=buf.getDouble();
            double mOut_capital=buf.getDouble();
            // dst gets a fresh one-byte array so that new String decodes exactly the state byte,
            // not the whole eight-byte array with stale code bytes after it.
            dst=new byte[1];
            buf.get(dst, 0, 1);
            String mState= new String(dst);
            json.put("mStockCode", mStockCode);
            json.put("nowPrice", mNowPrice);
            json.put("highPrice", mHighPrice);
            json.put("lowPrice", mLowPrice);
            json.put("openPrice", mOpenPrice);
            json.put("changeRate", mChangeRate);
            json.put("changeValue", mChangeValue);
            json.put("volume", mVolume);
            json.put("turnover", mTurnover);
            // The two long flow values are put under inside and outside, the same keys parse10000
            // fills with floats, so the number type behind these keys depends on pushType.
            json.put("inside", mIn_flow);
            json.put("outside", mOut_flow);
            json.put("volumeRatio", mVolume_ratio);
            json.put("fivChg", mFivChg);
            json.put("inCapital", mIn_capital);
            json.put("outCapital", mOut_capital);
            json.put("state", mState);
            json.put("pushType", 1001);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }
    //委托信息推送
    public static JSONObject parse1002(ByteBuffer buf){
        // Reads 89 bytes: an 8-byte code, a one-byte side, ten float prices and then ten int
        // volumes. priceN pairs with volumeN by index even though every price comes before every
        // volume on the wire.
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[8];
            buf.get(dst, 0, 8);
            String mStockCode= new String(dst);
            // A new one-byte array is used so the side string holds only that byte.
            dst=new byte[1];
            buf.get(dst, 0, 1);
            String mOrderSide= new String(dst);
            float mPrice1=buf.getFloat();
            float mPrice2=buf.getFloat();
            float mPrice3=buf.getFloat();
            float mPrice4=buf.getFloat();
            float mPrice5=buf.getFloat();
            float mPrice6=buf.getFloat();
            float mPrice7=buf.getFloat();
            float mPrice8=buf.getFloat();
            float mPrice9=buf.getFloat();
            float mPrice10=buf.getFloat();
            int mVolume1=buf.getInt();
            int mVolume2=buf.getInt();
            int mVolume3=buf.getInt();
            int mVolume4=buf.getInt();
            int mVolume5=buf.getInt();
            int mVolume6=buf.getInt();
            int mVolume7=buf.getInt();
            int mVolume8=buf.getInt();
            int mVolume9=buf.getInt();
            int mVolume10=buf.getInt();
            json.put("mStockCode", mStockCode);
            json.put("orderSide", mOrderSide);
            json.put("price1", mPrice1);
            json.put("price2", mPrice2);
            json.put("price3", mPrice3);
            json.put("price4", mPrice4);
            json.put("price5", mPrice5);
            json.put("price6", mPrice6);
            json.put("price7", mPrice7);
            json.put("price8", mPrice8);
            json.put("price9", mPrice9);
            json.put("price10", mPrice10);
            json.put("volume1", mVolume1);
            json.put("volume2", mVolume2);
            json.put("volume3", mVolume3);
            json.put("volume4", mVolume4);
            json.put("volume5", mVolume5);
            json.put("volume6", mVolume6);
            json.put("volume7", mVolume7);
            json.put("volume8", mVolume8);
            json.put("volume9", mVolume9);
            json.put("volume10", mVolume10);
            json.put("pushType", 1002);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }
    //F10信息更新推送
    public static JSONObject parse1004(ByteBuffer buf){
        // Reads 22 bytes: an 8-byte code, three shorts, an int and a float. The shorts are stored
        // as read, with no offset.
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[8];
            buf.get(dst, 0, 8);
            String mStockCode= new String(dst);
            short mFlag=buf.getShort();
            short mPubTradeType=buf.getShort();
            short mSTime=buf.getShort();
            int mTheDeal=buf.getInt();
            float mNowPrice=buf.getFloat();
            json.put("mStockCode", mStockCode);
            json.put("sFlag", mFlag);
            json.put("sPubTradeType", mPubTradeType);
            json.put("sTime", mSTime);
            json.put("theDeal", mTheDeal);
            json.put("nowPrice", mNowPrice);
            json.put("pushType", 1004);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    //成交明细
    public static JSONObject parse1008(ByteBuffer buf){
        // Reads 42 bytes: an 8-byte code, a short minute, two floats, an int deal count, a float
        // turnover, a long total turnover and a double total amount (8+2+4+4+4+4+8+8).
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[8];
            buf.get(dst, 0, 8);
            String mStockCode= new String(dst);
            short mMinute=buf.getShort();
            float mNow=buf.getFloat();
            float mAvgPrice=buf.getFloat();
            int mThedeal=buf.getInt();
            float mTurnover = buf.getFloat();
            long mTotalTurnover = buf.getLong();
            double mTotalAmount = buf.getDouble();
            json.put("mStockCode", mStockCode);
            json.put("minute", mMinute);
            json.put("now", mNow);
            json.put("avgPrice", mAvgPrice);
            json.put("thedeal", mThedeal);
            json.put("turnover", mTurnover);
            json.put("totalTurnover", mTotalTurnover);
            json.put("totalAmount", mTotalAmount);
            json.put("pushType", 1008);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    //分钟K线

    public static JSONObject parse1011(ByteBuffer buffer) {
        // Reads 36 bytes: an 8-byte code, a short day, a short minute, three float prices, a long
        // volume and a float amount. It names its buffer and result differently from the other
        // parsers but also returns null on failure.
        JSONObject jsonObject = new JSONObject();
        try {
            byte[] dst=new byte[8];
            buffer.get(dst, 0, 8);
            String mStockCode= new String(dst);
            short mDay = buffer.getShort();
            short mMinute = buffer.getShort();
            float mOpenPrice = buffer.getFloat();
            float mHighPrice = buffer.getFloat();
            float mLowPrice = buffer.getFloat();
            long mVolume = buffer.getLong();
            float mAmount = buffer.getFloat();
            jsonObject.put("mStockCode", mStockCode);
            jsonObject.put("day", mDay);
            jsonObject.put("minute",mMinute);
            jsonObject.put("openPrice",mOpenPrice);
            jsonObject.put("highPrice",mHighPrice);
            jsonObject.put("lowPrice",mLowPrice);
            jsonObject.put("volume",mVolume);
            jsonObject.put("amount", mAmount);
            jsonObject.put("pushType", 1011);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }
    //资金流向

    public static JSONObject parse1013(ByteBuffer buffer) {
        // Reads 56 bytes, an 8-byte code and six doubles, and puts them in wire order. The net
        // inflow and outflow arrive as their own fields; nothing here derives them from the large
        // or small flows.
        JSONObject jsonObject = new JSONObject();
        try {
            byte[] dst = new byte[8];
            buffer.get(dst, 0, 8);
            String mStockCode = new String(dst);
            double mNetInflowOfFunds = buffer.getDouble();
            double mNetOutflowOfFunds = buffer.getDouble();
            double mLargeSingleInflow = buffer.getDouble();
            double mLargeSingleOutflow = buffer.getDouble();
            double mSmallSingleInflow = buffer.getDouble();
            double mSmallSingleOutflow = buffer.getDouble();
            jsonObject.put("mStockCode", mStockCode);
            jsonObject.put("netInflowOfFunds", mNetInflowOfFunds);
            jsonObject.put("netOutflowOfFunds", mNetOutflowOfFunds);
            jsonObject.put("largeSingleInflow", mLargeSingleInflow);
            jsonObject.put("largeSingleOutflow", mLargeSingleOutflow);
            jsonObject.put("smallSingleInflow", mSmallSingleInflow);
            jsonObject.put("smallSingleOutflow", mSmallSingleOutflow);
            jsonObject.put("pushType", 1013);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    // 市场监测
    public static JSONObject parse10008(ByteBuffer buf) {
        // Reads 58 bytes: ten leading bytes, then twelve ints forming four up/down/equal triples.
        JSONObject json = new JSONObject();
        try {
            // The first ten bytes are copied into dst and never put. The read is still required so
            // that the counters start at offset 10.
            byte[] dst=new byte[10];
            buf.get(dst, 0, 10);
            int hsiUpNum=buf.getInt();
            int hsiDownNum=buf.getInt();
            int hsiEqualNum=buf.getInt();
            int gqUpNum=buf.getInt();
            int gqDownNum=buf.getInt();
            int gqEqualNum=buf.getInt();
            int hcUpNum=buf.getInt();
            int hcDownNum=buf.getInt();
            int hcEqualNum=buf.getInt();
            int gemUpNum  =buf.getInt();
            int gemDownNum  =buf.getInt();
            int gemEqualNum  =buf.getInt();
            json.put("HSIUpNum", hsiUpNum);
            json.put("HSIDownNum", hsiDownNum);
            json.put("HSIEqualNum",hsiEqualNum);
            json.put("GQUpNum",gqUpNum);
            json.put("GQDownNum", gqDownNum);
            json.put("GQEqualNum", gqEqualNum);
            json.put("HCUpNum",hcUpNum);
            json.put("HCDownNum", hcDownNum);
            json.put("HCEqualNum",hcEqualNum);
            json.put("GEMUpNum",gemUpNum);
            json.put("GEMDownNum", gemDownNum);
            json.put("GEMEqualNum", gemEqualNum);
            json.put("pushType", 10008);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    // 交易状态
    public static JSONObject parse10015(ByteBuffer buf) {
        // Reads one 20-byte text field, one byte wider than the other status parsers, and stores
        // it untrimmed under HKHQTime.
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[20];
            buf.get(dst, 0, 20);
            String hkHQTime= new String(dst);
            json.put("HKHQTime", hkHQTime);
            json.put("pushType", 10015);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    // 品种状态
    public static JSONObject parse10009(ByteBuffer buf) {
        // Reads 12 bytes: a 4-byte market code, stored under the mStockCode key that the
        // per-security parsers also use, and two ints for the session sub-ID and status.
        JSONObject json = new JSONObject();
        try {
            byte[] dst=new byte[4];
            buf.get(dst, 0, 4);
            String marketCode= new String(dst);
            int tradingSessionSubID=buf.getInt();
            int tradingSesStatus=buf.getInt();
            json.put("mStockCode", marketCode);
            json.put("tradingSessionSubID", tradingSessionSubID);
            json.put("tradingSesStatus", tradingSesStatus);
            json.put("pushType", 10009);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    //20000 Level2-3S快照
    public static JSONObject parse20000(ByteBuffer buf){
        // Reads a 351-byte snapshot: 25 bytes of text (2+8+6+9), two longs, eight doubles, five
        // 32-byte book levels, a double, 18 bytes of text, three longs, int, float, two ints, a
        // long and three floats. Every read comes before any put.
        JSONObject json = new JSONObject();
        try {
            // 分割为各个基本类型
            // 市场类型
            byte[] dst1=new byte[2];
            // The 2-byte market and 8-byte code are later joined into a 10-character mStockCode,
            // so "XX" and "12345678" give "XX12345678". The 6- and 9-byte fields get separate
            // keys.
            buf.get(dst1, 0, 2);
            // 证券代码
            byte[] dst2=new byte[8];
            buf.get(dst2,0,8);
            // 股票标识符
            byte[] dst3=new byte[6];
            buf.get(dst3,0,6);
            // 证券ID
            byte[] dst4=new byte[9];
            buf.get(dst4,0,9);
            // 封装到code里
            String code = new String(dst1)+new String(dst2);
            // 总持仓量
            long totalLongPosition = buf.getLong();
            // 成交量
            long tradeVolume = buf.getLong();
            // 成交总金额
            double totalValueTraded = buf.getDouble();
            // 昨收/前结算
            double preSettlPrice = buf.getDouble();
            // 开盘价
            double openPrice = buf.getDouble();
            // 集合竞价价格
            double auctionPrice = buf.getDouble();
            // 集合竞价虚拟匹配数量
            double auctionQty = buf.getDouble();
            // 最高价
            double heightPrice = buf.getDouble();
            // 最低价
            double lowPrice = buf.getDouble();
            // 最新价/结算价
            double tradePrice = buf.getDouble();

            // Each of the five book levels is sent as buy price, buy volume, sell price, sell
            // volume (8+8+8+8 bytes). These are interleaved per level, unlike parse10000 and
            // parse50000, which send all buy prices first.
            double buyPrice1 = buf.getDouble();
            long buyVolume1 = buf.getLong();
            double sellPrice1 = buf.getDouble();
            long sellVolume1 = buf.getLong();

            double buyPrice2 = buf.getDouble();
            long buyVolume2 = buf.getLong();
            double sellPrice2 = buf.getDouble();
            long sellVolume2 = buf.getLong();

            double buyPrice3 = buf.getDouble();
            long buyVolume3 = buf.getLong();
            double sellPrice3 = buf.getDouble();
            long sellVolume3 = buf.getLong();

            double buyPrice4 = buf.getDouble();
            long buyVolume4 = buf.getLong();
            double sellPrice4 = buf.getDouble();
            long sellVolume4 = buf.getLong();

            double buyPrice5 = buf.getDouble();
            long buyVolume5 = buf.getLong();
            double sellPrice5 = buf.getDouble();
            long sellVolume5 = buf.getLong();

            // 预估EIF
            double settPrice = buf.getDouble();
            // The 5-byte phase and 13-byte timestamp are raw text and are put untrimmed as
            // tradingPhase and timestamp.
            byte[] dst5=new byte[5];
            buf.get(dst5,0,5);//交易状态
            byte[] dst6=new byte[13];
            buf.get(dst6,0,13);//时间戳
            long theDeal = buf.getLong();//总成交笔数
            long inside = buf.getLong();//内盘
            long outside = buf.getLong();//外盘
            int inoutFlag = buf.getInt();//内外盘标志，买卖方向0B,1S
            float theChange = buf.getFloat();//涨速
            int dealNo = buf.getInt();//唯一ID
            int serNo = buf.getInt();//消息序列号
            long iRoundLot = buf.getLong();//每手股数
            float underChange = buf.getFloat();//升跌
            float priceChange = buf.getFloat();//升跌幅
            float volRate = buf.getFloat();//量比
            // Longs read above are put as longs, so tradeVolume, theDeal and iRoundLot keep their
            // full 64-bit range in the JSON.
            json.put("mStockCode",code);
            json.put("mDStreamID",new String(dst3));
            json.put("securityID",new String(dst4));
            json.put("totalLongPosition", totalLongPosition);
            json.put("tradeVolume", tradeVolume);
            json.put("totalValueTraded",totalValueTraded);
            json.put("preSettlPrice",preSettlPrice);
            json.put("openPrice",openPrice);
            json.put("auctionPrice",auctionPrice);
            json.put("auctionQty",auctionQty);
            json.put("heightPrice",heightPrice);
            json.put("lowPrice",lowPrice);
            json.put("tradePrice",tradePrice);

            json.put("buyPrice1",buyPrice1);
            json.put("buyVolume1",buyVolume1);
            json.put("sellPrice1",sellPrice1);
            json.put("sellVolume1",sellVolume1);

            json.put("buyPrice2",buyPrice2);
            json.put("buyVolume2",buyVolume2);
            json.put("sellPrice2",sellPrice2);
            json.put("sellVolume2",sellVolume2);

            json.put("buyPrice3",buyPrice3);
            json.put("buyVolume3",buyVolume3);
            json.put("sellPrice3",sellPrice3);
            json.put("sellVolume3",sellVolume3);

            json.put("buyPrice4",buyPrice4);
            json.put("buyVolume4",buyVolume4);
            json.put("sellPrice4",sellPrice4);
            json.put("sellVolume4",sellVolume4);

            json.put("buyPrice5",buyPrice5);
            json.put("buyVolume5",buyVolume5);
            json.put("sellPrice5",sellPrice5);
            json.put("sellVolume5",sellVolume5);

            json.put("settPrice",settPrice);
            json.put("tradingPhase",new String(dst5));
            json.put("timestamp",new String(dst6));
            json.put("theDeal",theDeal);
            json.put("inside",inside);
            json.put("outside",outside);
            json.put("inoutFlag",inoutFlag);
            json.put("theChange",theChange);
            json.put("dealNo",dealNo);
            json.put("serNo",serNo);
            json.put("iRoundLot",iRoundLot);
            json.put("underChange",underChange);
            json.put("priceChange",priceChange);
            json.put("volRate",volRate);


            json.put("pushType", 20000);
        } catch (Exception e) {
            // json is not cleared here, so this method never returns null. A short buffer yields
            // an empty object without pushType, and a put that throws on a NaN value leaves only
            // the keys put before it.
            e.printStackTrace();
        }
        return json;
    }

    //20001 Level2-分笔数据
    public static JSONObject parse20001(ByteBuffer buf){
        // Reads 38 bytes: a 2-byte market, an 8-byte code, an 8-byte time text, a float price, two
        // ints, a float and two shorts. The last short is the buy/sell side flag, and like every
        // 20000-series parser a failure returns the object built so far rather than null.
        JSONObject json = new JSONObject();
        try {
            // 分割为各个基本类型
            // 市场类型
            byte[] dst1=new byte[2];
            buf.get(dst1, 0, 2);
            // 证券代码
            byte[] dst2=new byte[8];
            buf.get(dst2,0,8);
            // 时间
            byte[] dst3=new byte[8];
            buf.get(dst3,0,8);
            // 最新价
            float tradePrice = buf.getFloat();
            // 现手
            int theDeal = buf.getInt();
            // 增仓
            int addPosition = buf.getInt();
            // 昨结算
            float preSettlePrice = buf.getFloat();
            // 期货状态
            short iStatus = buf.getShort();
            short inoutFlag = buf.getShort();//内外盘标志，买卖方向0B,1S

            // Market and code are joined only after all reads succeed, giving a 10-character
            // mStockCode; the time text is stored untrimmed.
            String code = new String(dst1)+new String(dst2);
            json.put("mStockCode",code);
            json.put("time",new String(dst3));
            json.put("tradePrice",tradePrice);
            json.put("theDeal",theDeal);
            json.put("addPosition",addPosition);
            json.put("preSettlePrice",preSettlePrice);
            json.put("iStatus",iStatus);
            json.put("inoutFlag",inoutFlag);
            json.put("pushType", 20001);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    //20002 Level2-期货分钟K线
    public static JSONObject parse20002(ByteBuffer buf){
        // Reads 42 bytes: 10 bytes of market and code, two shorts for day and minute, then seven
        // floats. Volume and total volume arrive as floats here, unlike the long volume in
        // parse1011.
        JSONObject json = new JSONObject();
        try {
            // 分割为各个基本类型
            // 市场类型
            byte[] dst1=new byte[2];
            buf.get(dst1, 0, 2);
            // 证券代码
            byte[] dst2=new byte[8];
            buf.get(dst2,0,8);
            // 封装到code里
            String code = new String(dst1)+new String(dst2);
            short day = buf.getShort();//日期
            short minute = buf.getShort();//时间
            float open = buf.getFloat();//开
            float high = buf.getFloat();//高
            float low = buf.getFloat();//低
            float close = buf.getFloat();//收
            float amount = buf.getFloat();//成交额
            float volume = buf.getFloat();//成交量
            float totalVol = buf.getFloat();//总成交量
            json.put("mStockCode",code);
            json.put("day",day);
            json.put("minute",minute);
            json.put("open",open);
            json.put("high",high);
            json.put("low",low);
            json.put("close",close);
            json.put("amount",amount);
            json.put("volume",volume);
            json.put("totalVol",totalVol);
            json.put("pushType", 20002);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    //20003 Level2-期货分时
    public static JSONObject parse20003(ByteBuffer buf){
        // Reads 40 bytes: 10 bytes of market and code, a short minute, a float price, an int
        // volume, three floats and a long position (10+2+4+4+12+8).
        JSONObject json = new JSONObject();
        try {
            // 分割为各个基本类型
            // 市场类型
            byte[] dst1=new byte[2];
            buf.get(dst1, 0, 2);
            // 证券代码
            byte[] dst2=new byte[8];
            buf.get(dst2,0,8);
            // 封装到code里
            String code = new String(dst1)+new String(dst2);
            short minute = buf.getShort();//时间
            float now = buf.getFloat();//现价
            int theDeal = buf.getInt();//现手
            float average = buf.getFloat();//均价
            float lead = buf.getFloat();//领先指标
            float yesterday = buf.getFloat();//昨收
            long totalLongPosition = buf.getLong();//持仓量
            json.put("mStockCode",code);
            json.put("minute",minute);
            json.put("now",now);
            json.put("theDeal",theDeal);
            json.put("average",average);
            json.put("lead",lead);
            json.put("yesterday",yesterday);
            json.put("totalLongPosition",totalLongPosition);
            json.put("pushType", 20003);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    //20004 Level2-期权静态信息
    public static JSONObject parse20004(ByteBuffer buf){
        // Reads 66 bytes: 10 bytes of market and code, a 40-byte name and four floats.
        JSONObject json = new JSONObject();
        try {
            // 分割为各个基本类型
            // 市场类型
            byte[] dst1=new byte[2];
            buf.get(dst1, 0, 2);
            // 证券代码
            byte[] dst2=new byte[8];
            buf.get(dst2,0,8);
            // 封装到code里
            String code = new String(dst1)+new String(dst2);
            byte[] dst3=new byte[40];
            buf.get(dst3,0,40);//证券名称
            float exercisePrice = buf.getFloat();//标的行权价
            float tradePrice = buf.getFloat();//标的现价
            float upDown = buf.getFloat();//升跌
            float chg = buf.getFloat();//升跌幅
            json.put("mStockCode",code);
            // The 40-byte name is decoded with the default charset and not trimmed, so any padding
            // after a shorter name stays in symbol.
            json.put("symbol",new String(dst3));
            json.put("exercisePrice",exercisePrice);
            json.put("tradePrice",tradePrice);
            json.put("upDown",upDown);
            json.put("chg",chg);
            json.put("pushType", 20004);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    //20005 Level2-市场总成交
    public static JSONObject parse20005(ByteBuffer buf){
        // Reads 16 bytes as four ints forming two date/time pairs. There is no code field, and the
        // ints are put as plain numbers without formatting.
        JSONObject json = new JSONObject();
        try {
            // 分割为各个基本类型
            int OPSHDate = buf.getInt();//上海日期
            int OPSHTime = buf.getInt();//上海时间
            int OPSZDate = buf.getInt();//深圳日期
            int OPSZTime = buf.getInt();//深圳时间

            json.put("OPSHDate",OPSHDate);
            json.put("OPSHTime",OPSHTime);
            json.put("OPSZDate",OPSZDate);
            json.put("OPSZTime",OPSZTime);


            json.put("pushType", 20005);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    //20006 Level2-期权链接方式JSON
    public static JSONObject parse20006(ByteBuffer buf){
        // Reads 130 bytes: 10 bytes of market and code, then fifteen doubles, each put under a key
        // spelled like its variable.
        JSONObject json = new JSONObject();
        try {
            // 分割为各个基本类型
            // 市场类型
            byte[] dst1=new byte[2];
            buf.get(dst1, 0, 2);
            // 证券代码
            byte[] dst2=new byte[8];
            buf.get(dst2,0,8);
            // 封装到code里
            String code = new String(dst1)+new String(dst2);
            double dGGRate = buf.getDouble();//杠杆
            double dRealGGRate = buf.getDouble();//实际杠杆
            double dInValue = buf.getDouble();//内在价值
            double dTimeValue = buf.getDouble();//时间价值
            double dVirtualVale = buf.getDouble();//虚实度
            double dYJRate = buf.getDouble();//溢价率
            double dVirtualPer = buf.getDouble();//虚幅度
            double dGammaValue = buf.getDouble();//伽马值
            double dDeletaValue = buf.getDouble();//德尔塔值
            double dRhoValue = buf.getDouble();//RHO值
            double dThetaValue = buf.getDouble();//时间损耗
            double dVegaValue = buf.getDouble();//隐含波动率VEGA
            double dZFValue = buf.getDouble();//振幅
            double dYHBDRate = buf.getDouble();//盈亏平衡标的涨跌幅
            double dVolatility = buf.getDouble();//隐含波动率

            json.put("mStockCode",code);
            json.put("dGGRate",dGGRate);
            json.put("dRealGGRate",dRealGGRate);
            json.put("dInValue",dInValue);
            json.put("dTimeValue",dTimeValue);
            json.put("dVirtualVale",dVirtualVale);

            json.put("dYJRate",dYJRate);
            json.put("dVirtualPer",dVirtualPer);
            json.put("dGammaValue",dGammaValue );
            json.put("dDeletaValue",dDeletaValue);
            json.put("dRhoValue",dRhoValue);
            json.put("dThetaValue",dThetaValue);
            json.put("dVegaValue",dVegaValue);
            json.put("dZFValue",dZFValue);
            json.put("dYHBDRate",dYHBDRate);
            json.put("dVolatility",dVolatility);

            json.put("pushType", 20006);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    //10034 纳斯达克快照
    public static JSONObject parse10034(ByteBuffer buf){
        // Reads 40 bytes: an 8-byte code, a double amount, an int volume, then float buy price,
        // int buy volume, float sell price, int sell volume and float close (8+8+4+4+4+4+4+4).
        JSONObject json = new JSONObject();
        try {
            // 代码
            byte[] dst=new byte[8];
            buf.get(dst,0,8);
            String mStockCode = new String(dst);
            // 金额
            double totalValueTraded = buf.getDouble();
            // 手
            int tradeVolume = buf.getInt();
            // 买一价
            float buyPrice = buf.getFloat();
            // 买一量
            int buyVol = buf.getInt();
            // 卖一价
            float sellPrice = buf.getFloat();
            // 卖一量
            int sellVol = buf.getInt();
            // 收盘价
            float closePrice = buf.getFloat();
            // 放入json
            json.put("mStockCode",mStockCode);
            json.put("totalValueTraded",totalValueTraded);
            json.put("tradeVolume",tradeVolume);
            json.put("buyPrice",buyPrice);
            json.put("buyVol",buyVol);
            json.put("sellPrice",sellPrice);
            json.put("sellVol",sellVol);
            json.put("closePrice",closePrice);
            json.put("pushType", 10034);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    //10035 分时指数
    public static JSONObject parse10035(ByteBuffer buf){
        // Reads 26 bytes: an 8-byte code, a short minute, a float price, an int volume, a float
        // average and a float amount. The int volume is published as thedeal, as in parse10001.
        JSONObject json = new JSONObject();
        try {
            // 代码
            byte[] dst=new byte[8];
            buf.get(dst,0,8);
            String mStockCode = new String(dst);
            // 时间
            int minute = buf.getShort();
            // 现价
            float now = buf.getFloat();
            // 现手
            int volume = buf.getInt();
            // 均价
            float average = buf.getFloat();
            // 总金额
            float amount = buf.getFloat();
            // 放入json
            json.put("mStockCode",mStockCode);
            // The minute was sign-extended from a short into an int, so the key holds an Integer
            // and a wire value of 0xFFFF comes out as -1.
            json.put("minute",minute);
            json.put("now",now);
            json.put("thedeal",volume);
            json.put("avgPrice",average);
            json.put("amount",amount);
            json.put("pushType", 10035);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    //10037 分钟K线
    public static JSONObject parse10037(ByteBuffer buf){
        // Has the same 26-byte size and keys as parse10035, but the wire order differs: the
        // average float comes before the int volume here. The two parsers cannot stand in for each
        // other despite the matching byte count.
        JSONObject json = new JSONObject();
        try {
            // 代码
            byte[] dst=new byte[8];
            buf.get(dst,0,8);
            String mStockCode = new String(dst);
            // 时间
            int minute = buf.getShort();
            // 现价
            float now = buf.getFloat();
            // 均价
            float average = buf.getFloat();
            // 现手
            int volume = buf.getInt();
            // 总金额
            float amount = buf.getFloat();
            // 放入json
            json.put("mStockCode",mStockCode);
            json.put("minute",minute);
            json.put("now",now);
            // The int volume, read fourth here, still goes out as thedeal, so consumers see the
            // same key set for pushType 10035 and 10037.
            json.put("thedeal",volume);
            json.put("avgPrice",average);
            json.put("amount",amount);
            json.put("pushType", 10037);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }
}
