/*
 * Backs a search-result list with an Android BaseAdapter that shows one stock row per
 * OptionalBean: the name, the code with the search text highlighted, a type tag chosen from type
 * codes and flags, four optional badge tags, and an add-to-watchlist button or a marker that it is
 * already added. setDataList supplies the rows and the highlight text, and getView builds each row
 * from that list. Tapping add either calls an outside listener or saves the stock through
 * OptionalModuleImpl. It then offers a group-picker dialog, which can lead to a login-gated dialog
 * for creating a new group. RxJava subscriptions from these flows share one CompositeDisposable
 * that release() clears.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.search.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.aqf.actions.GlobalLoginSuccess;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.activitys.search.StockSearchActivityT;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.TkOptionalListFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.CustomizeModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Row views are reused through a ViewHolder kept in each view's tag, so every getView call must
 * reset each tag's visibility before it sets new values.
 */
public class StockCodeSearchAdapter extends BaseAdapter
{

    /**
     * Read once when the adapter is built, and gates only the Log.i calls in the group-sync
     * callbacks.
     */
    private boolean debug = QuotationConfigUtils.DEBUG;
    /**
     * When set, this replaces the built-in add flow completely; getView calls it instead of adding
     * the stock itself.
     */
    private View.OnClickListener mAddImgClickCallBack; //添加自选股监听事件
    private LayoutInflater mInflater;
    private ArrayList<OptionalBean> mDataList = new ArrayList<>();  //数据列表
    private Context mContext;
    /**
     * Search text to highlight inside each row's code; it is replaced together with the rows in
     * setDataList.
     */
    private String linkString;
    private boolean isNeedAddImg = true;        //是否显示添加自选的按钮
    private CustomizeModuleImpl customizeModule;
    private OptionalModuleImpl optionalModule;
    /**
     * Set to true after a login started from the create-group dialog succeeds, and set back to
     * false once that dialog is confirmed or cancelled; outside code can read or set it through
     * the accessors at the end.
     */
    private boolean isShowDialog;
    /**
     * Row last used to open the group picker; the create-group cancel path rebuilds the picker's
     * group data from it.
     */
    private OptionalBean clickBean;//点击的股票数据
    /**
     * Confirmation dialog shown after a successful add; its close action drops this reference.
     */
    private SelfAdaptionDialog dialog = null;
    private Dialog mAddDialog = null;		//新建自选分组
    /**
     * Adapter of the open group-picker dialog, handed over by the picker's data callback.
     * Confirming the picker reads the checked groups from it, and a newly created group list is
     * pushed into it.
     */
    private BaseQuickAdapter<CustomizeBean, BaseViewHolder> quickAdapter;
    /**
     * Open group-picker dialog; null once it is confirmed or cancelled, and checked by the
     * create-group cancel path.
     */
    private Dialog mSelectDialog = null;	//选择自选分组
    /**
     * Collects every subscription this adapter starts, so release() can stop them all together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Shows the add-to-watchlist controls by default.
     */
    public StockCodeSearchAdapter(Context context)
    {
        this(context, true);
    }


    /**
     * The two module singletons are fetched once here and shared by every row and dialog callback.
     */
    public StockCodeSearchAdapter(Context context, boolean isNeedAddImg)
    {
        this.isNeedAddImg = isNeedAddImg;
        mInflater = LayoutInflater.from(context);
        mContext = context;
        customizeModule = CustomizeModuleImpl.getInstance();
        optionalModule = OptionalModuleImpl.getInstance();
    }

