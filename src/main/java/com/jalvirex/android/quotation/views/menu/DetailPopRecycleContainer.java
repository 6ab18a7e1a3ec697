/*
 * Supplies menu items to a RecyclerListAdapter. newHolder inflates the configured layout and finds
 * its title and badge icon views, bindView fills them from a MenuBean, and onItemClickListener
 * passes the tapped bean to the registered callback. The icon, badge and title colour are looked
 * up by resource name in the app package and loaded through the skin resources. When a positive
 * column count is given, each item's icon parent is sized to the screen width divided by that
 * count.
 */
package com.jalvirex.android.quotation.views.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.bean.MenuBean;
import com.jalvirex.android.aqf.utils.HQMenuPFUtil;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.views.BadgeImageView;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.List;

public class DetailPopRecycleContainer extends RecyclerListAdapter.RecyclerGeneralContainer {

    private List<MenuBean> menuBeanList;
    private Context mContext;
    @LayoutRes
    private int mItemLayoutID;
    @IdRes
    private int mItemImageID;
    @IdRes
    private int mItemTitleID;
    /**
     * Stays -1 unless the column constructor computes it.
     */
    private int itemWidth = -1;
    /**
     * -1 or any non-positive value leaves item widths as the layout defines them.
     */
    private int colNum = -1;

    private MenuCreateIUtil.MenuClickCallBack mMenuClickCallBack;


    public DetailPopRecycleContainer(Context mContext, List<MenuBean> cacheBeanList, @LayoutRes int itemLayoutID, @IdRes int itemImageID, @IdRes int itemTitleID) {
        this.menuBeanList = cacheBeanList;
        this.mContext = mContext;
        this.mItemLayoutID = itemLayoutID;
        this.mItemImageID = itemImageID;
        this.mItemTitleID = itemTitleID;
    }

    public DetailPopRecycleContainer(Context mContext, List<MenuBean> cacheBeanList, @LayoutRes int itemLayoutID, @IdRes int itemImageID, @IdRes int itemTitleID, int colNum) {
        this.menuBeanList = cacheBeanList;
        this.mContext = mContext;
        this.colNum = colNum;
        this.mItemLayoutID = itemLayoutID;
        this.mItemImageID = itemImageID;
        this.mItemTitleID = itemTitleID;
        if (colNum > 0) {
            if (itemWidth == -1) {
                // Integer width per column, e.g. a 1080px screen with 4 columns gives 270.
                itemWidth = (int) (ScreenUtil.getScreenWidth(mContext) / colNum);
            }
        }
    }

    public void setMenuClickCallBack(MenuCreateIUtil.MenuClickCallBack menuClickCallBack) {
        this.mMenuClickCallBack = menuClickCallBack;
    }

    @Override
    public void setData(List data) {
        // Null keeps the previous list; elements must be MenuBean, or bindView and the click
        // handler fail with a ClassCastException.
        if (data != null) {
            menuBeanList = data;
        }
    }

    @Override
    public void bindView(RecyclerListAdapter.RecyclerGeneralHolder holder, int position) {
        // Positions past the end are skipped, and the holder keeps whatever it showed before.
        if (menuBeanList.size() > position) {
            MenuBean bean = menuBeanList.get(position);
            // The cast relies on every holder coming from newHolder.
            DetailPopItemRecycleHolder generalHolder = (DetailPopItemRecycleHolder) holder;

            if (colNum > 0) {
                ViewGroup.LayoutParams params = ((View) generalHolder.getIconImage().getParent()).getLayoutParams();
                params.width = itemWidth;
            }

            // 0 means no colour resource was found; the text colour is then left untouched, so a
            // recycled holder keeps its previous colour.
            int tvColor = getTextColorByName(bean.getTextColor());
            generalHolder.getTitleTv().setText(bean.getMenuTitle());
            if (tvColor != 0) {
                generalHolder.getTitleTv().setTextColor(tvColor);
            }
            // The badge shows only when the bean asks for it and HQMenuPFUtil.getBoolean returns
            // true for the bean's menu enum.
            generalHolder.getIconImage().isShowBadge((bean.isNeedShowPoint() && HQMenuPFUtil.getBoolean(mContext, bean.getMenuEnum(), true)));
            // Null when the name is empty or has no drawable, which clears the icon.
            generalHolder.getIconImage().setImageDrawable(getDrawableByName(bean.getMenuImage()));
            generalHolder.getIconImage().setIconBadgeDrawable(getDrawableByName(bean.getPointIconName()));
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero items.
        return (menuBeanList == null) ? 0 : menuBeanList.size();
    }

    @Override
    public RecyclerListAdapter.RecyclerGeneralHolder newHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutID, parent, false);
        return new DetailPopItemRecycleHolder(view, mItemTitleID, mItemImageID);
    }

    @Override
    public void onItemClickListener(View view, int position) {
        if (menuBeanList != null) {
            // Unlike bindView, this does not check the position against the list size.
            MenuBean bean = menuBeanList.get(position);
            if (mMenuClickCallBack != null) {
                mMenuClickCallBack.onMenuClick(bean, view);
            }
        }
    }


    private Drawable getDrawableByName(String name) {
        Drawable drawable = null;
        if (!VerifyUtils.isEmptyStr(name)) {
            Resources r = mContext.getResources();
            // getIdentifier returns 0 when no resource of that name and type exists; a found id is
            // then resolved through the skin resources to get the skinned variant.
            int resId = r.getIdentifier(name, "drawable", mContext.getPackageName());
            if (resId != 0) {
                SkinCompatResources skinCompatResources = SkinCompatResources.getInstance();
                drawable = skinCompatResources.getDrawable(resId);
            }
        }

        return drawable;
    }

    /**
     * Returns 0 for an empty or unknown name, so a colour whose value is 0 cannot be told apart
     * from a missing one.
     */
    private int getTextColorByName(String name) {
        int drawable = 0;
        if (!VerifyUtils.isEmptyStr(name)) {
            Resources r = mContext.getResources();
            int resId = r.getIdentifier(name, "color", mContext.getPackageName());
            if (resId != 0) {
                SkinCompatResources skinCompatResources = SkinCompatResources.getInstance();
                drawable = skinCompatResources.getColor(resId);
            }
        }
        return drawable;
    }

    public final static class DetailPopItemRecycleHolder extends RecyclerListAdapter.RecyclerGeneralHolder {

        TextView titleTv;
        BadgeImageView iconImage;

        public DetailPopItemRecycleHolder(View itemView, @IdRes int titleID, @IdRes int imageID) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(titleID);
            iconImage = (BadgeImageView) itemView.findViewById(imageID);
            // Tagging the item view with the icon lets code that holds only the item view reach
            // the badge image.
            itemView.setTag(iconImage);
        }

        public BadgeImageView getIconImage() {
            return iconImage;
        }


        public TextView getTitleTv() {
            return titleTv;
        }
    }

}
