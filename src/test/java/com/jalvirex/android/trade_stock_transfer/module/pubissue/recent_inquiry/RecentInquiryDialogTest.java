package com.jalvirex.android.trade_stock_transfer.module.pubissue.recent_inquiry;

import com.android.jalvirex.framework.util.JsonParseUtil;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * NEEQ public issue: an inquiry or purchase is sent only with a price inside the issue's price
 * range and an amount inside its amount range, as the inquiry list (310720) gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentInquiryDialogTest {

    @Test
    public void priceAndAmountMustLieInTheIssueRanges() {
        InquiryBean issue = JsonParseUtil.parseJsonToObject("{issue_code:'889001',down_price:'5.00',up_price:'6.00',"
                + "low_amount:'1000',high_amount:'50000'}", InquiryBean.class);
        assertNull(RecentInquiryDialog.checkInput(issue, "5.5", "2000"));
        assertEquals("请输入正确的价格", RecentInquiryDialog.checkInput(issue, "", "2000"));
        assertEquals("请输入正确的数量", RecentInquiryDialog.checkInput(issue, "5.5", "0"));
        assertEquals("价格须在5.00至6.00之间", RecentInquiryDialog.checkInput(issue, "6.01", "2000"));
        assertEquals("数量须在1000至50000之间", RecentInquiryDialog.checkInput(issue, "5.5", "999"));
    }
}
