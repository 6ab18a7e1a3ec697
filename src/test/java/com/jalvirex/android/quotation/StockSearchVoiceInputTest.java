/*
 * Parses recognizer JSON segments into StockSearchYYBean with Gson, then checks that toString
 * joins the first candidate word of each entry in ws.
 */
package com.jalvirex.android.quotation;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.android.quotation.taskdetails.activitys.search.bean.StockSearchYYBean;

import org.junit.Test;

import java.util.List;

/**
 * 股票搜索的语音输入：识别结果的 JSON 段按 StockSearchActivityT 的方式解析，取每个词的第一个候选
 */
public class StockSearchVoiceInputTest {

    @Test
    public void recognizedWordsBecomeSearchText() {
        // The first segment's words give 平安 (its first candidate, ahead of 平按) and 银行, which join
        // to 平安银行. The second segment has an empty ws, so it gives "".
        String json = "[{\"sn\":1,\"ls\":false,\"ws\":[{\"bg\":0,\"cw\":[{\"w\":\"平安\",\"sc\":0.9},{\"w\":\"平按\",\"sc\":0.1}]},"
                + "{\"bg\":1,\"cw\":[{\"w\":\"银行\",\"sc\":1.0}]}]},{\"sn\":2,\"ls\":true,\"ws\":[]}]";
        List<StockSearchYYBean> beans = new Gson().fromJson(json, new TypeToken<List<StockSearchYYBean>>() {
        }.getType());
        assertEquals("平安银行", beans.get(0).toString());
        assertEquals("", beans.get(1).toString());
    }
}
