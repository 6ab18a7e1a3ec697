/*
 * Checks new bond subscription at two levels. The order presenter runs against a recording view
 * that supplies the day's bond calendar. The result activity is built from a parcelled list of
 * per-bond answers. A third test turns the main new bond screen to its fourth page, recreates it
 * and counts the pages again.
 */
package com.jalvirex.android.trade_newbond;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.android.jalvirex.framework.util.JsonParseUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_newbond.data.bean.NewBondBuyBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondCalendarBean;
import com.jalvirex.android.trade_newbond.module.main.NewBondMainActivity;
import com.jalvirex.android.trade_newbond.module.order.NewBondOrderContract;
import com.jalvirex.android.trade_newbond.module.order.NewBondOrderPresenterImpl;
import com.jalvirex.android.trade_newbond.module.order.NewBondOrderResultActivity;
import com.jalvirex.android.trade_newbond.module.order.NewBondOrderResultAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * New bond subscription: what is refused before anything is sent, and the result page built from
 * the per-bond answers of the subscription request.
 */
@RunWith(RobolectricTestRunner.class)
public class NewBondTest {

    /**
     * The assertions read the test view's calls here by method name. JUnit makes a new test
     * instance for every test method, so the map starts empty each time.
     */
    private final Map<String, Object> mCalls = new HashMap<>();

    @Before
    public void setUp() {
        TradeStart.start();
    }

    @Test
    public void aSubscriptionNeedsBondsOfTheDayAndATickedCode() {
        NewBondOrderPresenterImpl presenter = new NewBondOrderPresenterImpl();
        // The view answers getCalendarList with an empty list, so commitBuy has no bond of the day
        // and stops at its first check.
        presenter.attachView(TradeStart.view(NewBondOrderContract.IView.class, mCalls, "getCalendarList", new ArrayList<NewBondCalendarBean>()));
        presenter.commitBuy();
        assertEquals("今日暂无可申购新债！", mCalls.get("setBuyError"));

        // A bond with only its code set, never ticked, gets past the empty check and fails the
        // second one. Its setBuyError call overwrites the earlier entry in mCalls.
        NewBondCalendarBean unticked = new NewBondCalendarBean();
        unticked.setStock_code("754001");
        presenter.attachView(TradeStart.view(NewBondOrderContract.IView.class, mCalls, "getCalendarList", Collections.singletonList(unticked)));
        presenter.commitBuy();
        assertEquals("请勾选要申购的代码！", mCalls.get("setBuyError"));
    }

    @Test
    public void theResultPageListsEachAnsweredBondBetweenItsHeaderAndConfirmRows() {
        ArrayList<NewBondBuyBean> answers = new ArrayList<>();
        // One answer with error_no "0", parsed from JSON whose keys are the bean's field names.
        answers.add(JsonParseUtil.parseJsonToObject(
                "{\"stock_name\":\"某某转债\",\"stock_code\":\"754001\",\"entrust_amount\":\"1000\",\"error_no\":\"0\",\"error_info\":\"\"}",
                NewBondBuyBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBondOrderResultActivity.class);
        // The activity reads the answers from this extra, so the key has to match the one it looks
        // up.
        intent.putParcelableArrayListExtra("orderResultList", answers);

        Activity page = Robolectric.buildActivity(NewBondOrderResultActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recycle_view);

        // One answer gives three rows: the entrust header at 0, the bond's result at 1 and the
        // confirm row at 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(NewBondOrderResultAdapter.ORDER_ENTRUST_TAG, list.getAdapter().getItemViewType(0));
        assertEquals(NewBondOrderResultAdapter.ORDER_RESULT_TAG, list.getAdapter().getItemViewType(1));
        assertEquals(NewBondOrderResultAdapter.ORDER_ENSURE_TAG, list.getAdapter().getItemViewType(2));
    }

    @Test
    public void theNewBondScreenOpensAgainAfterARotationOnItsMorePage() {
        ActivityController<NewBondMainActivity> screen = Robolectric.buildActivity(NewBondMainActivity.class).setup();
        ((ViewPager) screen.get().findViewById(R.id.vp_offering_main)).setCurrentItem(3);
        // Running the main looper first lets the page switch, and whatever it posts, finish before
        // the recreate.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // does. get() now returns the new instance, so the pager is looked up again.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Four pages after the rebuild, index 3 being the last of them.
        assertEquals(4, ((ViewPager) screen.get().findViewById(R.id.vp_offering_main)).getAdapter().getCount());
    }
}
