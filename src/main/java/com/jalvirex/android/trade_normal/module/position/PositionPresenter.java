/*
 * Forwards position and asset queries to the shared QueryRepository singleton and hands each
 * asynchronous result back to the attached view. Every callback checks isViewAttached first, so a
 * result that arrives after the view has detached is dropped instead of reaching a dead screen. A
 * failed position query reaches the view as its error message. A failed asset query is shown
 * directly as a short Toast and is never passed to the view.
 */
package com.jalvirex.android.trade_normal.module.position;

import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_normal.data.source.QueryRepository;

import java.util.List;

public class PositionPresenter extends TBPresenter<PositionConstract.IView> implements
    PositionConstract.IPresenter {

  @Override
  public void queryPositionList(String exBranch) {
    QueryRepository.getInstance().queryPositionList(exBranch, new TKValueCallback<List<PositionBean>>() {
      @Override
      public void onSuccess(List<PositionBean> data) {
        if(isViewAttached()) {
          getView().onGetPositionList(data);
        }
      }
      @Override
      public void onError(Throwable error) {
        if(isViewAttached()) {
          getView().onPositionError(error.getMessage());
        }
      }
    });
  }

  @Override
  public void queryAssetsInfo(final String moneyType) {
    QueryRepository.getInstance().queryAssetsInfo(moneyType, new TKValueCallback<List<AssetsInfoBean>>() {
      @Override
      public void onSuccess(List<AssetsInfoBean> data) {
        if(isViewAttached()) {
          getView().onGetAssetsInfo(moneyType,data);
        }
      }

      @Override
      public void onError(Throwable error) {
        if (isViewAttached()){
          // The Toast takes its context from the framework initializer, so it needs no reference
          // to the view itself.
          Toast.makeText(JalvirexInitializer.getInstance().getContext(),error.getMessage(),Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

}
