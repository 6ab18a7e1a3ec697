/*
 * Maps single sign-on account types to code strings and back, either from a code or from a login
 * type and account type pair.
 */
package com.jalvirex.investdtzq.sso;

import android.text.TextUtils;

public enum SsoAcctType {
	PHONE("104"),

	NORMAL("201"),

	CREDIT("202");

	private String mValue;
	
	SsoAcctType(String value) {
		mValue = value;
	}
	
	public String getValue() {
		return mValue;
	}
	
	/**
	 * Matches case-insensitively against every constant and returns the last match, or null when
	 * none matches or value is null.
	 */
	public static SsoAcctType getTKSsoType(String value) {
		SsoAcctType type = null;
		for (SsoAcctType tkType : SsoAcctType.values()) {
			if (tkType.getValue().equalsIgnoreCase(value)) {
				type = tkType;
			}
		}
		return type;
	}

	public static SsoAcctType getTkSsoType(String loginType,String accountType){
	    SsoAcctType type = null;
        if(TextUtils.isEmpty(accountType)
                ||TextUtils.isEmpty(loginType)){
            return null;
        }
	    // The two inputs are joined, e.g. 1 and A give 1A, which maps to NORMAL; any other pair
	    // yields null.
	    String userType=loginType+accountType;
		if("1A".equals(userType)){
		    //普通
		    type=NORMAL;
        }else if("1B".equals(userType)){
		    //信用
		    type=CREDIT;
		}else if("2C".equals(userType)){
            type=PHONE;
		}
		return type;
	}
}
