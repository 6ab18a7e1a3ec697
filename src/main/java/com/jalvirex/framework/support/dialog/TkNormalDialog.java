/*
 * Builds a titled message dialog with one or two bottom buttons. Each setter stores a value in a
 * field and returns this, so calls can be chained after with(). When the dialog view is built,
 * convertView inflates a content layout into rl_contentParent and then calls refreshAll.
 * refreshAll copies the stored fields onto the views and wires the click handlers. Setters called
 * after the view exists change nothing on screen until refreshAll runs again. Every button handler
 * calls dismiss first and only then notifies the matching listener.
 */
package com.jalvirex.framework.support.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.framework.support.R;

public class TkNormalDialog extends BaseNiceDialog {
    /**
     * 内容布局类型：默认布局，可通过 setContentLayoutResId 自定义
     */
    public static final int TEXT_LEYOUT_NORMAL = 0;
    /**
     * 内容布局类型：文字居中布局
     */
    public static final int TEXT_LEYOUT_CENTER = 1;

    /**
     * Only TEXT_LEYOUT_CENTER is special-cased in convertView; any other value takes the normal
     * path.
     */
    private int contentType = TEXT_LEYOUT_NORMAL;
    /**
     * A value of 0 means no layout has been chosen, and convertView then falls back to the normal
     * text layout.
     */
    private int contentLayoutResId = 0;
    /**
     * ARGB colour. refreshAll overwrites it with opaque black whenever the title text is not
     * visible, so a colour set through setContextTextColor is lost in that case.
     */
    private int contentTextColor = 0xFF666666;

    /**
     * A value of 0 makes refreshAll use the default title icon drawable.
     */
    private int titleImageResId = 0;
    private int titleIconVisibility = View.GONE;

    private String titleText = "温馨提示";
    private int titleTextColor = 0xFF000000;
    private int titleTextVisibility = View.VISIBLE;

    private String contentText = "";
    private ImageView mTitleImage;
    private TextView mTitleTv;
    private ImageView mCloseImv;
    private TextView mContentTv;
    private RelativeLayout mContentParent;
    private OnContentLayoutProcessor mOnContentLayoutProcessor;

    private int mCloseVisibility = View.GONE;
    private ButtonMode mBtnMode = ButtonMode.DOUBLE;

    private int mTopCloseBtnVisibility = View.GONE;

    /**
     * A colour of 0 means the layout's own colour is kept. The right colour defaults to a non-zero
     * value, so the sure button is recoloured unless it is explicitly set to 0.
     */
    private int mLeftTextColor = 0;
    private String mLeftText;
    private int mRightTextColor = 0xFF2277CC;
    private String mRightText;

    private OnTopCloseBtnClickListener mOnTopCloseBtnClickListener;

    private OnLeftBtnClickListener mOnLeftBtnClickListener;
    private OnRightBtnClickListener mOnRightBtnClickListener;
    private OnSingleBtnClickListener mOnSingleBtnClickListener;

    /**
     * Factory used as the start of a setter chain; the dialog is not cancelable by touching
     * outside.
     */
    public static TkNormalDialog with() {
        Bundle args = new Bundle();
        args.putString("type", "type");
        TkNormalDialog dialog = new TkNormalDialog();
        dialog.setArguments(args);
        dialog.setMargin(37);
        dialog.setOutCancel(false);
        return dialog;
    }

    public enum ButtonMode {
        SINGLE, DOUBLE
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public int intLayoutId() {
        return R.layout.tk_framework_support_dialog_normal_layout;
    }

    private ViewHolder holder;

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        this.holder = holder;
        mContentParent = (RelativeLayout) holder.getView(R.id.rl_contentParent);
        // The center type always replaces any layout given through setContentLayoutResId.
        if (contentType == TEXT_LEYOUT_CENTER) {
            setContentLayoutResId(R.layout.tk_framework_support_dialog_content_textcenter_layout);
            LayoutInflater.from(getContext()).inflate(contentLayoutResId, mContentParent, true);
        } else {
            // This goes through the method rather than the field so that a subclass override, such
            // as TkScrollDialog, supplies the layout that gets inflated.
            if (onContentLayoutResId() == 0) {
                setContentLayoutResId(R.layout.tk_framework_support_dialog_content_textnormal_layout);
            }
            LayoutInflater.from(getContext()).inflate(onContentLayoutResId(), mContentParent, true);
        }
        // refreshAll needs the holder stored above; calling it before convertView throws a
        // NullPointerException on holder.
        refreshAll();
    }

