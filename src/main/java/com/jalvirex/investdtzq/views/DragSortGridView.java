/*
 * Lets the user reorder a GridView by long-pressing an item and dragging it. dispatchTouchEvent
 * records the down point, snapshots the touched item as a bitmap and schedules LongClickRunnable.
 * When that runnable fires, the device vibrates, the item is hidden and the bitmap is added as a
 * floating window that follows the finger. While dragging, onTouchEvent moves that copy, and
 * swapItem asks the OnChangeListener to swap the data before animateReorder slides the shifted
 * cells after the next pre-draw. mAnimationEnd lets only one reorder run at a time, and lifting or
 * cancelling the gesture removes the copy and shows the item again.
 */
package com.jalvirex.investdtzq.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.List;

/**
 * <p>Description: 可拖拽排序的Grid View
 * </p>
 */

public class DragSortGridView extends GridView {

    private Handler mHandler;
    private LongClickRunnable mLongClickRunnable;

    /**
     * Hold time in milliseconds before a drag starts: 1000 ms.
     */
    private int longClickTime = 1 * 1000;  //长按时间
    private Vibrator mVibrator;           //震动器

    /**
     * Non-null only while a drag copy is attached to the window manager; deleteDragItem tests it
     * to decide whether anything must be removed.
     */
    private ImageView mirrorItem;                            //手指跟随的View;
    private View mDownItem;                                  //触摸点的item;
    private WindowManager.LayoutParams mWindowLayoutParams;  //跟随View的布局参数;
    private WindowManager mWindowManager;                    //用来管理封浮动View；
    private Adapter mAdapter;

    private Context mContext;
    /**
     * True from createDragItem until ACTION_UP or ACTION_CANCEL; it lets onTouchEvent move the
     * copy and stops the touch-slop check from cancelling.
     */
    private boolean isCanDrag;
    /**
     * The down and move points are kept twice: relative to this grid for hit testing and item
     * offsets, and in raw screen coordinates for placing the floating window.
     */
    private int mDownX;
    private int mDownY;
    private int moveDownX;
    private int moveDownY;
    private int moveRawX;
    private int moveRawY;
    private int mRawX;
    private int mRawY;        // 这个值是相对于屏幕左上角的距离
    /**
     * Adapter position of the hidden cell; each swap's pre-draw callback moves it to the target
     * position.
     */
    private int mDragPosition;

    /**
     * Set through the setNumColumns override; animateReorder uses it as a modulus, so it must be
     * nonzero when a reorder runs.
     */
    private int mNumColumns; //列

    private int mToPosition;

    private int mStatusHeight;

    public DragSortGridView(Context context) {
        super(context);
        onInit(context);
    }

