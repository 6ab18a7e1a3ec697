/*
 * Keeps the login library's in-memory account state as a single shared instance. That state covers
 * the active account and the logged-in accounts for each user type and channel, cached relation
 * accounts, pre-condition display marks and the cornerstone info. History accounts are read from
 * and deleted through SSOAccountDAO. Switching merges these sources: getSwitchAccountList builds
 * the choices from history and relation data. switchAccount either reorders the logged-in lists
 * and reports the switch to TKLogin, or starts a fresh login when the account has no session. The
 * "trade" channel entries are the very table objects owned by LoginTradeManager, so changes
 * through either class are seen by both.
 */
package com.jalvirex.android.loginlib;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.storage.DatabaseStorage;
import com.android.thinkive.framework.storage.StorageManager;
import com.android.jalvirex.framework.util.JsonParseUtil;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.loginlib.config.TKLoginConfigManager;
import com.jalvirex.android.loginlib.data.LoginFlags;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.bean.CornerstoneInfo;
import com.jalvirex.android.loginlib.data.bean.CurrentAccountInfoTable;
import com.jalvirex.android.loginlib.data.bean.HasLoginAccountInfoTable;
import com.jalvirex.android.loginlib.data.bean.MatchListInfo;
import com.jalvirex.android.loginlib.data.bean.SwitchAccount;
import com.jalvirex.android.loginlib.data.bean.UpdateAccountInfoEvent;
import com.jalvirex.android.loginlib.data.database.AccountCacheBean;
import com.jalvirex.android.loginlib.data.database.SSOAccountDAO;
import com.jalvirex.android.loginlib.extra.trade.LoginTradeManager;
import com.jalvirex.android.loginlib.option.PageOptions;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.subscriber.MyDisposableSubscriber;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录管理器，缓存登录信息
 *
 */

public class TKLoginManager {
    public static boolean kickOutFlag = false;
    /**
     * 客户基本信息
     */
    private JSONObject mSocialInfo;
    /**
     * 关联账户信息
     */
    private HashMap<String, List<AccountStatusBean>> mRelationAccount;
    /**
     * 当前活跃账号对象
     */
    private CurrentAccountInfoTable mCurrentAccountInfoTable;
    /**
     * 已登录账户信息对象
     */
    private HasLoginAccountInfoTable mHasLoginAccountInfoTable;

    /**
     * 当前活跃账号表集合
     */
    private Map<String, CurrentAccountInfoTable> mCurrentAccountInfoMap;

    /**
     * 已登录账户信息表集合
     */
    private HashMap<String, HasLoginAccountInfoTable> mHasLoginMap;

    /**
     * 基业委信息
     */
    private CornerstoneInfo mCornerstoneInfo;

    /**
     * 前置页面判断策略的缓存
     */
    private Map<String, Boolean> mPreConditionStatus = new HashMap<>();

    /**
     * 多账号管理接口所需要的数据，判断是否支持多账号管理
     */
    private String mCurrentMultipleResults;

    /**
     * 多账号管理接口所需要的数据，根据客户权限判断是否显示多个账号
     */
    private String mClientRightFlag = "0";

    /**
     * 多账号管理接口所需要的数据，客户账号类型主人的账号类型
     */
    private String mAccTypeMain;

    /**
     * 多账号管理接口所需要的数据，客户账号类型账号对应的类型
     */
    private String mAccTypeList;


    /**
     * Each slot of the current table is filled with an empty AccountLoginInfo, so a fresh table
     * hands out non-null account objects. Because this constructor calls
     * LoginTradeManager.getInstance(), that manager must be constructible when this singleton is
     * first built.
     */
    private TKLoginManager() {
        mCurrentAccountInfoTable = new CurrentAccountInfoTable();

        mCurrentAccountInfoTable.setNormalAccount(new AccountLoginInfo());
        mCurrentAccountInfoTable.setCreditAccount(new AccountLoginInfo());
        mCurrentAccountInfoTable.setOptionAccount(new AccountLoginInfo());

        mCurrentAccountInfoMap = new HashMap<>();
        // The same object as mCurrentAccountInfoTable, so writes made by setAccountInfo appear in
        // lookups under "global".
        mCurrentAccountInfoMap.put("global", mCurrentAccountInfoTable);
        mCurrentAccountInfoMap.put("trade", LoginTradeManager.getInstance().getCurrentAccountInfoTable());

        mHasLoginAccountInfoTable = new HasLoginAccountInfoTable();
        mHasLoginMap = new HashMap<>();
        mHasLoginMap.put("global", mHasLoginAccountInfoTable);
        mHasLoginMap.put("trade", LoginTradeManager.getInstance().getTradeLoginAccountTable());
    }

