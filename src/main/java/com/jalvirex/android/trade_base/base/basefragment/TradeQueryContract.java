/*
 * Generic query contract whose presenter and view types are tied to each other through type
 * parameters: IPresenter runs query(), and ILoadMorePresenter adds queryMore(). The view takes
 * result lists, errors and one or two MultiItemTypeAdapters, and exposes begin and end dates.
 */
package com.jalvirex.android.trade_base.base.basefragment;

import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface TradeQueryContract {

	interface IPresenter<V extends IView> extends IBasePresenter<V> {
		public void query();
	}

	interface ILoadMorePresenter<V extends IView> extends IPresenter<V> {
		void queryMore();
	}

	interface IView<T, P extends IPresenter> extends IBaseView<P> {

		public void onGetDataList(List<T> dataList);

		public void addDataList(List<T> dataList);

		public void setAdapter(MultiItemTypeAdapter<T> adapter);

		public void setAdapter(MultiItemTypeAdapter<T> adapter, MultiItemTypeAdapter<T> addAdapter);

		public void setQueryError();

		public void setLoadMoreError(String errorInfo);

		public void setQueryError(String errorInfo);

		public String getBeginDate();

		public String getEndDate();

	}
}
