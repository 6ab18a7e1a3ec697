/*
 * Web fragment that loads the page address passed in the host activity's "h5_url" intent extra and
 * registers its web view under the name "LOF_SUMMARY".
 */
package com.jalvirex.android.trade_bz.a_fund.slof;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.thinkive.framework.fragment.BaseWebFragment;

public class LofFunSummaryFragment extends BaseWebFragment
{
    String url;

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );
        loadUrl( url );
    }

    @Override
    public void onAttach( Activity activity )
    {
        // The address is read in onAttach so the field is set before onViewCreated hands it to
        // loadUrl.
        url = getActivity().getIntent().getStringExtra( "h5_url" );
        super.onAttach( activity );
    }

    @Override
    public String returnWebViewName()
    {
        return "LOF_SUMMARY";
    }
}
