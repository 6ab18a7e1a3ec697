/*
 * Dispatches permission results for HomePagerFragment by request code: code 8 calls its success
 * method when granted and its failure method when denied, and any other code is ignored.
 */
package com.jalvirex.investdtzq.ui.home;

import com.zhy.m.permission.PermissionProxy;

public class HomePagerFragment$$PermissionProxy implements PermissionProxy<HomePagerFragment> {


    @Override
    public void grant(HomePagerFragment source, int requestCode) {
        switch (requestCode) {
            case 8:
                source.requestPermissionAutoLoginSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(HomePagerFragment source, int requestCode) {
        switch (requestCode) {
            case 8:
                source.requestPermissionAutoLoginFailed();
                break;
            default:
                break;
        }
    }
}
