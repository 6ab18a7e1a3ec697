/*
 * Robolectric tests that build MainActivity at a phone's size, check the tab bar and the home tab,
 * and drive the mall and account-opening jumps. Both tests build the activity, then idle the main
 * looper so that posted layout and fragment work runs before any view is measured or clicked. The
 * first test feeds the home fragment a hand-made menu list rather than waiting on a server.
 * Started activities are read back from the shadow of whichever context launched them: the
 * activity or the application.
 */
package com.jalvirex.investdtzq.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.jalvirex.android.login.module.active.ActiveActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.ui.activitys.CallCenterActivity;
import com.jalvirex.investdtzq.ui.home.HomePagerFragment;
import com.jalvirex.investdtzq.utils.JumpToMallUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen at a phone's size: the tab bar lies at the bottom inside the screen and switches tabs; the home
 * tab's entries show, its menu grid shows full rows, 新股日历 opens the calendar and 客服 opens the call centre; a jump sent to the "home" module
 * (50101) reaches it: the mall jump shows the mall tab and the trade tab's 开户 asks for a login.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Passes only if the view is shown (it and every ancestor visible and attached) and its
     * visible rectangle on screen has a nonzero width and height. A view laid out but clipped away
     * entirely therefore fails, not just one set to GONE or INVISIBLE.
     */
    private static void assertShows(View view) {
        Rect shown = new Rect();
        assertTrue(view + " shows", view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() > 0 && shown.width() > 0);
    }

    @Test
    public void tabBarAndHomeEntriesShowAndWork() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posts queued during setup, such as fragment attachment and layout passes, so
        // the positions and sizes below are final.
        ShadowLooper.idleMainLooper();
        View root = main.getWindow().getDecorView();
        // The tab views sit in the first child of the indicator container, not in the container
        // itself, hence the extra getChildAt(0).
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0);
        assertEquals(5, tabs.getChildCount());
        int[] at = new int[2];
        tabs.getLocationInWindow(at);
        // The bar's top in window coordinates plus its height must equal the decor view's height.
        // For example, a bar 56 px high in a 1920 px window must start at y = 1864.
        assertTrue("the tab bar lies at the bottom", at[1] + tabs.getHeight() == root.getHeight());
        for (int i = 0; i < 5; i++) {
            assertShows(tabs.getChildAt(i).findViewById(R.id.item_image));
            assertShows(tabs.getChildAt(i).findViewById(R.id.item_text));
        }
        // Clicking the fifth tab must move the pager to index 4. The click back to tab 0 leaves
        // the home page current for the checks that follow.
        tabs.getChildAt(4).performClick();
        assertEquals(4, main.getViewPager().getCurrentItem());
        tabs.getChildAt(0).performClick();

        // Takes the last HomePagerFragment the fragment manager holds. If there is none, home
        // stays null and setMenuLists throws a NullPointerException.
        HomePagerFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePagerFragment) home = (HomePagerFragment) f;
        }
        // Eight open menu entries that all use jump type "0". Only the first jumps to
        // "newCalendar" and the others to "sound", so clicking position 0 must reach the calendar
        // screen.
        List<MenuBean> menus = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            MenuBean menu = new MenuBean();
            menu.setImage_name("菜单" + i);
            menu.setIs_open("1");
            menu.setJump_type("0");
            menu.setJump_url(i == 0 ? "newCalendar" : "sound");
            menus.add(menu);
        }
        home.setMenuLists(menus, false);
        // Lets the grid adapter lay out the eight new entries before they are counted.
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.call_phone, R.id.home_page_search_ll, R.id.home_page_message_notification_iv,
                R.id.iv_home_me, R.id.home_page_tsukkomi_rl}) {
            assertShows(main.findViewById(id));
        }
        // The menu grid is the first child of the dgvp_home_page_menu container.
        GridView grid = (GridView) ((ViewGroup) main.findViewById(R.id.dgvp_home_page_menu)).getChildAt(0);
        assertEquals(8, grid.getChildCount());
        // The eighth cell being visible on screen shows that both rows of four fit and are not cut
        // off.
        assertShows(grid.getChildAt(7));
        // This activity is started through the application context, so it is read from the
        // application's shadow rather than the activity's.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(OthersListShowInfoActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());

        // The call centre, unlike the calendar, is started by the activity itself and is read from
        // shadowOf(main).
        main.findViewById(R.id.call_phone).performClick();
        assertEquals(CallCenterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void jumpToTheMallReachesTheHomeModule() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // A null JSON payload is enough to switch to the mall, which must land the pager on index
        // 3.
        JumpToMallUtil.toMallByJson(main, null);
        ShadowLooper.idleMainLooper();
        assertEquals(3, main.getViewPager().getCurrentItem());

        // the trade tab's 开户 goes to the "home" module too, which asks for a login first
        main.getViewPager().setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tv_account_to).performClick();
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(main).getNextStartedActivity();
        // The login screen may be started from either the activity or the application context, so
        // the application's queue is checked when the activity's is empty.
        if (login == null) login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActiveActivity.class.getName(), login.getComponent().getClassName());
    }
}
