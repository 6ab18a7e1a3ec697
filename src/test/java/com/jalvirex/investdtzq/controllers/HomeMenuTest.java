package com.jalvirex.investdtzq.controllers;

import android.app.Activity;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;

import com.jalvirex.investdtzq.adapters.MenuHomeAdapter;
import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.ui.menu.DragGridViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The home menu: menus fill pages of the menu grid, a drag moves a menu the way the controller
 * orders it, and a read-only menu can be neither long-pressed nor dragged.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    /**
     * Names each menu by its letter through the image name so the order can be read back as a
     * string; index 0 alone is read-only.
     */
    private static List<MenuBean> menus(int count) {
        List<MenuBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            MenuBean bean = new MenuBean();
            bean.setImage_name(String.valueOf((char) ('A' + i)));
            bean.setIs_readonly(i == 0 ? "1" : "0");
            list.add(bean);
        }
        return list;
    }

    @Test
    public void menusArePagedMovedAndReadOnlyMenusStayPut() {
        MenuHomeAdapter adapter = new MenuHomeAdapter(RuntimeEnvironment.getApplication());
        adapter.setLists(menus(9));
        // a ViewPager builds its pages only once it is attached to a window
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DragGridViewPager grid = new DragGridViewPager(host);
        host.setContentView(grid);
        final int[] clicked = {-1};
        grid.setOnMenuListener(new RecordingListener() {
            @Override
            public void onMenuClick(Adapter a, int position) {
                clicked[0] = position;
            }
        });
        grid.setAdapter(adapter);
        // Width is fixed at 480 and height capped at 800, so the grid lays out its pages before it
        // is asked for the page count.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 480, 800);
        // Two pages for nine menus, with one menu on the last page, means the first page holds
        // eight.
        assertEquals(2, grid.getPageCount());
        grid.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        GridView page = null;
        // The pager's children need not come in page order, so the second page is found as the
        // grid whose adapter holds a single menu.
        for (int i = 0; i < grid.getChildCount(); i++) {
            GridView child = (GridView) grid.getChildAt(i);
            if (child.getAdapter().getCount() == 1) {
                page = child;
            }
        }
        page.performItemClick(null, 0, 0);
        // Position 0 on the second page is reported as 8: the first page's eight menus plus the
        // position on the page.
        assertEquals(8, clicked[0]);

        HomePagerController controller = new HomePagerController(RuntimeEnvironment.getApplication(), null);
        // Menu 0 is A, the read-only one, so both long press and drag are refused.
        assertFalse(controller.onMenuLongClick(adapter, 0));
        assertFalse(controller.onMenuDrag(adapter, 0));
        // Moving 1 to 3 in [A,B,C,D,E...] gives [A,C,D,B,E...].
        controller.onMenuChange(adapter, 1, 3);
        StringBuilder order = new StringBuilder();
        for (MenuBean bean : adapter.getmLists()) {
            order.append(bean.getImage_name());
        }
        assertEquals("ACDBEFGHI", order.toString());
        // After the move no menu is marked for deletion.
        assertEquals(MenuHomeAdapter.NO_ITEM_CAN_DELETE, adapter.getShowPosition());
    }

    /**
     * Implements every listener method as a no-op, so a test overrides only the call it records.
     */
    private static class RecordingListener implements DragGridViewPager.OnMenuListener {
        public void onMenuClick(Adapter adapter, int position) { }
        public void onMenuClickUp() { }
        public void onMenuClickDown() { }
        public boolean onMenuLongClick(Adapter adapter, int position) { return false; }
        public boolean onMenuDrag(Adapter adapter, int position) { return false; }
        public void onMenuChange(Adapter adapter, int oldPosition, int newPosition) { }
        public void onSaveMenu(Adapter adapter) { }
    }
}
