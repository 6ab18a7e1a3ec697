/*
 * Implements IToolBar over an existing toolbar view whose title, subtitle and left and right menu
 * containers are bound by ButterKnife. Menu buttons are built in code as image or text views,
 * sized from dimension resources. Each one is added to the right container, given the menu id as
 * its view id and recorded in rightMenuItems. Every built button uses this object as its click
 * listener. onClick turns a click back into a left or right callback by looking up the view id in
 * the two maps. The title and subtitle are also cached, so the getters work without the views.
 */
package com.jalvirex.investdtzq.push.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvirex.investdtzq.R;

import java.util.HashMap;
import java.util.Map;

public class CustomToolBarImpl implements IToolBar, Toolbar.OnMenuItemClickListener, View.OnClickListener {

    /**
     * These fields are package-visible rather than private because the binding class assigns them
     * directly during ButterKnife.bind.
     */
    @BindView(R.id.toolbar_title)
    TextView mTitleTextView;
    @BindView(R.id.toolbar_subtitle)
    TextView mSubtitleTextView;
    @BindView(R.id.ll_toolbar_left_menu)
    LinearLayout mLeftMenuList;
    @BindView(R.id.ll_toolbar_right_menu)
    LinearLayout mRightMenuList;

    /**
     * Maps menu ids to their views. onClick uses membership in these maps to choose which listener
     * callback to call, so a view whose id is in neither map produces no callback.
     */
    private Map<Integer, View> leftMenuItems;
    private Map<Integer, View> rightMenuItems;

    private View toolbar;
    private final Context mContext;
    /**
     * Receives the left or right callback from onClick; while it is null, clicks are ignored.
     */
    private IToolBar.OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Pixel sizes are read once from dimension resources: the square image size and text height,
     * the text size, and the padding on all four sides.
     */
    private int mActionBarSize;
    private int mActionBarTextSize;
    private int mTextContentPadding;
    private CharSequence mTitleText;
    private CharSequence mSubtitleText;
    /**
     * Created on the first setNavigationIcon call and reused after that.
     */
    private ImageView mNavigationView;

    public CustomToolBarImpl(Context context,View toolbar) {
        this.toolbar = toolbar;
        this.mContext = context;
        leftMenuItems = new HashMap<>();
        rightMenuItems = new HashMap<>();
        mActionBarSize = this.mContext.getResources().getDimensionPixelSize(R.dimen.actionBarSize);
        mActionBarTextSize = this.mContext.getResources().getDimensionPixelSize(R.dimen.actionBarTextSize);
        mTextContentPadding = this.mContext.getResources().getDimensionPixelSize(R.dimen.actionBarTextPadding);
        // Binding runs last and throws if the toolbar lacks any of the four bound child views.
        ButterKnife.bind(this, this.toolbar);
    }

    @Override
    public void setVisibility(int visibility) {
        toolbar.setVisibility(visibility);
    }

    @Override
    public void addLeftImageMenu(int menuItemId, @DrawableRes int imageRes, @StringRes int title) {

    }

    @Override
    public void addLeftImageMenu(int menuItemId, @DrawableRes int imageRes, CharSequence title) {

    }

    @Override
    public void addLeftTextMenu(int menuItemId, String title) {

    }

    @Override
    public void addRightImageMenu(int menuItemId, @DrawableRes int imageRes, @StringRes int title) {
        CharSequence titleSeq = null;
        // A resource id of 0 or less is treated as no title and passed on as null.
        if (title > 0) {
            titleSeq = mContext.getText(title);
        }
        addRightImageMenu(menuItemId, imageRes, titleSeq);
    }


    @Override
    public void addRightImageMenu(int menuItemId, @DrawableRes int imageRes, CharSequence title) {
        ImageView imageMenu = inflateImageMenu();
        imageMenu.setImageResource(imageRes);
        // The menu id is also the insertion index, so it must lie between -1 and the container's
        // child count. With an empty container, the first item must use 0, or -1 to append, or
        // addView throws IndexOutOfBoundsException.
        mRightMenuList.addView(imageMenu, menuItemId);
        // onClick reads this id back to find the item in rightMenuItems.
        imageMenu.setId(menuItemId);
        // A repeated id replaces the map entry, but the earlier view stays in the container with
        // the same id, so clicks on either view report that id.
        rightMenuItems.put(menuItemId, imageMenu);
    }

