/*
 * Keeps one process-wide guide overlay that highlights chosen views of an Activity. Callers first
 * call initGuideView, then chain addView calls that wrap each target view, rect and style (and
 * optionally shape) in a GuideGroupInfo filed under an integer group id. Next they set options on
 * the shared GuideView through the fluent setters, and finally call one show variant. Every show
 * variant passes through checkShow, a one-shot gate on isShowing that stays closed until
 * setShow(false), clean or release. showing() computes each entry's ViewInfo, draws the chosen
 * decorations, and then attaches the GuideView full-screen over the decor view.
 */
package com.jalvirex.android.quotation.views.guideview;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.jalvirex.android.quotation.views.guideview.shape.GuideViewShape;
import com.jalvirex.android.quotation.views.guideview.style.BaseLayoutStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Every fluent method returns the same singleton. Most of them dereference guideView or rootView,
 * so initGuideView must run before them.
 */
public class GuideViewHelper {

    /**
     * Only the no-argument blur() sets this, to 10. While it is nonzero, showing() adds it to each
     * style's blur offset once.
     */
    private int blurWidth;
    /**
     * Records the styles that have already received blurWidth, so repeated showing() calls never
     * add the offset twice. Weak keys let styles that are no longer used be collected.
     */
    private final Set<BaseLayoutStyle> blurredStyles = Collections.newSetFromMap(new WeakHashMap<BaseLayoutStyle, Boolean>());
    private static GuideViewHelper guideViewHelper = new GuideViewHelper();
    /**
     * One-shot gate read and set by checkShow. It is reset by setShow, clean and release.
     */
    private boolean isShowing = false;
    private ViewGroup rootView;
    private GuideView guideView;
    /**
     * Groups keyed by id. SparseArray keeps its keys sorted in ascending order, so index 0 always
     * holds the lowest group id.
     */
    private SparseArray<GuideView.GuideGroup> guideGroups;
    /**
     * Created only by the one-argument initGuideView. release does not null it, so an existing
     * list outlives release.
     */
    private ArrayList<View> guideChildViews;
    /**
     * Delay in milliseconds, honoured only by postShow(int).
     */
    private int postDelay = 0;


    private GuideViewHelper() {
    }

    public static GuideViewHelper getInstance() {
        return guideViewHelper;
    }

    /**
     * If an overlay already exists, the Activity argument is ignored and the earlier root and
     * groups are kept. To target a new Activity, call release first or use the two-argument form.
     */
    public GuideViewHelper initGuideView(final Activity context){
        if(guideView == null){
            rootView = (ViewGroup) context.getWindow().getDecorView();
            guideView = new GuideView(context);
            guideGroups = new SparseArray<>();
            guideChildViews = new ArrayList<>();
        }
        return guideViewHelper;
    }

    /**
     * When isNewInstance is true, state is released and rebuilt even if an overlay exists. This
     * form does not create guideChildViews.
     */
    public GuideViewHelper initGuideView(final Activity context, boolean isNewInstance){
        if(guideView == null || isNewInstance){
            release();
            rootView = (ViewGroup) context.getWindow().getDecorView();
            guideView = new GuideView(context);
            guideGroups = new SparseArray<>();
        }
        return guideViewHelper;
    }

    /**
     * Opening the gate with false lets a later show call run again.
     */
    public  synchronized GuideViewHelper setShow(boolean isShow){

        isShowing = isShow;
        return guideViewHelper;
    }

    /**
     * The view is looked up from the decor root, so it can be any view in the window. findViewById
     * yields null when no view matches, and that null is stored as is. The group is created on
     * demand.
     */
    public synchronized GuideViewHelper addView(int layoutGroupId, final int viewId, GuideView.DocRectF docRectF, BaseLayoutStyle style) {
        GuideView.GuideGroup guideGroup = getGuideGroupByID(layoutGroupId);
        View guideView = rootView.findViewById(viewId);
        GuideView.GuideGroupInfo guideGroupInfo = new GuideView.GuideGroupInfo();
        guideGroupInfo.setView(guideView);
        guideGroupInfo.setDocRectF(docRectF);
        guideGroupInfo.setStyle(style);

        guideGroup.addGuideGroupInfo(guideGroupInfo);
        return guideViewHelper;
    }

