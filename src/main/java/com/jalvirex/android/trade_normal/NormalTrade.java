/*
 * Static entry point that builds a NormalAssetsView and returns it as an IAssetsView, passing
 * deley and interval through unchanged.
 */
package com.jalvirex.android.trade_normal;

import android.content.Context;

import com.jalvirex.android.trade_base.view.IAssetsView;
import com.jalvirex.android.trade_normal.view.NormalAssetsView;

public class NormalTrade {

  public static IAssetsView getAssetsView(Context context,int deley, int interval){
    return new NormalAssetsView(context, deley, interval);
  }

}
