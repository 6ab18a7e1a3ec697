/*
 * Robolectric test that runs the information path against the local server: home menu grid,
 * InfoActivity list, InfoDetailsActivity article, collect button. Each network step finishes off
 * the main thread, so await() alternates idling the main looper with real sleeps until a condition
 * holds. find() locates list views whose ids are not known in advance. A phone number is stored
 * before MainActivity starts so that requests needing the user carry one.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.framework.storage.DatabaseStorage;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.host.LocalServerHost;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Information from the local server (info_news.tsv): the home menu 资讯 opens the lists by catalogue (INFO 200002),
 * newest first; a row opens its article (200001), which the user collects (902202, then shown as collected).
 */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /**
     * Polls up to 150 times: each round runs 100 ms of main-looper time and then sleeps 100 ms of
     * real time so background threads can deliver. That gives at least 15 s of real time before
     * the final assertion fails with "reached in time". A condition already true returns after one
     * check.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue("reached in time", done.getAsBoolean());
    }

    /**
     * Depth-first search that returns the first view of the given type that is itself shown.
     * Children of a hidden parent are visited but are never shown, so they are never returned.
     * Returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theNewsListOpensAnArticleThatCanBeCollected() throws Exception {
        LocalServerHost.start();
        // The stored active phone identifies the user to the local server; the collect step below
        // depends on it.
        new DatabaseStorage(RuntimeEnvironment.getApplication()).saveData("activePhone", "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) ((ViewGroup) main.findViewById(R.id.dgvp_home_page_menu)).getChildAt(0);
        // The grid fills only once the server's menu list has arrived.
        await(() -> grid.getChildCount() == 8);
        // The fifth menu cell, position 4, opens the information lists; its Intent comes from the
        // application context.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, next).setup().get();
        // The list exists before its data does, so the wait is for a row holding a title view and
        // not just for the ListView.
        await(() -> find(info.getWindow().getDecorView(), ListView.class) != null
                && find(info.getWindow().getDecorView(), ListView.class).findViewById(R.id.tv_item_info_title) != null);
        ListView list = find(info.getWindow().getDecorView(), ListView.class);
        // Header views come first in the list's children, so the first data row sits at index
        // getHeaderViewsCount(). With one header it is child 1, which must be the newest article.
        int first = list.getHeaderViewsCount();
        assertEquals("沪深两市成交额连续放大 科技板块领涨",
                ((TextView) list.getChildAt(first).findViewById(R.id.tv_item_info_title)).getText().toString());

        list.performItemClick(list.getChildAt(first), first, first);
        InfoDetailsActivity article = Robolectric.buildActivity(InfoDetailsActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        WebView content = article.findViewById(R.id.wb_activity_information_details_infor_content);
        // The article body is loaded with loadDataWithBaseURL, so the shadow's last call holds the
        // HTML once the detail request completes.
        await(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("北向资金全天净流入"));
        assertEquals("来源：本地证券报", ((TextView) article.findViewById(R.id.tv_activity_information_details_media)).getText().toString());

        TextView state = article.findViewById(R.id.tv_collect_state);
        assertEquals("收藏", state.getText().toString());
        article.findViewById(R.id.ll_collect).performClick();
        // The collect request is asynchronous; the label changes only after the server answers.
        await(() -> "已收藏".contentEquals(state.getText()));
        // opened again, the article shows as collected (902206)
        InfoDetailsActivity again = Robolectric.buildActivity(InfoDetailsActivity.class,
                new Intent(article.getIntent())).setup().get();
        await(() -> "已收藏".contentEquals(((TextView) again.findViewById(R.id.tv_collect_state)).getText()));
    }
}
