package com.jalvirex.investdtzq.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.db.ThinkiveDatabase;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.login.module.personal.accountmanager.relation.RelationAccountActivity;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.trade_bz.TradeWebCacheFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.TradeH5Activity;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.TradeCommonFragment;
import com.jalvirex.android.trade_bz.add.ToPageType;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeWebFragmentManager;
import com.jalvirex.android.trade_bz.request.Request301504;
import com.jalvirex.android.trade_bz.utils.CookieUtil;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.im.push.TKPush;
import com.jalvirex.im.push.code.callback.ValueCallback;
import com.jalvirex.im.push.code.data.service.ServiceManager;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BaseFragment;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.push.PushRequestUtils;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.requests.RequestImageLoad;
import com.jalvirex.investdtzq.requests.uums.AcctType;
import com.jalvirex.investdtzq.requests.uums.LoginUtil;
import com.jalvirex.investdtzq.requests.zhyw.Request902205;
import com.jalvirex.investdtzq.sso.SsoAcctType;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.ui.activitys.CollectActivity;
import com.jalvirex.investdtzq.ui.activitys.MineShareActivity;
import com.jalvirex.investdtzq.ui.activitys.SettingMainActivity;
import com.jalvirex.investdtzq.ui.activitys.logins.AccountInforActivity;
import com.jalvirex.investdtzq.ui.feedback.MineFeedbackActivity;
import com.jalvirex.investdtzq.utils.AppUrlUtils;
import com.jalvirex.investdtzq.utils.BitmapCacheUtil;
import com.jalvirex.investdtzq.utils.ClickCheckUtils;
import com.jalvirex.investdtzq.utils.DialogUtil;
import com.jalvirex.investdtzq.utils.ShareAppUtils;
import com.jalvirex.investdtzq.utils.SplitUrlUtil;
import com.jalvirex.investdtzq.views.ChoseDialog;
import com.jalvirex.investdtzq.views.RoundnessImageView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Mine" tab showing the phone login header, trade asset summary and account entries. It listens
 * to login and logout module messages under the name "mine".
 */
public class MineFragment extends BaseFragment implements IModule, View.OnClickListener{
    private LinearLayout llHead;
    private ImageView ivLoginHead;
    private TextView tvLogin;
    private ImageView ivMore;
    private ImageView ivShowAcctInfo;
    private TextView tvAssertVal;
    private TextView tv_stock_market;
    private TextView tv_capital;
    private TextView tvEnableBalance;
    private TextView tv_mall_market;
    private TextView tv_mall_balance;

    private TextView tvAcctInfo;
    private TextView tvMineCollect;
    private TextView tvAcctUnbinding;
    private TextView tvMineShare;
    private TextView tvMineMessage;
    private TextView tvMessageNum;
    private TextView tvFeedback;
    private TextView tvShareFriend;
    private TextView tvSetting;
    private TextView tvLogout;
    private LinearLayout llUserInfo;
    private LinearLayout llStock;
    private LinearLayout llMall;
    private ImageView ivHomeMeArrow;

    /**
     * Set in onAttach and used for dialogs, intents and the bitmap cache. The later casts depend
     * on it being the host activity.
     */
    private Context mContext;

