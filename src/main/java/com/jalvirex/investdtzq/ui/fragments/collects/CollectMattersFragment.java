/*
 * Shows the user's collected products as a paged list, opens a product's page when a row is
 * tapped, and deletes selected entries in one batch. loadingList fetches page curpage with 20 rows
 * per page through Request1000019, then replaces or appends rows depending on ifDownRefresh.
 * deleteChoseAll joins the chosen product ids with commas and sends them through Request1000018.
 * Rows are removed from the adapter only after the server reports success. mAdapter is shared by
 * every path and must be built by initAdapter before any list callback or row click runs.
 */
package com.jalvirex.investdtzq.ui.fragments.collects;

import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.CollectBaseAdapter;
import com.jalvirex.investdtzq.adapters.ViewHolder;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.beans.CollectMattersBean;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.requests.mall.Request1000018;
import com.jalvirex.investdtzq.requests.mall.Request1000019;
import com.jalvirex.investdtzq.utils.ButtonBackgroundUtil;
import com.jalvirex.investdtzq.utils.CollectMallUtil;
import com.jalvirex.investdtzq.utils.JumpToMallUtil;

import java.util.List;

public class CollectMattersFragment extends BaseCollectFragment<CollectMattersBean> {

    /**
     * Assigned only in initAdapter. The success and click paths read it without a null check,
     * unlike onError.
     */
    private CollectBaseAdapter<CollectMattersBean> mAdapter;

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected CollectBaseAdapter<CollectMattersBean> initAdapter() {
        mAdapter = new CollectBaseAdapter<CollectMattersBean>(getActivity(), R.layout.item_collect_matters) {
            @Override
            protected void initContent(ViewHolder holder, CollectMattersBean item) {
                // The type label is derived from both fina_belongs and product_status. The income
                // value is formatted by getPercent with 2 passed as its second argument.
                holder.setText(R.id.tv_item_collect_matters_product_name, item.getProduct_name())
                        .setText(R.id.tv_item_collect_matters_product_type, CollectMallUtil.getProductType(item.getFina_belongs(),
                                item.getProduct_status()))
                        .setText(R.id.tv_item_collect_matters_incomeunit, CollectMallUtil.getPercent(item.getIncomeunit(), 2))
                        .setText(R.id.tv_item_collect_matters_collect_time, item.getCreate_time());
                // Category "4" shows the minimum purchase limit instead of the per-buy limit
                if ("4".equals(item.getFina_belongs())) {
                    holder.setText(R.id.tv_item_collect_matters_per_buy_limit, CollectMallUtil.getBigDecimalByString(item.getPer_min_limit(), 1));
                } else {
                    holder.setText(R.id.tv_item_collect_matters_per_buy_limit, CollectMallUtil.getBigDecimalByString(item.getPer_buy_limit(), 1));
                }
            }

            @Override
            protected int setCheckBoxId() {
                // Row view id of the checkbox used to select this row while editing.
                return R.id.cb_item_collect_matters_compile;
            }
        };
        return mAdapter;
    }

    @Override
    protected void onCancleCompileItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes straight into the adapter's list. Finishing the host activity
        // afterwards means going back does not return to the collection screen.
        CollectMattersBean item = mAdapter.getItem(position);
        JumpToMallUtil.toMatters(getActivity(), item.getFina_belongs(), item.getProduct_id());
        getActivity().finish();
    }

    @Override
    public void loadingList() {
        // The page number is sent as a string and the page size is fixed at "20".
        new Request1000019<>("1",
                String.valueOf(curpage), "20", CollectMattersBean.class, new RequestCallBack<List<CollectMattersBean>>() {
            @Override
            public void onSuccess(List<CollectMattersBean> data) {
                if (data != null && data.size() > 0) {
                    // A pull-down refresh replaces the whole list with the fetched page. Loading
                    // more appends the page to the rows already shown.
                    if (ifDownRefresh) {
                        mAdapter.setLists(data).notifyDataSetChanged();
                    } else {
                        mAdapter.getmLists().addAll(data);
                        mAdapter.notifyDataSetChanged();
                    }
                    showLoadingFinish();
                    refreshComplete();
                    showEdit(1, true);
                } else {
                    // An empty refresh means nothing is collected, so the empty state is shown and
                    // editing is turned off. An empty load-more means there are no further pages,
                    // so only the loading indicators stop and existing rows stay.
                    if (ifDownRefresh) {
                        showNoCollect();
                        showEdit(1, false);
                    } else {
                        refreshComplete();
                        showLoadingFinish();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // The error view appears only when no rows are shown yet, so a failed load-more
                // keeps the current list visible. The toast is skipped if the fragment is detached
                // or the message is empty.
                if (mAdapter == null || mAdapter.getmLists() == null || mAdapter.getmLists().size() <= 0) {
                    showLoadingError();
                }
                refreshComplete();
                showEdit(1, false);
                if (getActivity() != null && !TextUtils.isEmpty(msg)) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        }).request();

    }

    @Override
    protected void deleteChoseAll(final List<CollectMattersBean> list, final TextView tv_compile_order_delete) {
        if (list != null && list.size() > 0) {
            StringBuffer sb = new StringBuffer();
            // For chosen ids 12 and 7 the buffer becomes "12,7,", and the trailing comma is cut
            // below to give "12,7".
            for (CollectMattersBean pinzhong : list) {
                sb.append(pinzhong.getProduct_id()).append(",");
            }
            // A single item with an empty id leaves just ",", so no request is sent.
            if (sb.length() > 1) {
                String product_id = sb.substring(0, sb.length() - 1);
                Request1000018 request = new Request1000018(product_id, new RequestCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // Rows are dropped locally only after the server confirms the delete. An
                        // emptied list switches to the empty state and turns editing off.
                        mAdapter.getmLists().removeAll(list);
                        mAdapter.setLists(mAdapter.getmLists());
                        mAdapter.notifyDataSetChanged();
                        if (mAdapter.getmLists().size() <= 0) {
                            showNoCollect();
                            showEdit(1, false);
                        }
                        // Nothing is selected after the delete, so the delete button is reset with
                        // setNoClick.
                        ButtonBackgroundUtil.setNoClick(tv_compile_order_delete, getActivity());

                    }

                    // On failure the list is left unchanged and the message is shown through the
                    // hosting activity's toast.
                    @Override
                    public void onError(@StringRes String errorMsg) {
                        ((BasesActivity) getActivity()).showToast(errorMsg);
                    }
                });
                request.request();
            }
        }
    }

}
