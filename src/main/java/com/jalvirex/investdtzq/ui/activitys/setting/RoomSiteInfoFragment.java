/*
 * Shows the candidate server sites for one service, named by the URL_NAME argument, as one or two
 * RecyclerView pages (IPv4 and IPv6) inside a ViewPager with tabs. The user can pick a site,
 * toggle automatic fastest-site matching, or run a new speed test. The presenter is injected
 * through setPresenter, attached in onCreateView and detached in onDestroyView. Whenever
 * onNotifySiteList is called, both lists are pushed into their adapters and the selection is
 * restored. The selection is held as the pair mRoomIndex and mCurrentSelectAdapter, which
 * updateRoomSiteDataList, switchRoomSiteItem and updateTabState all read or write.
 */
package com.jalvirex.investdtzq.ui.activitys.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.compatible.TKFragment;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.speed.OnManualModeChangedListener;
import com.android.jalvirex.framework.speed.SpeedHelper;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.views.ChangeView;

import java.util.ArrayList;
import java.util.List;

public class RoomSiteInfoFragment extends TKFragment implements View.OnClickListener, RoomSiteInfoContract.IView {

  private View mRootView;
  private TextView mTvRoomSiteInfoTitle;
  private TabLayout mTabRoomSite;
  private ViewPager mVpRoomSite;
  private ChangeView mTLRoomSiteSwitch;
  private TextView mTvTlRoomSiteInfo;
  private RoomSiteInfoAdapter mRoomSiteInfoAdapter;
  private RoomSiteInfoAdapter mRoomSiteInfoAdapterV6;
  private View mRoomSiteRotate;
  private View mRoomSiteRSpeed;
  private TextView mTvRoomSiteTip;
  /**
   * Service name from the arguments; it is the key for every ConfigManager, SpeedHelper and
   * presenter call made here.
   */
  private String mUrlName;
  public final static String URL_NAME = "url_name";
  public final static String ROOM_TITLE = "room_title";
    private View mViewLine;