    /**
     * Last trade asset result, or null when none has arrived or after the trade account logs out.
     */
    private MoneySelectBean mMoneyBean;
    /**
     * True while trade figures are shown. It is flipped only by the asset toggle in onClick.
     */
    private boolean showTradeAsset = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view means module messages stop once the views they update are
        // gone.
        ModuleManager.getInstance().unRegisterModule("mine");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Registered before the views exist, so the handlers null-check views they touch.
        ModuleManager.getInstance().registerModule(this, "mine");
        findViews(view);
        // Data is loaded before listeners are set. onResume requests assets again right after.
        initData();
        setListener();
        return view;
    }

    @Override
    protected void findViews(View view) {
        llHead = (LinearLayout) view.findViewById(R.id.ll_head);
        ivLoginHead = (RoundnessImageView) view.findViewById(R.id.iv_login_head);
        tvLogin = (TextView) view.findViewById(R.id.tv_login);
        ivMore = (ImageView) view.findViewById(R.id.iv_more);
        ivShowAcctInfo = (ImageView) view.findViewById(R.id.iv_show_acct_info);
        tvAssertVal = (TextView) view.findViewById(R.id.tv_assert_val);
        tv_stock_market = (TextView) view.findViewById(R.id.tv_stock_market);
        tv_capital = (TextView) view.findViewById(R.id.tv_capital);
        tvEnableBalance = (TextView) view.findViewById(R.id.tv_enable_balance);
        tv_mall_market = (TextView) view.findViewById(R.id.tv_mall_market);
        tv_mall_balance = (TextView) view.findViewById(R.id.tv_mall_balance);

        tvAcctInfo = (TextView) view.findViewById(R.id.tv_acct_info);
        tvMineCollect = (TextView) view.findViewById(R.id.tv_mine_collect);
        tvAcctUnbinding = (TextView) view.findViewById(R.id.tv_acct_unbinding);
        tvMineShare = (TextView) view.findViewById(R.id.tv_mine_share);
        tvMineMessage = (TextView) view.findViewById(R.id.tv_mine_message);
        tvMessageNum = (TextView) view.findViewById(R.id.tv_message_num);
        tvFeedback = (TextView) view.findViewById(R.id.tv_feedback);
        tvShareFriend = (TextView) view.findViewById(R.id.tv_share_friend);
        tvSetting = (TextView) view.findViewById(R.id.tv_setting);
        tvLogout = (TextView) view.findViewById(R.id.tv_logout);

        llUserInfo = (LinearLayout) view.findViewById(R.id.ll_user_info);
        llStock = (LinearLayout) view.findViewById(R.id.ll_stock);
        llMall = (LinearLayout) view.findViewById(R.id.ll_mall);
        ivHomeMeArrow = (ImageView) view.findViewById(R.id.iv_home_me_arrow);

    }

    @Override
    protected void setListener() {
        llMall.setOnClickListener(this);
        llStock.setOnClickListener(this);
        llHead.setOnClickListener(this);
        ivShowAcctInfo.setOnClickListener(this);
        tvAcctInfo.setOnClickListener(this);
        tvMineCollect.setOnClickListener(this);
        tvAcctUnbinding.setOnClickListener(this);
        tvMineShare.setOnClickListener(this);
        tvMineMessage.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        tvShareFriend.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        llUserInfo.setOnClickListener(this);
        tvAssertVal.setOnClickListener(this);
        tv_capital.setOnClickListener(this);
        ivHomeMeArrow.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setHeadImage();
        updateLoginState();
        reqTradeAsset();
    }

    /**
     * 更新登录显示
     */
    private void updateLoginState(){
        String phoneNum = TKLogin.getInstance().getActivePhone();
        boolean phoneNumIslogin = TKLogin.getInstance().isLogin("2", "C");
        // When logged in but the views are not yet created, control falls to the else-branch. That
        // branch is guarded by ivMore, and the other views it touches are all assigned together in
        // findViews.
        if (tvLogin !=null &&phoneNumIslogin) {
            tvLogin.setText(phoneNum);
            ivMore.setVisibility(View.VISIBLE);
            tvLogout.setVisibility(View.VISIBLE);
            setHeadImage();
        }else if(ivMore != null){
            ivMore.setVisibility(View.GONE);
            tvLogout.setVisibility(View.GONE);
            ivLoginHead.setImageResource(R.drawable.login_head);
            tvLogin.setText(getResources().getString(R.string.mine_click_login));
        }

    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        String moduleParam = null;
        switch (appMessage.getMsgId()) {
            case 100002:
                // The "image_url" content is decoded as a local file path. The bitmap is cached
                // under the same key setHeadImage reads, so later loads use it as a placeholder.
                if (LoginUtil.getLoginState(AcctType.PHONE_NUM) && ivLoginHead != null
                        && appMessage.getContent().optString("image_url") != null){
                    Bitmap photo= BitmapFactory.decodeFile(appMessage.getContent().optString("image_url"));
                    BitmapCacheUtil.saveBitmap(mContext,photo,"IMAGE_HEAD_NAME_KEY");
                    ivLoginHead.setImageBitmap(photo);
                }
                // Only message 100002 gets a reply. Every other id returns null.
                moduleParam = MessageManager.getInstance(getActivity()).buildMessageReturn(1, null,null);
                break;
        }
        return moduleParam;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
        String msgNo = moduleMessage.getMsgNo();
        String paramsdata = moduleMessage.getParam();
        switch (msgNo) {
            case "902": // 登录成功
                updateLoginState();
                break;
            case "905": // 退出
                userLoginOut(paramsdata);
                break;
            case "909": // 切换账户
                if (!TextUtils.isEmpty(paramsdata)) {
                    try {
                        JSONObject jsonObject = new JSONObject(paramsdata);
                        String login_type = jsonObject.optString("login_type");
                        String account_type = jsonObject.optString("account_type");
                        // The two fields are concatenated into one key. For example login_type "1"
                        // with account_type "A" gives "1A", the trade login that reqTradeAsset
                        // checks, and "2C" is the phone login.
                        String userType = login_type + account_type;
                        // Only switching to a "1A" account refreshes assets. "1B" is accepted but
                        // changes nothing.
                        if ("1A".equals(userType)) {
                            reqTradeAsset();
                        } else if ("1B".equals(userType)) {
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }


    private void userLoginOut(String paramsdata) {
        if (!TextUtils.isEmpty(paramsdata)) {
            try {
                JSONObject jsonObject = new JSONObject(paramsdata);
                String login_type = jsonObject.optString("login_type");
                String account_type = jsonObject.optString("account_type");
                String userType = login_type + account_type;
                // 手机登录
                if ("2C".equals(userType)) {
                    updateLoginState();
                } else if ("1A".equals(userType)) {// 普通交易登录
                    // Dropping the cached result means a later reveal shows "--" instead of the
                    // previous account's figures. If the figures are currently hidden they stay
                    // "****" until toggled.
                    mMoneyBean = null;
                    if (showTradeAsset) {
                        setTradeAsset(mMoneyBean, "1");
                    }
                    // INVISIBLE keeps the icon's space in the layout, so the row does not shift
                    // when it disappears.
                    showTradeAssetClick(false);
                } else if ("1B".equals(userType)) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置头像图片
     */
    private void setHeadImage() {
        // Nothing is requested unless the phone login is active and the views exist.
        if(!TKLogin.getInstance().isLogin("2", "C") || ivLoginHead == null){
            return;
        }
        new Request902205(new RequestCallBack<String>() {

            @Override
            public void onSuccess(String message) {
                // The URL is saved even when message is empty, and in that case it ends with the
                // slash.
                String imageUrl = SplitUrlUtil.formatUrlToIp(AppUrlUtils.getFeedbackUploadUrl())
                        + "/" + message;
                LoginUtil.saveHeadUrl(imageUrl);
                if(!TextUtils.isEmpty(message)){
                    ivLoginHead.setDrawingCacheEnabled(true);
                    // A cached head bitmap is used as the placeholder while the remote image
                    // loads. Without one, the default head drawable is used.
                    Bitmap bitmap = BitmapCacheUtil.getBitmap(mContext,"IMAGE_HEAD_NAME_KEY");
                    if(bitmap!=null){
                         new RequestImageLoad(ivLoginHead, mContext, imageUrl,bitmap ,"IMAGE_HEAD_NAME_KEY").request();
                        }
                    else{
                         new RequestImageLoad(ivLoginHead, mContext,imageUrl,R.drawable.login_head,"IMAGE_HEAD_NAME_KEY").request();
                        }
                }else {
                    // An empty reply caches the default head, so later loads start from it.
                    Bitmap photo= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.login_head);
                    BitmapCacheUtil.saveBitmap(mContext,photo,"IMAGE_HEAD_NAME_KEY");
                }
            }
            @Override
            public void onError(String message) {
            }
        }).request();
    }


    /**
     * 用户注销
     */
    public void logout() {
        DialogUtil.showChoseDialog(mContext, "确定退出登录？", new ChoseDialog.OnClickListener() {
            @Override
            public void ensure() {
                // The header is reset right after the SSO logout starts. The "905" module message
                // with "2C" resets it again when it arrives.
                SsoLoginUtils.startLogoutSso("mine", SsoAcctType.PHONE);
                updateLoginState();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMessage();
        // The badge and the asset figures refresh on every resume, so changes made on other
        // screens show up here.
        reqTradeAsset();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * 刷新消息
     */
    private void refreshMessage(){
        // The unread count is fetched only when a push user id is stored. With no id the badge
        // keeps its current state.
        String userId = ThinkiveDatabase.getInstance(JalvirexInitializer.getInstance().getContext()).getMapData("push_userId");
        if(!TextUtils.isEmpty(userId)){
            try {
                ServiceManager.getInstance().getNetworkRequestService(TKPush.getInstance().getPushOptions()).getAllUnreadNum(userId, new ValueCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        if(tvMessageNum != null){
                             int number = Integer.parseInt(String.valueOf(integer));
                             if(number > 0){
                                String str = String.valueOf(number);
                                // Counts above 99 are capped in the badge. For example 150 shows
                                // "99+". Zero or less hides the badge.
                                if(number > 99){
                                    str = "99+";
                                }
                                tvMessageNum.setText(str);
                                tvMessageNum.setVisibility(View.VISIBLE);
                             }else{
                                  tvMessageNum.setVisibility(View.GONE);
                             }
                            }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求交易资产列表
     */
    private void reqTradeAsset() {
        // Assets are requested only with an active trade login. Otherwise the fields keep whatever
        // they last showed.
        if(!TKLogin.getInstance().isLogin("1", "A", "trade")){
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("money_type", "0");
        map.put("tag", "mineFragment");
        Request301504 request301504 = new Request301504(map, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                mMoneyBean = (MoneySelectBean) bundle.getSerializable("Request301504_result");
                // The request returns asynchronously. The result is always stored, but it is only
                // drawn while figures are visible and the host activity is alive. A hidden result
                // is shown later from mMoneyBean when toggled.
                if (showTradeAsset && (getActivity() != null && !getActivity().isFinishing())) {
                    setTradeAsset(mMoneyBean, "0");
                }
                // The toggle icon reappears even when nothing was drawn, because a result is now
                // cached.
                showTradeAssetClick(true);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {

            }
        });

        request301504.request();
    }

    /**
     * 设置交易资产
     */
    private void setTradeAsset(MoneySelectBean bean, String stateType) {

        if (tvAssertVal != null) {

            String str;
            if (bean == null) {
                // With no data, stateType "2" masks the fields as "****". Any other value, such as
                // "0" or "1", shows "--".
                if("2".equals(stateType)){
                    str = "****";
                }else{
                    str = "--";
                }
                tvAssertVal.setText(str);
                tv_capital.setText(str);
                tv_stock_market.setText(str);

                tvEnableBalance.setText(str);
                tv_mall_market.setText(str);
                tv_mall_balance.setText(str);
            } else {

                // Each empty field falls back to "0.00" instead of passing an empty string to
                // formatDouble.
                tvAssertVal.setText(TextUtils.isEmpty(bean.getAssert_val()) ? "0.00"
                        : TradeUtils.formatDouble(bean.getAssert_val()));

                tv_capital.setText(TextUtils.isEmpty(bean.getEnable_balance()) ? "0.00"
                        : TradeUtils.formatDouble(bean.getEnable_balance()));

                tv_stock_market.setText(TextUtils.isEmpty(bean.getMarket_val()) ? "0.00"
                        : TradeUtils.formatDouble(bean.getMarket_val()));

                String totalIncomeBalance = bean.getTotal_income_balance();
                tvEnableBalance.setText(TextUtils.isEmpty(totalIncomeBalance) ? "0.00"
                        : TradeUtils.formatDouble(totalIncomeBalance));
                // Sign is judged by a "-" in the raw string. For example "-12.5" gets the down
                // color, while "12.5" or an empty value (shown as "0.00") gets the up color.
                if(!TextUtils.isEmpty(totalIncomeBalance) && totalIncomeBalance.contains("-")){
                    tvEnableBalance.setTextColor(getResources().getColor(R.color.min_code_down_color));
                }else{
                    tvEnableBalance.setTextColor(getResources().getColor(R.color.min_code_up_color));
                }
                String prodMarketValue = bean.getProd_market_value();
                tv_mall_market.setText(TextUtils.isEmpty(prodMarketValue) ? "0.00"
                        : TradeUtils.formatDouble(prodMarketValue));

                String incomeBalance = bean.getIncome_balance();
                tv_mall_balance.setText(TextUtils.isEmpty(incomeBalance) ? "0.00"
                        : TradeUtils.formatDouble(incomeBalance));

                if(!TextUtils.isEmpty(incomeBalance) && incomeBalance.contains("-")){
                    tv_mall_balance.setTextColor(getResources().getColor(R.color.min_code_down_color));
                }else{
                    tv_mall_balance.setTextColor(getResources().getColor(R.color.min_code_up_color));
                }

            }
        }
    }

    /**
     * 设置 交易资产  点击
     */
    private void showTradeAssetClick(boolean show) {
        if (show) {
            ivShowAcctInfo.setVisibility(View.VISIBLE);
        } else {
            ivShowAcctInfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Every action runs only when ClickCheckUtils.isRightClick accepts this view id.
        if(ClickCheckUtils.isRightClick(viewId)){
            //用户信息
            if(viewId == R.id.ll_head){
                if(TKLogin.getInstance().isLogin("2", "C")){
                    startActivity(new Intent(mContext, AccountInforActivity.class));
                }else{
                    SsoLoginUtils.startLoginSso(SsoAcctType.PHONE,"mineFragmentLogin");
                }
            }
            //消息
            else if(viewId == R.id.tv_mine_message){
                // The hosting context must be a BasesActivity, or this cast throws.
                PushRequestUtils.openMessage((BasesActivity) mContext);
            }
            //账户信息
            else if(viewId == R.id.tv_acct_info){
                if(TKLogin.getInstance().isLogin("2", "C")){
                    startActivity(new Intent(mContext, AccountInforActivity.class));
                }else{
                    SsoLoginUtils.startLoginSso(SsoAcctType.PHONE,"accountInfoPhoneLogin");
                }
            }
            //关联账户
            else if(viewId == R.id.tv_acct_unbinding){
                if(TKLogin.getInstance().isLogin("2", "C")){
                    startActivity(new Intent(mContext, RelationAccountActivity.class));
                }else{
                    SsoLoginUtils.startLoginSso(SsoAcctType.PHONE,"relationAccountPhoneLogin");
                }
            }
            //我的分享
            else if(viewId == R.id.tv_mine_share){
                // Sharing is gated by the SSO active state rather than by TKLogin.isLogin like the
                // other entries.
                if (SsoLoginUtils.getActiveState()) {
                    startActivity(new Intent(mContext, MineShareActivity.class));
                }else {
                    SsoLoginUtils.startLoginSso(SsoAcctType.PHONE,"mineSharePhoneActive");
                }
            }
            //收藏
            else if(viewId == R.id.tv_mine_collect){
                if(TKLogin.getInstance().isLogin("2", "C")){
                    startActivity(new Intent(mContext, CollectActivity.class));
                }else{
                    SsoLoginUtils.startLoginSso(SsoAcctType.PHONE,"mineCollect");
                }
            }
            //分享给好友
            else if(viewId == R.id.tv_share_friend){
                 String mUrl= AppUrlUtils.getShareUrl();
                 // The hosting context must be an Activity for the share dialog cast.
                 ShareAppUtils.showShareDialog((Activity) mContext, "一款简单好用的炒股APP",
                 "大证金管家-让炒股更专业，让理财更简单，让投资更轻松，让开户更便捷。大证金管家是一款集合开户、交易、行情、理财、业务办理的综合金融服务APP。", mUrl, R.mipmap.ic_dt_launcher);
            }
            //反馈
            else if(viewId == R.id.tv_feedback){
                if(TKLogin.getInstance().isLogin("2", "C")){
                    startActivity(new Intent(mContext, MineFeedbackActivity.class));
                }else{
                    SsoLoginUtils.startLoginSso(SsoAcctType.PHONE,"feedbackPhoneActive");
                }
            }
            //设置
            else if(viewId == R.id.tv_setting){
                startActivity(new Intent(mContext, SettingMainActivity.class));
            }
            //退出
            else if(viewId == R.id.tv_logout){
                logout();
            }
            //显示/隐藏交易资产
            else if (viewId == R.id.iv_show_acct_info ||viewId == R.id.tv_assert_val||viewId == R.id.tv_capital) {

                // Without a trade login the toggle only starts SSO login and leaves showTradeAsset
                // unchanged.
                if (!TKLogin.getInstance().isLogin("1", "A", "trade")) {
                    SsoLoginUtils.startLoginSso(SsoAcctType.NORMAL,"mineFragmentLogin");
                    return;
                }

                // Hiding masks every field with "****". Showing redraws from the last cached
                // result, which gives "--" when no result has arrived yet. The flag flips only
                // after the view is updated.
                if (showTradeAsset) {
                    ivShowAcctInfo.setImageResource(R.drawable.ic_asset_gone);
                    setTradeAsset(null, "2");
                } else {
                    setTradeAsset(mMoneyBean, "1");
                    ivShowAcctInfo.setImageResource(R.drawable.ic_asset_show);
                }
                showTradeAsset = !showTradeAsset;
            }
            else if (viewId == R.id.ll_user_info){
                // This row only prompts a trade login. When already logged in it does nothing.
                if (!TKLogin.getInstance().isLogin("1", "A", "trade")) {
                    SsoLoginUtils.startLoginSso(SsoAcctType.NORMAL,"mineFragmentLogin");
                }
            }
            else if(viewId==R.id.ll_stock){ //持仓
                if (!TKLogin.getInstance().isLogin("1", "A", "trade")) {
                    SsoLoginUtils.startLoginSso(SsoAcctType.NORMAL,"mineFragmentLogin");
                    return;
                }

                TradeCommonFragment.getInstance().onClickToPage(ToPageType.MY_HOLD,new JSONObject());
            }
            else if(viewId == R.id.ll_mall){
                if (!TKLogin.getInstance().isLogin("1", "A", "trade")) {
                    SsoLoginUtils.startLoginSso(SsoAcctType.NORMAL,"mineFragmentLogin");
                    return;
                }
               String url = SplitUrlUtil.formatUrlToIp(AppUrlUtils.getMallH5Url());
               url += "/android/m/mall/index.html#!/userCenter/index.html?isFromApp=true";
               showMatchPage(url);
            }

            else if(viewId == R.id.iv_home_me_arrow){
                // This closes the hosting activity, not just this fragment.
                getActivity().finish();
            }
        }
    }

    /**
     * 显示商城页面
     */
    private void showMatchPage(String url) {
        //同步交易COOKIE
        CookieUtil.syncTradeCookie();
        // Web fragments are cached per URL. The same URL is passed as the "fragmentKey" extra, so
        // the opened activity is handed the fragment preloaded here, not a fresh one.
        TradeWebCacheFragment fragment = TradeWebFragmentManager.getInstance().getWebCacheFragment(url);
        if (fragment == null) {
            fragment = new TradeWebCacheFragment();
            TradeWebFragmentManager.getInstance().putCacheFragment(url, fragment);
        }

        // The activity is opened 500 ms after preloading starts, giving the cached fragment a head
        // start on loading the page.
        int time = 500;
        final Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), TradeH5Activity.class);
        // The intent is started from the application context rather than an Activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fragmentKey",url);
        fragment.setModuleName("newMall");
        fragment.preloadUrl(JalvirexInitializer.getInstance().getCurActivity(),url);
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JalvirexInitializer.getInstance().getContext().startActivity(intent);
            }
        },time);
    }
}
