package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.util.EncryptUtil;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.aqf.actions.GlobalActionBus;
import com.jalvirex.android.aqf.actions.GlobalLoginSuccess;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.interfaces.ItemClickListener;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.search.StockSearchActivityT;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean.EarlyWarnBean;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean.EarlyWarnBeans;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.NewOptionListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.bean.OptionMemoryCache;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.cache.OptionMemoryCacheMgr;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.cache.TkHqWarnCache;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.util.FieldDataUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.util.OptionListChangeUtil;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.utils.agent.OptionalAgent;
import com.jalvirex.android.quotation.views.DividerGridItemDecoration;
import com.jalvirex.android.quotation.views.ExpandableRecyclerView;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.guideview.GuideView;
import com.jalvirex.android.quotation.views.guideview.GuideViewHelper;
import com.jalvirex.android.quotation.views.guideview.style.AnywhereStyle;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 自选列表
 */
public class TkOptionalListFragment extends BaseTkHqFragment implements ITkOptionalListTaskContract.IOptionalListView, View.OnClickListener, TwoWayHeadView.SortTextClickListener {
    private Dialog mDialog = null;
    private TkOptionalFragment tkOptionalFragment;  //自选Fragment
    public static OptionalType mOptionalType = OptionalType.ALL;    //ALL  自选，HK 港股，HS 沪深  CC持仓
    public static String mCustomizeName = "我的自选";   //自定义名称
    static transient final Object lock = new Object();
    /**
     * View
     */
    private TextView mOptionalCancelTv;
    private ExpandableRecyclerView mOptionalRecycleView;
    private SmartRefreshLayout mOptionalRefreshView;
    //分组自选
    private TextView mOptionalToolbarClo1Tv;
    private TwoWayHeadView itemHeadView;

    /**
     * 空布局
     */
    private View mOptionalAddRoot;
    private TextView mAddOptionalTipTv;
    private TextView mAddOptionalTipBtTv;

    /**
     * 固文列表
     */
    private RelativeLayout mFastenRootFl;
    private View mFastenActiveRoot;
    private ImageView mFrastenActiveImg;
    private TextView mFrastenActiveTv;
    private View mFastenCCRoot;
    private TextView mFrastenCCImportTv;
    private TextView mFrastenCCTimeTv;

    private List<TwoWayHeadBean> headBeans = new ArrayList<>();
    private String mHeadMD5 = null;
    private LimitCompositeDisposable disposable = new LimitCompositeDisposable();
    private boolean isInitedGuid = false;

    //添加自选
    private View mOptionalFootView;
    private ImageView mOptionalFootImg;
    private View mOptionalFootRoot;
    private TextView mOptionalFootTv;

    private View mOptionalCCRoot;
    private TextView mOptionalCCImportTv;
    private TextView mOptionalCCTimeTv;

    private OptionListChangeUtil optionListChangeUtil;


    /**
     * 适配器
     */
    private NewOptionListAdapter mOptionListAdapter;

    public static TkOptionalListFragment newInstance() {
        return new TkOptionalListFragment();
    }

    public static TkOptionalListFragment newInstance(TkOptionalFragment fragment){
        TkOptionalListFragment tkOptionalListFragment=new TkOptionalListFragment();
        tkOptionalListFragment.tkOptionalFragment = fragment;
        return tkOptionalListFragment;
    }

    /**
     * 分割线对象
     */
    private DividerGridItemDecoration decoration;

    /**
     * 列表Fragment的P建立
     */
    private TkOptionalListFragmentPresenter mPresenter ;

    public TkOptionalListFragment(){
        if(mPresenter==null){
            mPresenter=new TkOptionalListFragmentPresenter();
        }
        mPresenter.subscriber(this);
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_optional_list_layout;
    }

