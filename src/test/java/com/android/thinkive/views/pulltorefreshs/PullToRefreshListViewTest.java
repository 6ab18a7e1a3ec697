/*
 * Places a PullToRefreshListView in a resumed Activity and records which refresh-listener calls
 * run. Refresh is started from code with doPullRefreshing. Load-more is triggered by calling
 * onScrollStateChanged with the idle state directly, with no real gestures. Each state is then
 * ended with the matching complete call.
 */
package com.android.thinkive.views.pulltorefreshs;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Refreshing from code (doPullRefreshing) and loading more when the list is scrolled to its end,
 * each reported once until the caller completes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

    @Test
    public void refreshAndLoadMoreAreReportedOnceUntilCompleted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshListView view = new PullToRefreshListView(activity);
        activity.setContentView(view);
        final List<String> calls = new ArrayList<>();
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("up");
            }
        });

        // Starts a refresh from code with zero delay. Idling the looper lets posted work run,
        // after which the view reports that it is refreshing.
        view.doPullRefreshing(true, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isPullRefreshing());
        // A second request while a refresh is already running; the single "down" in calls later
        // shows it was not reported again.
        view.doPullRefreshing(true, 0);
        shadowOf(Looper.getMainLooper()).idle();
        view.onPullDownRefreshComplete();
        assertFalse(view.isPullRefreshing());

        ListView list = view.getRefreshableView();
        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b")));
        // Scroll loading is still off, so this idle report starts no load, and calls holds only
        // "down".
        view.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(Arrays.asList("down"), calls);
        view.setScrollLoadEnabled(true);
        // Two idle reports after scroll loading is enabled. Only one "up" is recorded, so the
        // second report, made while already loading, is ignored.
        view.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        view.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(view.isPullLoading());
        // Ends the load, after which another idle scroll could start a new one.
        view.onPullUpRefreshComplete();
        assertFalse(view.isPullLoading());
        assertEquals(Arrays.asList("down", "up"), calls);
    }
}
