/*
 * Backs the editable rows of a stock watch list, one row per OptionalBean, with a check box for
 * batch deletion, a move-to-top icon, a drag handle and an alert icon. bindView fills each
 * recycled EditableDragHolder from the bean list, collapses rows the current OptionalType filter
 * excludes, and wires click and touch handlers. Check state is kept twice: in isCheckMap, keyed by
 * market plus code, which drives the boxes on rebind, and in the presenter's selected-delete list,
 * which drives deletion and the select-all state. putToCheckAllMap and updateCheckMap bring the
 * two back into step after batch changes or a reorder.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.aqf.actions.GlobalLoginSuccess;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.utils.DataUtil;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.activity.EarlyWarnActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.ITkOptionalEditTaskContract;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.SmartWatchABEntranceFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.SmartWatchIndexSettingFragment;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Supplies the count, holder creation and per-row binding that RecyclerListAdapter asks for; the
 * list it binds is whatever setData last handed in.
 */
public class EditableListContainer extends RecyclerListAdapter.RecyclerGeneralContainer<OptionalBean> {

	/**
	 * Receives the selection changes, the sort-value updates after a reorder, drag starts and
	 * refresh requests.
	 */
	private ITkOptionalEditTaskContract.IOptionalEditPresenter<OptionalBean> mPresenter;
	private boolean isCheck = false;
	/**
	 * Filter chosen by the host screen; ALL shows every row, HS and HK collapse rows of other
	 * markets, CC keeps rows but hides their check boxes.
	 */
	private OptionalType optionalType = OptionalType.ALL;
	/**
	 * Stored as given and not copied, so a reorder done here through DataUtil.upDateList acts on
	 * the caller's list too.
	 */
	private List<OptionalBean> optionalBeans;
	/**
	 * Holds the "not supported" dialog while it is open, so repeated taps on the alert icon do not
	 * stack more dialogs; the dialog's button sets it back to null.
	 */
	private SelfAdaptionDialog dialog = null;


	/**
	 * 记录每一条item的选中状态
	 * key: market+code
	 * value:选中true或不选中false
	 */
	private ConcurrentHashMap<String,Boolean> isCheckMap = new ConcurrentHashMap<>();



	/**
	 * The presenter arrives as a raw type and is stored in the generic field, so its element type
	 * goes unchecked here.
	 */
	public EditableListContainer(ITkOptionalEditTaskContract.IOptionalEditPresenter mPresenter) {
		super();
		this.mPresenter = mPresenter;
	}

	public void setOptionalType(OptionalType optionalType) {
		this.optionalType = optionalType;
	}

	/**
	 * Drops every stored check flag, so isItemChecked gives false for every row until the map is
	 * refilled; the presenter's selected list is left as it was.
	 */
	public void notCheckAll(){
		isCheckMap.clear();
	}

	/**
	 * The raw List is stored unchecked; bindView later reads each element as an OptionalBean.
	 */
	@Override
	public void setData(List data) {
		this.optionalBeans = data;
	}

	/**
	 * Returns the same list object that setData stored, or null if none was set.
	 */
	public List getData() {
		return this.optionalBeans;
	}