    /**
     * Adapter that holds the checked site; it stays null until the current address is found in a
     * list.
     */
    private BaseRvAdapter mCurrentSelectAdapter;
    /**
     * Index of the checked site within mCurrentSelectAdapter's list; -1 means no selection has
     * been found yet.
     */
    private int mRoomIndex = -1;
    /**
     * Must be set through setPresenter before onCreateView runs.
     */
    private RoomSiteInfoContract.IPresenter mPresenter;


  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Attaching happens on every view creation, but the setup below runs only the first time,
    // because the inflated root view is kept across view recreation.
    mPresenter.attachView(this);
    if(mRootView == null){
      mRootView = inflater.inflate(R.layout.fragment_room_site_info,container,false);
      findViews();
      initViews();
      initData();
      setListeners();
    }
    return mRootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    mPresenter.detachView();
  }

  @Override protected void findViews() {
    mTvRoomSiteInfoTitle = (TextView) mRootView.findViewById(R.id.tv_room_site_info_title);
    mTabRoomSite = (TabLayout) mRootView.findViewById(R.id.tab_room_site);
    mVpRoomSite = (ViewPager) mRootView.findViewById(R.id.vp_room_site);
    mTLRoomSiteSwitch = (ChangeView) mRootView.findViewById(R.id.tl_room_site_switch);
    mTvTlRoomSiteInfo = (TextView) mRootView.findViewById(R.id.tv_tl_room_site_info);
    mRoomSiteRotate = mRootView.findViewById(R.id.room_site_rotate);
    mRoomSiteRSpeed = mRootView.findViewById(R.id.room_site_speed);
    mTvRoomSiteTip = (TextView) mRootView.findViewById(R.id.tv_room_site_tip);
      mViewLine = mRootView.findViewById(R.id.view_line);
  }

  /**
   * Swaps the speed icon for a spinner and sets the label. A click sets true while a test runs;
   * onNotifySiteList sets false.
   */
  private void startSpeed(boolean isSpeed) {
    if (isSpeed) {
      mRoomSiteRotate.setVisibility(View.VISIBLE);
      mRoomSiteRSpeed.setVisibility(View.GONE);
      mTvRoomSiteTip.setText("测速中");
    } else {
      mRoomSiteRotate.setVisibility(View.GONE);
      mRoomSiteRSpeed.setVisibility(View.VISIBLE);
      mTvRoomSiteTip.setText("测速");
    }
  }

  /**
   * On the first call, it scans the list for the entry whose address equals ConfigManager's
   * current address for this service. It checks that entry, records its index and adapter, then
   * moves the tab mark and the pager to that page (page 0 for the IPv4 adapter, otherwise page 1).
   * Later calls only re-check the stored index, and only in the adapter that holds the selection.
   */
  private void updateRoomSiteDataList(BaseRvAdapter roomSiteInfoAdapter,List<SocketSpeedBean> datas){
    if(mRoomIndex < 0){
      for(int i = 0 ; i < datas.size();i++){
        SocketSpeedBean socketSpeedBean = datas.get(i);
        String address = ConfigManager.getInstance().getAddressConfigBean(mUrlName).getCurrentAddress();
        if(address.equals(socketSpeedBean.getUrlAddress())){
          socketSpeedBean.setChecked(true);
          mRoomIndex = i;
          mCurrentSelectAdapter = roomSiteInfoAdapter;
          updateTabState();
          int position = mCurrentSelectAdapter == null ? 0 : mRoomSiteInfoAdapter.hashCode() == mCurrentSelectAdapter.hashCode() ? 0 : 1;
          mVpRoomSite.setCurrentItem(position,false);
        }
      }
    }else{
      // If the selection sits in the other adapter, this list is shown with nothing checked.
      if(roomSiteInfoAdapter.hashCode() == mCurrentSelectAdapter.hashCode()){
        datas.get(mRoomIndex).setChecked(true);
      }
    }
    roomSiteInfoAdapter.setDataList(datas);
    roomSiteInfoAdapter.notifyItemChanged(mRoomIndex);
  }

  /**
   * Unchecks the old selection in whichever adapter holds it, checks the tapped row, and records
   * the new index and adapter. Example: with IPv4 row 2 selected, a tap on IPv6 row 0 unchecks
   * IPv4 row 2, checks IPv6 row 0 and moves the tab sign to page 1. It does nothing until a first
   * selection has been matched.
   */
  private void switchRoomSiteItem(BaseRvAdapter adapter,int position){
    if(mCurrentSelectAdapter == null){
      return;
    }
    if(mRoomSiteInfoAdapter.hashCode() == mCurrentSelectAdapter.hashCode()){
      mRoomSiteInfoAdapter.getDataList().get(mRoomIndex).setChecked(false);
      mRoomSiteInfoAdapter.notifyItemChanged(mRoomIndex);
    }else if(mRoomSiteInfoAdapterV6.hashCode() == mCurrentSelectAdapter.hashCode()){
      mRoomSiteInfoAdapterV6.getDataList().get(mRoomIndex).setChecked(false);
      mRoomSiteInfoAdapterV6.notifyItemChanged(mRoomIndex);
    }
    Object object = adapter.getDataList().get(position);
    if(object instanceof SocketSpeedBean){
      ((SocketSpeedBean)object).setChecked(true);
      adapter.notifyItemChanged(position);
    }
    mRoomIndex = position;
    mCurrentSelectAdapter = adapter;
    updateTabState();
  }

  @Override protected void setListeners() {
    mRootView.findViewById(R.id.ll_room_site_info_speed).setOnClickListener(this);
    mRootView.findViewById(R.id.iv_room_site_info_back).setOnClickListener(this);

    mRoomSiteInfoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        SocketSpeedBean socketSpeedBean = mRoomSiteInfoAdapter.getDataList().get(position);
        String url = socketSpeedBean.getUrlAddress();
        // The chosen address is saved before the rows are switched, so it is saved even when
        // switchRoomSiteItem returns early.
        ConfigManager.getInstance().setSocketPriorityValue(mUrlName, url, null);
        switchRoomSiteItem(mRoomSiteInfoAdapter,position);
      }
    });

    mRoomSiteInfoAdapterV6.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder,int position) {
        SocketSpeedBean socketSpeedBean = mRoomSiteInfoAdapterV6.getDataList().get(position);
        ConfigManager.getInstance().setSocketPriorityValue(mUrlName, socketSpeedBean.getUrlAddress(), null);
        switchRoomSiteItem(mRoomSiteInfoAdapterV6,position);
      }
    });
    mTLRoomSiteSwitch.setSwitchOnCheckedChangeListener(new ChangeView.OnSwitchCheckedChangeListener() {
      @Override public void onSwitchCheckedChanged(ChangeView switchButton, boolean isChecked) {
        // A checked switch means automatic matching, so manual mode is stored as its negation, and
        // the hint text is updated to match.
        SpeedHelper.setServerUseAddressManualMode(mUrlName,!isChecked);
        setRoomSiteState( isChecked);
      }
    });
    // Colors the selected tab's text and shows its indicator; the unselected tab reverts to black
    // text with a hidden indicator.
    mTabRoomSite.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if(view != null){
          TextView textView =  view.findViewById(R.id.tv_tab);
          View bottomView =  view.findViewById(R.id.tab_item_indicator);
          textView.setTextColor(Color.parseColor("#8C0005"));
          bottomView.setVisibility(View.VISIBLE);
        }
      }
      @Override public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if(view != null) {
          TextView textView =  view.findViewById(R.id.tv_tab);
          View bottomView =  view.findViewById(R.id.tab_item_indicator);
          textView.setTextColor(Color.parseColor("#000000"));
          bottomView.setVisibility(View.INVISIBLE);
        }
      }
      @Override public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    // Tabs exist only when initData has linked the tab bar to the pager, which happens only when
    // both families are present. This call installs their custom views.
    updateTabState();
  }

  /**
   * On the first pass, each tab receives a custom view that copies the tab's text. The sign and
   * indicator are shown only on the page that holds the selection, the pager is moved there, and
   * the indicator is sized to 28×4 dp. Later passes only move the sign, because the tab listener
   * handles the indicator from then on.
   */
  private void updateTabState(){
    for(int i = 0 ; i <mTabRoomSite.getTabCount(); i++){
      TabLayout.Tab tab = mTabRoomSite.getTabAt(i);
      if(tab != null){
        View view = tab.getCustomView();
        if(view == null){
          tab.setCustomView(R.layout.room_tab_item);
          TextView textView =  tab.getCustomView().findViewById(R.id.tv_tab);
          View bottomView =  tab.getCustomView().findViewById(R.id.tab_item_indicator);
          View tab_room_site_sign =  tab.getCustomView().findViewById(R.id.room_site_tab_sign);
          textView.setText(tab.getText());
           // Adapters are compared by hashCode: a match with the IPv4 adapter gives page 0,
           // anything else gives page 1, and having no selection also gives page 0.
           int position = mCurrentSelectAdapter == null ? 0 : mRoomSiteInfoAdapter.hashCode() == mCurrentSelectAdapter.hashCode() ?  0:1;
          if(i == position){
            tab_room_site_sign.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
          }else{
            tab_room_site_sign.setVisibility(View.INVISIBLE);
            bottomView.setVisibility(View.INVISIBLE);
          }
          mVpRoomSite.setCurrentItem(position,false);
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
          layoutParams.width = (int) ScreenUtil.dpToPx(getActivity(),28);
          layoutParams.height = (int) ScreenUtil.dpToPx(getActivity(),4);
          bottomView.setLayoutParams(layoutParams);
        }else{
          View tab_room_site_sign =  tab.getCustomView().findViewById(R.id.room_site_tab_sign);
          View bottomView =  tab.getCustomView().findViewById(R.id.tab_item_indicator);
          int position = mCurrentSelectAdapter == null ? 0 : mRoomSiteInfoAdapter.hashCode() == mCurrentSelectAdapter.hashCode() ?  0:1;
          if(i == position){
            tab_room_site_sign.setVisibility(View.VISIBLE);
          }else{
            tab_room_site_sign.setVisibility(View.INVISIBLE);
          }
        }
      }
    }
  }
  /**
   * Automatic matching counts as on when SpeedHelper reports that the service is not in manual
   * mode. The switch and the hint are set from that before the lists are built.
   */
  @Override protected void initData() {
      Bundle bundle = getArguments();
    mUrlName = bundle.getString(URL_NAME);
    String title = bundle.getString(ROOM_TITLE);
    mTvRoomSiteInfoTitle.setText(title);
    boolean isOpen = false;
    if(!SpeedHelper.isServerUseAddressManualMode(mUrlName)){
      isOpen = true;
    }
    mTLRoomSiteSwitch.setChecked(isOpen);
    setRoomSiteState(isOpen);
    mRoomSiteInfoAdapter = new RoomSiteInfoAdapter(getActivity());
    View view = getRevView();

    RecyclerView recyclerView = (RecyclerView) view;
    recyclerView.setAdapter(mRoomSiteInfoAdapter);
    mRoomSiteInfoAdapterV6 = new RoomSiteInfoAdapter(getActivity());
    View view2 = getRevView();
    RecyclerView recyclerView2 = (RecyclerView) view2;
    recyclerView2.setAdapter(mRoomSiteInfoAdapterV6);
    List<View> views = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    // The lists are sorted before the IPv4 and IPv6 flags are read, and the pages are built from
    // those flags.
    mPresenter.startSortRoomSite(mUrlName);
    // When both families are present, there are two titled pages, a visible tab bar and a visible
    // divider. When only one is present, there is a single page with no titles. When neither is
    // present, the pager has no pages.
    if(mPresenter.getSiteIsIPV6() && mPresenter.getSiteIsIPV4()){
      titles.add("IPv4站点");
      titles.add("IPv6站点");
      views.add(view);
      views.add(view2);
        mViewLine.setVisibility(View.VISIBLE);
      mTabRoomSite.setVisibility(View.VISIBLE);
      mTabRoomSite.setupWithViewPager(mVpRoomSite);
      mTabRoomSite.setTabMode(TabLayout.MODE_FIXED);
    }else if(mPresenter.getSiteIsIPV6()){
      views.add(view2);
    }else if(mPresenter.getSiteIsIPV4()){
      views.add(view);
    }
    // The offscreen limit equals the page count, so both lists stay alive while the user switches
    // tabs.
    mVpRoomSite.setOffscreenPageLimit(views.size());
    mVpRoomSite.setAdapter(new RoomSiteVpAdapter(views,titles));
    SpeedHelper.
        setServerUseAddressManualModeListener(new OnManualModeChangedListener() {
          @Override public void onMode(String serviceName, boolean isManualMode) {

          }
        });
    // Starts the first speed test; the lists are filled once onNotifySiteList is called.
    mPresenter.startRoomSpeed(mUrlName);
  }

  @Override protected void initViews() {
  }

  /**
   * Builds one page in code as a vertical list. setHasFixedSize tells the RecyclerView that
   * adapter changes do not alter its own size.
   */
  private RecyclerView getRevView(){
    RecyclerView recyclerView = new RecyclerView(getActivity());
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);
    return recyclerView;
  }

  /**
   * true selects the text for automatic matching; false selects the text that recommends turning
   * it back on.
   */
  private void setRoomSiteState( boolean state){
    if(state){
      mTvTlRoomSiteInfo.setText("已为您自动匹配最快站点。您还可自定义选择其他站点，自定义选择后只本次有效");
    }else{
      mTvTlRoomSiteInfo.setText("为保证最快体验，建议开启自动匹配最快站点功能。该选项在关闭7天后将自动恢复到开启状态");
    }
  }

  /**
   * Back finishes the host activity unless it is already finishing. The speed button shows the
   * spinner and starts a new test.
   */
  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.iv_room_site_info_back) {
      if(!getActivity().isFinishing()){
        getActivity().finish();
      }
    } else if (id == R.id.ll_room_site_info_speed) {
      startSpeed(true);
      mPresenter.startRoomSpeed(mUrlName);
    }
  }

  @Override public void setPresenter(RoomSiteInfoContract.IPresenter iPresenter) {
    mPresenter = iPresenter;
  }

  /**
   * IPv4 is updated first. On the first call, if the current address is found there, mRoomIndex is
   * already set when the IPv6 pass runs, so the IPv6 list is not scanned and stays unchecked.
   */
  @Override public void onNotifySiteList() {
    updateRoomSiteDataList(mRoomSiteInfoAdapter,mPresenter.getSiteV4List());
    updateRoomSiteDataList(mRoomSiteInfoAdapterV6,mPresenter.getSiteV6List());
    startSpeed(false);
  }
}
