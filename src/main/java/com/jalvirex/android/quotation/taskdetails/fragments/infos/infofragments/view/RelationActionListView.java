/*
 * A ListView that replays every touch event it receives onto each linked list view, so the linked
 * views react to the same gestures.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import java.util.ArrayList;

public class RelationActionListView extends ListView {

    private ArrayList<RelationActionListView> mLvPuppetList;

    public RelationActionListView(Context context) {
        super(context);
        initData();
    }

    public RelationActionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public RelationActionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Linked views get the event before this view handles it itself.
        for (RelationActionListView puppetListView : mLvPuppetList) {
            puppetListView.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initData(){
        mLvPuppetList = new ArrayList<>();
    }

    /**
     * Calls the superclass dispatch directly, so a linked view does not pass the event on to its
     * own linked views; two views linked to each other therefore cause no endless loop.
     */
    public void onTouch(MotionEvent ev){
        super.dispatchTouchEvent(ev);
    }

    public void addPuppetListView(RelationActionListView lvPuppetList){
        mLvPuppetList.add(lvPuppetList);
    }

    public void clearPuppetListView(){
        mLvPuppetList.clear();
    }

}
