/*
 * A RelativeLayout settings row inflated from item_view_setting that shows a name, a right-hand
 * value text, an optional left icon, an optional right arrow and an optional ToggleView. Its look
 * is first set from XML attributes in the constructor and can then be changed through setters.
 * getItemToggle exposes the toggle so callers such as list holders can set its checked state and
 * listener.
 */
package com.jalvirex.investdtzq.push.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.push.core.utils.DensityUtils;

public class SettingItemView extends RelativeLayout {

    private TextView mItemName;// 需要设置内容的item
    private TextView mItemValue; // 右边文字
    private ImageView mItemImage;// 左边图标
    private ToggleView mItemToggle;// 右边开关

    private String mName;
    private String mValue;
    private int mDrawableLeft;

    private boolean mVisiable;

    /**
     * Kept for the dp-to-pixel conversions in the constructor and in setItemDrawableLeft.
     */
    private Context context;

    private boolean isToggleView;//是否添加ToggleView

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as root attaches the layout's children to this view, so the lookups
        // below find them through view.
        View view = View.inflate(context, R.layout.item_view_setting, this);
        // 获取自定义以及原生属性的操作，attrs,包含了一系列的属性集合
        // TypeArray 式一个存放着 被 Ｔag 包裹起来的属性的集合
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        // 获取属性的总个数
        int indexCount = typedArray.getIndexCount();
        // Only attributes actually set in XML are visited; unset ones leave the fields at their
        // defaults of null, false or 0.
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            // The constant cases must equal the positions of the attributes in the SettingItemView
            // styleable array; if those positions change, values land in the wrong fields.
            switch (attr) {
                case 3:
                    mName = typedArray.getString(attr);
                    break;
                case 4:
                    mValue = typedArray.getString(attr);
                    break;
                case 0:
                    mVisiable = typedArray.getBoolean(attr, false);
                    break;
                case 1:
                    mDrawableLeft = typedArray.getResourceId(attr, 0);
                    break;
                case 2:
                    isToggleView = typedArray.getBoolean(attr, false);
                    break;
            }
        }

        // Recycled after all values are read; the TypedArray must not be used afterward.
        typedArray.recycle();

        // 获取自定以控件的组合样式
        mItemName = (TextView) view.findViewById(R.id.tv_item_name);
        mItemValue = (TextView) view.findViewById(R.id.tv_item_value);
        mItemImage = (ImageView) view.findViewById(R.id.iv_item_image);
        mItemToggle = (ToggleView) view.findViewById(R.id.item_toggle_view);

        // Without an XML name or value, the layout's own text stays.
        if (mName != null) {
            mItemName.setText(mName);
        }
        if (mValue != null) {
            mItemValue.setText(mValue);
        }

        // The arrow is drawn at the right end of the value text; setBounds is needed because
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the bounds
        // already set.
        if (mVisiable) {
            Drawable drawable = getResources().getDrawable(R.mipmap.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mItemValue.setCompoundDrawables(null, null, drawable, null);

        } else {
            mItemValue.setCompoundDrawables(null, null, null, null);
        }

        if (isToggleView) {
            mItemToggle.setVisibility(View.VISIBLE);
        } else {
            mItemToggle.setVisibility(View.GONE);
        }

        // A resource id of 0 means no icon attribute was given, so the image keeps whatever
        // visibility the layout set.
        if (mDrawableLeft != 0) {
            mItemImage.setVisibility(View.VISIBLE);
            mItemImage.setImageResource(mDrawableLeft);
            RelativeLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The name's layout params are replaced by new wrap-content params with a 30 dp left
            // margin, so the text clears the icon.
            params.setMargins(DensityUtils.dpToPx(context, 30), 0, 0, 0);
            mItemName.setLayoutParams(params);
        }

    }

    // 设置左边图标
    public void setItemDrawableLeft(int id) {
        // Puts the icon on the name text itself as a compound drawable with 5 dp padding, separate
        // from the image view used by the XML attribute.
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mItemName.setCompoundDrawables(drawable, null,
                null, null);
        mItemName.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 5));
    }

    // 设置左标题
    public void setItemName(String itemName) {
        mItemName.setText(itemName);
    }

    // 设置右文字
    public void setItemValue(String itemValue) {
        mItemValue.setText(itemValue);
    }

    // 是否让箭头显示
    public void isArrowVisiable(boolean isArrowVisiable) {

        // Same arrow handling as the constructor; false removes every compound drawable from the
        // value text.
        if (isArrowVisiable) {
            Drawable drawable = getResources().getDrawable(R.mipmap.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            mItemValue.setCompoundDrawables(null, null, drawable, null);

        } else {
            mItemValue.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setIsToggle(boolean isToggle) {
        if (isToggle) {
            mItemToggle.setVisibility(View.VISIBLE);
        } else {
            mItemToggle.setVisibility(View.GONE);
        }
    }

    public ToggleView getItemToggle() {
        return mItemToggle;
    }
}
