/*
 * Saved-article list built on BaseCollectFragment. Each row shows a title and creation time. Pages
 * of 20 come from a TKRequest socket call with funcNo 902203 for the phone that SsoLoginUtils
 * reports as active, and either replace or extend the adapter's list. Tapping a row outside edit
 * mode opens InfoDetailsActivity with the item's collection id and title. Deletion sends the
 * selected collection ids, comma-joined, through Request902207 and removes those rows on success.
 * Edit visibility is reported to the listener with page number 0.
 */
package com.jalvirex.investdtzq.ui.fragments.collects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.jalvirex.framework.network.ProtocolType;
import com.jalvirex.invest_base.tools.network.TKRequest;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.CollectBaseAdapter;
import com.jalvirex.investdtzq.adapters.ViewHolder;
import com.jalvirex.investdtzq.beans.CollectInfoBean;
import com.jalvirex.investdtzq.requests.HomeNetFactory;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.requests.RequestUrlName;
import com.jalvirex.investdtzq.requests.zhyw.Request902207;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.ui.activitys.InfoDetailsActivity;
import com.jalvirex.investdtzq.utils.ButtonBackgroundUtil;

import java.util.HashMap;
import java.util.List;

public class CollectInfoFragment extends BaseCollectFragment<CollectInfoBean> {
    /**
     * Shadows the base class's private field but holds the same adapter instance returned by
     * initAdapter.
     */
    private CollectBaseAdapter<CollectInfoBean> mAdapter;

    @Override
    protected CollectBaseAdapter<CollectInfoBean> initAdapter() {

        mAdapter = new CollectBaseAdapter<CollectInfoBean>( getActivity(), R.layout.item_collect_info ) {

            @Override
            protected void initContent( ViewHolder viewHolder, CollectInfoBean bean ) {
                // The media view receives the creation time and the date view a fixed 收藏 label.
                // Row content and the check box id come from this adapter.
                viewHolder.setText( R.id.tv_item_info_title, bean.getTitle() )
                        .setText( R.id.tv_item_info_media, bean.getCreate_time() )
                        .setText( R.id.tv_item_info_date, "收藏" );
            }

            @Override
            protected int setCheckBoxId() {
                return R.id.cb_item_collect_info_compile;
            }
        };
        return mAdapter;
    }


    @Override
    protected void onCancleCompileItemClick( AdapterView<?> parent, View view, int position, long id ) {
        // Here the adapter comes from the clicked AdapterView rather than from the mAdapter field.
        CollectBaseAdapter<CollectInfoBean> adapter = (CollectBaseAdapter<CollectInfoBean>) parent.getAdapter();
        CollectInfoBean bean = adapter.getItem( position );
        Intent intent = new Intent( getActivity(), InfoDetailsActivity.class );
        Bundle bundle = new Bundle();
        // Passes id, title and a fixed type of "1" in the extras. Unlike the fund list, the
        // current activity stays open.
        bundle.putString( "id", bean.getCollection_id() );
        bundle.putString( "title", bean.getTitle() );
        bundle.putString( "type", "1" );
        intent.putExtras( bundle );
        getActivity().startActivity( intent );
    }

    @Override
    public void loadingList() {
        // These request parameters are rebuilt on every load, so curPage always reflects the
        // current value of curpage.
        HashMap<String, String> params = new HashMap<>();
        //902203接口
        params.put( "funcNo", "902203" );
        params.put( "client_id", SsoLoginUtils.getActivePhone() );
        params.put( "type", "" );
        params.put( "curPage", String.valueOf( curpage ) );
        params.put( "numPerPage", "20" );

        // Sent over a socket to the ZHYW endpoint using the header from HomeNetFactory. The
        // response is parsed into CollectInfoBean items.
        TKRequest.with().header( HomeNetFactory.getZHYWHeader() ).protocolType( ProtocolType.SOCKET ).urlName( RequestUrlName.ZHYW_SOCKET.getUrlName() )
                .param( params ).dataModel( CollectInfoBean.class )
                .requestCallback( new TKRequest.RequestCallback<List<CollectInfoBean>>() {
                    @Override
                    public void onSuccess( Context context, List<CollectInfoBean> list ) {
                        if ( list != null && list.size() > 0 ) {
                            // A pull-down replaces the list and a pull-up appends to it. An empty
                            // pull-down shows the empty panel, and an empty pull-up keeps the
                            // current rows.
                            if ( ifDownRefresh ) {
                                mAdapter.setLists( list ).notifyDataSetChanged();
                            } else {
                                mAdapter.getmLists().addAll( list );
                                mAdapter.notifyDataSetChanged();
                            }
                            showLoadingFinish();
                            showEdit( 0, true );
                            refreshComplete();
                        } else {
                            //否则显示无
                            if ( ifDownRefresh ) {
                                //是下拉刷新
                                showNoCollect();
                                showEdit( 0, false );
                            } else {
                                refreshComplete();
                                showLoadingFinish();
                            }
                        }

                    }

                    @Override
                    public void onFailed( Context context, Bundle bundle ) {
                        // The error text is read from the error_info entry of the failure bundle.
                        String msg = bundle.getString( "error_info");
                        // The error panel appears only when nothing is loaded, so rows from
                        // earlier pages stay visible after a failed next-page load.
                        if ( mAdapter == null || mAdapter.getmLists() == null || mAdapter.getmLists().size() <= 0 ) {
                            showLoadingError();
                        }
                        refreshComplete();
                        showEdit( 0, false );
                        // The toast is skipped when the fragment is detached or when the message
                        // is empty.
                        if ( getActivity() != null && !TextUtils.isEmpty( msg ) ) {
                            Toast.makeText( getActivity(), msg, Toast.LENGTH_SHORT ).show();
                        }
                    }
                } ).request();

    }


    @Override
    protected void deleteChoseAll( final List<CollectInfoBean> list, final TextView textView ) {
        // Joins collection ids and trims the trailing comma. For example, ids 7 and 9 give "7,9,",
        // which becomes "7,9". Nothing is sent for an empty selection.
        if ( list != null && list.size() > 0 ) {
            //说明有要删除的
            StringBuffer sb = new StringBuffer();
            for ( CollectInfoBean bean : list ) {
                sb.append( bean.getCollection_id() ).append( "," );
            }
            if ( sb.length() > 1 ) {
                sb = new StringBuffer( sb.substring( 0, sb.length() - 1 ) );
                new Request902207( sb.toString(), "", new RequestCallBack<Void>() {
                    @Override
                    public void onSuccess( Void aVoid ) {
                        // On success the deleted beans are removed from the adapter's list. If
                        // none remain, it shows the empty panel and hides editing. The delete
                        // button is greyed either way.
                        mAdapter.getmLists().removeAll( list );
                        mAdapter.setLists( mAdapter.getmLists() );
                        mAdapter.notifyDataSetChanged();
                        if ( mAdapter.getmLists().size() <= 0 ) {
                            showNoCollect();
                            showEdit( 0, false );
                        }
                        ButtonBackgroundUtil.setNoClick( textView, getActivity() );
                    }

                    @Override
                    public void onError( @StringRes String s ) {
                        // A failed delete only shows a toast, leaving the list unchanged.
                        if ( getActivity() != null ) {
                            Toast.makeText( getActivity(), s, Toast.LENGTH_SHORT ).show();
                        }
                    }
                } ).request();
            }
        }
    }
}
