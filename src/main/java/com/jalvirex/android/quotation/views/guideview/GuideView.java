/*
 * A full-screen overlay that dims the screen and cuts highlighted holes around target views, then
 * steps through groups of guide entries on each click. onDraw fills an offscreen layer with the
 * mask colour and draws each entry's shape twice with the same paint, the second time in XOR mode,
 * so that shape area is cleared from the mask. An optional blur pass then draws blurred shapes
 * straight onto the view canvas. Mode flags pick which entries onDraw draws and how showHighLight
 * moves currentGroup and currentPos and adds each entry's decoration views. closeGuideView
 * detaches the overlay and notifies the dismiss listener; guideGroups must be set before the first
 * draw.
 */
package com.jalvirex.android.quotation.views.guideview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvirex.android.quotation.views.guideview.shape.GuideViewShape;
import com.jalvirex.android.quotation.views.guideview.shape.RectGuideViewShape;
import com.jalvirex.android.quotation.views.guideview.style.BaseLayoutStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 引导页
 */
@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class GuideView extends FrameLayout implements View.OnClickListener {
    // Colour that fills the offscreen layer before holes are cut; init sets black at alpha 204
    // (about 80%) and setAlpha replaces it.
    private int maskColor;
    private BlurMaskFilter blurMaskFilter;
    private Paint maskPaint;
    private PorterDuffXfermode porterDuffXfermode;
    // Blur radius set by setBlur; the blur pass in onDraw runs only when this is above zero.
    private int radius;
    // Mode flags; onDraw checks them in the order show-all, by group id, by group index, and
    // otherwise draws a single entry.
    private boolean isShowAll = false;
    private boolean isShowByGroup = false;
    private boolean isShowByGroupID = false;
    // Set by showHighLight once the last step is on screen, so the next call closes the guide
    // instead of advancing.
    private boolean isLastShow = false;
    // Keyed by group id; SparseArray keeps keys in ascending order, so keyAt order is the step
    // order.
    private SparseArray<GuideGroup> guideGroups;
    private int currentPos = 0;
    // Index into guideGroups, not a key; currentGroupId is derived from it with keyAt in the
    // index-based modes.
    private int currentGroup = 0;
    // Integer.MIN_VALUE until set by the caller or derived from currentGroup in onDraw.
    private int currentGroupId = Integer.MIN_VALUE;
    private boolean isAutoNext = false;
    private float roundX = 5;
    private float roundY = 5;
    private float padding = 10;
    private OnDismissListener listener;
    // Debounce flag for onClick; cleared one second after a click by a runnable posted on
    // mHandler.
    private boolean isClick = false;
    private Handler mHandler = new Handler();

    public GuideView(@NonNull Context context) {
        this(context, null);
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    // alpha is 0 to 255 as in Color.argb; nothing is invalidated, so the change shows on the next
    // draw.
    public void setAlpha(int alpha) {
        maskColor = Color.argb(alpha, 0, 0, 0);
    }


    // BlurMaskFilter is not drawn under hardware acceleration, hence the software layer; SOLID
    // keeps the shape solid and blurs only outside its border.
    public void setBlur(int radius) {
        this.radius = radius;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        blurMaskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.SOLID);
    }

    public void setAutoNext(boolean autoNext) {
        isAutoNext = autoNext;
    }

    public void showAll() {
        isShowAll = true;
    }

    public float getRoundX() {
        return roundX;
    }

    public void setRoundX(float roundX) {
        this.roundX = roundX;
    }

    public float getRoundY() {
        return roundY;
    }

    public void setRoundY(float roundY) {
        this.roundY = roundY;
    }

    public float getPadding() {
        return padding;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }


    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    // Must be non-null before the view draws, because onDraw reads its size first.
    public void setGuideGroups(SparseArray<GuideGroup> guideGroups) {
        this.guideGroups = guideGroups;
    }

    public SparseArray<GuideGroup> getGuideGroups() {
        return guideGroups;
    }

    public void setShowByGroup(boolean showByGroup) {
        isShowByGroup = showByGroup;
    }

    public boolean isShowByGroup() {
        return isShowByGroup;
    }

    public boolean isShowByGroupID() {
        return isShowByGroupID;
    }

    public void setShowByGroupID(boolean showByGroupID) {
        isShowByGroupID = showByGroupID;
    }


    // Chooses the group drawn in group-id mode; the key must exist in guideGroups.
    public void setCurrentGroupId(int currentGroupId) {
        this.currentGroupId = currentGroupId;
    }

    public int getCurrentGroupId() {
        return currentGroupId;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer confines the XOR clearing to the mask, so the content under the
        // overlay is not erased.
        int saved = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(maskColor);
        // With no groups nothing is cut out and only the mask fill is drawn.
        if (guideGroups.size() == 0) {
            return;
        }

        if (isShowAll) {
            int size = guideGroups.size();
            for (int i = 0; i < size; i++) {
                GuideGroup guideGroup = guideGroups.valueAt(i);
                drawInfoViews(canvas, guideGroup.getGuideGroupInfoList());
            }

        } else {
            if (isShowByGroupID) {
                GuideGroup guideGroup = guideGroups.get(currentGroupId);
                drawInfoViews(canvas, guideGroup.getGuideGroupInfoList());
            } else if (isShowByGroup) {
                // Example: keys {3, 7} and currentGroup 1 give currentGroupId 7, keeping the drawn
                // group in step with showHighLight.
                currentGroupId = guideGroups.keyAt(currentGroup);
                GuideGroup guideGroup = guideGroups.get(currentGroupId);
                drawInfoViews(canvas, guideGroup.getGuideGroupInfoList());
            } else {
                currentGroupId = guideGroups.keyAt(currentGroup);
                GuideGroup guideGroup = guideGroups.get(currentGroupId);
                // currentPos must stay below this group's size; otherwise getGuideGroupInfoByIndex
                // returns null and the next line dereferences it.
                GuideGroupInfo guideGroupInfo = guideGroup.getGuideGroupInfoByIndex(currentPos);

                drawBlackRegion(guideGroupInfo, canvas, guideGroupInfo.getViewInfo());
                // Switching to XOR between the two draws is what turns the second drawing of the
                // same shape into a hole.
                maskPaint.setXfermode(porterDuffXfermode);
                drawHighLight(guideGroupInfo, canvas, guideGroupInfo.getViewInfo());
            }
        }

        // Clears XOR before leaving the layer so the blur pass draws in normal mode.
        maskPaint.setXfermode(null);
        canvas.restoreToCount(saved);

        // Runs after restoreToCount, so blurred shapes land on the view canvas over the holes,
        // using the same selection logic as the mask pass.
        if (radius > 0) {
            maskPaint.setMaskFilter(blurMaskFilter);

            if (isShowAll) {
                int size = guideGroups.size();
                for (int i = 0; i < size; i++) {
                    GuideGroup guideGroup = guideGroups.valueAt(i);
                    drawInfoBlur(canvas, guideGroup.getGuideGroupInfoList());
                }

            } else {
                if (isShowByGroupID) {
                    GuideGroup guideGroup = guideGroups.get(currentGroupId);
                    drawInfoBlur(canvas, guideGroup.getGuideGroupInfoList());
                } else if (isShowByGroup) {
                    currentGroupId = guideGroups.keyAt(currentGroup);
                    GuideGroup guideGroup = guideGroups.get(currentGroupId);
                    drawInfoBlur(canvas, guideGroup.getGuideGroupInfoList());
                } else {
                    currentGroupId = guideGroups.keyAt(currentGroup);
                    GuideGroup guideGroup = guideGroups.get(currentGroupId);
                    GuideGroupInfo guideGroupInfo = guideGroup.getGuideGroupInfoByIndex(currentPos);
                    drawBlur(guideGroupInfo, canvas, guideGroupInfo.getViewInfo());

                }
            }


            // Removed so the next frame's mask pass is not blurred.
            maskPaint.setMaskFilter(null);
        }
    }

    private void drawInfoBlur(Canvas canvas, List<GuideGroupInfo> guideGroupInfoList) {
        int guideViewSize = guideGroupInfoList.size();


        for (int j = 0; j < guideViewSize; j++) {
            GuideGroupInfo guideGroupInfo = guideGroupInfoList.get(j);
            drawBlur(
                    guideGroupInfo,
                    canvas, guideGroupInfo.getViewInfo());

        }
    }

    // Every first draw runs before any XOR draw; the XOR mode stays set on return and onDraw
    // clears it.
    private void drawInfoViews(Canvas canvas, List<GuideGroupInfo> guideGroupInfoList) {
        int guideViewSize = guideGroupInfoList.size();
        // draw 黑色区域
        for (int j = 0; j < guideViewSize; j++) {
            GuideGroupInfo guideGroupInfo = guideGroupInfoList.get(j);
            drawBlackRegion(guideGroupInfo, canvas, guideGroupInfo.getViewInfo());
        }

        maskPaint.setXfermode(porterDuffXfermode);
        //draw 高亮区域
        for (int j = 0; j < guideViewSize; j++) {
            GuideGroupInfo guideGroupInfo = guideGroupInfoList.get(j);
            drawHighLight(guideGroupInfo, canvas, guideGroupInfo.getViewInfo());
        }
    }

    // Entries with no style or no viewInfo are skipped; the style receives this overlay so it can
    // place its decoration on it.
    private void showDecorationOnScreen(List<GuideGroupInfo> guideGroupInfoList) {

        for (GuideGroupInfo guideGroupInfo : guideGroupInfoList) {

            if (guideGroupInfo.getStyle() == null || guideGroupInfo.viewInfo == null) {
                continue;
            }

            guideGroupInfo.getStyle().showDecorationOnScreen(guideGroupInfo.getViewInfo(), this);
        }
    }

    // setWillNotDraw(false) is needed because a FrameLayout otherwise skips onDraw; being
    // clickable makes the overlay consume touches instead of the views beneath.
    private void init() {
        maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setAntiAlias(true);
        maskColor = Color.argb(204, 0, 0, 0);
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        setWillNotDraw(false);

        //拦截事件
        setClickable(true);

    }


    // With no shape on the entry, a new RectGuideViewShape is built from roundX, roundY and
    // padding on each call, so those setters take effect on the next draw.
    private void drawBlur(GuideGroupInfo guideGroupInfo, Canvas srcCanvas, ViewInfo viewInfo) {
        if (guideGroupInfo.getViewShape() == null) {
            new RectGuideViewShape(roundX, roundY, padding).drawBlur(srcCanvas, viewInfo, maskPaint);
        } else {
            guideGroupInfo.getViewShape().drawBlur(srcCanvas, viewInfo, maskPaint);
        }
    }

    // In auto-next mode every touch is intercepted, so decoration children never receive them and
    // the overlay handles them itself.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isAutoNext) {
            // 拦截事件,自动轮播时也拦截事件
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    private void drawBlackRegion(GuideGroupInfo guideGroupInfo, Canvas srcCanvas, ViewInfo viewInfo) {
        if (guideGroupInfo.getViewShape() == null) {
            new RectGuideViewShape(roundX, roundY, padding).drawBlackRegion(srcCanvas, viewInfo, maskPaint);
        } else {
            guideGroupInfo.getViewShape().drawBlackRegion(srcCanvas, viewInfo, maskPaint);
        }

    }

    // Same drawing as drawBlackRegion; it only differs through the XOR mode the caller sets
    // beforehand.
    private void drawHighLight(GuideGroupInfo guideGroupInfo, Canvas srcCanvas, ViewInfo viewInfo) {
        drawBlackRegion(guideGroupInfo, srcCanvas, viewInfo);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.listener = listener;

    }

    // A second click within 1000 ms is ignored, so a double tap advances one step only.
    @Override
    public void onClick(View v) {
        if (!isClick) {
            isClick = true;
            mHandler.postDelayed(() -> isClick = false, 1000);
            showHighLight();
        }
    }

    // Advances one step: one group in group mode, one entry in the default mode.
    public void showHighLight() {
        // Show-all and group-id modes display everything in one step, so any click closes, as does
        // a click after the last step.
        if (isShowByGroupID || isShowAll || isLastShow) {
            closeGuideView();
            return;
        }

        if (isShowByGroup) {
            // Removes the previous step's decoration views before the new ones are added.
            removeAllViews();
            // Example with three groups: 0 to 1 shows group 1; 1 to 2 shows group 2 and sets
            // isLastShow; the next call closes.
            currentGroup++;
            if (currentGroup >= guideGroups.size()) {
                closeGuideView();
                return;
            }
            currentGroupId = guideGroups.keyAt(currentGroup);
            GuideGroup guideGroup = guideGroups.get(currentGroupId);

            if (guideGroup == null) {
                closeGuideView();
                return;
            }

            showDecorationOnScreen(guideGroup.getGuideGroupInfoList());
            if (currentGroup == guideGroups.size() - 1) {
                isLastShow = true;
            }
        } else {
            removeAllViews();
            // Relies on currentGroupId set by onDraw or the caller; if it still holds a key that
            // is not present, get returns null and the guide closes.
            GuideGroup guideGroup = guideGroups.get(currentGroupId);

            if (guideGroup == null) {
                closeGuideView();
                return;
            }
            GuideGroupInfo guideGroupInfo;
            // 当前组最后一项之后切换到下一组
            if (currentPos >= guideGroup.getGuideGroupInfoSize() - 1) {
                currentPos = 0;
                currentGroup++;
                if (currentGroup >= guideGroups.size()) {
                    closeGuideView();
                    return;
                }
                currentGroupId = guideGroups.keyAt(currentGroup);
                guideGroup = guideGroups.get(currentGroupId);
                guideGroupInfo = guideGroup.getGuideGroupInfoByIndex(currentPos);
                // Unlike showDecorationOnScreen, style is not checked here, so entries in this
                // mode need a style.
                guideGroupInfo.getStyle().showDecorationOnScreen(guideGroupInfo.getViewInfo(), this);
            } else {
                currentPos++;
                guideGroupInfo = guideGroup.getGuideGroupInfoByIndex(currentPos);
                guideGroupInfo.getStyle().showDecorationOnScreen(guideGroupInfo.getViewInfo(), this);

            }
            // Set once the last entry of the last group is shown; the next call then closes.
            if (currentGroup == guideGroups.size() - 1
                    && currentPos >= guideGroup.getGuideGroupInfoSize() - 1) {
                isLastShow = true;
            }
        }

    }


    // Only mode flags are cleared; currentPos, currentGroup, currentGroupId and guideGroups keep
    // their values.
    public void reset() {
        isShowAll = false;
        isShowByGroup = false;
        isShowByGroupID = false;
        isLastShow = false;
        isAutoNext = false;
    }

    // The listener is notified on every call, even when the overlay is already detached.
    public void closeGuideView() {
        removeAllViews();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.dismiss();
        }
    }

    // Called from closeGuideView after the overlay leaves its parent.
    public interface OnDismissListener {
        void dismiss();
    }


    // Adjustments applied by makeViewInfo: x and y offsets move the origin, and axis offsets grow
    // the width and height.
    public static class DocRectF {
        private int xOffset;
        private int yOffset;
        private int xAxisOffset;
        private int yAxisOffset;

        public DocRectF() {
        }

        public DocRectF(int xOffset, int yOffset, int xAxisOffset, int yAxisOffset) {
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            this.xAxisOffset = xAxisOffset;
            this.yAxisOffset = yAxisOffset;
        }

        public int getXOffset() {
            return xOffset;
        }

        public void setXOffset(int xOffset) {
            this.xOffset = xOffset;
        }

        public int getYOffset() {
            return yOffset;
        }

        public void setYOffset(int yOffset) {
            this.yOffset = yOffset;
        }

        public int getXAxisOffset() {
            return xAxisOffset;
        }

        public void setXAxisOffset(int xAxisOffset) {
            this.xAxisOffset = xAxisOffset;
        }

        public int getYAxisOffset() {
            return yAxisOffset;
        }

        public void setYAxisOffset(int yAxisOffset) {
            this.yAxisOffset = yAxisOffset;
        }
    }


    // Screen position and size of a highlight area, passed to the shapes for drawing.
    public static class ViewInfo {
        public int offsetX, offsetY;
        public int width, height;

    }

    /**
     * 引导子 View 的显示信息
     */
    public static class GuideGroupInfo {
        private String tagStr;
        private View view;
        private BaseLayoutStyle style;
        private DocRectF docRectF;
        private GuideViewShape viewShape;
        private GuideView.ViewInfo viewInfo;

        public GuideGroupInfo() {
        }

        public GuideGroupInfo(View view, BaseLayoutStyle style, DocRectF docRectF) {
            this.view = view;
            this.style = style;
            this.docRectF = docRectF;
        }

        public GuideGroupInfo(View view, BaseLayoutStyle style, DocRectF docRectF, GuideViewShape viewShape) {
            this.view = view;
            this.style = style;
            this.docRectF = docRectF;
            this.viewShape = viewShape;
        }

        public GuideGroupInfo(View view, ViewInfo viewInfo, BaseLayoutStyle style, DocRectF docRectF, GuideViewShape viewShape) {
            this.view = view;
            this.viewInfo = viewInfo;
            this.style = style;
            this.docRectF = docRectF;
            this.viewShape = viewShape;
        }

        public String getTagStr() {
            return tagStr;
        }

        public void setTagStr(String tagStr) {
            this.tagStr = tagStr;
        }

        public ViewInfo getViewInfo() {
            return viewInfo;
        }

        public void setViewInfo(ViewInfo viewInfo) {
            this.viewInfo = viewInfo;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public BaseLayoutStyle getStyle() {
            return style;
        }

        public void setStyle(BaseLayoutStyle style) {
            this.style = style;
        }

        public DocRectF getDocRectF() {
            return docRectF;
        }

        public void setDocRectF(DocRectF docRectF) {
            this.docRectF = docRectF;
        }

        public GuideViewShape getViewShape() {
            return viewShape;
        }

        public void setViewShape(GuideViewShape viewShape) {
            this.viewShape = viewShape;
        }

        /**
         * Example: a 50x40 view at screen (100, 200) with DocRectF(-5, -5, 10, 10) gives offset
         * (95, 195) and size 60x50. The result is not stored, so the caller must pass it to
         * setViewInfo, and it must run after layout, while width and height are no longer zero.
         */
        public ViewInfo makeViewInfo(View view, DocRectF docRectF) {
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            GuideView.ViewInfo viewInfo = new GuideView.ViewInfo();

            viewInfo.offsetX = loc[0] + docRectF.getXOffset();
            viewInfo.offsetY = loc[1] + docRectF.getYOffset();
            viewInfo.width = view.getWidth() + docRectF.getXAxisOffset();
            viewInfo.height = view.getHeight() + docRectF.getYAxisOffset();

            return viewInfo;
        }

    }

    public interface GuideViewChildClickCallBack {
        void onClick(View v);
    }

    // Ordered entries of one step; groupId is stored here, apart from the key under which
    // GuideView holds the group.
    public static class GuideGroup {
        private List<GuideGroupInfo> guideGroupInfoList = new ArrayList<>();
        private int groupId;

        public GuideGroup(int groupId) {
            this.groupId = groupId;
        }

        /**
         * Null entries are rejected with IllegalArgumentException.
         */
        public void addGuideGroupInfo(GuideGroupInfo guideGroupInfo) {
            if (guideGroupInfo == null) {
                throw new IllegalArgumentException(" GuideGroupInfo not null ");
            }
            guideGroupInfoList.add(guideGroupInfo);
        }

        /**
         * Indexes past the end return null; negative indexes reach List.get and throw
         * IndexOutOfBoundsException.
         */
        public GuideGroupInfo getGuideGroupInfoByIndex(int index) {
            if (index >= guideGroupInfoList.size()) {
                return null;
            }

            return guideGroupInfoList.get(index);
        }


        public int getGuideGroupInfoSize() {
            return guideGroupInfoList.size();
        }

        public int getGroupId() {
            return groupId;
        }

        /**
         * Returns the live list, so changes made through it affect what is drawn.
         */
        public List<GuideGroupInfo> getGuideGroupInfoList() {
            return guideGroupInfoList;
        }
    }
}
