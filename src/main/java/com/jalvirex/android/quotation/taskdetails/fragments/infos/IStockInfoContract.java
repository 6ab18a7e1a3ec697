/*
 * Declares the view and action sides of a stock info screen: the view selects tabs and shows
 * fragments by index, and the action decides from a market code, stock code and type whether ZDH
 * is shown.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.jalvirex.framework.support.mvp.TkMvpBaseView;

public interface IStockInfoContract {

    public  interface IStockInfoView extends TkMvpBaseView {

        void showIndexCheck(int index);


        void showFragment(int index);


        void showFragment(FragmentTransaction transaction, Fragment fragment, int index);

    }

    public  interface IStockInfoAction {

        boolean isNeedShowZDH(String marCode, String stockCode, int type);
    }




}
