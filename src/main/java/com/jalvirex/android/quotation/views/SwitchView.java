/*
 * A two-state toggle drawn as a rounded track with a white knob, with the state held in opened. A
 * click flips the state only while checkable is true. Every state change goes through
 * setChecked(boolean, boolean), which redraws only when the state changes and, if asked, notifies
 * the single listener.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点击切换开/关并通知 OnSwitchCheckedChangeListener；setChecked(boolean) 在状态改变时通知（预警页输入价格即打开开关），
 * setOpened 不通知
 */
public class SwitchView extends View {

    public interface OnSwitchCheckedChangeListener {
        void onSwitchCheckedChanged(SwitchView view, boolean isChecked);
    }

    private static final int COLOR_ON = Color.parseColor("#2277CC");
    private static final int COLOR_OFF = Color.parseColor("#CCCCCC");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened = false;
    private boolean checkable = true;
    private OnSwitchCheckedChangeListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // The click always asks for the opposite state with notification, so the listener fires on
        // every accepted click.
        setOnClickListener(v -> {
            if (checkable) {
                setChecked(!opened, true);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 44 by 26 dp scaled by density, which is 88 by 52 px at density 2. resolveSize
        // lets an exact or smaller parent spec override this.
        int width = resolveSize((int) (44 * density), widthMeasureSpec);
        int height = resolveSize((int) (26 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the height turns the track ends into semicircles and also sets the knob's vertical
        // centre.
        float radius = h / 2;
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float cx = opened ? w - radius : radius;
        // The knob radius is 0.4 of the height, leaving a gap of h/10 to the track edge. At h = 52
        // the knob radius is 20.8 px with a 5.2 px gap.
        canvas.drawCircle(cx, radius, radius - h / 10, paint);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        setChecked(opened, false);
    }

    public void setChecked(boolean checked) {
        // Notifies only when the requested state differs from the current one.
        setChecked(checked, checked != opened);
    }

    /**
     * @param notify 是否通知监听器
     */
    public void setChecked(boolean checked, boolean notify) {
        // With notify true, the listener is called even when checked equals the current state.
        // Only the redraw depends on an actual change.
        if (opened != checked) {
            opened = checked;
            invalidate();
        }
        if (notify && listener != null) {
            listener.onSwitchCheckedChanged(this, checked);
        }
    }

    /**
     * 为 false 时点击不能切换
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setSwitchOnCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        this.listener = listener;
    }
}
