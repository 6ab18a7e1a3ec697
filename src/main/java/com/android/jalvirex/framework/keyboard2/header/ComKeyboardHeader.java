/*
 * Builds a keyboard header with three tab buttons (letters, numbers, symbols), each with an
 * indicator view, plus a hide button. buildView inflates the layout and caches the views; tapping
 * a tab calls clickItem with index 0, 1 or 2, which highlights that tab, greys the other two with
 * itemTextColor, records currentIndex and forwards the index to the registered OnClickListener.
 * setBlackSkinEnable and clickItem both touch views cached in buildView, so buildView must run
 * before either.
 */
package com.android.jalvirex.framework.keyboard2.header;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.jalvirex.framework.R;
import com.android.jalvirex.framework.util.ScreenUtil;

public class ComKeyboardHeader extends BaseKeyHeader {

    private int headerHeight;
    private TextView switchAbcBtn;
    private View switchAbcIndicator;
    private TextView switchNumBtn;
    private View switchNumIndicator;
    private TextView switchSymbolsBtn;
    private View switchSymbolsIndicator;
    /**
     * Text color for unselected tabs. It is read only inside clickItem, so changing it does not
     * recolor tabs that are already drawn; the new color shows on the next clickItem.
     */
    private int itemTextColor = Color.BLACK;//切换明暗皮肤时切换此颜色值
    private ImageView hideBtn;

    private OnClickListener mOnClickListener;

    private Context context;

    public ComKeyboardHeader(Context context) {

        super(context);
        this.context = context;
    }

    /**
     * Uses hideBtn, so it must be called after buildView. Passing false leaves everything as it
     * was, and nothing here switches itemTextColor back to black once it is white.
     */
    public void setBlackSkinEnable(boolean isBlackSkin) {
        if(isBlackSkin) {
            itemTextColor = Color.WHITE;
            hideBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.tk_keyboard_black_skin_hide_icon));
        }
    }

    @Override
    public View buildView(Context context) {

        // With a null parent the layout's root layout params are not applied, so explicit params
        // with the computed height are set right after.
        View headerView = LayoutInflater.from(context).inflate(R.layout.tk_keyboard2_header, null);
        // Stays 0 until buildView runs, so getHeight returns 0 before that. Here 46 dp goes
        // through ScreenUtil.dpToPx and is truncated to an int.
        headerHeight = (int) ScreenUtil.dpToPx(context, 46);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));

        switchAbcBtn = (TextView)headerView.findViewById(R.id.bt_switch_abc_btn);
        switchAbcIndicator = headerView.findViewById(R.id.bt_switch_abc_indicator);
        switchNumBtn = (TextView)headerView.findViewById(R.id.bt_switch_num_btn);
        switchNumIndicator = headerView.findViewById(R.id.bt_switch_num_indicator);
        switchSymbolsBtn = (TextView)headerView.findViewById(R.id.bt_switch_symbols_btn);
        switchSymbolsIndicator = headerView.findViewById(R.id.bt_switch_symbols_indicator);

        // The listener check comes before clickItem, so with no listener set a tap does not even
        // move the highlight.
        switchAbcBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(getOnClickListener() != null) {
                    clickItem(0);
                }
            }
        });

        switchNumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(getOnClickListener() != null) {
                    clickItem(1);
                }
            }
        });

        switchSymbolsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(getOnClickListener() != null) {
                    clickItem(2);
                }
            }
        });

        // Cached only so setBlackSkinEnable can swap its image; this class attaches no click
        // handler to it.
        hideBtn = (ImageView) headerView.findViewById(R.id.tk_keyboard_hide_btn);

        return headerView;
    }

    @Override
    public int getHeight() {
        return headerHeight;
    }

    /**
     * Can also be called directly to preselect a tab. For example, clickItem(1) gives the numbers
     * tab the fixed highlight color and a visible indicator, hides the other two indicators, sets
     * currentIndex to 1 and calls onClick(1) if a listener is set.
     */
    public void clickItem(int index) {

        switch (index) {
            case 0 :
                switchAbcBtn.setTextColor(Color.parseColor("#FF5656"));
                switchAbcIndicator.setVisibility(View.VISIBLE);
                switchNumBtn.setTextColor(itemTextColor);
                switchNumIndicator.setVisibility(View.INVISIBLE);
                switchSymbolsBtn.setTextColor(itemTextColor);
                switchSymbolsIndicator.setVisibility(View.INVISIBLE);
                break;
            case 1 :
                switchAbcBtn.setTextColor(itemTextColor);
                switchAbcIndicator.setVisibility(View.INVISIBLE);
                switchNumBtn.setTextColor(Color.parseColor("#FF5656"));
                switchNumIndicator.setVisibility(View.VISIBLE);
                switchSymbolsBtn.setTextColor(itemTextColor);
                switchSymbolsIndicator.setVisibility(View.INVISIBLE);
                break;
            case 2 :
                switchAbcBtn.setTextColor(itemTextColor);
                switchAbcIndicator.setVisibility(View.INVISIBLE);
                switchNumBtn.setTextColor(itemTextColor);
                switchNumIndicator.setVisibility(View.INVISIBLE);
                switchSymbolsBtn.setTextColor(Color.parseColor("#FF5656"));
                switchSymbolsIndicator.setVisibility(View.VISIBLE);
                break;
            // An index outside 0 to 2 changes no view, but currentIndex is still overwritten and
            // the listener is still notified.
            default:
                break;
        }

        currentIndex = index;
        if(getOnClickListener() != null) {
            getOnClickListener().onClick(index);
        }
    }

    /**
     * Defaults to 0 before any clickItem call, even though buildView highlights no tab itself.
     */
    private int currentIndex;
    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public interface OnClickListener {
        void onClick(int index);
    }

}
