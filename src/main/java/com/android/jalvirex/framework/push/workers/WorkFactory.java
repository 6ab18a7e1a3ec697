/*
 * Routes one received message body to a decoder chosen by its integer type number, then forwards
 * the decoded result. The single static method switches on the type and calls the matching
 * DataParsingTools method with the body buffer. When that method returns a non-null JSONObject, it
 * passes the object to PushMangerHelper.getInstance().push along with the same type number. No
 * state is kept between calls, and the only shared object is the buffer the caller passes in,
 * which the decoders read from. A type 101 body is read past without being forwarded, and a type
 * with no case is left untouched.
 */
package com.android.jalvirex.framework.push.workers;

import com.android.jalvirex.framework.push.utils.DataParsingTools;
import com.android.thinkive.framework.push.utils.manger.PushMangerHelper;

import java.nio.ByteBuffer;

import org.json.JSONObject;

/**
 * 根据消息类型号,调用对应的处理数据的方法
 */
public class WorkFactory {

    /**
     * The caller must supply a buffer that holds only the message body, positioned where the
     * decoder for msgTypeNo expects to start reading. The method returns nothing and reports no
     * outcome: a null decode result or an unlisted type simply means no push happens. For example,
     * msgTypeNo 1004 reaches parse1004, and if that yields an object, push(1004, object) is
     * called. msgTypeNo 7 matches no case, so the method returns with the buffer as it arrived.
     */
    public static void getWorkerProcess(
            int msgTypeNo, ByteBuffer mBodyBuffer) {

        // Holds the current case's decode result. Every case that reads it assigns it first, so it
        // needs no initial value.
        JSONObject jsonObject;
        // There is no default branch, so an unlisted type passes through the switch with no
        // effect. Handling a new type means adding both a case here and a decoder in
        // DataParsingTools.
        switch (msgTypeNo) { // 消息类型号
            // Every case except 101 follows the same three steps. It decodes with the parser tied
            // to the type, skips the push when the result is null, and pushes with a literal equal
            // to the case label, so the receiver sees the number that selected the decoder. When
            // adding or renumbering a case, the label, the parser and the pushed literal must be
            // kept in step.
            case 10035:
                jsonObject = DataParsingTools.parse10035(mBodyBuffer);
                // A null result stops the push for this message only; nothing is logged or thrown
                // here.
                if (jsonObject != null) {
                    // getInstance() is called on each push instead of being stored, so this class
                    // holds no reference of its own.
                    PushMangerHelper.getInstance().push(10035, jsonObject);
                }
                break;
            case 1004:
                jsonObject = DataParsingTools.parse1004(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(1004, jsonObject);
                }
                break;
            case 10012:
                jsonObject = DataParsingTools.parse10012(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(10012, jsonObject);
                }
                break;
            case 10004:
                // Type 10004 is decoded by IndexSZDataParsing instead of a parse-number method,
                // but its result is still pushed under 10004.
                jsonObject = DataParsingTools.IndexSZDataParsing(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(10004, jsonObject);
                }
                break;
            case 10008:
                jsonObject = DataParsingTools.parse10008(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(10008, jsonObject);
                }
                break;
            case 1011:
                jsonObject = DataParsingTools.parse1011(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(1011, jsonObject);
                }
                break;
            case 1013:
                jsonObject = DataParsingTools.parse1013(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(1013, jsonObject);
                }
                break;
            case 1000:
                jsonObject = DataParsingTools.parse1000(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(1000, jsonObject);
                }
                break;
            case 1008:
                jsonObject = DataParsingTools.parse1008(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(1008, jsonObject);
                }
                break;

            case 1001:
                jsonObject = DataParsingTools.parse1001(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(1001, jsonObject);
                }
                break;
            case 1002:
                jsonObject = DataParsingTools.parse1002(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(1002, jsonObject);
                }
                break;
            case 10000:
                jsonObject = DataParsingTools.parse10000(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(10000, jsonObject);
                }
                break;
            case 10001:
                jsonObject = DataParsingTools.parse10001(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(10001, jsonObject);
                }
                break;
            case 10003:
                jsonObject = DataParsingTools.parse10003(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(10003, jsonObject);
                }
                break;
            case 10005:
                // Likewise, 10005 is decoded by IndexSHDataParsing and pushed under 10005.
                jsonObject = DataParsingTools.IndexSHDataParsing(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(10005, jsonObject);
                }
                break;
            case 10009:
                jsonObject = DataParsingTools.parse10009(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(10009, jsonObject);
                }
                break;
            case 10010:
                jsonObject = DataParsingTools.parse10010(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(10010, jsonObject);
                }
                break;
            case 10011:
                jsonObject = DataParsingTools.parse10011(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(10011, jsonObject);
                }
                break;
            case 10014:
                jsonObject = DataParsingTools.parse10014(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(10014, jsonObject);
                }
                break;
            case 10015:
                jsonObject = DataParsingTools.parse10015(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(10015, jsonObject);
                }
                break;
            // The space before the colon in this label and the next two has no effect on matching.
            case 10025 :
                jsonObject = DataParsingTools.parse10025(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(10025, jsonObject);
                }
                break;
            case 10034 :
                jsonObject = DataParsingTools.parse10034(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(10034, jsonObject);
                }
                break;
            case 10037 :
                jsonObject = DataParsingTools.parse10037(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(10037, jsonObject);
                }
                break;
            case 20000:
                jsonObject = DataParsingTools.parse20000(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(20000, jsonObject);
                }
                break;
            case 20001:
                jsonObject = DataParsingTools.parse20001(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(20001, jsonObject);
                }
                break;
            case 20002:
                jsonObject = DataParsingTools.parse20002(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(20002, jsonObject);
                }
                break;
            case 20003:
                jsonObject = DataParsingTools.parse20003(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(20003, jsonObject);
                }
                break;
            case 20004:
                jsonObject = DataParsingTools.parse20004(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(20004, jsonObject);
                }
                break;
            case 20005:
                jsonObject = DataParsingTools.parse20005(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(20005, jsonObject);
                }
                break;
            case 20006:
                jsonObject = DataParsingTools.parse20006(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(20006, jsonObject);
                }
                break;
            case 50000:
                jsonObject = DataParsingTools.parse50000(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(50000, jsonObject);
                }
                break;
            case 50001:
                jsonObject = DataParsingTools.parse50001(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(50001, jsonObject);
                }
                break;
            case 50003:
                jsonObject = DataParsingTools.parse50003(mBodyBuffer);
                if (jsonObject != null) {
                    PushMangerHelper.getInstance().push(50003, jsonObject);
                }
                break;
            // Unlike the other cases, this one reads directly from the buffer: getInt advances the
            // position by four bytes. If fewer than four bytes remain, getInt throws
            // BufferUnderflowException, which this method does not catch, so it reaches the
            // caller. Because the value is discarded, the buffer's byte order has no effect here.
            case 101:
                // 读取消息体中的整数后丢弃,不推送
                mBodyBuffer.getInt();
                break;
        }
    }
}
