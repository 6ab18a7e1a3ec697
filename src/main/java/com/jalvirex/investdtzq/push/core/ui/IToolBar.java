package com.jalvirex.investdtzq.push.core.ui;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;

/**
 * A common toolbar interface.
 */
public interface IToolBar {

    /**
     * Add a left image button in the title bar
     *
     * @param menuItemId menu item id
     * @param imageRes   resource id of image
     * @param title      the description of the button
     */
    void addLeftImageMenu(int menuItemId, @DrawableRes int imageRes, @StringRes int title);

    /**
     * Same as the resource form, but with the description already resolved.
     */
    void addLeftImageMenu(int menuItemId, @DrawableRes int imageRes, CharSequence title);

    void addLeftTextMenu(int menuItemId, String title);

    /**
     * Add a right image button in the title bar
     *
     * @param menuItemId menu item id
     * @param imageRes   resource id of image
     * @param title      the description of the button
     */
    void addRightImageMenu(int menuItemId, @DrawableRes int imageRes, @StringRes int title);

    /**
     * Same as the resource form, but with the description already resolved.
     */
    void addRightImageMenu(int menuItemId, @DrawableRes int imageRes, CharSequence title);

    /**
     * The id given here is the one later passed to onRightMenuItemClicked.
     */
    void addRightTextMenu(int menuItemId, String title);



    /**
     * Set a listener to be invoked when a menu item is clicked.
     *
     * @param listener Listener to set
     */
    void setOnMenuItemClickListener(OnMenuItemClickListener listener);

    /**
     * Set the icon to show as the toolbar's logo.
     *
     * @param resId resource ID of a drawable to set
     */
    void setLogo(@DrawableRes int resId);

    /**
     * Same as the resource form, but takes the drawable itself.
     */
    void setLogo(Drawable drawable);

    Drawable getLogo();

    void setLogoDescription(@StringRes int resId);

    void setLogoDescription(CharSequence description);

    CharSequence getLogoDescription();

    /**
     * The resource is resolved to text right away and then treated like setTitle(CharSequence).
     */
    void setTitle(@StringRes int resId);

    void setTitle(CharSequence title);

    CharSequence getTitle();

    void setSubtitle(@StringRes int resId);

    void setSubtitle(CharSequence subtitle);

    CharSequence getSubtitle();

    void setTitleTextColor(@ColorInt int color);

    void setSubtitleTextColor(@ColorInt int color);

    /**
     * Set the icon of the navigation button.
     *
     * @param resId Resource ID of a drawable to use
     */
    void setNavigationIcon(@DrawableRes int resId);

    void setNavigationIcon(@Nullable Drawable icon);

    /**
     * May be null when no navigation icon has been set.
     */
    Drawable getNavigationIcon();

    CharSequence getNavigationContentDescription();

    void setNavigationContentDescription(CharSequence description);

    void setNavigationContentDescription(@StringRes int resId);

    /**
     * Only affects a navigation button that already exists, so set the icon first.
     */
    void setNavigationOnClickListener(View.OnClickListener listener);

    /**
     * Set the visibility of this view
     *
     * @param visibility one of {@link View#VISIBLE}, {@link View#INVISIBLE}, or {@link View#GONE}.
     */
    void setVisibility(int visibility);


    /**
     * Menu clicks are reported separately for the left side and the right side, each with the item
     * id given when the item was added.
     */
    interface OnMenuItemClickListener {

        /**
         * This method will invoked when a menu item of left side is clicked.
         *
         * @param itemId of the menu item that was clicked
         * @return {@code true} if the event was handled, {@code false} otherwise
         */
        boolean onLeftMenuItemClicked(int itemId);

        /**
         * This method will invoked when a menu item of right side is clicked.
         *
         * @param itemId of the menu item that was clicked
         * @return {@code true} if the event was handled, {@code false} otherwise
         */
        boolean onRightMenuItemClicked(int itemId);
    }
}
