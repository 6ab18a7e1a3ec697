/*
 * Describes how one capital flow record is laid out in the shared query list. getTemplate pairs a
 * display label with a field key for each of seven rows, and the list keeps the order of the adds.
 * getHeaderTemplate gives one header line that formats the fund account into a pattern. convert
 * adds no binding of its own for each row.
 */
package com.jalvirex.android.trade_normal.module.query.capitalflow;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_normal.data.bean.CapitalFlowBean;

import java.util.ArrayList;
import java.util.List;

public class CapitalFlowAdapter extends QueryBaseAdapter<CapitalFlowBean> {

  public CapitalFlowAdapter(Context context) {
    super(context);
  }

  @Override
  protected int getViewBuilderType() {
    // Returns builder type 0 for every item.
    return 0;
  }

  @Override
  protected List<QueryData> getTemplate() {
    List<QueryData> templates = new ArrayList<>();
    // The second argument is the key of the field shown beside the label.
    templates.add(new QueryData("发生日期", "occur_date"));
    templates.add(new QueryData("发生时间", "occur_time"));
    templates.add(new QueryData("转入金额", "income_balance"));
    templates.add(new QueryData("付出金额", "pay_balance"));
    templates.add(new QueryData("资金余额", "fund_balance"));
    templates.add(new QueryData("币    种", "money_type_name"));
    templates.add(new QueryData("摘要说明", "remark"));
    return templates;
  }

  @Override
  protected void convert(ViewHolder viewHolder, CapitalFlowBean capitalFlowBean, int position) {

  }

  @Override
  protected List<QueryData> getHeaderTemplate() {
    List<QueryData> templates = new ArrayList<>();
    // The label is empty and the third argument is a format pattern; for an account value of
    // 12345, the %s substitution yields "资金账号  12345".
    templates.add(new QueryData("", "fund_account", "资金账号  %s"));
    return templates;
  }

}
