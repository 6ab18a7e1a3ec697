/*
 * Sends the detail activity's back-button clicks and season radio changes back into that activity.
 * The activity calls register with two listener IDs, and each ID attaches this object as a click
 * or checked-change listener. A click on the back image finishes the activity, and each season
 * radio button is mapped to its season resource string, which is passed to setDataToFragments.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.jalvirex.android.tk_hq_quotation.R;

public class FinanceTableDetailsController extends ListenerControllerAdapter 
implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{
	
	public static final int ON_SWIPE_BACK = 1000;
	
	private FinanceDetailFragmentActivity mActivity;
	
	public FinanceTableDetailsController(FinanceDetailFragmentActivity activity) {
		mActivity = activity;
	}
	

	@Override
	public void register(int listenerId, View view) {
		// The IDs must match those the activity passes in setListeners; any other ID is ignored.
		switch (listenerId) {
		case 7974913:// click listener
			view.setOnClickListener(this);
			break;
		case 7974914:// checked-change listener
			// This cast assumes the view registered under this ID is a RadioGroup.
			RadioGroup mRedioGroup = (RadioGroup) view;
			mRedioGroup.setOnCheckedChangeListener(this);
			break;
		default:
			break;
		}
	}
	
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Only the back image reacts; any other view given the click listener does nothing.
		if (id == R.id.activity_info_finance_details_back_img) {
			mActivity.finish();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A checkedId that matches no season button, such as -1 when the group's selection is
		// cleared, results in no call.
		if(mActivity != null)
			if(checkedId == R.id.rb_seasonAll){
				 mActivity.setDataToFragments(mActivity.getResources().getString(R.string.finance_table_season_all));
			}else if(checkedId == R.id.rb_seasonFirst){
				mActivity.setDataToFragments(mActivity.getResources().getString(R.string.finance_table_season_first));
			}else if(checkedId == R.id.rb_seasonHalf){
				mActivity.setDataToFragments(mActivity.getResources().getString(R.string.finance_table_season_half));
			}else if(checkedId == R.id.rb_seasonThird){
				mActivity.setDataToFragments(mActivity.getResources().getString(R.string.finance_table_season_third));
			}else if(checkedId == R.id.rb_seasonYear){
				mActivity.setDataToFragments(mActivity.getResources().getString(R.string.finance_table_season_year));
			}
	}

}
