/*
 * Shared base for quote list fragments that ties fragment resume and pause to the presenter a
 * subclass returns from getPresenter, and stores a display name.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import com.jalvirex.android.quotation.bases.BaseTkHqFragment;

/**
 *@Description Fragment基类，其中包含一些了列表界面共有的方法
 */
public abstract class BaseQuoteListFragment extends BaseTkHqFragment {

    private String fragmentName = "";

    /**
     * Each resume requests the list data before calling the presenter's own onResume; a null
     * presenter skips both.
     */
    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        QuoteListFragmentContract.QuoteListPresenter presenter = getPresenter();
        if (presenter!=null){
            presenter.getListData();
            presenter.onResume();
        }
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        QuoteListFragmentContract.QuoteListPresenter presenter = getPresenter();
        if (presenter!=null){
            presenter.onPause();
        }
    }

    abstract QuoteListFragmentContract.QuoteListPresenter getPresenter();

    public void setFragmentName(String name) {
        this.fragmentName = name;
    }

    public String getFragmentName() {
        return this.fragmentName;
    }
}
