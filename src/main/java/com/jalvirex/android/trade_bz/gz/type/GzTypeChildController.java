/*
 * Routes gestures from one list screen back to its IGzTypeChildView. register attaches this
 * controller as the item-click listener or the refresh listener, depending on the id passed in. A
 * tap looks up the bean at that position in the adapter and hands it to the view. A pull-down asks
 * the view to reload, and pull-up does nothing.
 */
package com.jalvirex.android.trade_bz.gz.type;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.gz.AbsController;

public class GzTypeChildController extends AbsController<IGzTypeChildView> implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener{

    public GzTypeChildController(IGzTypeChildView view) {
        super(view);
    }

    /**
     * 注册监听
     */
    @Override
    public void register(int id, View view) {
        if (view != null) {
            // These ids must match the ones GzTypeChildFragment.setListeners passes to
            // registerListener; any other id attaches nothing.
            if (id == 7974916) {
                ((ListView) view).setOnItemClickListener(this);
            } else if (id == 5) {
                ((PullToRefreshListView) view).setOnRefreshListener(this);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        // If the list's adapter is of any other type, or the view is gone, the tap is ignored.
        if (adapter instanceof GzTypeListAdapter && getView() != null) {
            GzTypeListAdapter typeListAdapter = (GzTypeListAdapter) adapter;
            GzTypeBean gzTypeBean = typeListAdapter.getItem(position);
            getView().onClickItem(gzTypeBean);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reloading is left to the view, which starts the list request and later ends the refresh
        // animation itself.
        getView().onPullDown();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}
