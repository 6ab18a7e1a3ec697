/*
 * Routes touches on the contrast chart screen to its fragment. register hooks a click listener
 * onto one view id, and an item-click listener onto another id when that view is a GridView.
 * onClick switches the fragment to one of six views by matching the clicked view id, then logs an
 * event. onItemClick flips one chart line on or off for the tapped grid position. checkMap, which
 * only onItemClick reads and writes, keeps each position's on/off state between taps.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.constract.controller;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.quotation.bases.BaseFragmentController;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.adapters.ContrastInstructionAdapter;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.contrastchartfragment.ContrastChartFragment;
import com.jalvirex.android.quotation.utils.modules.IModule;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastInstrBean;

import java.util.HashMap;

public class ContrastChartFragmentController extends BaseFragmentController implements AdapterView.OnItemClickListener, View.OnClickListener {
	private ContrastChartFragment mFragment;

	public ContrastChartFragmentController(ContrastChartFragment fragment) {
		this.mFragment = fragment;
	}

	@Override
	public void register(int viewId, IModule module) {
	}

	@Override
	public void register(int viewId, View view) {
		// Only these two view ids get a listener; any other id is ignored, and the IModule
		// overload does nothing.
		switch (viewId) {
			case 7974913 :
				view.setOnClickListener(this);
				break;
			case 7974916 :
				// The type check means a non-grid view registered under this id gets no listener,
				// instead of failing on the cast.
				if (view instanceof GridView) {
					((GridView) view).setOnItemClickListener(this);
				}
				break;
		}
	}
	@Override
	public void onClick(View v) {
		// If the id matches none of the six views, no view is switched, but the event below is
		// still sent with the default object code.
		int vID = v.getId();
		String action_code = "tk.hq.app.4.13001";
		String objidCode = "tk.hq.app.4.103071";
		if(vID == R.id.fragment_chart_contrast_drRb) {
			mFragment.showFragment(0);
			objidCode = "tk.hq.app.4.103071";
		} else if(vID == R.id.fragment_chart_contrast_wrRb){
			mFragment.showFragment(1);
			objidCode = "tk.hq.app.4.103072";
		} else if(vID == R.id.fragment_chart_contrast_ydRb){
			mFragment.showFragment(2);
			objidCode = "tk.hq.app.4.103073";
		}else if(vID == R.id.fragment_chart_contrast_jdRb){
			mFragment.showFragment(3);
			objidCode = "tk.hq.app.4.103074";
		}else if(vID == R.id.fragment_chart_contrast_bnRb){
			mFragment.showFragment(4);
			objidCode = "tk.hq.app.4.103075";
		}else if(vID == R.id.fragment_chart_contrast_ynRb){
			mFragment.showFragment(5);
			objidCode = "tk.hq.app.4.103076";
		}
		EventHelper.getInstance().setActionID(action_code).setObjID(objidCode).addEventParamValue("i_obj_id", objidCode).putEvent(1);
	}

	/**
	 * Maps a grid position to whether its line is shown; a missing key means the position was
	 * never tapped.
	 */
	private HashMap<Integer, Boolean> checkMap = new HashMap<>();

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast assumes the grid's adapter is a ContrastInstructionAdapter whose items are
		// ContrastInstrBean.
		ContrastInstructionAdapter mAdapter = (ContrastInstructionAdapter) parent.getAdapter();
		ContrastInstrBean bean = (ContrastInstrBean) mAdapter.getItem(position);
		String code = bean.getCode();
		String market = bean.getMarket();
		bean.getName();
		bean.getType();
		// A position with no entry counts as shown, so its first tap hides the line and every
		// later tap flips it. The key given to the fragment is market and code joined by a colon,
		// e.g. market M and code 1 give "M:1".
		if(checkMap.containsKey(position)) {
			if(checkMap.get(position)) {
				mFragment.hideLine(position, market + ":" + code);
				checkMap.put(position, false);
			} else {
				mFragment.showLine(position, market + ":" + code);
				checkMap.put(position, true);
			}
		} else {
			mFragment.hideLine(position, market + ":" + code);
			checkMap.put(position, false);
		}
	}
}
