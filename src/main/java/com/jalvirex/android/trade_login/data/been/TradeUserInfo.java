/*
 * Holds one user record from a results array: branch, account, session and token strings, plus a
 * list of stock accounts and a list of per-account permission flags, passed between Android
 * components as a Parcelable. The two list setters do more than assign: setStockAccountAuthList
 * merges into an existing list, and setStockAccountList sorts and regroups accounts by exchange
 * type code. Field order in writeToParcel and the Parcel constructor must stay identical, because
 * Parcel values are read back by position.
 */
package com.jalvirex.android.trade_login.data.been;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 对应的为results结构
 */
public class TradeUserInfo implements Parcelable{

	private String branch_no;
//	客户证券账号
	private String cust_code;
//	默认的资金账号
	private String fund_account;
	private String session_id;
	private String client_name;
//	登录时密码
	private String password;
//	可用资金
	private String acct_value;
	/**
	 * Binds this field to the JSON key TKENC explicitly.
	 */
	@JsonProperty(value = "TKENC")
	private String TKENC;
	private String sysnode_id;

	/**
	 * Stock accounts in the grouped order built by setStockAccountList; null until a non-empty
	 * list is set or the object is rebuilt from a Parcel.
	 */
	private List<StockAccountInfo> mStockAccountList;
	/**
	 * Permission flags per account; the first assignment is kept by reference, and later setter
	 * calls only update its existing items.
	 */
	private List<StockAccountAuthBean> mStockAccountAuthList;

	public List<StockAccountAuthBean> getStockAccountAuthList() {
		return mStockAccountAuthList;
	}