    /**
     * Restores login flag 1 only when the encrypted disk value is exactly "1". Any other or
     * missing value leaves the flags unchanged rather than removing the flag.
     */
    void initLoginStatus() {
        String loginStatus = StorageManager.getInstance().getDiskEncryData("login_phone_login_status");
        if ("1".equals(loginStatus)) {
            LoginFlags.addFlag(1);
        }
    }

    /**
     * Loads cached cornerstone info from encrypted storage. When nothing is stored, or the parsed
     * object has an empty client_id, no info is set. In that case, if TKLogin reports an active
     * state, simpleActive is fired with the active phone and "system", and its result and failure
     * are ignored.
     */
    void initCornerstone(){
        String data = StorageManager.getInstance().getDiskEncryData("login_cornerstone_info");
        if (!TextUtils.isEmpty(data)) {
            CornerstoneInfo cornerstoneInfo = JsonParseUtil.parseJsonToObject(data, CornerstoneInfo.class);

            if (cornerstoneInfo == null || TextUtils.isEmpty(cornerstoneInfo.getClient_id())){
                String phone = TKLogin.getInstance().getActivePhone();
                if (TKLogin.getInstance().isActive())
                    TKLogin.getInstance().getRepository().simpleActive(phone, "system").subscribe(new MyDisposableSubscriber<JSONObject>() {
                        @Override
                        public void onNext(JSONObject jsonObject) {

                        }

                        @Override
                        public void onFailed(NetResultErrorException e) {
                            //不用处理
                        }
                    });
                // Returning here keeps the incomplete parsed object out of mCornerstoneInfo, so
                // getCornerstoneInfo later yields a fresh empty object instead.
                return;
            }
            setCornerstoneInfo(cornerstoneInfo);
        }else {
            String phone = TKLogin.getInstance().getActivePhone();
            if (TKLogin.getInstance().isActive())
                TKLogin.getInstance().getRepository().simpleActive(phone, "system").subscribe(new MyDisposableSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {

                    }

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        //不用处理
                    }
                });
        }
    }

    /**
     * The holder class defers creation until the first call, and the JVM's class initialization
     * builds the instance exactly once.
     */
    public static TKLoginManager getInstance(){
        return TKLoginManagerHolder.INSTANCE;
    }

    /**
     * Returns true unless the config value is exactly "1", so a missing config item also enables
     * the check.
     */
    boolean isCheckPreConditionProfFlag() {
        String profFlagCheck = TKLoginConfigManager.getInstance().getItemConfigValue("preConditionCheckProfFlag");
        return !"1".equals(profFlagCheck);
    }

    /**
     * 设置已登录账户
     *
     * @param data     登录账户信息
     * @param userType 用户类型 1A：普通账户；1B：信用账户；1C：期权账户
     */
    public void addLoginAccountInfo(AccountLoginInfo data, @NonNull String userType) {
        // Inserts at index 0 without checking for duplicates, so logging the same account twice
        // leaves two entries. An unmatched userType is silently ignored.
        switch (userType) {
            case "1A":
                mHasLoginAccountInfoTable.getNormalAccountList().add(0, data);//新增已登录账户到列表最前端
                break;
            case "1B":
                mHasLoginAccountInfoTable.getCreditAccountList().add(0, data);//新增已登录账户到列表最前端
                break;
            case "1C":
                mHasLoginAccountInfoTable.getOptionAccountList().add(0, data);//新增已登录账户到列表最前端
                break;
        }
    }

    /**
     * 切换账号后更新当前高亮显示账户
     *
     * @param data     登录账户信息
     * @param userType 用户类型 1A：普通账户；1B：信用账户；1C：期权账户
     */
    public void setAccountInfo(AccountLoginInfo data, @NonNull String userType) {
        // Replaces the slot in the global current table only; the trade table is updated
        // separately through LoginTradeManager.
        switch (userType) {
            case "1A":
                mCurrentAccountInfoTable.setNormalAccount(data);//当前活跃账号
                break;
            case "1B":
                mCurrentAccountInfoTable.setCreditAccount(data);//当前活跃账号
                break;
            case "1C":
                mCurrentAccountInfoTable.setOptionAccount(data);//当前活跃账号
                break;
        }
    }

    /**
     * 清除当前高亮显示账户
     *
     * @param userType 用户类型 1A：普通账户；1B：信用账户；1C：期权账户
     */
    public void clearCurAccountInfo(@NonNull String userType) {
        switch (userType) {
            case "1A":
                // A new empty object rather than null is stored, so callers reading the current
                // account still get a non-null instance.
                mCurrentAccountInfoTable.setNormalAccount(new AccountLoginInfo());//当前活跃账号
                break;
            case "1B":
                mCurrentAccountInfoTable.setCreditAccount(new AccountLoginInfo());//当前活跃账号
                break;
            case "1C":
                mCurrentAccountInfoTable.setOptionAccount(new AccountLoginInfo());//当前活跃账号
                break;
        }
    }

    /**
     * Removes entries from the global logged-in list whose acct_value matches. A blank fundAccount
     * or custCode is filled from the first entry with that value, and the filled value then
     * applies to later entries. For example, with custCode empty and entries (v, F1, C1) and (v,
     * F1, C2), custCode becomes C1, so only the first entry is removed.
     */
    public void clearHasLoginAccountInfo(@NonNull String userType,String accountValue, String fundAccount, String custCode){
        List<AccountLoginInfo> loginInfos = null;
        switch (userType) {
            case "1A":
                loginInfos = mHasLoginAccountInfoTable.getNormalAccountList();//已登录账号
                break;
            case "1B":
                loginInfos = mHasLoginAccountInfoTable.getCreditAccountList();//已登录账号
                break;
            case "1C":
                loginInfos = mHasLoginAccountInfoTable.getOptionAccountList();//已登录账号
                break;
        }
        if (loginInfos != null){
            for (int i = 0; i < loginInfos.size(); i++) {
                AccountLoginInfo loginInfo = loginInfos.get(i);
                // Relies on every stored entry having a non-null acct_value.
                if (loginInfo.getAcct_value().equals(accountValue)) {
                    if (TextUtils.isEmpty(fundAccount)) {
                        fundAccount = loginInfo.getFund_account();
                    }
                    if (TextUtils.isEmpty(custCode)){
                        custCode = loginInfo.getCust_code();
                    }
                    if (fundAccount.equals(loginInfo.getFund_account()) && custCode.equals(loginInfo.getCust_code())) {
                        loginInfos.remove(i);
                        // Stepping the index back after removal makes the loop examine the element
                        // that shifted into slot i.
                        i--;
                    }
                }
            }
        }
    }

    /**
     * 获取已登录账户列表
     *
     * @param accountType 账号类型
     * @param channel     账号渠道
     * @return List
     */
    public List<AccountLoginInfo> getHasLoginAccountList(String accountType, String channel) {
        List<AccountLoginInfo> temList = null;
        HasLoginAccountInfoTable temTable = mHasLoginMap.get(channel);
        if (temTable != null) {
            switch (accountType) {
                case "A":
                    temList = temTable.getNormalAccountList();
                    break;
                case "B":
                    temList = temTable.getCreditAccountList();
                    break;
                case "C":
                    temList = temTable.getOptionAccountList();
                    break;
            }
        }
        return temList;
    }

    public void setCurrentMultipleResults(String currentMultipleResults) {
        mCurrentMultipleResults = currentMultipleResults;
    }

    public String getCurrentMultipleResults() {
        return mCurrentMultipleResults;
    }

    public void setCurrentMultipleClientRightFlag(String clientRightFlag) {
        mClientRightFlag = clientRightFlag;

    }

    public String getCurrentMultipleClientRightFlag() {
        return mClientRightFlag;
    }

    public void setCurrentMultipleAccountLoginType(String accTypeMain) {
        mAccTypeMain = accTypeMain;
    }

    public String getCurrentMultipleAccountLoginType() {
        return mAccTypeMain;
    }

    public void setCurrentMultipleAccountTypeList(String accTypeList) {
        mAccTypeList = accTypeList;
    }

    public String getCurrentMultipleAccountTypeList() {
        return mAccTypeList;
    }

    /**
     * accountType is "A", "B" or "C" and is prefixed with "1" for the setters. When the account
     * already has a session in the given channel, the global and trade lists are updated and
     * TKLogin is notified of each successful switch. Otherwise the param JSON, with account and
     * acct_type added, is passed to startLogin.
     */
    public void switchAccount(@NonNull final String accountType, final String channel, String moduleName, final String param, final SwitchAccount switchAccount){
        if (isInLoginAccountList(accountType, channel, switchAccount.getAcct_value())){

            List<AccountLoginInfo> tradeLoginList = getHasLoginAccountList(accountType, "trade");
            List<AccountLoginInfo> globalLoginList = getHasLoginAccountList(accountType, "global");
            if (globalLoginList != null){
                // The global side is checked separately, because the account may be logged in only
                // on the channel that was asked for.
                if (isInLoginAccountList(accountType, "global", switchAccount.getAcct_value())) {
                    for (int i = 0; i < globalLoginList.size(); i++) {
                        AccountLoginInfo loginInfo = globalLoginList.get(i);
                        // Matches on both value and type, so the same number under a different
                        // acct_type is not switched to.
                        if (loginInfo.getAcct_value().equals(switchAccount.getAcct_value()) && loginInfo.getAcct_type().equals(switchAccount.getAcct_type())) {
                            TKLoginManager.getInstance().
                                    setAccountInfo(loginInfo, "1" + accountType);
                            // Removing and reinserting at index 0 keeps the most recently used
                            // account first, which is the same order addLoginAccountInfo keeps.
                            globalLoginList.remove(i);
                            globalLoginList.add(0, loginInfo);
                            TKLogin.getInstance().onAccountSwitchSuccess("global", "1" + accountType, switchAccount.getAcct_value(),
                                    loginInfo.getPassword(), Constant.SSO_INPUT_TYPE_TRANSFER.get(switchAccount.getAcct_type()));
                            break;
                        }
                    }
                }else {
                    // The account is not logged in on the global channel, so the global active
                    // account is reset and its login flag cleared. Global state then does not
                    // point at a different account from trade.
                    clearCurAccountInfo("1" + accountType);
                    removeAccountFlag("1" + accountType);
                }
            }

            if (tradeLoginList != null){
                for (int i = 0; i < tradeLoginList.size(); i++) {
                    AccountLoginInfo loginInfo = tradeLoginList.get(i);
                    if (loginInfo.getAcct_value().equals(switchAccount.getAcct_value()) && loginInfo.getAcct_type().equals(switchAccount.getAcct_type())) {
                        // The trade channel is updated through LoginTradeManager, because its
                        // table is owned there.
                        LoginTradeManager.getInstance().setAccountInfo(loginInfo, "1" + accountType);
                        tradeLoginList.remove(i);
                        tradeLoginList.add(0, loginInfo);

                        TKLogin.getInstance().onAccountSwitchSuccess("trade", "1" + accountType, switchAccount.getAcct_value(), loginInfo.getPassword(), Constant.SSO_INPUT_TYPE_TRANSFER.get(switchAccount.getAcct_type()));
                        // Only the trade path reports the user type change to the statistics
                        // agent.
                        TkLoginStatisticManager.getTkLoginStatisticAgent().changeUserType("1", switchAccount.getAcct_value(),switchAccount.getClient_name());
                        break;
                    }
                }
            }

        }else {
            // An unparsable or null param falls back to an empty object, so the login still starts
            // with at least account and acct_type.
            JSONObject jsonObject;
            try {
                jsonObject =  new JSONObject(param);
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = new JSONObject();
            }
            try {
                jsonObject.put("account", switchAccount.getAcct_value());
                jsonObject.put("acct_type", switchAccount.getAcct_type());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            TKLogin.getInstance().startLogin(JalvirexInitializer.getInstance().getContext(), moduleName, jsonObject.toString());
        }
    }

    /**
     * Clears the flag paired with each user type: 256 for 1A, 512 for 1B and 1024 for 1C, the same
     * values isAccountLogin checks. Other strings change nothing.
     */
    public void removeAccountFlag(String accountType){
        switch (accountType){
            case "1A":
                LoginFlags.removeFlag(256);
                break;
            case "1B":
                LoginFlags.removeFlag(512);
                break;
            case "1C":
                LoginFlags.removeFlag(1024);
                break;
        }
    }

    /**
     * Unknown user types return the initial empty list. Known types return the list from the page
     * options, which may be null if the options hold none.
     */
    List<PageOptions.AcctTypeOption.AcctTypeInfo> getSupportAcctTypes(String accountType) {
        List<PageOptions.AcctTypeOption.AcctTypeInfo> types = new ArrayList<>();
        switch (accountType) {
            case "1A":
                types = TKLogin.getInstance().getPageOptions().getAcctTypeOption().getFundAcctTypes();
                break;
            case "1B":
                types = TKLogin.getInstance().getPageOptions().getAcctTypeOption().getCreditAcctTypes();
                break;
            case "1C":
                types = TKLogin.getInstance().getPageOptions().getAcctTypeOption().getOptionAcctTypes();
                break;
        }
        return types;
    }

    /**
     * 从数据库获取历史登录账号
     *
     * @param userType 账号类型 普通账户/信用账户/期权账户
     * @param acctType 账号类型 资金账号/客户号/身份证号/手机号
     * @return List
     */
    public List<String> getHistoryAccountList(@NonNull String userType, @Nullable String acctType) {
        ArrayList<String> list = new ArrayList<>();
        List<AccountCacheBean> temList;
        if (acctType == null || "".equals(acctType)) {
            temList = SSOAccountDAO.getInstance().queryData(userType);
        } else {
            temList = SSOAccountDAO.getInstance().queryData(userType, acctType);
        }

        if (temList != null) {
            for (AccountCacheBean data :
                    temList) {
                list.add(data.getAcctValue());
            }
        }
        return list;
    }

    /**
     * 从数据库获取历史登录账号,返回包含账号信息的的实体
     *
     * @param userType 账号类型 普通账户/信用账户/期权账户
     * @param acctType 账号类型 资金账号/客户号/身份证号/手机号
     * @return List
     */
    public List<AccountStatusBean> getHistoryAccountListBeans(@NonNull String userType, @Nullable String acctType) {
        ArrayList<AccountStatusBean> list = new ArrayList<>();
        List<AccountCacheBean> temList;
        if (acctType == null || "".equals(acctType)) {
            temList = SSOAccountDAO.getInstance().queryData(userType);
        } else {
            temList = SSOAccountDAO.getInstance().queryData(userType, acctType);
        }

        if (temList != null) {
            for (AccountCacheBean data : temList) {
                AccountStatusBean accountStatusBean = new AccountStatusBean();
                accountStatusBean.setAcct_value(data.getAcctValue());
                accountStatusBean.setCust_name(data.getClientName());
                accountStatusBean.setAcct_type(data.getAcctType());
                accountStatusBean.setFeature_info(data.getFeature_info());
                list.add(accountStatusBean);
            }
        }
        return list;
    }

    public List<AccountCacheBean> getAllHistoryAccountList(){
        return SSOAccountDAO.getInstance().queryAllData();
    }

    /**
     * 获取已登陆账号/历史账号
     *
     * @param userType 账号类型：普通账户/信用账户/期权账户
     * @param acctType 账号类型：资金账号/客户号
     * @return List
     */
    public List<String> getHistoryAndRelationAccountList(String userType, String acctType) {
        List<String> list = new ArrayList<>();
        //添加历史账号
        List<String> hisAccountList = getHistoryAccountList(userType, acctType);
        list.addAll(hisAccountList);
        //添加关联账号
        List<AccountStatusBean> relAccountList = getRelationAccount("1", acctType);
        if (relAccountList != null) {
            for (AccountStatusBean data :
                    relAccountList) {
                if (!list.contains(data.getAcct_value())) {
                    list.add(data.getAcct_value());
                }
            }
        }
        return list;
    }

    /**
     * 获取已登陆账号/历史账号
     *
     * @param userType 账号类型：普通账户/信用账户/期权账户
     * @param acctType 账号类型：资金账号/客户号
     * @return List
     */
    public List<AccountStatusBean> getHistoryAndRelationAccountBeans(String userType, String acctType) {
        List<AccountStatusBean> list = new ArrayList<>();
        //添加历史账号
        List<AccountStatusBean> hisAccountList = getHistoryAccountListBeans(userType, acctType);

        //关联账号
        List<AccountStatusBean> relAccountList = getRelationAccount("1", acctType);

        //去重后的账户信息
        for (int i = 0; i < hisAccountList.size(); i++) {
            AccountStatusBean item = hisAccountList.get(i);
            AccountStatusBean accountBean = new AccountStatusBean();
            accountBean.setFeature_info(item.getFeature_info());
            accountBean.setAcct_type(item.getAcct_type());
            accountBean.setCust_name(item.getCust_name());
            accountBean.setAcct_value(item.getAcct_value());
            accountBean.setAcct_id(item.getAcct_id());
            accountBean.setAcct_status(item.getAcct_status());
            list.add(accountBean);
        }

        // With no history at all, every relation entry is added, including the whole cached list
        // when acctType is empty.
        if (hisAccountList.size() <= 0) {
            if (relAccountList != null) {
                list.addAll(relAccountList);
            }
        } else {
            if (relAccountList != null) {
                for (AccountStatusBean relationData : relAccountList) {
                    boolean isExist = false;
                    for (AccountStatusBean hisAccount : hisAccountList) {
                        // Relies on each history bean having a non-null acct_value, as copied from
                        // the DAO row.
                        if (hisAccount.getAcct_value().equals(relationData.getAcct_value())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        list.add(relationData);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 从数据库删除账号
     *
     * @param userType  用户类型
     * @param acctType  账号类型
     * @param acctValue 账号
     */
    public void deleteHistoryAccount(String userType, String acctType, String acctValue) {
        // Only user type, account type and value are set, so these three fields are what
        // deleteData has to match on.
        AccountCacheBean data = new AccountCacheBean();
        data.setUserType(userType);
        data.setAcctType(acctType);
        data.setAcctValue(acctValue);
        SSOAccountDAO.getInstance().deleteData(data);

        // Posted after the delete so that subscribers reload account lists that no longer include
        // the deleted account.
        RxBus.get().post(new UpdateAccountInfoEvent());
    }

    /**
     * 获取当前活跃账号表
     */
    public CurrentAccountInfoTable getCurrentAccountInfoTable() {
        return mCurrentAccountInfoTable;
    }

    public List<MatchListInfo> getMatchInfoList() {
        // Always a new empty list; no match data is kept by this class.
        return new ArrayList<>();
    }

    /**
     * 缓存前置页面策略的展示结果，防止重复展示
     *
     * @return true 已经展示过了
     */
    public boolean getPreConditionStatus(String accountType) {
        AccountLoginInfo loginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo("1" + accountType);
        boolean status = false;
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getCust_code())) {
            Boolean hasShown = mPreConditionStatus.get(accountType + "_" + loginInfo.getCust_code()); //当前账号已经展示过了
            if (hasShown != null) {
                status = hasShown;
            }
        }
        return status;
    }

    /**
     * 获取当前活跃账号表
     */
    public CurrentAccountInfoTable getCurrentAccountInfoTable(String channel) {
        return mCurrentAccountInfoMap.get(channel);
    }

    public HasLoginAccountInfoTable getHasLoginAccountTableByChannel(String channel) {
        return mHasLoginMap.get(channel);
    }

    /**
     * 缓存前置页面策略的展示结果，防止重复展示
     */
    public void saveHasShowPreCondition(String accountType) {
        // The mark is tied to the active customer code, so switching to another customer of the
        // same type shows the page again.
        AccountLoginInfo loginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo("1" + accountType);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getCust_code())) {
            mPreConditionStatus.put(accountType + "_" + loginInfo.getCust_code(), true);
        } else {
            Log.d(TKLoginManager.class.getSimpleName() + ":当前设置账号类型：" + accountType + "未登录，无法设置已展示前置页面");
        }
    }

    /**
     * Entries are reset to false rather than removed. Any key containing accountType + "_" is
     * affected, for example "A" resets "A_123". Replacing the value of an existing key does not
     * change the key set, so iterating over it stays valid.
     */
    public void clearHasShowPreCondition(String accountType) {
        for (String s : mPreConditionStatus.keySet()) {
            if (s.contains(accountType + "_")) {
                mPreConditionStatus.put(s, false);
            }
        }
    }

    /**
     * Only "A", "B" and "C" are checked against the flags. Any other string leaves flag at -1 and
     * returns false without checking.
     */
    public boolean isAccountLogin(String accountType) {
        int flag = -1;
        switch (accountType) {
            case "A":
                flag = 256;
                break;
            case "B":
                flag = 512;
                break;
            case "C":
                flag = 1024;
                break;
        }

        return flag != -1 && LoginFlags.check(flag);
    }

    public void setCornerstoneInfo(CornerstoneInfo data) {
        mCornerstoneInfo = data;
    }

    /**
     * Creates and keeps an empty CornerstoneInfo on first access after a null, so callers never
     * receive null from here.
     */
    public CornerstoneInfo getCornerstoneInfo() {
        if (mCornerstoneInfo == null) {
            mCornerstoneInfo = new CornerstoneInfo();
        }
        return mCornerstoneInfo;
    }

    /**
     * 缓存一次定位后的数据，用来多次调用选择交易账号使用
     *
     * @param bindType 绑定的资金账号or客户号
     * @param dataList 关联账号列表
     */
    public void saveRelationAccount(String bindType, List<AccountStatusBean> dataList) {
        // The map is created lazily. Saving again under the same bind type replaces the earlier
        // list.
        if (mRelationAccount == null) {
            mRelationAccount = new HashMap<>();
        }
        mRelationAccount.put(bindType, dataList);
    }

    /**
     * 获取关联账号列表
     *
     * @return List<AccountStatusBean>
     */
    public List<AccountStatusBean> getRelationAccount(String bindType) {
        return getRelationAccount(bindType, null);
    }

    /**
     * Returns null before any save. An empty or null acctType returns the stored list itself, or
     * null if the bind type is missing. Otherwise the result is a new list of the entries with
     * that acct_type, which is empty when nothing matches.
     */
    public List<AccountStatusBean> getRelationAccount(String bindType, String acctType) {
        List<AccountStatusBean> data = null;
        if (mRelationAccount != null) {
            List<AccountStatusBean> temData = mRelationAccount.get(bindType);
            data = new ArrayList<>();
            if ("".equals(acctType) || acctType == null) {
                data = temData;
            } else {
                if (temData != null) {
                    for (AccountStatusBean accountStatusBean : temData) {
                        if (acctType.equals(accountStatusBean.getAcct_type())) {
                            data.add(accountStatusBean);
                        }
                    }
                }
            }
        }

        return data;
    }

    /**
     * 获取关联账号列表
     *
     * @return List<AccountStatusBean>
     */
    public List<AccountStatusBean> getRelationAccountByAccountType(String bindType, String accountType) {
        List<AccountStatusBean> data = null;
        if (mRelationAccount != null) {
            List<AccountStatusBean> temData = mRelationAccount.get(bindType);
            data = new ArrayList<>();

            // Constant.SSO_ACCT_TYPE_TRANSFER maps a user type to its allowed acct_type strings.
            // Each relation entry is kept once if its type is in that array, and the break stops
            // it being added twice.
            String[] acctTypes = Constant.SSO_ACCT_TYPE_TRANSFER.get(accountType);
            if (acctTypes != null && temData != null) {
                for (AccountStatusBean accountStatusBean : temData) {
                    for (String acctType : acctTypes) {
                        if (acctType.equals(accountStatusBean.getAcct_type())) {
                            data.add(accountStatusBean);
                            break;
                        }
                    }
                }
            } else {
                // Null is returned both when the user type has no mapping and when the bind type
                // has no list, so callers cannot tell these apart from the no-cache case.
                return null;
            }
        }

        return data;
    }

    /**
     * Searches the relation accounts for bind type "1" with the given type and returns the first
     * entry whose value equals account. It returns null if none is found.
     */
    private AccountStatusBean getRelationAccountInfo(String acctType, String account) {
        List<AccountStatusBean> relationAccounts = getInstance().getRelationAccount("1", acctType);
        if (relationAccounts != null) {

            for (AccountStatusBean bean : relationAccounts) {
                //循环关联账号
                if (bean.getAcct_value() != null &&
                        bean.getAcct_value().equals(account)) {
                    return bean;
                }
            }
        }

        return null;
    }

    /**
     * When a relation entry exists, its acct_id is sent to the repository's removeAccount. On each
     * emitted value TKLogin is told and the local history row, keyed by loginType + accountType
     * such as "1" + "A" = "1A", is deleted. Without a relation entry only the local history is
     * removed, through a Flowable that emits true once.
     */
    public Flowable<Boolean> removeAccountBinding(final String loginType, final String accountType, final String acctType, final String account){
        AccountStatusBean accountInfo = getRelationAccountInfo(acctType, account);
        if (accountInfo != null){
            return TKLogin.getInstance().getRepository().removeAccount(acctType, account, accountInfo.getAcct_id(), "1").doOnNext(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    TKLogin.getInstance().onRemoveAccountSuccess(loginType, accountType, account);
                    TKLoginManager.getInstance().deleteHistoryAccount((loginType + accountType), acctType, account);
                }
            });
        }else {
            return Flowable.create(new FlowableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                    e.onNext(true);
                    e.onComplete();
                }
            }, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            TKLoginManager.getInstance().deleteHistoryAccount((loginType + accountType), acctType, account);
                        }
                    });
        }
    }

    /**
     * Setting null first makes getCornerstoneInfo build a new empty object, so an empty
     * CornerstoneInfo's JSON is written over the stored one rather than the old data. After this,
     * initCornerstone finds no client_id.
     */
    public void reverseActive(){
        setCornerstoneInfo(null);
        StorageManager.getInstance().encrySaveToDisk("login_cornerstone_info", TKLoginManager.getInstance().getCornerstoneInfo().toJSON());
        DatabaseStorage storage = new DatabaseStorage(JalvirexInitializer.getInstance().getContext());
        // The active phone entry is removed from database storage, separate from the encrypted
        // disk store written above.
        storage.removeData("activePhone");
    }

    /**
     * 缓存社交用户信息
     *
     * @param socialInfo 社交用户信息
     */
    public void setSocialInfo(JSONObject socialInfo){
        mSocialInfo = socialInfo;
    }

    /**
     * 获取缓存的社交用户信息
     *
     * @return 社交用户信息
     */
    public JSONObject getSocialInfo(){
        return mSocialInfo;
    }

    /**
     * A null or empty channel defaults to "global", and entries are matched on acct_value only,
     * not acct_type. The loop expects getHasLoginAccountList to return a list, which requires a
     * known channel and an "A"/"B"/"C" account type.
     */
    public boolean isInLoginAccountList(String accountType, String channel, String account){

        channel = channel == null || "".equals(channel) ? "global" : channel;
        List<AccountLoginInfo> loginAccountList = getHasLoginAccountList(accountType, channel);
        for (AccountLoginInfo loginInfo : loginAccountList) {
            if (loginInfo.getAcct_value().equals(account)){

                return true;
            }
        }

        return false;
    }

    /**
     * History rows for "1" + accountType come first in DAO order. A relation entry matching a
     * history row by value and type only adds its feature_info to that row. The remaining relation
     * entries are appended after. Each item records whether it is the channel's current account
     * and whether it has a session in that channel.
     */
    public List<SwitchAccount> getSwitchAccountList(String accountType, String channel){
        List<SwitchAccount> results = new ArrayList<>();
        List<AccountCacheBean> historyAccountList = SSOAccountDAO.getInstance().queryData("1" + accountType);
        List<AccountStatusBean> relationAccountList = getRelationAccountByAccountType("1", accountType);
        if (historyAccountList != null){
            for (AccountCacheBean accountCacheBean : historyAccountList) {
                SwitchAccount switchAccount = new SwitchAccount();
                switchAccount.setAcct_type(accountCacheBean.getAcctType());
                switchAccount.setAcct_value(accountCacheBean.getAcctValue());
                switchAccount.setClient_name(accountCacheBean.getClientName());
                // The comparison needs a non-null current account for the channel; after
                // construction each slot holds an empty AccountLoginInfo.
                AccountLoginInfo curLoginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo("1" + accountType, channel);
                switchAccount.setIs_current_login(accountCacheBean.getAcctType().equals(curLoginInfo.getAcct_type())
                                            && accountCacheBean.getAcctValue().equals(curLoginInfo.getAcct_value()));
                switchAccount.setIs_login(isInLoginAccountList(accountType, channel,accountCacheBean.getAcctValue()));

                results.add(switchAccount);
            }
        }

        if (relationAccountList != null){
            for (int i = 0; i < relationAccountList.size(); i++) {
                AccountStatusBean accountStatusBean = relationAccountList.get(i);
                for (SwitchAccount switchAccount : results) {
                    if (switchAccount.getAcct_value().equals(accountStatusBean.getAcct_value())
                        && switchAccount.getAcct_type().equals(accountStatusBean.getAcct_type())){
                        switchAccount.setFeature_info(accountStatusBean.getFeature_info());
                        // Removal only affects the new list built by
                        // getRelationAccountByAccountType, not the cached relation map. Stepping i
                        // back keeps the next element from being skipped.
                        relationAccountList.remove(i);
                        i--;
                        break;
                    }
                }

            }

            // Only relation entries with no history match remain here, so no account appears twice
            // in the result.
            for (AccountStatusBean accountStatusBean : relationAccountList) {
                SwitchAccount switchAccount = new SwitchAccount();
                switchAccount.setAcct_type(accountStatusBean.getAcct_type());
                switchAccount.setAcct_value(accountStatusBean.getAcct_value());
                switchAccount.setClient_name(accountStatusBean.getCust_name());
                switchAccount.setFeature_info(accountStatusBean.getFeature_info());
                AccountLoginInfo curLoginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo("1" + accountType, channel);
                switchAccount.setIs_current_login(accountStatusBean.getAcct_type().equals(curLoginInfo.getAcct_type())
                        && accountStatusBean.getAcct_value().equals(curLoginInfo.getAcct_value()));
                switchAccount.setIs_login(isInLoginAccountList(accountType, channel,accountStatusBean.getAcct_value()));

                results.add(switchAccount);
            }
        }

        return results;
    }


    /**
     * The nested holder is loaded only when getInstance first reads INSTANCE, which is what makes
     * creation lazy.
     */
    private static class TKLoginManagerHolder{
        private static final TKLoginManager INSTANCE = new TKLoginManager();
    }


}
