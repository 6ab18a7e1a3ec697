/*
 * Hosts the site-list screen. On creation it inflates a layout with a single container, builds the
 * list fragment, gives it a new presenter, passes the launching intent's extras on as its
 * arguments, and adds it to the container. The remaining setup hooks do nothing.
 */
package com.jalvirex.investdtzq.ui.activitys.setting;

import android.os.Bundle;

import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.jalvirex.investdtzq.R;

public class RoomSiteInfoActivity extends TKFragmentActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_room_site_info);
    findViews();
    initViews();
    initData();
    setListeners();
  }

  @Override protected void findViews() {

  }

  @Override protected void setListeners() {

  }

  @Override protected void initData() {
    RoomSiteInfoFragment roomSiteInfoFragment = new RoomSiteInfoFragment();
    RoomSiteInfoPresenter presenter = new RoomSiteInfoPresenter();
    // The presenter has to be in place before the commit, because the fragment's onCreateView
    // calls attachView on it straight away.
    roomSiteInfoFragment.setPresenter(presenter);
    // The fragment's initData reads URL_NAME and ROOM_TITLE from this bundle.
    roomSiteInfoFragment.setArguments(getIntent().getExtras());
    getSupportFragmentManager().beginTransaction()
        .add(R.id.fl_room_site_info, roomSiteInfoFragment)
        .commit();
  }

  @Override protected void initViews() {

  }
}
