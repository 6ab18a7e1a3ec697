/*
 * Drives the early-warning manager list: listener wiring, select-all, opening one entry for
 * editing, and batch deletion. Tapping a row opens the setup screen for the first warning in that
 * group, passing its name, code and market split from a "market:code" string. Select-all flips a
 * flag that both the adapter and the delete step read. Deletion collects either every group or
 * only the checked ones and builds a confirmation message plus a "|"-joined code list. After the
 * user confirms, it sends the list through the activity's warn service. A reply whose error_no is
 * "0" removes the groups from the adapter, resets their cache flags to "0" and refreshes the
 * screen.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.controller;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.jalvirex.android.aqf.bean.parameter.EarlyWarnParam;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.activity.EarlyManagerActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.activity.EarlyWarnActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean.EarlyWarnBean;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean.EarlyWarnBeans;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.cache.TkHqWarnCache;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.views.swipeback.SwipeBackLinearLayout;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EarlyWarnManagerActivityController extends
		ListenerControllerAdapter implements View.OnClickListener, SwipeBackLinearLayout.OnSwipeListener
		, AdapterView.OnItemClickListener {

	public static final int ON_TOGGLE = 1000;
	public static final int ON_SWIPE_BACK = 1001;

	private EarlyManagerActivity earlyManagerActivity;

	public EarlyWarnManagerActivityController(EarlyManagerActivity activity) {
		this.earlyManagerActivity = activity;
	}

	/**
	 * True while select-all is active. setDelALL then deletes every group rather than only the
	 * checked ones, and setCheckALL(boolean) can set it from outside.
	 */
	private boolean checkALL = false;

	@Override
	public void register(int flag, View v) {
		// ON_TOGGLE is not handled here and falls through to default.
		switch (flag) {
			case ON_SWIPE_BACK:
				SwipeBackLinearLayout swipeBackLinearLayout = (SwipeBackLinearLayout) v;
				swipeBackLinearLayout.setOnSwipeListener(this);
				break;
			// click listener registration flag
			case 7974913:
				v.setOnClickListener(this);
				break;
			// list item click listener registration flag
			case 7974916:
				ListView listView = (ListView) v;
				listView.setOnItemClickListener(this);
				break;
			default:
				break;
		}
	}


	@Override
	public void onClick(View v) {
		if (earlyManagerActivity != null) {
			if (v.getId() == R.id.activity_earlymanager_layout_rl_back) {
				earlyManagerActivity.finish();
			} else if (v.getId() == R.id.activity_earlymanager_layout_checkall) {
				setCheckALL();
			} else if (v.getId() == R.id.activity_earlymanager_layout_del) {
				setDelALL();
			}
		}
	}

	@Override
	public void onSwip() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent,
	                        View view, int position, long id) {
		if (checkingManagerActivity())
			return;
		if (earlyManagerActivity.getEarlyManagerAdapter() == null)
			return;

		// Only the first warning of the group is used. Splitting its code on ":" puts the market
		// at index 0 and the code at index 1, so "SZ:000001" gives market "SZ" and code "000001".
		// Groups with an empty list do nothing.
		EarlyWarnBeans earlyWarnBeans = (EarlyWarnBeans) earlyManagerActivity.getEarlyManagerAdapter
				().getItem(position);
		if (earlyWarnBeans.getEarlyWarnBeanList().size()>0){
			EarlyWarnBean earlyWarnBean = earlyWarnBeans.getEarlyWarnBeanList().get(0);
			String[] marketCode = earlyWarnBean.getStockCode().split(":");

			Intent intent=new Intent(earlyManagerActivity,EarlyWarnActivity.class);
			intent.putExtra("stockName",earlyWarnBean.getName());
			intent.putExtra("stockCode",marketCode[1]);
			intent.putExtra("stockMarket",marketCode[0]);
			intent.putExtra("type",""+earlyWarnBeans.getType());
			earlyManagerActivity.startActivityForResult(intent,0);
		}
	}


	/**
	 * 全选
	 */
	private void setCheckALL() {
		if (checkingManagerActivity())
			return;
		if (earlyManagerActivity.getEarlyManagerAdapter() == null)
			return;
		// The adapter receives the inverted value just before the field flips, which keeps the two
		// in step. The button colour then shows whether select-all is on or off.
		earlyManagerActivity.getEarlyManagerAdapter().setCheckMapALL(!checkALL);
		checkALL = !checkALL;
		if (checkALL) {
			checkBackground(R.color.tk_hq_optional_edit_selected_all_bg, 0);
		} else {
			checkBackground(R.color.tk_hq_optional_edit_select_all_bg, 0);
		}
	}

	private void checkBackground(int whiteColor, int blackColor) {
		if (earlyManagerActivity.getCheckAll() != null) {
			earlyManagerActivity.getCheckAll().setBackgroundColor(SkinCompatResources.getInstance().getColor(whiteColor));
		}
	}


	private void delBackground(int whiteColor, int blackColor) {
		if (earlyManagerActivity.getDelAll() != null) {
			earlyManagerActivity.getDelAll().setBackgroundColor(SkinCompatResources.getInstance().getColor(whiteColor));
		}
	}

	private void setDelALL() {
		if (checkingManagerActivity())
			return;
		if (earlyManagerActivity.getEarlyManagerAdapter() == null)
			return;

		// The chosen groups are copied into a new list, and the dialog callbacks keep this list
		// for the later delete.
		final ArrayList<EarlyWarnBeans> earlyWarnBeanses = new ArrayList<>();
		if (checkALL) {
			earlyWarnBeanses.addAll(earlyManagerActivity.getEarlyManagerAdapter().getEarlyWarnBeanses());
		} else {//反之就是没有选择状态
			earlyWarnBeanses.addAll(earlyManagerActivity.getEarlyManagerAdapter().getCheckEarlyWarnBeans());
		}

		// With nothing selected the user gets a toast and no dialog opens.
		if (earlyWarnBeanses.size() == 0) {
			ToastUtils.Toast(earlyManagerActivity, "请选择需要删除的数据！");
			return;
		}
		StringBuilder stockListStrings = new StringBuilder();
		if (earlyWarnBeanses.size() == 0) {
			stockListStrings.append("");
		} else {
			stockListStrings.append("确认删除");
			// Only indexes 0 to 2 are named. A name holding "|" is cut to the part before it, so
			// "ABC|X" becomes "ABC". The last comma is then dropped, "等" is added when there are
			// more than three groups, and the message ends with "？".
			for (int i = 0; i < earlyWarnBeanses.size(); i++) {
				if (i <= 2) {
					String nameStr = earlyWarnBeanses.get(i).getName();
					String[] names = nameStr.split("\\|");
					if (names.length > 1) {
						nameStr = names[0];
					}
					stockListStrings.append("\"");
					stockListStrings.append(nameStr);
					stockListStrings.append("\"");
					stockListStrings.append(",");
				}
			}
			stockListStrings.deleteCharAt(stockListStrings.length() - 1);
			if (earlyWarnBeanses.size() > 3) {
				stockListStrings.append("等");
			}

			stockListStrings.append("？");
		}
		final StringBuilder stockList = new StringBuilder();
		final StringBuilder eventStockList = new StringBuilder();
		// Each group's first warning adds its stock code plus "|" to stockList and its market,
		// code and "/" to eventStockList. Groups with an empty list or a null first warning are
		// skipped, so "SH:600000" and "SZ:000001" give "SH:600000|SZ:000001".
		for (EarlyWarnBeans earlyWarnBeans : earlyWarnBeanses) {

			if (earlyWarnBeans.getEarlyWarnBeanList().size() > 0
					&& earlyWarnBeans.getEarlyWarnBeanList().get(0) != null) {
				EarlyWarnBean earlyWarnBean = earlyWarnBeans.getEarlyWarnBeanList().get(0);
				String stockName = earlyWarnBean.getName();
				String stockCode = earlyWarnBean.getStockCode();
				stockList.append(stockCode);
				stockList.append("|");
				eventStockList.append(earlyWarnBean.getMarket());
				eventStockList.append(stockCode);
				eventStockList.append("/");
			}
		}
		// The trailing separator is removed only when something was appended.
		if (stockList.length() > 0)
			stockList.deleteCharAt(stockList.length() - 1);
		if (eventStockList.length() > 0)
			eventStockList.deleteCharAt(eventStockList.length() - 1);
		deleteOptional(stockListStrings.toString(), stockList.toString(),
				eventStockList.toString(), earlyWarnBeanses);
	}

	/**
	 * Shows the delete confirmation. The delete button keeps its selected colour while the dialog
	 * is open and goes back to normal on cancel or after a parsed reply.
	 */
	public void deleteOptional(String stockListStrings, final String stockList, String eventStockList, final ArrayList<EarlyWarnBeans> earlyWarnBeanses) {
		delBackground(R.color.tk_hq_optional_edit_selected_all_bg, 0);
		final SelfAdaptionDialog dialog = new SelfAdaptionDialog(earlyManagerActivity, R.layout.fragment_optional_delete_dialog, false);
		View delView = dialog.getView();
		dialog.showDialog();
		TextView delShowText = (TextView) delView.findViewById(R.id.theme_circle_optional_dialog_del);     //股票名称
		TextView delCancel = (TextView) delView.findViewById(R.id.theme_circle_optional_dialog_cancel);  //取消按钮
		TextView delConfirm = (TextView) delView.findViewById(R.id.theme_circle_optional_dialog_confirm);//确认
		delCancel.setOnClickListener(v -> {
			dialog.dismiss();
			delBackground(R.color.tk_hq_optional_edit_select_all_bg, 0);
		});
		delConfirm.setOnClickListener(v -> {
			// With no warn service, confirming does nothing and the dialog stays open.
			if (earlyManagerActivity.getEarlyWarnService() != null) {
				EarlyWarnParam earlyWarnParam = (EarlyWarnParam) earlyManagerActivity.getEarlyWarnService().getDetailParam();
				earlyWarnParam.setStockCodeList(stockList);
				// If reading the user ID throws, the error is only printed and the param keeps its
				// earlier user ID.
				try {
					earlyWarnParam.setUserID(earlyManagerActivity.getUserId_2());
				} catch (Exception e) {
					e.printStackTrace();
				}
				earlyManagerActivity.getEarlyWarnService().setDetailParam(earlyWarnParam);
				earlyManagerActivity.getEarlyWarnService().deleteWarn(new ICallBack() {
					@Override
					public void successCallBack(Object obj) {
						try {
							// The reply is parsed as JSON and only error_no "0" counts as success.
							// A reply without error_no removes nothing and shows no toast, but the
							// button colour is still reset.
							JSONObject jsonObject = new JSONObject(obj.toString());
							if (jsonObject.has("error_no")) {
								if ("0".equals(jsonObject.optString("error_no"))) {
									earlyManagerActivity.getEarlyManagerAdapter().delUpdata(earlyWarnBeanses);
									for (EarlyWarnBeans earlyWarnBeans : earlyWarnBeanses) {
										// The cache key is the group's market joined to its code,
										// and "0" clears that stock's warning flag.
										TkHqWarnCache.getInstance().putWarnFlag(earlyWarnBeans.getMarket()
												+ earlyWarnBeans.getCode(), "0");
									}
									if (earlyManagerActivity != null) {
										earlyManagerActivity.reFreshUi();
									}
								} else {
									ToastUtils.Toast(earlyManagerActivity, "删除预警失败！");
								}
							}
							delBackground(R.color.tk_hq_optional_edit_select_all_bg, 0);
						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtils.Toast(earlyManagerActivity, "删除预警失败！");
						}
						dialog.dismiss();

					}
					@Override
					public void failCallBack(String errorCode, String
							errorInfo) {
						ToastUtils.Toast(earlyManagerActivity, "删除预警失败！");
						dialog.dismiss();
					}
				});
			}
		});
		// The message text is set after the dialog is already shown.
		delShowText.setText(stockListStrings);
	}

	private boolean checkingManagerActivity() {
		return earlyManagerActivity == null;
	}

	/**
	 * Only sets the flag; it does not update the adapter's checks or the button colour.
	 */
	public void setCheckALL(boolean checkALL) {
		this.checkALL = checkALL;
	}
}