	/**
	 * Runs for each visible row and on every recycle, so each view property set on one path must
	 * also be set on the other paths or an earlier row's value stays.
	 */
	@Override
	@SuppressLint({"ClickableViewAccessibility", "CheckResult", "SetTextI18n"})
	public void bindView(RecyclerListAdapter.RecyclerGeneralHolder holder, int position) {
		final EditableDragHolder editableDragHolder = (EditableDragHolder) holder;
		// A position past the end of the current list binds nothing, which leaves the recycled
		// views as they were.
		if (optionalBeans.size() > position) {
			final OptionalBean optionalBean = optionalBeans.get(position);
			editableDragHolder.mCheckBox.setVisibility(View.VISIBLE);
			// Rows the filter excludes stay in the adapter but are collapsed to zero size, so
			// positions still line up with optionalBeans.
			switch (optionalType) {
				case ALL:
					((EditableDragHolder) holder).setVisibility(true);
					break;
				// Example: under HS, a bean whose type StockTypeUtils.isAB accepts stays visible
				// and any other bean's row collapses.
				case HS:
					if (StockTypeUtils.isAB(optionalBean.getType())) {
						((EditableDragHolder) holder).setVisibility(true);
					} else {
						((EditableDragHolder) holder).setVisibility(false);
					}
					break;
				// Under HK, a row stays visible when its type passes either isHK or isGGT.
				case HK:
					if (StockTypeUtils.isHK(optionalBean.getType())||StockTypeUtils.isGGT(optionalBean.getType())) {
						((EditableDragHolder) holder).setVisibility(true);
					} else {
						((EditableDragHolder) holder).setVisibility(false);
					}
					break;
				// CC rows stay visible but their check box is INVISIBLE, so it keeps its space in
				// the layout.
				case CC:
					((EditableDragHolder) holder).setVisibility(true);
					((EditableDragHolder) holder).mCheckBox.setVisibility(View.INVISIBLE);
					break;
				default:
					((EditableDragHolder) holder).setVisibility(true);
					break;
			}
			//设置标签显示
			showWhichIcon(optionalBean, editableDragHolder);
			//设置预警显示
			setWarn(editableDragHolder, optionalBean);

			//设置置顶显示
			setZD(editableDragHolder);

			// The tap target is the surrounding layout, not the check box, so this listener alone
			// flips the box and records the new state.
			editableDragHolder.getCheckHotAreaRl().setOnClickListener(v -> {
				// Unchecked to checked: the map gets true for market+code, the presenter gets the
				// bean, and select-all fires once the presenter's count reaches the full list
				// size.
				if (!editableDragHolder.getCheckBox().isChecked()){
					//被点击,没有勾选,应该勾选上
					editableDragHolder.getCheckBox().setChecked(!editableDragHolder.getCheckBox().isChecked());
					isCheckMap.put(optionalBean.getMarket() + optionalBean.getCode(), true);

					// The whole list goes with the bean, so the presenter can work on it in the
					// context of the current data.
					mPresenter.addSelectedDeleteList(optionalBeans, optionalBean);

					//是否全部选中
					if (mPresenter.getSelectedDeleteList().size() == optionalBeans.size()) {
						// Example: with 3 beans and 2 already selected, checking the third makes
						// the selected size 3, equal to optionalBeans.size(), so checkedAll runs.
						mPresenter.checkedAll();
					}
				}else {
					//被点击,已勾选勾选上,应该取消勾选
					editableDragHolder.getCheckBox().setChecked(editableDragHolder.getCheckBox().isChecked()? false:true);
					isCheckMap.put(optionalBean.getMarket() + optionalBean.getCode(), false);
					// The map flag and the presenter list are both updated, keeping isCheckMap and
					// the selected list in step for this bean.
					mPresenter.reMoveSelectedDeleteList(optionalBeans, optionalBean);
					// Any single uncheck means not everything is selected, so the select-all state
					// is cleared with no count check.
					mPresenter.checkedNotAll();
				}

			});

			//当自选列表只有一条数据时,置顶按钮不能点击
			if (getCount() == 1){
				// With a single row, moving it to the top would change nothing, so the icon is
				// dimmed to half alpha and its listener removed.
				editableDragHolder.getSetTopIv().setAlpha(0.5f);
				editableDragHolder.getSetTopIv().setOnClickListener(null);
			}else {
				editableDragHolder.getSetTopIv().setAlpha(1f);
				// The listener is set again on every bind, replacing the one from the row's
				// previous binding.
				editableDragHolder.getSetTopIv().setOnClickListener(v -> {
					ToastUtils.Toast(v.getContext(),optionalBeans.get(position).getName()+"  已置顶",Toast.LENGTH_SHORT);
					// Uses the position captured at bind time; the toast above reads the name at
					// that position before the list is reordered.
					DataUtil.upDateList(optionalBeans, position, 0);
					// The sort values are recomputed for the current filter and the list
					// refreshed, so the new order is shown and passed on.
					mPresenter.updateSortValue(optionalBeans, optionalType);
					mPresenter.notifyDataSetChanged();
					//这里需要重置所有条目的勾选状态
					updateCheckMap();
				});
			}

			//当自选列表只有一条数据时,拖拽按钮不能点击
			if (getCount() == 1){
				// Same single-row rule as the move-to-top icon: dragging needs at least two rows.
				editableDragHolder.getDragIv().setAlpha(0.5f);
				editableDragHolder.getDragIv().setOnTouchListener(null);
			}else {
				editableDragHolder.getDragIv().setAlpha(1f);
				// Any touch event on the handle starts a drag through the presenter; returning
				// true consumes the event so the row's other touch handling does not see it.
				editableDragHolder.getDragIv().setOnTouchListener((v, event) -> {
					mPresenter.startDrag(editableDragHolder);
					return true;
				});
			}

			// Chooses among three outcomes: a "not supported" dialog, a smart-watch settings page,
			// or the early-warning screen, the last behind a login check.
			editableDragHolder.getWarnIv().setOnClickListener(v -> {
				// These four type checks are the same ones setWarn uses to dim the icon, so a
				// dimmed icon always leads to this dialog.
				if (StockTypeUtils.isHK(optionalBean.getType())
						|| StockTypeUtils.isThird(optionalBean.getType())
						|| StockTypeUtils.isBk(optionalBean.getType())
						|| StockTypeUtils.isNDO(optionalBean.getType())) {
					// When a dialog is already held, the tap does nothing; the dialog's button
					// dismisses, cancels and clears the field so a later tap can open a new one.
					if (null == dialog) {
						dialog = DialogUtils.showConfirmDialog(JalvirexInitializer.getInstance().getCurActivity(), "该自选暂不支持预警",
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if (dialog != null && dialog.isShowing()) {
											dialog.dismiss();
											dialog.cancel();
											dialog = null;
										}
									}
								});
					}
				} else {
					// Only the exact config value "true" turns on the smart-watch path; null,
					// empty or any other value falls through to the early-warning screen.
					if ("true".equals(QuotationConfigUtils.getConfigValue("USE_SMART_WARN"))) {
						// Index types open the index reminder fragment; every other type opens the
						// A/B smart-watch entry fragment, both hosted in
						// OthersListShowInfoActivity and named by class in "fragmentPath".
						if(StockTypeUtils.isIndex(optionalBean.getType())){
							Intent intent = new Intent(v.getContext(), OthersListShowInfoActivity.class);
							intent.putExtra("fragmentPath", SmartWatchIndexSettingFragment.class.getName());
							intent.putExtra("title", "指数提醒");
							intent.putExtra("isNeedRefresh", false);
							intent.putExtra("stockCode", optionalBean.getCode());
							intent.putExtra("stockMarket", optionalBean.getMarket());
							intent.putExtra("stockName", optionalBean.getName());
							intent.putExtra("stockType", optionalBean.getType());
							// The activity is started through the JalvirexInitializer context
							// instead of the view's, hence FLAG_ACTIVITY_NEW_TASK.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							JalvirexInitializer.getInstance().getContext().startActivity(intent);
						}else {
							// Same extras as the index branch; only the fragment class and the
							// title differ.
							Intent intent = new Intent(v.getContext(), OthersListShowInfoActivity.class);
							intent.putExtra("fragmentPath", SmartWatchABEntranceFragment.class.getName());
							intent.putExtra("title", "智能盯盘");
							intent.putExtra("isNeedRefresh", false);
							intent.putExtra("stockCode", optionalBean.getCode());
							intent.putExtra("stockMarket", optionalBean.getMarket());
							intent.putExtra("stockName", optionalBean.getName());
							intent.putExtra("stockType", optionalBean.getType());
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							JalvirexInitializer.getInstance().getContext().startActivity(intent);
						}
					} else {
						// An empty login phone means no logged-in user: login is asked for first,
						// and the early-warning screen opens from the login-success callback.
						if (TextUtils.isEmpty(TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone())) {
							TransactionJumpHelper.getInstance().getExternalInteraction()
									.toLogin(new String[]{"tk_hq_create_group_key"}, new String[]{"tk_hq_early_warn"});
							// The callback releases itself before doing anything else, so it runs
							// once for this login and is not left registered for later logins.
							GlobalLoginSuccess.getInstance().setLoginSuccessCallBack(() -> {
								GlobalLoginSuccess.getInstance().releaseLoginSuccessCallBack();
								Intent intent9 = new Intent(JalvirexInitializer.getInstance().getContext(), EarlyWarnActivity.class);
								intent9.putExtra("stockName", optionalBean.getName());
								intent9.putExtra("stockCode", optionalBean.getCode());
								intent9.putExtra("stockMarket", optionalBean.getMarket());
								// The int type goes in as a String through concatenation, unlike
								// the smart-watch paths, which pass it as an int under
								// "stockType".
								intent9.putExtra("type", ""+optionalBean.getType());
								// The early-warning screen is also kept out of the recents list,
								// in addition to starting a new task.
								intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
								JalvirexInitializer.getInstance().getContext().startActivity(intent9);
							});
						} else {
							Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), EarlyWarnActivity.class);
							intent.putExtra("stockName", optionalBean.getName());
							intent.putExtra("stockCode", optionalBean.getCode());
							intent.putExtra("stockMarket", optionalBean.getMarket());
							intent.putExtra("type", ""+optionalBean.getType());
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
							JalvirexInitializer.getInstance().getContext().startActivity(intent);
						}
					}

				}
			});

			// Restores the box from the map on every bind, so a recycled row shows its own bean's
			// state and not the previous one's; beans with no entry show unchecked.
			if (isCheckMap != null) {
				editableDragHolder.getCheckBox().setChecked(isItemChecked(optionalBean.getMarket() + optionalBean.getCode()));
			}

			//设置股票名称
			String name = optionalBean.getStockLongName();
			// The long name is preferred; the short name is used when the long one is null or
			// empty.
			if (TextUtils.isEmpty(name)) {
				name = optionalBean.getName();
			}
			// The literal text "null" is treated like a missing name and shown as "--".
			if (TextUtils.isEmpty(name) || "null".equals(name)) {
				editableDragHolder.getStockNameTv().setText("--");
			} else {
				// The split takes a regex, so the pipe is escaped; only the text before the first
				// pipe is shown, e.g. "AAA|BBB" shows "AAA".
				String[] names = name.split("\\|");
				editableDragHolder.getStockNameTv().setText(names[0]);
			}

			//设置股票代码
			if (optionalBean.getType() == 71) {
				// Type 71, the type tagged "板块" in showWhichIcon, shows market and code joined;
				// every other type shows the code alone.
				editableDragHolder.getStockCodeTv().setText(optionalBean.getMarket() + optionalBean.getCode());
			} else {
				editableDragHolder.getStockCodeTv().setText(optionalBean.getCode());
			}


		}
	}

	/**
	 * A key with no entry reads as unchecked, which is the state every row has after notCheckAll.
	 */
	private boolean isItemChecked(String code_name) {
		Object o = isCheckMap.get(code_name);
		if (o !=null) {
			return (Boolean) o;
		}else {
			return false;
		}
	}

	/**
	 * 股票多个标签,可展示不同标签,按照字段含义,需要含义向，设置相应背景和字段显示
	 * @param mOptionalBean 自选数据
	 * @param mItemView ViewHolder
	 */
	@SuppressLint("SetTextI18n")
	private void showWhichIcon(OptionalBean mOptionalBean,EditableDragHolder mItemView) {
		// All four tags start GONE, so a tag shows only when one of the switches below sets it
		// VISIBLE; a null bean leaves them as they were.
		if (mOptionalBean != null){
			mItemView.mTag0Tv.setVisibility(View.GONE);
			mItemView.mTag1Tv.setVisibility(View.GONE);
			mItemView.mTag2Tv.setVisibility(View.GONE);
			mItemView.mTag3Tv.setVisibility(View.GONE);

			//标签0：融资融券
			String financing = mOptionalBean.getFinancingState();
			// Concatenating with "" turns a null state into the text "null", so the switch never
			// sees null and that case falls to default.
			switch ("" + financing){
				case "1":
				case "2":
				case "3":
					mItemView.mTag0Tv.setText("融");
					mItemView.mTag0Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_rong_chuang_color));
					mItemView.mTag0Tv.setBackgroundDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_rong_chuang_bg));
					mItemView.mTag0Tv.setVisibility(View.VISIBLE);
					break;
				default:
					mItemView.mTag0Tv.setText("");
					mItemView.mTag0Tv.setBackgroundDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_rong_chuang_bg));
					mItemView.mTag0Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_rong_chuang_color));
					mItemView.mTag0Tv.setVisibility(View.GONE);
					break;
			}
			//标签1：市场标签
			int stockType = mOptionalBean.getType();
			// Sets tag 1 from the type; a type not listed here leaves tag 1 GONE from the reset
			// above, though the type 18 and transfer-type switches below may still set it.
			switch (stockType){
				case 99: //沪港
					mItemView.mTag1Tv.setVisibility(View.VISIBLE);
					mItemView.mTag1Tv.setText("沪港");
					mItemView.mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_hk_market_color));
					mItemView.mTag1Tv.setBackgroundDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_hk_bg));
					break;
				case 100:
				case 101:
				case 102:
				case 103:
				case 104:
				case 105:
				case 106:
					mItemView.mTag1Tv.setVisibility(View.VISIBLE);
					mItemView.mTag1Tv.setText("HK");
					mItemView.mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_hk_market_color));
					mItemView.mTag1Tv.setBackgroundDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_hk_bg));
					break;
				case 98: //深港
					mItemView.mTag1Tv.setVisibility(View.VISIBLE);
					mItemView.mTag1Tv.setText("深港");
					mItemView.mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_sk_market_color));
					mItemView.mTag1Tv.setBackgroundDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_sk_bg));
					break;
				case 71: //板块
					mItemView.mTag1Tv.setVisibility(View.VISIBLE);
					mItemView.mTag1Tv.setText("板块");
					mItemView.mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_sk_market_color));
					mItemView.mTag1Tv.setBackgroundDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_sk_bg));
					break;
				default:
					break;

			}

			//标签3：CDR状态标签
			switch ("" + mOptionalBean.getCdrState()){
				// Each CDR state picks its label from string resources and one of two colour
				// schemes; any other value, "null" included, hides tag 3.
				case "1":
					mItemView.mTag3Tv.setVisibility(View.VISIBLE);
					mItemView.mTag3Tv.setText(mItemView.mTag3Tv.getResources().getString(R.string.tk_hq_details_trade_status_cq));
					mItemView.mTag3Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_sk_market_color));
					mItemView.mTag3Tv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_sk_bg));
					break;
				case "2":
					mItemView.mTag3Tv.setVisibility(View.VISIBLE);
					mItemView.mTag3Tv.setText(mItemView.mTag3Tv.getResources().getString(R.string.tk_hq_details_trade_status_cdr));
					mItemView.mTag3Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_hk_market_color));
					mItemView.mTag3Tv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_hk_bg));
					break;
				case "3":
					mItemView.mTag3Tv.setVisibility(View.VISIBLE);
					mItemView.mTag3Tv.setText(mItemView.mTag3Tv.getResources().getString(R.string.tk_hq_details_trade_status_hlt));
					mItemView.mTag3Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_sk_market_color));
					mItemView.mTag3Tv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_sk_bg));
					break;
				default:
					mItemView.mTag3Tv.setVisibility(View.GONE);
					break;
			}

			//标签2：分层、科创、创业标签
			switch (stockType) {
				// For this type group, tag 2 shows a layer label from getGzfc ("1", "2" or "3");
				// any other value hides it.
				case 17:
				case 31:
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				case 42:
					String gzfc = mOptionalBean.getGzfc();
					switch ("" + gzfc) {
						case "1":
							mItemView.mTag2Tv.setText("基础");
							ViewCompat.setBackground(mItemView.mTag2Tv,SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
							mItemView.mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
							mItemView.mTag2Tv.setVisibility(View.VISIBLE);
							break;
						case "2":
							mItemView.mTag2Tv.setText("创新");
							ViewCompat.setBackground(mItemView.mTag2Tv,SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
							mItemView.mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
							mItemView.mTag2Tv.setVisibility(View.VISIBLE);
							break;
						case "3":
							mItemView.mTag2Tv.setText("精选");
							ViewCompat.setBackground(mItemView.mTag2Tv,SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
							mItemView.mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
							mItemView.mTag2Tv.setVisibility(View.VISIBLE);
							break;
						default:
							mItemView.mTag2Tv.setText("");
							ViewCompat.setBackground(mItemView.mTag2Tv,SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
							mItemView.mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
							mItemView.mTag2Tv.setVisibility(View.GONE);
							break;
					}
					break;
				// Type 18 writes "创" on tag 1 and then has no break, so it also runs the default
				// sub-type check below.
				case 18:
					mItemView.mTag1Tv.setVisibility(View.VISIBLE);
					mItemView.mTag1Tv.setText("创");
					mItemView.mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_rong_chuang_color));
					mItemView.mTag1Tv.setBackgroundDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_rong_chuang_bg));
					//继续按子类型设置标签2
				default:
					// Sub-type "K" gets its label from resources, with its own colour and
					// background.
					if ("K".equals(mOptionalBean.getSubType())){
						mItemView.mTag2Tv.setVisibility(View.VISIBLE);
						mItemView.mTag2Tv.setText(mItemView.mTag2Tv.getResources().getString(R.string.tk_hq_details_trade_status_kcb));
						mItemView.mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_kc_market_color));
						mItemView.mTag2Tv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_kc_bg));
					}else if ("C".equals(mOptionalBean.getSubType())&&18!=stockType){
						mItemView.mTag2Tv.setVisibility(View.VISIBLE);
						mItemView.mTag2Tv.setText("创");
						mItemView.mTag2Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_rong_chuang_color));
						mItemView.mTag2Tv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_rong_chuang_bg));
					}else {
						mItemView.mTag2Tv.setVisibility(View.GONE);
					}
					break;
			}

			//标签1：转让方式标签
			switch (stockType) {
				// Runs after the market switch, so for this type group the transfer-type label
				// wins tag 1; e.g. transfer type "M" shows "做市", and an unknown value hides the
				// tag.
				case 17:
				case 31:
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				case 42:
					// A null transfer type becomes "null" through the concatenation and lands in
					// default.
					String transferType = mOptionalBean.getTransferType();
					switch ("" + transferType) {
						case "M":
							mItemView.mTag1Tv.setText("做市");
							ViewCompat.setBackground(mItemView.mTag1Tv,SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_zs_bg));
							mItemView.mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.jalvirex_hq_zs_icon_text_color));
							mItemView.mTag1Tv.setVisibility(View.VISIBLE);
							break;
						case "C":
							mItemView.mTag1Tv.setText("集合");
							ViewCompat.setBackground(mItemView.mTag1Tv,SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_jj_bg));
							mItemView.mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.jalvirex_hq_jj_icon_text_color));
							mItemView.mTag1Tv.setVisibility(View.VISIBLE);
							break;
						case "B":
							mItemView.mTag1Tv.setText("连续");
							ViewCompat.setBackground(mItemView.mTag1Tv,SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_jj_bg));
							mItemView.mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.jalvirex_hq_jj_icon_text_color));
							mItemView.mTag1Tv.setVisibility(View.VISIBLE);
							break;
						default:
							mItemView.mTag1Tv.setText("");
							ViewCompat.setBackground(mItemView.mTag1Tv,SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
							mItemView.mTag1Tv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
							mItemView.mTag1Tv.setVisibility(View.GONE);
							break;
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * A null list counts as 0 rows, so the adapter can be asked for its size before setData is
	 * called.
	 */
	@Override
	public int getCount() {
		return optionalBeans == null ? 0 : optionalBeans.size();
	}

	/**
	 * Inflates with attachToRoot false, since the RecyclerView attaches the row view itself.
	 */
	@Override
	public RecyclerListAdapter.RecyclerGeneralHolder newHolder(ViewGroup parent, int viewType) {
		return new EditableDragHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_optional_editable_item, parent, false));
	}


	/**
	 * Taps on the row as a whole do nothing here; actions come from the listeners bindView sets on
	 * the check area and the icons.
	 */
	@Override
	public void onItemClickListener(View view, int position) {

	}

	/**
	 * Looks up every row view once when the row is inflated, so bindView can reach them without
	 * searching the layout again.
	 */
	private static class EditableDragHolder extends RecyclerListAdapter.RecyclerGeneralHolder {

		private ImageView mDragIv, mSetTopIv, mWarnIv;
		private TkAutoTextView mStockNameTv;
		private TextView mStockCodeTv;
		private CheckBox mCheckBox;
		// 四个标签控件
		private TextView mTag0Tv, mTag1Tv, mTag2Tv, mTag3Tv;
		private RelativeLayout mCheckHotAreaRl;


		private EditableDragHolder(View itemView) {
			super(itemView);
			mDragIv = itemView.findViewById(R.id.fragment_optional_editable_item_drag);
			mStockCodeTv = itemView.findViewById(R.id.hq_fragment_optional_item_code);
			mStockNameTv = itemView.findViewById(R.id.hq_fragment_optional_item_name);
			mTag0Tv = itemView.findViewById(R.id.hq_fragment_optional_item_tag0);
			mTag1Tv = itemView.findViewById(R.id.hq_fragment_optional_item_tag1);
			mTag2Tv = itemView.findViewById(R.id.hq_fragment_optional_item_tag2);
			mTag3Tv = itemView.findViewById(R.id.hq_fragment_optional_item_tag3);
			mSetTopIv = itemView.findViewById(R.id.fragment_optional_editable_item_set_top);
			mWarnIv = itemView.findViewById(R.id.fragment_optional_editable_item_set_warn);
			mCheckBox = itemView.findViewById(R.id.fragment_optional_editable_item_check);
			mCheckHotAreaRl = itemView.findViewById(R.id.fragment_optional_editable_item_rl);

		}

		private ImageView getDragIv() {
			return mDragIv;
		}

		private TkAutoTextView getStockNameTv() {
			return mStockNameTv;
		}

		private TextView getStockCodeTv() {
			return mStockCodeTv;
		}

		private ImageView getSetTopIv() {
			return mSetTopIv;
		}

		private ImageView getWarnIv() {
			return mWarnIv;
		}

		private CheckBox getCheckBox() {
			return mCheckBox;
		}

		private RelativeLayout getCheckHotAreaRl() {
			return mCheckHotAreaRl;
		}


		/**
		 * Hiding also sets the layout params to zero width and height, so a filtered-out row takes
		 * no space; showing restores wrap-content height and full width.
		 */
		public void setVisibility(boolean isVisible) {
			RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
			if (isVisible) {
				param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
				param.width = RecyclerView.LayoutParams.MATCH_PARENT;
				itemView.setVisibility(View.VISIBLE);
			} else {
				itemView.setVisibility(View.GONE);
				param.height = 0;
				param.width = 0;
			}
			// The params are set back on the view so the new size takes effect at the next layout.
			itemView.setLayoutParams(param);
		}
	}

	/**
	 * Sets how the alert icon looks; the click handler bound in bindView makes the matching choice
	 * of outcome.
	 */
	private void setWarn(EditableDragHolder viewHolder, OptionalBean optionalBean) {
		// Only the exact value "false" hides the icon, as INVISIBLE so the row layout does not
		// shift; any other value, null included, shows it.
		if ("false".equals(QuotationConfigUtils.getConfigValue("IS_WARN"))) {
			viewHolder.getWarnIv().setVisibility(View.INVISIBLE);
		} else {
			// Types the click handler rejects get a half-transparent icon, so a dimmed icon marks
			// an alert that only shows the "not supported" dialog.
			if (StockTypeUtils.isHK(optionalBean.getType())
					|| StockTypeUtils.isThird(optionalBean.getType())
					|| StockTypeUtils.isBk(optionalBean.getType())
					|| StockTypeUtils.isNDO(optionalBean.getType())) {
				viewHolder.getWarnIv().setAlpha(0.5f);
			} else {
				viewHolder.getWarnIv().setAlpha(1f);
			}
			viewHolder.getWarnIv().setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Runs on each bind before the single-row check, which then sets the icon's alpha and
	 * listener.
	 */
	private void setZD(EditableDragHolder viewHolder) {
		// Only the exact value "false" hides the move-to-top icon; other values leave its
		// visibility as it is.
		if("false".equals(QuotationConfigUtils.getConfigValue("IS_STICK"))){
			viewHolder.getSetTopIv().setVisibility(View.INVISIBLE);
		}
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}

	/**
	 * Selects or clears every row at once; the map changes for every bean, while the presenter
	 * sees only beans that pass the current filter.
	 */
	public void putToCheckAllMap(boolean isAllChecked) {
		// An empty list returns at once, leaving isCheck and the presenter as they were.
		if (isCheckMap == null || optionalBeans.size() <= 0) {
			return;
		}
		// Records the select-all state first, so isCheck reads the new value during the loop.
		setCheck(isAllChecked);
		// Example: under HS with 3 beans, 2 of them A/B, all 3 keys get the flag in the map but
		// only the 2 A/B beans are added to or removed from the presenter.
		for (int i = 0; i < optionalBeans.size(); i++) {
			OptionalBean optionalBean = optionalBeans.get(i);
			int type = optionalBean.getType();
			isCheckMap.put(optionalBean.getMarket() + optionalBean.getCode(), isAllChecked);

			// HS and HK apply the same type tests bindView uses for row visibility, so only rows
			// that are shown reach the presenter.
			if (optionalType == OptionalType.HS) {
				if (StockTypeUtils.isAB(type)) {
					if (isAllChecked) {
						if (mPresenter != null) {
							mPresenter.addSelectedDeleteList(optionalBeans, optionalBean);
						}
					} else {
						if (mPresenter != null) {
							mPresenter.reMoveSelectedDeleteList(optionalBeans, optionalBean);
						}
					}
				}
			} else if (optionalType == OptionalType.HK) {
				if (StockTypeUtils.isHK(type) || StockTypeUtils.isGGT(type)) {
					if (isAllChecked) {
						if (mPresenter != null) {
							mPresenter.addSelectedDeleteList(optionalBeans, optionalBean);
						}
					} else {
						if (mPresenter != null) {
							mPresenter.reMoveSelectedDeleteList(optionalBeans, optionalBean);
						}
					}
				}
			} else {
				// ALL, CC and any other filter pass every bean to the presenter.
				if (isAllChecked) {
					if (mPresenter != null) {
						mPresenter.addSelectedDeleteList(optionalBeans, optionalBean);
					}
				} else {
					if (mPresenter != null) {
						mPresenter.reMoveSelectedDeleteList(optionalBeans, optionalBean);
					}
				}
			}
		}
	}


	/**
	 * 根据已勾选的删除列表重置所有条目的勾选状态
	 */
	public void updateCheckMap(){
		//重置所有item的勾选状态
		notCheckAll();
		// The map was just cleared; each row is then set true or false by looking for its
		// market+code in the presenter's selected list.
		int count = getCount();
		for (int i = 0; i < count; i++) {
			boolean hasFound = false;
			String code_name_temp = null;
			//已勾选的item
			for (OptionalBean selectedBean : mPresenter.getSelectedDeleteList()) {
				// The row key is rebuilt for each selected bean; a match writes true and stops the
				// scan early.
				String code_name = selectedBean.getMarket() + selectedBean.getCode();
				// A null bean ends the scan for that row, and the map keeps the last key computed,
				// if any.
				if (optionalBeans.get(i) == null) {
					break;
				}
				code_name_temp = optionalBeans.get(i).getMarket() + optionalBeans.get(i).getCode();
				if (code_name.equals(code_name_temp)) {
					isCheckMap.put(code_name, true);
					hasFound = true;
					break;
				}
			}
			//未勾选的item
			if (hasFound == false && code_name_temp != null) {
				// With an empty selected list the inner loop never runs, code_name_temp stays null
				// and no false is written; isItemChecked still reads a missing key as unchecked.
				isCheckMap.put(code_name_temp, false);
			}
		}
	}

	/**
	 * Passes the cleanup on to ToastUtils.release.
	 */
	public void release(){
		ToastUtils.release();
	}
}
