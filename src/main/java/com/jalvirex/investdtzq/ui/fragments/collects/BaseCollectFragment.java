/*
 * Shows a paged, pull-to-refresh list of saved items with an edit mode in which rows carry check
 * boxes, a select-all toggle and a batch delete behind a confirmation dialog. Subclasses supply
 * the adapter, the row action outside edit mode, the page loader and the delete call, while this
 * class owns the paging state that their loaders read. A pull-down sets ifDownRefresh and resets
 * curpage to 1, a pull-up clears it and advances curpage, and then loadingList runs. The four show
 * methods switch between the list, loading, error and empty panels. An optional EditListener is
 * told whether the host should offer editing.
 */
package com.jalvirex.investdtzq.ui.fragments.collects;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.CollectBaseAdapter;
import com.jalvirex.investdtzq.base.BasesFragment;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.investdtzq.utils.ButtonBackgroundUtil;
import com.jalvirex.investdtzq.utils.DialogUtil;
import com.jalvirex.investdtzq.views.ChoseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求一次加载20条，所以最初默认curpage从1开始，当为上拉加载时一次在加一页
 */
public abstract class BaseCollectFragment<T> extends BasesFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener, View.OnClickListener {
    /**
     * 当下拉刷新时从第一页开始
     */
    protected boolean ifDownRefresh = true;
    /**
     * Page number that loadingList implementations send. Only onDownRefresh resets it to 1 and
     * only onUpRefresh advances it.
     */
    protected int curpage = 1;
    private LinearLayout llLoadingError;
    private LinearLayout llLoading;
    private LinearLayout llShowCompile;
    private PullToRefreshListView pullListView;
    private TextView tvChoseAll;
    private TextView tvDelete;
    private ListView listView;
    /**
     * Built once in initData from initAdapter. Subclasses keep their own reference to this same
     * instance and fill it from their request callbacks.
     */
    private CollectBaseAdapter<T> mAdapter;
    private LinearLayout llNoCollect;
    /**
     * Optional host callback. Every use is guarded by a null check, so the fragment works without
     * one.
     */
    private EditListener mEditListener;
    /**
     * Captured in initViews. It is used to restyle the delete button and to show the confirmation
     * dialog.
     */
    private Activity mContext;

    @Override
    protected View setRootView( LayoutInflater inflater ) {
        View view = inflater.inflate( R.layout.fragment_base_collect, null );
        return view;
    }

    @Override
    protected void initViews() {
        mContext = getActivity();
        llLoadingError = getViewById( R.id.ll_fragment_base_collect_loading_error );
        llLoading = getViewById( R.id.ll_fragment_base_collect_loading );
        pullListView = getViewById( R.id.pulllv_fragment_base_collect_list_view );
        // Both pull directions are enabled. Pull-down reloads from the first page and pull-up
        // fetches the next one.
        pullListView.setPullRefreshEnabled( true );
        pullListView.setPullLoadEnabled( true );
        llShowCompile = getViewById( R.id.ll_fragment_base_collect_show_compile );
        tvChoseAll = getViewById( R.id.tv_fragment_base_collect_chose_all );
        tvDelete = getViewById( R.id.tv_fragment_base_collect_delete );
        // The adapter, item clicks and divider go on the inner ListView, not on the
        // pull-to-refresh wrapper.
        listView = pullListView.getRefreshableView();
        llNoCollect = getViewById( R.id.ll_fragment_base_collect_loading_no_collect );
        listView.setDivider( getResources().getDrawable( R.drawable.list_view_drawable ) );
        // ListView divider height is in pixels, so this gap does not scale with screen density.
        listView.setDividerHeight( 20 );
    }

    @Override
    protected void initData() {
        // The adapter must exist before loadingList runs, because the subclass callbacks write
        // results straight into it. The loading panel is posted first so it shows while the
        // request is in flight.
        mAdapter = initAdapter();
        listView.setAdapter( mAdapter );
        showLoading();
        loadingList();
    }

    @Override
    protected void setListener() {
        listView.setOnItemClickListener( this );
        pullListView.setOnRefreshListener( this );
        tvChoseAll.setOnClickListener( this );
        tvDelete.setOnClickListener( this );

    }


    /**
     * Turns edit mode on or off: it shows or hides the bottom bar, toggles the row check boxes,
     * then clears every selection through cleanState. The null checks let it be called before
     * initViews or initData has run, in which case only the parts that exist change.
     */
    public void isCompile( int currentPage, boolean isCompile ) {
        if ( isCompile ) {
            if ( llShowCompile != null ) {
                llShowCompile.setVisibility( View.VISIBLE );
            }
        } else {
            if ( llShowCompile != null ) {
                llShowCompile.setVisibility( View.GONE );
            }
        }
        if ( mAdapter != null ) {
            mAdapter.setCheckBoxShow( isCompile );
            cleanState( currentPage );
        }
    }