    public synchronized GuideViewHelper addView(int layoutGroupId, final int viewId, GuideView.DocRectF docRectF, BaseLayoutStyle style, GuideViewShape shape) {
        GuideView.GuideGroup guideGroup = getGuideGroupByID(layoutGroupId);
        View guideView = rootView.findViewById(viewId);
        GuideView.GuideGroupInfo guideGroupInfo = new GuideView.GuideGroupInfo();
        guideGroupInfo.setView(guideView);
        guideGroupInfo.setDocRectF(docRectF);
        guideGroupInfo.setStyle(style);
        guideGroupInfo.setViewShape(shape);

        guideGroup.addGuideGroupInfo(guideGroupInfo);
        return guideViewHelper;
    }

    public synchronized GuideViewHelper addView(int layoutGroupId, View guideView, GuideView.DocRectF docRectF, BaseLayoutStyle style) {
        GuideView.GuideGroup guideGroup = getGuideGroupByID(layoutGroupId);
        GuideView.GuideGroupInfo guideGroupInfo = new GuideView.GuideGroupInfo();
        guideGroupInfo.setView(guideView);
        guideGroupInfo.setDocRectF(docRectF);
        guideGroupInfo.setStyle(style);

        guideGroup.addGuideGroupInfo(guideGroupInfo);
        return guideViewHelper;
    }

    /**
     * Keeps at most one entry per tag string within the group. For example, with entries tagged
     * "A" and "B", adding "A" again removes the old "A" and appends the new one, giving the order
     * B, A. The tag is the receiver of equals, so it must not be null.
     */
    public synchronized GuideViewHelper addView(String ActivityName,int layoutGroupId, View guideView, GuideView.DocRectF docRectF, BaseLayoutStyle style) {
        GuideView.GuideGroup guideGroup = getGuideGroupByID(layoutGroupId);
        GuideView.GuideGroupInfo tempGuideGroupInfo = null;
        for(GuideView.GuideGroupInfo guideGroupInfo:guideGroup.getGuideGroupInfoList()){
            if(ActivityName.equals(guideGroupInfo.getTagStr())){
                tempGuideGroupInfo = guideGroupInfo;
                break;
            }
        }

        if(tempGuideGroupInfo!=null){
            guideGroup.getGuideGroupInfoList().remove(tempGuideGroupInfo);
        }

        GuideView.GuideGroupInfo guideGroupInfo = new GuideView.GuideGroupInfo();
        guideGroupInfo.setTagStr(ActivityName);
        guideGroupInfo.setView(guideView);
        guideGroupInfo.setDocRectF(docRectF);
        guideGroupInfo.setStyle(style);

        guideGroup.addGuideGroupInfo(guideGroupInfo);
        return guideViewHelper;
    }

    public synchronized GuideViewHelper addView(int layoutGroupId, View guideView, GuideView.DocRectF docRectF, BaseLayoutStyle style, GuideViewShape shape) {

        GuideView.GuideGroup guideGroup = getGuideGroupByID(layoutGroupId);
        GuideView.GuideGroupInfo guideGroupInfo = new GuideView.GuideGroupInfo();
        guideGroupInfo.setView(guideView);
        guideGroupInfo.setDocRectF(docRectF);
        guideGroupInfo.setStyle(style);
        guideGroupInfo.setViewShape(shape);

        guideGroup.addGuideGroupInfo(guideGroupInfo);
        return guideViewHelper;
    }

    /**
     * 获得GuideGroup
     */
    private GuideView.GuideGroup getGuideGroupByID(int groupId) {
        // Returns the group stored for groupId, or creates and stores an empty one, so later
        // addView calls with the same id share the group.
        GuideView.GuideGroup guideGroup;
        if (guideGroups.size() == 0 || guideGroups.get(groupId) == null) {
            guideGroup = new GuideView.GuideGroup(groupId);
            guideGroups.put(groupId, guideGroup);
        } else {
            guideGroup = guideGroups.get(groupId);
        }

        return guideGroup;
    }

    /**
     * 获得默认的GuideGroup
     */
    private GuideView.GuideGroup getDefaultGuideGroup() {
        // The default group uses id 0, so it is the same group that addView(0, ...) fills.
        GuideView.GuideGroup guideGroup;
        if (guideGroups.size() == 0 || guideGroups.get(0) == null) {
            guideGroup = new GuideView.GuideGroup(0);
            guideGroups.put(0,guideGroup);
        } else {
            guideGroup = guideGroups.get(0);
        }
        return guideGroup;
    }

