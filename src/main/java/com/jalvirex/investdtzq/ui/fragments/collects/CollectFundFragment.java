/*
 * Fund favourites built on BaseCollectFragment. Each row shows either money-market figures or
 * net-value figures, chosen by fund type. Pages of 20 come from Request1000019 and either replace
 * or extend the adapter's list. Tapping a row outside edit mode opens the fund page and closes the
 * current activity. Deletion sends the selected product ids, comma-joined, through Request1000018
 * and removes those rows locally once it succeeds. Edit visibility is reported to the listener
 * with page number 2.
 */
package com.jalvirex.investdtzq.ui.fragments.collects;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.CollectBaseAdapter;
import com.jalvirex.investdtzq.adapters.ViewHolder;
import com.jalvirex.investdtzq.beans.CollectFundBean;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.requests.mall.Request1000018;
import com.jalvirex.investdtzq.requests.mall.Request1000019;
import com.jalvirex.investdtzq.utils.ButtonBackgroundUtil;
import com.jalvirex.investdtzq.utils.CollectMallUtil;
import com.jalvirex.investdtzq.utils.JumpToMallUtil;

import java.util.List;

public class CollectFundFragment extends BaseCollectFragment<CollectFundBean> {

    /**
     * Shadows the base class's private field but holds the same adapter instance that initAdapter
     * returns, so both classes act on one list.
     */
    private CollectBaseAdapter<CollectFundBean> mAdapter;

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected CollectBaseAdapter<CollectFundBean> initAdapter() {
        // Uses the shared collect-item row layout. setCheckBoxId tells the adapter which view is
        // the edit-mode check box.
        mAdapter = new CollectBaseAdapter<CollectFundBean>(getActivity(), R.layout.item_collect_matters) {
            @Override
            protected void initContent( ViewHolder viewHolder, CollectFundBean bean ) {
                viewHolder.setText( R.id.tv_item_collect_matters_product_name, bean.getProduct_name() )
                        .setText( R.id.tv_item_collect_matters_product_type, bean.getProduct_status_name() )
                        .setText( R.id.tv_item_collect_matters_collect_time, bean.getCreate_time() );
                // Fund type "2" takes the money-market branch: it shows income per ten thousand
                // units and the seven-day yield as a percentage. Other types show unit net value
                // and cumulative net value. The same two value views are reused in both branches,
                // with their captions rewritten each time, because rows are recycled.
                if ( "2".equals( bean.getFund_type() ) ) {
                    //货币性
                    viewHolder.setText( R.id.tv_fund_type_name, "7日年化收益率 " )
                            .setText(R.id.tv_cumulative_net,"每万份收益")
                            .setText( R.id.tv_item_collect_matters_incomeunit, CollectMallUtil.getBigDecimalByString( bean.getProfit_of_10_thousands(), 4 ) )
                            .setText( R.id.tv_item_collect_matters_per_buy_limit, CollectMallUtil.getPercent( bean.getYieldrate7d(), 4 ) );
                } else {
                    viewHolder.setText( R.id.tv_fund_type_name, "单位净值" )
                            .setText(R.id.tv_cumulative_net,"累计净值")
                            .setText( R.id.tv_item_collect_matters_per_buy_limit, CollectMallUtil.getBigDecimalByString( bean.getCurrent_price(), 4 ) )
                            .setText( R.id.tv_item_collect_matters_incomeunit, CollectMallUtil.getBigDecimalByString( bean.getCumulative_net(), 4 ) );
                }
            }

            @Override
            protected int setCheckBoxId() {
                return R.id.cb_item_collect_matters_compile;
            }

        };
        return mAdapter;
    }



    @Override
    protected void onCancleCompileItemClick( AdapterView<?> parent, View view, int position, long id ) {
        // The bean is taken from this fragment's adapter by the clicked position.
        CollectFundBean bean = mAdapter.getItem( position );
        JumpToMallUtil.toFund( getActivity(), bean.getProduct_id() );
        // The host activity is finished after the fund page is launched, so going back does not
        // return to this list.
        getActivity().finish();
    }


    @Override
    public void loadingList() {
        // Requests page curpage with a page size of 20. The result type is CollectFundBean.
        new Request1000019<CollectFundBean>( "0", String.valueOf( curpage ), "20", CollectFundBean.class,
                new RequestCallBack<List<CollectFundBean>>() {
                    @Override
                    public void onSuccess( List<CollectFundBean> list ) {
                        if ( list != null && list.size() > 0 ) {
                            // A pull-down replaces the list and a pull-up appends to it. For
                            // example, page 2 adds its 20 rows after the first 20.
                            if ( ifDownRefresh ) {
                                mAdapter.setLists( list ).notifyDataSetChanged();
                            } else {
                                mAdapter.getmLists().addAll( list );
                                mAdapter.notifyDataSetChanged();
                            }
                            showLoadingFinish();
                            refreshComplete();
                            showEdit( 2, true );
                        } else {
                            // An empty pull-down result shows the empty panel and hides editing.
                            // An empty pull-up result only ends the indicators and keeps the rows
                            // already loaded.
                            if ( ifDownRefresh ) {
                                //无
                                showNoCollect();
                                showEdit( 2, false );
                            } else {
                                refreshComplete();
                                showLoadingFinish();
                            }
                        }
                    }

                    @Override
                    public void onError( String error ) {
                        // The error panel replaces the list only when nothing is loaded yet. A
                        // failed next-page load leaves the existing rows visible.
                        if ( mAdapter == null || mAdapter.getmLists() == null || mAdapter.getmLists().size() <= 0 ) {
                            showLoadingError();
                        }
                        refreshComplete();
                        showEdit( 2, false );
                        // getActivity is checked because the fragment may have been detached
                        // before the callback arrives.
                        if ( getActivity() != null && !TextUtils.isEmpty( error ) ) {
                            Toast.makeText( getActivity(), error, Toast.LENGTH_SHORT ).show();
                        }
                    }
                } ).request();
    }

    @Override
    protected void deleteChoseAll( final List<CollectFundBean> list, final TextView textView ) {
        // Joins the selected product ids and drops the trailing comma. For example, ids 11 and 12
        // give "11,12," and then "11,12". No request is sent when the list is empty.
        if ( list != null && list.size() > 0 ) {
            //说明有要删除的
            StringBuffer sb = new StringBuffer();
            for ( CollectFundBean bean : list ) {
                sb.append( bean.getProduct_id() ).append( "," );
            }
            if ( sb.length() > 1 ) {
                sb = new StringBuffer( sb.substring( 0, sb.length() - 1 ) );
                new Request1000018( sb.toString(), new RequestCallBack<Void>() {
                    @Override
                    public void onSuccess( Void aVoid ) {
                        // Removes the deleted beans from the adapter's list by equality. If
                        // nothing is left, it shows the empty panel and hides editing. The delete
                        // button is greyed either way.
                        mAdapter.getmLists().removeAll( list );
                        mAdapter.setLists( mAdapter.getmLists() );
                        mAdapter.notifyDataSetChanged();
                        if ( mAdapter.getmLists().size() <= 0 ) {
                            showNoCollect();
                            showEdit( 2, false );
                        }
                        ButtonBackgroundUtil.setNoClick( textView, getActivity() );
                    }

                    @Override
                    public void onError( String s ) {
                        // A failed delete only shows the message, leaving the list and selection
                        // unchanged.
                        if ( getActivity() != null ) {
                            Toast.makeText( getActivity(), s, Toast.LENGTH_SHORT ).show();
                        }
                    }
                } ).request();
            }
        }
    }
}