    private boolean isFragmentPause = false;
    @Override
    public void showGuidView() {
        if (!QuotationConfigUtils.OPTIONAL_GUIDE_VIEW_SHOW && !isInitedGuid) {
            JalvirexInitializer.getInstance().getHandler().post(() -> {
                if(isFragmentPause) {
                    return;
                }
                View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_optional_quotation_list_guide, (ViewGroup) ((Activity) getContext()).getWindow().getDecorView(), false);
                GuideViewHelper.getInstance().initGuideView((Activity) getContext()).alpha(180).addRoundXY(10, 10).addPadding(0).showByGroupID(true).addView(1, mOptionalToolbarClo1Tv, new GuideView.DocRectF(0, 0, -(int) ScreenUtils.dp2px(getContext(), 10), 0), new AnywhereStyle(view, (int) ScreenUtils.dp2px(getContext(), 10), (int) ScreenUtils.dp2px(getContext(), 45))).addChildView(view.findViewById(R.id.fragment_optional_quotation_list_guide_img), v -> {
                    GuideViewHelper.getInstance().closeGuideView();
                    GuideViewHelper.getInstance().release();
                    View view1 = LayoutInflater.from(getContext()).inflate(R.layout.fragment_optional_quotation_list_guide, (ViewGroup) ((Activity) getContext()).getWindow().getDecorView(), false);
                    ((ImageView) view1.findViewById(R.id.fragment_optional_quotation_list_guide_img)).setImageResource(R.drawable.tk_hq_quotation_list_guide_2);
                    GuideViewHelper.getInstance().initGuideView((Activity) getContext()).alpha(180).addRoundXY(10, 10).addPadding(0).showByGroupID(true).addView(2, itemHeadView, new GuideView.DocRectF(0, 0, 0, 0), new AnywhereStyle(view1, (int) ScreenUtils.dp2px(getContext(), 10), (int) ScreenUtils.dp2px(getContext(), 45))).addChildView(view1.findViewById(R.id.fragment_optional_quotation_list_guide_bt), view2 -> {
                        GuideViewHelper.getInstance().closeGuideView();
                        GuideViewHelper.getInstance().release();
                        QuotationConfigUtils.OPTIONAL_GUIDE_VIEW_SHOW = true;
                        PreferencesUtil.putBoolean(getContext(), "OPTIONAL_GUIDE_LIST_VIEW_SHOW", true);
                        isShowGuideView = false;
                    }).setShow(false).show(2);
                }).show(1);
                isInitedGuid = true;
                isShowGuideView = true;
            });
        }
    }

    private boolean isShowGuideView = false;
    public void closeGuideView() {
        if(isShowGuideView) {
            isInitedGuid = false;
            GuideViewHelper.getInstance().closeGuideView();
            GuideViewHelper.getInstance().release();
        }
    }

    @Override
    public void initObject() {
        if(mPresenter==null){
            mPresenter=new TkOptionalListFragmentPresenter();
            mPresenter.subscriber(this);
        }
        decoration = new DividerGridItemDecoration(getContext());
        decoration.setPaddingLeft((int) ScreenUtils.dp2px(getContext(), 15));
        mOptionListAdapter=new NewOptionListAdapter(getContext(),itemHeadView);
        mOptionListAdapter.setRecyclerView(mOptionalRecycleView);
        mOptionListAdapter.setPresenter(mPresenter);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(resumeReceiver,
                new IntentFilter("ACTION_OPTIONAL_RESUME"));
    }

    @Override
    protected void findViews() {
        mOptionalRefreshView = findViewById(R.id.hq_optional_toolbar_refresh);
        if(mOptionalRefreshView != null) {
            mOptionalRefreshView.setEnableLoadMore(false);
        }
        mOptionalRecycleView = findViewById(R.id.hq_optional_refreshList_rfl);
        mOptionalToolbarClo1Tv = findViewById(R.id.hq_optional_toolbar_clo1_tv);
        itemHeadView = findViewById(R.id.hq_optional_toolbar_item_head_view);
        mOptionalAddRoot = findViewById(R.id.hq_optional_addOptional_root_rl);
        mAddOptionalTipTv = findViewById(R.id.hq_optional_addOptional_tip_tv);
        mAddOptionalTipBtTv = findViewById(R.id.hq_optional_addOptional_tip_bt_tv);
        mFastenRootFl = findViewById(R.id.fragement_optional_listfooter_fl);//固文列表
        if (mFastenRootFl != null) {
            mFastenRootFl.setVisibility(View.GONE);
        }
        mFastenActiveRoot = findViewById(R.id.fragement_optional_listfooter_active_ll);//固文一层布局
        mFrastenActiveTv = findViewById(R.id.fragement_optional_listfooter_tv_active);//固文激活
        mFrastenActiveImg = findViewById(R.id.fragement_optional_listfooter_img_active);//激活图片
        mFastenCCRoot = findViewById(R.id.fragement_optional_listfooter_import_cc_ll);//导入持仓
        mFrastenCCImportTv = findViewById(R.id.fragement_optional_listfooter_import_cc_tv);//导入持仓
        mFrastenCCTimeTv = findViewById(R.id.fragement_optional_listfooter_import_cc_time_tv);//上次导入
        mOptionalCancelTv = findViewById(R.id.hq_optional_cancel_sort_tv);//取消排序

        mOptionalFootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_optional_list_footer, null);
        mOptionalFootRoot = mOptionalFootView.findViewById(R.id.fragement_optional_listfooter_active_phone_ll);
        mOptionalFootTv = mOptionalFootView.findViewById(R.id.fragement_optional_listfooter_tv_active);
        mOptionalFootImg = mOptionalFootView.findViewById(R.id.fragement_optional_listfooter_img_active);

        mOptionalCCRoot = mOptionalFootView.findViewById(R.id.fragement_optional_listfooter_import_cc_ll);
        mOptionalCCImportTv = mOptionalFootView.findViewById(R.id.fragement_optional_listfooter_import_cc_tv);
        mOptionalCCTimeTv = mOptionalFootView.findViewById(R.id.fragement_optional_listfooter_import_cc_time_tv);

        mOptionalRecycleView.setNestedScrollingEnabled(true);
        mOptionalRecycleView.setHasFixedSize(false);
        //去除条目动画
        RecyclerView.ItemAnimator animator = mOptionalRecycleView.getItemAnimator();
        if (animator != null) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
        }
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    private ArrayList<OnRefreshListener> mListeners = new ArrayList<>();

    public void setPullDownRefreshListener(OnRefreshListener listener){
        if(listener!=null) {
            mListeners.add(listener);
        }
        if(mOptionalRefreshView != null) {
            mOptionalRefreshView.setOnRefreshListener(refreshLayout -> {
                startRefresh();
                for(OnRefreshListener mListener : mListeners) {
                    if(mListener != null) {
                        mListener.onRefresh(refreshLayout);
                    }
                }
            });
        }
    }

    private long oldScrollStateTime = 0;
    private void sendOptionListSubRequest() {
        LinearLayoutManager manager = (LinearLayoutManager)mOptionalRecycleView.getLayoutManager();
        ArrayList<String> list = optionListChangeUtil.makeCurrentVisibleAndChangedList(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
        if(list != null && list.size() > 0) {
            mPresenter.cancelSubscribeRequest();
            mPresenter.sendOptionListSubRequest(list);
        }
    }

    @Override
    protected void setListeners() {
        setPullDownRefreshListener(null);
        mAddOptionalTipBtTv.setOnClickListener(this);
        mFastenActiveRoot.setOnClickListener(this);
        mOptionalFootRoot.setOnClickListener(this);
        mOptionalCancelTv.setOnClickListener(this);
        mOptionalToolbarClo1Tv.setOnClickListener(this);
        mOptionalRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(System.currentTimeMillis() - oldScrollStateTime > 200 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sendOptionListSubRequest();
                    mPresenter.setEnableAutoRefresh(true);
                    oldScrollStateTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(dy > 10) {
                    mPresenter.cancelSubscribeRequest();
                    optionListChangeUtil.clear();
                    mPresenter.setEnableAutoRefresh(false);
                }
            }
        });

        mFrastenCCImportTv.setOnClickListener(this);
        mOptionalCCImportTv.setOnClickListener(this);
        mOptionalCCTimeTv.setOnClickListener(this);
        mFrastenCCTimeTv.setOnClickListener(this);
        itemHeadView.setSortTextClickListener(this);
        //注册皮肤更改的监听
        GlobalActionBus.getInstance().registerGlobalAction("GLOBAL_ACTION_AI_CHANCGE_SKIN_SUCCESS", (actionId, actionParam) -> {
            //刷新列表
            onRefresh();
        });
    }

    @Override
    protected void initData() {
        initHeadData();
        refreshDataAndSendNetReq(mPresenter.getOptionalDbList(mOptionalType,mSortBy,mSortOrder, mCustomizeName,20));
        JalvirexInitializer.getInstance().getHandler().postDelayed(() -> reqOptionalDataFromDbAndNet(mOptionalType, mCustomizeName), 3000);
    }

    @Override
    protected void initViews() {
        mOptionalRecycleView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }

            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 4;
            }
        });
        decoration.setLastItemDraw(false);
        mOptionalRecycleView.addItemDecoration(decoration);
        mOptionalRecycleView.setItemViewCacheSize(6);
        ((SimpleItemAnimator) mOptionalRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mOptionalRecycleView.setAdapter(mOptionListAdapter);
        optionListChangeUtil = new OptionListChangeUtil(mOptionListAdapter);
        //当列表项个数发生变化 显示footer
        mOptionListAdapter.setOnFooterChanagedListener(isShow -> {
            if (isShow) {
                showFooter();
            }else {
                closeFooter();
            }
        });
    }

    public void notifyFooterChanged(){
        if (null!=mOptionListAdapter){
            mOptionListAdapter.setNeedShowFooter(false);
            mOptionListAdapter.notifyItemChanged(mOptionListAdapter.getItemCount()-1);
            JalvirexInitializer.getInstance().getHandler().postDelayed(() -> mOptionListAdapter.notifyFooterChanged(), 50);
        }
    }

    private void showFooter() {
        mOptionListAdapter.addFooterView(mOptionalFootView);
        //去掉默认固文
        mFastenRootFl.setVisibility(View.GONE);

        if (mOptionalType == OptionalType.ALL || mOptionalType == OptionalType.CC) {
            mOptionalFootRoot.setVisibility(View.GONE);
            mOptionalCCRoot.setVisibility(View.VISIBLE);
        }else {
            mOptionalFootRoot.setVisibility(View.VISIBLE);
            mOptionalCCRoot.setVisibility(View.GONE);
        }
    }

    private void closeFooter() {
        mOptionListAdapter.removeFooterView();
        //显示默认固文
        mFastenRootFl.setVisibility(View.VISIBLE);
        if (mOptionalType == OptionalType.ALL || mOptionalType == OptionalType.CC) {
            mFastenActiveRoot.setVisibility(View.GONE);
            if (mOptionListAdapter.getItemCount() <= 1) {
                mFastenCCRoot.setVisibility(View.GONE);

            }else {
                mFastenCCRoot.setVisibility(View.VISIBLE);
            }
        }else {
            mFastenActiveRoot.setVisibility(View.VISIBLE);
            mFastenCCRoot.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        isFragmentPause = false;
        initHeadData();
        if(mPresenter != null) {
            mPresenter.loadCustomizeList();
            showOptionalData(mOptionalType, mCustomizeName);
            mPresenter.onResume();
        }
        checkPhoneStatus();
        sendOptionListSubRequest();
        checkEarlyState();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        isFragmentPause = true;
        if(mPresenter != null) {
            mPresenter.onPause();
            mPresenter.cancelSubscribeRequest();
            optionListChangeUtil.clear();
        }
        disposable.clear();
        closeGuideView();
    }

    private boolean isFirst = true;
    private int mSortOrder = 0;
    private int mSortBy=-1;
    private void initHeadData() {
        //获取MD5
        String mTempMd5 = EncryptUtil.encryptToMD5(QuotationConfigUtils.sOptionalListFieldStr);
        if (TextUtils.isEmpty(mHeadMD5) || TextUtils.isEmpty(mTempMd5) || !mTempMd5.equals(mHeadMD5)) {
            mHeadMD5 = mTempMd5;
        } else {
            return;
        }
        if (!headBeans.isEmpty()) {
            headBeans.clear();
        }
        String mStr[] = QuotationConfigUtils.sOptionalListFieldStr.split("\\|");
        for (String s : mStr) {
            String mHeadStr[] = s.split(":");
            boolean needShow = "1".equals(mHeadStr[1]);
            boolean canSort = "1".equals(mHeadStr[2]);
            headBeans.add(new TwoWayHeadBean(NumberUtils.parseInt(mHeadStr[0]),needShow, canSort, mHeadStr[3]));
        }
        float textWidth = ScreenUtils.dp2pxTwoTextWidth(getContext(), 115 , 3);
        if (itemHeadView != null) {
            itemHeadView.setItemWidth(textWidth);
            itemHeadView.setSortClickNormal();
            itemHeadView.setTextViews(headBeans);
        }
        optionListChangeUtil.setHeadBeans(headBeans);
    }

    /**
     * 根据登录手机号和上次导入持仓的时间刷新固文和底部的提示文字
     */
    @SuppressLint("SetTextI18n")
    private void checkPhoneStatus() {
        if (getContext() != null) {
            String phone = null;
            try {
                phone = TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(!TextUtils.isEmpty(phone)){
                if (mFrastenActiveImg != null)
                    mFrastenActiveImg.setVisibility(View.GONE);
                if(mFastenActiveRoot != null && mFrastenActiveTv != null && phone.length() == 11) {
                    mFrastenActiveTv.setText("您已绑定手机号" + phone.substring(0, phone.length() - phone.substring(3).length()) + "****" + phone.substring(7));
                }
            } else { //如果手机号为空
                //未激活则显示激活相关文字和文字
                if (mFrastenActiveImg != null)
                    mFrastenActiveImg.setVisibility(View.VISIBLE);
                if(mFastenActiveRoot != null && mFrastenActiveTv != null) {
                    mFrastenActiveTv.setText("验证手机号码 多终端同步自选股");
                }
            }

            if(!TextUtils.isEmpty(phone)){
                if (mOptionalFootImg != null)
                    mOptionalFootImg.setVisibility(View.GONE);
                if(mOptionalFootView != null && mOptionalFootTv != null && phone.length() == 11) {
                    mOptionalFootTv.setText("您已绑定手机号" + phone.substring(0, phone.length() - phone.substring(3).length()) + "****" + phone.substring(7));
                }
            } else { //如果手机号为空
                //未激活则显示激活相关文字和文字
                if (mOptionalFootImg != null)
                    mOptionalFootImg.setVisibility(View.VISIBLE);
                if(mOptionalFootView != null && mOptionalFootTv != null) {
                    mOptionalFootTv.setText("验证手机号码 多终端同步自选股");
                }
            }

            //持仓分组处理手机号持仓文字
            if(mOptionalType == OptionalType.CC || mOptionalType == OptionalType.ALL) {
                String ccTime = PreferencesUtil.getString(getContext(), "syn_cc_data_time", "");

                //Footer
                if(mOptionalCCTimeTv != null) {
                    mOptionalCCTimeTv.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(ccTime)) {
                        if (!TextUtils.isEmpty(phone)) {
                            if(phone.length() == 11) {
                                mOptionalCCTimeTv.setText("您已绑定手机号" + phone.substring(0, phone.length() - phone.substring(3).length()) + "****" + phone.substring(7));
                            }
                        } else { //如果手机号为空
                            //未激活则显示激活相关文字和文字
                            mOptionalCCTimeTv.setText("验证手机号码 多终端同步自选股");
                        }
                    } else {
                        mOptionalCCTimeTv.setText("上次导入 " + (TextUtils.isEmpty(ccTime) ? "--" : ccTime));
                    }
                }
                //固文 持仓显示
                if(mFrastenCCTimeTv != null) {
                    if (TextUtils.isEmpty(ccTime)) {
                        if (!TextUtils.isEmpty(phone)) {
                            if(phone.length() == 11) {
                                mFrastenCCTimeTv.setText("您已绑定手机号" + phone.substring(0, phone.length() - phone.substring(3).length()) + "****" + phone.substring(7));
                            }
                        } else { //如果手机号为空
                            //未激活则显示激活相关文字和文字
                            mFrastenCCTimeTv.setText("验证手机号码 多终端同步自选股");
                        }
                    } else {
                        mFrastenCCTimeTv.setText("上次导入 " + (TextUtils.isEmpty(ccTime) ? "--" : ccTime));
                    }
                }
            }
        }
    }

    /**
     * 刷新预警信息
     */
    public void checkEarlyState(){
        OptionalAgent.get().earlyNetQuery(new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                List<EarlyWarnBeans> list = (List<EarlyWarnBeans>)obj;
                TkHqWarnCache.getInstance().clearCache();
                StringBuilder stringBuilder = new StringBuilder();
                for (EarlyWarnBeans bean : list) {
                    String beanStrs[] = bean.getKey().split(":");
                    String market = beanStrs[0];
                    String code = beanStrs[1];
                    boolean haveEary = false;
                    List<EarlyWarnBean> infoBeans = bean.getEarlyWarnBeanList();
                    for (EarlyWarnBean infoBean : infoBeans) {
                        if (infoBean.getValidWarnCount() > 0) {
                            haveEary = true;
                            break;
                        }
                    }
                    if (!VerifyUtils.isEmptyStr(market) &&
                            !VerifyUtils.isEmptyStr(code) &&
                            haveEary) {
                        String marketCode = market + code;
                        TkHqWarnCache.getInstance().putWarnFlag(marketCode, "1");
                        stringBuilder.append(marketCode).append(":").append("1").append("|");
                    }
                }
                //截断最后的"|"
                if(stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                if(getContext() != null) {
                    PreferencesUtil.putString(getContext(), "TK_HQ_EARLY_WARN_DATA", stringBuilder.toString());
                }
                if(mOptionListAdapter != null) {
                    mOptionListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failCallBack(String errorCode, String errorInfo) {

            }
        });
    }

    @Override
    public void onRefreshSdPushListView(int type, @NonNull JSONObject jsonParam) {
        String jsonStr = jsonParam.toString();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String marketCode = jsonObject.optString("mStockCode").replace("\u0000", "");
            OptionMemoryCache cache = OptionMemoryCacheMgr.getInstance().getCache(marketCode);
            if(cache.optionalBean == null) {
                ArrayList<String> list = mOptionListAdapter.getDatas();
                for(int i=0; i<list.size(); i++) {
                    String code = list.get(i);
                    if(!code.equals(marketCode) && code.contains(marketCode)) {
                        try {
                            jsonObject.put("mStockCode",code);
                        } catch (Exception ex) {
                        }
                        refreshSdPushListView(type, jsonObject);
                    }
                }
            } else {
                refreshSdPushListView(type, jsonObject);
            }
        } catch(Exception ex) {
        }
    }

    public void updateItem(String marketCode, OptionMemoryCache cache){
        //更新当前条目
        if(cache.optionalBean == null || mOptionListAdapter == null) {
            return;
        }
        int position = mOptionListAdapter.getPosition(marketCode);
        if(position >= 0) {
            NewOptionListAdapter.OptionItemHolder holder = (NewOptionListAdapter.OptionItemHolder)mOptionalRecycleView.findViewHolderForAdapterPosition(position);
            if(holder != null) {
                mOptionListAdapter.updateItemView(holder, cache.optionalBean);
                mOptionListAdapter.showItemAnimal(holder, cache);
            }
        }
    }

    public void refreshSdPushListView(int type,@NonNull JSONObject jsonParam){
        disposable.add(optionListChangeUtil.makeSdPushNewData(type, jsonParam)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Consumer<OptionMemoryCache>() {
                    @Override
                    public void accept(OptionMemoryCache cache) throws Exception {
                        if(cache.optionalBean != null) {
                            String marketCode = cache.optionalBean.getMarket() + cache.optionalBean.getCode();
                            if(TextUtils.isEmpty(marketCode)) {
                                return;
                            }
                            updateItem(marketCode, cache);
                        }
                    }
                }));
    }

    @Override
    public void onRefreshSzyPushListView(QuoteItem quoteItem, ArrayList<OrderQuantityItem> arrayList, ArrayList<OrderQuantityItem> arrayList1) {
        String codes[] = quoteItem.id.split("\\.");
        if(codes.length != 2) {
            return;
        }
        String marketCode = codes[1].toUpperCase() + codes[0];
        if(TextUtils.isEmpty(marketCode)) {
            return;
        }
        disposable.add(optionListChangeUtil.refreshSzyPushDatas(marketCode, quoteItem)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Consumer<OptionMemoryCache>() {
                    @Override
                    public void accept(OptionMemoryCache cache) throws Exception {
                        String marketCode = cache.optionalBean.getMarket() + cache.optionalBean.getCode();
                        if(TextUtils.isEmpty(marketCode)) {
                            return;
                        }
                        updateItem(marketCode, cache);
                    }
                }));
    }

    @Override
    public void showOptionalData(OptionalType optionalType, String customizeName) {
        mOptionalType = optionalType;
        mPresenter.setOptionalType(optionalType, customizeName);
        mOptionListAdapter.setShowingType(optionalType,customizeName);
        mCustomizeName = customizeName;
        if(!isFirst) {
            reqOptionalDataFromDbAndNet(optionalType, customizeName);
        }
        isFirst = false;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mFastenRootFl.getLayoutParams();
        if (optionalType != OptionalType.ALL && mOptionalType != OptionalType.CC) {
            params.height = (int)ScreenUtils.dp2px(this.getContext(),45);
        }else{
            params.height = (int)ScreenUtils.dp2px(this.getContext(),100);
        }
    }

    @Override
    public void sortShowOptionalData() {
        refreshDataAndSendNetReq(mPresenter.getOptionalSortFromMemoryCacheList());
    }

    @Override
    public void checkOptionSize() {
        changeAddRootState(mOptionalType, mOptionListAdapter.getItemCount() == 1);
    }

    @Override
    public void showMangerListFragment(int position) {
        Intent intent = new Intent(getContext(), OthersListShowInfoActivity.class);
        intent.putExtra("isShowTitle", false);
        intent.putExtra("fragmentPath", TkOptionalSettingFragment.class.getName());
        intent.putExtra("OptionalType", mOptionalType);
        intent.putExtra("customizeName",mCustomizeName);
        intent.putExtra("position", position);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int vID = v.getId();
        if(vID == R.id.hq_optional_addOptional_tip_bt_tv) {
            if (getOptionalType() != OptionalType.ALL && getOptionalType() != OptionalType.CC) {
                Intent searchIntent = new Intent(JalvirexInitializer.getInstance().getContext(), StockSearchActivityT.class);
                searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JalvirexInitializer.getInstance().getContext().startActivity(searchIntent);
                EventHelper.getInstance().setActionID("tk.hq.app.2.11004").
                        setObjID("tk.hq.app.2.101011").
                        addEventParamValue("i_obj_id", "tk.hq.app.2.101011").
                        putEvent(1);
            } else {
                TransactionJumpHelper.getInstance().getExternalInteraction().toSynCCData();
            }
        } else if(vID == R.id.fragement_optional_listfooter_active_ll || vID == R.id.fragement_optional_listfooter_active_phone_ll){
            activatePhone();
            EventHelper.getInstance().setActionID("tk.hq.app.2.11004").
                    setObjID("tk.hq.app.2.101019").
                    addEventParamValue("i_obj_id", "tk.hq.app.2.101019").
                    putEvent(1);
        } else if(vID == R.id.hq_optional_cancel_sort_tv) {
            changeSortNormal();
            closeSortCancelButton();
        } else if(vID == R.id.hq_optional_toolbar_clo1_tv) {
            showOptionalGroup(new ArrayList<CustomizeBean>());
            if(mPresenter != null) {
                mPresenter.loadCustomizeList();
            }
        } else if(vID == R.id.fragement_optional_listfooter_import_cc_tv) {
            TransactionJumpHelper.getInstance().getExternalInteraction().toSynCCData();
        } else if(vID == R.id.fragement_optional_listfooter_import_cc_time_tv) {
            if(mOptionalType == OptionalType.ALL){
                if(TextUtils.isEmpty(TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone())) {
                    activatePhone();
                }
            }
        }
    }

    @Override
    public int getSortOrder() {
        return mSortOrder;
    }

    @Override
    public void setSortOrder(int sortOrder) {
        mSortOrder = sortOrder;
    }

    @Override
    public void setSortBy(int sortBy) {
        mSortBy = sortBy;
    }

    @Override
    public int getSortBy() {
        return mSortBy;
    }

    @Override
    public void sortOnClick(View view, int position, TwoWayHeadBean bean, int sortType) {
        mSortOrder = sortType;
        switch (bean.getHeadID()) {
            case 1:
                if(sortType == 0) {
                    mSortBy = -1;
                    break;
                }
                mSortBy = 3;
                break;
            case 2:
                if(sortType == 0) {
                    mSortBy = -1;
                    break;
                }
                mSortBy = 0;
                break;
            case 3:
                if(sortType == 0) {
                    mSortBy = -1;
                    break;
                }
                mSortBy = 9;
                break;
            case 4:
                if(sortType == 0) {
                    mSortBy = -1;
                    break;
                }
                mSortBy = 10;
                break;
            case 5:
                if(sortType == 0) {
                    mSortBy = -1;
                    break;
                }
                mSortBy = 11;
                break;
            case 6:
                if(sortType == 0) {
                    mSortBy = -1;
                    break;
                }
                mSortBy = 12;
                break;
            case 7:
                if(sortType == 0) {
                    mSortBy = -1;
                    break;
                }
                mSortBy = 13;
                break;
            case 8:
                if(sortType == 0) {
                    mSortBy = -1;
                    break;
                }
                mSortBy = 14;
                break;
            case 9:
                if(sortType == 0) {
                    mSortBy = -1;
                    break;
                }
                mSortBy = 5;
                break;
            case 10:
                if(sortType == 0) {
                    mSortBy = -1;
                    break;
                }
                mSortBy = 6;
                break;
            case 11:
                if(sortType == 0) {
                    mSortBy = -1;
                    break;
                }
                mSortBy = 7;
                break;
            case 12:
                if(sortType == 0) {
                    mSortBy = -1;
                    break;
                }
                mSortBy = 8;
                break;
            case 13:
                if(sortType == 0) {
                    mSortBy = -1;
                    break;
                }
                mSortBy = 15;
                break;
            case 14:
                if(sortType == 0) {
                    mSortBy = -1;
                    break;
                }
                mSortBy = 16;
                break;
            default:
                if(sortType == 0) {
                    mSortBy = -1;
                    break;
                }
                mSortBy = -1;
                break;
        }
        mPresenter.sort(mPresenter.getOptionalType(), mSortOrder, mSortBy);
        if(mSortOrder == 0) {
            closeSortCancelButton();
        } else {
            showSortCancelButton();
        }
    }

    private void activatePhone(){
        if (TextUtils.isEmpty(TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone())) {
            TransactionJumpHelper.getInstance().getExternalInteraction().toLogin(null, null);
        }
        EventHelper.getInstance().setObjID("tk.hq.app.2.101019").
                setActionID("tk.hq.app.2.11004").
                addEventParamValue("i_obj_id", "tk.hq.app.2.101019").
                putEvent(1);
    }

    @Override
    public void onWidgetMsgHandler(WidgetMessage msg) {
        switch (msg.getMsgNo()) {
            case "w009":
                JSONObject params = msg.getParam();
                int customizeGroupId = params.optInt("customizeGroupId");
                String newCustomizeName = params.optString("newCustomizeName");
                String customizeName = params.optString("customizeName");
                refreshCustomName(customizeGroupId, newCustomizeName, customizeName);
                break;
            default:
                break;
        }
    }

    private void refreshCustomName(int customizeGroupId, String newCustomizeName, String customizeName) {
        switch (customizeGroupId) {
            case 0:
                mOptionalType = OptionalType.ALL;
                break;
            case 1:
                mOptionalType = OptionalType.HS;
                break;
            case 2:
                mOptionalType = OptionalType.HK;
                break;
            case 3:
                mOptionalType = OptionalType.CC;
                break;
            case 4:
                mOptionalType = OptionalType.OTHER;
                break;
            default:
                mOptionalType = OptionalType.ALL;
                break;
        }
        mCustomizeName = TextUtils.isEmpty(newCustomizeName) ? customizeName : newCustomizeName;

        if (!"我的自选".equals(mCustomizeName)) {
            QuotationConfigUtils.sOptionalGroupType = mCustomizeName + "|" + OptionalType.OTHER.getValue();
        } else if ("沪深".equals(mCustomizeName)) {
            QuotationConfigUtils.sOptionalGroupType = "我的自选|" + OptionalType.HS.getValue();
        } else if ("港股".equals(mCustomizeName)) {
            QuotationConfigUtils.sOptionalGroupType = "我的自选|" + OptionalType.HK.getValue();
        } else if ("我的持仓".equals(mCustomizeName)) {
            QuotationConfigUtils.sOptionalGroupType = "我的自选|" + OptionalType.CC.getValue();
        } else {
            QuotationConfigUtils.sOptionalGroupType = "我的自选|" + OptionalType.ALL.getValue();
        }
        if (mOptionalToolbarClo1Tv != null) {
            mOptionalToolbarClo1Tv.setText(mCustomizeName);
        }
        if (mPresenter != null) {
            mPresenter.setOptionalType(mOptionalType, mCustomizeName);
        }

    }
    @Override
    public void startRefresh() {
        onRefresh();
        stopRefresh();
    }

    @Override
    public void stopRefresh() {
        if (mOptionalRefreshView != null) {
            mOptionalRefreshView.finishRefresh(500, true);
        }
    }


    @Override
    public void changeSortNormal() {
        setLastClickNormal();
        mPresenter.sort(mPresenter.getOptionalType(), getSortOrder(), getSortBy());
    }

    @Override
    public void setLastClickNormal() {
        setSortBy(-1);
        setSortOrder(0);
        if(itemHeadView != null) {
            itemHeadView.setLastClickNormal();
        }
    }

    @Override
    public OptionalType getOptionalType() {
        return mOptionalType;
    }

    @Override
    public void showSortCancelButton() {
       if(mOptionalCancelTv != null) {
           mOptionalCancelTv.setVisibility(View.VISIBLE);
       }
    }

    @Override
    public void closeSortCancelButton() {
        if(mOptionalCancelTv != null) {
            mOptionalCancelTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOptionalGroup(List<CustomizeBean> customizeBeans) {
        if (mDialog == null || !mDialog.isShowing()) {
            mDialog = null;
            mDialog = DialogUtils.showOptionalGroupingDialog(getContext(), "取消",
                    "我的自选分组", "管理",
                    v -> {
                        quickAdapter = null;
                        DialogUtils.closeDialog(mDialog);
                        mDialog = null;
                    }, v -> {
                        showMangerListFragment(2);
                        DialogUtils.closeDialog(mDialog);
                        mDialog = null;
                    }, v -> {
                        if (TextUtils.isEmpty(TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone())) {
                            TransactionJumpHelper.getInstance().getExternalInteraction().
                                    toLogin(new String[]{"tk_hq_create_group_key"}, new String[]{"tk_hq_create_group"});
                            GlobalLoginSuccess.getInstance().setLoginSuccessCallBack(() -> {
                                GlobalLoginSuccess.getInstance().releaseLoginSuccessCallBack();
                                if (mPresenter != null) {
                                    GlobalLoginSuccess.getInstance().setLoginPhone(true);
                                    mPresenter.showAddCustomize();
                                }
                            });
                        } else {
                            mPresenter.showAddCustomize();
                        }
                    }, new ItemClickListener() {
                        @Override
                        public <T> void onItemClickListener(T t, View view, int position) {
                            selectCustomize((CustomizeBean)t);
                        }
                    }, (adapter, dialog) -> {
                        quickAdapter = adapter;
                    }, customizeBeans);
        }
    }

    private BaseQuickAdapter quickAdapter;

    @Override
    public void refreshOptionalGroup(List<CustomizeBean> customizeBeans) {
        if (quickAdapter != null && mDialog != null && mDialog.isShowing()) {
            quickAdapter.replaceData(customizeBeans);
            for (int i = 0; i < customizeBeans.size(); i++) {
                CustomizeBean customizeBean = customizeBeans.get(i);
                if (customizeBean.isChecked()) {
                    RecyclerView recyclerView = quickAdapter.getRecyclerView();
                    recyclerView.scrollToPosition(i);
                    ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                }
            }

        } else {
            for (int i = 0; i < customizeBeans.size(); i++) {
                CustomizeBean customizeBean = customizeBeans.get(i);
                if (customizeBean.isChecked()) {
                    selectCustomize(customizeBean);
                }
            }
        }
    }

    private CustomizeBean groupingBean;
    public CustomizeBean getListCustomizeBean() {
        return groupingBean;
    }

    @Override
    public void selectCustomize(CustomizeBean customizeBean) {
        if (!ObjectUtil.isNUll(customizeBean)) {
            groupingBean = customizeBean;
            OptionalType optionalType;
            switch (customizeBean.getCustomizeGroupId()) {
                case 0:
                    optionalType = OptionalType.ALL;
                    break;
                case 1:
                    optionalType = OptionalType.HS;
                    break;
                case 2:
                    optionalType = OptionalType.HK;
                    break;
                case 3:
                    optionalType = OptionalType.CC;
                    break;
                case 4:
                    optionalType = OptionalType.OTHER;
                    break;
                default:
                    optionalType = OptionalType.ALL;
                    break;
            }
            if(tkOptionalFragment !=null){
                if(optionalType==OptionalType.OTHER){
                    PreferencesUtil.putString(getContext(), "optional_index_load_kay_20210304",customizeBean.getCustomizeIndex()==null?"":customizeBean.getCustomizeIndex());
                }
                tkOptionalFragment.setCustomizeBean(customizeBean);
                tkOptionalFragment.setOptionalShowType(optionalType);
                tkOptionalFragment.onUpdateHeadIndex();
            }
            mCustomizeName = customizeBean.getCustomizeName();
            showOptionalData(optionalType, mCustomizeName);
            if (mOptionalToolbarClo1Tv != null) {
                mOptionalToolbarClo1Tv.setText(mCustomizeName);
            }
            QuotationConfigUtils.sOptionalGroupType = customizeBean.getCustomizeName() + "|" + customizeBean.getCustomizeGroupId();
            DialogUtils.closeDialog(mDialog);
            mDialog = null;
        }
    }

    @Override
    public void setOnRefreshData(List<OptionalBean> beans) {
        if(beans == null) {
            return;
        }
        for(OptionalBean optionalBean : beans) {
            disposable.add(optionListChangeUtil.makeNewData(optionalBean)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(new Consumer<OptionMemoryCache>() {
                        @Override
                        public void accept(OptionMemoryCache cache) throws Exception {
                            String marketCode = cache.optionalBean.getMarket() + cache.optionalBean.getCode();
                            if(TextUtils.isEmpty(marketCode)) {
                                return;
                            }
                            updateItem(marketCode, cache);
                        }
                    }));
        }
    }


    public void makeListFieldData(OptionalBean mOptionalBean){
        FieldDataUtil.makeListFieldData(mOptionalBean, headBeans);
    }

    private void refreshDataAndSendNetReq(Flowable<List<OptionalBean>> flowable) {
        disposable.add(flowable.flatMap(optionalBeans -> {
            ArrayList<OptionalBean> optionalBeanArrayList = new ArrayList<>(optionalBeans);
            ArrayList<String> justDatas = new ArrayList<>();
            for(OptionalBean bean : optionalBeanArrayList) {
                if (!ObjectUtil.isEmpty(headBeans)) {
                    FieldDataUtil.makeListFieldData(bean, headBeans);
                }
                String marketCode = bean.getMarket() + bean.getCode();
                OptionMemoryCache cache = OptionMemoryCacheMgr.getInstance().getCache(marketCode) ;
                if(!OptionMemoryCacheMgr.getInstance().containsKey(marketCode)) {
                    cache.optionalBean = bean;
                    cache.olderPrice = bean.getNow();
                    OptionMemoryCacheMgr.getInstance().addCache(marketCode, cache);
                }
                justDatas.add(marketCode);
            }
            return Flowable.just(justDatas);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(justDatas -> {
            changeAddRootState(mOptionalType, justDatas.size() == 0);
            mOptionListAdapter.setDatas(justDatas);
            mOptionListAdapter.notifyDataSetChanged();
            notifyFooterChanged();
            mPresenter.sendOptionListNetRequest(mOptionalType);
            //补上订阅列表
            JalvirexInitializer.getInstance().getHandler().postDelayed(TkOptionalListFragment.this::sendOptionListSubRequest, 1500);
        }, throwable -> {

        }));
    }

    @Override
    public void reFreshDataList(Flowable<List<OptionalBean>> flowable) {
        synchronized (lock) {
            disposable.add(flowable.flatMap(optionalBeans -> {
                ArrayList<OptionalBean> optionalBeanArrayList = new ArrayList<>(optionalBeans);
                ArrayList<String> justDatas = new ArrayList<>();
                for(OptionalBean bean : optionalBeanArrayList) {
                    if(!ObjectUtil.isEmpty(headBeans)) {
                        FieldDataUtil.makeListFieldData(bean, headBeans);
                    }
                    String marketCode = bean.getMarket() + bean.getCode();
                    OptionMemoryCache cache = OptionMemoryCacheMgr.getInstance().getCache(marketCode);
                    cache.optionalBean = bean;
                    OptionMemoryCacheMgr.getInstance().addCache(marketCode, cache);
                    justDatas.add(marketCode);
                }
                return Flowable.just(justDatas);
            }).observeOn(SchedulerProvider.getInstance().ui()).subscribe(justDatas -> {
                mOptionListAdapter.setDatas(justDatas);
                if(mPresenter.isEnableAutoRefresh()) {
                    mOptionListAdapter.notifyDataSetChanged();
                }
            }, throwable -> {

            }));
        }
    }

    @Override
    public void reFreshAllDataList(Flowable<List<OptionalBean>> flowable) {

    }

    private void reqOptionalDataFromDbAndNet(OptionalType optionalType, String customizeName) {
        refreshDataAndSendNetReq(mPresenter.getOptionalDbList(optionalType, customizeName,-1));
    }

    @Override
    public void onRefresh() {
        mPresenter.sendOptionListNetRequest(mOptionalType);
    }


    private void changeAddRootState(OptionalType optionalType, boolean noOptional) {
        if (noOptional) {
            if (mOptionalAddRoot != null) {
                mOptionalAddRoot.setVisibility(View.VISIBLE);
            }

            if (optionalType == OptionalType.ALL || optionalType == OptionalType.CC) {
                mAddOptionalTipTv.setText(getContext().getResources().getString(R.string.tk_hq_import_positions_description));
                mAddOptionalTipBtTv.setText(getContext().getResources().getString(R.string.tk_hq_import_positions));
            } else {
                mAddOptionalTipTv.setText(getContext().getResources().getString(R.string.tk_hq_push_down_add_options));
                mAddOptionalTipBtTv.setText(getContext().getResources().getString(R.string.tk_hq_add_options));
            }
            if (mOptionalRefreshView != null) {
                mOptionalRefreshView.setVisibility(View.GONE);//隐藏自定义列表刷新
            }

            closeDefaultFooter();
            if (itemHeadView != null) {
                itemHeadView.setScrolledX(0);
                itemHeadView.scrollTo(1,0);
            }

        } else {
            if (mOptionalAddRoot != null) {
                mOptionalAddRoot.setVisibility(View.GONE);
            }
            //显示自定义刷新列表
            if (mOptionalRefreshView != null) {
                mOptionalRefreshView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void closeDefaultFooter(){
        if (mOptionalType == OptionalType.ALL || mOptionalType == OptionalType.CC) {
            mFastenRootFl.setVisibility(View.GONE);//隐藏固文
            mFastenActiveRoot.setVisibility(View.GONE);
            mFastenCCRoot.setVisibility(View.GONE);
        }else{
            mFastenRootFl.setVisibility(View.VISIBLE);//显示固文
            mFastenActiveRoot.setVisibility(View.VISIBLE);
            mFastenCCRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private BroadcastReceiver resumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction()==null){
                return;
            }
            if (!intent.getAction().equals("ACTION_OPTIONAL_RESUME")){
                return;
            }
            if (TkOptionalListFragment.this.isOnCreateView()){
                if ("delete".equals(intent.getStringExtra("actionType"))){
                    if(mPresenter != null) {
                        showOptionalData(mOptionalType, mCustomizeName);
                    }
                    checkPhoneStatus();
                }else {
                    fragmentOnResume();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        if (resumeReceiver!=null){
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(resumeReceiver);
        }
        super.onDestroy();
        if(mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter.unSubscribe();
        }
    }

}
