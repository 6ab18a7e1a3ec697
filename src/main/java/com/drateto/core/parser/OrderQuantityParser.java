/*
 * Parses pending-order quantity text into OrderQuantityItem objects, each holding parallel ID_ and
 * QUANTITY_ lists of keys and values. parseOrderQuantity reads separator-delimited records and
 * splits them into sell and buy groups. parseQuantityItems and parseOrderQuantityItems apply the
 * same parsing to a bracketed "{key=value,...}" text. Quantities are formatted for the market and
 * type only when both are non-empty.
 */
package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.OrderQuantityItem;
import com.drateto.core.response.OrderQuantityResponse;
import com.drateto.core.util.FormatUtility;

import java.util.ArrayList;

/**
 * 掛單量解析器
 */
public class OrderQuantityParser {

  public static OrderQuantityResponse parseOrderQuantity(String data, String market, String type) {
    // Records are split on RECORD_SEPARATOR and fields on FIELD_SEPARATOR, both of which
    // String.split treats as regular expressions. Null or empty data returns a response whose
    // lists are never assigned.
    OrderQuantityResponse result = new OrderQuantityResponse();
    if (data != null && data.length() != 0) {
      String[] items = data.split(SeparatorConstants.RECORD_SEPARATOR);
      if (items.length > 0) {
        OrderQuantityItem orderQuantityItem;
        result.list = new ArrayList<OrderQuantityItem>();
        result.buyList = new ArrayList<OrderQuantityItem>();
        result.sellList = new ArrayList<OrderQuantityItem>();

        for (String item : items) {
          String[] fields = item.split(SeparatorConstants.FIELD_SEPARATOR);
          orderQuantityItem = new OrderQuantityItem();

          orderQuantityItem.ID_ = new ArrayList<String>(fields.length);
          orderQuantityItem.QUANTITY_ = new ArrayList<String>(fields.length);
          String field;
          for (int index = 0; index < fields.length; index++) {
            field = fields[index];
            if (!field.equals("")) {
              // Only the text between the first and second "=" is kept as the value, so "a=1=2"
              // stores key "a" and value "1".
              String[] keyValue = field.split("=");
              if (keyValue.length > 1 && keyValue[1] != null) {
                // Kept fields are appended in order; an empty field or one without "=" is
                // skipped.
                orderQuantityItem.ID_.add(keyValue[0]);
                if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(type)) {
                  orderQuantityItem.QUANTITY_.add(FormatUtility.formatVolumeRowData(keyValue[1], market, type));
                } else {
                  orderQuantityItem.QUANTITY_.add(keyValue[1]);
                }
              }
            }
          }

          result.list.add(orderQuantityItem);
        }

        // The first ten records go to sellList and any later ones to buyList, while list keeps all
        // of them; with 15 records sellList gets 10 and buyList 5. The same item objects are
        // shared by the lists.
        if (result.list.size() > 0) {
          for (int index = 0; index < result.list.size(); index++) {
            if (index < 10) {
              result.sellList.add(result.list.get(index));
            } else {
              result.buyList.add(result.list.get(index));
            }
          }
        }

      }
    }
    return result;
  }

  /**
   * 解析掛單量
   *
   * @param data data
   * @return 掛單量清單
   */
  public static ArrayList<OrderQuantityItem> parseQuantityItems(String data, String market, String type) {
    // Splits the text on "{" and then each piece on ",". For "[{a=1,b=2},{c=3}]" the pieces are
    // "[", "a=1,b=2}," and "c=3}]"; the lone "[" is skipped, and the items become a=1, b=2 and
    // c=3. Keys are not trimmed, so a space after a comma stays in the key.
    ArrayList<OrderQuantityItem> result = null;
    if (data != null && data.length() != 0) {
      String[] items = data.split("\\{");
      result = new ArrayList<OrderQuantityItem>();
      if (items.length > 0) {
        OrderQuantityItem orderQuantityItem;

        for (int index = 0; index < items.length; index++) {
          if (!items[index].equals("[")) {
            String[] fields = items[index].split(",");

            orderQuantityItem = new OrderQuantityItem();
            orderQuantityItem.ID_ = new ArrayList<String>(fields.length);
            orderQuantityItem.QUANTITY_ = new ArrayList<String>(fields.length);

            String field;
            for (int i = 0; i < fields.length; i++) {
              field = fields[i];
              if (!field.equals("")) {
                String[] keyValue = field.split("=");
                if (keyValue.length > 1 && keyValue[1] != null) {
                  orderQuantityItem.ID_.add(keyValue[0]);
                  // The closing "}" or "}]" is cut by keeping the text before the first "}", so
                  // "3}]" becomes "3".
                  if (keyValue[1].endsWith("}")) {
                    keyValue[1] = keyValue[1].split("\\}")[0];
                  } else if (keyValue[1].endsWith("}]")) {
                    keyValue[1] = keyValue[1].split("\\}")[0];
                  }
                  if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(type)) {
                    orderQuantityItem.QUANTITY_.add(FormatUtility.formatVolumeRowData(keyValue[1], market, type));
                  } else {
                    orderQuantityItem.QUANTITY_.add(keyValue[1]);
                  }
                }
              }
            }

            // Pieces without any key=value pair are not added. Null or empty data returns null
            // rather than an empty list.
            if (orderQuantityItem.ID_ != null && orderQuantityItem.ID_.size() > 0) {
              result.add(orderQuantityItem);
            }
          }
        }

      }
    }
    return result;
  }

  public static ArrayList<OrderQuantityItem> parseOrderQuantityItems(String data, String market, String type) {
    // Parses exactly as parseQuantityItems does: pieces are split on "{" and ",", "[" is skipped,
    // closing braces are cut and items without pairs are dropped; null or empty data yields null.
    ArrayList<OrderQuantityItem> result = null;
    if (data != null && data.length() != 0) {
      String[] items = data.split("\\{");
      result = new ArrayList<OrderQuantityItem>();
      if (items.length > 0) {
        OrderQuantityItem orderQuantityItem;
        for (int index = 0; index < items.length; index++) {
          if (!items[index].equals("[")) {
            String[] fields = items[index].split(",");

            orderQuantityItem = new OrderQuantityItem();
            orderQuantityItem.ID_ = new ArrayList<String>(fields.length);
            orderQuantityItem.QUANTITY_ = new ArrayList<String>(fields.length);

            String field;
            for (int i = 0; i < fields.length; i++) {
              field = fields[i];
              if (!field.equals("")) {
                String[] keyValue = field.split("=");
                if (keyValue.length > 1 && keyValue[1] != null) {
                  orderQuantityItem.ID_.add(keyValue[0]);
                  // 去除JSON結尾符號
                  if (keyValue[1].endsWith("}")) {
                    keyValue[1] = keyValue[1].split("\\}")[0];
                  } else if (keyValue[1].endsWith("}]")) {
                    keyValue[1] = keyValue[1].split("\\}")[0];
                  }
                  if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(type)) {
                    orderQuantityItem.QUANTITY_.add(FormatUtility.formatVolumeRowData(keyValue[1], market, type));
                  } else {
                    orderQuantityItem.QUANTITY_.add(keyValue[1]);
                  }
                }
              }
            }

            if (orderQuantityItem.ID_ != null && orderQuantityItem.ID_.size() > 0) {
              result.add(orderQuantityItem);
            }
          }
        }

      }
    }
    return result;
  }
}