    /**
     * Builds or rebinds one row. Its steps are ordered: tags are reset, labels are picked in
     * sequence so that later writes override earlier ones, the added state is set, and the
     * isNeedAddImg check comes last so that it overrides the button visibility set above.
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        ViewHolder holder;
        // A null view means the list has no recycled row, so a new one is inflated and its child
        // views are looked up once and cached in the tag.
        if (view == null)
        {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.activity_stock_code_search_item, parent, false);
            holder.mStockTypeTag = (TextView) view.findViewById(R.id.market_tag);
            holder.mName = (TkAutoTextView) view.findViewById(R.id.hq_fragment_optional_item_name);
            holder.mCode = (TextView) view.findViewById(R.id.hq_fragment_optional_item_code);
            holder.mCodeTag0 = (TextView) view.findViewById(R.id.hq_fragment_optional_item_tag0);
            holder.mCodeTag1 = (TextView) view.findViewById(R.id.hq_fragment_optional_item_tag1);
            holder.mCodeTag2 = (TextView) view.findViewById(R.id.hq_fragment_optional_item_tag2);
            holder.mCodeTag3 = (TextView) view.findViewById(R.id.hq_fragment_optional_item_tag3);
            holder.mAddZXG = (ImageView) view.findViewById(R.id.search_add);
            holder.mUnaddZXG = (TextView) view.findViewById(R.id.search_unadd);
            holder.mLine = view.findViewById(R.id.search_item_line);
            view.setTag(holder);
        } else
        {
            holder = (ViewHolder) view.getTag();
        }

        // Recycled rows still show the previous item's badges, so all four are hidden first and
        // each later rule turns back on only the badges it needs.
        holder.mCodeTag0.setVisibility(View.GONE);
        holder.mCodeTag1.setVisibility(View.GONE);
        holder.mCodeTag2.setVisibility(View.GONE);
        holder.mCodeTag3.setVisibility(View.GONE);
        OptionalBean item = (OptionalBean) getItem(position);
        // The group name comes from static state on TkOptionalListFragment: unless the current
        // watchlist type is OTHER, the row is tied to the default group "我的自选". The name set here
        // is later used by isAddedOptional and addOptional.
        if (TkOptionalListFragment.mOptionalType != OptionalType.OTHER)
        {
            item.setCustomizeName("我的自选");
        } else
        {
            item.setCustomizeName(TkOptionalListFragment.mCustomizeName);
        }
        if (item != null)
        {
            // A non-empty long name is shown with the short name in parentheses; for example long
            // name "X Holdings" and name "XH" give "X Holdings (XH)".
            String stockLongName = item.getStockLongName();
            if (!TextUtils.isEmpty(stockLongName))
            {
                holder.mName.setText(stockLongName + " (" + item.getName() + ")");
            } else
            {
                holder.mName.setText(item.getName());
            }
            // For type 71 the market is prefixed to the code before highlighting, so the search
            // text can match across both parts.
            if (item.getType() == 71)
            {
                textHighlight(holder.mCode, item.getMarket() + item.getCode(), linkString);
            } else
            {
                textHighlight(holder.mCode, item.getCode(), linkString);
            }
            // The gzfc value is turned into a string before matching, so anything other than "1",
            // "2", "3" or "0" (including a null object, which becomes "null") goes to the default
            // branch and leaves tag2 hidden.
            switch (item.getGzfc() + "")
            {
                case "1"://基础
                {
                    holder.mCodeTag2.setVisibility(View.VISIBLE);
                    holder.mCodeTag2.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
                    ViewCompat.setBackground(holder.mCodeTag2, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
                    holder.mCodeTag2.setText("基础");
                    break;

                }
                case "2"://创新
                {
                    holder.mCodeTag2.setVisibility(View.VISIBLE);
                    holder.mCodeTag2.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
                    ViewCompat.setBackground(holder.mCodeTag2, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
                    holder.mCodeTag2.setText("创新");
                    break;
                }
                case "3":        //精选
                {
                    holder.mCodeTag2.setVisibility(View.VISIBLE);
                    holder.mCodeTag2.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
                    ViewCompat.setBackground(holder.mCodeTag2, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
                    holder.mCodeTag2.setText("精选");
                    break;

                }
                // The "0" case styles and labels tag2 but keeps it hidden, so nothing is shown for
                // it.
                case "0"://其他
                {
                    holder.mCodeTag2.setVisibility(View.GONE);
                    holder.mCodeTag2.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_gz_color));
                    ViewCompat.setBackground(holder.mCodeTag2, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_gz_bg));
                    holder.mCodeTag2.setText("其他");
                    break;

                }
                default:
                    holder.mCodeTag2.setVisibility(View.GONE);
                    break;
            }
            // Picks exactly one type tag: the first branch that matches wins. The secondOptional
            // flags "T" and "N" are checked before any type code, and the explicit codes are
            // checked before the StockTypeUtils predicates. Code 2 is only tested after the index,
            // HK, fund and bond predicates have all failed for it. Unmatched codes still show a
            // tag, "其他".
            int code = item.getType();
            String secondOptional = item.getSecondOptional();
            if ("T".equals(secondOptional))
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("次新");
            } else if ("N".equals(secondOptional))
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("新股");
            } else if (code == 18)
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("创");
            } else if (code == 71)
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("板块");
            } else if (code == 99)
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("沪港");
            } else if (code == 98)
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("深港");
            } else if (code == 1)
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("深B");
            } else if (code == 10)
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("沪B");
            } else if (code == 0)
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("深A");
            } else if (code == 9)
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("沪A");
            } else if (StockTypeUtils.isSZIndex(code + ""))
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("指数");
            } else if (StockTypeUtils.isHK(code + ""))
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("HK");
            } else if (StockTypeUtils.isfound(code + ""))
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("基金");
            } else if (StockTypeUtils.isbond(code + ""))
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("债券");
            } else if (code == 2)
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("深A");
            } else if (StockTypeUtils.isThird(code))
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("新三板");
            } else if (StockTypeUtils.isNDO(code))
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("期权");
            } else if (code == 64 || code == 65)
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("退市");
            } else
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("其他");
            }
            // The old-name flag overrides whatever type tag was picked above.
            if ("1".equals(item.getOldNameFlag()))
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("曾用");
            }
            // The financing state is parsed as an integer; a value above zero shows the "融" badge
            // on tag0. A string that is not a number throws inside the try, and the catch hides
            // the badge instead of failing the row.
            try
            {
                if (!VerifyUtils.isEmptyStr(item.getFinancingState()) && Integer.parseInt(item.getFinancingState()) > 0)
                {
                    holder.mCodeTag0.setVisibility(View.VISIBLE);
                    holder.mCodeTag0.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_rong_chuang_color));
                    ViewCompat.setBackground(holder.mCodeTag0, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_rong_chuang_bg));
                    holder.mCodeTag0.setText("融");
                } else
                {
                    holder.mCodeTag0.setVisibility(View.GONE);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
                holder.mCodeTag0.setVisibility(View.GONE);
            }
            // Only "0" changes the row: it overwrites the type tag with "退市". The other listed
            // values fall through with no effect. Because this is a switch over a String,
            // getIsSuspend() must not return null here.
            switch (item.getIsSuspend())
            {
                case "0":
                    //暂停交易都是退市
                    holder.mStockTypeTag.setVisibility(View.VISIBLE);
                    holder.mStockTypeTag.setText("退市");
                    break;
                case "1":
                    break;
                case "2":
                    break;
                case "3":
                    break;
                case "4":
                    break;
                default:
                    break;
            }

            // Repeated after the suspend switch so that an old-name row shows "曾用" even when the
            // suspend state just replaced the tag with "退市".
            if ("1".equals(item.getOldNameFlag()))
            {
                holder.mStockTypeTag.setVisibility(View.VISIBLE);
                holder.mStockTypeTag.setText("曾用");
            }
            // Transfer type "C", "M" or "B" shows a styled tag1 with its label from string
            // resources. Any other value, including a null one turned into "null", goes to the
            // default branch, which instead decides tag2 from the sub-type.
            switch (item.getTransferType() + "")
            {
                case "C"://基金
                {
                    holder.mCodeTag1.setVisibility(View.VISIBLE);
                    holder.mCodeTag1.setTextColor(SkinCompatResources.getInstance().getColor(R.color.jalvirex_hq_jj_icon_text_color));
                    ViewCompat.setBackground(holder.mCodeTag1, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_jj_bg));
                    holder.mCodeTag1.setText(mContext.getResources().getString(R.string.tk_hq_details_trade_status_jj));
                    break;
                }
                case "M"://指数
                {
                    holder.mCodeTag1.setVisibility(View.VISIBLE);
                    holder.mCodeTag1.setTextColor(SkinCompatResources.getInstance().getColor(R.color.jalvirex_hq_zs_icon_text_color));
                    ViewCompat.setBackground(holder.mCodeTag1, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_zs_bg));
                    holder.mCodeTag1.setText(mContext.getResources().getString(R.string.tk_hq_details_trade_status_zs));
                    break;
                }
                case "B"://理财基金
                {
                    holder.mCodeTag1.setVisibility(View.VISIBLE);
                    holder.mCodeTag1.setTextColor(SkinCompatResources.getInstance().getColor(R.color.jalvirex_hq_zs_icon_text_color));
                    ViewCompat.setBackground(holder.mCodeTag1, SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_zs_bg));
                    holder.mCodeTag1.setText(mContext.getResources().getString(R.string.tk_hq_details_trade_status_lxjj));
                    break;
                }
                // This branch writes tag2 again after the gzfc switch: a "K" sub-type replaces the
                // gzfc label with the kcb label, and any other sub-type hides tag2. For transfer
                // types C, M and B, the gzfc result stays as it was.
                default:
                    if ("K".equals(item.getSubType()))
                    {
                        holder.mCodeTag2.setVisibility(View.VISIBLE);
                        holder.mCodeTag2.setText(holder.mCodeTag2.getResources().getString(R.string.tk_hq_details_trade_status_kcb));
                        holder.mCodeTag2.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_kc_market_color));
                        holder.mCodeTag2.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_kc_bg));
                    } else
                    {
                        holder.mCodeTag2.setVisibility(View.GONE);
                    }
                    break;
            }
            // CDR state "1", "2" or "3" picks the tag3 label and colour; every other value hides
            // tag3.
            switch (item.getCdrState() + "")
            {
                case "1":
                    holder.mCodeTag3.setVisibility(View.VISIBLE);
                    holder.mCodeTag3.setText(holder.mCodeTag1.getResources().getString(R.string.tk_hq_details_trade_status_cq));
                    holder.mCodeTag3.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_sk_market_color));
                    holder.mCodeTag3.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_sk_bg));
                    break;
                case "2":
                    holder.mCodeTag3.setVisibility(View.VISIBLE);
                    holder.mCodeTag3.setText(holder.mCodeTag1.getResources().getString(R.string.tk_hq_details_trade_status_cdr));
                    holder.mCodeTag3.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_hk_market_color));
                    holder.mCodeTag3.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_hk_bg));
                    break;
                case "3":
                    holder.mCodeTag3.setVisibility(View.VISIBLE);
                    holder.mCodeTag3.setText(holder.mCodeTag1.getResources().getString(R.string.tk_hq_details_trade_status_hlt));
                    holder.mCodeTag3.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_tag_sk_market_color));
                    holder.mCodeTag3.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.stock_optional_list_tag_sk_bg));
                    break;
                default:
                    holder.mCodeTag3.setVisibility(View.GONE);
                    break;
            }

            // The add button and the already-added marker are mutually exclusive, in both
            // visibility and clickability. Membership is checked by market, code and the group
            // name set at the top of this method.
            if (optionalModule.isAddedOptional(item.getMarket(), item.getCode(), item.getCustomizeName()))
            {
                holder.mAddZXG.setClickable(false);
                holder.mUnaddZXG.setClickable(true);
                holder.mAddZXG.setVisibility(View.GONE);
                holder.mUnaddZXG.setVisibility(View.VISIBLE);
            } else
            {
                holder.mAddZXG.setClickable(true);
                holder.mUnaddZXG.setClickable(false);
                holder.mAddZXG.setVisibility(View.VISIBLE);
                holder.mUnaddZXG.setVisibility(View.GONE);
            }
            // A new listener is attached on every bind, so it always captures the item currently
            // bound to this recycled row.
            holder.mAddZXG.setOnClickListener(v ->
            {
                if (mAddImgClickCallBack != null)
                {
                    mAddImgClickCallBack.onClick(v);
                } else
                {
                    // Saves the stock under its long name, falling back to the short name when the
                    // long name is empty.
                    String stockName = item.getStockLongName();
                    if (TextUtils.isEmpty(stockName))
                    {
                        stockName = item.getName();
                    }
                    // take(1) ends the stream after the first result. The add runs on the io
                    // scheduler and the result is handled on the ui scheduler, because the handler
                    // opens dialogs and refreshes the list.
                    compositeDisposable.add(optionalModule.addOptional(OptionalType.ALL, item.getMarket(), item.getCode(), stockName, String.valueOf(item.getType()), item.getCustomizeName(), true)
                            .take(1)
                            .subscribeOn(SchedulerProvider.getInstance().io())
                            .observeOn(SchedulerProvider.getInstance().ui())
                            .subscribe(stringResponseBean ->
                            {
                                // The confirmation dialog has two actions. The first just closes
                                // it. The second opens the group picker so the user can move the
                                // stock between groups.
                                dialog = DialogUtils.showToastDialog(mContext, "已添加至“" + item.getCustomizeName() + "”", () ->
                                {
                                    DialogUtils.closeDialog(dialog);
                                    dialog = null;

                                }, (v1) ->
                                {
                                    // The keyboard is hidden only when the context is the search
                                    // activity; other hosts leave it as it is.
                                    if (mContext instanceof StockSearchActivityT)
                                    {
                                        ((StockSearchActivityT) mContext).hideKeyboard();
                                    }
                                    clickBean = item;//选择界面点击的数据
                                    // The group picker takes four callbacks: confirm, cancel, open
                                    // the create-group flow, and receive the picker's adapter.
                                    // Confirm depends on the fourth having already set
                                    // quickAdapter.
                                    mSelectDialog = DialogUtils.showCustomizeSelectDialog(mContext, item, (confirmView) ->
                                    {
                                        List<CustomizeBean> data = quickAdapter.getData();
                                        StringBuilder czBuilder = new StringBuilder(); //传到接口的参数
                                        // Each group listed in the picker is synced to its checked
                                        // state. A checked group gets a local insert and an entry
                                        // in the server sync string. An unchecked group gets a
                                        // delete for this stock. Both run as separate io
                                        // subscriptions, and nothing waits for them.
                                        for (CustomizeBean bean : data)
                                        {
                                            String name = bean.getCustomizeName();
                                            if (bean.isChecked())
                                            {
                                                String groupName = name;
                                                compositeDisposable.add(optionalModule.optionalDbInsert(OptionalType.ALL, bean.getCustomizeName(), item.getMarket(), item.getCode(), item.getName(), item.getType() + "")
                                                        .subscribeOn(SchedulerProvider.getInstance().io())
                                                        .subscribe(aBoolean ->
                                                        {
                                                            if (debug)
                                                            {
                                                                Log.i("@@@", "------添加该股票到分组-----" + groupName);
                                                            }
                                                        }));
                                                // Builds the sync parameter as
                                                // "group@market:code-type" entries joined by "$$",
                                                // with "我的自选" sent as "Main". For example, with
                                                // market "M", code "C", type 2 and checked groups
                                                // "我的自选" and "G", the result is
                                                // "Main@M:C-2$$G@M:C-2".
                                                if (czBuilder.length() == 0)
                                                {
                                                    if ("我的自选".equals(name))
                                                    {
                                                        name = "Main";
                                                    }
                                                    czBuilder.append(name).append("@");
                                                } else
                                                {
                                                    if ("我的自选".equals(name))
                                                    {
                                                        name = "Main";
                                                    }
                                                    czBuilder.append("$$").append(name).append("@");
                                                }
                                                czBuilder.append(item.getMarket()).append(":").append(item.getCode()).append("-").append(item.getType());
                                            } else
                                            {
                                                compositeDisposable.add(optionalModule.deleteOptional(OptionalType.ALL, item.getMarket(), item.getCode(), item.getType() + "", name, true)
                                                        .take(1).subscribeOn(SchedulerProvider.getInstance().io())
                                                        .subscribe(stringResponseBean1 ->
                                                        {   //删除自选成功
                                                            if (debug)
                                                            {
                                                                Log.i("@@@", "------删除该股票所属这个分组-----");
                                                            }
                                                        }));
                                            }
                                        }
                                        // The server sync call is made only when at least one
                                        // group was checked; if every group is unchecked, only the
                                        // local deletes run.
                                        if (czBuilder.length() > 0)
                                        {
                                            compositeDisposable.add(OptionalModuleImpl.getInstance().optionalSynAdd(czBuilder.toString()).take(1)
                                                    .observeOn(SchedulerProvider.getInstance().computation())
                                                    .subscribe(stringResponseBean1 ->
                                                    {
                                                        if (debug)
                                                        {
                                                            Log.i("@@@", "-------同步自选股------" + stringResponseBean1.getErrorInfo());
                                                        }
                                                    }));
                                        }
                                        // The list is refreshed right away, before the io inserts
                                        // and deletes have finished, so the added state of a row
                                        // may lag until a later refresh.
                                        notifyDataSetChanged();
                                        DialogUtils.closeDialog(mSelectDialog);
                                        mSelectDialog = null;
                                    }, (cancel) ->
                                    {
                                        DialogUtils.closeDialog(mSelectDialog);
                                        mSelectDialog = null;
                                    }, (setting) ->
                                    {
                                        // Opening the create-group flow keeps the picker open; the
                                        // new group list is later pushed into it through
                                        // quickAdapter.
                                        showAddCustomizeDialog();
                                    }, (adapter, dialog) ->
                                    {
                                        // Stores the picker's current adapter, so confirm and the
                                        // create-group flow work on the group list the picker is
                                        // showing.
                                        quickAdapter = adapter;    //保持更新后的数据
                                    });
                                });

                                // Refreshes the rows once the add succeeds, so isAddedOptional now
                                // switches this row to the already-added marker.
                                notifyDataSetChanged();
                            }));

                }
            });
        }

        // Applied last so that it overrides the visibility the added-state check set; with the
        // flag false, neither control is shown.
        if (!isNeedAddImg)
        {
            holder.mAddZXG.setVisibility(View.GONE);
            holder.mUnaddZXG.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Opens the dialog for naming a new watchlist group, but only for a logged-in user. An empty
     * login phone starts the login flow first. When login succeeds, this method runs again.
     */
    private void showAddCustomizeDialog()
    {
        //未登陆状态
        if (TextUtils.isEmpty(TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone()))
        {
            // These one-entry key and value arrays are passed to the login call together with the
            // request to log in.
            String[] key = new String[]{"tk_hq_create_group_key"};
            String[] value = new String[]{"tk_hq_create_group"};
            TransactionJumpHelper.getInstance().getExternalInteraction().
                    toLogin(key, value);
            // The success callback releases itself before it re-enters this method, so it runs
            // only once. It also sets the login-phone flag, which the cancel path below reads.
            GlobalLoginSuccess.getInstance().setLoginSuccessCallBack(() ->
            {
                GlobalLoginSuccess.getInstance().releaseLoginSuccessCallBack();
                GlobalLoginSuccess.getInstance().setLoginPhone(true);
                isShowDialog = true;
                showAddCustomizeDialog();
            });
        } else
        {
            // The confirm callback receives the error view, the hint view and the entered values;
            // the group name is taken from the first value.
            mAddDialog = DialogUtils.showCustomizeDialog(mContext, mContext.getResources().getString(R.string.tk_hq_optional_customize_setting_new_group), null, (errorView, hintView, obj) ->
            {
                isShowDialog = false;
                String input = String.valueOf(obj[0]);
                // The name is checked before saving. A result with an empty name means no group
                // has it yet, so the group is inserted with type OTHER and the current time in
                // milliseconds. An existing name short-circuits to an empty list, which the
                // subscriber reads as a duplicate.
                compositeDisposable.add(customizeModule.queryCustomizeByName(input)
                        .take(1)
                        .flatMap(bean ->
                        {
                            if (TextUtils.isEmpty(bean.getCustomizeName()))
                            {
                                return customizeModule.insert(new CustomizeBean(input, OptionalType.OTHER.getValue(), System.currentTimeMillis() + ""), true).take(1);
                            }
                            return Flowable.<List<CustomizeBean>>just(new ArrayList<>());
                        })
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(result ->
                        {
                            // An empty result shows the duplicate-name error in place of the hint
                            // and keeps the dialog open so the user can try another name.
                            if (result.isEmpty())
                            {
                                hintView.setVisibility(View.GONE);
                                errorView.setVisibility(View.VISIBLE);
                                ((TextView) errorView).setText(R.string.tk_hq_optional_customize_setting_name_repeat);
                            } else
                            {
                                if (quickAdapter != null)
                                {
                                    // The default group "我的自选" is put back at the top, marked
                                    // checked, before the list replaces the picker's data. This
                                    // happens only while a picker is open.
                                    result.add(0, new CustomizeBean("我的自选", OptionalType.ALL.getValue(), "", true));
                                    quickAdapter.replaceData(result);
                                }
                                DialogUtils.closeDialog(mAddDialog);
                                mAddDialog = null;

                            }
                        }));
            }, (v2) ->
            {
                //取消
                isShowDialog = false;
                // After a login return, cancelling while the group picker is still open clears the
                // login flag and reloads the picker's groups for the stock kept in clickBean.
                if (GlobalLoginSuccess.getInstance().isLoginPhone())
                {
                    //如果是跳转登陆成功，自选股列表分组选择弹出框还在此时在创建自选股弹出框取消
                    if (mSelectDialog != null)
                    {
                        GlobalLoginSuccess.getInstance().setLoginPhone(false);
                        DialogUtils.setGroupData(new OptionalBean(clickBean.getName(), clickBean.getMarket(), clickBean.getCode(), clickBean.getType()), quickAdapter);
                    }
                }
                DialogUtils.closeDialog(mAddDialog);
                mAddDialog = null;
            });
        }
    }

