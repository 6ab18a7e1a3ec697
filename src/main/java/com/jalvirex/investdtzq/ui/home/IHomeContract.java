/*
 * Defines the contract between the home view and its presenter: the view asks for menu, hot-follow
 * and mall data, and the presenter answers through the view's setters and onRequestAfter.
 */
package com.jalvirex.investdtzq.ui.home;

import android.support.v4.app.Fragment;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;
import com.jalvirex.investdtzq.beans.HomeHostFollowBean;
import com.jalvirex.investdtzq.beans.MenuBean;

import java.util.List;

public interface IHomeContract {
	interface IPresenter extends IBasePresenter<IView> {
		void reloadListsFromLocal();

		void requestMallActivity(Fragment fragment, String mobilePhone);

		/**
		 * HomePresenter names this flag isCache: when true, cached data is shown before the
		 * request.
		 */
		void requestMenuLists(boolean isLocal);

		void requestHotFollow(boolean isLocal);
	}

	interface IView extends IBaseView<IPresenter> {
		/**
		 * hasPermission receives true from reloadListsFromLocal and false from requestMenuLists.
		 */
		void setMenuLists(List<MenuBean> lists, boolean hasPermission);

		void setHotFollow(List<HomeHostFollowBean> followBeans);

		void setBannerLists(List<HomeHostFollowBean> bannerBeans);

		void onRequestAfter();
	}
}