    public void refreshAll() {


        // Of the looked-up views, only the content text view is null-checked below, so a custom
        // content layout may omit tv_content.
        mContentTv = (TextView) holder.getView(R.id.tv_content);
        mTitleImage = (ImageView) holder.getView(R.id.iv_titleIcon);
        mTitleImage.setVisibility(titleIconVisibility);
        // The visibility is read back, so the image is only set when the icon is VISIBLE; an
        // INVISIBLE icon keeps whatever the layout gave it.
        if (mTitleImage.getVisibility() == View.VISIBLE) {
            mTitleImage.setImageResource(titleImageResId == 0 ? R.drawable.tk_framework_support_dialog_title_icon : titleImageResId);
        }

        mTitleTv = (TextView) holder.getView(R.id.tv_title);
        mTitleTv.setVisibility(titleTextVisibility);
        if (mTitleTv.getVisibility() == View.VISIBLE) {
            mTitleTv.setText(titleText);
            mTitleTv.setTextColor(titleTextColor);
        } else {
            // This assignment changes the field itself, so it also holds on later refreshAll
            // calls.
            contentTextColor = 0xFF000000;
        }
        if (mContentTv != null) {
            mContentTv.setText(contentText);
            mContentTv.setTextColor(contentTextColor);
        }
        mCloseImv = (ImageView) holder.getView(R.id.iv_close_icon);
        mCloseImv.setVisibility(mTopCloseBtnVisibility);

        // The dialog is dismissed before the listener runs, so the listener sees an
        // already-dismissed dialog.
        holder.setOnClickListener(R.id.iv_close_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TkNormalDialog.this.dismiss();
                if (mOnTopCloseBtnClickListener != null) {
                    mOnTopCloseBtnClickListener.onClick(v);
                }
            }
        });
        TextView cancelBtn = (TextView) holder.getView(R.id.tv_cancelBtn);
        // Null or empty text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(mLeftText)) {
            cancelBtn.setText(mLeftText);
        }
        if (mLeftTextColor != 0) {
            cancelBtn.setTextColor(mLeftTextColor);
        }
        TextView sureBtn = (TextView) holder.getView(R.id.tv_sureBtn);
        if (!TextUtils.isEmpty(mRightText)) {
            sureBtn.setText(mRightText);
        }
        if (mRightTextColor != 0) {
            sureBtn.setTextColor(mRightTextColor);
        }


        holder.setOnClickListener(R.id.tv_cancelBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TkNormalDialog.this.dismiss();
                if (mOnLeftBtnClickListener != null) {
                    mOnLeftBtnClickListener.onClick(v);
                }
            }
        });

        holder.setOnClickListener(R.id.tv_sureBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TkNormalDialog.this.dismiss();
                // In SINGLE mode the sure button reports only to the single listener. A right
                // listener set in that mode never fires, and the reverse holds in DOUBLE mode.
                if (mBtnMode == ButtonMode.SINGLE) {
                    if (mOnSingleBtnClickListener != null) {
                        mOnSingleBtnClickListener.onClick(v);
                    }
                } else {
                    if (mOnRightBtnClickListener != null) {
                        mOnRightBtnClickListener.onClick(v);
                    }
                }
            }
        });


        // The processor runs after the text and colours are applied, so its changes to the content
        // views win. It receives the parent container, not the inflated child.
        if (mOnContentLayoutProcessor != null) {
            mOnContentLayoutProcessor.onProcessor(mContentParent);
        }



        // In SINGLE mode the cancel button is hidden, leaving only the sure button.
        if (mBtnMode == ButtonMode.DOUBLE) {
            cancelBtn.setVisibility(View.VISIBLE);

        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        // This close area is separate from the top close icon; it dismisses the dialog without
        // notifying any listener.
        LinearLayout closeParent = (LinearLayout) holder.getView(R.id.ll_close);
        closeParent.setVisibility(mCloseVisibility);
        holder.setOnClickListener(R.id.ll_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TkNormalDialog.this.dismiss();
            }
        });

    }

    /**
     * This only matters before convertView inflates the content; changing it later has no effect.
     */
    public TkNormalDialog setContentLayoutResId(int contentLayoutResId) {
        this.contentLayoutResId = contentLayoutResId;
        return this;
    }

    /**
     * Subclasses override this to force their own content layout.
     */
    public int onContentLayoutResId() {
        return contentLayoutResId;
    }

    public TkNormalDialog setContentLayoutType(int type) {
        contentType = type;
        return this;
    }

    public TkNormalDialog setTitleImageResource(int titleImageResId) {
        this.titleImageResId = titleImageResId;
        return this;
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE, which is passed straight to
     * setVisibility.
     */
    public TkNormalDialog setTitleIconVisibility(int titleIconVisibility) {
        this.titleIconVisibility = titleIconVisibility;
        return this;
    }

    public TkNormalDialog setTitleText(String str) {
        titleText = str;
        return this;
    }


    public TkNormalDialog setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }


    public TkNormalDialog setButtonMode(ButtonMode mode) {
        mBtnMode = mode;
        return this;
    }

    public TkNormalDialog setCloseVisibility(int closeVisibility) {
        mCloseVisibility = closeVisibility;

        return this;
    }

    public TkNormalDialog setTitleTextVisibility(int titleTextVisibility) {
        this.titleTextVisibility = titleTextVisibility;
        return this;
    }


    public TkNormalDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }


    /**
     * This has no visible effect when the title text is hidden, because refreshAll then forces
     * black.
     */
    public TkNormalDialog setContextTextColor(int contextTextColor) {
        this.contentTextColor = contextTextColor;
        return this;
    }

    /**
     * 设置顶部关闭按钮是否显示
     */
    public TkNormalDialog setTopCloseBtnVisibility(int topCloseBtnVisibility) {
        this.mTopCloseBtnVisibility = topCloseBtnVisibility;
        return this;
    }

    /**
     * 设置左侧按钮文案和颜色
     */
    public TkNormalDialog setLeftBtnTextOrColor(String leftText, int textColor) {
        mLeftText = leftText;
        mLeftTextColor = textColor;
        return this;
    }

    /**
     * 设置右侧按钮文案和颜色
     */
    public TkNormalDialog setRightBtnTextOrColor(String rightText, int textColor) {
        mRightText = rightText;
        mRightTextColor = textColor;
        return this;
    }

    /**
     * 设置单个按钮的文案颜色
     */
    public TkNormalDialog setSingleBtnTextOrColor(String rightText, int textColor) {
        // The single button is the sure button, so this writes the same fields as the right
        // button.
        return setRightBtnTextOrColor(rightText, textColor);
    }

    public interface OnTopCloseBtnClickListener {
        void onClick(View v);
    }

    public interface OnLeftBtnClickListener {
        void onClick(View v);
    }

    public interface OnRightBtnClickListener {
        void onClick(View v);
    }

    public interface OnSingleBtnClickListener {
        void onClick(View v);
    }

    public TkNormalDialog setOnTopCloseBtnClickListener(OnTopCloseBtnClickListener onTopCloseBtnClickListener) {
        this.mOnTopCloseBtnClickListener = onTopCloseBtnClickListener;
        return this;
    }

    public TkNormalDialog setOnLeftBtnClickListener(OnLeftBtnClickListener onLeftBtnClickListener) {
        this.mOnLeftBtnClickListener = onLeftBtnClickListener;
        return this;
    }

    public TkNormalDialog setOnRightBtnClickListener(OnRightBtnClickListener onRightBtnClickListener) {
        this.mOnRightBtnClickListener = onRightBtnClickListener;
        return this;
    }

    public TkNormalDialog setOnSingleBtnClickListener(OnSingleBtnClickListener onSingleBtnClickListener) {
        this.mOnSingleBtnClickListener = onSingleBtnClickListener;
        return this;
    }


    public TkNormalDialog setOnContentLayoutProcessor(OnContentLayoutProcessor onContentLayoutProcessor) {
        this.mOnContentLayoutProcessor = onContentLayoutProcessor;
        return this;
    }

    /**
     * Called from refreshAll with the RelativeLayout that holds the inflated content.
     */
    public interface OnContentLayoutProcessor {
        void onProcessor(View contentView);
    }
}
