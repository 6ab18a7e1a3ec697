/*
 * Builds the quotation module's dialogs and popup windows: wheel pickers, prompt and confirm
 * boxes, a group-name input, a mark legend, the plate and quote panel, group-selection lists, a
 * skin-change animation, a calendar picker, result boxes and per-row action popups. Each method
 * inflates a layout into a SelfAdaptionDialog or PopupWindow, finds child views by id, fills text
 * and wires caller listeners. Some methods show the result at once and others return it unshown
 * for the caller to show. The group-editing path shares static state: showOptionalPOP and
 * showCCPOP store the dialog from showCustomizeSelectDialog in selfAdaptionDialog and its adapter
 * in quickAdapter through a DialogCallBack, and sureCustomGroup and showAddCustomizeDialog read
 * quickAdapter afterwards, so that order must hold. showPlateDialog keeps its count of visible
 * plate sections in the static plantCount, which a tab listener reads after the method returns.
 */
package com.jalvirex.android.quotation.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.actions.GlobalLoginSuccess;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.interfaces.DialogCallBack;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.interfaces.ItemClickListener;
import com.jalvirex.android.aqf.interfaces.ViewOnClickListener;
import com.jalvirex.android.aqf.utils.DateFormantUtil;
import com.jalvirex.android.aqf.utils.DisposableUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenAdaptationUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.ListMoreFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.CustomizeDialogListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.NewOptionListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.CustomizeModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.adapter.StockPlateDialogContainer;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.adapter.CalendarRecycleContainer;
import com.jalvirex.android.quotation.views.DividerGridItemDecoration;
import com.jalvirex.android.quotation.views.EditableExpandableView;
import com.jalvirex.android.quotation.views.PagerRecyclerView;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.manager.WrapHeightGridLayoutManager;
import com.jalvirex.android.quotation.views.anim.ValueTranslateAnimation;
import com.jalvirex.android.quotation.views.menu.MenuCreateIUtil;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.quotation.views.wheelPicker.OnItemSelectedListener;
import com.jalvirex.android.quotation.views.wheelPicker.WheelAdapter;
import com.jalvirex.android.quotation.views.wheelPicker.WheelView;
import com.jalvirex.android.quotation.views.wheelView.WheelPicker;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 对话框及弹窗工具类
 */
public class DialogUtils {

	/**
	 * Adapter of the group-selection list opened most recently from a row popup, captured by the
	 * DialogCallBack passed to showCustomizeSelectDialog. sureCustomGroup reads its rows without a
	 * null check, and showAddCustomizeDialog replaces its data after creating a group, so it must
	 * be set before either of them runs.
	 */
	private static BaseQuickAdapter<CustomizeBean, BaseViewHolder> quickAdapter;

	/**
	 * Group-selection dialog opened from a row popup. Its confirm and cancel listeners close it
	 * and reset this field to null, and the cancel handler in showAddCustomizeDialog reloads group
	 * data only while this is still non-null.
	 */
	private static SelfAdaptionDialog selfAdaptionDialog;

	/**
	 * 板块弹框中已显示的板块数量
	 */
	private static int plantCount = 0;

	/**
	 * 关闭dialog事件
	 *
	 * @param mDialog
	 */
	public static void closeDialog(Dialog mDialog) {
		// A null dialog, or one that is not showing, is left alone. Otherwise dismiss and then
		// cancel are both called, and any exception from either call is swallowed so that callers
		// can use this freely in cleanup code.
		try {
			// The isShowing check makes a second call on the same dialog a no-op.
			if (null != mDialog && mDialog.isShowing()) {
				mDialog.dismiss();
				mDialog.cancel();
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * 创建滚轮选择的dialog
	 *
	 * @param mContext                上下文
	 * @param title                   标题
	 * @param leftString              左侧取消按钮支持的string
	 * @param rightString             右侧确认按钮支持的string
	 * @param isCyclic
	 * @param mCancelOnClickListener  取消后对应事件
	 * @param mConfirmOnClickListener 确认后对应事件
	 * @param adapter                 adpater
	 * @param onItemSelectedListener  选中项改变时的回调
	 */
	@Deprecated
	public static SelfAdaptionDialog showWheelPickerDialog(Context mContext,
														   String title,
														   String leftString,
														   String rightString,
														   boolean isCyclic,
														   View.OnClickListener mCancelOnClickListener,
														   View.OnClickListener mConfirmOnClickListener,
														   WheelAdapter adapter,
														   OnItemSelectedListener onItemSelectedListener) {
		// With no context nothing is built and null is returned, so callers must check the result
		// before showing it.
		if (null == mContext) {
			return null;
		}
		// The dialog is returned without being shown. The caller must show it and close it from
		// its own listeners.
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext,
				R.style.transparentFrameWindowStyle, R.layout.activity_dialog_days_picker, false);
		final View root = selfAdaptionDialog.getView();
		// Not cancelable, so the back key does not close this picker. Only the cancel or confirm
		// listener can end it, and each of them must dismiss the dialog itself.
		selfAdaptionDialog.setCancelable(false);
		TextView mCancelTextView;
		TextView mTitleTextView;
		TextView mConfirmTextView;
		WheelView wheelView;
		mCancelTextView = root.findViewById(R.id.activity_dialog_days_picker_cancel);
		mCancelTextView.setText(leftString);
		mTitleTextView = root.findViewById(R.id.activity_dialog_days_picker_title);
		mTitleTextView.setText(title);
		mConfirmTextView = root.findViewById(R.id.activity_dialog_days_picker_confirm);
		mConfirmTextView.setText(rightString);
		wheelView = root.findViewById(R.id.activity_dialog_days_picker_wheel);
		wheelView.setAdapter(adapter);
		wheelView.setCyclic(isCyclic);
		// The wheel always opens on the first item. showIndexPickerDialog is the variant that
		// takes a starting index.
		wheelView.setCurrentItem(0);
		wheelView.setOnItemSelectedListener(onItemSelectedListener);

		// The listeners are attached as given, and no code here dismisses the dialog after a
		// click.
		mCancelTextView.setOnClickListener(mCancelOnClickListener);
		mConfirmTextView.setOnClickListener(mConfirmOnClickListener);
		return selfAdaptionDialog;
	}

	/**
	 * Delegates to the ten-argument overload and passes null as the bind-data listener.
	 */
	public static SelfAdaptionDialog showWheelPickerDialog(Context mContext,
														   CharSequence title,
														   CharSequence leftString,
														   CharSequence rightString,
														   boolean isCyclic,
														   View.OnClickListener mCancelOnClickListener,
														   View.OnClickListener mConfirmOnClickListener,
														   List data,
														   WheelPicker.OnItemSelectedListener onItemSelectedListener) {
		return showWheelPickerDialog(mContext,
				title,
				leftString,
				rightString,
				isCyclic,
				mCancelOnClickListener,
				mConfirmOnClickListener,
				data,
				onItemSelectedListener,
				null);
	}

	/**
	 * Same layout pattern as the deprecated picker, but uses a WheelPicker from the
	 * activity_dialog_days_picker_one layout that takes a plain List of items instead of a
	 * WheelAdapter. The dialog is also returned unshown and is not cancelable.
	 */
	public static SelfAdaptionDialog showWheelPickerDialog(Context mContext,
														   CharSequence title,
														   CharSequence leftString,
														   CharSequence rightString,
														   boolean isCyclic,
														   View.OnClickListener mCancelOnClickListener,
														   View.OnClickListener mConfirmOnClickListener,
														   List data,
														   WheelPicker.OnItemSelectedListener onItemSelectedListener,
														   WheelPicker.OnWheelBindDataListener onWheelBindDataListener) {
		if (null == mContext) {
			return null;
		}
		// Built with the transparent frame style like the other pickers. The data list is handed
		// straight to the wheel and is not copied here.
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext,
				R.style.transparentFrameWindowStyle, R.layout.activity_dialog_days_picker_one, false);
		final View root = selfAdaptionDialog.getView();
		selfAdaptionDialog.setCancelable(false);
		TextView mCancelTextView;
		TextView mTitleTextView;
		TextView mConfirmTextView;
		WheelPicker wheelView;
		mCancelTextView = root.findViewById(R.id.activity_dialog_days_picker_cancel);
		mCancelTextView.setText(leftString);
		mTitleTextView = root.findViewById(R.id.activity_dialog_days_picker_title);
		mTitleTextView.setText(title);
		mConfirmTextView = root.findViewById(R.id.activity_dialog_days_picker_confirm);
		mConfirmTextView.setText(rightString);
		wheelView = root.findViewById(R.id.activity_dialog_days_picker_wheel);
		wheelView.setCyclic(isCyclic);
		// Data is set before the selected position is reset, so the entry at index 0 of data is
		// the one selected when the dialog opens.
		wheelView.setData(data);
		wheelView.setSelectedItemPosition(0);
		// onItemSelectedListener reports selection changes while the wheel turns. The confirm
		// listener has to read the final choice from state the caller keeps.
		wheelView.setOnItemSelectedListener(onItemSelectedListener);
		// The bind-data listener is passed through unchanged. The nine-argument overload always
		// passes null here.
		wheelView.setWheelBindDataListener(onWheelBindDataListener);

		// As in the other pickers, the caller's listeners must dismiss the returned dialog.
		mCancelTextView.setOnClickListener(mCancelOnClickListener);
		mConfirmTextView.setOnClickListener(mConfirmOnClickListener);
		return selfAdaptionDialog;
	}

	/**
	 * 显示删除的dialog
	 *
	 * @param mContext
	 * @param title
	 * @param mConfirmOnClickListener
	 * @param mCancelOnClickListener
	 */
	public static SelfAdaptionDialog showChooseDialog(Context mContext, String title, View.OnClickListener mConfirmOnClickListener, View.OnClickListener mCancelOnClickListener) {
		// Without a context, null is returned and nothing is shown.
		if (null == mContext) {
			return null;
		}
		// A two-button choice box. Touching outside does not close it, so one of the two listeners
		// must dismiss the returned dialog.
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog, R.layout.fragment_optional_delete_dialog, false);
		final View delView = selfAdaptionDialog.getView();
		selfAdaptionDialog.setCanceledOnTouchOutside(false);
		// Shown before its views are filled in. The texts and listeners below are set on the live
		// dialog.
		selfAdaptionDialog.showDialog();
		TextView delShowText = delView.findViewById(R.id.theme_circle_optional_dialog_del);
		TextView delCancel = delView.findViewById(R.id.theme_circle_optional_dialog_cancel);
		TextView delConfirm = delView.findViewById(R.id.theme_circle_optional_dialog_confirm);
		// The title is set even when it is empty. showPromptDialog and the CharSequence
		// showConfirmDialog instead keep the layout's text for an empty value.
		delShowText.setText(title);
		delCancel.setOnClickListener(mCancelOnClickListener);
		delConfirm.setOnClickListener(mConfirmOnClickListener);
		return selfAdaptionDialog;
	}

