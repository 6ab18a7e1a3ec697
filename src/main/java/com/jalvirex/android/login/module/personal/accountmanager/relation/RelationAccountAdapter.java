/*
 * Renders relation accounts in a RecyclerView with two row types. View type 0 shows an account
 * with its value masked and a remove button, and view type 3 is a trailing add row. setDataList
 * appends an empty placeholder bean to any non-empty list, so the last position maps to the add
 * row and every earlier position maps to an account. Remove taps go to the listener set through
 * setOnClickRemoveRelationListener, together with a statistics event.
 */
package com.jalvirex.android.login.module.personal.accountmanager.relation;

import android.content.Context;
import android.view.View;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.login.R;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.statistic.TKLoginStatisticParams;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ItemViewDelegate;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

import java.util.List;

public class RelationAccountAdapter extends MultiItemTypeAdapter<AccountStatusBean> {


    public RelationAccountAdapter(Context context) {
        super(context);
        addItemViewDelegate(0, new ItemViewDelegate<AccountStatusBean>() {

            @Override
            public View getItemViewLayout() {
                return null;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.login_item_relation_account;
            }

            @Override
            public boolean isForViewType(AccountStatusBean item, int position) {

                // Matches every position except the last, which is the placeholder appended by
                // setDataList. For 3 accounts plus the placeholder, positions 0 to 2 get this row
                // type.
                return position != getDataList().size() - 1
                        && getDataList().size() != 0;
            }

            @Override
            public void convert(ViewHolder holder, final AccountStatusBean accountStatusBean, int position) {
                String text = accountStatusBean.getAcct_value();

                try {
                    // Masks the value as its first four and last three characters, for example
                    // "13812345678" becomes "1381***678". A null value or one shorter than four
                    // characters throws, the exception is caught and the text view is left
                    // unchanged.
                    holder.setText(R.id.tv_account,
                            String.format("%s***%s", text.substring(0, 4), text.substring(text.length() - 3, text.length())));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                holder.getView(R.id.tv_remove).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.clickRemoveRelation(accountStatusBean);

                            // The statistics event is sent only when a listener is set, right
                            // after the removal request is handed over.
                            TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1067(),"2",
                                    TkLoginStatisticEvent.A_LOGIN_103(),
                                    TKLoginStatisticParams.addAttrs_103("解除关联按钮点击"));
                        }
                    }
                });

            }
        });

        addItemViewDelegate(3, new ItemViewDelegate<AccountStatusBean>() {

            @Override
            public View getItemViewLayout() {
                return null;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.login_item_relation_add;
            }

            @Override
            public boolean isForViewType(AccountStatusBean item, int position) {

                // Matches only the last position, which holds the empty placeholder bean, so
                // convert ignores the bean's contents.
                return (position == getDataList().size() - 1)
                        && getDataList().size() != 0;
            }

            @Override
            public void convert(ViewHolder holder, final AccountStatusBean accountStatusBean, int position) {
                Log.d("devuser_最后一个数据");
            }
        });
    }

    @Override
    public void setDataList(List<AccountStatusBean> datas) {

        // Mutates the caller's list by adding the placeholder. An empty list stays empty, so no
        // add row appears and the wrapping empty view can take over.
        if(datas.size() > 0){
            datas.add(new AccountStatusBean());
        }

        super.setDataList(datas);
    }

    @Override
    protected boolean isEnable(int viewType) {
        // Reports only view type 3, the trailing add row, as enabled; account rows of type 0 are
        // not.
        return viewType == 3 ? true : false;
    }


    private OnClickRemoveRelationListener mListener;

    public interface OnClickRemoveRelationListener {
        void clickRemoveRelation(AccountStatusBean accountStatusBean);
    }

    public void setOnClickRemoveRelationListener(OnClickRemoveRelationListener listener) {
        mListener = listener;
    }


}
