/*
 * Holds one server site row: its address, its display name and whether it is the current site, all
 * set when the site lists are built. It also holds the measured time in milliseconds and a ratio
 * string, which the speed test fills in later.
 */
package com.jalvirex.investdtzq.ui.activitys.setting;

public class SocketSpeedBean {
	private  String urlAddressName;
	private String urlAddress;
	private  long spentMillis;
	private  String SLBRatio;
	private  boolean checked;


	public  String getSLBRatio() {
		return SLBRatio;
	}

	public void setSLBRatio(String SLBRatio) {
		this.SLBRatio = SLBRatio;
	}

	public  String getUrlAddressName() {
		return urlAddressName;
	}

	public  String getUrlAddress() {
		return urlAddress;
	}

	public  void setUrlAddress(String urlAddress) {
		this.urlAddress = urlAddress;
	}

	public void setUrlAddressName(String urlAddressName) {
		this.urlAddressName = urlAddressName;
	}

	public  long getSpentMillis() {
		return spentMillis;
	}

	public  void setSpentMillis(long spentMillis) {
		this.spentMillis = spentMillis;
	}

	public  boolean isChecked() {
		return checked;
	}

	public  void setChecked(boolean checked) {
		this.checked = checked;
	}
}
