package com.jalvirex.investdtzq.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * When the height is wrap_content, the grid measures tall enough for all rows instead of being
 * limited to the parent's offered height.
 */
public class HeightWrapGridView extends GridView {
    private Context mContext;

    private View mView;

    public HeightWrapGridView(Context context) {
        super(context);
        mContext = context;
    }

    public HeightWrapGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public HeightWrapGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public void setView(View view){
        mView = view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;
        // getLayoutParams() must be non-null here, so the view needs layout params from a parent.
        // MAX_VALUE >> 2 is the largest size that fits beside the mode bits.
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // The two leftmost bits in the height measure spec have
            // a special meaning, hence we can't use them to describe height.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
        } else {
            // Any other height should be respected as is.
            heightSpec = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