    public synchronized GuideViewHelper addView( View guideView, GuideView.DocRectF docRectF, BaseLayoutStyle style) {
        GuideView.GuideGroup guideGroup = getDefaultGuideGroup();
        GuideView.GuideGroupInfo guideGroupInfo = new GuideView.GuideGroupInfo();
        guideGroupInfo.setView(guideView);
        guideGroupInfo.setDocRectF(docRectF);
        guideGroupInfo.setStyle(style);

        guideGroup.addGuideGroupInfo(guideGroupInfo);
        return guideViewHelper;
    }

    public synchronized GuideViewHelper addView( View guideView,  BaseLayoutStyle style) {

        GuideView.GuideGroup guideGroup = getDefaultGuideGroup();
        GuideView.GuideGroupInfo guideGroupInfo = new GuideView.GuideGroupInfo();
        guideGroupInfo.setView(guideView);
        // With no rect given, the entry gets a freshly constructed DocRectF.
        guideGroupInfo.setDocRectF(new GuideView.DocRectF());
        guideGroupInfo.setStyle(style);

        guideGroup.addGuideGroupInfo(guideGroupInfo);
        return guideViewHelper;
    }

    public synchronized GuideViewHelper addView(final int viewId, GuideView.DocRectF docRectF,BaseLayoutStyle style) {
        View guideView = rootView.findViewById(viewId);


        GuideView.GuideGroup guideGroup = getDefaultGuideGroup();
        GuideView.GuideGroupInfo guideGroupInfo = new GuideView.GuideGroupInfo();
        guideGroupInfo.setView(guideView);
        guideGroupInfo.setDocRectF(docRectF);
        guideGroupInfo.setStyle(style);
        guideGroup.addGuideGroupInfo(guideGroupInfo);
        return guideViewHelper;
    }

    public synchronized  GuideViewHelper addView( final  int viewId, BaseLayoutStyle style) {
        View guideView = rootView.findViewById(viewId);


        GuideView.GuideGroup guideGroup = getDefaultGuideGroup();
        GuideView.GuideGroupInfo guideGroupInfo = new GuideView.GuideGroupInfo();
        guideGroupInfo.setView(guideView);
        guideGroupInfo.setDocRectF(new GuideView.DocRectF());
        guideGroupInfo.setStyle(style);
        guideGroup.addGuideGroupInfo(guideGroupInfo);
        return guideViewHelper;
    }

    public GuideViewHelper resetGuideView(){
        guideView.reset();
        return guideViewHelper;
    }

    public GuideViewHelper alpha(int alpha) {
        guideView.setAlpha(alpha);
        return guideViewHelper;
    }

    public GuideViewHelper onDismiss(GuideView.OnDismissListener listener) {
        guideView.setOnDismissListener(listener);
        return guideViewHelper;
    }

    public GuideViewHelper blur(int value){
        guideView.setBlur(value);
        return guideViewHelper;
    }

    /**
     * Fixes the width at 10 and also records it in blurWidth, so showing() adds it to the style
     * offsets. blur(int) leaves blurWidth unchanged.
     */
    public GuideViewHelper blur(){
        blurWidth = 10;
        guideView.setBlur(10);
        return guideViewHelper;
    }

    /**
     * 是否一次只能显示Group组
     */
    public GuideViewHelper showByGroup(boolean value){
        guideView.setShowByGroup(value);
        return guideViewHelper;
    }

    /**
     * 是否一次只能显示该Group中指定的组
     */
    public GuideViewHelper showByGroupID(boolean value){
        guideView.setShowByGroupID(value);
        return guideViewHelper;
    }

    /**
     * 高亮下一个
     */
    public void nextLight() {
        guideView.showHighLight();
    }


    /**
     * 是否自动显示下一个高亮区域
     */
    public GuideViewHelper autoNext(){
        // The overlay becomes its own click listener, so a tap on it reaches GuideView's own
        // handling together with the autoNext flag.
        guideView.setOnClickListener(guideView);
        guideView.setAutoNext(true);
        return guideViewHelper;
    }

    public GuideViewHelper addRoundXY(float roundX, float roundY){
        guideView.setRoundX(roundX);
        guideView.setRoundY(roundY);
        return guideViewHelper;
    }

    public GuideViewHelper addPadding(float padding){
        guideView.setPadding(padding);
        return guideViewHelper;
    }