    @Override
    public void addRightTextMenu(int menuItemId, String title) {
        TextView textMenu = inflateTextMenu();
        textMenu.setText(title);
        // As with image items, the menu id also serves as the index in the right container.
        mRightMenuList.addView(textMenu, menuItemId);
        textMenu.setId(menuItemId);
        rightMenuItems.put(menuItemId, textMenu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void setOnMenuItemClickListener(IToolBar.OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setLogo(int resId) {

    }

    @Override
    public void setLogo(Drawable drawable) {

    }

    @Override
    public Drawable getLogo() {
        return null;
    }

    @Override
    public void setLogoDescription(@StringRes int resId) {

    }

    @Override
    public void setLogoDescription(CharSequence description) {

    }

    @Override
    public CharSequence getLogoDescription() {
        return null;
    }

    @Override
    public void setTitle(@StringRes int resId) {
        setTitle(mContext.getText(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // The view is null once the binding has been unbound; the text is still cached, so
        // getTitle keeps returning it.
        if (mTitleTextView != null)
            mTitleTextView.setText(title);
        mTitleText = title;
    }

    @Override
    public CharSequence getTitle() {
        return mTitleText;
    }

    @Override
    public void setSubtitle(@StringRes int resId) {
        setSubtitle(mContext.getText(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        if (mSubtitleTextView != null)
            mSubtitleTextView.setText(subtitle);
        mSubtitleText = subtitle;
    }

    @Override
    public CharSequence getSubtitle() {
        return mSubtitleText;
    }

    @Override
    public void setTitleTextColor(int color) {

    }

    @Override
    public void setSubtitleTextColor(int color) {

    }

    @Override
    public void setNavigationIcon(@DrawableRes int resId) {
        // Built once and placed at index 0 so the navigation button sits before any other left
        // children.
        if (mNavigationView == null) {
            mNavigationView = inflateImageMenu();
            mLeftMenuList.addView(mNavigationView, 0);
        }
        mNavigationView.setImageResource(resId);
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        if (mNavigationView == null) {
            mNavigationView = inflateImageMenu();
            mLeftMenuList.addView(mNavigationView, 0);
        }
        mNavigationView.setImageDrawable(icon);
    }

    @Override
    public Drawable getNavigationIcon() {
        if (mNavigationView != null)
            return mNavigationView.getDrawable();
        return null;
    }

    @Override
    public CharSequence getNavigationContentDescription() {
        return null;
    }

    @Override
    public void setNavigationContentDescription(CharSequence description) {
    }

    @Override
    public void setNavigationContentDescription(@StringRes int resId) {

    }

    @Override
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        // Has no effect until a navigation icon is set. Once set, this listener replaces the
        // toolbar as the view's click listener; the navigation view is in neither map, so onClick
        // would do nothing for it.
        if (mNavigationView != null)
            mNavigationView.setOnClickListener(listener);
    }

    /**
     * Builds a square button mActionBarSize on each side, padded, with its image stretched to fill
     * the inner area.
     */
    private ImageView inflateImageMenu() {
        ImageView imageMenu = new ImageView(mContext);
        imageMenu.setLayoutParams(new LinearLayout.LayoutParams(mActionBarSize, mActionBarSize));
        imageMenu.setPadding(mTextContentPadding, mTextContentPadding, mTextContentPadding, mTextContentPadding);
        imageMenu.setScaleType(ImageView.ScaleType.FIT_XY);
        imageMenu.setBackgroundResource(R.drawable.selector_titlebar_item);
        imageMenu.setOnClickListener(this);
        return imageMenu;
    }

    /**
     * Text buttons wrap their width to the text but share the toolbar height; the text size is
     * given in raw pixels so the dimension value is used as is.
     */
    private TextView inflateTextMenu() {
        TextView textMenu = new TextView(mContext);
        textMenu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, mActionBarSize));
        textMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActionBarTextSize);
        textMenu.setPadding(mTextContentPadding, mTextContentPadding, mTextContentPadding, mTextContentPadding);
        textMenu.setTextColor(mContext.getResources().getColor(R.color.white));
        textMenu.setBackgroundResource(R.drawable.selector_titlebar_item);
        textMenu.setOnClickListener(this);
        return textMenu;
    }

    /**
     * Both maps are checked, so an id present in both reports to both callbacks. For example, a
     * right item with id 3 calls onRightMenuItemClicked(3). The listener's boolean result is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if (mOnMenuItemClickListener != null) {
            int id = v.getId();
            if(rightMenuItems != null && rightMenuItems.containsKey(id))
                mOnMenuItemClickListener.onRightMenuItemClicked(id);
            if(leftMenuItems != null && leftMenuItems.containsKey(id))
                mOnMenuItemClickListener.onLeftMenuItemClicked(id);
        }
    }
}
