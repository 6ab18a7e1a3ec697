/*
 * Hosts the fingerprint-enabling screen. onCreate runs the base hooks in the order findViews,
 * initData, initViews, setListeners, and only initData does any work. It copies the account and
 * login extras from the launching intent into a FingerprintProtocolFragment and adds that
 * fragment.
 */
package com.jalvirex.android.login.module.thirdparty.fingerprint.protocol;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;

public class FingerprintProtocolActivity extends SSOBaseActivity {


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    findViews();
    initData();
    initViews();
    setListeners();
  }

  @Override protected void findViews() {

  }

  @Override protected void setListeners() {

  }

  @Override protected void initData() {
    String acctValue = getIntent().getStringExtra("acct_value");
    String password = getIntent().getStringExtra("password");
    String acctType = getIntent().getStringExtra("acct_type");
    String accountType = getIntent().getStringExtra("accountType");
    // A missing face_login_type extra defaults to 0.
    int faceLoginType = getIntent().getIntExtra("face_login_type",0);
    FingerprintProtocolFragment fingerprintProtocolFragment =
        (FingerprintProtocolFragment) findFragment();
    // When findFragment yields null, a new fragment is built from the extras; otherwise the
    // existing one goes to addFragment unchanged.
    if (fingerprintProtocolFragment == null) {
      fingerprintProtocolFragment =
          FingerprintProtocolFragment.createFragment(accountType, acctType, acctValue,
              password,faceLoginType);
    }
    addFragment(fingerprintProtocolFragment);
  }

  @Override protected void initViews() {

  }
}
