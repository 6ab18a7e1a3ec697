/*
 * A ListView that replays each touch it dispatches on every registered puppet list, so they scroll
 * along with it. Puppets receive the event through onTouch, which calls the plain ListView
 * dispatch and so does not forward it to their own puppets. As a result, two lists registered with
 * each other do not loop.
 */
package com.jalvirex.android.quotation.views.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import java.util.ArrayList;

public class RelationActionListView extends ListView{

	private ArrayList<RelationActionListView> mLvPuppetList;

	public RelationActionListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initData();
	}

	public RelationActionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData();
	}

	public RelationActionListView(Context context) {
		super(context);
		initData();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		for (RelationActionListView puppetListView : mLvPuppetList) {
			puppetListView.onTouch(ev);
		}
		return super.dispatchTouchEvent(ev);
	}
	
	private void initData() {
		mLvPuppetList = new ArrayList<>();
	}
	
	public void onTouch(MotionEvent ev) {
		super.dispatchTouchEvent(ev);
	}
	
	/**
	 * Duplicates are not filtered, so a puppet added twice receives each event twice.
	 */
	public void addPuppetListView(RelationActionListView lvPuppetList) {
		this.mLvPuppetList.add(lvPuppetList);
	}
	
	public void clearPuppetListView() {
		this.mLvPuppetList.clear();
	}

}
