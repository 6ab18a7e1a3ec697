/*
 * Parses an XML string of server groups into ServerAddressBean objects, keyed by group id in an
 * insertion-ordered map. Before parsing, the text is stripped of line breaks and tab-led
 * whitespace, and a comment at the very start is removed. Each Servers element opens a bean with
 * an empty site list. Each Server element inside it adds a ServerSiteBean. The Servers end tag
 * stores the bean under its id. Entries can also be added directly through putRefServer, and they
 * are read back by key.
 */
package com.android.jalvirex.framework.config.parse;

import com.android.jalvirex.framework.site.ServerAddressBean;
import com.android.jalvirex.framework.site.ServerSiteBean;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ServerAddressUpdateParser {

    /**
     * Keyed by the Servers id attribute, iterated in the order keys were first inserted.
     */
    private LinkedHashMap<String, ServerAddressBean> mAddressBeanHashMap = new LinkedHashMap<String, ServerAddressBean>();

    /**
     * Returns null for an id that was never parsed or put.
     */
    public ServerAddressBean getServerAddressUpdateBean(String key) {
        return mAddressBeanHashMap.get(key);
    }

    /**
     * 去除xml字符串中的回车、换行符以及制表符前的空白
     */
    private static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // Matches either whitespace followed by a tab, a lone CR, or a lone LF; for example "a
            // \t<b>\r\n" becomes "a<b>", while a single tab with no whitespace before it is kept.
            Pattern p = Pattern.compile("\\s{1,}\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public void parseXML(String data) {
        String xmldata;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();

            /**
             * 去除回车、换行符等空白
             */
            xmldata = ServerAddressUpdateParser.replaceBlank(data);

            /**
             * 去除开头的<!-- ... -->注释
             */
            int startIndex = xmldata.indexOf("<!--");
            // A comment is stripped only when it is the very first text; comments elsewhere are
            // left to the pull parser.
            if (startIndex == 0) {
                int endIndex = xmldata.indexOf("-->");
                String invalidStr = xmldata.substring(0, endIndex + "-->".length());
                // String.replace removes every occurrence of that exact comment text, not just the
                // leading one.
                xmldata = xmldata.replace(invalidStr, "");
            }
            StringReader sr = new StringReader(xmldata);
            xmlPullParser.setInput(sr);
            int eventType;
            eventType = xmlPullParser.getEventType();

            ServerAddressBean mServerAddressBean = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Read before the switch because it is needed for both tag events; for text events
                // getName returns null.
                String nodeName = xmlPullParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (nodeName != null) {
                            if ("Servers".equals(nodeName)) {
                                mServerAddressBean = new ServerAddressBean();
                                ArrayList<ServerSiteBean> serverSiteBeans = new ArrayList<ServerSiteBean>();
                                mServerAddressBean.setServerSiteBeans(serverSiteBeans);

                                mServerAddressBean.setServerId(xmlPullParser.getAttributeValue(null, "id"));
                                mServerAddressBean.setDescription(xmlPullParser.getAttributeValue(null, "description"));
                            } else if ("Server".equals(nodeName)) {
                                ServerSiteBean socketSiteBean = new ServerSiteBean();
                                socketSiteBean.setName(xmlPullParser.getAttributeValue(null, "name"));
                                socketSiteBean.setIp(xmlPullParser.getAttributeValue(null, "ip"));
                                socketSiteBean.setPort(xmlPullParser.getAttributeValue(null, "port"));
                                socketSiteBean.setPushPort(xmlPullParser.getAttributeValue(null, "pushPort"));
                                socketSiteBean.setCompanyId(xmlPullParser.getAttributeValue(null, "companyId"));
                                // A Server element outside any Servers element is parsed and then
                                // dropped.
                                if (mServerAddressBean != null) {
                                    mServerAddressBean.addServerSiteBean(socketSiteBean);
                                }
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("Servers".equals(xmlPullParser.getName())) {
                            // A later group with the same id replaces the earlier bean;
                            // LinkedHashMap keeps the key's first position.
                            mAddressBeanHashMap.put(mServerAddressBean.getServerId(), mServerAddressBean);
                        } else if ("Server".equals(xmlPullParser.getName())) {
                        }
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or replaces a group directly, with no parsing; it shares the map that parseXML fills.
     */
    public void putRefServer(String key, ServerAddressBean value) {
        mAddressBeanHashMap.put(key, value);
    }
}