    /**
     * In edit mode a tap flips that row's checked flag and recomputes the delete button and
     * select-all label. Otherwise the tap goes to onCancleCompileItemClick.
     */
    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        if ( mAdapter.getIsShow() ) {
            //显示多选框的时候编辑
            if ( mAdapter.getIsCheckedMap().get( position ) ) {
                mAdapter.getIsCheckedMap().put( position, false );
                tvChoseAll.setText( "全选" );
            } else {
                mAdapter.getIsCheckedMap().put( position, true );
            }

            // The scan stops once both a checked and an unchecked row are seen. For example, with
            // {0:true, 1:false}, i=0 sets isShowDelete and i=1 clears allChecked and breaks, so
            // delete is enabled and the label reads 全选. With every entry true, allChecked stays
            // true and the label becomes 取消全选.
            boolean isShowDelete = false;
            boolean allChecked = true;
            for ( int i = 0; i < mAdapter.getIsCheckedMap().size(); i++ ) {
                if ( mAdapter.getIsCheckedMap().get( i ) ) {
                    isShowDelete = true;
                    if ( !allChecked ) {
                        break;
                    }
                } else {
                    allChecked = false;
                    if ( isShowDelete ) {
                        break;
                    }
                }
            }

            if ( isShowDelete ) {
                ButtonBackgroundUtil.setCanClick( tvDelete, mContext );
            } else {
                ButtonBackgroundUtil.setNoClick( tvDelete, mContext );
            }

            if ( allChecked ) {
                tvChoseAll.setText( "取消全选" );
            } else {
                tvChoseAll.setText( "全选" );
            }
            // Redraws the rows so their check boxes match the map.
            mAdapter.notifyDataSetChanged();

        } else {
            //不显示多选框时跳转到详情页等
            onCancleCompileItemClick( parent, view, position, id );
        }
    }

    /**
     * Row action used only when check boxes are hidden.
     */
    protected abstract void onCancleCompileItemClick( AdapterView<?> parent, View view, int position, long id );


    /**
     * Called once from initData. The returned adapter becomes mAdapter.
     */
    protected abstract CollectBaseAdapter<T> initAdapter();

    /**
     * Called from initData and from both pull handlers after curpage and ifDownRefresh are set.
     * The implementations read those fields to pick the page and to decide whether to replace or
     * append rows.
     */
    public abstract void loadingList();

    /**
     * 下拉刷新
     */
    protected void onDownRefresh() {
        //当下拉刷新时从第一页开始
        ifDownRefresh = true;
        curpage = 1;
        loadingList();
    }

    /**
     * Ends both pull indicators because the caller does not track which direction started the
     * load. It also stamps the current time as the last-updated label.
     */
    protected void refreshComplete(){
        pullListView.onPullDownRefreshComplete();
        pullListView.onPullUpRefreshComplete();
        pullListView.setLastUpdatedLabel( DateUtils.getDateString( "HH:mm:ss" ) );
    }

    /**
     * 上拉刷新
     */
    private void onUpRefresh() {
        //进行上拉刷新时
        ifDownRefresh = false;
        // For example, after the first page curpage goes from 1 to 2, which asks for the next 20
        // items.
        curpage += 1;
        loadingList();
    }

    /**
     * 显示加载中
     */
    protected void showLoading() {
        // Panel changes are posted to the shared handler rather than applied directly. They run
        // after the caller returns, in posting order, so a later show call wins.
        JalvirexInitializer.getInstance().getHandler().post( new Runnable() {
            @Override
            public void run() {
                // The list stays visible beneath the loading panel. Only the error and empty
                // states hide it.
                pullListView.setVisibility( View.VISIBLE );
                llLoadingError.setVisibility( View.GONE );
                llNoCollect.setVisibility( View.GONE );
                llLoading.setVisibility( View.VISIBLE );
            }
        } );

    }

    /**
     * 显示加载完成
     */
    protected void showLoadingFinish() {
        JalvirexInitializer.getInstance().getHandler().post( new Runnable() {
            @Override
            public void run() {
                pullListView.setVisibility( View.VISIBLE );
                llLoading.setVisibility( View.GONE );
                llLoadingError.setVisibility( View.GONE );
                llNoCollect.setVisibility( View.GONE );
            }
        } );
    }

    /**
     * 显示加载失败
     */
    protected void showLoadingError() {
        JalvirexInitializer.getInstance().getHandler().post( new Runnable() {
            @Override
            public void run() {
                pullListView.setVisibility( View.GONE );
                llLoading.setVisibility( View.GONE );
                llLoadingError.setVisibility( View.VISIBLE );
                llNoCollect.setVisibility( View.GONE );
            }
        } );
    }

    /**
     * 显示无收藏
     */
    protected void showNoCollect() {
        JalvirexInitializer.getInstance().getHandler().post( new Runnable() {
            @Override
            public void run() {
                pullListView.setVisibility( View.GONE );
                llLoading.setVisibility( View.GONE );
                llLoadingError.setVisibility( View.GONE );
                llNoCollect.setVisibility( View.VISIBLE );
            }
        } );

    }

    @Override
    public void onPullDownToRefresh( PullToRefreshBase refreshView ) {
        onDownRefresh();
    }

    @Override
    public void onPullUpToRefresh( PullToRefreshBase refreshView ) {
        onUpRefresh();
    }

    /**
     * The delete button only opens the confirmation dialog. The select-all button picks its branch
     * from the current label text, so every path that changes selection also rewrites that label.
     */
    @Override
    public void onClick( View v ) {
        if ( v.getId() == R.id.tv_fragment_base_collect_delete ) {
            deleteDialog();
        } else if ( v.getId() == R.id.tv_fragment_base_collect_chose_all ) {
            //全选
            if ( "全选".equals( tvChoseAll.getText().toString() ) ) {
                //改为全选
                for ( int i = 0; i < mAdapter.getmLists().size(); i++ ) {
                    // Marks every list index from 0 to size-1 as checked. Delete can then be
                    // enabled without a scan.
                    mAdapter.getIsCheckedMap().put( i, true );
                }
                ButtonBackgroundUtil.setCanClick( tvDelete, mContext );
                tvChoseAll.setText( "取消全选" );
            } else {
                //改为 取消
                for ( int i = 0; i < mAdapter.getmLists().size(); i++ ) {
                    mAdapter.getIsCheckedMap().put( i, false );
                }
                ButtonBackgroundUtil.setNoClick( tvDelete, mContext );
                tvChoseAll.setText( "全选" );
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Unchecks every row, greys the delete button and resets the label to 全选. It then tells the
     * listener to offer editing only when the list has at least one item, passing currentPage
     * through unchanged.
     */
    private void cleanState( int currentPage ) {
        if ( mAdapter != null && tvDelete != null && tvChoseAll != null && mAdapter.getmLists() != null ) {
            for ( int i = 0; i < mAdapter.getmLists().size(); i++ ) {
                mAdapter.getIsCheckedMap().put( i, false );
            }
            ButtonBackgroundUtil.setNoClick( tvDelete, mContext );
            tvChoseAll.setText( "全选" );
            mAdapter.notifyDataSetChanged();
        }
        if ( mAdapter != null && mAdapter.getmLists() != null && mAdapter.getmLists().size() > 0 && mEditListener != null ) {
            mEditListener.showEdit( currentPage, true );
        } else {
            if ( mEditListener != null ) {
                mEditListener.showEdit( currentPage, false );
            }
        }

    }

    /**
     * On confirm, collects the checked beans in list order and hands them to deleteChoseAll
     * together with the delete button, so the subclass can grey it after a successful delete.
     * Cancel leaves the selection as it was.
     */
    private void deleteDialog() {

        DialogUtil.showChoseDialog( mContext, "确认删除选中的收藏？", new ChoseDialog.OnClickListener() {
            @Override
            public void ensure() {
                // Walks list indices, so a checked entry whose index is beyond the list size is
                // ignored.
                List<T> choseList = new ArrayList<>();
                for ( int i = 0; i < mAdapter.getmLists().size(); i++ ) {
                    if ( mAdapter.getIsCheckedMap().get( i ) ) {
                        choseList.add( mAdapter.getmLists().get( i ) );
                    }
                }
                deleteChoseAll( choseList, tvDelete );
            }

            @Override
            public void cancel() {

            }
        } );
    }

    /**
     * Receives only the checked items, and receives them only after the user confirms.
     */
    protected abstract void deleteChoseAll( List<T> list,  final TextView textView );

    /**
     * Lets subclasses report after a load whether the host should offer editing.
     */
    protected void showEdit( int curpage, boolean isShow ) {
        if ( mEditListener != null ) {
            mEditListener.showEdit( curpage, isShow );
        }
    }

    /**
     * Returns this so the call can be chained where the fragment is created.
     */
    public BaseCollectFragment<T> setEditListener( EditListener editListener ) {
        mEditListener = editListener;
        return this;
    }


    /**
     * The host implements this. currentPage is the number the fragment passes; the subclasses use
     * a fixed number each.
     */
    public interface EditListener {
        public void showEdit( int currentPage, boolean isShow );
    }

}
