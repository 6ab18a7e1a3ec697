/*
 * Nests a BaseRvAdapter in an EmptyWrapper, then an ErrorWrapper, then a LoadingWrapper, and makes
 * every call through the outermost wrapper. While loading, or when the list is empty, or while in
 * the error state, the wrappers show a single placeholder row whose view type names that state.
 * Once data is present, rows are counted and bound by the inner adapter's convert.
 */
package com.jalvirex.android.recyclerviewlib;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.recyclerviewlib.wrapper.EmptyWrapper;
import com.jalvirex.android.recyclerviewlib.wrapper.ErrorWrapper;
import com.jalvirex.android.recyclerviewlib.wrapper.LoadingWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * A list adapter wrapped as the trade screens wrap theirs (empty, then error, then loading): the
 * placeholder row shown in each state, and the rows bound through convert otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class WrappedAdapterTest {

    @Test
    public void thePlaceholderRowFollowsTheLoadingErrorAndEmptyStates() {
        Application app = RuntimeEnvironment.getApplication();
        // convert writes both the position and the item, so the "1:b" assertion proves that the
        // row index and the item both reached the inner adapter.
        BaseRvAdapter<String> adapter = new BaseRvAdapter<String>(app, android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                holder.setText(android.R.id.text1, position + ":" + item);
            }
        };
        EmptyWrapper<String> empty = new EmptyWrapper<>(app, adapter);
        empty.setEmptyView(new TextView(app));
        ErrorWrapper<String> error = new ErrorWrapper<>(app, empty);
        error.setErrorView(new TextView(app));
        LoadingWrapper<String> loading = new LoadingWrapper<>(app, error);
        loading.setLoadingView(new TextView(app));

        // Before finishLoading the loading row is the only item, even though the inner list is
        // empty; after finishLoading the empty row takes its place.
        assertEquals(1, loading.getItemCount());
        assertEquals(LoadingWrapper.ITEM_TYPE_LOADING, loading.getItemViewType(0));
        loading.finishLoading();
        assertEquals(EmptyWrapper.ITEM_TYPE_EMPTY, loading.getItemViewType(0));

        adapter.setDataList(Arrays.asList("a", "b"));
        assertEquals(2, loading.getItemCount());
        // The holder is created for row 1's own view type and bound at position 1, so the text
        // must read "1:b".
        ViewHolder holder = loading.onCreateViewHolder(new FrameLayout(app), loading.getItemViewType(1));
        loading.onBindViewHolder(holder, 1);
        assertEquals("1:b", ((TextView) holder.getView(android.R.id.text1)).getText().toString());

        // Calling error() on the middle wrapper hides both data rows behind one error row, as seen
        // through the outermost wrapper. releaseErrorStatus brings the count back to 2.
        error.error();
        assertEquals(1, loading.getItemCount());
        assertEquals(ErrorWrapper.ITEM_TYPE_ERROR, loading.getItemViewType(0));
        error.releaseErrorStatus();
        assertEquals(2, loading.getItemCount());
    }
}