    public DragSortGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit(context);
    }

    public DragSortGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onInit(context);
    }

    private void onInit(Context context) {
        isCanDrag = false;
        mContext = context;

        mAdapter = getAdapter();
        mHandler = new Handler();
        mLongClickRunnable = new LongClickRunnable();
        mStatusHeight = getStatusHeight();
        mWindowLayoutParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 获取状态栏的高度
     */
    private int getStatusHeight() {
        // The top of the visible display frame gives the status bar height; if it is 0, the
        // fallback reads the platform's internal status_bar_height dimension by reflection, and on
        // any failure it prints the error and returns 0.
        Rect frame = new Rect();
        ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;

        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object dimenInstance = c.newInstance();
                int statusBarResId = Integer.parseInt(c.getField("status_bar_height").get(dimenInstance).toString());
                statusBarHeight = mContext.getResources().getDimensionPixelSize(statusBarResId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return statusBarHeight;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int eventAction = ev.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // Raw values place the floating copy on screen, and the local values find the item
                // under the finger.
                mRawX = (int) ev.getRawX();
                mRawY = (int) ev.getRawY();
                mDownX = (int) ev.getX();
                mDownY = (int) ev.getY();

                mDragPosition = pointToPosition(mDownX, mDownY);

                if (mDragPosition != GridView.INVALID_POSITION) {
                    // Children are indexed from the first visible row, so the adapter position
                    // minus getFirstVisiblePosition gives the child index; for example, position
                    // 12 with 8 first visible is child 4.
                    mDownItem = getChildAt(mDragPosition - getFirstVisiblePosition());
                    mDownItem.setDrawingCacheEnabled(true);              // 允许图像缓存
                    // The bitmap is copied out before the drawing cache is destroyed, so the
                    // snapshot stays valid; it is taken on every down over an item, even if no
                    // drag follows.
                    Bitmap lBitmap = Bitmap.createBitmap(mDownItem.getDrawingCache());
                    mDownItem.destroyDrawingCache();                     // 销毁图像缓存
                    mLongClickRunnable.setlBitmap(lBitmap);
                    // Drag starts only if the finger stays down, within the touch slop, for
                    // longClickTime: ACTION_UP, ACTION_CANCEL and a larger move remove this callback.
                    mHandler.postDelayed(mLongClickRunnable, longClickTime);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancels a pending long press, removes any floating copy and leaves drag mode.
                mHandler.removeCallbacks(mLongClickRunnable);
                deleteDragItem();
                isCanDrag = false;
                break;

            case MotionEvent.ACTION_MOVE:
                moveRawX = (int) ev.getRawX();
                moveRawY = (int) ev.getRawY();
                moveDownX = (int) ev.getX();
                moveDownY = (int) ev.getY();
                // Checked only before a drag starts: moving more than the touch slop on either
                // axis from the down point drops the pending long press, so a scroll does not turn
                // into a drag.
                if (!isCanDrag && (Math.abs(moveDownX - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        || Math.abs(moveDownY - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    mHandler.removeCallbacks(mLongClickRunnable);
                }

                break;

            default:
                break;
        }

        // Every event still reaches GridView, so its own clicks and scrolling keep working during
        // and outside a drag.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 长按点击相应事件
     */
    class LongClickRunnable implements Runnable {
        private Bitmap lBitmap;

        public void setlBitmap(Bitmap lBitmap) {
            this.lBitmap = lBitmap;
        }

        @Override
        public void run() {
            // Vibrates for 50 ms, then hides the real item so only the floating copy is visible
            // under the finger.
            mVibrator.vibrate(50);                               // 手机震动
            mDownItem.setVisibility(View.INVISIBLE);
            createDragItem(lBitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_MOVE in drag mode moves the copy; super still handles every event.
        if (isCanDrag) {
            int eventAction = ev.getAction();
            switch (eventAction) {
                case MotionEvent.ACTION_MOVE:
                    moveDragItem();
                    break;

                default:
                    break;
            }
        }

        return super.onTouchEvent(ev);
    }

    /**
     * 删除拖动的View
     */
    private void deleteDragItem() {
        // The null check makes this a no-op for taps that never started a drag; afterwards the
        // cell at mDragPosition, which is the last swap target, is shown again, and the listener
        // is told that no item is hidden.
        if (mirrorItem != null) {
            mWindowManager.removeView(mirrorItem);
            mirrorItem = null;
            getChildAt(mDragPosition - getFirstVisiblePosition()).setVisibility(View.VISIBLE);
            if (mOnChangeListener != null) {
                mOnChangeListener.setHideItem(AdapterView.INVALID_POSITION);
            }
        }
    }

    /**
     * 增加要拖动的View
     */
    private void createDragItem(Bitmap bitmap) {
        mWindowLayoutParams.format = PixelFormat.TRANSLUCENT;
        mWindowLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // The window's left edge is the finger's screen x minus the finger's offset inside the
        // item; for example, raw x 500, grid x 320 and item left 300 give an offset of 20 and a
        // window x of 480. Y also subtracts the status bar height.
        mWindowLayoutParams.x = mRawX - (mDownX - mDownItem.getLeft());
        mWindowLayoutParams.y = mRawY - (mDownY - mDownItem.getTop()) - getStatusHeight();
        mWindowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;                              // 指定是WRAP_CONTENT，表示由子View的内容来决定大小。也可以用dp为单位精确设定大小
        mWindowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not touchable, so touches keep reaching the grid and the copy cannot take over the
        // gesture; not focusable, so it takes no key focus.
        mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;  // 不可被触发

        mirrorItem = new ImageView(getContext());
        mirrorItem.setImageBitmap(bitmap);
        mWindowManager.addView(mirrorItem, mWindowLayoutParams);

        // From here on, onTouchEvent moves the copy and the touch-slop check no longer cancels.
        isCanDrag = true;
    }

    /**
     * 移动View
     */
    private void moveDragItem() {
        if (mirrorItem != null) {
            // Uses the same offset as createDragItem with the latest raw point, so the copy keeps
            // the spot where the finger first gripped the item.
            mWindowLayoutParams.x = moveRawX - (mDownX - mDownItem.getLeft());            // 移动的X坐标为手指所在的X坐标减去用户将灰色框内移动的X坐标
            mWindowLayoutParams.y = moveRawY - (mDownY - mDownItem.getTop()) - getStatusHeight();             // 移动的Y坐标为手指所在的Y坐标减去用户将灰色框内移动的Y坐标
            mWindowManager.updateViewLayout(mirrorItem, mWindowLayoutParams);                 //实时更新移动的View位置

            // 手指所在位置有item时进行交换
            if (pointToPosition(moveDownX, moveDownY) != AdapterView.INVALID_POSITION) {
                swapItem(moveDownX, moveDownY);
            }
        }
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        mNumColumns = numColumns;
    }

    public void setOnChangeListener(OnChangeListener mOnChangeListener) {
        this.mOnChangeListener = mOnChangeListener;
    }

    private OnChangeListener mOnChangeListener;  //交换item 以及更新数据的监听器

    /**
     * changeItems must move the data item from start to end in the adapter; setHideItem names the
     * position the adapter should draw hidden, with INVALID_POSITION for none.
     */
    public interface OnChangeListener {
        void changeItems(int start, int end);
        void setHideItem(int hidePosition);
    }

    // 移动动画是否执行完毕，没有执行完毕之前不能处理下次交换
    private boolean mAnimationEnd = true;

    /**
     * 交换动画
     */
    private void swapItem(final int moveX, final int moveY) {
        // 按下的当前位置
        final int tempPosition = pointToPosition(moveX, moveY);

        // A swap is skipped when the finger is still over the dragged slot, while a reorder
        // waits for its pre-draw or its animation runs, or when no listener is set.
        if (tempPosition != mDragPosition && mAnimationEnd && mOnChangeListener != null) {
            // Cleared before the data changes, so further moves are ignored until the reorder
            // animation ends and its listener sets the flag back.
            mAnimationEnd = false;
            mOnChangeListener.changeItems(mDragPosition, tempPosition);//通知监听器交换数据
            mOnChangeListener.setHideItem(tempPosition);

            // For a BaseAdapter, the old slot is shown, the target is hidden and a relayout is
            // requested at once; for other adapters, only the listener's data change applies.
            if (getAdapter() instanceof BaseAdapter) {
                View pCurrentVisibleView = getChildAt(mDragPosition - getFirstVisiblePosition());
                pCurrentVisibleView.setVisibility(View.VISIBLE);
                View pTargetView = getChildAt(tempPosition - getFirstVisiblePosition());
                pTargetView.setVisibility(View.INVISIBLE);
                ((BaseAdapter) getAdapter()).notifyDataSetChanged();
            }

            // The listener waits for the relayout with the new order, then starts the animation
            // before that frame is drawn; it removes itself, so it runs once per swap.
            final ViewTreeObserver observer = getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    observer.removeOnPreDrawListener(this);
                    animateReorder(mDragPosition, tempPosition);
                    // Assigned after animateReorder so that the animation still receives the old
                    // position.
                    mDragPosition = tempPosition;
                    return true;
                }

            });
        }
    }

    /**
     * 创建平移动画
     */
    private AnimatorSet createTranslationAnimations(View view, float valueXFrom, float valueXTo,
                                                    float valueYFrom, float valueYTo) {
        ObjectAnimator animTranslationX = ObjectAnimator.ofFloat(view,
                "translationX", valueXFrom, valueXTo);
        ObjectAnimator animTranslationY = ObjectAnimator.ofFloat(view,
                "translationY", valueYFrom, valueYTo);
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether(animTranslationX, animTranslationY);
        return animSetXY;
    }

    /**
     * 重新排序动画
     */
    private void animateReorder(int oldPosition, int newPosition) {
        // Each cell between the two positions now holds its neighbour's item and slides in from
        // that neighbour's slot. Forward, for example 4 columns dragging from 1 to 6: cells 1, 2,
        // 4 and 5 start one width to the right. Cell 3 ends a row, so it starts three widths left
        // and one row down. Backward mirrors this, and cells in the first column start at the end
        // of the row above.
        boolean isForward = newPosition > oldPosition;
        List<Animator> resultList = new LinkedList<Animator>();
        if (isForward) {
            for (int pos = oldPosition; pos < newPosition; pos++) {
                View view = getChildAt(pos - getFirstVisiblePosition());
                if ((pos + 1) % mNumColumns == 0) {
                    resultList.add(createTranslationAnimations(view, -view.getWidth()
                                    * (mNumColumns - 1), 0, view.getHeight(),
                            0));
                } else {
                    resultList.add(createTranslationAnimations(view, view
                            .getWidth(), 0, 0, 0));
                }
            }
        } else {
            for (int pos = oldPosition; pos > newPosition; pos--) {
                View view = getChildAt(pos - getFirstVisiblePosition());
                if ((pos + mNumColumns) % mNumColumns == 0) {
                    resultList.add(createTranslationAnimations(view, view
                            .getWidth()
                            * (mNumColumns - 1), 0, -view.getHeight(), 0));
                } else {
                    resultList.add(createTranslationAnimations(view, -view
                            .getWidth(), 0, 0, 0));
                }
            }
        }
        AnimatorSet resultSet = new AnimatorSet();
        resultSet.playTogether(resultList);
        // Runs for 300 ms; onAnimationEnd sets mAnimationEnd back to true, which lets swapItem
        // accept the next swap.
        resultSet.setDuration(300);
        resultSet.setInterpolator(new AccelerateDecelerateInterpolator());
        resultSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mAnimationEnd = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimationEnd = true;
            }
        });
        resultSet.start();
    }
}
