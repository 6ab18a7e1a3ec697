package com.jalvirex.android.aqf;

import com.drateto.core.AppInfo;
import com.drateto.core.LocalQuoteServer;
import com.drateto.core.MarketInfo;
import com.drateto.core.SubNewStockRankingModel;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.Network;
import com.drateto.core.response.SubNewStockRankingResponse;
import com.jalvirex.android.aqf.bean.EquityOfferBean;
import com.jalvirex.android.aqf.requests.SzyCallBackEnqueueHandler;
import com.jalvirex.android.aqf.utils.BeanUtils;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/**
 * The data layer the quotation screens call: a request by service number through the quote
 * client, and the mapping of list replies onto beans.
 */
@RunWith(RobolectricTestRunner.class)
public class SzyQuoteRequestTest {
    private LocalQuoteServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalQuoteServer();
        Network.getInstance().setContext(RuntimeEnvironment.getApplication());
        // a session that is up: token stamped now and market info loaded
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HHmmss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        XmlModel.getInstance().putToken("T1");
        XmlModel.getInstance().putTokenTime(format.format(new Date()));
        MarketInfo.init("{\"sz\":{\"power\":\"3\",\"float\":\"2\",\"unit\":\"100\"}}");
        AppInfo.token = "T1";
        Network.authStatus = 0;
        Network.getInstance().addServerIP("pb", new String[]{server.address()});
    }

    @After
    public void tearDown() {
        server.stop();
        Network.authStatus = -1;
    }

    @Test
    public void theSubNewStockServiceSendsItsParamAndDeliversTheRanking() {
        server.reply("/v1/subnewstockranking", "{\"list\":[{\"code\":\"301001.sz\",\"name\":\"凯淳股份\",\"subType\":\"1004\","
                + "\"lastestPrice\":\"36.50\",\"preClosePrice\":\"35.00\",\"rate\":\"4.29\",\"allRate\":\"120.5\","
                + "\"continuousLimitedDays\":\"2\"}]}");

        Object result = new SzyCallBackEnqueueHandler(2044, "0:20:1").blockingFirst();

        assertEquals("/v1/subnewstockranking", server.paths.get(0));
        assertEquals("0:20:1", server.header(0, "Param"));
        assertEquals("T1", server.header(0, "Token"));
        SubNewStockRankingModel model = ((SubNewStockRankingResponse) result).list.get(0);
        assertEquals("301001.sz", model.getCode());
        assertEquals("36.50", model.getLastestPrice());
        assertEquals("2", model.getContinuousLimitedDays());
    }

    @Test
    public void listRowsFillBeanFieldsByPositionIncludingInheritedOnes() throws Exception {
        Map<String, Integer> mapper = new HashMap<String, Integer>();
        mapper.put("market", 0);
        mapper.put("code", 1);
        mapper.put("sgName", 4);
        mapper.put("price", 6);
        ArrayList<EquityOfferBean> beans = BeanUtils.createBeanList(mapper, EquityOfferBean.class,
                new JSONArray("[[\"SH\",\"600000\",\"浦发银行\",\"706001\",\"浦发收购\",\"F\",\"10.50\"],[\"SZ\",\"000001\"]]"));

        assertEquals(2, beans.size());
        assertEquals("SH", beans.get(0).getMarket());
        assertEquals("600000", beans.get(0).getCode());
        assertEquals("浦发收购", beans.get(0).getSgName());
        assertEquals("10.50", beans.get(0).getPrice());
        assertEquals("000001", beans.get(1).getCode());
        assertEquals(null, beans.get(1).getPrice());
    }
}