    /**
     * Puts the default group "我的自选", marked checked, at index 0 of the list it is given, changes
     * that same list and returns it.
     */
    private List<CustomizeBean> createOptionalGroup(List<CustomizeBean> customizeBeans)
    {
        customizeBeans.add(0, new CustomizeBean("我的自选", OptionalType.ALL.getValue(), "", true));
        return customizeBeans;
    }

    /**
     * Colours the first case-insensitive match of the search text within the displayed string. For
     * example, "600ABC" with search "abc" matches at index 3, so characters 3 to 6 get the theme
     * colour. With empty search text or no match, the plain string is shown.
     */
    private void textHighlight(TextView mTextView, String norString, String linkedSting)
    {
        try
        {
            if (TextUtils.isEmpty(linkedSting))
            {
                mTextView.setText(norString);
            } else
            {
                int index = norString.toLowerCase().indexOf(linkedSting.toLowerCase());
                if (index < 0)
                {
                    mTextView.setText(norString);
                } else
                {
                    SpannableStringBuilder styles = new SpannableStringBuilder(norString);
                    // The span end adds the search text's length to an index found in the
                    // lowercased string. Any exception, for example from an out-of-range span, is
                    // caught below and falls back to the plain text.
                    int end = index + linkedSting.length();
                    styles.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.tk_hq_theme_color)), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTextView.setText(styles);
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            mTextView.setText(norString);
        }

    }

