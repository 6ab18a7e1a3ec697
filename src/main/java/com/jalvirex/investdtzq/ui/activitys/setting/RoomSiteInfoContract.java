/*
 * Defines the view/presenter pair for the site list. The presenter runs speed tests and sorting
 * for a service name and exposes separate IPv4 and IPv6 lists, each with its own availability
 * flag. The view re-reads those lists when onNotifySiteList is called.
 */
package com.jalvirex.investdtzq.ui.activitys.setting;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface RoomSiteInfoContract {

  interface IView extends IBaseView<IPresenter>{
    void onNotifySiteList();
  }

  interface IPresenter extends IBasePresenter<IView>{

    void startRoomSpeed(String serviceName);

    void startSortRoomSite(String serviceName);

    boolean getSiteIsIPV6();

    List<SocketSpeedBean> getSiteV4List();

    List<SocketSpeedBean> getSiteV6List();

    boolean getSiteIsIPV4();
  }
}
