/*
 * Holds one agreement's number, display name and HTML content as parsed from the results of an
 * agreement request. The list screen uses the name and number, and the details screen uses the
 * name and content.
 */
package com.jalvirex.investdtzq.ui.agreement;

/**
 * @Description: 协议Bean
 */
public class AgreementDetailsBean {

	private String agreement_content;
	private String agreement_name;
	private String agreement_no;

	public String getAgreement_content() {
		return agreement_content;
	}

	public void setAgreement_content(String agreement_content) {
		this.agreement_content = agreement_content;
	}

	public String getAgreement_name() {
		return agreement_name;
	}

	public void setAgreement_name(String agreement_name) {
		this.agreement_name = agreement_name;
	}

	public String getAgreement_no() {
		return agreement_no;
	}

	public void setAgreement_no(String agreement_no) {
		this.agreement_no = agreement_no;
	}
}