	/**
	 * When the stored list is null or empty, the given list is simply kept, even if it is itself
	 * null or empty. Later calls never add or remove items: each stored item receives every
	 * non-empty field from every given item, visited in order, so the last non-empty value per
	 * field wins and every stored item ends up with the same merged values. Example: stored [a, b]
	 * and given [x with gem_rights "1", y with gem_rights "0"] leave both a and b with "0". The
	 * given list must be non-null once a stored list exists.
	 */
	public void setStockAccountAuthList(List<StockAccountAuthBean> stockAccountAuthList) {
		if (mStockAccountAuthList!=null
				&& mStockAccountAuthList.size()>0){
			for (int i = 0; i < mStockAccountAuthList.size(); i++) {
				for (int j = 0; j < stockAccountAuthList.size(); j++) {
					StockAccountAuthBean stockAccountAuthBean = mStockAccountAuthList.get(i);
					StockAccountAuthBean newStockAccountAuthBean = stockAccountAuthList.get(j);

					// All sixteen fields are read from the given item; the checks below skip null
					// or empty strings, so a blank value never clears one already stored.
					String cdr_rights = newStockAccountAuthBean.getCdr_rights();
					String gem_rights = newStockAccountAuthBean.getGem_rights();
					String ggt_rights = newStockAccountAuthBean.getGgt_rights();
					String hlt_cdr_rights = newStockAccountAuthBean.getHlt_cdr_rights();
					String innovate_rights = newStockAccountAuthBean.getInnovate_rights();
					String preferred_stock_rights = newStockAccountAuthBean.getPreferred_stock_rights();
					String qualified_investor_rights = newStockAccountAuthBean.getQualified_investor_rights();
					String reverse_rights = newStockAccountAuthBean.getReverse_rights();
					String technology_innovation_rights = newStockAccountAuthBean.getTechnology_innovation_rights();
					String technologyInnovation_cdr_rights = newStockAccountAuthBean.getTechnologyInnovation_cdr_rights();
					String three_board_rights = newStockAccountAuthBean.getThree_board_rights();
					String gem_rights_switch = newStockAccountAuthBean.getGem_rights_switch();
					String prof_flag = newStockAccountAuthBean.getProf_flag();
					String gem_register_rights = newStockAccountAuthBean.getGem_register_rights();
					String sh_warn_risk = newStockAccountAuthBean.getRisk_warning_rights_sh();
					String sz_warn_risk = newStockAccountAuthBean.getRisk_warning_rights_sz();

					if (!TextUtils.isEmpty(cdr_rights)){
						stockAccountAuthBean.setCdr_rights(cdr_rights);
					}
					if (!TextUtils.isEmpty(gem_rights)){
						stockAccountAuthBean.setGem_rights(gem_rights);
					}
					if (!TextUtils.isEmpty(ggt_rights)){
						stockAccountAuthBean.setGgt_rights(ggt_rights);
					}
					if (!TextUtils.isEmpty(hlt_cdr_rights)){
						stockAccountAuthBean.setHlt_cdr_rights(hlt_cdr_rights);
					}
					if (!TextUtils.isEmpty(innovate_rights)) {
						stockAccountAuthBean.setInnovate_rights(innovate_rights);
					}
					if (!TextUtils.isEmpty(preferred_stock_rights)) {
						stockAccountAuthBean.setPreferred_stock_rights(preferred_stock_rights);
					}
					if (!TextUtils.isEmpty(qualified_investor_rights)) {
						stockAccountAuthBean.setQualified_investor_rights(qualified_investor_rights);
					}
					if (!TextUtils.isEmpty(reverse_rights)) {
						stockAccountAuthBean.setReverse_rights(reverse_rights);
					}
					if (!TextUtils.isEmpty(technology_innovation_rights)) {
						stockAccountAuthBean.setTechnology_innovation_rights(technology_innovation_rights);
					}
					if (!TextUtils.isEmpty(technologyInnovation_cdr_rights)) {
						stockAccountAuthBean.setTechnologyInnovation_cdr_rights(technologyInnovation_cdr_rights);
					}
					if (!TextUtils.isEmpty(three_board_rights)) {
						stockAccountAuthBean.setThree_board_rights(three_board_rights);
					}
					if (!TextUtils.isEmpty(gem_rights_switch)) {
						stockAccountAuthBean.setGem_rights_switch(gem_rights_switch);
					}
					if (!TextUtils.isEmpty(prof_flag)) {
						stockAccountAuthBean.setProf_flag(prof_flag);
					}
					if (!TextUtils.isEmpty(gem_register_rights)) {
						stockAccountAuthBean.setGem_register_rights(gem_register_rights);
					}
					if (!TextUtils.isEmpty(sh_warn_risk)) {
						stockAccountAuthBean.setRisk_warning_rights_sh(sh_warn_risk);
					}
					if (!TextUtils.isEmpty(sz_warn_risk)) {
						stockAccountAuthBean.setRisk_warning_rights_sz(sz_warn_risk);
					}
				}
			}
		}else {
			mStockAccountAuthList = stockAccountAuthList;
		}
	}

	public String getTKENC() {
		return TKENC;
	}

	public void setTKENC(String TKENC) {
		this.TKENC = TKENC;
	}

	public String getSysnode_id() {
		return sysnode_id;
	}

	public void setSysnode_id(String sysnode_id) {
		this.sysnode_id = sysnode_id;
	}

	public String getBranch_no() {
		return branch_no;
	}

	public void setBranch_no(String branch_no) {
		this.branch_no = branch_no;
	}

	public String getCust_code() {
		return cust_code;
	}

	public void setCust_code(String cust_code) {
		this.cust_code = cust_code;
	}

	public String getFund_account() {
		return fund_account;
	}

	public void setFund_account(String fund_account) {
		this.fund_account = fund_account;
	}

