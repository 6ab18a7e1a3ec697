/*
 * Converts chat messages between MessageBean objects and JSON text, and parses push and business
 * payloads into beans. getJsonMsg hand-builds an outgoing JSON object (optional sender fields,
 * "to", a one-element "bodies" array and an "ext" object) using quote and addExtAttr, while
 * getMsgFromJson reads that same layout back into a typed MessageBean, prefixing media URLs with
 * the file service base URL from the TKPush options. parsePushMsg screens push content and hands
 * JSON-looking text to getNotificationMessageFromJson. parseBusMsg turns a JSON array into
 * TKMessageBean records, which toIMMessageBean then maps one at a time onto received push-type
 * MessageBeans.
 */
package com.jalvirex.im.push;

import android.text.TextUtils;

import com.jalvirex.im.push.code.data.model.TKMessageBean;
import com.jalvirex.im.push.code.utils.JsonUtils;
import com.jalvirex.im.push.code.utils.LogUtils;
import com.jalvirex.im.push.message.FileMessageBean;
import com.jalvirex.im.push.message.ImageMessageBean;
import com.jalvirex.im.push.message.ListTextMessageBean;
import com.jalvirex.im.push.message.LocationMessageBean;
import com.jalvirex.im.push.message.MessageBean;
import com.jalvirex.im.push.message.RichtxtMessageBean;
import com.jalvirex.im.push.message.RichtxtMessageBean.RichtxtItem;
import com.jalvirex.im.push.message.ScoreMessageBean;
import com.jalvirex.im.push.message.TemplateMessageBean;
import com.jalvirex.im.push.message.TemplateMessageBean.TemplateItem;
import com.jalvirex.im.push.message.TextMessageBean;
import com.jalvirex.im.push.message.VideoChatMessageBean;
import com.jalvirex.im.push.message.VideoMessageBean;
import com.jalvirex.im.push.message.VoiceChatMessageBean;
import com.jalvirex.im.push.message.VoiceMessageBean;
import com.jalvirex.push.TKPushMessage;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageEncoder {
    /**
     * Log tag passed to LogUtils by parsePushMsg, getNotificationMessageFromJson and parseBusMsg;
     * getJsonMsg and getMsgFromJson log without it.
     */
    private static final String TAG = "encoder";

    /**
     * MessageBean 转 json
     */
    public static String getJsonMsg(MessageBean message, String from, String nickName, String thumbPic) {
        // The JSON is built by string concatenation rather than through a JSONObject, so key order
        // is fixed and every separator comma must be placed by hand.
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // A null sender, nickname or thumbnail leaves its key out entirely; the trailing comma
        // each one writes is always valid because "to" is always written next.
        if (from != null) {
            sb.append("\"from\":" + quote(from) + ",");
        }
        if (nickName != null) {
            sb.append("\"nickname\":" + quote(nickName) + ",");
        }
        if (thumbPic != null) {
            sb.append("\"thumbpic\":" + quote(thumbPic) + ",");
        }
        // quote goes through String.valueOf, so a null target id is written as the quoted text
        // "null", not as a JSON null.
        sb.append("\"to\":" + quote(message.getMsgTargetId()) + ",");
        sb.append("\"bodies\":[{");
        // The casts in each branch rely on the bean's subclass matching its declared type; a
        // TextMessageBean declared as image would throw ClassCastException.
        MessageBean.Type type = message.getType();
        if (type == MessageBean.Type.txt) {
            TextMessageBean txtMessage = (TextMessageBean) message;
            sb.append("\"type\":\"txt\",");
            sb.append("\"msg\":" + quote(txtMessage.getMsg()));
        } else if (type == MessageBean.Type.image) {
            ImageMessageBean imageMessage = (ImageMessageBean) message;
            sb.append("\"type\":\"img\",");
            sb.append("\"url\":" + quote(imageMessage.getOriginalPicUrl()) + ",");
            sb.append("\"filename\":" + quote(imageMessage.getFileName()) + ",");
            sb.append("\"thumb\":" + quote(imageMessage.getThumbnailPicUrl()) + ",");
            sb.append("\"secret\":" + quote(imageMessage.getSecret()) + ",");
            sb.append("\"thumb_secret\":" + quote(imageMessage.getThumbSecret()) + ",");
            // Width and height are written as bare JSON numbers inside a nested "size" object,
            // unlike the other fields, which are all quoted.
            sb.append("\"size\":{\"width\":" + imageMessage.getWidth() + ",\"height\":" + imageMessage.getHeight() + "}");
        } else if (type == MessageBean.Type.voice) {
            VoiceMessageBean voiceMessage = (VoiceMessageBean) message;
            sb.append("\"type\":\"audio\",");
            sb.append("\"url\":" + quote(voiceMessage.getUrl()) + ",");
            sb.append("\"filename\":" + quote(voiceMessage.getFileName()) + ",");
            // The voice length is written as a quoted string whatever its Java type, because quote
            // always stringifies its argument.
            sb.append("\"length\":" + quote(voiceMessage.getTimeLength()) + ",");
            sb.append("\"secret\":" + quote(voiceMessage.getSecret()));
        } else if (type == MessageBean.Type.location) {
            LocationMessageBean locationMessage = (LocationMessageBean) message;
            sb.append("\"type\":\"loc\",");
            sb.append("\"addr\":" + quote(locationMessage.getAddress()) + ",");
            // Latitude and longitude go out as quoted strings, e.g. 31.2 becomes "31.2";
            // getMsgFromJson reads them back with optDouble, which on Android coerces numeric
            // strings.
            sb.append("\"lat\":" + quote(locationMessage.getLatitude()) + ",");
            sb.append("\"lng\":" + quote(locationMessage.getLongitude()));
        } else if (type == MessageBean.Type.file) {
            FileMessageBean fileMessage = (FileMessageBean) message;
            sb.append("\"type\":\"file\",");
            sb.append("\"url\":" + quote(fileMessage.getUrl()) + ",");
            sb.append("\"filename\":" + quote(fileMessage.getFileName()) + ",");
            // The file size is quoted too, e.g. 2048 becomes "2048"; getMsgFromJson reads it with
            // optLong, which accepts numeric strings.
            sb.append("\"file_length\":" + quote(fileMessage.getFileSize()) + ",");
            sb.append("\"secret\":" + quote(fileMessage.getSecret()));
        } else if (type == MessageBean.Type.video) {
            VideoMessageBean videoMessage = (VideoMessageBean) message;
            sb.append("\"type\":\"video\",");
            sb.append("\"url\":" + quote(videoMessage.getUrl()) + ",");
            sb.append("\"filename\":" + quote(videoMessage.getFileName()) + ",");
            sb.append("\"file_length\":" + quote(videoMessage.getFileSize()) + ",");
            sb.append("\"secret\":" + quote(videoMessage.getSecret()));
        } else if (type == MessageBean.Type.cmd) {
            // A cmd body carries only its type; any type with no branch here leaves the body as an
            // empty object, giving "bodies":[{}].
            sb.append("\"type\":\"cmd\"");
        }
        sb.append("}]");
        // The ext block is always written, even when it has no entries, giving "ext":{}; extAttrs
        // must be non-null, since synchronizing on null throws NullPointerException.
        addExtAttr(sb, message.getExtAttrs());
        sb.append("}");

        LogUtils.d("发出消息:" + sb.toString());
        return sb.toString();
    }

    /**
     * 将值转为带引号的 json 字符串
     */
    private static String quote(Object value) {
        // JSONObject.quote escapes quotes, backslashes and control characters and wraps the text
        // in double quotes, e.g. a"b becomes "a\"b".
        return JSONObject.quote(String.valueOf(value));
    }

    /**
     * 添加扩展属性
     */
    private static void addExtAttr(StringBuffer sb, Hashtable<String, Object> extAttrs) {
        // The leading comma separates ext from the bodies array that getJsonMsg has just closed.
        sb.append(",");
        sb.append("\"ext\":{");
        // index is 1-based so that a comma follows every entry but the last: with three keys,
        // commas are written after the first and second only.
        int index = 1;
        // Hashtable's own methods lock on the table, so holding that lock here stops other threads
        // from adding or removing entries while the key set is iterated.
        synchronized (extAttrs) {
            for (String extAttrName : extAttrs.keySet()) {
                sb.append(quote(extAttrName) + ":");
                Object extAttrValue = extAttrs.get(extAttrName);
                // Values that are already JSONObject or JSONArray are embedded as nested JSON, not
                // as strings.
                if (extAttrValue instanceof JSONObject) {
                    sb.append(extAttrValue.toString());
                } else if (extAttrValue instanceof JSONArray) {
                    sb.append(extAttrValue.toString());
                } else if (extAttrValue instanceof String) {
                    // A string is re-parsed as nested JSON only if it looks like an object ({...}
                    // containing a colon) or an array of objects ([{...}] containing a colon);
                    // e.g. "[1,2]" does not match and stays a quoted string. Since && binds
                    // tighter than ||, the two shapes are tested independently.
                    if (((String) extAttrValue).startsWith("{") && ((String) extAttrValue).endsWith("}") && ((String) extAttrValue).contains(":") ||
                            ((String) extAttrValue).startsWith("[{") && ((String) extAttrValue).endsWith("}]") && ((String) extAttrValue).contains(":")) {
                        try {
                            // The first character picks the parser; text that matches the shape
                            // but fails to parse falls back to a quoted string in the catch below.
                            if (((String) extAttrValue).startsWith("[")) {
                                sb.append(new JSONArray((String) extAttrValue).toString());
                            } else {
                                sb.append(new JSONObject((String) extAttrValue).toString());
                            }
                        } catch (JSONException e) {
                            sb.append(quote(extAttrValue));
                        }
                    } else {
                        sb.append(quote(extAttrValue));
                    }
                } else if (extAttrValue instanceof Boolean) {
                    // Booleans are written as bare JSON literals, not as quoted "true" or "false".
                    if ((Boolean) extAttrValue) {
                        sb.append("true");
                    } else {
                        sb.append("false");
                    }
                } else if (extAttrValue instanceof Number) {
                    // Numbers use their own toString, e.g. Integer 5 becomes 5 and Double 1.5
                    // becomes 1.5, unquoted.
                    sb.append(extAttrValue.toString());
                }
                if (index < extAttrs.size()) {
                    sb.append(",");
                }
                index++;
            }
        }
        sb.append("}");
    }

    /**
     * 解析推送消息
     *
     * @param tkPushMessage included message
     */
    public static TKNotificationMessage parsePushMsg(TKPushMessage tkPushMessage) {
        TKNotificationMessage tkNotificationMessage;
        String msgInfo = tkPushMessage.getContent();
        // Only content that begins with { and ends with } is parsed; null or any other text yields
        // null without an attempt to parse it.
        if (null != msgInfo && msgInfo.startsWith("{") && msgInfo.endsWith("}")) {
            tkNotificationMessage = getNotificationMessageFromJson(msgInfo);
            // getNotificationMessageFromJson returns null when parsing fails, so this log records
            // the whole push message that could not be read.
            if (tkNotificationMessage == null) {
                LogUtils.e(TAG, "wrong message format:" + tkPushMessage.toString());
            }
        } else {
            tkNotificationMessage = null;
            LogUtils.d(TAG, "msg not in json format, ignore");
        }
        return tkNotificationMessage;
    }

    /**
     * 业务消息转换为MessageBean
     */
    public static MessageBean toIMMessageBean(TKMessageBean message) throws JSONException {

        // A null input yields null rather than an empty bean.
        if (message == null) {
            return null;
        }

        // This placeholder is replaced in every branch below, so the result is always one of the
        // typed subclasses.
        MessageBean msg = new MessageBean();
        String msgType = message.getMessage_type();

        // Four message_type values are recognised; any other value, including null, falls to the
        // last branch and is treated as plain text.
        if ("txt".equals(msgType)) {
            msg = new TextMessageBean();
            msg.setType(MessageBean.Type.txt);
            ((TextMessageBean) msg).setMsg(message.getMessage());
        } else if ("richtxt".equals(msgType)) {
            // The message text must be a JSON array here; otherwise the JSONException goes to the
            // caller. setMsg stores the array as re-serialized by org.json.
            JSONArray json = new JSONArray(message.getMessage());
            int length = json.length();
            msg = new RichtxtMessageBean();
            ((RichtxtMessageBean) msg).setMsg(json.toString());
            // Exactly one item gives singlerichtxt; zero or several items give richtxt.
            if (length == 1) {
                msg.setType(MessageBean.Type.singlerichtxt);
            } else {
                msg.setType(MessageBean.Type.richtxt);
            }
            for (int i = 0; i < length; i++) {
                JSONObject obj = json.optJSONObject(i);
                RichtxtItem richtxtItem = new RichtxtItem();
                // Items are read with the short keys "desc" and "pic", whereas getMsgFromJson
                // reads "description" and "picUrl" for the same fields; optString yields "" for a
                // missing key.
                richtxtItem.setTitle(obj.optString("title"));
                richtxtItem.setDescription(obj.optString("desc"));
                richtxtItem.setLinkUrl(obj.optString("url"));
                richtxtItem.setPicUrl(obj.optString("pic"));
                richtxtItem.setDate(obj.optString("date"));
                ((RichtxtMessageBean) msg).getList().add(richtxtItem);
                // The first item's title is also kept on the bean itself as its headline.
                if (i == 0) {
                    ((RichtxtMessageBean) msg).setFiristTitle(obj.optString("title"));
                }
            }
        } else if ("listtxt".equals(msgType)) {


            // listtxt expects a single JSON object with title, url and desc, not an array.
            JSONObject json = new JSONObject(message.getMessage());
            ListTextMessageBean listText = new ListTextMessageBean();
            listText.setType(MessageBean.Type.listtxt);
            listText.setTitle(json.optString("title"));
            listText.setUrl(json.optString("url"));
            listText.setDescription(json.optString("desc"));
            msg = listText;

        } else if ("templatetxt".equals(msgType)) {
            JSONArray json = new JSONArray(message.getMessage());
            int length = json.length();
            msg = new TemplateMessageBean();
            ((TemplateMessageBean) msg).setMsg(json.toString());
            msg.setType(MessageBean.Type.templatetxt);
            // Template items carry title, description, link and date but no picture; as with
            // richtxt, the first title becomes the bean's title.
            for (int i = 0; i < length; i++) {
                JSONObject obj = json.optJSONObject(i);
                TemplateItem templateItem = new TemplateItem();
                templateItem.setTitle(obj.optString("title"));
                templateItem.setDescription(obj.optString("desc"));
                templateItem.setLinkUrl(obj.optString("url"));
                templateItem.setDate(obj.optString("date"));
                ((TemplateMessageBean) msg).getList().add(templateItem);
                if (i == 0) {
                    ((TemplateMessageBean) msg).setTitle(obj.optString("title"));
                }
            }
        } else {
            msg = new TextMessageBean();
            msg.setType(MessageBean.Type.txt);
            ((TextMessageBean) msg).setMsg(message.getMessage());
        }
        // The timestamp must be a decimal long string; null or non-numeric text throws
        // NumberFormatException, which is not a JSONException and is not declared.
        msg.setTime(Long.parseLong(message.getTimestamp()));
        // The sender's id, name and icon become the target fields, which matches the receive
        // direction set below.
        msg.setMsgTargetId(message.getFrom_id());
        msg.setMsgTargetNickName(message.getFrom_name());
        msg.setMsgTargetThumbpic(message.getFrom_icon());
        msg.setMsgId(message.getMessage_id());
        msg.setStatus(MessageBean.Status.create);
        msg.setChatType(MessageBean.ChatType.push);
        msg.setDirect(MessageBean.Direct.receive);
        // Only a read state of exactly 1 counts as read; parseBusMsg defaults a missing state to
        // 0, i.e. unread.
        msg.setRead(1 == message.getSingle_read_state());
        if (message.getExtAttrs() != null) {
            // The attributes are copied into a new Hashtable, so the bean and the TKMessageBean do
            // not share one map; Hashtable accepts no null keys or values, so the source map must
            // hold none.
            msg.setExtAttrs(new Hashtable<String, Object>(message.getExtAttrs()));
            // The same attributes are also kept as JSON text on the bean.
            msg.setExt(JsonUtils.mapToJson(message.getExtAttrs()));
        }
        return msg;
    }

    /**
     * Json转MagBean
     */
    public static MessageBean getMsgFromJson(String jsonString) {
        try {
            // Invalid JSON or a missing or non-array "bodies" key throws JSONException, which the
            // catch at the end turns into a null result.
            JSONObject msgJson = new JSONObject(jsonString);
            MessageBean msg = null;
            JSONArray bodiesJSONArray = msgJson.getJSONArray("bodies");

            // An empty bodies array yields null before any bean is built.
            if (bodiesJSONArray.length() < 1) {
                LogUtils.d("bodies内容不能为空");
                return msg;
            }

            // optString returns "" for a missing key, and an empty from later marks the message as
            // sent by this side.
            String from = msgJson.optString("from");
            String to = msgJson.optString("to");

            // Only the first body is read; any further bodies are ignored.
            JSONObject bodyJson = bodiesJSONArray.getJSONObject(0);
            String type = bodyJson.optString("type");
            if ("txt".equals(type)) {
                msg = new TextMessageBean();
                msg.setType(MessageBean.Type.txt);
                ((TextMessageBean) msg).setMsg(bodyJson.optString("msg"));
            } else if ("img".equals(type)) {
                // The image and thumbnail paths are prefixed with the file service base URL, so
                // base "B/" and url "a.jpg" give "B/a.jpg"; size and filename are not read back.
                msg = new ImageMessageBean();
                msg.setType(MessageBean.Type.image);
                ((ImageMessageBean) msg).setOriginalPicUrl(getFileServiceUrl() + bodyJson.optString("url"));
                ((ImageMessageBean) msg).setThumbnailPicUrl(getFileServiceUrl() + bodyJson.optString("thumb"));
                ((ImageMessageBean) msg).setSecret(bodyJson.optString("secret"));
                ((ImageMessageBean) msg).setThumbSecret(bodyJson.optString("thumb_secret"));
            } else if ("audio".equals(type)) {
                // Voice length stays a string, and its URL gets the same file service prefix as
                // the other media types.
                msg = new VoiceMessageBean();
                msg.setType(MessageBean.Type.voice);
                ((VoiceMessageBean) msg).setTimeLength(bodyJson.optString("length"));
                ((VoiceMessageBean) msg).setUrl(getFileServiceUrl() + bodyJson.optString("url"));
                ((VoiceMessageBean) msg).setSecret(bodyJson.optString("secret"));
            } else if ("loc".equals(type)) {
                // optDouble yields NaN for a missing or non-numeric coordinate.
                msg = new LocationMessageBean();
                msg.setType(MessageBean.Type.location);
                ((LocationMessageBean) msg).setAddress(bodyJson.optString("addr"));
                ((LocationMessageBean) msg).setLatitude(bodyJson.optDouble("lat"));
                ((LocationMessageBean) msg).setLongitude(bodyJson.optDouble("lng"));
            } else if ("file".equals(type)) {
                // A missing file_length reads as 0 through optLong.
                msg = new FileMessageBean();
                msg.setType(MessageBean.Type.file);
                ((FileMessageBean) msg).setUrl(getFileServiceUrl() + bodyJson.optString("url"));
                ((FileMessageBean) msg).setSecret(bodyJson.optString("secret"));
                ((FileMessageBean) msg).setFileSize(bodyJson.optLong("file_length"));
                ((FileMessageBean) msg).setFileName(bodyJson.optString("filename"));
            }  else if ("video".equals(type)) {
                msg = new VideoMessageBean();
                msg.setType(MessageBean.Type.video);
                ((VideoMessageBean) msg).setUrl(getFileServiceUrl() + bodyJson.optString("url"));
                ((VideoMessageBean) msg).setSecret(bodyJson.optString("secret"));
                ((VideoMessageBean) msg).setFileSize(bodyJson.optLong("file_length"));
                ((VideoMessageBean) msg).setFileName(bodyJson.optString("filename"));
            } else if ("richtxt".equals(type)) {
                // The body's msg value must be a JSON array of item objects, unlike the business
                // format, where the array arrives as text.
                JSONArray json = bodyJson.optJSONArray("msg");
                int length = json.length();
                msg = new RichtxtMessageBean();
                ((RichtxtMessageBean) msg).setMsg(json.toString());
                // The singlerichtxt and richtxt split follows the same rule as in toIMMessageBean:
                // exactly one item versus any other count.
                if (length == 1) {
                    msg.setType(MessageBean.Type.singlerichtxt);
                } else {
                    msg.setType(MessageBean.Type.richtxt);
                }

                for (int i = 0; i < length; i++) {
                    JSONObject obj = json.optJSONObject(i);
                    RichtxtItem richtxtItem = new RichtxtItem();
                    richtxtItem.setTitle(obj.optString("title"));
                    // This layout uses the long keys "description" and "picUrl".
                    richtxtItem.setDescription(obj.optString("description"));
                    richtxtItem.setLinkUrl(obj.optString("url"));
                    richtxtItem.setPicUrl(obj.optString("picUrl"));
                    richtxtItem.setDate(obj.optString("date"));
                    ((RichtxtMessageBean) msg).getList().add(richtxtItem);
                    if (i == 0) {
                        ((RichtxtMessageBean) msg).setFiristTitle(obj.optString("title"));
                    }
                }
            } else if ("templatetxt".equals(type)) {
                JSONArray json = bodyJson.optJSONArray("msg");
                int length = json.length();
                msg = new TemplateMessageBean();
                ((TemplateMessageBean) msg).setMsg(json.toString());
                msg.setType(MessageBean.Type.templatetxt);
                // Template items here carry no date, unlike those built by toIMMessageBean.
                for (int i = 0; i < length; i++) {
                    JSONObject obj = json.optJSONObject(i);
                    TemplateItem templateItem = new TemplateItem();
                    templateItem.setTitle(obj.optString("title"));
                    templateItem.setDescription(obj.optString("description"));
                    templateItem.setLinkUrl(obj.optString("url"));
                    ((TemplateMessageBean) msg).getList().add(templateItem);
                    if (i == 0) {
                        ((TemplateMessageBean) msg).setTitle(obj.optString("title"));
                    }
                }
            } else if ("video_chat".equals(type)) {
                // The server address is stored as the bean's IP, and the port stays a string;
                // audio_chat below reads the same three keys.
                msg = new VideoChatMessageBean();
                msg.setType(MessageBean.Type.video_chat);
                ((VideoChatMessageBean) msg).setIp(bodyJson.optString("server"));
                ((VideoChatMessageBean) msg).setPort(bodyJson.optString("port"));
                ((VideoChatMessageBean) msg).setRoom(bodyJson.optString("room"));

            } else if ("audio_chat".equals(type)) {
                msg = new VoiceChatMessageBean();
                msg.setType(MessageBean.Type.audio_chat);
                ((VoiceChatMessageBean) msg).setIp(bodyJson.optString("server"));
                ((VoiceChatMessageBean) msg).setPort(bodyJson.optString("port"));
                ((VoiceChatMessageBean) msg).setRoom(bodyJson.optString("room"));

            } else if ("score".equals(type)) {
                // A score message stores its "content" value as the bean's msg.
                msg = new ScoreMessageBean();
                msg.setType(MessageBean.Type.score);
                ((ScoreMessageBean) msg).setTitle(bodyJson.optString("title"));
                ((ScoreMessageBean) msg).setMsg(bodyJson.optString("content"));
            } else if ("cmd".equals(type)) {
                msg = new MessageBean();
                msg.setType(MessageBean.Type.cmd);
            } else {
                // An unrecognised body type still yields a bean, but with no type set here.
                msg = new MessageBean();
            }
            // A missing nickname or thumbpic is stored as "".
            msg.setMsgTargetNickName(msgJson.optString("nickname"));
            msg.setMsgTargetThumbpic(msgJson.optString("thumbpic"));
            // Ext is handled before direction, because the chat type it sets decides the target id
            // chosen below.
            JSONObject extJson = msgJson.optJSONObject("ext");
            if (extJson != null) {
                msg.setExt(extJson.toString());
                Iterator<String> keys = extJson.keys();
                Hashtable<String, Object> extAttr = new Hashtable<String, Object>();
                while (keys != null && keys.hasNext()) {
                    String key = keys.next();
                    if (!TextUtils.isEmpty(key)) {
                        // Every value is flattened to a string with optString, e.g. 5 becomes "5"
                        // and a nested object becomes its JSON text; empty keys are skipped.
                        extAttr.put(key, extJson.optString(key));
                    }
                }
                msg.setExtAttrs(extAttr);
                // The ext "source" value picks the chat type: off gives publicChat, room gives
                // chatRoom, group gives groupChat, advisor gives tg and push gives push; any other
                // value leaves the chat type as it was.
                if (!TextUtils.isEmpty(extJson.optString("source"))) {
                    if (extJson.optString("source").equals("off")) {
                        msg.setChatType(MessageBean.ChatType.publicChat);
                    } else if (extJson.optString("source").equals("room")) {
                        msg.setChatType(MessageBean.ChatType.chatRoom);
                    } else if (extJson.optString("source").equals("group")) {
                        msg.setChatType(MessageBean.ChatType.groupChat);
                    } else if (extJson.optString("source").equals("advisor")) {
                        msg.setChatType(MessageBean.ChatType.tg);
                    } else if (extJson.optString("source").equals("push")) {
                        msg.setChatType(MessageBean.ChatType.push);
                    }
                }
            }
            // JSON written by getJsonMsg with a null sender has no from key, so it reads back here
            // as a sent message addressed to "to".
            if ("".equals(from)) {
                msg.setDirect(MessageBean.Direct.send);
                msg.setMsgTargetId(to);
            } else {
                msg.setDirect(MessageBean.Direct.receive);

                // Received group and room messages target the group id in "to", while other
                // received messages target the sender.
                if (msg.getChatType() == MessageBean.ChatType.groupChat || msg.getChatType() == MessageBean.ChatType.chatRoom) {
                    msg.setMsgTargetId(to);
                } else {
                    msg.setMsgTargetId(from);
                }
            }

            // The raw from value is kept as the source even when it is empty.
            msg.setMsgSource(from);
            // Sent images and voice messages start in the create state and other sent types in
            // success; received messages get no status here.
            if (msg.getDirect() == MessageBean.Direct.send) {
                if (msg.getType() == MessageBean.Type.image || msg.getType() == MessageBean.Type.voice) {
                    msg.setStatus(MessageBean.Status.create);
                } else {
                    msg.setStatus(MessageBean.Status.success);
                }
            }

            return msg;

        } catch (JSONException e) {
            // Any JSON error is printed and turned into a null result instead of being thrown.
            e.printStackTrace();
            return null;
        }
    }

    private static String getFileServiceUrl() {
        // The base URL is read from the TKPush singleton on each call, so TKPush must be set up
        // before media messages are parsed.
        String fileServiceUrl = TKPush.getInstance().getPushOptions().getFileServiceUrl();
        return fileServiceUrl;
    }

    /**
     * 从通知消息Json解析TKNotificationMessage
     */
    public static TKNotificationMessage getNotificationMessageFromJson(String messageBodyJson) {

        // Top-level string fields all default to "" through optString.
        TKNotificationMessage message = new TKNotificationMessage();

        try {
            JSONObject jsonObject = new JSONObject(messageBodyJson);

            message.setStateActionType(jsonObject.optString("stateActionType"));
            message.setStateActionValue(jsonObject.optString("stateActionValue"));
            // stateActionExt is read twice: here as a string, where an object value gives its JSON
            // text, and below as an object for the extras map.
            message.setStateActionExt(jsonObject.optString("stateActionExt"));
            message.setMessage(jsonObject.optString("message"));
            message.setNoticeTitle(jsonObject.optString("noticeTitle"));
            message.setNoticeDescription(jsonObject.optString("noticeDescription"));
            message.setMessageId(jsonObject.optString("msgId"));
            message.setMessageType(jsonObject.optString("msgType"));
            message.setMessageMode(jsonObject.optString("msgMode"));

            JSONObject stateActionBodyObject = jsonObject.optJSONObject("stateActionBody");
            if (stateActionBodyObject != null) {
                TKNotificationMessage.StateActionBody stateActionBody = new TKNotificationMessage.StateActionBody();
                // Flags that are absent default to 0, expire to 0, and stype to 1.
                stateActionBody.setSound(stateActionBodyObject.optInt("sound"));
                stateActionBody.setVibrate(stateActionBodyObject.optInt("vibrate"));
                stateActionBody.setLights(stateActionBodyObject.optInt("lights"));
                stateActionBody.setExpire(stateActionBodyObject.optLong("expire"));
                stateActionBody.setClean(stateActionBodyObject.optInt("clean"));
                stateActionBody.setStype(stateActionBodyObject.optInt("stype", 1));
                message.setStateActionBody(stateActionBody);
            }

            JSONObject stateActionExt = jsonObject.optJSONObject("stateActionExt");
            if (stateActionExt != null) {
                // Extras are filled only when stateActionExt is a JSON object; a plain string
                // value leaves them unset.
                message.setExtras(JsonUtils.jsonToMap(stateActionExt));
            }

        } catch (JSONException e) {
            // On any JSON error the partly filled message is dropped and null is returned, which
            // parsePushMsg then logs.
            message = null;
            LogUtils.e(TAG, e);
        }

        return message;
    }

    /**
     * 解析业务消息
     *
     * @return List<TKMessageBean> list
     */
    public static List<TKMessageBean> parseBusMsg(String messageInfo) throws JSONException {
        // A null input returns null rather than an empty list; text that is not a JSON array
        // throws to the caller.
        List<TKMessageBean> mlist = null;
        if (null != messageInfo) {
            JSONArray messagesJsonArr = new JSONArray(messageInfo);
            mlist = new ArrayList<TKMessageBean>();
            for (int i = 0; i < messagesJsonArr.length(); i++) {
                // getJSONObject throws JSONException for any element that is not an object, so one
                // bad element fails the whole batch.
                JSONObject messageJson = messagesJsonArr.getJSONObject(i);
                if (null != messageJson) {
                    TKMessageBean tbm = new TKMessageBean();
                    tbm.setFrom_id(JsonUtils.removeString(messageJson, "from_id"));
                    tbm.setMessage(JsonUtils.removeString(messageJson, "message"));
                    tbm.setTimestamp(JsonUtils.removeString(messageJson, "timestamp"));
                    tbm.setFrom_name(JsonUtils.removeString(messageJson, "from_name"));
                    tbm.setMessage_status(JsonUtils.removeString(messageJson, "message_status"));
                    tbm.setFrom_icon(JsonUtils.removeString(messageJson, "from_icon"));
                    tbm.setMessage_id(JsonUtils.removeString(messageJson, "message_id"));
                    tbm.setMessage_type(JsonUtils.removeString(messageJson, "message_type"));
                    // A missing read state defaults to 0, which toIMMessageBean treats as unread.
                    tbm.setSingle_read_state(JsonUtils.removeInt(messageJson, "single_read_state", 0));
                    // After the named fields are read, the rest of the message object is converted
                    // into the ext-attribute map.
                    tbm.setExtAttrs(JsonUtils.jsonToMap(messageJson));
                    mlist.add(tbm);
                }
            }
        } else {
            // This branch is reached only for null input; the text is logged and null is returned.
            LogUtils.d(TAG, "msg not in json format, ignore");
        }
        return mlist;
    }
}
