/*
 * Decodes quotation responses from a long-lived socket into JSON, with the layout set by XML
 * protocol config. parseHeaderData takes the message type, lengths, function number, flow number
 * and response code from a 33-byte header and stores them in inherited fields. parseBodyData then
 * finds a FunctionBean for the request, inflates the body if needed, and calls parseData.
 * parseData first reads the outsets section, which sets a record count and ser_no bitmaps in
 * instance fields, then reads records through buildFieldData or buildOutPutData, which look up
 * FieldBeans and consume the ByteBuffer in sequence. Because parsing state lives in instance
 * fields, the header must be parsed before the body, and clearData resets much of that state after
 * each packet.
 */
package com.android.jalvirex.framework.network.packet.handler;

import android.text.TextUtils;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.config.FieldBean;
import com.android.jalvirex.framework.config.FunctionBean;
import com.android.jalvirex.framework.config.QuotationConfigBean;
import com.android.jalvirex.framework.network.socket.QuotationPacketType;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.util.ArrayUtil;
import com.android.jalvirex.framework.util.ByteUtil;
import com.android.jalvirex.framework.util.ZLibUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.thinkive.framework.network.packet.handler.ResponsePacketHandler;

/**
 * 行情长连接包处理类
 */
public class QuotationPacketHandler extends ResponsePacketHandler {

    //组包成功后，通知主页面进行回调数据解析的请求参数类
    private SocketRequestBean mSocketRequestBean;
    //请求参数，主要是为了获取请求中的field字段
    private HashMap<String, String> mParam;

    //从ConfigManager中获取到解析包体数据的xml数据后赋值给该变量，从xml中获取出包体outputs服务数据打包协议
    private FunctionBean mFunctionBean;

    //当下发的服务功能字为k线时，存放请求时field字段的字符串
    private String[] mKFieldParamArray;

    //读取服务器返回包体中count值，即裸K的条数
    private int mKCount;

    //在解析服务不同功能的返回包体时，构建出每行ser_no的有序列表
    private ArrayList<ArrayList<String>> mFieldServerResultRowsList = new ArrayList<>();

    /**
     * ser_no list decoded from an outset of type "kfield"; parseData uses it only when
     * fieldNameType is NOFIELD and the plain field list is null.
     */
    private ArrayList<String> mKFieldList;
    /**
     * ser_no list from an "sfield" outset; read with SFIELD config lookups.
     */
    private ArrayList<String> mSFieldList;
    /**
     * ser_no list from an "hfield" outset; the only list whose placeholders also come from hfield
     * config.
     */
    private ArrayList<String> mHFieldList;

    /**
     * Type string of the last bitmap outset read, such as "kfield"; getFieldBean uses it as the
     * first config group to search at the request's URL.
     */
    private String fieldName;

    //outsets中解析出的field位标识对应的ser_no列表
    private ArrayList<String> fieldList;

    //传入给buildServerResult方法的列表数据
    private ArrayList<String> mFieldList;

    /**
     * Set by obtainFieldNameType from the URL config maps; any value other than NOFIELD takes
     * precedence over every dedicated list in parseData.
     */
    private FieldNameType fieldNameType = FieldNameType.NOFIELD;

    //用于存放xml协议中解析过程中代码传过来的towParamList集合
    private ArrayList<FunctionBean.OutPutBean> towOutPutBeans;

    //服务不同类型的字段field
    enum FieldNameType {FIELD, KFIELD, NOFIELD}

    //xml配置字段选择类型
    enum FieldType {FIELD, SFIELD, KFIELD, HFIELD}

    //请求的行情包类型
    private QuotationPacketType mQuotationPacketType;

    //是否是指数代码
    private boolean mIsStockIndex;

    //outsets标签中count的值，即记录条数
    private int mOutSetCount;

    /**
     * Fixed header size; parseHeaderData reads only bytes 4–24 of it, so bytes 0–3, 13–14 and
     * 25–32 are not interpreted here.
     */
    @Override
    public int returnHeaderLength() {
        return 33;
    }

    @Override
    public void parseHeaderData(byte[] header) {
        // Header as sliced here: offset 4 is the message-type byte, 5–8 the body length, 9–12 the
        // original-length value, 15–16 the function number, 17–20 the flow number and 21–24 the
        // response code, all stored in fields inherited from ResponsePacketHandler.
        byte[] msgTypeLenByte = ArrayUtil.cutArray(header, 4, 5);
        // Only the first byte of the slice is kept; a value of 2 makes parseData inflate the body
        // with zlib.
        msgType = msgTypeLenByte[0];

        byte[] dataLenByte = ArrayUtil.cutArray(header, 5, 9);
        // When msgType is 2 this is the number of compressed bytes to take from the body;
        // parseData checks it against what the buffer holds.
        dataLen = ByteUtil.bytesToInt(dataLenByte);

        byte[] origDataLenByte = ArrayUtil.cutArray(header, 9, 13);
        origDataLen = ByteUtil.bytesToInt(origDataLenByte);

        byte[] commandIdByte = ArrayUtil.cutArray(header, 15, 17);
        // The function number is two bytes read as a short, unlike the four-byte fields around it.
        funcNo = ByteUtil.bytesToShort(commandIdByte);

        byte[] flowNoByte = ArrayUtil.cutArray(header, 17, 21);
        flowNo = ByteUtil.bytesToInt(flowNoByte);

        byte[] responseCodeByte = ArrayUtil.cutArray(header, 21, 25);
        // parseBodyData parses the body only when this is 0.
        responseCode = ByteUtil.bytesToInt(responseCodeByte);

    }