	public String getSession_id() {
		return session_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public String getClient_name() {
		return client_name;
	}

	public void setClient_name(String client_name) {
		this.client_name = client_name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getAcct_value() {
		return acct_value;
	}

	public void setAcct_value(String acct_value) {
		this.acct_value = acct_value;
	}

	public List<StockAccountInfo> getStockAccountList() {
		return mStockAccountList;
	}

	/**
	 * Null or empty input leaves the current list untouched. Otherwise accounts are split into
	 * buckets by exchange_type and concatenated in the order 2, 0, 3, 1, 9, A. Accounts with any
	 * other exchange_type, including null, are dropped. Example: types 0, 2, X, 1 become 2, 0, 1.
	 */
	public void setStockAccountList(List<StockAccountInfo> stockAccountList) {
		if (stockAccountList != null &&	stockAccountList.size()>0){
			List<StockAccountInfo> stockAccountListSZA = new ArrayList<>();
			List<StockAccountInfo> stockAccountListSHA = new ArrayList<>();
			List<StockAccountInfo> stockAccountListSZB = new ArrayList<>();
			List<StockAccountInfo> stockAccountListSHB = new ArrayList<>();
			List<StockAccountInfo> stockAccountListA = new ArrayList<>();
			List<StockAccountInfo> stockAccountListB = new ArrayList<>();

			// Sorts the caller's own list in place by StockAccountInfo's natural ordering, before
			// bucketing, so each bucket keeps this order.
			Collections.sort(stockAccountList);

			for (int i = 0; i < stockAccountList.size(); i++) {
				StockAccountInfo stockAccountInfo = stockAccountList.get(i);
				String	exchange_type = stockAccountInfo.getExchange_type();

				if ("0".equals(exchange_type)){
					stockAccountListSZA.add(stockAccountInfo);
				}else if ("2".equals(exchange_type)){
					stockAccountListSHA.add(stockAccountInfo);
				}else if ("1".equals(exchange_type)){
					stockAccountListSZB.add(stockAccountInfo);
				}else if ("3".equals(exchange_type)){
					stockAccountListSHB.add(stockAccountInfo);
				}else if ("9".equals(exchange_type)){
					stockAccountListA.add(stockAccountInfo);
				}else if ("A".equals(exchange_type)){
					stockAccountListB.add(stockAccountInfo);
				}
			}

			// A fresh list is stored, so the field never shares the caller's list reference.
			List<StockAccountInfo> allAccount = new ArrayList<>();
			allAccount.addAll(stockAccountListSHA);
			allAccount.addAll(stockAccountListSZA);
			allAccount.addAll(stockAccountListSHB);
			allAccount.addAll(stockAccountListSZB);
			allAccount.addAll(stockAccountListA);
			allAccount.addAll(stockAccountListB);

			mStockAccountList = allAccount;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.branch_no);
		dest.writeString(this.cust_code);
		dest.writeString(this.fund_account);
		dest.writeString(this.session_id);
		dest.writeString(this.client_name);
		dest.writeString(this.password);
		dest.writeString(this.acct_value);
		dest.writeString(this.TKENC);
		dest.writeString(this.sysnode_id);
		// writeTypedList accepts a null list and marks it, so createTypedArrayList reads it back
		// as null.
		dest.writeTypedList(this.mStockAccountAuthList);
		dest.writeTypedList(this.mStockAccountList);
	}

	/**
	 * An explicit empty constructor is needed because declaring the Parcel constructor removes the
	 * implicit one; instances built this way are filled through the setters.
	 */
	public TradeUserInfo() {
	}

	// Reads in the same order as writeToParcel writes
	protected TradeUserInfo(Parcel in) {
		this.branch_no = in.readString();
		this.cust_code = in.readString();
		this.fund_account = in.readString();
		this.session_id = in.readString();
		this.client_name = in.readString();
		this.password = in.readString();
		this.acct_value = in.readString();
		this.TKENC = in.readString();
		this.sysnode_id = in.readString();
		// Both lists are assigned directly here, bypassing the setters, so no merging or
		// regrouping happens on this path.
		this.mStockAccountAuthList = in.createTypedArrayList(StockAccountAuthBean.CREATOR);
		this.mStockAccountList = in.createTypedArrayList(StockAccountInfo.CREATOR);
	}

	/**
	 * Used by the Android Parcel machinery to rebuild single instances and typed arrays of this
	 * class.
	 */
	public static final Creator<TradeUserInfo> CREATOR = new Creator<TradeUserInfo>() {
		@Override
		public TradeUserInfo createFromParcel(Parcel source) {
			return new TradeUserInfo(source);
		}

		@Override
		public TradeUserInfo[] newArray(int size) {
			return new TradeUserInfo[size];
		}
	};
}
