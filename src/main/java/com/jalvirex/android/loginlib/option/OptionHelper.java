/*
 * Copies values read from TKLoginConfigManager into the option objects and puts in a fallback
 * wherever a value is missing. setXmlOptions fills SSOOptions from the general item config,
 * setXmlTradeOptions fills a TradeOption from the trade item config, and setXmlPageOptions builds
 * account-type lists for PageOptions from the page config. Most fields are written whether or not
 * the key exists, so a value set on the target before the call is replaced by the config value or
 * its fallback. The class keeps no state, and the three methods do not depend on each other.
 */
package com.jalvirex.android.loginlib.option;

import android.app.Activity;
import android.text.TextUtils;

import com.android.jalvirex.framework.network.ProtocolType;
import com.jalvirex.android.loginlib.config.AccountTypeItem;
import com.jalvirex.android.loginlib.config.ConfigResultBean;
import com.jalvirex.android.loginlib.config.TKLoginConfigManager;
import com.jalvirex.android.loginlib.extra.trade.option.TradeOption;

import java.util.ArrayList;
import java.util.List;

public class OptionHelper {

    public OptionHelper() {

    }

    /**
     * String keys that are null fall back to fixed defaults. Numeric keys are checked with
     * TextUtils.isEmpty, so an empty string also gets the default. Keys with no fallback, such as
     * urlName and the two statistic IDs, may be stored as null.
     */
    public void setXmlOptions(SSOOptions options) {
        TKLoginConfigManager instance = TKLoginConfigManager.getInstance();
        String urlName = instance.getItemConfigValue("urlName");
        String protocolType = instance.getItemConfigValue("protocolType");
        String appId = instance.getItemConfigValue("appId");
        String corpId = instance.getItemConfigValue("corpId");
        String entrustWay = instance.getItemConfigValue("entrustWay");
        String systemId = instance.getItemConfigValue("systemId");
        String companyId = instance.getItemConfigValue("companyId");
        String statisticAppId = instance.getItemConfigValue("statisticAppId");
        String statisticAppIdModule = instance.getItemConfigValue("statisticAppIdModule");
        String msgType = instance.getItemConfigValue("msgType");
        String timeout = instance.getItemConfigValue("timeout");
        String preConditionEnable = instance.getItemConfigValue("preConditionEnable");
        String mainActivity = instance.getItemConfigValue("mainActivity");
        String sendSmsIntervalTime = instance.getItemConfigValue("sendSmsIntervalTime");
        // This is the only key fetched with a default ("10000") passed to the manager, so the
        // parse below has no empty-string fallback of its own.
        String oneKeyRegisterIntervalTime = instance.getItemConfigValue("oneKeyRegisterIntervalTime", "10000");
        String checkTokenPollingIntervalTime = instance.getItemConfigValue("checkTokenPollingIntervalTime");
        String errorInfoDisplayType = instance.getItemConfigValue("errorInfoDisplayType");

        // replace removes every occurrence, not just a leading one: "appId:abc" becomes "abc".
        // corpId below is stripped the same way.
        if (appId != null && appId.contains("appId:")) {
            appId = appId.replace("appId:", "");
        }

        if (corpId != null && corpId.contains("corpId:")) {
            corpId = corpId.replace("corpId:", "");
        }

        options.setUrlName(urlName);
        // Any value other than "socket" in any case, null included, selects HTTP, so a missing key
        // replaces the SOCKET default of SSOOptions.
        options.setProtocolType("socket".equalsIgnoreCase(protocolType) ? ProtocolType.SOCKET : ProtocolType.HTTP);
        options.setAppId(appId == null ? "" : appId);
        options.setCorpId(corpId == null ? "" : corpId);
        options.setEntrustWay(entrustWay == null ? "5" : entrustWay);
        options.setSystemId(systemId == null ? "BASECIF" : systemId);
        options.setCompanyId(companyId == null ? "JALVIREX" : companyId);
        options.setStatisticAppId(statisticAppId);
        options.setStatisticAppIdModule(statisticAppIdModule);
        options.setMsgType(msgType == null ? "3" : msgType);
        // The fallback 1800000 equals SSOOptions' DEFAULT_TIME_OUT (30 * 60 * 1000). Non-numeric
        // text throws NumberFormatException out of this method, and the fields after this line are
        // then left unset.
        options.setTimeout(TextUtils.isEmpty(timeout) ? 1800000L : Long.parseLong(timeout));
        // Missing or empty text gives false; otherwise only "true", ignoring case, turns it on.
        options.setPreConditionEnable(!TextUtils.isEmpty(preConditionEnable) && Boolean.parseBoolean(preConditionEnable));
        options.setSendSmsIntervalTime(TextUtils.isEmpty(sendSmsIntervalTime) ? 60000L : Long.parseLong(sendSmsIntervalTime));
        options.setOneKeyRegisterIntervalTime(Long.parseLong(oneKeyRegisterIntervalTime));
        // The fallback 10 matches DEFAULT_CHECK_TOKEN_POLLING_INTERVAL_TIME, and
        // errorInfoDisplayType below falls back to 0.
        options.setCheckTokenPollingIntervalTime(TextUtils.isEmpty(checkTokenPollingIntervalTime) ? 10 : Integer.parseInt(checkTokenPollingIntervalTime));
        options.setErrorInfoDisplayType(TextUtils.isEmpty(errorInfoDisplayType) ? 0 : Integer.parseInt(errorInfoDisplayType));

        // Class.forName loads and initialises the named class. If the name cannot be loaded, the
        // stack trace is printed and mainActivity keeps its earlier value.
        if (mainActivity != null && !"".equals(mainActivity)) {
            try {
                Class<? extends Activity> intentActivity = (Class<? extends Activity>) Class.forName(mainActivity);
                options.setMainActivity(intentActivity);
            } catch (ClassNotFoundException | ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the pattern of setXmlOptions with the same string fallbacks, plus compatible 0,
     * multipleTradeLoginFlag "false" and enable false. A missing protocolType again yields HTTP
     * and replaces TradeOption's SOCKET default.
     */
    public void setXmlTradeOptions(TradeOption tradeOption) {
        TKLoginConfigManager instance = TKLoginConfigManager.getInstance();
        String tradeUrlName = instance.getTradeItemConfigValue("urlName");
        String tradeProtocolType = instance.getTradeItemConfigValue("protocolType");
        String tradeEntrustWay = instance.getTradeItemConfigValue("entrustWay");
        String tradeSystemId = instance.getTradeItemConfigValue("systemId");
        String tradeCompanyId = instance.getTradeItemConfigValue("companyId");
        String tradeMsgType = instance.getTradeItemConfigValue("msgType");
        String compatible = instance.getTradeItemConfigValue("compatible");
        String multipleTradeLoginFlag = instance.getTradeItemConfigValue("multipleTradeLoginFlag");
        String tradeOptionEnable = instance.getTradeItemConfigValue("enable");

        tradeOption.setUrlName(tradeUrlName);
        tradeOption.setProtocolType("socket".equalsIgnoreCase(tradeProtocolType) ? ProtocolType.SOCKET : ProtocolType.HTTP);
        tradeOption.setEntrustWay(tradeEntrustWay == null ? "5" : tradeEntrustWay);
        tradeOption.setSystemId(tradeSystemId == null ? "BASECIF" : tradeSystemId);
        tradeOption.setCompanyId(tradeCompanyId == null ? "JALVIREX" : tradeCompanyId);
        tradeOption.setMsgType(tradeMsgType == null ? "3" : tradeMsgType);
        // Only null gets the 0 fallback; an empty string reaches Integer.parseInt, which throws
        // NumberFormatException.
        tradeOption.setCompatible(compatible == null ? 0 : Integer.parseInt(compatible));
        tradeOption.setMultipleTradeLoginFlag(TextUtils.isEmpty(multipleTradeLoginFlag) ? "false" : multipleTradeLoginFlag);
        // Null, or any text other than "true" ignoring case, leaves enable false.
        tradeOption.setEnable(tradeOptionEnable != null && Boolean.parseBoolean(tradeOptionEnable));
    }

    /**
     * Reads three page keys in a fixed order: normal, credit, option. For each key that is present
     * and has at least one child, every child becomes an AcctTypeInfo (the child's value as type,
     * its name as description), and one AccountTypeItem is built from the parent's description and
     * value. supportAccountTypes follows that order: a config with only credit and option types
     * yields two items, credit first.
     */
    public void setXmlPageOptions(PageOptions pageOptions) {
        TKLoginConfigManager instance = TKLoginConfigManager.getInstance();
        List<AccountTypeItem> supportAccountTypes = new ArrayList<>();
        ConfigResultBean normalAcctType = instance.getPageConfigValue("normalAcctType");
        if (normalAcctType != null) {
            List<ConfigResultBean.Child> normalAcctTypeChild = normalAcctType.getChild();
            // A missing key or an empty child list skips both the list replacement and the
            // AccountTypeItem, so the matching AcctTypeOption list keeps its earlier contents.
            if (normalAcctTypeChild != null && normalAcctTypeChild.size() > 0) {
                List<PageOptions.AcctTypeOption.AcctTypeInfo> fundAcctTypes = new ArrayList<>();
                for (ConfigResultBean.Child child : normalAcctTypeChild) {
                    fundAcctTypes.add(new PageOptions.AcctTypeOption.AcctTypeInfo(child.getValue(), child.getName()));
                }
                pageOptions.getAcctTypeOption().setFundAcctTypes(fundAcctTypes);
                AccountTypeItem accountTypeItem = new AccountTypeItem();
                accountTypeItem.setTypeName(normalAcctType.getDescription());
                accountTypeItem.setTypeValue(normalAcctType.getValue());
                supportAccountTypes.add(accountTypeItem);
            }
        }

        ConfigResultBean creditAcctType = instance.getPageConfigValue("creditAcctType");
        if (creditAcctType != null) {
            List<ConfigResultBean.Child> creditAcctTypeChild = creditAcctType.getChild();
            if (creditAcctTypeChild != null && creditAcctTypeChild.size() > 0) {
                List<PageOptions.AcctTypeOption.AcctTypeInfo> creditAcctTypes = new ArrayList<>();
                for (ConfigResultBean.Child child : creditAcctTypeChild) {
                    creditAcctTypes.add(new PageOptions.AcctTypeOption.AcctTypeInfo(child.getValue(), child.getName()));
                }
                pageOptions.getAcctTypeOption().setCreditAcctTypes(creditAcctTypes);
                AccountTypeItem accountTypeItem = new AccountTypeItem();
                accountTypeItem.setTypeName(creditAcctType.getDescription());
                accountTypeItem.setTypeValue(creditAcctType.getValue());
                supportAccountTypes.add(accountTypeItem);
            }
        }

        ConfigResultBean optionAcctType = instance.getPageConfigValue("optionAcctType");
        if (optionAcctType != null) {
            List<ConfigResultBean.Child> optionAcctTypeChild = optionAcctType.getChild();
            if (optionAcctTypeChild != null && optionAcctTypeChild.size() > 0) {
                List<PageOptions.AcctTypeOption.AcctTypeInfo> optionAcctTypes = new ArrayList<>();
                for (ConfigResultBean.Child child : optionAcctTypeChild) {
                    optionAcctTypes.add(new PageOptions.AcctTypeOption.AcctTypeInfo(child.getValue(), child.getName()));
                }
                pageOptions.getAcctTypeOption().setOptionAcctTypes(optionAcctTypes);
                AccountTypeItem accountTypeItem = new AccountTypeItem();
                accountTypeItem.setTypeName(optionAcctType.getDescription());
                accountTypeItem.setTypeValue(optionAcctType.getValue());
                supportAccountTypes.add(accountTypeItem);
            }
        }

        // Always set, even when no key qualified, so the result is then an empty list rather than
        // null.
        pageOptions.setSupportAccountTypes(supportAccountTypes);
    }
}
