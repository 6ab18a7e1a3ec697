/*
 * Checks that quote list replies are parsed by field position. ListFieldUtil builds an ordered map
 * of field ids for a service type, and ObjectUtil turns it into the colon-joined string sent with
 * the request. The same map is then given to a Gson type adapter, which fills each value of a
 * reply row into the bean field at the same position. The tests pin the field string for two
 * service types and check where each value of a sample row lands, including a reply that carries
 * an error text beside its rows.
 */
package com.jalvirex.android.quotation;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyAnalysisTypeAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.ListFieldUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

/**
 * 行情排行与板块列表：请求的字段串与回包每行按字段顺序填进列表条目
 */
public class QuoteListFieldsTest {

    /**
     * Builds a Gson that uses the position-based adapter for this one generic type, parses the
     * reply, and returns the first row of results; an empty results array would fail at get(0).
     */
    private QuoteListItemBean parseFirst(LinkedHashMap<Integer, String> fields, String reply) {
        // The anonymous TypeToken subclass keeps the generic argument, so registerTypeAdapter
        // matches the exact type passed to fromJson.
        Type type = new TypeToken<HighEfficiencyAnalysisObjectBean<QuoteListItemBean>>() {
        }.getType();
        Gson gson = new GsonBuilder().registerTypeAdapter(type,
                new HighEfficiencyAnalysisTypeAdapter<QuoteListItemBean>(QuoteListItemBean.class, fields)).create();
        HighEfficiencyAnalysisObjectBean<QuoteListItemBean> bean = gson.fromJson(reply, type);
        return bean.getResults().get(0);
    }

    @Test
    public void turnoverRankingRowFillsPriceChangeAndTurnover() {
        // Service type 1007 yields eight field ids in a fixed order; the reply row below has eight
        // values to match.
        LinkedHashMap<Integer, String> fields = ListFieldUtil.createHsFieldHashMap(1007);
        assertEquals("22:24:23:21:2:1:3:14", ObjectUtil.FieldTypeMapToString(fields));
        QuoteListItemBean item = parseFirst(fields,
                "{\"errorNo\":\"0\",\"results\":[[\"浦发银行\",\"600000\",\"SH\",9,\"10.52\",0.0213,0.22,123456789.0]]}");
        assertEquals("浦发银行", item.getName());
        assertEquals("SH", item.getMarket());
        // The type arrives as a JSON number and is read as an int.
        assertEquals(9, item.getType());
        assertEquals("10.52", item.getCacheCol1());
        assertEquals(0.0213, item.getChangeRate(), 1e-9);
        assertEquals(0.22, item.getChangeValue(), 1e-9);
        // The number 123456789.0 is stored in a string field, and its text keeps the ".0".
        assertEquals("123456789.0", item.getCacheCol2());
    }

    @Test
    public void plateRowCarriesItsLeadingStock() {
        // Service type 1002 keeps the same first four ids but has different last four, so the
        // plate row fills cacheCol1 to cacheCol4.
        LinkedHashMap<Integer, String> fields = ListFieldUtil.createHsFieldHashMap(1002);
        assertEquals("22:24:23:21:1:38:40:39", ObjectUtil.FieldTypeMapToString(fields));
        QuoteListItemBean item = parseFirst(fields,
                "{\"errorNo\":\"0\",\"results\":[[\"银行\",\"BK0475\",\"SH\",71,\"0.012\",\"招商银行\",\"35.10\",\"0.031\"]]}");
        assertEquals("0.012", item.getCacheCol1());
        assertEquals("招商银行", item.getCacheCol2());
        assertEquals("35.10", item.getCacheCol3());
        assertEquals("0.031", item.getCacheCol4());
    }

    @Test
    public void aReplyWithAnErrorTextBesideItsRowsStillFillsTheRow() {
        // a reply with a non-zero code also carries error_info (QuotationPacketHandler)
        QuoteListItemBean item = parseFirst(ListFieldUtil.createHsFieldHashMap(1002),
                "{\"errorNo\":\"0\",\"results\":[[\"银行\",\"BK0475\",\"SH\",71,\"0.012\",\"招商银行\",\"35.10\",\"0.031\"]],\"error_info\":\"找不到股票代码\"}");
        // The extra error_info key beside results does not stop the row from being filled.
        assertEquals("招商银行", item.getCacheCol2());
    }
}
