/*
 * Checks drag reordering on the draggable adapter. A three-item adapter is bound to a laid-out
 * RecyclerView, and the drag callbacks are called directly with the first and last holders. The
 * adapter's data must then be in the new order, and the listener must receive the same list when
 * the drag ends. No touch events are involved.
 */
package com.jalvirex.android.quotation;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.jalvirex.android.quotation.views.adapter.BaseItemDraggableAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.listener.OnItemDragListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自选股排序：拖动经过其它条目时适配器数据跟着移动，拖完把新顺序交给监听器保存
 */
@RunWith(RobolectricTestRunner.class)
public class OptionalReorderTest {

    @Test
    public void dragMovesItemAndReportsNewOrder() {
        // An anonymous subclass that only binds each string to the platform's one-line list
        // layout.
        BaseItemDraggableAdapter<String, BaseViewHolder> adapter = new BaseItemDraggableAdapter<String, BaseViewHolder>(
                android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("600000", "000001", "300750")),
                RuntimeEnvironment.getApplication()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        final List<String> saved = new ArrayList<>();
        // No touch helper is passed, because the test drives onItemDragMoving and onItemDragEnd
        // itself.
        adapter.enableDragItem(null);
        adapter.setOnItemDragListener(new OnItemDragListener<String>() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos, List<String> dataSet) {
                // Keeps the order passed to the listener at drag end so it can be compared with
                // the adapter's data.
                saved.addAll(dataSet);
            }
        });
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        adapter.bindToRecyclerView(list);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The RecyclerView is given a parent before it is measured and laid out.
        parent.addView(list);
        list.measure(800, 800);
        // Layout creates holders for all three rows, which the lookups below need.
        list.layout(0, 0, 800, 800);

        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(2);
        // Moving position 0 onto position 2 turns 600000, 000001, 300750 into 000001, 300750,
        // 600000, which the first assert expects.
        adapter.onItemDragMoving(first, last);
        adapter.onItemDragEnd(first);

        assertEquals(Arrays.asList("000001", "300750", "600000"), adapter.getData());
        // The listener must see the same final order as the adapter.
        assertEquals(adapter.getData(), saved);
    }
}