    @Override
    public int getCount()
    {
        // The list is created with the adapter and only cleared or filled afterwards, so the count
        // is simply its size.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position)
    {
        // The position is passed straight to the list, so it must be within 0 to getCount() - 1.
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Uses the row position as its id, so ids are not tied to a particular stock and change
        // when the list changes.
        return position;
    }

    /**
     * Copies the rows into the adapter's own list and stores the highlight text, but does not
     * refresh the view. The caller must call notifyDataSetChanged afterwards.
     */
    public void setDataList(ArrayList<OptionalBean> data, String linkString)
    {
        this.mDataList.clear();
        this.mDataList.addAll(data);
        this.linkString = linkString;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes to it affect the rows directly.
     */
    public ArrayList<OptionalBean> getDataList()
    {
        return mDataList;
    }

    /**
     * Caches one row's child views so that rebinding skips the findViewById lookups.
     */
    public final class ViewHolder
    {
        TkAutoTextView mName;
        TextView mCode;
        TextView mStockTypeTag;
        ImageView mAddZXG;        //添加自选
        TextView mUnaddZXG; //取消自选
        TextView mCodeTag0;
        TextView mCodeTag1;
        TextView mCodeTag2;
        TextView mCodeTag3;
        View mLine;

    }

    /**
     * clear() stops every running add, insert, delete and sync subscription but leaves the
     * container usable, so the adapter can start new ones afterwards.
     */
    public void release()
    {
        compositeDisposable.clear();
        ToastUtils.release();
    }

    /**
     * 设置添加自选按钮点击回调
     */
    public void setAddImgClickCallBack(View.OnClickListener listener)
    {
        this.mAddImgClickCallBack = listener;
    }

    /**
     * Reports whether the create-group dialog is expected to show again after a successful login.
     */
    public boolean isShowDialog()
    {
        return isShowDialog;
    }

    /**
     * Lets the host set or clear the show-after-login flag, for example when it restores or resets
     * its screen.
     */
    public void setShowDialog(boolean showDialog)
    {
        isShowDialog = showDialog;
    }
}