    /**
     * For a non-null request, finds the protocol config, parses the body when responseCode is 0,
     * then calls back, caches and clears state. A null request does nothing at all.
     */
    @Override
    public void parseBodyData(ByteBuffer data, SocketRequestBean request) {
        //包体数据组成的byteBuffer，byteBuffer:当前包数据Body内容, request：组包成功后，通知主页面进行解析请求
        //首先判断socketRequestBean请求参数是否存在
        if (request != null) {
            // Stays null unless parsing succeeds, so the callback gets null both for nonzero
            // response codes and for exceptions caught below.
            JSONObject resultJson = null;
            if (responseCode == 0) {
                //请求参数，目前就是为了获取field字段的值
                mParam = request.getParam();
                // Kept in a field because getFieldBean and obtainFieldNameType read the request's
                // URL names during parsing.
                mSocketRequestBean = request;
                // The lowercase "funcno" key wins; the camel-case key is used only when the first
                // is null or empty.
                String funNo = mParam.get("funcno");
                if (TextUtils.isEmpty(funNo)) {
                    //为了兼容大写funcNo
                    funNo = mParam.get("funcNo");
                }
                mQuotationPacketType = request.getQuotationPacketType();
                // Same source-URL-then-URL rule that getFieldBean and obtainFieldNameType use, so
                // every lookup for this packet hits the same config set.
                String urlName = request.getSrcUrlName();
                if (TextUtils.isEmpty(urlName)) {
                    urlName = request.getUrlName();
                }
                //通过服务号，以及指定xml协议配置文件获取对应FunctionBean对象
                //正常情况根据funNo,urlName获取到对应服务数据配置信息即可
                mFunctionBean = ConfigManager.getInstance().getFunctionBean(funNo, urlName);
                // Fallback lookup by function number plus packet type, or plus socket type when
                // the request has no packet type.
                if (mFunctionBean==null){
                    if (mQuotationPacketType!=null){
                        mFunctionBean = ConfigManager.getInstance().getFunctionBean(funNo, mQuotationPacketType);
                    }else{
                        mFunctionBean = ConfigManager.getInstance().getFunctionBean(funNo, request.getSocketType());
                    }
                }
                // This flag makes buildFieldData read ser_no "24" as 11 bytes for plain FIELD
                // lookups.
                mIsStockIndex = mFunctionBean.isStockIndex();
                try {
                    //包体数据返回待解析的byteBuffer, request：组包成功后，通知主页面进行解析请求
                    resultJson = parseData(data);
                } catch (Exception e) {
                    // Any exception, such as a BufferUnderflowException when the config expects
                    // more bytes than the body holds, leaves resultJson null and is only printed.
                    e.printStackTrace();
                }

            }
            // Adds an error_info text chosen by responseCode: -1, -2 and -100 each map to a fixed
            // message, and any other code uses the default one. A JSONException here is only
            // printed.
            if (responseCode != 0 && resultJson != null) {
                String error_info;
                switch (responseCode) {
                    case -1:
                        error_info = "\u627e\u4e0d\u5230\u80a1\u7968\u4ee3\u7801";
                        break;

                    case -2:
                        error_info = "\u5305\u4f53\u957f\u5ea6\u6709\u8bef";
                        break;
                    case -100:
                        error_info = "\u670d\u52a1\u5668\u6b63\u5728\u521d\u59cb\u5316";
                        break;

                    default:
                        error_info = "\u884c\u60c5\u5176\u4ed6\u672a\u77e5\u9519\u8bef";
                        break;
                }

                try {
                    resultJson.put("error_info", error_info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //回调
            responseCallBack(request, resultJson, responseCode);
            //缓存数据
            cacheData(resultJson, request);
            // Runs after every packet, including ones whose body was not parsed, so the next
            // packet starts with no leftover ser_no lists or field mode.
            clearData();
        }
    }

    /**
     * 置空一些变量，避免因为该类的创建后，服务请求的共用类存在，导致回调数据错乱
     */
    private void clearData() {
        // Resets the ser_no lists and field mode that parseOutSet fills. mKCount, mOutSetCount,
        // mFieldServerResultRowsList and towOutPutBeans keep their last values until overwritten.
        mFieldList = null;
        mKFieldParamArray = null;
        mKFieldList = null;
        mSFieldList = null;
        mHFieldList = null;
        fieldName = null;
        fieldNameType = FieldNameType.NOFIELD;
        fieldList = null;
    }

    /**
     * body包体数据解析成json返回字符串
     *
     * @param bodyByteBuffer 待解析的body包体数据
     * @return 解析的最终json
     * @throws Exception
     */
    private JSONObject parseData(ByteBuffer bodyByteBuffer) throws Exception {

        //如果协议文件设置了outSets标签
        ArrayList<FunctionBean.OutSetBean> outSetsList = mFunctionBean.getOutsets();

        //将要返回的最终json字符串
        JSONObject resultJson = new JSONObject();

        //先判断包体数据类型,zip压缩
        if (msgType == 2) {
            // Rejects a negative length or one larger than what is left before allocating. For
            // example, dataLen 500 with 300 bytes remaining throws, which parseBodyData catches,
            // giving a null result.
            if (dataLen < 0 || dataLen > bodyByteBuffer.remaining()) {
                throw new IllegalStateException("invalid body length: " + dataLen);
            }
            byte[] resultArray = new byte[dataLen];
            bodyByteBuffer.get(resultArray);
            // The inflated bytes replace the buffer, so every later read, including the outsets,
            // comes from the decompressed body in little-endian order. Uncompressed bodies keep
            // whatever byte order the buffer already had.
            byte[] unzipResult = ZLibUtil.decompress(resultArray);
            bodyByteBuffer = ByteBuffer.wrap(unzipResult);
            bodyByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        }

        // Must run first: it consumes the leading outsets bytes and sets mOutSetCount, the bitmap
        // lists and fieldNameType that the loop below depends on. Scalar outsets go straight onto
        // the top level of resultJson.
        parseOutSet(bodyByteBuffer, outSetsList, resultJson);

        //要返回数据的最外大JSONArray
        JSONArray resultJsonArray = new JSONArray();

            ArrayList<FunctionBean.OutPutBean> outPutList = mFunctionBean.getOutPuts();


            // This local hides the field of the same name; buildOutPutData copies it into the
            // field so buildJsonObject can use it for fieldData entries.
            ArrayList<FunctionBean.OutPutBean> towOutPutBeans = mFunctionBean.getTowOutPuts();

            // With outsets configured, mOutSetCount records are read back to back from the same
            // buffer, each starting where the previous one stopped. A count of 0 yields an empty
            // results array.
            if (outSetsList.size() > 0) {
                //有会话流水的情况 需要循环 ,outsets 标签里面的内容主要是field
                for (int i = 0; i < mOutSetCount; i++) {
                    JSONObject resultObject = new JSONObject();
                    //要返回的不同服务结果的子JSONArray
                    JSONArray resultEveryServerJsonArray = new JSONArray();

                    // Branch order sets precedence: a bitmap whose type names a fields or kfields
                    // group in the URL config wins, then the field, kfield, sfield and hfield
                    // lists in that order, else the plain outputs. Each bitmap branch splits the
                    // request's "field" parameter on ":" to get the column order.
                    if (fieldNameType != FieldNameType.NOFIELD) {
                        //存在xml中，fields,kfields标签配置的都是这种情况
                        mKFieldParamArray = mParam.get("field").split(":");
                        //构造field指定后不同服务号下的ser_no有序集合
                        buildServerResult(fieldList);
                        // With outputs configured, the fixed output entries are read, and any
                        // fieldData entry among them reads the bitmap-driven rows; otherwise the
                        // record consists of bitmap rows only.
                        if (outPutList != null && outPutList.size() > 0) {
                            //客户端配置xml--->OutPuts--->outPut数据
                            buildOutPutData(outPutList, towOutPutBeans, bodyByteBuffer, resultEveryServerJsonArray, resultObject);
                        } else {
                            //fields-->field，kfields-->field数据
                            buildFieldData(mKFieldParamArray, resultEveryServerJsonArray, bodyByteBuffer, FieldType.FIELD);
                        }
                    } else if (mFieldList != null) {
                        String[] fieldParams = mParam.get("field").split(":");
                        buildServerResult(mFieldList);
                        buildFieldData(fieldParams, resultEveryServerJsonArray, bodyByteBuffer, FieldType.FIELD);
                    } else if (mKFieldList != null) {//不是独立配置的kfields标签时，此时使用的配置的是field对应的kfield，大部分不在独立的kfields标签中
                        mKFieldParamArray = mParam.get("field").split(":");
                        buildServerResult(mKFieldList);
                        // Values are read with KFIELD lookups, while the placeholders made inside
                        // buildFieldData still use FIELD config.
                        buildFieldData(mKFieldParamArray, resultEveryServerJsonArray, bodyByteBuffer, FieldType.KFIELD);
                    } else if (mSFieldList != null) {
                        String[] mSFieldParamyParamArray = mParam.get("field").split(":");
                        buildServerResult(mSFieldList);
                        buildFieldData(mSFieldParamyParamArray, resultEveryServerJsonArray, bodyByteBuffer, FieldType.SFIELD);
                    } else if (mHFieldList != null) {
                        String[] mHFieldPramArray = mParam.get("field").split(":");
                        buildServerResult(mHFieldList);
                        // HFIELD is the only type whose placeholders come from hfield config.
                        buildFieldData(mHFieldPramArray, resultEveryServerJsonArray, bodyByteBuffer, FieldType.HFIELD);
                    } else {
                        buildOutPutData(outPutList, towOutPutBeans, bodyByteBuffer, resultEveryServerJsonArray, resultObject);
                    }

                    // Mode 1 adds the keyed resultObject and any other mode adds the positional
                    // array; only one of the two was filled for this record.
                    addJsonToResultList(resultJsonArray, resultEveryServerJsonArray, resultObject);

                }
            } else { //无会话流水
                // Without outsets there is exactly one record, read from the output list alone.
                JSONObject jsonObject = new JSONObject();
                JSONArray oneParamJsonArray = new JSONArray();
                buildOutPutData(outPutList, towOutPutBeans, bodyByteBuffer, oneParamJsonArray, jsonObject);
                addJsonToResultList(resultJsonArray, oneParamJsonArray, jsonObject);
            }


        // The success markers are fixed here; outset scalars already sit beside them at the top
        // level.
        resultJson.put("errorInfo", "");
        resultJson.put("errorNo", "0");
        resultJson.put("results", resultJsonArray);
        return resultJson;
    }

    /**
     * 根据不同的解析模式获取不同的返回数据
     *
     * @param resultJsonArray
     * @param oneParamJsonArray
     * @param jsonObject
     */
    private void addJsonToResultList(JSONArray resultJsonArray, JSONArray oneParamJsonArray, JSONObject jsonObject) {
        // Mode 1 matches buildOutPutData's choice of buildJsonObject, so the container added here
        // is the one that was filled.
        if (mFunctionBean.getMode() == 1) {
            resultJsonArray.put(jsonObject);
        } else {
            resultJsonArray.put(oneParamJsonArray);
        }
    }


    /**
     * 处理配置了field，kfield中的具体field类型
     *
     * @param paramArray
     * @param oneParamJsonArray
     * @param bodyByteBuffer
     * @throws Exception
     */
    private void buildFieldData(String[] paramArray, JSONArray oneParamJsonArray, ByteBuffer bodyByteBuffer, FieldType fieldType) throws Exception {
        // The index runs across all rows, so each row writes after the previous one. With param
        // "1:3" and two rows, row one fills indexes 0–1 and row two fills 2–3.
        int jsonArrayIndex = 0;

        // Placeholders are typed by FIELD config for every type except HFIELD, one default per
        // requested ser_no.
        if (fieldType != FieldType.HFIELD) {
            initJsonArray(oneParamJsonArray, paramArray, FieldType.FIELD);
        } else {
            initJsonArray(oneParamJsonArray, paramArray, FieldType.HFIELD);
        }

        // Values are read in bitmap order (ascending ser_no), which is the order on the wire, and
        // only afterwards placed in the request's field order.
        for (ArrayList<String> mServerResult : mFieldServerResultRowsList) {
            JSONObject resultDataMap = new JSONObject();
            for (String serNo : mServerResult) {
                // The bean's length and type decide how many bytes this ser_no consumes, so a
                // wrong entry shifts every later read.
                FieldBean fieldBean = getFieldBean(serNo, fieldType);
                int length = fieldBean.getLength();
                // Only under the function's index flag and with plain FIELD lookups does ser_no
                // "24" consume 11 bytes instead of its configured length.
                if (mIsStockIndex && serNo.equals("24") && fieldType == FieldType.FIELD) {
                    //指数代码的该字段只读取11字节
                    length = 11;
                }
                String type = fieldBean.getType();
                buildServiceResultDataMap(resultDataMap, type, bodyByteBuffer, length, serNo);
            }
            for (String aParamArray : paramArray) {
                // opt returns null for a requested ser_no absent from this row's bitmap; the put
                // replaces the placeholder at that index.
                oneParamJsonArray.put(jsonArrayIndex++, resultDataMap.opt(aParamArray));
            }
        }
    }

    /**
     * Reads each configured output in list order. Mode 1 stores values by jsonName into
     * resultObject; other modes append them to the array.
     */
    private void buildOutPutData(ArrayList<FunctionBean.OutPutBean> outPutBeanList, ArrayList<FunctionBean.OutPutBean> towOutPutBeans, ByteBuffer bodyByteBuffer, JSONArray resultEveryServerJsonArray, JSONObject resultObject) throws Exception {

        int index = 0;
        // Saved for the fieldData fallback in buildJsonObject, which is used when no kfield
        // parameter order exists.
        this.towOutPutBeans = towOutPutBeans;
        for (FunctionBean.OutPutBean outPutBean : outPutBeanList) {
            int length = outPutBean.getLength();
            String type = outPutBean.getType();
            boolean unSign = outPutBean.isUnsign();
            if (mFunctionBean.getMode() == 1) {
                // jsonName keys the value, so two outputs with the same name leave only the later
                // value.
                buildJsonObject(resultObject, outPutBean.getJsonName(), type, bodyByteBuffer, length, unSign);
            } else {
                buildJsonArray(resultEveryServerJsonArray, type, bodyByteBuffer, length, unSign, index++);
            }
        }
    }


    private void buildServerResult(ArrayList<String> fieldList) {

        // Replaces the previous list rather than clearing it, so earlier references to it are not
        // changed.
        mFieldServerResultRowsList = new ArrayList<>();
        mFieldServerResultRowsList.add(fieldList);
        // repeatRowNum repeats the same ser_no list as extra rows: "3" gives three identical rows,
        // while empty, "0" or "1" give one because the loop starts at 1. Non-numeric text throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(mFunctionBean.getRepeatRowNum())) {
            int count = Integer.parseInt(mFunctionBean.getRepeatRowNum());
            for (int i = 1; i < count; i++) {
                mFieldServerResultRowsList.add(fieldList);
            }

        }
    }

    /**
     * 根据不同的类型获取不同的配置文件
     *
     * @param serNo     ser_no
     * @param fieldType field类型
     * @return field对应的配置xml文件信息
     */
    private FieldBean getFieldBean(String serNo, FieldType fieldType) {

        // Same source-URL-then-URL rule as parseBodyData.
        String urlName = mSocketRequestBean.getSrcUrlName();
        if (TextUtils.isEmpty(urlName)) {
            urlName = mSocketRequestBean.getUrlName();
        }

        // First tries the config group named by fieldName at this URL; the typed fallbacks below
        // run only when that returns null.
        FieldBean fieldBean =  ConfigManager.getInstance().getFieldsBean(urlName, fieldName, serNo);

        if (fieldBean==null){
            // KFIELD always uses the socket type; every other type prefers the packet type and
            // uses the socket type only when none was given.
            switch (fieldType) {
                case FIELD: {
                    if (mQuotationPacketType!=null){
                        fieldBean =  ConfigManager.getInstance().getFieldBean(serNo, mQuotationPacketType);
                    }else{
                        fieldBean =  ConfigManager.getInstance().getFieldBean(serNo, mSocketRequestBean.getSocketType());
                    }

                }
                break;
                case KFIELD: {
                    fieldBean =  ConfigManager.getInstance().getKFieldBean(serNo, mSocketRequestBean.getSocketType());
                }
                break;
                case SFIELD: {
                    if (mQuotationPacketType!=null){
                        fieldBean = ConfigManager.getInstance().getSFieldBean(serNo, mQuotationPacketType);
                    }else{
                        fieldBean = ConfigManager.getInstance().getSFieldBean(serNo, mSocketRequestBean.getSocketType());
                    }
                }
                break;
                case HFIELD: {
                    if (mQuotationPacketType!=null){
                        fieldBean = ConfigManager.getInstance().getHFieldBean(serNo, mQuotationPacketType);
                    }else{
                        fieldBean = ConfigManager.getInstance().getHFieldBean(serNo, mSocketRequestBean.getSocketType());
                    }
                }
                break;
            }
        }

        return fieldBean;
    }

    /**
     * 创建JsonArray
     *
     * @param resultJsonArray  最终返回JsonArray
     * @param type             类型
     * @param bodyByteBuffer   字节buffer
     * @param length           长度
     * @param unSign           是否为无符号
     * @param jsonArrayLenGeth 当前下标
     * @throws Exception
     */
    private void buildJsonArray(JSONArray resultJsonArray, String type, ByteBuffer bodyByteBuffer, int length, boolean unSign, int jsonArrayLenGeth) throws Exception {

        // Reads one typed value at the buffer position and appends it. Fixed-size numeric types
        // ignore length, while byte, char, bool and stock consume exactly length bytes; an unknown
        // type consumes nothing.
        switch (type) {
            case "int": //整数
                // With unSign, the same four bytes widen to long, so 0xFFFFFFFF appears as
                // 4294967295 instead of -1.
                int typeInt = bodyByteBuffer.getInt();
                if (unSign) {
                    long unSignedInt = getUnsignedInt(typeInt);
                    resultJsonArray.put(unSignedInt);
                } else {
                    resultJsonArray.put(typeInt);
                }
                break;
            case "uint": //无符号整数
                long uint = getUnsignedInt(bodyByteBuffer.getInt());
                resultJsonArray.put(uint);
                break;
            case "count": //字段数量
                // Appends nothing; it only sets how many records a later fieldData entry reads, so
                // it must come before fieldData in the output list.
                mKCount = bodyByteBuffer.getInt();
                break;
            case "short": //短整数
                short shortValue = bodyByteBuffer.getShort();
                resultJsonArray.put(shortValue);
                break;

            case "long"://长整数
            case "longlong":
                long longValue = bodyByteBuffer.getLong();
                resultJsonArray.put(longValue);
                break;
            case "float":
                // The four-byte float is widened to double before storing.
                double floatValue = (double) bodyByteBuffer.getFloat();
                resultJsonArray.put(floatValue);
                break;
            case "double"://双精度
                double doubleValue = bodyByteBuffer.getDouble();
                resultJsonArray.put(doubleValue);
                break;
            case "byte"://单字节整数
                byte[] byteBytes = new byte[length];
                bodyByteBuffer.get(byteBytes);
                // Only the first of the length bytes becomes the value; the rest are skipped.
                byte byteValue = byteBytes[0];
                resultJsonArray.put(byteValue);
                break;
            case "char": //单字节字符
                byte[] stringBytes = new byte[length];
                bodyByteBuffer.get(stringBytes);
                // Decoded as GBK and trimmed, so leading and trailing spaces and control
                // characters such as NUL padding are dropped.
                String mTypeChar = new String(stringBytes, "GBK").trim();
                resultJsonArray.put(mTypeChar);
                break;
            case "bool"://逻辑类型,真或假
                byte[] boolResultBytes = new byte[length];
                bodyByteBuffer.get(boolResultBytes);
                // A first byte of 1 or more is true; 0 and any negative byte, such as 0x80 (-128),
                // are false.
                boolean boolResult = boolResultBytes[0] >= 1;
                resultJsonArray.put(boolResult);
                break;
            case "stock": //证券代码 前两位后自动加上“:” 比如:SH600587
                byte[] codeByte = new byte[length];
                bodyByteBuffer.get(codeByte);
                // Inserting at index 2 needs at least two decoded characters, or
                // StringIndexOutOfBoundsException is thrown.
                String mStockStr = new String(codeByte, "UTF-8");
                mStockStr = new StringBuilder(mStockStr).insert(2, ":").toString();
                resultJsonArray.put(mStockStr);
                break;
            case "fieldData": //kfield类型资源直接在body的尾部，但要注意重复几条
                JSONArray kFiledArrays = new JSONArray();//kfield记录数组
                // Reads mKCount records. Each starts with defaults from initJsonArray, then every
                // row reads its ser_no values in bitmap order and writes them in mKFieldParamArray
                // order. This needs mKFieldParamArray to have been set by parseData's field or
                // kfield path.
                for (int i = 0; i < mKCount; i++) {
                    JSONArray kFiledArray = new JSONArray();
                    initJsonArray(kFiledArray, mKFieldParamArray, FieldType.KFIELD);
                    int jsonArrayIndex = 0;

                    for (ArrayList<String> mServerResult : mFieldServerResultRowsList) {
                        JSONObject resultDataMap = new JSONObject();
                        for (String serNo : mServerResult) {
                            // getFieldBean still tries the fieldName group first; KFIELD applies
                            // only to its fallback.
                            FieldBean kFieldBean = getFieldBean(serNo, FieldType.KFIELD);
                            int kLength = kFieldBean.getLength();
                            String kType = kFieldBean.getType();
                            buildServiceResultDataMap(resultDataMap, kType, bodyByteBuffer, kLength, serNo);
                        }
                        for (String aParamArray : mKFieldParamArray) {
                            kFiledArray.put(jsonArrayIndex++, resultDataMap.opt(aParamArray));
                        }
                    }
                    kFiledArrays.put(kFiledArray);
                }
                resultJsonArray.put(kFiledArrays);
                break;
        }
    }

    /**
     * Same type handling as buildJsonArray, but each value is stored under jsonName instead of
     * appended.
     */
    private void buildJsonObject(JSONObject resultObject, String jsonName, String type, ByteBuffer bodyByteBuffer, int length, boolean unSign) throws Exception {

        switch (type) {
            case "int": //整数
                int typeInt = bodyByteBuffer.getInt();
                if (unSign) {
                    long unSignedInt = getUnsignedInt(typeInt);
                    resultObject.put(jsonName, unSignedInt);
                } else {
                    resultObject.put(jsonName, typeInt);
                }
                break;
            case "uint": //无符号整数
                long uint = getUnsignedInt(bodyByteBuffer.getInt());
                resultObject.put(jsonName, uint);
                break;
            case "count": //字段数量
                mKCount = bodyByteBuffer.getInt();
                // Unlike buildJsonArray, the count is both saved for fieldData and published under
                // jsonName.
                resultObject.put(jsonName, mKCount);
                break;
            case "short": //短整数
                short shortValue = bodyByteBuffer.getShort();
                resultObject.put(jsonName, shortValue);
                break;
            case "long"://长整数
            case "longlong":
                long longValue = bodyByteBuffer.getLong();
                resultObject.put(jsonName, longValue);
                break;
            case "float":
                double floatValue = (double) bodyByteBuffer.getFloat();
                resultObject.put(jsonName, floatValue);
                break;
            case "double"://双精度
                double doubleValue = bodyByteBuffer.getDouble();
                resultObject.put(jsonName, doubleValue);
                break;
            case "byte"://单字节整数
                byte[] byteBytes = new byte[length];
                bodyByteBuffer.get(byteBytes);
                byte byteValue = byteBytes[0];
                resultObject.put(jsonName, byteValue);
                break;
            case "char": //单字节字符
                byte[] stringBytes = new byte[length];
                bodyByteBuffer.get(stringBytes);
                String mTypeChar = new String(stringBytes, "GBK").trim();
                resultObject.put(jsonName, mTypeChar);
                break;
            case "bool"://逻辑类型
                byte[] boolResultBytes = new byte[length];
                bodyByteBuffer.get(boolResultBytes);
                boolean boolResult = boolResultBytes[0] >= 1;
                resultObject.put(jsonName, boolResult);
                break;
            case "stock": //证券代码 前两位后自动加上“:” 比如:SH600587
                byte[] codeByte = new byte[length];
                bodyByteBuffer.get(codeByte);
                String mStockStr = new String(codeByte, "UTF-8");
                mStockStr = new StringBuilder(mStockStr).insert(2, ":").toString();
                resultObject.put(jsonName, mStockStr);
                break;
            case "fieldData": //kfield类型资源直接在body的尾部，但要注意重复几条
                JSONArray kFiledArrays = new JSONArray();//kfield记录数组
                for (int i = 0; i < mKCount; i++) {
                    JSONArray kFiledArray = new JSONArray();
                    // When mKFieldParamArray is null, each record is instead read as a positional
                    // array from towOutPutBeans. If both are null, records consume nothing and add
                    // nothing.
                    if (mKFieldParamArray != null) {
                        initJsonArray(kFiledArray, mKFieldParamArray, FieldType.KFIELD);

                        int jsonArrayIndex = 0;
                        for (ArrayList<String> mServerResult : mFieldServerResultRowsList) {
                            JSONObject resultDataMap = new JSONObject();
                            for (String serNo : mServerResult) {
                                FieldBean kFieldBean = getFieldBean(serNo, FieldType.KFIELD);
                                int kLength = kFieldBean.getLength();
                                String kType = kFieldBean.getType();
                                buildServiceResultDataMap(resultDataMap, kType, bodyByteBuffer, kLength, serNo);
                            }
                            for (String aParamArray : mKFieldParamArray) {
                                kFiledArray.put(jsonArrayIndex++, resultDataMap.opt(aParamArray));
                            }
                        }
                        kFiledArrays.put(kFiledArray);
                    } else if (towOutPutBeans != null) {
                        // Each record reads every tow output in order, so mKCount records of that
                        // fixed layout are read back to back.
                        int index = 0;
                        JSONArray jsonArray = new JSONArray();
                        for (FunctionBean.OutPutBean outPutBean : towOutPutBeans) {
                            int length1 = outPutBean.getLength();
                            String type1 = outPutBean.getType();
                            boolean unSign1 = outPutBean.isUnsign();
                            buildJsonArray(jsonArray, type1, bodyByteBuffer, length1, unSign1, index++);
                        }
                        kFiledArrays.put(jsonArray);
                    }
                }
                // An mKCount of 0 stores an empty array under jsonName.
                resultObject.put(jsonName, kFiledArrays);

                break;
        }
    }

    /**
     * 按照key，value放入一个Map类型中
     *
     * @param resultDataMap  解析后的结果
     * @param type           xml协议中，定义的类型
     * @param bodyByteBuffer 字节buffer
     * @param length         长度
     * @param serNo          对应field中的，<ser_no>
     * @throws Exception
     */
    private void buildServiceResultDataMap(JSONObject resultDataMap, String type, ByteBuffer bodyByteBuffer, int length, String serNo) throws Exception {

        // Keyed by serNo and without the unsigned option, so "int" here is always signed. The row
        // map is later read by the request's field order.
        switch (type) {
            case "int": //整数
                int typeInt = bodyByteBuffer.getInt();
                resultDataMap.put(serNo, typeInt);
                break;
            case "uint": //无符号整数
                long uint = getUnsignedInt(bodyByteBuffer.getInt());
                resultDataMap.put(serNo, uint);
                break;
            case "count"://字段数量
                // Stores nothing under serNo; it only changes mKCount for a later fieldData read.
                mKCount = bodyByteBuffer.getInt();
                break;
            case "short"://短整数
                short shortValue = bodyByteBuffer.getShort();
                resultDataMap.put(serNo, shortValue);
                break;
            // "long" and "longlong" both read eight bytes.
            case "long"://长整数
            case "longlong":
                // Both spellings consume eight bytes.
                long longValue = bodyByteBuffer.getLong();
                resultDataMap.put(serNo, longValue);
                break;
            case "float"://单精度
                // Widened to double like the other readers.
                double floatValue = (double) bodyByteBuffer.getFloat();
                resultDataMap.put(serNo, floatValue);
                break;
            case "double"://双精度
                double doubleValue = bodyByteBuffer.getDouble();
                resultDataMap.put(serNo, doubleValue);
                break;
            case "byte"://单字节整数
                byte[] byteBytes = new byte[length];
                bodyByteBuffer.get(byteBytes);
                // Only the first of the length bytes is kept.
                byte byteValue = byteBytes[0];
                resultDataMap.put(serNo, byteValue);
                break;
            case "char": //单字节字符
                byte[] stringBytes = new byte[length];
                bodyByteBuffer.get(stringBytes);
                // GBK decode with trim, matching the other readers, so padded text loses its
                // padding.
                String mTypeChar = new String(stringBytes, "GBK").trim();
                resultDataMap.put(serNo, mTypeChar);
                break;
            case "bool"://逻辑类型
                byte[] boolResultBytes = new byte[length];
                bodyByteBuffer.get(boolResultBytes);
                // Same rule as elsewhere: a first byte of at least 1 means true.
                boolean boolResult = boolResultBytes[0] >= 1;
                resultDataMap.put(serNo, boolResult);
                break;
            case "stock": //证券代码 前两位后自动加上“:” 比如:SH600587
                byte[] codeByte = new byte[length];
                bodyByteBuffer.get(codeByte);
                String mStockStr = new String(codeByte, "UTF-8");
                // Needs at least two characters, as in buildJsonArray.
                mStockStr = new StringBuilder(mStockStr).insert(2, ":").toString();
                resultDataMap.put(serNo, mStockStr);
                break;

        }
    }


    /**
     * 实例化JSON数组
     *
     * @param oneParamJsonArray 最终返回JSONArray
     * @param field             请求指定的类型field值
     * @param fieldType         类型
     */
    private void initJsonArray(JSONArray oneParamJsonArray, String[] field, FieldType fieldType) {

        // One placeholder per requested ser_no, so the array starts with exactly as many slots as
        // the field parameter has entries; each slot's value depends on that ser_no's configured
        // type.
        for (String serNo : field) {
            FieldBean fileBean = getFieldBean(serNo, fieldType);
            String type = fileBean.getType();
            if ("char".equals(type)) {
                // "-" marks an unfilled text column, false an unfilled flag, and the string "0"
                // any other type.
                oneParamJsonArray.put("-");
            } else if ("bool".equals(type)) {
                oneParamJsonArray.put(false);
            } else {
                oneParamJsonArray.put("0");
            }
        }
    }

    /**
     * 写入OutSets标签下数据到json,当配置了OutSets标签时使用
     *
     * @param bodyByteBuffer 待解析的byteBuffer
     * @param outSetsList    客户端xml配置文件中，outSetsList集合
     * @param resultJson     解析后的请求数据
     */
    private void parseOutSet(ByteBuffer bodyByteBuffer, ArrayList<FunctionBean.OutSetBean> outSetsList, JSONObject resultJson) throws Exception {
        // Reads outsets strictly in config order, and each branch consumes the bytes for its type.
        // A type matching no branch consumes nothing, so the next outset is read from the same
        // position.
        for (int i = 0; i < outSetsList.size(); i++) {
            FunctionBean.OutSetBean outSetBean = outSetsList.get(i);
            String type = outSetBean.getType();
            int length = outSetBean.getLength(); //字段本身长度
            String mFieldName = outSetBean.getName();

            if (type.equals("count")) {//记录条数
                // Sets how many records the loop in parseData reads; the count is not written to
                // resultJson.
                mOutSetCount = bodyByteBuffer.getInt();
            } else if (type.endsWith("field")) { // 取字段位标识数据
                byte[] answerArray = new byte[length];
                bodyByteBuffer.get(answerArray);
                // A later bitmap outset overwrites fieldName, fieldList and fieldNameType, so the
                // last one decides the config group and the branch taken in parseData.
                fieldName = type;
                fieldList = parseFieldBytes(answerArray);
                fieldNameType = obtainFieldNameType(type);

                // Only these four exact names also fill their dedicated list, which parseData uses
                // when fieldNameType is NOFIELD.
                if (type.equals("field")) {
                    mFieldList = parseFieldBytes(answerArray);
                } else if (type.equals("kfield")) {
                    mKFieldList = parseFieldBytes(answerArray);
                } else if (type.equals("sfield")) {
                    mSFieldList = parseFieldBytes(answerArray);
                } else if (type.equals("hfield")) {
                    mHFieldList = parseFieldBytes(answerArray);
                }
            } else if (type.equals("bool")) { //逻辑类型
                byte[] boolResultBytes = new byte[length];
                bodyByteBuffer.get(boolResultBytes);
                boolean boolResult = boolResultBytes[0] >= 1;
                resultJson.put(mFieldName, boolResult);
            } else if (mFieldName.equals("StockKey") && type.equals("char")) {
                //跳过StockKey字段
                byte[] value = new byte[length];
                // The bytes are consumed so later outsets stay aligned; this check must come
                // before the generic char branch, or the value would be stored.
                bodyByteBuffer.get(value);

            } else if (type.equals("int")) {
                int value = bodyByteBuffer.getInt();
                resultJson.put(mFieldName, value);
            } else if (type.equals("short")) {
                short value = bodyByteBuffer.getShort();
                resultJson.put(mFieldName, value);
            } else if (type.equals("long")) {
                // Only the exact name "long" matches here; "longlong" and "uint" match no branch
                // in this method.
                long value = bodyByteBuffer.getLong();
                resultJson.put(mFieldName, value);
            } else if (type.equals("float")) {
                double value = (double) bodyByteBuffer.getFloat();
                resultJson.put(mFieldName, value);
            } else if (type.equals("double")) {
                double value = bodyByteBuffer.getDouble();
                resultJson.put(mFieldName, value);
            } else if (type.equals("byte")) {
                byte[] value = new byte[length];
                bodyByteBuffer.get(value);
                byte mTypeByte = value[0];
                resultJson.put(mFieldName, mTypeByte);
            } else if (type.equals("char")) {
                byte[] stringBytes = new byte[length];
                bodyByteBuffer.get(stringBytes);
                // Same GBK decode and trim as the record readers.
                String mTypeChar = new String(stringBytes, "GBK").trim();
                resultJson.put(mFieldName, mTypeChar);
            } else if (type.equals("stock")) {
                byte[] codeByte = new byte[length];
                bodyByteBuffer.get(codeByte);
                String mStockStr = new String(codeByte, "UTF-8");
                // Needs at least two decoded characters, as in the other stock readers.
                mStockStr = new StringBuilder(mStockStr).insert(2, ":").toString();
                resultJson.put(mFieldName, mStockStr);
            }
        }
    }

    /**
     * 传入的字节数组中，遍历所有数据，得到置位的bit对应的ser_no有序集合
     *
     * @param field 字节数组
     * @return ser_no集合
     */
    private ArrayList<String> parseFieldBytes(byte[] field) {
        //ser_no有序集合
        ArrayList<String> fieldList = new ArrayList<>();

        byte temp;
        // Bits are read most significant first, and bit j of byte i becomes ser_no i*8 + (7-j) +
        // 1. For example, bytes {0xA0, 0x01} give "1" and "3" from the first byte and "16" from
        // bit 0 of the second, so the list is ["1","3","16"], always ascending.
        for (int i = 0; i < field.length; i++) {
            temp = field[i];
            //判断字节中所有的bit是否为1
            for (int j = 7; j >= 0; j--) {
                int length = ((temp >> j) & 1);
                if (length == 1) {
                    int bitNumber = i * 8 + (7 - j);
                    fieldList.add(String.valueOf(bitNumber + 1));
                }
            }
        }
        return fieldList;
    }

    /**
     * 获取无符号整数
     *
     * @param v 输入int
     * @return 返回long
     */
    private long getUnsignedInt(int v) {
        // Masks off sign extension: -2 becomes 4294967294, and non-negative values are unchanged.
        return ((long) v & 0x00000000ffffffffL);
    }

    /**
     * 判断fieldName是field\kfield\nofield
     *
     * @param type fieldName
     * @return FieldNameType类型
     */
    private FieldNameType obtainFieldNameType(String type) {

        // Looks up the bitmap's type name in the URL's config maps, fields first and then kfields.
        // It returns NOFIELD when neither map has the name or the URL has no config.
        FieldNameType fieldNameType = FieldNameType.NOFIELD;
        String urlName = mSocketRequestBean.getSrcUrlName();
        if (TextUtils.isEmpty(urlName)) {
            urlName = mSocketRequestBean.getUrlName();
        }
        QuotationConfigBean quotationConfigBean = ConfigManager.getInstance().getQuotationConfigBean(urlName);
        if (quotationConfigBean != null) {
            if (quotationConfigBean.getmFieldsMap() != null && quotationConfigBean.getmFieldsMap().containsKey(type)) {
                fieldNameType = FieldNameType.FIELD;
            } else {
                if (quotationConfigBean.getmKFieldsMap() != null && quotationConfigBean.getmKFieldsMap().containsKey(type)) {
                    fieldNameType = FieldNameType.KFIELD;
                }
            }

        }

        return fieldNameType;
    }


}
