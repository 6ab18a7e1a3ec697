/*
 * Parses JSON server responses into response objects: app source types, per-market server address
 * lists, category groups with their members, menu entries and an announcement. Each static method
 * works alone on the string it is given, with no shared state. Malformed JSON surfaces as a
 * JSONException from the JSONObject constructor. Most of them return an empty response for null or
 * empty text, and the source and menu parsers only create their list when the expected key is
 * present.
 */
package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.Announcement;
import com.drateto.core.CategoryItem;
import com.drateto.core.CategoryList;
import com.drateto.core.GetAppMenu;
import com.drateto.core.GetAppSource;
import com.drateto.core.response.AnnouncementResponse;
import com.drateto.core.response.GetAppMenuResponse;
import com.drateto.core.response.GetAppSourceClassResponse;
import com.drateto.core.response.GetAppSourceResponse;
import com.drateto.core.response.GetServerIPResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppSourceParser extends BaseParser {
    public static GetAppSourceResponse parseAppSource(String strResponse) throws JSONException {
        GetAppSourceResponse response = new GetAppSourceResponse();

        if(strResponse == null || strResponse.equals("")){
            return response;
        }
        JSONObject jObjectStr = new JSONObject(strResponse);

        // Scanning the keys finds "src" at most once, since JSON object keys are unique; without
        // it response.list is never assigned.
        Iterator<String> keys = jObjectStr.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.equals("src")) {
                JSONArray jArraySrc = jObjectStr.optJSONArray("src");
                response.list = new ArrayList<GetAppSource>();
                for (int i = 0; i < jArraySrc.length(); i++) {
                    GetAppSource getAppSource = new GetAppSource();
                    // Each array entry is read as a string, so a numeric entry such as 3 is stored
                    // as "3".
                    getAppSource.type = jArraySrc.optString(i);
                    response.list.add(getAppSource);
                }
            }
        }

        return response;
    }

    /**
     * 解析服务器ip列表
     * "quote" 下每个key对应一组 {"ip": ...}，含 "tcp" 的地址存放在 "tcp" + key 下，其余存放在 key 下
     *
     * @param strResponse
     * @param iDb
     * @return
     * @throws JSONException
     */
    public static GetServerIPResponse parseServerIP(String strResponse, ConcurrentHashMap<String, String> iDb) throws JSONException {
        GetServerIPResponse response = new GetServerIPResponse();
        // The maps are created before the empty check, so even empty input returns non-null
        // serverIP and priority maps; priority is not filled by this method.
        response.serverIP = new Hashtable<String, String[]>();
        response.priority = new Hashtable<String, Integer>();
        if(strResponse == null || strResponse.equals("")){
            return response;
        }
        JSONObject jObjectStr = new JSONObject(strResponse);

        // A missing "ver" gives an empty timestamp through optString, whereas a missing "quote"
        // object throws JSONException on the next line.
        response.timestamp = jObjectStr.optString("ver");
        JSONObject jOJsonObject = jObjectStr.getJSONObject("quote");

        Iterator<String> iterator = jOJsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Every value under "quote" must be an array of objects; a non-array value or a
            // non-object entry throws JSONException.
            JSONArray jsonArray = jOJsonObject.getJSONArray(key);
            List<String> tcpipList = new ArrayList<String>();
            List<String> ipList = new ArrayList<String>();
            for (int i = 0; i < jsonArray.length(); i++) {

                String ipString = jsonArray.getJSONObject(i).optString("ip", "");
                if(!TextUtils.isEmpty(ipString)){
                    // For key "hk" with ip entries "tcp-a" and "b", serverIP gets "tcphk" mapped
                    // to ["tcp-a"] and "hk" mapped to ["b"]. Entries with an empty or missing ip
                    // are skipped.
                    if (ipString.contains("tcp")) {
                        tcpipList.add(ipString);
                    }else{
                        ipList.add(ipString);
                    }
                }
            }
            // Both entries are written for every key, as empty arrays when no address of that kind
            // was found.
            response.serverIP.put("tcp" + key, tcpipList.toArray(new String[tcpipList.size()]));
            response.serverIP.put(key, ipList.toArray(new String[ipList.size()]));
        }
        return response;
    }

    /**
     * 解析版块分类
     * "class" 下每项含名称 "n" 与成员列表 "m"，成员含代码 "s"、名称 "n"、类型 "t"
     *
     * @param strResponse
     * @return
     * @throws JSONException
     */
    public static GetAppSourceClassResponse parseAppSourceClass(String strResponse) throws JSONException {
        GetAppSourceClassResponse response = new GetAppSourceClassResponse();
        JSONObject jObjectStr = new JSONObject(strResponse);
        // The list is created whether or not "class" is present, so callers get an empty list when
        // it is absent.
        response.list = new ArrayList<CategoryList>();
        Iterator<String> keys = jObjectStr.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.equals("class")) {
                JSONArray jObjectArray = jObjectStr.optJSONArray("class");
                for (int i = 0; i < jObjectArray.length(); i++) {
                    CategoryList categoryList = new CategoryList();
                    categoryList.list = new ArrayList<CategoryItem>();
                    JSONObject classObject = jObjectArray.getJSONObject(i);
                    // Group and member names default to "" when absent, but each group must
                    // contain an "m" array or getJSONArray throws JSONException.
                    categoryList.name = classObject.optString("n", "");
                    JSONArray mArray = classObject.getJSONArray("m");

                    for (int j = 0; j < mArray.length(); j++) {

                        JSONObject mObject = mArray.getJSONObject(j);
                        CategoryItem item = new CategoryItem();
                        item.code = mObject.optString("s", "");
                        item.name = mObject.optString("n", "");
                        item.type = mObject.optString("t", "");
                        categoryList.list.add(item);

                    }
                    response.list.add(categoryList);
                }

            }

        }

        return response;

    }

    /**
     * menu格式
     * "menu" 下为 {id, name} 形式的 json array，name是顯示於menu上的名稱
     *
     * @throws JSONException
     */
    public static GetAppMenuResponse parseAppMenu(String strResponse) throws JSONException {
        GetAppMenuResponse response = new GetAppMenuResponse();

        if(strResponse == null || strResponse.equals("")){
            return response;
        }
        JSONObject jObjectStr = new JSONObject(strResponse);
        Iterator<String> keys = jObjectStr.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.equals("menu")) {
                JSONArray jArraySrc = jObjectStr.optJSONArray("menu");
                // The list is assigned only when "menu" exists. Each entry must be an object, and
                // a missing "id" or "name" becomes "" through optString.
                response.list = new ArrayList<GetAppMenu>();
                for (int i = 0; i < jArraySrc.length(); i++) {
                    JSONObject menuObject = jArraySrc.getJSONObject(i);
                    GetAppMenu getAppMenu = new GetAppMenu();
                    getAppMenu.id = menuObject.optString("id");
                    getAppMenu.name = menuObject.optString("name");
                    response.list.add(getAppMenu);
                }
            }
        }
        return response;
    }

    /**
     * 公告解析: title、content、datetime
     */
    public static AnnouncementResponse parseAnnouncement(String strResponse) throws JSONException {
        AnnouncementResponse oAnnouncementResponse = new AnnouncementResponse();
        if(strResponse == null || strResponse.equals("")){
            return oAnnouncementResponse;
        }
        JSONObject json = new JSONObject(strResponse);
        // info is created only after the text parses, so empty input leaves it unset; missing
        // fields come back as null because of the explicit null fallback.
        oAnnouncementResponse.info = new Announcement();
        oAnnouncementResponse.info.title = json.optString("title", null);
        oAnnouncementResponse.info.content = json.optString("content", null);
        oAnnouncementResponse.info.datetime = json.optString("datetime", null);
        return oAnnouncementResponse;

    }

}
