/*
 * Covers the custom group settings in two ways. The first test binds the list adapter to a
 * measured RecyclerView and checks that a row shows its group name and that its delete button
 * passes that row's bean to the callback. The other two tests use the CustomizeModuleImpl
 * singleton on the store that QuotationStart brings up. One checks that a deleted group stays gone
 * after the insert's subscriber has had time to react; the other checks that renaming a group does
 * not add the group of the stock held in 我的自选 to the returned list.
 */
package com.jalvirex.android.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.CustomizeListAdapter;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.CustomizeModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.tk_hq_quotation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自定义分组设置：每行显示分组名，点删除把这一行的分组交给回调
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizeListTest {

    @Test
    public void rowShowsGroupNameAndDeleteReportsItsGroup() {
        // The adapter is built with the row layout and the application context; no activity is
        // needed.
        CustomizeListAdapter adapter = new CustomizeListAdapter(R.layout.fragment_customize_list_item_layout, RuntimeEnvironment.getApplication());
        final List<CustomizeBean> deleted = new ArrayList<>();
        // Only deletes are recorded; rename does nothing, and drag touch returns true.
        adapter.setAdapterCallBack(new CustomizeListAdapter.CustomizeListAdapterCallBack() {
            @Override
            public void onDelClick(View view, CustomizeBean bean) {
                deleted.add(bean);
            }

            @Override
            public void onReNameClick(View view, CustomizeBean bean) {
            }

            @Override
            public boolean onDragTouch(BaseViewHolder viewHolder) {
                return true;
            }
        });
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The adapter is bound before data is set, and the list is then measured and laid out;
        // without layout, findViewHolderForAdapterPosition finds no holder.
        adapter.bindToRecyclerView(list);
        CustomizeBean first = new CustomizeBean("科技");
        // Arrays.asList is wrapped in an ArrayList so the adapter gets a growable list, not the
        // fixed-size view.
        adapter.setNewData(new ArrayList<>(Arrays.asList(first, new CustomizeBean("银行"))));
        // 800 by 800 pixels leaves room for both rows, so row 0 has a holder.
        list.measure(800, 800);
        list.layout(0, 0, 800, 800);

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("科技", ((TextView) row.findViewById(R.id.fragment_customize_list_item_name)).getText().toString());
        row.findViewById(R.id.fragment_customize_list_item_del).performClick();
        assertEquals(1, deleted.size());
        // assertSame, not equals: the callback must receive the exact bean at position 0.
        assertSame(first, deleted.get(0));
    }

    @Test
    public void aDeletedGroupStaysDeletedWhileTheAddStillListens() throws Exception {
        // The module needs the framework and quotation configuration; start runs the init once per
        // JVM.
        QuotationStart.start();
        CustomizeModuleImpl groups = CustomizeModuleImpl.getInstance();
        List<List<CustomizeBean>> added = new ArrayList<>();
        // The insert's answer arrives asynchronously; the subscriber stays attached, which is what
        // this test exercises.
        groups.insert(new CustomizeBean("科技", OptionalType.OTHER.getValue(), "1"), false).subscribe(added::add);
        // Waits up to 50 times 100 ms, about 5 seconds, for the insert's first answer.
        for (int i = 0; i < 50 && added.isEmpty(); i++) {
            Thread.sleep(100);
        }
        // The delete is waited on, then a second is allowed for any late answer from the insert's
        // subscriber before the query.
        groups.deleteByName("科技", false).blockingFirst();
        Thread.sleep(1000);
        for (CustomizeBean bean : groups.query().blockingFirst()) {
            assertFalse("科技".equals(bean.getCustomizeName()));
        }
    }

    @Test
    public void aRenamedGroupListsNoExtraMainGroup() throws Exception {
        QuotationStart.start();
        // A stock in 我的自选 makes that group exist in the store before the rename.
        OptionalModuleImpl.getInstance().addOptional(OptionalType.ALL, "SH", "600000", "浦发银行", "9", "我的自选", false).blockingFirst();
        CustomizeModuleImpl groups = CustomizeModuleImpl.getInstance();
        // The group is inserted first, and the bean below names it by its current name with the
        // new name set beside it.
        groups.insert(new CustomizeBean("科技", OptionalType.OTHER.getValue(), "1"), false).blockingFirst();
        CustomizeBean renamed = new CustomizeBean("科技", OptionalType.OTHER.getValue(), "1");
        renamed.setNewCustomizeName("银行");

        // With true, the returned list is the one the check reads; the second of sleep lets any
        // late work run first, though only the returned list is checked.
        List<CustomizeBean> shown = groups.updated(renamed, true).blockingFirst();
        Thread.sleep(1000);
        for (CustomizeBean bean : shown) {
            assertFalse("我的自选".equals(bean.getCustomizeName()));
        }
    }
}
