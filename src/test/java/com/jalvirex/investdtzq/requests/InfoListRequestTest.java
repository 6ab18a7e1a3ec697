/*
 * Builds Request200002 with a bundle and a callback that stores its result in a one-element array.
 * It checks the parameters that setParams produces, then passes a canned answer to requestSuccess
 * and idles the main looper before reading the stored list, because the callback arrives through
 * that looper.
 */
package com.jalvirex.investdtzq.requests;

import android.os.Bundle;

import com.jalvirex.investdtzq.beans.InfoBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The information list (funcNo 200002): the bundle's non-empty values become the request
 * parameters, and the "results" rows of the answer become InfoBeans.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoListRequestTest {

    @Test
    public void sendsTheCatalogAndPageAndParsesTheRows() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("catalogid", "7x24");
        bundle.putString("curpage", "1");
        // An empty value, which setParams leaves out, so market is absent rather than mapped to an
        // empty string.
        bundle.putString("market", "");
        final List<?>[] got = new List<?>[1];
        Request200002 request = new Request200002(false, bundle, new RequestCallBack<List<InfoBean>>() {
            @Override
            public void onSuccess(List<InfoBean> result) {
                got[0] = result;
            }

            @Override
            public void onError(String error) {
            }
        });
        HashMap<String, String> params = request.setParams();
        assertEquals("200002", params.get("funcNo"));
        assertEquals("7x24", params.get("catalogid"));
        assertEquals("1", params.get("curpage"));
        assertEquals(false, params.containsKey("market"));

        // The row's unknown key is extra, and the known fields must still be read.
        request.requestSuccess(new JSONObject("{\"error_no\":\"0\",\"results\":[{\"id\":\"11\",\"title\":\"快讯\","
                + "\"updatetime\":\"2020-01-02 09:30:00\",\"media\":\"本地\",\"unknown\":\"x\"}]}"));
        ShadowLooper.idleMainLooper();
        // got[0] is set only by onSuccess, so this line also shows the callback ran once the
        // looper was idled.
        InfoBean bean = (InfoBean) got[0].get(0);
        assertEquals("11", bean.getId());
        assertEquals("快讯", bean.getTitle());
        assertEquals("2020-01-02 09:30:00", bean.getUpdatetime());
    }
}
