/*
 * Routes permission results for request code 9 to the activity's call-phone handlers: a grant goes
 * to requestPermissionAutoLoginSuccess, a denial goes to requestPermissionAutoLoginFailed, and any
 * other code is ignored.
 */
package com.jalvirex.investdtzq.ui.activitys;

import com.zhy.m.permission.PermissionProxy;

public class SettingEscapeClauseActivity$$PermissionProxy implements PermissionProxy<SettingEscapeClauseActivity>{

@Override
public void grant(SettingEscapeClauseActivity source, int requestCode) {
   switch (requestCode) {
       case 9:
        source.requestPermissionAutoLoginSuccess();
            break;
   }
}

@Override
public void denied(SettingEscapeClauseActivity source, int requestCode) {
  switch (requestCode) {
      case 9:
        source.requestPermissionAutoLoginFailed();
        break;
  }
}
}