    public GuideViewHelper setPostDelay(int postDelay){
        this.postDelay = postDelay;
        return guideViewHelper;
    }


    /**
     * Draws the current entry only (showAll false) and runs at once, before any pending layout.
     */
    public void show(){
        if(checkShow()){
            show(false);
        }
    }

    public void postShow(){
        if(checkShow()) {
            // Waits for the next layout pass so that target views have their positions. The
            // listener removes itself, so show runs once.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    show(false);
                }
            });
        }
    }

    /**
     * Same as show, but draws every entry of every group.
     */
    public void showAll(){
        if(checkShow()){
            show(true);
        }
    }

    public void postShowAll(){
        if(checkShow()) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    show(true);
                }
            });
        }
    }

    /**
     * Test-and-set: only the first caller after a reset gets true. It is not synchronized.
     */
    private boolean checkShow(){
        if(!isShowing){
            isShowing = true;
        }else{
            return false;
        }
        return true;
    }

    /**
     * The group id is set and the overlay's children are removed before the gate is checked. They
     * therefore change even when the gate is closed and nothing is shown.
     */
    public void postShow(final int currentGroupId){
        if(guideView != null){
            guideView.setCurrentGroupId(currentGroupId);
            guideView.removeAllViews();
        }

        if(checkShow()) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // After layout, a positive postDelay moves showing() to a delayed post on the
                    // root. Zero or a negative value shows at once.
                    if (postDelay > 0) {
                        rootView.postDelayed(() -> {
                            try {
                                showing();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, postDelay);
                    } else {
                        try {
                            showing();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets the group id and shows immediately. The showAll flag stays as the last show(boolean)
     * call left it.
     */
    public void show(int currentGroupId){
        if(guideView != null){
            guideView.setCurrentGroupId(currentGroupId);
        }

        if(checkShow()){
            try {
                showing();
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
    }

    private GuideView.ViewInfo obtainViewInfo(@NonNull GuideView.GuideGroupInfo guideGroupInfo, @NonNull View child, @NonNull GuideView.DocRectF docRectF) {
       return guideGroupInfo.makeViewInfo(child,docRectF);
    }

    private void show(boolean isShowAll){

        guideView.setShowAll(isShowAll);
        try {
            showing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no groups exist. Its exceptions reach the callers, which print them.
     */
    private void showing() throws Exception {
        if(guideGroups.size()!=0){
            guideView.setGuideGroups(guideGroups);

            // Show-all path: each entry's ViewInfo is computed, stored and drawn straight away.
            if(guideView.isShowAll()){//显示所有ID
                for(int i=0,size = guideGroups.size();i<size;i++){
                    GuideView.GuideGroup guideGroup = guideGroups.valueAt(i);
                    for(int j=0,length = guideGroup.getGuideGroupInfoSize();j<length;j++){
                        GuideView.GuideGroupInfo guideGroupInfo = guideGroup.getGuideGroupInfoByIndex(j);
                        GuideView.ViewInfo viewInfo = obtainViewInfo(guideGroupInfo, guideGroupInfo.getView(), guideGroupInfo.getDocRectF());
                        guideGroupInfo.setViewInfo(viewInfo);

                        BaseLayoutStyle style = guideGroupInfo.getStyle();
                        // add returns false for a style already in the set, so a style shared by
                        // several entries gets the offset only once.
                        if(blurWidth!=0 && blurredStyles.add(style)) {//手动配置模糊大小
                            style.addBlurOffset(blurWidth);
                        }
                        style.showDecorationOnScreen(viewInfo, guideView);
                    }
                }
            }else{//显示当前ID
                // ViewInfo is computed and stored for every entry, even though only some are
                // drawn. The branches below read it back through getViewInfo.
                for(int i=0,size = guideGroups.size();i<size;i++){
                    GuideView.GuideGroup guideGroup = guideGroups.valueAt(i);
                    for(int j=0,length = guideGroup.getGuideGroupInfoSize();j<length;j++){
                        GuideView.GuideGroupInfo guideGroupInfo = guideGroup.getGuideGroupInfoByIndex(j);
                        GuideView.ViewInfo viewInfo = obtainViewInfo(guideGroupInfo, guideGroupInfo.getView(), guideGroupInfo.getDocRectF());
                        guideGroupInfo.setViewInfo(viewInfo);

                        BaseLayoutStyle style = guideGroupInfo.getStyle();
                       if(blurWidth!=0 && blurredStyles.add(style)) {//手动配置模糊大小
                            style.addBlurOffset(blurWidth);
                        }
                    }
                }


                if(guideView.isShowByGroupID()){
                    // Looks up the position of the current group id. That id must belong to a
                    // group added earlier.
                    int groupPosition = guideGroups.indexOfKey(guideView.getCurrentGroupId());
                    GuideView.GuideGroup guideGroup = guideGroups.valueAt(groupPosition);
                    for(int j=0,length = guideGroup.getGuideGroupInfoSize();j<length;j++) {
                        GuideView.GuideGroupInfo guideGroupInfo = guideGroup.getGuideGroupInfoByIndex(j);
                        GuideView.ViewInfo viewInfo = guideGroupInfo.getViewInfo();
                        BaseLayoutStyle style = guideGroupInfo.getStyle();

                        if(style!=null) {
                            style.showDecorationOnScreen(viewInfo, guideView);
                        }
                    }
                }else if(guideView.isShowByGroup()){
                    // Draws every entry of the lowest-id group, because SparseArray keys are
                    // sorted.
                    GuideView.GuideGroup guideGroup = guideGroups.valueAt(0);
                    for(int j=0,length = guideGroup.getGuideGroupInfoSize();j<length;j++) {
                        GuideView.GuideGroupInfo guideGroupInfo = guideGroup.getGuideGroupInfoByIndex(j);
                        GuideView.ViewInfo viewInfo = guideGroupInfo.getViewInfo();
                        BaseLayoutStyle style = guideGroupInfo.getStyle();

                        if(style!=null) {
                            style.showDecorationOnScreen(viewInfo, guideView);
                        }
                    }
                }else{//显示默认第一个
                    // Draws only the first entry of the lowest-id group. For example, with groups
                    // 3 and 1, group 1's entry at index 0 is drawn. That group needs at least one
                    // entry and a style.
                    int firstGroupId = guideGroups.keyAt(0);
                    GuideView.GuideGroup guideGroup = guideGroups.get(firstGroupId);
                    GuideView.GuideGroupInfo guideGroupInfo = guideGroup.getGuideGroupInfoByIndex(0);
                    guideGroupInfo.getStyle().showDecorationOnScreen(guideGroupInfo.getViewInfo(), guideView);
                }
            }

            // Detaches the overlay from any earlier parent first, because ViewGroup.addView throws
            // IllegalStateException for a child that already has a parent.
            if(guideView.getParent()!=null){
                ((ViewGroup) guideView.getParent()).removeView(guideView);
            }
            // MATCH_PARENT on the decor view makes the overlay cover the whole window.
            rootView.addView(guideView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 添加子对象
     */
    public GuideViewHelper addChildView(View childView, GuideView.GuideViewChildClickCallBack callBack){


        // Children are ignored when the list was never created, for example after only the
        // two-argument initGuideView.
        if(guideChildViews == null){
            return guideViewHelper;
        }
        if(childView!=null){
            guideChildViews.add(childView);
            // On a click, the child is removed from the list before the callback runs, so the
            // callback sees the list without it.
            childView.setOnClickListener(v->{
                guideChildViews.remove(v);
                callBack.onClick(v);
            });
        }
        return guideViewHelper;
    }

    public void closeGuideView(){
        if(guideView!=null){
            guideView.closeGuideView();
        }
    }

    /**
     * Returns the live list, so changes made by the caller affect the helper.
     */
    public ArrayList<View> getGuideChildViews() {
        return guideChildViews;
    }

    /**
     * Drops the root, overlay and groups but keeps blurWidth, blurredStyles, postDelay and
     * guideChildViews. addView and the setters need initGuideView again after this.
     */
    public void release(){
        rootView  = null;
        guideView = null;
        guideGroups = null;
        isShowing = false;
    }

    /**
     * Empties the groups and child views and reopens the gate, but keeps the root and overlay. New
     * entries can then be added and shown without calling initGuideView again. guideView must
     * already hold a groups array, because getGuideGroups() is cleared without a null check.
     */
    public void clean(){
        if(guideView!=null) {
            guideView.getGuideGroups().clear();
        }

        if(guideGroups!=null) {
            guideGroups.clear();
        }

        if(guideChildViews!=null) {
            guideChildViews.clear();
        }

        isShowing = false;
    }

}