	/**
	 * 显示提示的dialog
	 *
	 * @param mContext
	 * @param title
	 */
	public static SelfAdaptionDialog showPromptDialog(Context mContext, String title, String content, String confirmStr, View.OnClickListener mConfirmOnClickListener) {
		if (null == mContext) {
			return null;
		}
		// A single-button notice with a title, body text and confirm label, shown at once and not
		// closed by an outside touch.
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog, R.layout.fragment_optional_prompt_dialog, false);
		final View proView = selfAdaptionDialog.getView();
		// Shown before the texts are set, as in showChooseDialog. The content is filled in while
		// the dialog is already on screen.
		selfAdaptionDialog.showDialog();
		selfAdaptionDialog.setCanceledOnTouchOutside(false);
		TextView proShowText = proView.findViewById(R.id.fragment_optional_prompt_title);
		TextView proContentText = proView.findViewById(R.id.fragment_optional_prompt_content);
		TextView proConfirm = proView.findViewById(R.id.fragment_optional_prompt_dialog_cf);
		// Title, content and button text are replaced only when they are non-empty. A null or
		// empty argument leaves the text defined in the layout.
		if (!TextUtils.isEmpty(title)) {
			proShowText.setText(title);
		}
		if (!TextUtils.isEmpty(content)) {
			proContentText.setText(content);
		}
		if (!TextUtils.isEmpty(confirmStr)) {
			proConfirm.setText(confirmStr);
		}
		// Nothing here dismisses the dialog when the button is pressed, so the caller's listener
		// must close the returned dialog.
		proConfirm.setOnClickListener(mConfirmOnClickListener);
		return selfAdaptionDialog;
	}

	/**
	 * 创建指标选择的滚轮dialog
	 *
	 * @param mContext                上下文
	 * @param title                   标题
	 * @param leftString              左侧取消按钮支持的string
	 * @param rightString             右侧确认按钮支持的string
	 * @param isCyclic
	 * @param selectIndex             选中的index
	 * @param mCancelOnClickListener  取消后对应事件
	 * @param mConfirmOnClickListener 确认后对应事件
	 * @param adapter                 adpater
	 * @param onItemSelectedListener  选中项改变时的回调
	 */
	public static SelfAdaptionDialog showIndexPickerDialog(Context mContext,
														   String title,
														   String leftString,
														   String rightString,
														   boolean isCyclic,
														   int selectIndex,
														   View.OnClickListener mCancelOnClickListener,
														   View.OnClickListener mConfirmOnClickListener,
														   WheelAdapter adapter,
														   OnItemSelectedListener onItemSelectedListener) {
		if (null == mContext) {
			return null;
		}
		// Uses the chart-index picker layout, and like the other pickers it is returned unshown
		// and cannot be canceled with the back key.
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style.transparentFrameWindowStyle, R.layout.activity_dialog_chart_index_picker, false);
		final View root = selfAdaptionDialog.getView();
		selfAdaptionDialog.setCancelable(false);
		// The window is stretched to fill the screen in both directions. The null check covers a
		// dialog that has no window yet.
		Window window = selfAdaptionDialog.getWindow();
		if (null != window) {
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		}
		TextView mCancelTextView;
		TextView mTitleTextView;
		TextView mConfirmTextView;
		WheelView wheelView;
		mCancelTextView = root.findViewById(R.id.activity_dialog_days_picker_cancel);
		mCancelTextView.setText(leftString);
		mTitleTextView = root.findViewById(R.id.activity_dialog_days_picker_title);
		mTitleTextView.setText(title);
		mConfirmTextView = root.findViewById(R.id.activity_dialog_days_picker_confirm);
		mConfirmTextView.setText(rightString);
		wheelView = root.findViewById(R.id.activity_dialog_days_picker_wheel);
		wheelView.setAdapter(adapter);
		wheelView.setCyclic(isCyclic);
		// selectIndex is handed to the wheel as its starting item without any range check here.
		// Callers pass the index of the indicator currently in use.
		wheelView.setCurrentItem(selectIndex);
		wheelView.setOnItemSelectedListener(onItemSelectedListener);

		// Both listeners must dismiss the dialog themselves, as in the other pickers.
		mCancelTextView.setOnClickListener(mCancelOnClickListener);
		mConfirmTextView.setOnClickListener(mConfirmOnClickListener);
		return selfAdaptionDialog;
	}

	/**
	 * 添加自定义自选分组的dialog
	 *
	 * @param mContext
	 * @param titleStr
	 * @param mHintStr
	 * @param confirmClick
	 * @param cancelClick
	 * @return
	 */
	public static SelfAdaptionDialog showCustomizeDialog(Context mContext,
														 String titleStr,
														 @Nullable String mHintStr,
														 ViewOnClickListener confirmClick,
														 View.OnClickListener cancelClick) {

		// Returns null with no context. Otherwise builds, shows and returns the group-name input
		// dialog.
		if (null == mContext) {
			return null;
		}

		// The dialog is shown at once and touching outside does not close it. Only the caller's
		// cancel listener, or the caller's confirm listener after a valid name, can close it.
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style
				.tk_hq_dialog, R.layout.fragment_optional_customize_dialog, false);
		final View rootView = selfAdaptionDialog.getView();
		// Shown before the EditText is filled, so the focus request posted further down runs on a
		// dialog that is already visible.
		selfAdaptionDialog.showDialog();
		selfAdaptionDialog.setCanceledOnTouchOutside(false);
		TextView title = rootView.findViewById(R.id
				.fragment_optional_customize_dialog_title);
		title.setText(titleStr);
		EditText mEditTv = rootView.findViewById(R.id.fragment_optional_customize_dialog_edit);
		TextView mInputTvLength = rootView.findViewById(R.id.fragment_optional_customize_dialog_edit_input);
		TextView mInputErrorTV = rootView.findViewById(R.id.fragment_optional_customize_dialog_edit_input_error);
		TextView mConfirmTv = rootView.findViewById(R.id.fragment_optional_customize_dialog_confirm);
		TextView mCancelTv = rootView.findViewById(R.id.fragment_optional_customize_dialog_cancel);
		//检测是否符合规则
		final boolean[] checkedAble = {true};
		// The prefill happens before the TextWatcher is added, so it does not update the length
		// counter. The counter keeps its layout state until the user's first edit. The cursor is
		// then moved to the end of any non-empty prefill.
		mEditTv.setText(mHintStr);
		if (!TextUtils.isEmpty(mHintStr)) {
			mEditTv.setSelection(mHintStr.length());
		}
		// The watcher tracks the byte length on every edit and keeps the shared flag in step with
		// it. Only onTextChanged does any work.
		mEditTv.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@SuppressLint("SetTextI18n")
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The counter becomes visible on the first edit. Length is counted in GBK bytes,
				// not characters, against a limit of 12. An ASCII letter takes 1 byte and a
				// Chinese character takes 2, so six Chinese characters read 12/12 and are
				// accepted, while a seventh reads 14/12.
				mInputTvLength.setVisibility(View.VISIBLE);
				byte[] size = null;
				try {
					// If the GBK charset is not available, getBytes throws, the trace is printed,
					// and size stays null.
					size = s.toString().getBytes("GBK");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A null size is handled in the else branch below: the input is treated as valid
				// and the counter shows 0/12 in the normal color.
				if (size != null) {
					// Within the limit, the error line is hidden and the counter uses the main
					// text color. Over the limit, the too-long message appears, the counter turns
					// to the theme color and the flag is cleared so that confirm is ignored.
					if (size.length <= 12) {
						mInputErrorTV.setVisibility(View.GONE);
						mInputTvLength.setTextColor(SkinCompatResources.getInstance()
								.getColor(R.color.tk_hq_main_tv_color));
						mInputTvLength.setText(size.length + "/12");
						checkedAble[0] = true;
					} else {
						mInputErrorTV.setVisibility(View.VISIBLE);
						mInputErrorTV.setText(mContext.getResources().getString(R.string.tk_hq_optional_customize_setting_to_long));
						mInputTvLength.setTextColor(SkinCompatResources.getInstance()
								.getColor(R.color.tk_hq_theme_color));
						mInputTvLength.setText(size.length + "/12");
						// While this flag is false, the confirm handler returns without calling
						// the listener or showing a message.
						checkedAble[0] = false;
					}
				} else {
					// Same result as a valid length, so a failing encoder never blocks
					// confirmation.
					mInputErrorTV.setVisibility(View.GONE);
					mInputTvLength.setTextColor(
							SkinCompatResources.getInstance()
									.getColor(R.color.tk_hq_main_tv_color));
					mInputTvLength.setText("0" + "/12");
					checkedAble[0] = true;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// Focus and the soft keyboard are requested from a task posted 150 ms later on the
		// EditText, so the request runs after the dialog shown above has had time to attach its
		// window. If the input method service is missing, nothing is shown.
		mEditTv.postDelayed(() -> {
			mEditTv.setFocusable(true);
			mEditTv.setFocusableInTouchMode(true);
			mEditTv.requestFocus();
			InputMethodManager inputManager =
					(InputMethodManager) mEditTv.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			if (inputManager != null) {
				inputManager.showSoftInput(mEditTv, 0);
			}
		}, 150);

		// Confirm does nothing while the byte length is over 12 or when no confirm listener was
		// given. The name is trimmed before it is checked, so leading and trailing spaces never
		// reach the listener.
		mConfirmTv.setOnClickListener(v -> {
			if (null != confirmClick && checkedAble[0]) {
				String inputName = mEditTv.getText().toString().trim();
				// A legal name goes to the listener together with the error and counter views. The
				// listener can then report its own errors, such as a duplicate name, in the same
				// place without closing the dialog.
				if (StringUtils.isCustomizeLegalInput(inputName)) {
					confirmClick.onClick(mInputErrorTV, mInputTvLength, inputName);
				} else {
					// A name that is empty after trimming, including one made only of spaces, gets
					// the empty-input message. Any other rejected name gets the illegal-input
					// message. In both cases the counter is hidden so the message takes its place.
					if (TextUtils.isEmpty(inputName)) {
						mInputErrorTV.setText(R.string
								.tk_hq_optional_customize_setting_input_empty);
						mInputErrorTV.setVisibility(View.VISIBLE);
						mInputTvLength.setVisibility(View.GONE);
					} else {
						mInputErrorTV.setText(R.string
								.tk_hq_optional_customize_setting_input_error);
						mInputErrorTV.setVisibility(View.VISIBLE);
						mInputTvLength.setVisibility(View.GONE);
					}
				}
			}
		});
		// The cancel listener is attached as given and must close the dialog itself.
		mCancelTv.setOnClickListener(cancelClick);

		return selfAdaptionDialog;
	}

	/**
	 * 获取基本的二级弹出框dialog
	 *
	 * @param mContext
	 * @param title
	 * @param mConfirmOnClickListener
	 * @return
	 */
	public static SelfAdaptionDialog showConfirmDialog(Context mContext, String title, View.OnClickListener mConfirmOnClickListener) {
		// A single-button confirm box that is shown at once. In this String overload the title is
		// set even when empty, and a null listener leaves the button without an action.
		if (null == mContext) {
			return null;
		}
		// Uses the same layout as the CharSequence overload below, which adds a custom button
		// label and a default dismiss action.
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog, R.layout
				.fragment_optional_confirm_dialog, false);
		final View delView = selfAdaptionDialog.getView();
		selfAdaptionDialog.showDialog();
		selfAdaptionDialog.setCanceledOnTouchOutside(false);
		TextView delShowText = delView.findViewById(R.id.fragment_optional_confirm_dialog_title);
		TextView delConfirm = delView.findViewById(R.id.fragment_optional_confirm_dialog_cf);
		// Plain String title. Callers that need styled text use the CharSequence overload.
		delShowText.setText(title);
		delConfirm.setOnClickListener(mConfirmOnClickListener);
		return selfAdaptionDialog;
	}

	/**
	 * 标记说明的dialog,按传入的标记高亮对应项
	 *
	 * @param mContext
	 * @param clickListener
	 * @param tags
	 * @return
	 */
	public static SelfAdaptionDialog showMarkTipDialog(Context mContext, View.OnClickListener clickListener, String... tags) {
		// tags must hold at least four entries, because indexes 0 to 3 are read directly: 0 for
		// margin data, 1 for the market, 2 for the trading method and 3 for other marks. The
		// dialog is shown at once and is not closed by an outside touch.
		if (null == mContext) {
			return null;
		}
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog, R.layout
				.fragment_dialog_hq_detail_mark_tip_layout, false);
		final View delView = selfAdaptionDialog.getView();
		selfAdaptionDialog.showDialog();
		selfAdaptionDialog.setCanceledOnTouchOutside(false);
		// The content view is fixed at 282 by 400 dp through FrameLayout params, replacing
		// whatever size the layout declares.
		float w = ScreenUtils.dp2px(mContext, 282);
		float h = ScreenUtils.dp2px(mContext, 400);
		delView.setLayoutParams(new FrameLayout.LayoutParams((int) w, (int) h));

		TextView mRongTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_rong);
		TextView mRongDesTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_rong_des);

		TextView mChuangTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_chuang);
		TextView mChuangDesTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_chuang_des);

		TextView mHkTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_hk);
		TextView mHkDesTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_hk_des);

		TextView mHgTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_hg);
		TextView mHgDesTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_hg_des);

		TextView mSgTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_sg);
		TextView mSgDesTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_sg_des);

		TextView mCxTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_cx);
		TextView mCxDesTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_cx_des);

		TextView mJcTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_jc);
		TextView mJcDesTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_jc_des);

		TextView mJxTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_jx);
		TextView mJxDesTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_jx_des);

		TextView mJjTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_jj);
		TextView mJjDesTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_jj_des);

		TextView mZsTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_zs);
		TextView mZsDesTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_zs_des);

		TextView mLxJjTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_lxjj);
		TextView mLxJjDesTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_lxjj_des);

		TextView mCqTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_cq);
		TextView mCqDesTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_cq_des);

		TextView mCdrTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_cdr);
		TextView mCdrDesTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_cdr_des);

		TextView mKcbTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_kcb);
		TextView mkcbDesTv = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_cdr_kcb);

		// The theme color is read once. A matched tag highlights its row by coloring both the
		// label and its description and by giving the label the red tip background. A fresh layout
		// is inflated on every call, so each dialog starts with no row highlighted.
		int themeColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color);

		// 融资融券数据
		if (!TextUtils.isEmpty(tags[0])) {
			// Any non-empty value in tags[0] highlights the margin row. The exact text is not
			// examined.
			mRongTv.setTextColor(themeColor);
			mRongDesTv.setTextColor(themeColor);
			ViewCompat.setBackground(mRongTv, SkinCompatResources.getInstance().getDrawable(R.drawable
					.stock_detail_fragment_mark_red_tip_bg));
		}

		// 市场数据
		if (!TextUtils.isEmpty(tags[1])) {
			// Only exact matches of the listed market labels highlight a row. An unknown non-empty
			// value falls through the switch and highlights nothing.
			switch (tags[1]) {
				case "HK":
					mHkTv.setTextColor(themeColor);
					mHkDesTv.setTextColor(themeColor);
					ViewCompat.setBackground(mHkTv, SkinCompatResources.getInstance().getDrawable(R.drawable
							.stock_detail_fragment_mark_red_tip_bg));
					break;
				// Each case is independent, so a market tag can highlight only one row per dialog.
				case "沪港":
					mHgTv.setTextColor(themeColor);
					mHgDesTv.setTextColor(themeColor);
					ViewCompat.setBackground(mHgTv, SkinCompatResources.getInstance().getDrawable(R.drawable
							.stock_detail_fragment_mark_red_tip_bg));
					break;
				case "深港":
					mSgTv.setTextColor(themeColor);
					mSgDesTv.setTextColor(themeColor);
					ViewCompat.setBackground(mSgTv, SkinCompatResources.getInstance().getDrawable(R.drawable
							.stock_detail_fragment_mark_red_tip_bg));
					break;
				case "创":
					mChuangTv.setTextColor(themeColor);
					mChuangDesTv.setTextColor(themeColor);
					ViewCompat.setBackground(mChuangTv, SkinCompatResources.getInstance().getDrawable(R.drawable
							.stock_detail_fragment_mark_red_tip_bg));
					break;
				case "创新":
					mCxTv.setTextColor(themeColor);
					mCxDesTv.setTextColor(themeColor);
					ViewCompat.setBackground(mCxTv, SkinCompatResources.getInstance().getDrawable(R.drawable
							.stock_detail_fragment_mark_red_tip_bg));
					break;
				case "基础":
					mJcTv.setTextColor(themeColor);
					mJcDesTv.setTextColor(themeColor);
					ViewCompat.setBackground(mJcTv, SkinCompatResources.getInstance().getDrawable(R.drawable
							.stock_detail_fragment_mark_red_tip_bg));
					break;
				case "精选":
					mJxTv.setTextColor(themeColor);
					mJxDesTv.setTextColor(themeColor);
					ViewCompat.setBackground(mJxTv, SkinCompatResources.getInstance().getDrawable(R.drawable
							.stock_detail_fragment_mark_red_tip_bg));
					break;
				case "科创":
					mKcbTv.setTextColor(themeColor);
					mkcbDesTv.setTextColor(themeColor);
					ViewCompat.setBackground(mKcbTv, SkinCompatResources.getInstance().getDrawable(R.drawable
							.stock_detail_fragment_mark_red_tip_bg));
					break;
			}
		}
		// 交易方式数据
		if (!TextUtils.isEmpty(tags[2])) {
			// The trading-method tag picks at most one of the three method rows. Other values
			// change nothing.
			switch (tags[2]) {
				case "做市":
					mZsTv.setTextColor(themeColor);
					mZsDesTv.setTextColor(themeColor);
					ViewCompat.setBackground(mZsTv, SkinCompatResources.getInstance().getDrawable(R.drawable
							.stock_detail_fragment_mark_red_tip_bg));
					break;
				case "集合":
					mJjTv.setTextColor(themeColor);
					mJjDesTv.setTextColor(themeColor);
					ViewCompat.setBackground(mJjTv, SkinCompatResources.getInstance().getDrawable(R.drawable
							.stock_detail_fragment_mark_red_tip_bg));
					break;
				case "连续":
					mLxJjTv.setTextColor(themeColor);
					mLxJjDesTv.setTextColor(themeColor);
					ViewCompat.setBackground(mLxJjTv, SkinCompatResources.getInstance().getDrawable(R.drawable
							.stock_detail_fragment_mark_red_tip_bg));
					break;
			}
		}
		// 其他标记数据
		if (!TextUtils.isEmpty(tags[3])) {
			// The other-marks tag highlights at most one row. Two of its labels map to the same
			// row and views.
			switch (tags[3]) {
				case "创企":
					mCqTv.setTextColor(themeColor);
					mCqDesTv.setTextColor(themeColor);
					ViewCompat.setBackground(mCqTv, SkinCompatResources.getInstance().getDrawable(R.drawable
							.stock_detail_fragment_mark_red_tip_bg));
					break;
				case "CDR":
					mCdrTv.setTextColor(themeColor);
					mCdrDesTv.setTextColor(themeColor);
					ViewCompat.setBackground(mCdrTv, SkinCompatResources.getInstance().getDrawable(R.drawable
							.stock_detail_fragment_mark_red_tip_bg));
					break;
				case "沪伦":
					mCqTv.setTextColor(themeColor);
					mCqDesTv.setTextColor(themeColor);
					ViewCompat.setBackground(mCqTv, SkinCompatResources.getInstance().getDrawable(R.drawable
							.stock_detail_fragment_mark_red_tip_bg));
					break;
				// Unknown values leave every row in this group unhighlighted.
				default:
					break;
			}
		}

		// Only the confirm view gets a listener. The caller's listener must dismiss the returned
		// dialog, since touching outside does not close it.
		TextView delShowText = delView.findViewById(R.id.fragment_dialog_hq_detail_mark_tip_layout_confirm);
		delShowText.setOnClickListener(clickListener);
		return selfAdaptionDialog;
	}

	/**
	 * 获取基本的二级弹出框dialog
	 *
	 * @param mContext
	 * @param title
	 * @param okString
	 * @param mConfirmOnClickListener
	 * @return
	 */
	public static SelfAdaptionDialog showConfirmDialog(Context mContext, CharSequence title, CharSequence okString, View.OnClickListener mConfirmOnClickListener) {
		// Accepts styled text; showPlateDialog passes a SpannableStringBuilder here. Returns null
		// with no context. The dialog is shown at once and is not closed by an outside touch.
		if (null == mContext) {
			return null;
		}
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog, R.layout
				.fragment_optional_confirm_dialog, false);
		final View delView = selfAdaptionDialog.getView();
		selfAdaptionDialog.showDialog();
		selfAdaptionDialog.setCanceledOnTouchOutside(false);
		TextView delShowText = delView.findViewById(R.id.fragment_optional_confirm_dialog_title);
		TextView delConfirm = delView.findViewById(R.id.fragment_optional_confirm_dialog_cf);
		// An empty title or button label keeps the text from the layout, so callers can pass null
		// for either one.
		if (!TextUtils.isEmpty(title)) {
			delShowText.setText(title);
		}
		if (!TextUtils.isEmpty(okString)) {
			delConfirm.setText(okString);
		}
		// With no listener, the button just dismisses the dialog, so a caller can show a simple
		// notice without keeping a reference to it. A listener that is given replaces this
		// behavior and must dismiss the dialog itself.
		if (null == mConfirmOnClickListener) {
			delConfirm.setOnClickListener((v) -> {
				if (selfAdaptionDialog.isShowing()) {
					selfAdaptionDialog.dismiss();
				}
			});
		} else {
			delConfirm.setOnClickListener(mConfirmOnClickListener);
		}
		return selfAdaptionDialog;
	}

    /*下面都是弹出的pop*/

	/**
	 * 弹出GRIDRECYCLEVIEW PopupWindow
	 *
	 * @param context
	 * @return
	 */
	@SuppressLint("InflateParams")
	public static PopupWindow getDetailMorePop(Context context, int stockType, boolean isKCB,
											   boolean isCanSMT, boolean SMTState, boolean isAddedOptional, MenuCreateIUtil.MenuClickCallBack menuClickCallBack) {
		// Builds the detail page's grid menu popup. MenuCreateIUtil fills the grid from stockType,
		// isKCB, isCanSMT, SMTState and isAddedOptional and wires menuClickCallBack. The popup is
		// returned unshown, for the caller to show where it wants.
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View mPopupWindowView = layoutInflater.inflate(R.layout.more_operate_pop_grid, null, false);
		final RecyclerView popRecyclerView = mPopupWindowView.findViewById(R.id.more_operate_pop_recycleview);
		View dimnessTv = mPopupWindowView.findViewById(R.id.more_operate_pop_cancel);
		// The grid contents and item click handling come entirely from MenuCreateIUtil. This
		// method only supplies the container, the popup window and the cancel action.
		MenuCreateIUtil.createMorePopView(popRecyclerView, stockType, isKCB, isCanSMT, SMTState, isAddedOptional, menuClickCallBack);
		PopupWindow mOperatePop = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A non-null background, together with focusable and outside-touchable, lets a touch
		// outside the popup or the back key dismiss it. All the grid popups below use the same
		// three settings.
		mOperatePop.setBackgroundDrawable(new BitmapDrawable());
		mOperatePop.setFocusable(true);
		mOperatePop.setOutsideTouchable(true);
		mOperatePop.setAnimationStyle(R.style.pop_menu_animstyle);
		// The cancel strip in the layout is a second way to close the popup. This listener only
		// dismisses and does not notify menuClickCallBack.
		dimnessTv.setOnClickListener(view -> mOperatePop.dismiss());
		return mOperatePop;
	}

	/**
	 * 弹出GRIDRECYCLEVIEW PopupWindow
	 *
	 * @param context
	 * @return
	 */
	@SuppressLint("InflateParams")
	public static PopupWindow getNormalBuyMorePop(Context context, int stockType, String subType, MenuCreateIUtil
			.MenuClickCallBack menuClickCallBack) {
		// Same popup as getDetailMorePop. Its items come from createNormalBuyPopView, which gets
		// the shared item layout and the title and image ids to bind, plus stockType and subType.
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View mPopupWindowView = layoutInflater.inflate(R.layout.more_operate_pop_grid, null, false);
		final RecyclerView popRecyclerView = mPopupWindowView.findViewById(R.id.more_operate_pop_recycleview);
		View dimnessTv = mPopupWindowView.findViewById(R.id.more_operate_pop_cancel);
		MenuCreateIUtil.createNormalBuyPopView(popRecyclerView, R.layout.item_detail_pop_menu_layout, R
				.id.item_detail_pop_menu_title, R.id.item_detail_pop_menu_image, stockType, subType,
				menuClickCallBack);

		PopupWindow mOperatePop = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mOperatePop.setBackgroundDrawable(new BitmapDrawable());
		mOperatePop.setFocusable(true);
		mOperatePop.setOutsideTouchable(true);
		mOperatePop.setAnimationStyle(R.style.pop_menu_animstyle);
		dimnessTv.setOnClickListener(view -> mOperatePop.dismiss());
		return mOperatePop;
	}

	/**
	 * 弹出GRIDRECYCLEVIEW PopupWindow
	 *
	 * @param context
	 * @return
	 */
	@SuppressLint("InflateParams")
	public static PopupWindow getNormalSellMorePop(Context context, int stockType, String subType, MenuCreateIUtil
			.MenuClickCallBack menuClickCallBack) {
		// Sell counterpart of getNormalBuyMorePop, with items from createNormalSellPopView and the
		// same item layout and ids.
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View mPopupWindowView = layoutInflater.inflate(R.layout.more_operate_pop_grid, null, false);
		final RecyclerView popRecyclerView = mPopupWindowView.findViewById(R.id.more_operate_pop_recycleview);
		View dimnessTv = mPopupWindowView.findViewById(R.id.more_operate_pop_cancel);
		MenuCreateIUtil.createNormalSellPopView(popRecyclerView, R.layout.item_detail_pop_menu_layout, R.id
				.item_detail_pop_menu_title, R.id.item_detail_pop_menu_image, stockType, subType, menuClickCallBack);
		PopupWindow mOperatePop = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mOperatePop.setBackgroundDrawable(new BitmapDrawable());
		mOperatePop.setFocusable(true);
		mOperatePop.setOutsideTouchable(true);
		mOperatePop.setAnimationStyle(R.style.pop_menu_animstyle);
		dimnessTv.setOnClickListener(view -> mOperatePop.dismiss());
		return mOperatePop;
	}

	/**
	 * 弹出GRIDRECYCLEVIEW PopupWindow
	 *
	 * @param context
	 * @return
	 */
	@SuppressLint("InflateParams")
	public static PopupWindow getRongBuyMorePop(Context context, int stockType, String subType, MenuCreateIUtil
			.MenuClickCallBack menuClickCallBack) {
		// Same structure as the normal buy popup, with items from createRongBuyPopView for the
		// given stockType and subType.
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View mPopupWindowView = layoutInflater.inflate(R.layout.more_operate_pop_grid, null, false);
		final RecyclerView popRecyclerView = mPopupWindowView.findViewById(R.id.more_operate_pop_recycleview);
		View dimnessTv = mPopupWindowView.findViewById(R.id.more_operate_pop_cancel);

		MenuCreateIUtil.createRongBuyPopView(popRecyclerView, R.layout.item_detail_pop_menu_layout, R
				.id.item_detail_pop_menu_title, R.id.item_detail_pop_menu_image, stockType, subType,
				menuClickCallBack);

		PopupWindow mOperatePop = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mOperatePop.setBackgroundDrawable(new BitmapDrawable());
		mOperatePop.setFocusable(true);
		mOperatePop.setOutsideTouchable(true);
		mOperatePop.setAnimationStyle(R.style.pop_menu_animstyle);
		dimnessTv.setOnClickListener(view -> mOperatePop.dismiss());
		return mOperatePop;
	}

	/**
	 * 弹出GRIDRECYCLEVIEW PopupWindow
	 *
	 * @param context
	 * @return
	 */
	@SuppressLint("InflateParams")
	public static PopupWindow getRongSellMorePop(Context context, int stockType, String subType, MenuCreateIUtil
			.MenuClickCallBack menuClickCallBack) {
		// Same structure, with items from createRongSellPopView.
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View mPopupWindowView = layoutInflater.inflate(R.layout.more_operate_pop_grid, null, false);
		final RecyclerView popRecyclerView = mPopupWindowView.findViewById(R.id.more_operate_pop_recycleview);
		View dimnessTv = mPopupWindowView.findViewById(R.id.more_operate_pop_cancel);

		MenuCreateIUtil.createRongSellPopView(popRecyclerView, R.layout.item_detail_pop_menu_layout, R.id
				.item_detail_pop_menu_title, R.id.item_detail_pop_menu_image, stockType, subType,
				menuClickCallBack);

		PopupWindow mOperatePop = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mOperatePop.setBackgroundDrawable(new BitmapDrawable());
		mOperatePop.setFocusable(true);
		mOperatePop.setOutsideTouchable(true);
		mOperatePop.setAnimationStyle(R.style.pop_menu_animstyle);
		dimnessTv.setOnClickListener(view -> mOperatePop.dismiss());
		return mOperatePop;
	}

	/**
	 * 弹出GRIDRECYCLEVIEW PopupWindow
	 *
	 * @param context
	 * @return
	 */
	@SuppressLint("InflateParams")
	public static PopupWindow getThirdBuyMorePop(Context context, int stockType, MenuCreateIUtil.MenuClickCallBack
			menuClickCallBack) {
		// Same structure, with no subType. createThirdBuyPopView takes stockType as its first
		// argument, before the recycler.
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View mPopupWindowView = layoutInflater.inflate(R.layout.more_operate_pop_grid, null, false);
		final RecyclerView popRecyclerView = mPopupWindowView.findViewById(R.id.more_operate_pop_recycleview);
		View dimnessTv = mPopupWindowView.findViewById(R.id.more_operate_pop_cancel);

		MenuCreateIUtil.createThirdBuyPopView(stockType, popRecyclerView, R.layout.item_detail_pop_menu_layout,
				R.id.item_detail_pop_menu_title, R.id.item_detail_pop_menu_image, menuClickCallBack);

		PopupWindow mOperatePop = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mOperatePop.setBackgroundDrawable(new BitmapDrawable());
		mOperatePop.setFocusable(true);
		mOperatePop.setOutsideTouchable(true);
		mOperatePop.setAnimationStyle(R.style.pop_menu_animstyle);
		dimnessTv.setOnClickListener(view -> mOperatePop.dismiss());
		return mOperatePop;
	}

	/**
	 * 弹出GRIDRECYCLEVIEW PopupWindow
	 *
	 * @param context
	 * @return
	 */
	@SuppressLint("InflateParams")
	public static PopupWindow getThirdSellMorePop(Context context, int stockType, MenuCreateIUtil.MenuClickCallBack
			menuClickCallBack) {
		// Sell counterpart of getThirdBuyMorePop, using createThirdSellPopView.
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View mPopupWindowView = layoutInflater.inflate(R.layout.more_operate_pop_grid, null, false);
		final RecyclerView popRecyclerView = mPopupWindowView.findViewById(R.id.more_operate_pop_recycleview);
		View dimnessTv = mPopupWindowView.findViewById(R.id.more_operate_pop_cancel);

		MenuCreateIUtil.createThirdSellPopView(stockType, popRecyclerView, R.layout.item_detail_pop_menu_layout,
				R.id.item_detail_pop_menu_title, R.id.item_detail_pop_menu_image, menuClickCallBack);

		PopupWindow mOperatePop = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mOperatePop.setBackgroundDrawable(new BitmapDrawable());
		mOperatePop.setFocusable(true);
		mOperatePop.setOutsideTouchable(true);
		mOperatePop.setAnimationStyle(R.style.pop_menu_animstyle);
		dimnessTv.setOnClickListener(view -> mOperatePop.dismiss());
		return mOperatePop;
	}

	/**
	 * 弹出GRIDRECYCLEVIEW PopupWindow
	 *
	 * @param context
	 * @return
	 */
	@SuppressLint("InflateParams")
	public static PopupWindow getSharePop(Context context, MenuCreateIUtil
			.MenuClickCallBack menuClickCallBack, boolean isNeedSkin) {
		// Share menu popup. Its items come from createSharePopView, and isNeedSkin chooses between
		// the skinned layout and the no-theme layout.
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View mPopupWindowView;
		// The no-theme layout must use the same recycler and cancel ids as the skinned layout,
		// because both views are looked up below whichever layout was inflated.
		if (isNeedSkin) {
			mPopupWindowView = layoutInflater.inflate(R.layout.more_operate_pop_grid, null, false);
		} else {
			mPopupWindowView = layoutInflater.inflate(R.layout.more_operate_pop_grid_notheme, null, false);
		}
		final RecyclerView popRecyclerView = mPopupWindowView.findViewById(R.id.more_operate_pop_recycleview);
		View dimnessTv = mPopupWindowView.findViewById(R.id.more_operate_pop_cancel);
		MenuCreateIUtil.createSharePopView(popRecyclerView, R.layout.item_detail_pop_menu_layout, R.id
				.item_detail_pop_menu_title, R.id.item_detail_pop_menu_image, menuClickCallBack);
		PopupWindow mOperatePop = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mOperatePop.setBackgroundDrawable(new BitmapDrawable());
		mOperatePop.setFocusable(true);
		mOperatePop.setOutsideTouchable(true);
		mOperatePop.setAnimationStyle(R.style.pop_menu_animstyle);
		dimnessTv.setOnClickListener(view -> mOperatePop.dismiss());
		return mOperatePop;
	}

	/**
	 * 指标普通的PopupWindow
	 *
	 * @param context
	 * @return
	 */
	@SuppressLint("InflateParams")
	public static PopupWindow getDetailIndexChartPop(Context context) {
		// An empty chart-index popup whose content the caller fills after it is returned.
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View popView = layoutInflater.inflate(R.layout.detail_index_chart_pop_layout, null, false);
		PopupWindow mOperatePop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mOperatePop.setBackgroundDrawable(new ColorDrawable());
		// Neither focusable nor outside-touchable, so touches outside pass to the window below and
		// the popup stays open until the caller dismisses it.
		mOperatePop.setFocusable(false);
		mOperatePop.setOutsideTouchable(false);
		mOperatePop.setAnimationStyle(R.style.pop_menu_animstyle);
		return mOperatePop;
	}


	/**
	 * 板块里面的loading图标
	 *
	 * @param context
	 * @return
	 */
	public static SelfAdaptionDialog showPlateLoadingDialog(SelfAdaptionDialog dialog, Context context) {


		// Creates the loading dialog only when none is passed in and otherwise returns the given
		// dialog untouched. Callers keep the returned value and pass it back, so that repeated
		// calls reuse one dialog. The dialog is never shown here.
		if (null == dialog) {
			dialog = new SelfAdaptionDialog(context, R.style.tk_hq_dialog, R.layout.dialog_laoding_layout, false);
			Window window = dialog.getWindow();
			if (null != window) {
				ImageView loadingImg = dialog.getView().findViewById(R.id.dialog_loading_layout_img);
				// The image's drawable must be an AnimationDrawable for this cast. Its frames are
				// started once, when the dialog is created, and only if the dialog has a window.
				AnimationDrawable drawable = ((AnimationDrawable) loadingImg.getDrawable());
				drawable.start();
			}
		}
		return dialog;
	}


	/**
	 * 板块显示的dialog
	 *
	 * @param dialog
	 * @param isFirst
	 * @param isPlant
	 * @param hyBean
	 * @param dyBean
	 * @param mContext
	 * @param recycleAdapter
	 * @param viewMapData
	 * @param linesIndex
	 * @return
	 */
	@SuppressLint("SetTextI18n")
	public static SelfAdaptionDialog showPlateDialog(SelfAdaptionDialog
															 dialog, boolean isFirst, boolean isPlant,
													 boolean isServiceError, List<StockFieldBean> hyBean, List<StockFieldBean> dyBean, Context mContext,
													 RecyclerListAdapter recycleAdapter, LinkedHashMap<String, String> viewMapData, ArrayList<Integer>
															 linesIndex, boolean isNDO, StockFieldBean fieldBean) {
		// With no context, null is returned. The dialog is returned unshown on every path, so the
		// caller shows it and passes it back on the next call to update the same dialog.
		if (null == mContext) {
			return null;
		}
		// On a service error, the dialog is created if needed, then its close bar, scroll area and
		// no-data view are hidden and it is returned at once. No data, listeners or plantCount
		// reset are applied on this path.
		if (isServiceError) {
			if (null == dialog) {
				dialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog_larger,
						R.layout.dialog_stock_plate_layout,
						false);
			}
			final View rootView = dialog.getView();
			final View closeLl = rootView.findViewById(R.id.dialog_stock_plate_close_ll);
			final NestedScrollView scrollLl = rootView.findViewById(R.id.dialog_stock_plate_scroll_view);
			final LinearLayout loadPlantNoData = rootView.findViewById(R.id.dialog_stock_plate_dy_load_error);
			closeLl.setVisibility(View.GONE);
			scrollLl.setVisibility(View.GONE);
			loadPlantNoData.setVisibility(View.GONE);
			return dialog;
		}
		// plantCount restarts at zero here and is raised once for a non-empty concept grid, once
		// for industry data and once for region data, so it ends between 0 and 3. It is static, so
		// the plate tab listener sees the count from the latest call.
		plantCount = 0;
		View diaLogView;
		// The first call creates the dialog, sizes it, wires the close button and attaches the
		// concept grid. Later calls reuse the dialog passed in and only refresh what is shown.
		if (null == dialog) {
			dialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog_larger, R.layout
					.dialog_stock_plate_layout, false);
			// The width argument is the screen width minus 120 px, and the height argument is 60
			// percent of the screen height. For example, a 1080 by 1920 px screen gives 960 and
			// 1152.
			dialog.setGravity(Gravity.CENTER_HORIZONTAL, (int) ScreenUtil.getScreenWidth(mContext) - 120, (int)
					(ScreenUtil.getScreenHeight(mContext) * 0.6));
			diaLogView = dialog.getView();
			final View closeImg = diaLogView.findViewById(R.id.dialog_stock_plate_close_img);
			final View conceptPlateLl = diaLogView.findViewById(R.id.dialog_stock_plate_gn_ll);
			SelfAdaptionDialog finalSelfAdaptionDialog = dialog;
			// The close button dismisses whichever dialog was created here. An effectively final
			// copy is needed because dialog is reassigned above.
			closeImg.setOnClickListener(v -> finalSelfAdaptionDialog.dismiss());
			// The adapter, the two-column layout manager and the divider are attached only when
			// the dialog is created, because each addItemDecoration call adds one more decoration
			// to the grid.
			if (recycleAdapter != null) {
				final RecyclerView conceptRecycleView = diaLogView.findViewById(R.id
						.dialog_stock_plate_recycleView);
				conceptRecycleView.setAdapter(recycleAdapter);
				// Nested scrolling is turned off so that the grid scrolls with the surrounding
				// NestedScrollView instead of on its own.
				conceptRecycleView.setNestedScrollingEnabled(false);
				conceptRecycleView.setLayoutManager(new WrapHeightGridLayoutManager(mContext, 2));
				DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(true, SkinCompatResources.getInstance()
						.getDrawable(R.drawable.theme_blue_line_dialog_divider));
				dividerGridItemDecoration.setOrientation(DividerItemDecoration.HORIZONTAL);
				conceptRecycleView.addItemDecoration(dividerGridItemDecoration);
				((StockPlateDialogContainer) recycleAdapter.getContainer()).setDialog(dialog);
				// The adapter's container must be a StockPlateDialogContainer, as it is cast above
				// to receive the dialog. The concept section is shown and counted only when that
				// container has items.
				if (null != recycleAdapter.getContainer() && recycleAdapter.getContainer().getCount() > 0) {
					conceptPlateLl.setVisibility(View.VISIBLE);
					plantCount++;
				} else {
					conceptPlateLl.setVisibility(View.GONE);
				}
			}
		} else {
			// On reuse the concept section is made visible first, then hidden again if the adapter
			// is null or empty. The grid is refreshed with notifyDataSetChanged rather than
			// rebuilt.
			diaLogView = dialog.getView();
			final View conceptPlateLl = diaLogView.findViewById(R.id.dialog_stock_plate_gn_ll);
			if (null != conceptPlateLl && conceptPlateLl.getVisibility() != View.VISIBLE) {
				conceptPlateLl.setVisibility(View.VISIBLE);
			}
			if (recycleAdapter != null) {
				// notifyDataSetChanged rebinds the grid to the container's current items, which
				// the caller updates before this call.
				recycleAdapter.notifyDataSetChanged();
				if (null != recycleAdapter.getContainer() && recycleAdapter.getContainer().getCount() > 0) {
					plantCount++;
					if (null != conceptPlateLl && conceptPlateLl.getVisibility() != View.VISIBLE) {
						conceptPlateLl.setVisibility(View.VISIBLE);
					}
				} else {
					if (null != conceptPlateLl && conceptPlateLl.getVisibility() != View.GONE) {
						conceptPlateLl.setVisibility(View.GONE);
					}
				}
			} else {
				if (null != conceptPlateLl && conceptPlateLl.getVisibility() != View.GONE) {
					conceptPlateLl.setVisibility(View.GONE);
				}
			}
		}
		// Everything from here runs for both new and reused dialogs, and looks the views up again
		// each time.
		diaLogView = dialog.getView();
		//可编辑控件
		final NestedScrollView editScroll = diaLogView.findViewById(R.id.dialog_stock_plate_pankou_editable_scroll);
		final EditableExpandableView expandableView = diaLogView.findViewById(R.id.dialog_stock_plate_pankou_editable);
		final RadioButton panKouButton = diaLogView.findViewById(R.id.dialog_stock_plate_pankou_radio_button);
		final RadioButton plantButton = diaLogView.findViewById(R.id.dialog_stock_plate_plant_radio_button);
		final View closeLl = diaLogView.findViewById(R.id.dialog_stock_plate_close_ll);
		final NestedScrollView scrollLl = diaLogView.findViewById(R.id.dialog_stock_plate_scroll_view);
		final LinearLayout panKouRadioLl = diaLogView.findViewById(R.id.dialog_stock_plate_pankou_radio_ll);
		// The industry and region sections inflate the same item layout, so their child views
		// share ids and must be looked up inside each section's own container.
		final View industryPlateLl = diaLogView.findViewById(R.id.dialog_stock_plate_hy_ll);
		//行业
		TextView industryName = industryPlateLl.findViewById(R.id.item_stock_plate_plate_name_tv);
		TextView industryFirstName = industryPlateLl.findViewById(R.id.item_stock_plate_first_stockName_tv);
		TextView industryRatio = industryPlateLl.findViewById(R.id.item_stock_plate_plate_raion_tv);
		TextView industryFirstRatio = industryPlateLl.findViewById(R.id.item_stock_plate_first_stockRatio_tv);
		//地域板块
		final View regionPlateLl = diaLogView.findViewById(R.id.dialog_stock_plate_dy_ll);
		TextView regionName = regionPlateLl.findViewById(R.id.item_stock_plate_plate_name_tv);
		TextView regionFirstName = regionPlateLl.findViewById(R.id.item_stock_plate_first_stockName_tv);
		TextView regionRatio = regionPlateLl.findViewById(R.id.item_stock_plate_plate_raion_tv);
		TextView regionFirstRatio = regionPlateLl.findViewById(R.id.item_stock_plate_first_stockRatio_tv);

		// The no-data view is shared by the plate tab. The count check near the end decides
		// whether it shows.
		final LinearLayout loadPlantNoData = diaLogView.findViewById(R.id.dialog_stock_plate_dy_load_error);
		// zwPlateLl is only ever made visible by this method, when exactly one of the industry and
		// region lists produced a row.
		final View zwPlateLl = diaLogView.findViewById(R.id.dialog_stock_plate_zw_ll);


		// The close bar is shown again here because the service-error path hides it.
		closeLl.setVisibility(View.VISIBLE);
		// The starting tab is chosen from isPlant only on the first call. true opens the plate tab
		// with its no-data view, until the count check below corrects it. false opens the panKou
		// tab with the editable panel. Later calls keep the tab the user last selected.
		if (isFirst) {
			if (isPlant) {
				panKouButton.setChecked(false);
				plantButton.setChecked(true);
				scrollLl.setVisibility(View.VISIBLE);
				loadPlantNoData.setVisibility(View.VISIBLE);
				editScroll.setVisibility(View.GONE);
			} else {
				panKouButton.setChecked(true);
				plantButton.setChecked(false);
				scrollLl.setVisibility(View.GONE);
				loadPlantNoData.setVisibility(View.GONE);
				editScroll.setVisibility(View.VISIBLE);
			}
		}
		// The tab listeners are set again on every call. The panKou tab hides the plate area and
		// the no-data view and shows the editable panel.
		panKouButton.setOnClickListener(v -> {
			panKouButton.setChecked(true);
			plantButton.setChecked(false);
			scrollLl.setVisibility(View.GONE);
			loadPlantNoData.setVisibility(View.GONE);
			editScroll.setVisibility(View.VISIBLE);
		});

		// The plate tab reads the static plantCount when it is clicked, so it reflects the most
		// recent call, not the value at the time the listener was set.
		plantButton.setOnClickListener(v -> {
			panKouButton.setChecked(false);
			plantButton.setChecked(true);
			scrollLl.setVisibility(View.VISIBLE);
			editScroll.setVisibility(View.GONE);
			if (plantCount > 0) {
				loadPlantNoData.setVisibility(View.GONE);
			} else {
				loadPlantNoData.setVisibility(View.VISIBLE);
			}
		});

		// Without a concept adapter, the tab row, the plate scroll area and the no-data view are
		// hidden, leaving only the editable quote panel.
		if (null == recycleAdapter) {
			panKouRadioLl.setVisibility(View.GONE);
			scrollLl.setVisibility(View.GONE);
			loadPlantNoData.setVisibility(View.GONE);
		}


		// The quote panel is filled only when there is map data and the layout has the editable
		// view.
		if (null != viewMapData && viewMapData.size() > 0 && null != expandableView) {

			// The panel is rebuilt, and its click listener replaced, only when the number of
			// entries changes. Otherwise the cached cells are reused and only their text and
			// colors are refreshed.
			boolean isNeedReInitView = false;
			if (expandableView.getItemCount() != viewMapData.size()) {
				expandableView.setItemCount(viewMapData.size());
				isNeedReInitView = true;
			}
			// There are two entries per row, so the row count is the entry count divided by two
			// and rounded up, and the expanded state gets one more row. For example, 13 entries
			// give ceil(6.5) = 7 rows and 8 expanded rows.
			expandableView.setRows((int) Math.ceil(viewMapData.size() / 2.0f));
			expandableView.setLinesIndex(linesIndex);
			expandableView.setExpandRows((int) Math.ceil(viewMapData.size() / 2.0f) + 1);
			if (isNeedReInitView) {
				// A click looks up the key at that position in the map's insertion order. The
				// listener keeps the map object from the call that last rebuilt the panel. A
				// position beyond the key count is ignored.
				expandableView.setItemClickListener((position, view) -> {
					final Object[] valueArrays = viewMapData.keySet().toArray();
					if (valueArrays.length > position) {
						String titleString = "";
						String valueString = "";
						// Only the three price-earnings keys that end in ⓘ have an explanation.
						// Any other key leaves both strings empty, and nothing is shown.
						switch (valueArrays[position].toString()) {
							case "市盈(动)ⓘ":
								titleString = "动态市盈率";
								valueString = "总市值除以预估全年净利润";
								break;
							case "市盈(静)ⓘ":
								titleString = "静态市盈率";
								valueString = "总市值除以上年净利润";
								break;
							case "市盈(TTM)ⓘ":
								titleString = "市盈率TTM";
								valueString = "总市值除以最近四个季度的净利润";
								break;
							default:
								break;
						}
						if (!VerifyUtils.isEmptyStr(titleString) && !VerifyUtils.isEmptyStr(valueString)) {
							// The explanation is a single spannable string: the title at 18 dp, a
							// newline, then the description.
							SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
							AbsoluteSizeSpan titleSizeSpan = new AbsoluteSizeSpan((int) (ScreenUtils.dp2px(mContext, 18)));
							stringBuilder.append(titleString);
							stringBuilder.setSpan(titleSizeSpan, 0, titleString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
							stringBuilder.append("\n");
							stringBuilder.append(valueString);
							ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(SkinCompatResources.getInstance()
									.getColor(R.color.tk_hq_secondary_tv_color));
							// The color span starts valueString.length() characters before the
							// end, so it covers exactly the description and leaves the title and
							// newline uncolored.
							stringBuilder.setSpan(foregroundColorSpan, stringBuilder.length() - valueString.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							// With a null listener, showConfirmDialog's button just dismisses this
							// explanation.
							showConfirmDialog(mContext, stringBuilder, "知道了", null);
						}
					}
				});
				expandableView.reInitView();
			}

			// 设置各项数值及其颜色
			String valueData;
			float value;
			// yest holds the previous close under the key 昨收. It is the reference for the high,
			// low, average and open-price keys unless isNDO is true, in which case the previous
			// settlement 昨结 is used instead.
			float yest = NumberUtils.parseFloat(viewMapData.get("昨收"));
			int i = 0;
			// i follows the LinkedHashMap's insertion order, so the caller's key order decides
			// which cached head and value cell each entry fills. Both views are fetched by the
			// same index.
			for (String key : viewMapData.keySet()) {
				TkAutoTextView headView = expandableView.getHeadCatchView(i);
				TkAutoTextView valueView = expandableView.getValueCatchView(i);
				valueData = viewMapData.get(key);
				// Keys that begin with "Null" leave their cells' text untouched, but their values
				// are still parsed and colored below. Every value must be non-null, because
				// endsWith is called on it.
				if (!key.startsWith("Null")) {
					headView.setText(key);
					valueView.setText(valueData);
				}
				// A trailing percent sign is removed before parsing, so for example "-1.25%"
				// becomes -1.25 and the sign test for 委比 works on the number.
				if (valueData.endsWith("%")) {
					value = NumberUtils.parseFloat(valueData.replace("%", ""));
				} else {
					value = NumberUtils.parseFloat(valueData);
				}
				switch (key) {
					// 开盘 is compared with 昨结 rather than 昨收, and equal values get the neutral
					// color. For example, an open of 10.5 against a settlement of 10.2 gets the up
					// color.
					case "开盘":
						float preset = NumberUtils.parseFloat(viewMapData.get("昨结"));
						float openPri = NumberUtils.parseFloat(viewMapData.get("开盘"));
						valueView.setTextColor(openPri == preset ? QuotationConfigUtils.sPriceNorColorInt : openPri > preset ? QuotationConfigUtils
								.sPriceUpColorInt : QuotationConfigUtils.sPriceDownColorInt);
						break;
					// These keys get a fixed color whatever their value: the first three always
					// get up, and the next three always get down.
					case "上涨":
					case "涨停":
					case "外盘":
						valueView.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
						break;
					case "下跌":
					case "跌停":
					case "内盘":
						valueView.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
						break;
					// The sign alone decides: positive gets up, negative gets down, zero gets
					// neutral.
					case "委比":
					case "委差":
						if (value > 0) {
							valueView.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
						} else if (value < 0) {
							valueView.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
						} else {
							valueView.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
						}
						break;
					case "最低":
					case "最高":
					case "均价":
					case "今开":
						// A value of zero or below keeps its previous color, so an unparsed or
						// zero price is not colored. For example, with isNDO false and a previous
						// close of 12.0, a high of 12.3 gets the up color and 11.8 gets the down
						// color.
						if (value > 0) {
							// With isNDO true the reference is read again from 昨结 for each key,
							// instead of using yest.
							if (!isNDO) {
								if (yest > value) {
									valueView.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
								} else if (yest < value) {
									valueView.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
								} else {
									valueView.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
								}
							} else {
								float yesSetting = NumberUtils.parseFloat(viewMapData.get("昨结"));
								if (yesSetting > value) {
									valueView.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
								} else if (yesSetting < value) {
									valueView.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
								} else {
									valueView.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
								}
							}
						}
						break;
					// The color comes from fieldBean's getKzzNow and getKzzYesterPrice, not from
					// the map value. Without fieldBean the cell keeps its previous color.
					case "正股现价":
						if (null != fieldBean) {
							double zgNow = fieldBean.getKzzNow();
							double zgYes = fieldBean.getKzzYesterPrice();
							valueView
									.setTextColor(zgNow == zgYes ? QuotationConfigUtils.sPriceNorColorInt : zgNow > zgYes ? QuotationConfigUtils.sPriceUpColorInt
											: QuotationConfigUtils.sPriceDownColorInt);
						}
						break;
				}
				i++;
			}
		}
		//行业Bean
		if (null != hyBean && hyBean.size() > 0) {
			// Only the first industry entry is shown: its name, its top stock's name and both
			// change ratios.
			plantCount++;
			industryName.setText(hyBean.get(0).getStockName());
			industryFirstName.setText(hyBean.get(0).getTopStockName());
			double upDown = hyBean.get(0).getChangePer();
			if (upDown > 0) {
				industryRatio.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
			} else if (upDown < 0) {
				industryRatio.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
			} else {
				// Zero change uses sPricelowColorInt here, not the neutral color used in the quote
				// panel.
				industryRatio.setTextColor(QuotationConfigUtils.sPricelowColorInt);
			}
			// The ratio is a fraction and is multiplied by 100 before formatting. A plus sign is
			// added for zero or above, so 0.0123 is shown from 1.23 with a leading plus, and a
			// negative ratio carries its own minus.
			industryRatio.setText((upDown >= 0 ? "+" : "") + NumberUtils.format(100 * upDown, 2, true) + "%");
			double firstStockUpDown = hyBean.get(0).getTopStockChangePer();
			if (firstStockUpDown > 0) {
				industryFirstRatio.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
			} else if (firstStockUpDown < 0) {
				industryFirstRatio.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
			} else {
				industryFirstRatio.setTextColor(QuotationConfigUtils.sPricelowColorInt);
			}
			industryFirstRatio.setText((firstStockUpDown >= 0 ? "+" : "") + NumberUtils.format(100 * firstStockUpDown, 2, true) +
					"%");
			industryPlateLl.setVisibility(View.VISIBLE);
		} else if (null != dyBean && dyBean.size() != 0) {
			industryPlateLl.setVisibility(View.GONE);
			zwPlateLl.setVisibility(View.VISIBLE);
		} else {
			industryPlateLl.setVisibility(View.GONE);
		}

		final SelfAdaptionDialog finalSelfAdaptionDialog1 = dialog;
		// A click on the industry row builds a one-item OptionalBean list from the first industry
		// entry. The dialog is dismissed in every case, including when the list is empty.
		industryPlateLl.setOnClickListener(v -> {
			if (null != hyBean && hyBean.size() > 0) {
				ArrayList<OptionalBean> beans = new ArrayList<>();
				OptionalBean bean = new OptionalBean();
				StockFieldBean srcBean = hyBean.get(0);
				bean.setName(srcBean.getStockName());
				bean.setCode(srcBean.getStockCode());
				bean.setMarket(srcBean.getMarket());
				bean.setType(srcBean.getType());
				beans.add(bean);
				// Source type 1 opens the stock detail activity at index 0 of that list. Type 2
				// opens the list screen for the plate with serviceType 9007. Any other type opens
				// nothing.
				int sourceType = DataSource.getInstance().getSourceType();
				if (sourceType == 1) {
					Intent intent = new Intent(mContext, StockDetailsFragmentsActivity.class);
					intent.putExtra("StockListIndex", 0);
					intent.putParcelableArrayListExtra("StockList", beans);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				} else if (sourceType == 2) {
					Intent intent = new Intent(mContext, OthersListShowInfoActivity.class);
					intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
					intent.putExtra("isNeedRefresh", false);
					intent.putExtra("isShowTitle", false);
					intent.putExtra("serviceType", 9007);
					// plate_code is the market followed by the code with no separator, so market M
					// and code 123 give M123. NEW_TASK lets the activity start from a context that
					// is not an activity.
					intent.putExtra("plate_code", bean.getMarket() + bean.getCode());
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			}
			// The dialog captured once after creation or reuse, so both row listeners close the
			// same dialog.
			finalSelfAdaptionDialog1.dismiss();
		});

		//地域bean
		if (null != dyBean && dyBean.size() > 0 && null != dyBean.get(0)) {
			// The region row is filled exactly like the industry row, from dyBean's first entry,
			// which must also be non-null.
			plantCount++;
			regionName.setText(dyBean.get(0).getStockName());
			regionFirstName.setText(dyBean.get(0).getTopStockName());
			double upDown = dyBean.get(0).getChangePer();
			if (upDown > 0) {
				regionRatio.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
			} else if (upDown < 0) {
				regionRatio.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
			} else {
				regionRatio.setTextColor(QuotationConfigUtils.sPricelowColorInt);
			}
			regionRatio.setText((upDown >= 0 ? "+" : "") + NumberUtils.format(100 * upDown, 2, true) + "%");
			double firstStockUpDown = dyBean.get(0).getTopStockChangePer();
			if (firstStockUpDown > 0) {
				regionFirstRatio.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
			} else if (firstStockUpDown < 0) {
				regionFirstRatio.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
			} else {
				regionFirstRatio.setTextColor(QuotationConfigUtils.sPricelowColorInt);
			}
			regionFirstRatio.setText((firstStockUpDown >= 0 ? "+" : "") + NumberUtils.format(100 * firstStockUpDown, 2, true) +
					"%");
			regionPlateLl.setVisibility(View.VISIBLE);
		} else if (null != hyBean && hyBean.size() != 0) {
			// With no region data but some industry data, zwPlateLl is shown instead of the region
			// row.
			regionPlateLl.setVisibility(View.GONE);
			zwPlateLl.setVisibility(View.VISIBLE);
		} else {
			regionPlateLl.setVisibility(View.GONE);
		}
		// The no-data view shows only when nothing was counted and isPlant is true. This replaces
		// the visibility set by the starting-tab choice and by the null-adapter check above.
		if (plantCount > 0) {
			loadPlantNoData.setVisibility(View.GONE);
		} else {
			if (!isPlant) {
				loadPlantNoData.setVisibility(View.GONE);
			} else {
				loadPlantNoData.setVisibility(View.VISIBLE);
			}
		}


		// A click on the region row follows the same routing as the industry row, using dyBean's
		// first entry, and always dismisses the dialog.
		regionPlateLl.setOnClickListener(v -> {
			if (null != dyBean && dyBean.size() > 0) {
				ArrayList<OptionalBean> beans = new ArrayList<>();
				OptionalBean bean = new OptionalBean();
				StockFieldBean srcBean = dyBean.get(0);
				bean.setName(srcBean.getStockName());
				bean.setCode(srcBean.getStockCode());
				bean.setMarket(srcBean.getMarket());
				bean.setType(srcBean.getType());
				beans.add(bean);

				int sourceType = DataSource.getInstance().getSourceType();
				if (sourceType == 1) {
					Intent intent = new Intent(mContext, StockDetailsFragmentsActivity.class);
					intent.putExtra("StockListIndex", 0);
					intent.putParcelableArrayListExtra("StockList", beans);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				} else if (sourceType == 2) {
					Intent intent = new Intent(mContext, OthersListShowInfoActivity.class);
					intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
					intent.putExtra("isNeedRefresh", false);
					intent.putExtra("isShowTitle", false);
					intent.putExtra("serviceType", 9007);
					intent.putExtra("plate_code", bean.getMarket() + bean.getCode());
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			}
			finalSelfAdaptionDialog1.dismiss();
		});
		// The dialog is returned unshown, for the caller to show and pass back on its next call.
		return dialog;
	}

	/**
	 * 获取自选分组的dialog
	 * 注意传的title,
	 *
	 * @param mContext
	 * @param leftString
	 * @param title
	 * @param rightString
	 * @param mCancelOnClickListener
	 * @param mConfirmOnClickListener
	 * @param mAddOptionalListener
	 * @param onItemClickListener
	 * @return
	 */
	public static Dialog showOptionalGroupingDialog(Context mContext,
													String leftString,
													String title,
													String rightString,
													View.OnClickListener mCancelOnClickListener,
													View.OnClickListener mConfirmOnClickListener,
													View.OnClickListener mAddOptionalListener,
													ItemClickListener onItemClickListener,
													DialogCallBack<BaseQuickAdapter, Dialog> dialogCallBack,
													List<CustomizeBean> optionalGroup) {
		// Both the context and the group list must be non-null. Otherwise nothing is built and
		// null is returned.
		if (null != mContext && null != optionalGroup) {
			SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog, R.layout
					.activity_dialog_optional_group_layout, false);
			final View root = selfAdaptionDialog.getView();
			// Docked at the bottom with the full screen width, shown at once, and closed by a
			// touch outside.
			selfAdaptionDialog.setGravity(Gravity.BOTTOM, (int) ScreenUtils.getScreenWidth(mContext));
			selfAdaptionDialog.showDialog();
			selfAdaptionDialog.setCanceledOnTouchOutside(true);
			TextView mCancelTextView = root.findViewById(R.id.activity_dialog_optional_group_cancel);
			mCancelTextView.setText(leftString);
			mCancelTextView.setOnClickListener(mCancelOnClickListener);
			TextView mTitleTextView = root.findViewById(R.id.activity_dialog_optional_group_title);
			mTitleTextView.setText(title);
			// An empty rightString removes the divider and the bottom settings bar. The height
			// rule below then adds one row height instead of 89 dp.
			if (TextUtils.isEmpty(rightString)) {
				root.findViewById(R.id.activity_dialog_optional_group_line).setVisibility(View.GONE);
				root.findViewById(R.id.activity_dialog_optional_group_bottom).setVisibility(View.GONE);
			} else {
				TextView mConfirmTextView = root.findViewById(R.id.activity_dialog_optional_group_setting);
				View mConfirmTextViewLl = root.findViewById(R.id.activity_dialog_optional_group_setting_ll);
				mConfirmTextView.setText(rightString);
				mConfirmTextViewLl.setOnClickListener(mConfirmOnClickListener);
			}
			View mAddOptional = root.findViewById(R.id.activity_dialog_optional_group_add_layout);
			mAddOptional.setOnClickListener(mAddOptionalListener);
			RecyclerView recyclerView = root.findViewById(R.id.activity_dialog_optional_group_list);
			// Each row shows the group name and a check box that mirrors item.isChecked. Checked
			// rows use the theme color for the name, and the others use the main text color.
			BaseQuickAdapter quickAdapter = new BaseQuickAdapter<CustomizeBean, BaseViewHolder>(R.layout
					.activity_dialog_optional_group_layout_item, mContext) {
				@Override
				protected void convert(BaseViewHolder helper, CustomizeBean item) {
					TextView groupName = helper.itemView.findViewById(R.id.activity_dialog_optional_group_item_name);
					groupName.setText(item.getCustomizeName());
					CheckBox box = helper.itemView.findViewById(R.id.activity_dialog_optional_group_item_box);
					box.setChecked(item.isChecked());
					if (item.isChecked()) {
						groupName.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color));
					} else {
						groupName.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
					}
				}
			};
			// position indexes optionalGroup, the list handed to setNewData below, so the listener
			// receives the bean from the caller's own list.
			quickAdapter.setOnItemClickListener((adapter, view, position) -> {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClickListener(optionalGroup.get(position), view, position);
				}
			});
			// Resizes the whole dialog whenever the adapter reports a new data size. Rows are 50
			// dp high, the list is capped at 4.6 rows so that a fifth row is cut off partway, and
			// an empty list still gets one row. The root's layout params must be
			// FrameLayout.LayoutParams for the cast.
			quickAdapter.setDataSetCallBack(size -> {
				float itemHeight = ScreenUtils.dp2px(mContext, 50);
				float recyclerViewHeight = size * itemHeight;
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
				// For example, 6 groups give 4.6 × 50 = 230 dp plus 89 dp = 319 dp. With no bottom
				// bar, 3 groups give 150 + 50 = 200 dp.
				if (size > 4) {
					recyclerViewHeight = itemHeight * 4.6f;
				} else if (size == 0) {
					recyclerViewHeight = itemHeight;
				}
				if (TextUtils.isEmpty(rightString)) {
					params.height = (int) (recyclerViewHeight + itemHeight);
				} else {
					params.height = (int) (recyclerViewHeight + ScreenUtils.dp2px(mContext, 89));
				}
				root.setLayoutParams(params);
			});
			// The adapter is bound to the recycler before setNewData runs below, so the data
			// arrives in a list that already uses this adapter.
			quickAdapter.bindToRecyclerView(recyclerView);
			DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(mContext);
			dividerGridItemDecoration.setPaddingLeft((int) ScreenUtils.dp2px(mContext, 20));
			recyclerView.addItemDecoration(dividerGridItemDecoration);
			LinearLayoutManager manager = new LinearLayoutManager(mContext);
			manager.setAutoMeasureEnabled(true);
			recyclerView.setLayoutManager(manager);
			quickAdapter.setNewData(optionalGroup);
			// The callback hands the adapter and dialog to the caller, which is how callers get
			// the adapter to refresh the list later.
			if (dialogCallBack != null) {
				dialogCallBack.onDialogViewCallBack(quickAdapter, selfAdaptionDialog);
			}
			return selfAdaptionDialog;
		}
		return null;
	}

	/**
	 * 换肤动画
	 *
	 * @param mContext
	 * @param skin
	 */
	public static Dialog showSkinChangeDialog(Context mContext, String skin, ICallBack callBack) {
		// Returns null with no context. Otherwise shows a full-screen dialog that is not closed by
		// an outside touch, plays a two-stage animation, and calls callBack.successCallBack(null)
		// at the end. Dismissing the dialog is left to the caller.
		if (null == mContext) {
			return null;
		}
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog, R.layout
				.fragment_dialog_quotation_change_skin_layout, false);
		final View delView = selfAdaptionDialog.getView();
		selfAdaptionDialog.setCanceledOnTouchOutside(false);
		// The window is stretched to the full screen before the dialog is shown.
		Window window = selfAdaptionDialog.getWindow();
		if (null != window) {
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		selfAdaptionDialog.showDialog();
		ImageView mCenterImg = delView.findViewById(R.id.fragment_dialog_quotation_change_skin_center_img);
		ImageView mBottomImg = delView.findViewById(R.id.fragment_dialog_quotation_change_skin_bottom_img);
		Drawable mCenterDrawable;
		Drawable mBottomDrawable;
		// For the night skin, both images get the static light background. Otherwise the bottom
		// image gets the night background.
		if ("night".equals(skin)) {
			mCenterDrawable = ContextCompat.getDrawable(mContext, R.drawable.tk_hq_skin_change_light_bg);
			mBottomDrawable = ContextCompat.getDrawable(mContext, R.drawable.tk_hq_skin_change_light_bg);
		} else {
			mCenterDrawable = ContextCompat.getDrawable(mContext, R.drawable.skin_change_day_light_anim);
			mBottomDrawable = ContextCompat.getDrawable(mContext, R.drawable.tk_hq_skin_change_night_bg1);
		}
		// On the night branch the center image gets its drawable as a background. Otherwise the
		// day animation becomes its image source, which onAnimationEnd later checks for an
		// AnimationDrawable.
		if ("night".equals(skin)) {
			ViewCompat.setBackground(mCenterImg, mCenterDrawable);
		} else {
			mCenterImg.setImageResource(R.drawable.skin_change_day_light_anim);
		}
		ViewCompat.setBackground(mBottomImg, mBottomDrawable);
		// The center image stays hidden until the bottom image's slide ends.
		mCenterImg.setVisibility(View.GONE);
		// The slide starts at the bottom image's current screen position and keeps its x. The y
		// target is minus half the screen height, less the drawable's height or 60 dp when that
		// height is unknown. For example, a 1920 px screen and a 200 px drawable give -(960 - 200)
		// = -760.
		int[] location = new int[2];
		mBottomImg.getLocationOnScreen(location);
		ValueTranslateAnimation animation = new ValueTranslateAnimation(location[0], location[0],
				location[1], -(ScreenUtils.getScreenHeight(mContext)
				/ 2f - ((null != mBottomDrawable
				&& mBottomDrawable.getIntrinsicHeight() != -1) ? mBottomDrawable.getIntrinsicHeight() : ScreenUtils.dp2px(mContext, 60))));
		animation.setDuration(500);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setValueUpdateListener((interpolatedTime, t) -> {
			// Alpha rises from 20 with interpolated time and is capped at 255. At 0.5 it is 255 ×
			// 0.5 + 20 = 147.5, truncated to 147, and from about 0.92 onward it stays at 255.
			int alpha = (int) (255f * interpolatedTime + 20f);
			if (alpha >= 255) {
				alpha = 255;
			}
			mBottomImg.getBackground().setAlpha(alpha);
		});
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {


			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mBottomImg.setVisibility(View.GONE);
				mCenterImg.setVisibility(View.VISIBLE);
				Animation animation2;
				// When the image has a drawable, it must be an AnimationDrawable, which is then
				// started; that is the day branch. With no drawable, as on the night branch, the
				// view animation skin_change_light_day_anim plays instead.
				AnimationDrawable animationDrawable = ((AnimationDrawable) mCenterImg.getDrawable());
				if (null != animationDrawable) {
					animationDrawable.start();
					animation2 = null;
				} else {
					animation2 = AnimationUtils.loadAnimation(mContext, R.anim.skin_change_light_day_anim);
					mCenterImg.startAnimation(animation2);
				}
				// Copied to an effectively final local so that the delayed task can capture it.
				final Animation finalAnimation2 = animation2;

				// One second later, whichever animation ran is stopped and callBack is called, so
				// callBack must not be null.
				mBottomImg.postDelayed(() -> {
					if (null != animationDrawable) {
						animationDrawable.stop();
					}
					if (null != finalAnimation2) {
						finalAnimation2.cancel();
						mCenterImg.clearAnimation();
					}
					mBottomImg.removeCallbacks(null);
					callBack.successCallBack(null);
				}, 1000);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		mBottomImg.startAnimation(animation);
		return selfAdaptionDialog;
	}

	/**
	 * 日历选择的dialog
	 *
	 * @param mContext
	 * @param clickListener
	 * @return
	 */
	@SuppressLint("SetTextI18n")
	public static Dialog getCalendarSelectDialog(Context mContext, ItemClickListener clickListener) {
		// Returns null with no context. Otherwise returns, unshown, a calendar dialog of 35 dates
		// on a 7-column grid that lets the user step up to three months back or forward from the
		// current month.
		if (null == mContext) {
			return null;
		}
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog, R.layout
				.fragment_dialog_hq_calendar_select_layout, false);
		final View delView = selfAdaptionDialog.getView();
		selfAdaptionDialog.setCanceledOnTouchOutside(false);
		// The window is docked at the bottom, full width, and as tall as its content.
		Window window = selfAdaptionDialog.getWindow();
		if (null != window) {
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		View lastMonthImg = delView.findViewById(R.id.hq_dialog_calendar_select_month_lastImg);
		View nextMonthImg = delView.findViewById(R.id.hq_dialog_calendar_select_month_nextImg);
		TextView selectDateTv = delView.findViewById(R.id.hq_dialog_calendar_select_month_tv);
		PagerRecyclerView recyclerView = delView.findViewById(R.id.hq_dialog_calendar_select_prv);
		Date originalDate = new Date();//当前日期,作为切换月份的基准
		// The header uses the first two parts, year and month, of the current month's last date
		// split on '-'.
		String[] temps = DateFormantUtil.getRecentMonthLastDate(null, 0).split("-");
		selectDateTv.setText(temps[0] + "年" + (temps[1]) + "月");
		// The first page is built from today, the same base date that every later month step is
		// measured from.
		ArrayList<String> appendList = getCalenderSelectDialogData(originalDate);
		CalendarRecycleContainer container = new CalendarRecycleContainer(mContext, appendList,
				ScreenUtils.dp2px(mContext, 180), 5);
		RecyclerListAdapter listAdapter = new RecyclerListAdapter(container);
		// The pager is given 7 columns by 5 rows, which is 35 cells a page. The item count comes
		// from the list, which getCalenderSelectDialogData always builds with 35 entries.
		recyclerView.setAdapter(listAdapter, 7, 5, appendList.size());
		// Date clicks go straight to the caller's ItemClickListener.
		container.setItemClickCallBack(clickListener);
		WrapHeightGridLayoutManager gridLayoutManager = new WrapHeightGridLayoutManager(mContext, 7);
		gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(gridLayoutManager);
		// interval is the month offset from originalDate, kept in a one-element array so both
		// arrow listeners can change it. It stays within -3 to 3, and a click at either limit does
		// nothing.
		final int[] interval = {0};
		lastMonthImg.setOnClickListener(v -> {
			if (interval[0] > -3) {
				interval[0] = interval[0] - 1;
				// Each step recomputes from originalDate with the new offset rather than from the
				// month on display. It rebuilds the 35 entries, replaces the adapter data and
				// updates the header.
				String last = DateFormantUtil.getRecentMonthLastDate(originalDate, interval[0]);
				ArrayList<String> list = getCalenderSelectDialogData(DateFormantUtil.strToDate(last));
				// setCanSelectPage receives true only for offsets above zero, which means months
				// after the current one.
				container.setCanSelectPage(interval[0] > 0);
				listAdapter.setData(list);
				listAdapter.notifyDataSetChanged();
				String[] temp = last.split("-");
				selectDateTv.setText(temp[0] + "年" + (temp[1]) + "月");
			}
		});
		// Mirrors the previous-month arrow, with 3 as the upper limit.
		nextMonthImg.setOnClickListener(v -> {
			if (interval[0] < 3) {
				interval[0] = interval[0] + 1;
				String last = DateFormantUtil.getRecentMonthLastDate(originalDate, interval[0]);
				ArrayList<String> list = getCalenderSelectDialogData(DateFormantUtil.strToDate(last));
				container.setCanSelectPage(interval[0] > 0);
				listAdapter.setData(list);
				listAdapter.notifyDataSetChanged();
				String[] temp = last.split("-");
				selectDateTv.setText(temp[0] + "年" + (temp[1]) + "月");
			}
		});
		return selfAdaptionDialog;
	}

	/**
	 * 日历选择的数据,由上月末尾若干天和本月各天组成,格式如 yyyy-MM-dd
	 *
	 * @return
	 */
	private static ArrayList<String> getCalenderSelectDialogData(Date date) {
		// nowDay is the day part of the date returned for offset 0. It is used as the number of
		// days in the month, since every day from 1 to nowDay is listed.
		String nowMonthDate = DateFormantUtil.getRecentMonthLastDate(date, 0);
		String[] nowMonthArray = nowMonthDate.split("-");
		int nowYear = NumberUtils.parseInt(nowMonthArray[0]);
		int nowMonth = NumberUtils.parseInt(nowMonthArray[1]);
		int nowDay = NumberUtils.parseInt(nowMonthArray[2]);

		// Offset -1 gives the previous month. Its year, month and last day supply the leading
		// entries.
		String lastMonthDate = DateFormantUtil.getRecentMonthLastDate(date, -1);
		String[] lastMonthArray = lastMonthDate.split("-");
		int lastYear = NumberUtils.parseInt(lastMonthArray[0]);
		int lastMonth = NumberUtils.parseInt(lastMonthArray[1]);
		int lastDay = NumberUtils.parseInt(lastMonthArray[2]);

		// The list holds needDaySize trailing days of the previous month followed by every day
		// of this month, so it always has 35 entries: (35 - nowDay) + nowDay. Example: a
		// 30-day month after a 31-day one gives needDaySize 5, so days 27 to 31 of the previous
		// month come first, then 1 to 30.
		int needDaySize = (5 * 7 - nowDay);
		// Month and day numbers below 10 get a leading zero. Each prefix uses its own month's
		// year, so the previous month keeps its year across a year boundary.
		String lsatAppendSrc = lastYear + "-" + (lastMonth < 10 ? "0" + lastMonth : lastMonth) + "-";
		String nowAppendSrc = nowYear + "-" + (nowMonth < 10 ? "0" + nowMonth : nowMonth) + "-";

		ArrayList<String> appendList = new ArrayList<>();
		// Counts down so the trailing days come out in ascending order. With needDaySize 4 and
		// lastDay 31, it adds days 28, 29, 30 and 31.
		for (int i = needDaySize - 1; i >= 0; i--) {
			appendList.add(lsatAppendSrc + ((lastDay - i) < 10 ? "0" + (lastDay - i) : (lastDay -
					i)));
		}
		// Then every day of the current month follows, from 1 to nowDay.
		for (int i = 1; i < nowDay + 1; i++) {
			appendList.add(nowAppendSrc + (i < 10 ? "0" + i : i));
		}
		return appendList;
	}

	/**
	 * Returns silently with no context. Otherwise builds a result dialog with name, code and tip
	 * text. Empty values keep the layout's text. The dialog is shown only at the end, after every
	 * view is set.
	 */
	public static void showSmartWatchSuccessDialog(Context
														   mContext, CharSequence name, CharSequence code, CharSequence tipValue, boolean hadOpenNotifi) {
		if (null == mContext) {
			return;
		}
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog,
				R.layout.fragment_smart_watch_success_dialog,
				false);
		final View delView = selfAdaptionDialog.getView();
		Window window = selfAdaptionDialog.getWindow();
		if (window != null) {
			window.setGravity(Gravity.CENTER);
			// Three quarters of the screen wide, and -2 (WRAP_CONTENT) high.
			window.setLayout((int) (ScreenUtils.getScreenWidth(mContext) * 3f / 4f), -2);
		}
		selfAdaptionDialog.setCanceledOnTouchOutside(false);
		TextView okTv = delView.findViewById(R.id.fragment_smart_watch_success_okTv);
		TextView settingTv = delView.findViewById(R.id.fragment_smart_watch_success_settingTv);
		View settingLine = delView.findViewById(R.id.fragment_smart_watch_success_setting_line);
		TextView nameTv = delView.findViewById(R.id.fragment_smart_watch_success_nameTv);
		TextView codeTv = delView.findViewById(R.id.fragment_smart_watch_success_codeTv);
		TextView tipValueTv = delView.findViewById(R.id.fragment_smart_watch_success_valueTv);
		TextView permissionsTv = delView.findViewById(R.id.fragment_smart_watch_success_permissionsTv);
		if (!TextUtils.isEmpty(name)) {
			nameTv.setText(name);
		}
		if (!TextUtils.isEmpty(code)) {
			codeTv.setText(code);
		}
		if (!TextUtils.isEmpty(tipValue)) {
			tipValueTv.setText(tipValue);
		}
		// OK dismisses the dialog and, when the context is an Activity, also finishes that
		// activity.
		okTv.setOnClickListener(v -> {
			if (selfAdaptionDialog.isShowing()) {
				selfAdaptionDialog.dismiss();
			}
			if ((mContext instanceof Activity)) {
				((Activity) mContext).finish();
			}
		});
		// Opens this app's system details page. The app-wide context from JalvirexInitializer
		// needs NEW_TASK, and setFlags replaces any other flags on the intent.
		settingTv.setOnClickListener(v -> {
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			Uri uri = Uri.fromParts("package",
					JalvirexInitializer.getInstance().getContext().getPackageName(), null);
			intent.setData(uri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			JalvirexInitializer.getInstance().getContext().startActivity(intent);
		});
		// When notifications are already on, the settings link, its divider and the permission
		// hint are hidden. Otherwise they are shown, and the OK text changes to the main text
		// color.
		if (hadOpenNotifi) {
			settingTv.setVisibility(View.GONE);
			settingLine.setVisibility(View.GONE);
			permissionsTv.setVisibility(View.GONE);
		} else {
			okTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
			settingTv.setVisibility(View.VISIBLE);
			settingLine.setVisibility(View.VISIBLE);
			permissionsTv.setVisibility(View.VISIBLE);
		}
		selfAdaptionDialog.showDialog();
	}

	/**
	 * Same as the five-argument overload, but with a second layout and an optional second tip
	 * line.
	 */
	public static void showSmartWatchSuccessDialog(Context mContext, CharSequence name, CharSequence code, CharSequence tipValue, String tipValue2, boolean hadOpenNotifi) {
		if (null == mContext) {
			return;
		}
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog, R.layout
				.fragment_smart_watch_success_dialog_two,
				false);
		final View delView = selfAdaptionDialog.getView();
		Window window = selfAdaptionDialog.getWindow();
		if (window != null) {
			window.setGravity(Gravity.CENTER);
			window.setLayout((int) (ScreenUtils.getScreenWidth(mContext) * 3f / 4f), -2);
		}
		selfAdaptionDialog.setCanceledOnTouchOutside(false);
		TextView okTv = delView.findViewById(R.id.fragment_smart_watch_success_okTv);
		TextView settingTv = delView.findViewById(R.id.fragment_smart_watch_success_settingTv);
		View settingLine = delView.findViewById(R.id.fragment_smart_watch_success_setting_line);
		TextView nameTv = delView.findViewById(R.id.fragment_smart_watch_success_nameTv);
		TextView codeTv = delView.findViewById(R.id.fragment_smart_watch_success_codeTv);
		TextView tipValueTv = delView.findViewById(R.id.fragment_smart_watch_success_valueTv);
		ImageView imageView2 = delView.findViewById(R.id.z_img_20);
		TextView tipValueTv2 = delView.findViewById(R.id.fragment_smart_watch_success_valueTv2);
		TextView permissionsTv = delView.findViewById(R.id.fragment_smart_watch_success_permissionsTv);
		if (!TextUtils.isEmpty(name)) {
			nameTv.setText(name);
		}
		if (!TextUtils.isEmpty(code)) {
			codeTv.setText(code);
		}
		if (!TextUtils.isEmpty(tipValue)) {
			tipValueTv.setText(tipValue);
		}
		// A non-empty tipValue2 is shown with its icon. An empty one hides the icon and clears the
		// text.
		if (!TextUtils.isEmpty(tipValue2)) {
			imageView2.setVisibility(View.VISIBLE);
			tipValueTv2.setText(tipValue2);
		} else {
			imageView2.setVisibility(View.GONE);
			tipValueTv2.setText("");
		}
		// As in the first overload, OK dismisses the dialog and finishes an Activity context.
		okTv.setOnClickListener(v -> {
			if (selfAdaptionDialog.isShowing()) {
				selfAdaptionDialog.dismiss();
			}
			if ((mContext instanceof Activity)) {
				((Activity) mContext).finish();
			}
		});
		// Same app-details settings shortcut as the first overload, launched from the app-wide
		// context with NEW_TASK.
		settingTv.setOnClickListener(v -> {
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			Uri uri = Uri.fromParts("package",
					JalvirexInitializer.getInstance().getContext().getPackageName(), null);
			intent.setData(uri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			JalvirexInitializer.getInstance().getContext().startActivity(intent);
		});
		if (hadOpenNotifi) {
			settingTv.setVisibility(View.GONE);
			settingLine.setVisibility(View.GONE);
			permissionsTv.setVisibility(View.GONE);
		} else {
			okTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
			settingTv.setVisibility(View.VISIBLE);
			settingLine.setVisibility(View.VISIBLE);
			permissionsTv.setVisibility(View.VISIBLE);
		}
		selfAdaptionDialog.showDialog();
	}

	/**
	 * Returns null with no context. Otherwise shows, and returns, a received-notice dialog with a
	 * title, tip text and, for non-index types, a buy or sell button for the given stock.
	 */
	public static Dialog showSmartWatchReceiveDialog(Context mContext, CharSequence title, CharSequence tipValue, boolean isBuy,
													 String name, String code, String market, String type) {
		if (null == mContext) {
			return null;
		}
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog, R.layout
				.fragment_smart_watch_receive_dialog, false);
		final View delView = selfAdaptionDialog.getView();
		Window window = selfAdaptionDialog.getWindow();
		if (window != null) {
			window.setGravity(Gravity.CENTER);
			window.setLayout((int) (ScreenUtils.getScreenWidth(mContext) * 3f / 4f), -2);
		}
		selfAdaptionDialog.setCanceledOnTouchOutside(false);
		TextView okTv = delView.findViewById(R.id.fragment_smart_watch_receive_okTv);
		View line = delView.findViewById(R.id.fragment_smart_watch_receive_line);
		TextView tradeTv = delView.findViewById(R.id.fragment_smart_watch_receive_settingTv);
		TextView titleTv = delView.findViewById(R.id.fragment_smart_watch_receive_nameTv);
		TextView tipValueTv = delView.findViewById(R.id.fragment_smart_watch_receive_valueTv);
		if (!TextUtils.isEmpty(title)) {
			titleTv.setText(title);
		}

		if (!TextUtils.isEmpty(tipValue)) {
			tipValueTv.setText(tipValue);
		}

		// Index types, as judged by StockTypeUtils.isIndex, get no trade button or divider. Other
		// types get a button labeled 买入 or 卖出 depending on isBuy.
		if (!StockTypeUtils.isIndex(type)) {
			line.setVisibility(View.VISIBLE);
			tradeTv.setVisibility(View.VISIBLE);
			if (isBuy) {
				tradeTv.setText("买入");
			} else {
				tradeTv.setText("卖出");
			}
		} else {
			line.setVisibility(View.GONE);
			tradeTv.setVisibility(View.GONE);
		}
		SelfAdaptionDialog dialog1 = selfAdaptionDialog;
		okTv.setOnClickListener(v -> {
			if (dialog1.isShowing()) {
				dialog1.dismiss();
			}
		});
		// The trade button closes the dialog first, then hands market, code, name and type to
		// buyStockEx or sellStockEx with two empty trailing arguments.
		tradeTv.setOnClickListener(v -> {
			if (dialog1.isShowing()) {
				dialog1.dismiss();
			}
			if (isBuy) {
				TransactionJumpHelper.getInstance().getExternalInteraction().buyStockEx(market, code, name, type, "", "");
			} else {
				TransactionJumpHelper.getInstance().getExternalInteraction().sellStockEx(market, code, name, type, "", "");
			}
		});
		// Shown only after all views and listeners are set.
		selfAdaptionDialog.showDialog();
		return selfAdaptionDialog;
	}

	/**
	 * 自选列表项的操作弹窗(分组、删除、买入、卖出)
	 *
	 * @param view
	 * @param parent
	 * @param mContext
	 * @param position
	 * @param mOptionalList
	 */
	public static PopupWindow showOptionalPOP(ViewGroup view,
											  ViewGroup parent,
											  Context mContext,
											  boolean isFull,
											  int position,
											  List<OptionalBean> mOptionalList,
											  NewOptionListAdapter adapter,
											  OptionalType mShowingType) {
		// A negative position, or a null bean at that position, returns null and nothing is shown.
		// Any other position must be within mOptionalList.
		View mPopupWindowView = LayoutInflater.from(mContext).inflate(R.layout.fragment_pop_optional_edit, view, false);
		if (position < 0) {
			return null;
		}
		// The bean is captured by every listener below, so the actions apply to the row as it was
		// when the popup opened.
		OptionalBean bean = mOptionalList.get(position);
		if (null == bean) {
			return null;
		}
		// isGZNHG is computed from type and code. When it is true, the buy entry is hidden further
		// down.
		boolean isGZNHG = StockTypeUtils.isGZNHG(bean.getType(), bean.getCode());
		RelativeLayout editGroup = mPopupWindowView.findViewById(R.id.fragment_pop_optional_edit_group);
		RelativeLayout del = mPopupWindowView.findViewById(R.id.fragment_pop_optional_edit_del);
		RelativeLayout buy = mPopupWindowView.findViewById(R.id.fragment_pop_optional_edit_buy);
		RelativeLayout sell = mPopupWindowView.findViewById(R.id.fragment_pop_optional_edit_sell);
		// Each branch below pairs a popup width with a horizontal offset from the row's center.
		// With the default, a 1080 px row on a density-3 screen gives 540 - 390 = 150 px.
		float xOff = view.getWidth() / 2 - (int) ScreenUtil.dpToPx(mContext, 130);
		PopupWindow popupWindow;
		//指数,板块等只有自选分组选项
		if (StockTypeUtils.isIndex(bean.getType()) || 39 == bean.getType() || StockTypeUtils.isBk(bean.getType()) || StockTypeUtils.isNDO(bean.getType())) {
			// Type 39, indexes, plates and NDO types get a 130 dp popup with only the group and
			// delete entries. Buy and sell are hidden.
			mPopupWindowView.setLayoutParams(new LinearLayout.LayoutParams((int) ScreenUtil
					.dpToPx(mContext, 130), (int) ScreenUtil.dpToPx(mContext, 46)));
			popupWindow = new PopupWindow(mPopupWindowView, (int) ScreenUtil.dpToPx(mContext, 130),
					(int) ScreenUtil.dpToPx
							(mContext, 46));
			// The offset here uses 130 / 2.75, about 47 dp, instead of the default 130 dp.
			xOff = view.getWidth() / 2 - (int) ScreenUtil.dpToPx(mContext, 130 / 2.75f);
			buy.setVisibility(View.GONE);
			sell.setVisibility(View.GONE);
		} else if (StockTypeUtils.isHK(bean.getType())) {
			// Hong Kong stocks keep the trade entries only when the config value IS_NEED_HK_TRADE
			// is the string "true". Otherwise the popup shrinks to 130 dp with a 43 dp offset.
			if ("true".equals(QuotationConfigUtils.getConfigValue("IS_NEED_HK_TRADE"))) {
				mPopupWindowView.setLayoutParams(new LinearLayout.LayoutParams((int) ScreenUtil
						.dpToPx(mContext, 260), (int) ScreenUtil.dpToPx(mContext, 46)));
				popupWindow = new PopupWindow(mPopupWindowView, (int) ScreenUtil.dpToPx(mContext, 260),
						(int) ScreenUtil.dpToPx
								(mContext, 46));
			} else {
				buy.setVisibility(View.GONE);
				sell.setVisibility(View.GONE);
				xOff = view.getWidth() / 2 - (int) ScreenUtil.dpToPx(mContext, 43);
				mPopupWindowView.setLayoutParams(new LinearLayout.LayoutParams((int) ScreenUtil
						.dpToPx(mContext, 130), (int) ScreenUtil.dpToPx(mContext, 46)));
				popupWindow = new PopupWindow(mPopupWindowView, (int) ScreenUtil.dpToPx(mContext, 130),
						(int) ScreenUtil.dpToPx
								(mContext, 46));
			}
		} else if (StockTypeUtils.isGGT(bean.getType())) {
			// When StockTypeUtils.isGGT is true, the full 260 dp popup with all four entries is
			// used.
			mPopupWindowView.setLayoutParams(new LinearLayout.LayoutParams((int) ScreenUtil
					.dpToPx(mContext, 260), (int) ScreenUtil.dpToPx(mContext, 46)));
			popupWindow = new PopupWindow(mPopupWindowView, (int) ScreenUtil.dpToPx(mContext, 260),
					(int) ScreenUtil.dpToPx
							(mContext, 46));
		} else if (isGZNHG) {
			// isGZNHG keeps sell but hides buy, leaving three entries in 208 dp with an offset of
			// 130 / 1.25 = 104 dp.
			buy.setVisibility(View.GONE);
			xOff = view.getWidth() / 2 - (int) ScreenUtil.dpToPx(mContext, 130 / 1.25f);
			mPopupWindowView.setLayoutParams(new LinearLayout.LayoutParams((int) ScreenUtil
					.dpToPx(mContext, 208), (int) ScreenUtil.dpToPx(mContext, 46)));
			popupWindow = new PopupWindow(mPopupWindowView, (int) ScreenUtil.dpToPx(mContext, 208),
					(int) ScreenUtil.dpToPx
							(mContext, 46));
		} else {
			mPopupWindowView.setLayoutParams(new LinearLayout.LayoutParams((int) ScreenUtil
					.dpToPx(mContext, 260), (int) ScreenUtil.dpToPx(mContext, 46)));
			popupWindow = new PopupWindow(mPopupWindowView, (int) ScreenUtil.dpToPx(mContext, 260),
					(int) ScreenUtil.dpToPx
							(mContext, 46));
		}
		// A final copy of the popup that the listeners can capture.
		final PopupWindow window = popupWindow;

		// Group editing first closes this popup, then opens the group-selection dialog for the
		// bean.
		editGroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (window.isShowing()) {
					window.dismiss();
				}
				// The result is kept in the static selfAdaptionDialog. Confirm applies the checked
				// groups through sureCustomGroup and closes the dialog, cancel only closes it, and
				// the add entry starts the new-group flow for this bean.
				selfAdaptionDialog = DialogUtils.showCustomizeSelectDialog(mContext, bean, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						sureCustomGroup(bean);
						closeDialog(selfAdaptionDialog);
						selfAdaptionDialog = null;
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						closeDialog(selfAdaptionDialog);
						selfAdaptionDialog = null;
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showAddCustomizeDialog(mContext, bean);
					}
				}, new DialogCallBack<BaseQuickAdapter, Dialog>() {
					@Override
					public void onDialogViewCallBack(BaseQuickAdapter baseQuickAdapter, Dialog dialog) {
						// Captures the dialog's adapter in the static quickAdapter, which
						// sureCustomGroup and showAddCustomizeDialog both read.
						quickAdapter = baseQuickAdapter;
					}
				});
			}
		});
		// Delete removes nothing itself. It asks the list adapter to show its own confirmation for
		// this position, with a title built from the name returned by StringUtils.getNameStr, and
		// then closes the popup.
		del.setOnClickListener((it) -> {
			String nameStr = bean.getName();
			nameStr = StringUtils.getNameStr(nameStr);
			String tipTitle = "确认删除'" + nameStr + "'?";
			if (null != adapter) {
				adapter.showDeleteOptionalDialog(tipTitle, position);
			}
			if (window.isShowing()) {
				window.dismiss();
			}
		});
		// Three-board stocks use the third-board buy call with a limit_price_type argument, and
		// every other stock uses buyStockEx with two empty extras. The type is passed as a decimal
		// string, and the popup closes afterwards.
		buy.setOnClickListener((it) -> {
			if (StockTypeUtils.isThreeBoard(bean.getType())) {
				TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardBuyEx(bean.getMarket(),
						bean.getCode(), bean.getName(), String.valueOf(bean.getType()), "limit_price_type");
			} else {
				TransactionJumpHelper.getInstance().getExternalInteraction().buyStockEx(bean.getMarket(),
						bean.getCode(), bean.getName(), String.valueOf(bean.getType()), "", "");
			}
			if (window.isShowing()) {
				window.dismiss();
			}
		});
		// Sell follows the same split as buy, using the matching third-board and normal sell
		// calls.
		sell.setOnClickListener((it) -> {
			if (StockTypeUtils.isThreeBoard(bean.getType())) {
				TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardSellEx(bean.getMarket(),
						bean.getCode(), bean.getName(), String.valueOf(bean.getType()), "limit_price_type");
			} else {
				TransactionJumpHelper.getInstance().getExternalInteraction().sellStockEx(bean.getMarket(),
						bean.getCode(), bean.getName(), String.valueOf(bean.getType()), "", "");
			}
			if (window.isShowing()) {
				window.dismiss();
			}
		});
		// Focusable and outside-touchable, with a background, so an outside touch or the back key
		// closes the popup.
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// The popup is anchored to parent and moved up by the list height minus the row's y
		// position on screen. For example, a height of 1800 and a row at y = 900 give a y offset
		// of -900.
		int screenHeight = ScreenAdaptationUtils.getOptionalListScreenHeight(mContext, isFull);
		// Only the ALL list type adjusts the height: 45 dp less when not in full screen, 10 dp
		// more in full screen.
		if (mShowingType == OptionalType.ALL) {
			if (!isFull) {
				screenHeight -= ScreenUtil.dpToPx(mContext, 45);
			} else {
				screenHeight += ScreenUtil.dpToPx(mContext, 10);
			}
		}
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// Shown here as well as returned, so the caller can dismiss it later.
		popupWindow.showAsDropDown(parent, (int) xOff, -(screenHeight - location[1]));
		return popupWindow;
	}

	/**
	 * 持仓列表项的操作弹窗
	 *
	 * @param view
	 * @param parent
	 * @param mContext
	 * @param position
	 * @param mOptionalList
	 */
	public static PopupWindow showCCPOP(ViewGroup view,
										ViewGroup parent,
										Context mContext,
										boolean isFull,
										int position,
										List<OptionalBean> mOptionalList,
										NewOptionListAdapter adapter) {
		// Holding-list variant of showOptionalPOP. position must be a valid index and the bean at
		// it non-null, because neither is checked here.
		View mPopupWindowView = LayoutInflater.from(mContext).inflate(R.layout.fragment_pop_optional_edit, view, false);
		// The bean is captured by the listeners, as in showOptionalPOP.
		final OptionalBean bean = mOptionalList.get(position);
		final PopupWindow popupWindow;
		boolean isGZNHG = StockTypeUtils.isGZNHG(bean.getType(), bean.getCode());
		RelativeLayout editGroup =
				mPopupWindowView.findViewById(R.id.fragment_pop_optional_edit_group);
		RelativeLayout del = mPopupWindowView.findViewById(R.id.fragment_pop_optional_edit_del);
		RelativeLayout buy = mPopupWindowView.findViewById(R.id.fragment_pop_optional_edit_buy);
		RelativeLayout sell = mPopupWindowView.findViewById(R.id.fragment_pop_optional_edit_sell);
		// The delete entry is always hidden in this popup. Buy is also hidden when isGZNHG is
		// true.
		del.setVisibility(View.GONE);
		if (isGZNHG) {
			buy.setVisibility(View.GONE);
		}
		// 150 / 3 + 33 gives 83 dp. When isGZNHG is true, the popup is 83 dp wide with a 41 dp
		// offset. Otherwise it is 250 dp wide and keeps this 83 dp offset.
		float xOff = view.getWidth() / 2 - (int) ScreenUtil.dpToPx(mContext, 150 / 3f + 33);
		if (isGZNHG) {
			mPopupWindowView.setLayoutParams(new LinearLayout.LayoutParams((int) ScreenUtil
					.dpToPx(mContext, 150 / 3f + 33), (int) ScreenUtil.dpToPx(mContext, 50)));
			popupWindow = new PopupWindow(mPopupWindowView, (int) ScreenUtil.dpToPx(mContext, 150 /
					3f + 33), (int)
					ScreenUtil.dpToPx
							(mContext, 50));
			xOff = view.getWidth() / 2 - (int) ScreenUtil.dpToPx(mContext, 41);
		} else {
			mPopupWindowView.setLayoutParams(new LinearLayout.LayoutParams((int) ScreenUtil
					.dpToPx(mContext, 250), (int) ScreenUtil.dpToPx(mContext, 50)));
			popupWindow = new PopupWindow(mPopupWindowView, (int) ScreenUtil.dpToPx(mContext, 250)
					, (int) ScreenUtil.dpToPx
					(mContext, 50));
		}
		final PopupWindow window = popupWindow;

		// Same group-edit flow as showOptionalPOP, sharing the same static dialog and adapter
		// fields.
		editGroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (window.isShowing()) {
					window.dismiss();
				}
				selfAdaptionDialog = DialogUtils.showCustomizeSelectDialog(mContext, bean, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						sureCustomGroup(bean);
						closeDialog(selfAdaptionDialog);
						selfAdaptionDialog = null;
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						closeDialog(selfAdaptionDialog);
						selfAdaptionDialog = null;
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showAddCustomizeDialog(mContext, bean);
					}
				}, new DialogCallBack<BaseQuickAdapter, Dialog>() {
					@Override
					public void onDialogViewCallBack(BaseQuickAdapter baseQuickAdapter, Dialog dialog) {
						quickAdapter = baseQuickAdapter;
					}
				});
			}
		});
		del.setOnClickListener((it) -> {
			String nameStr = bean.getName();
			nameStr = StringUtils.getNameStr(nameStr);
			String tipTitle = "确认删除'" + nameStr + "'?";
			if (null != adapter) {
				adapter.showDeleteOptionalDialog(tipTitle, position);
			}
			if (window.isShowing()) {
				window.dismiss();
			}
		});
		// Buy and sell use the same third-board split as in showOptionalPOP.
		buy.setOnClickListener((it) -> {
			if (StockTypeUtils.isThreeBoard(bean.getType())) {
				TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardBuyEx(bean.getMarket(),
						bean.getCode(), bean.getName(), String.valueOf(bean.getType()), "limit_price_type");
			} else {
				TransactionJumpHelper.getInstance().getExternalInteraction().buyStockEx(bean.getMarket(),
						bean.getCode(), bean.getName(), String.valueOf(bean.getType()), "", "");
			}
			if (window.isShowing()) {
				window.dismiss();
			}
		});
		sell.setOnClickListener((it) -> {
			if (StockTypeUtils.isThreeBoard(bean.getType())) {
				TransactionJumpHelper.getInstance().getExternalInteraction().thirdBoardSellEx(bean.getMarket(),
						bean.getCode(), bean.getName(), String.valueOf(bean.getType()), "limit_price_type");
			} else {
				TransactionJumpHelper.getInstance().getExternalInteraction().sellStockEx(bean.getMarket(),
						bean.getCode(), bean.getName(), String.valueOf(bean.getType()), "", "");
			}
			if (window.isShowing()) {
				window.dismiss();
			}
		});
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// Unlike showOptionalPOP, the 45 dp and 10 dp adjustments apply here for every list.
		int screenHeight = ScreenAdaptationUtils.getOptionalListScreenHeight(mContext, isFull);
		if (!isFull) {
			screenHeight -= ScreenUtil.dpToPx(mContext, 45);
		} else {
			screenHeight += ScreenUtil.dpToPx(mContext, 10);
		}
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// Shown immediately and also returned.
		popupWindow.showAsDropDown(parent, (int) xOff, -(screenHeight - location[1]));
		return popupWindow;
	}

	/**
	 * 简单显示的dialog内容
	 *
	 * @param mContext
	 * @param tips
	 * @param closeRunnable
	 * @param showCustomizeSelect
	 * @return
	 */
	public static SelfAdaptionDialog showToastDialog(Context mContext, String tips, Runnable
			closeRunnable, View.OnClickListener showCustomizeSelect) {
		// Returns null with no context. Otherwise shows a short notice with an edit link.
		if (null == mContext) {
			return null;
		}
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style
				.tk_hq_dialog_toast, R.layout.tk_hq_view_toast_dialog, false);
		final View rootView = selfAdaptionDialog.getView();
		TextView groupName = rootView.findViewById(R.id.tk_hq_view_toast_dialog_text);
		if (!TextUtils.isEmpty(tips)) {
			groupName.setText(tips);
		}
		// Shown at once, and closed by a touch outside.
		selfAdaptionDialog.showDialog();
		selfAdaptionDialog.setCanceledOnTouchOutside(true);
		// Any dismissal, including an outside touch, removes the pending closeRunnable so it does
		// not run after the dialog has gone.
		selfAdaptionDialog.setOnDismissListener((dialog) -> rootView.removeCallbacks(closeRunnable));
		// closeRunnable runs after 1500 ms and must close the dialog itself, because nothing else
		// here dismisses it on a timer.
		rootView.postDelayed(closeRunnable, 1500);
		TextView edit = rootView.findViewById(R.id.tk_hq_view_toast_dialog_text_edit);
		edit.setOnClickListener(showCustomizeSelect);
		return selfAdaptionDialog;
	}

	/**
	 * 自选分组的dialog
	 *
	 * @param mContext
	 * @param bean
	 * @param mConfirmOnClickListener
	 * @param mCancelOnClickListener
	 * @param mAddOptionalListener
	 * @param dialogCallBack
	 * @return
	 */
	@SuppressLint({"SetTextI18n", "CheckResult"})
	public static SelfAdaptionDialog showCustomizeSelectDialog(Context mContext,
															   OptionalBean bean,
															   View.OnClickListener mConfirmOnClickListener,
															   View.OnClickListener mCancelOnClickListener,
															   View.OnClickListener mAddOptionalListener,
															   DialogCallBack<BaseQuickAdapter, Dialog> dialogCallBack) {
		// Returns null with no context. Otherwise shows a bottom-docked group-selection dialog
		// whose rows load asynchronously through setGroupData.
		if (null == mContext) {
			return null;
		}
		SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog, R.layout
				.activity_dialog_optional_group_edit_layout, false);
		final View root = selfAdaptionDialog.getView();
		// Full screen width at the bottom. Touching outside does not close it, so the cancel or
		// confirm listener must.
		selfAdaptionDialog.setGravity(Gravity.BOTTOM, (int) ScreenUtils.getScreenWidth(mContext));
		selfAdaptionDialog.showDialog();
		selfAdaptionDialog.setCanceledOnTouchOutside(false);
		TextView mCancelTextView = root.findViewById(R.id.activity_dialog_optional_group_edit_cancel);
		mCancelTextView.setOnClickListener(mCancelOnClickListener);
		TextView mConfirmTextView = root.findViewById(R.id.activity_dialog_optional_group_edit_confirm);
		mConfirmTextView.setOnClickListener(mConfirmOnClickListener);
		View mAddOptional = root.findViewById(R.id.activity_dialog_optional_group_add_edit_layout);
		mAddOptional.setOnClickListener(mAddOptionalListener);
		RecyclerView recyclerView = root.findViewById(R.id.activity_dialog_optional_group_edit_list);
		CustomizeDialogListAdapter quickAdapter = new CustomizeDialogListAdapter(R.layout
				.activity_dialog_optional_group_layout_item, mContext);
		// Bound to the recycler before any data exists. setGroupData fills it later.
		quickAdapter.bindToRecyclerView(recyclerView);
		DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(mContext);
		dividerGridItemDecoration.reSetDrawable(SkinCompatResources.getInstance()
				.getDrawable(R.drawable.theme_blue_line_divider));
		dividerGridItemDecoration.setPaddingLeft((int) ScreenUtils.dp2px(mContext, 20));
		recyclerView.addItemDecoration(dividerGridItemDecoration);
		// The anonymous manager always allows vertical scrolling. The height cap below is what
		// makes longer lists scroll inside the dialog.
		LinearLayoutManager manager = new LinearLayoutManager(mContext) {
			@Override
			public boolean canScrollVertically() {
				return true;
			}
		};
		// Same height rule as showOptionalGroupingDialog, with 89 dp always added. For example, 3
		// groups give 150 + 89 = 239 dp.
		quickAdapter.setDataSetCallBack(size -> {
			float itemHeight = ScreenUtils.dp2px(mContext, 50);
			float recyclerViewHeight = size * itemHeight;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
			if (size > 4) {
				recyclerViewHeight = itemHeight * 4.6f;
			} else if (size == 0) {
				recyclerViewHeight = itemHeight;
			}
			params.height = (int) (recyclerViewHeight + ScreenUtils.dp2px(mContext, 89));
			root.setLayoutParams(params);
		});
		recyclerView.setLayoutManager(manager);
		// The list stays empty until setGroupData's result arrives on the UI scheduler.
		setGroupData(bean, quickAdapter);
		// The adapter reaches the caller before its data has loaded.
		if (dialogCallBack != null) {
			dialogCallBack.onDialogViewCallBack(quickAdapter, selfAdaptionDialog);
		}
		return selfAdaptionDialog;

	}

	/**
	 * 查询分组并标记该股票所在的分组
	 *
	 * @param bean
	 * @param quickAdapter
	 */
	@SuppressLint("CheckResult")
	public static void setGroupData(OptionalBean bean, BaseQuickAdapter quickAdapter) {
		// Loads every custom group and this stock's saved entries, marks a group as checked when
		// the stock is saved under that group's name, and puts a 我的自选 row first.
		final Disposable[] disposables = new Disposable[1];
		// The one-element array lets the result and error handlers dispose the very subscription
		// they belong to. The group query runs on the io scheduler, and take(1) limits it to one
		// emission.
		disposables[0] = CustomizeModuleImpl.getInstance().query().subscribeOn(SchedulerProvider.getInstance().io()).take(1).flatMap((customizeBeans) -> {
			//自选查询
			return OptionalModuleImpl.getInstance().optionalDbQuery(bean.getMarket(), bean.getCode()).take(1).subscribeOn(SchedulerProvider
					.getInstance().io()).observeOn(SchedulerProvider.getInstance().computation())
					.flatMap((optionalBeans) -> {
						// When the stock is saved nowhere, the groups pass through with their
						// checked flags unchanged.
						if (ObjectUtil.isEmpty(optionalBeans)) {
							return Flowable.just(customizeBeans);
						}
						//先转换为map
						final HashMap<String, OptionalBean> customizeHash = new HashMap<>(optionalBeans.size());
						for (OptionalBean optionalBean : optionalBeans) {
							customizeHash.put(optionalBean.getCustomizeName(), optionalBean);
						}
						// Every group's flag is set explicitly, so a group the stock is not in is
						// cleared, not left as it was.
						for (CustomizeBean customizeBean : customizeBeans) {
							final OptionalBean optionalBean = customizeHash.get(customizeBean.getCustomizeName());
							if (null != optionalBean) {
								customizeBean.setChecked(true);
							} else {
								customizeBean.setChecked(false);
							}
						}
						return Flowable.just(customizeBeans);
					});
		}).observeOn(SchedulerProvider.getInstance().ui()).subscribe((customizeBeans) -> {
			// The 我的自选 row is inserted at index 0 on the UI thread, with its check taken from
			// isAddedOptional. The result list must therefore be mutable.
			final boolean isAddedOptional = OptionalModuleImpl.getInstance().isAddedOptional(bean.getMarket(), bean.getCode(), "我的自选");
			customizeBeans.add(0,new CustomizeBean("我的自选", OptionalType.ALL.getValue(),
					"", isAddedOptional));
			quickAdapter.setNewData(customizeBeans);
			// Both queries use take(1), so one result arrives. The subscription is cleared after
			// it, or on an error.
			DisposableUtils.disposableClear(disposables[0]);
		}, (throwable) -> DisposableUtils.disposableClear(disposables[0]));
	}

	/**
	 * 更新主题弹框
	 *
	 * @param mContext
	 */
	public static void showSkinPOP(Context mContext, View view, String skinType, View.OnClickListener clickListener) {
		// Shows, rather than returns, a 160 by 165 dp theme menu below view. mContext must be an
		// Activity, because it is cast both for dimming and in the dismiss listener.
		View mPopupWindowView = LayoutInflater.from(mContext).inflate(R.layout.fragment_hq_skin_select_pop, null);
		TextView mBlackTv = mPopupWindowView.findViewById(R.id.fragment_hq_skin_select_up_black);
		TextView mWhiteTv = mPopupWindowView.findViewById(R.id.fragment_hq_skin_select_up_while);
		LinearLayout mTimeChange = mPopupWindowView.findViewById(R.id.fragment_hq_skin_select_up_auto);
		ImageView mBlackTvImg = mPopupWindowView.findViewById(R.id.fragment_hq_skin_select_up_black_img);
		ImageView mWhiteTvImg = mPopupWindowView.findViewById(R.id.fragment_hq_skin_select_up_while_img);
		ImageView mTimeChangeImg = mPopupWindowView.findViewById(R.id.fragment_hq_skin_select_up_auto_img);
		// skinType "1", "2" and "3" tick the black, white and auto entries, and any other value
		// ticks black. skinType must not be null, because switching on a null String throws.
		switch (skinType) {
			case "1":
				mBlackTvImg.setVisibility(View.VISIBLE);
				break;
			case "2":
				mWhiteTvImg.setVisibility(View.VISIBLE);
				break;
			case "3":
				mTimeChangeImg.setVisibility(View.VISIBLE);
				break;
			default:
				mBlackTvImg.setVisibility(View.VISIBLE);
				break;
		}
		// A new popup is built on every call. It does not replace or reuse an earlier one.
		final PopupWindow skinPOPWindow = new PopupWindow(mPopupWindowView, (int) ScreenUtil.dpToPx(mContext,
				160), (int)
				ScreenUtil.dpToPx
						(mContext, 165));
		skinPOPWindow.setBackgroundDrawable(new ColorDrawable());
		skinPOPWindow.setFocusable(true);
		skinPOPWindow.setOutsideTouchable(true);
		// Dismissing by any route, whether an entry click, an outside touch or the back key,
		// restores full alpha and clears the dim flag.
		skinPOPWindow.setOnDismissListener(() -> {
			// 因为pop弹出的时候，背景设为黑暗色，所以pop消失的时候要把背景还原成正常亮度。
			setBackgroundAlpha((Activity) mContext, 1.0f);
		});
		// Each entry closes the popup before forwarding the click, so the caller tells the choice
		// apart by the clicked view.
		mBlackTv.setOnClickListener(v -> {
			skinPOPWindow.dismiss();
			if (null != clickListener) {
				clickListener.onClick(v);
			}
		});
		mWhiteTv.setOnClickListener(v -> {
			skinPOPWindow.dismiss();
			if (null != clickListener) {
				clickListener.onClick(v);
			}
		});
		mTimeChange.setOnClickListener(v -> {
			skinPOPWindow.dismiss();
			if (null != clickListener) {
				clickListener.onClick(v);
			}
		});
		// Placed 110 dp to the left of and 5 dp above the anchor, then the activity window is
		// dimmed to 0.97.
		if (!skinPOPWindow.isShowing()) {
			skinPOPWindow.showAsDropDown(view, -(int) ScreenUtil.dpToPx(mContext, 110), -(int) ScreenUtil.dpToPx(mContext, 5));
			setBackgroundAlpha((Activity) mContext, 0.97f);
		}
	}

	/**
	 * 设置背景透明度
	 *
	 * @param activity
	 * @param bgAlpha
	 */
	private static void setBackgroundAlpha(Activity activity, float bgAlpha) {
		// The alpha is applied through the window attributes, which take effect only when written
		// back with setAttributes at the end.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		// Exactly 1 clears FLAG_DIM_BEHIND, and any other value adds it.
		if (bgAlpha == 1) {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		activity.getWindow().setAttributes(lp);
	}


	/**
	 * 确认自定义弹出框的数据
	 *
	 * @param optionalBean
	 */
	private static void sureCustomGroup(OptionalBean optionalBean) {
		// Applies every row of quickAdapter to the stock. quickAdapter must already have been set
		// through the group dialog's callback. Each database call fires with empty result and
		// error handlers.
		List<CustomizeBean> beanList = quickAdapter.getData();
		StringBuilder czBuilder = new StringBuilder();
		for (CustomizeBean bean : beanList) {
			String customizeName = bean.getCustomizeName();
			// A checked group inserts a local record under its own name.
			if (bean.isChecked()) {
				OptionalModuleImpl.getInstance().optionalDbInsert(OptionalType.ALL, bean.getCustomizeName(),
						optionalBean.getMarket(), optionalBean.getCode(), optionalBean.getName(),
						optionalBean.getType() + "").subscribeOn(SchedulerProvider.getInstance().io
						()).observeOn(SchedulerProvider.getInstance().ui()).subscribe((aBoolean) -> {

				}, (throwable -> {
				}));
				// The sync string joins entries with $$, each written as group@market:code-type,
				// and 我的自选 is sent as Main. For example, checked 我的自选 and Tech, with market M,
				// code C and type 1, give Main@M:C-1$$Tech@M:C-1.
				if (czBuilder.length() == 0) {
					if ("我的自选".equals(customizeName)) {
						customizeName = "Main";
					}
					czBuilder.append(customizeName).append("@");
				} else {
					if ("我的自选".equals(customizeName)) {
						customizeName = "Main";
					}
					czBuilder.append("$$").append(customizeName).append("@");
				}
				// The type is turned into a string by concatenation, so the sync string uses its
				// decimal form.
				czBuilder.append(optionalBean.getMarket())
						.append(":")
						.append(optionalBean.getCode())
						.append("-")
						.append(optionalBean.getType() + "");
			} else {
				// An unchecked group deletes the local record using the group's own name. The Main
				// mapping only applies to checked groups.
				OptionalModuleImpl.getInstance().deleteOptional(OptionalType.ALL,
						optionalBean.getMarket(), optionalBean.getCode(),
						optionalBean.getType() + "", customizeName, true)
						.take(1)
						.subscribeOn(SchedulerProvider.getInstance().io())
						.observeOn(SchedulerProvider.getInstance().ui())
						.subscribe((response -> {
						}), (throwable -> {
						}));
			}
		}
		// No sync request is made when no group is checked. Removals are only applied locally
		// here.
		if (czBuilder.length() > 0) {
			OptionalModuleImpl.getInstance().optionalSynAdd(czBuilder.toString())
					.take(1)
					.subscribeOn(SchedulerProvider.getInstance().io())
					.observeOn(SchedulerProvider.getInstance().ui())
					.subscribe((response -> {
					}), (throwable -> {
					}));
		}
	}

	/**
	 * The name-input dialog that is currently open, kept so that the asynchronous result and
	 * cancel handlers can close it and clear the reference.
	 */
	private static Dialog mAddDialog = null;

	/**
	 * 添加自定义自选分组
	 */
	private static void showAddCustomizeDialog(Context mContext, OptionalBean optionalBean) {
		// Without a login phone, the user is sent to log in first and this method returns.
		if (TextUtils.isEmpty(TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone())) {
			TransactionJumpHelper.getInstance().getExternalInteraction().toLogin(new String[]{"tk_hq_create_group_key"}, new String[]{"tk_hq_create_group"});
			// One-time success callback: it releases itself, sets the login-phone flag, and
			// reopens this method with the same arguments.
			GlobalLoginSuccess.getInstance().setLoginSuccessCallBack(() -> {
				GlobalLoginSuccess.getInstance().releaseLoginSuccessCallBack();
				GlobalLoginSuccess.getInstance().setLoginPhone(true);
				showAddCustomizeDialog(mContext, optionalBean);
			});
			return;
		}
		//自定义自选分组添加

		mAddDialog = showCustomizeDialog(mContext,
				mContext.getResources().getString(R.string.tk_hq_optional_customize_setting_new_group),
				null,
				(view, view2, objects) -> {
					// objects[0] is the trimmed, legal name from showCustomizeDialog's confirm
					// handler. view is the error text and view2 is the length counter.
					final String inputStr = String.valueOf(objects[0]);
					// The name is looked up first. A result with an empty name means no such group
					// exists, so a new OTHER group stamped with the current time in milliseconds
					// is inserted. Otherwise an empty list is emitted.
					CustomizeModuleImpl.getInstance().queryCustomizeByName(inputStr).take(1)
							.concatMap(bean -> {
								// The insert's result list becomes the new adapter data in the
								// subscriber.
								if (TextUtils.isEmpty(bean.getCustomizeName())) {
									return CustomizeModuleImpl.getInstance().insert(new CustomizeBean(inputStr, OptionalType.OTHER.getValue(), System.currentTimeMillis() + ""), true);
								} else {
									return Flowable.just(new ArrayList<CustomizeBean>());
								}
							})
							.observeOn(SchedulerProvider.getInstance().ui())
							.subscribe(customizeBeans -> {
								// An empty list means the name already exists. The dialog stays
								// open with the repeat-name message in the error view and the
								// counter hidden.
								if (customizeBeans.isEmpty()) {
									view2.setVisibility(View.GONE);
									view.setVisibility(View.VISIBLE);
									((TextView) view).setText(R.string.tk_hq_optional_customize_setting_name_repeat);
								} else {
									// On success, and only if a group list adapter exists, the
									// returned groups replace its data. The name dialog then
									// closes in either case.
									if (null != quickAdapter) {
										final HashMap<String, CustomizeBean> customizeBeanHashMap = new HashMap<>(quickAdapter.getData().size());
										for (CustomizeBean customizeBean : quickAdapter.getData()) {
											customizeBeanHashMap.put(customizeBean.getCustomizeName(), customizeBean);
										}
										// A 我的自选 row is put first, so the list keeps its main-list
										// row.
										customizeBeans.add(0, new CustomizeBean("我的自选", OptionalType.ALL.getValue(), System.currentTimeMillis() + "", true));
										for (CustomizeBean customizeBean : customizeBeans) {
											final CustomizeBean bean = customizeBeanHashMap.get(customizeBean.getCustomizeName());
											// Groups already in the list keep their checked state.
											// Any group not shown before, including the one just
											// created, starts checked.
											customizeBean.setChecked(null == bean || bean.isChecked());
										}
										// replaceData swaps the rows, so the selection dialog's
										// size callback can resize it.
										quickAdapter.replaceData(customizeBeans);
									}
									closeDialog(mAddDialog);
									mAddDialog = null;
								}
							}, throwable -> {
								// Errors close the name dialog without showing a message.
								closeDialog(mAddDialog);
								mAddDialog = null;
							});
				},
				v -> {
					// Cancel reloads the group list only when this flow came through login and a
					// group dialog still exists, and it clears the flag so the reload happens
					// once.
					if (GlobalLoginSuccess.getInstance().isLoginPhone() && null != selfAdaptionDialog) {
						GlobalLoginSuccess.getInstance().setLoginPhone(false);
						setGroupData(optionalBean, quickAdapter);
					}
					closeDialog(mAddDialog);
					mAddDialog = null;
				}
		);
	}


	/**
	 * Bottom-docked list dialog. A null context or list returns null, and unlike the other list
	 * dialogs it is returned without being shown.
	 */
	public static Dialog showMainFundsDialog(Context mContext,
											 String title,
											 View.OnClickListener mCancelOnClickListener,
											 ItemClickListener onItemClickListener,
											 DialogCallBack<BaseQuickAdapter, Dialog> dialogCallBack,
											 List<CustomizeBean> list) {
		if (null != mContext && null != list) {
			SelfAdaptionDialog selfAdaptionDialog = new SelfAdaptionDialog(mContext, R.style.tk_hq_dialog, R.layout
					.activity_dialog_main_funds_group_layout, false);
			final View root = selfAdaptionDialog.getView();
			// Full screen width at the bottom. Touching outside closes it once the caller shows
			// it.
			selfAdaptionDialog.setGravity(Gravity.BOTTOM, (int) ScreenUtils.getScreenWidth(mContext));
			selfAdaptionDialog.setCanceledOnTouchOutside(true);
			TextView mCancelTextView;
			TextView mTitleTextView;
			mCancelTextView = root.findViewById(R.id.activity_dialog_main_funds_group_cancel);
			mCancelTextView.setOnClickListener(mCancelOnClickListener);
			mTitleTextView = root.findViewById(R.id.activity_dialog_main_funds_group_title);
			mTitleTextView.setText(title);
			RecyclerView recyclerView = root.findViewById(R.id.activity_dialog_main_funds_group_list);
			// Rows show only the name: theme color when checked, price-text color otherwise, with
			// no check box.
			BaseQuickAdapter quickAdapter = new BaseQuickAdapter<CustomizeBean, BaseViewHolder>(R.layout
					.activity_dialog_main_funds_group_layout_item, mContext) {

				@Override
				protected void convert(BaseViewHolder helper, CustomizeBean item) {
					TextView groupName = helper.itemView.findViewById(R.id
							.activity_dialog_main_funds_group_item_name);
					groupName.setText(item.getCustomizeName());
					if (item.isChecked()) {
						groupName.setTextColor(SkinCompatResources.getInstance().getColor(R
								.color.tk_hq_theme_color));
					} else {
						groupName.setTextColor(SkinCompatResources.getInstance().getColor(R
								.color.tk_hq_item_price_tv_color));
					}
				}
			};
			// position indexes list, the same list given to setNewData below.
			quickAdapter.setOnItemClickListener((adapter, view, position) -> {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClickListener(list.get(position), view, position);
				}
			});
			// Height is the row area, capped at 4.6 rows and one row when empty, plus 50 dp for
			// the title bar. For example, 2 entries give 100 + 50 = 150 dp.
			quickAdapter.setDataSetCallBack(size -> {
				final float itemHeight = ScreenUtils.dp2px(mContext, 50);
				float recyclerViewHeight = size * itemHeight;
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
				if (size > 4) {
					recyclerViewHeight = itemHeight * 4.6f;
				} else if (size == 0) {
					recyclerViewHeight = itemHeight;
				}
				params.height = (int) (recyclerViewHeight + ScreenUtils.dp2px(mContext, 50));
				root.setLayoutParams(params);
			});
			quickAdapter.bindToRecyclerView(recyclerView);
			DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(mContext);
			recyclerView.addItemDecoration(dividerGridItemDecoration);
			LinearLayoutManager manager = new LinearLayoutManager(mContext);
			manager.setAutoMeasureEnabled(true);
			recyclerView.setLayoutManager(manager);
			// Setting the data triggers the size callback above, which sets the dialog's height.
			quickAdapter.setNewData(list);
			// The caller receives the adapter and dialog, and must show the dialog itself.
			if (dialogCallBack != null) {
				dialogCallBack.onDialogViewCallBack(quickAdapter, selfAdaptionDialog);
			}
			return selfAdaptionDialog;
		}
		return null;
	}
}
