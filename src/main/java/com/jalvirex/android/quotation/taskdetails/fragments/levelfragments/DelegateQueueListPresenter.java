/*
 * Loads and reshapes buy and sell order-quantity lists for one stock and hands them to the
 * fragment it is built with. A pull-down refresh or loadData fetches the lists over the network,
 * and pushed updates arrive through push; both paths pass the lists on through setLoadData with a
 * first argument of 0. The transform methods cut a side's QUANTITY_ strings into rows of three buy
 * and three sell values, or into counts and totals. The presenter registers with the refresh
 * manager in onResume and unregisters in onPause and release. Clicks on the bound views open the
 * level-two list screen when the fragment's show type is 0.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.response.OrderQuantityResponse;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.SzyRequestUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;
import com.jalvirex.android.quotation.taskdetails.activitys.level2.LevelTwoListsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean.DelegateQueueBean;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;

import java.util.ArrayList;

/**
 * One instance serves as the click, list-item-click, pull-to-refresh, push and refresh-manager
 * listener, so the fragment binds it to its views through registerListener instead of creating
 * separate listeners.
 */
public class DelegateQueueListPresenter implements NetworkManager.IPush, AdapterView.OnItemClickListener, StockDelegateFragmentTaskContract.LevelPresenter
        , PullToRefreshBase.OnRefreshListener, RxRefreshMangerHelper.RxRefreshCall,View.OnClickListener{

    private StockDelegateFragmentTaskContract.LevelFragment levelFragment;


    /**
     * The presenter hands itself to the fragment through setPresenter, which links the two before
     * the fragment calls registerListener or loadData.
     */
    public DelegateQueueListPresenter(StockDelegateFragmentTaskContract.LevelFragment levelFragment) {
        this.levelFragment = levelFragment;
        this.levelFragment.setPresenter(this);
    }

    /**
     * The type code picks the listener role: 1 sets a plain click, 4 sets a list item click and 8
     * sets pull-to-refresh, and any other code does nothing. For 4 the view must be a ListView and
     * for 8 a PullToRefreshBase, or the cast throws ClassCastException.
     */
    @Override
    public void registerListener(int type, View view) {
        switch (type) {
            case 1:
                view.setOnClickListener(this);
                break;
            case 4:
                ((ListView) view).setOnItemClickListener(this);
                break;
            case 8:
                ((PullToRefreshBase) view).setOnRefreshListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        if (levelFragment == null) {
            return;
        }
        // The market is lowercased only for this request, while jump2Detail passes it to the next
        // screen unchanged. Every branch of the callback ends in refreshComplete, so the refresh
        // indicator stops on success, on a null or partial response and on failure.
        SzyRequestUtil.getInstance().requestOrderQuantity(levelFragment.getStockMarket().toLowerCase(),
                levelFragment.getStockCode(),
                new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        if (obj == null) {
                            levelFragment.refreshComplete();
                            return;
                        }
                        OrderQuantityResponse response = (OrderQuantityResponse) obj;
                        // If either list is missing, nothing reaches setLoadData and the fragment
                        // keeps whatever it showed before.
                        if (response.sellList == null || response.buyList == null) {
                            levelFragment.refreshComplete();
                        } else {
                            ArrayList<OrderQuantityItem> sellList = response.sellList;
                            ArrayList<OrderQuantityItem> buyList = response.buyList;
                            // Data is set before refreshComplete, so the refresh ends only after
                            // the new lists have been handed over.
                            levelFragment.setLoadData(0, sellList, buyList);
                            levelFragment.refreshComplete();
                        }
                    }

                    @Override
                    public void failCallBack(String errCode, String errorInfo) {
                        levelFragment.refreshComplete();
                    }
                });
    }

    @Override
    public void onResume() {
        // Registration lasts only while the screen is resumed; the matching unRegister is in
        // onPause.
        RxRefreshMangerHelper.getInstance().register(this);
    }

    @Override
    public void onPause() {
        RxRefreshMangerHelper.getInstance().unRegister(this);
    }

    @Override
    public void release() {
        // Teardown also unregisters, so the presenter leaves the refresh manager even if release
        // runs without a pause first.
        RxRefreshMangerHelper.getInstance().unRegister(this);
    }

    @Override
    public ArrayList<DelegateQueueBean> transListLateBuySell(OrderQuantityItem sell, OrderQuantityItem buy) {
        ArrayList<DelegateQueueBean> delegateQueueBeans = new ArrayList<>();

        int max = 0;//两者中较大的长度
        int buySize = buy == null || buy.QUANTITY_ == null ? 0 : buy.QUANTITY_.size();
        int sellSize = sell == null || sell.QUANTITY_ == null ? 0 : sell.QUANTITY_.size();
        max = buySize > sellSize ? buySize : sellSize;
        for (int i = 0; i < max; i += 3) {
            DelegateQueueBean delegateQueueBean = new DelegateQueueBean();

            //buy
            if (buy != null && buy.QUANTITY_ != null && buySize > 0) {
                if (buySize > i) {
                    delegateQueueBean.setBuy1(NumberUtils.parseFloat(buy.QUANTITY_.get(i)));
                }
                if (buySize > i + 1) {
                    delegateQueueBean.setBuy2(NumberUtils.parseFloat(buy.QUANTITY_.get(i+1)));
                }
                if (buySize > i + 2) {
                    delegateQueueBean.setBuy3(NumberUtils.parseFloat(buy.QUANTITY_.get(i+2)));
                }
            }

            //sell
            if (sell != null && sell.QUANTITY_ != null && sellSize > 0) {
                if (sellSize > i) {
                    delegateQueueBean.setSell1(NumberUtils.parseFloat(sell.QUANTITY_.get(i)));
                }
                if (sellSize > i + 1) {
                    delegateQueueBean.setSell2(NumberUtils.parseFloat(sell.QUANTITY_.get(i+1)));
                }
                if (sellSize > i + 2) {
                    delegateQueueBean.setSell3(NumberUtils.parseFloat(sell.QUANTITY_.get(i+2)));
                }
            }
            delegateQueueBeans.add(delegateQueueBean);
        }
        return delegateQueueBeans;
    }

    @Override
    public ArrayList<DelegateQueueBean> transDetailLateBuySell(OrderQuantityItem sell, OrderQuantityItem buy) {
        ArrayList<DelegateQueueBean> delegateQueueBeans = new ArrayList<>();
        DelegateQueueBean delegateQueueBean1 = new DelegateQueueBean();
        DelegateQueueBean delegateQueueBean2 = new DelegateQueueBean();
        DelegateQueueBean delegateQueueBean3 = new DelegateQueueBean();

        //buy
        if (buy != null && buy.QUANTITY_ != null && buy.QUANTITY_.size() > 0) {
            int buySize = buy.QUANTITY_.size();
            //****************************委买**************************//
            //第一组第一个数字
            if (buySize > 0 ) {
                delegateQueueBean1.setBuy1(NumberUtils.parseFloat(buy.QUANTITY_.get(0)));
            } else {
                delegateQueueBean1.setBuy1(0);
            }
            //第一组第二个数字
            if (buySize > 1) {
                delegateQueueBean1.setBuy2(NumberUtils.parseFloat(buy.QUANTITY_.get(1)));
            } else {
                delegateQueueBean1.setBuy2(0);
            }
            //第一组第三个数字
            if (buySize > 2) {
                delegateQueueBean1.setBuy3(NumberUtils.parseFloat(buy.QUANTITY_.get(2)));
            } else {
                delegateQueueBean1.setBuy3(0);
            }

            //第二组第一个数字
            if (buySize > 3) {
                delegateQueueBean2.setBuy1(NumberUtils.parseFloat(buy.QUANTITY_.get(3)));
            } else {
                delegateQueueBean2.setBuy1(0);
            }
            //第二组第二个数字
            if (buySize > 4) {
                delegateQueueBean2.setBuy2(NumberUtils.parseFloat(buy.QUANTITY_.get(4)));
            } else {
                delegateQueueBean2.setBuy2(0);
            }
            //第二组第三个数字
            if (buySize > 5) {
                delegateQueueBean2.setBuy3(NumberUtils.parseFloat(buy.QUANTITY_.get(5)));
            } else {
                delegateQueueBean2.setBuy3(0);
            }

            //第三组第一个数字
            if (buySize > 6) {
                delegateQueueBean3.setBuy1(NumberUtils.parseFloat(buy.QUANTITY_.get(6)));
            } else {
                delegateQueueBean3.setBuy1(0);
            }
            //第三组第二个数字
            if (buySize > 7) {
                delegateQueueBean3.setBuy2(NumberUtils.parseFloat(buy.QUANTITY_.get(7)));
            } else {
                delegateQueueBean3.setBuy2(0);
            }
            //第三组第三个数字
            if (delegateQueueBean3.getBuy2() > 0) {
                delegateQueueBean3.setBuy3(-2);
            } else {
                delegateQueueBean3.setBuy3(0);
            }
        }

        //sell
        if (sell != null && sell.QUANTITY_ != null && sell.QUANTITY_.size() > 0) {
            //****************************委卖**************************//
            int sellSize = sell.QUANTITY_.size();
            //第一组第一个数字
            if (sellSize > 0) {
                delegateQueueBean1.setSell1(NumberUtils.parseFloat(sell.QUANTITY_.get(0)));
            } else {
                delegateQueueBean1.setSell1(0);
            }
            //第一组第二个数字
            if (sellSize > 1) {
                delegateQueueBean1.setSell2(NumberUtils.parseFloat(sell.QUANTITY_.get(1)));
            } else {
                delegateQueueBean1.setSell2(0);
            }
            //第一组第三个数字
            if (sellSize > 2) {
                delegateQueueBean1.setSell3(NumberUtils.parseFloat(sell.QUANTITY_.get(2)));
            } else {
                delegateQueueBean1.setSell3(0);
            }

            //第二组第一个数字
            if (sellSize > 3) {
                delegateQueueBean2.setSell1(NumberUtils.parseFloat(sell.QUANTITY_.get(3)));
            } else {
                delegateQueueBean2.setSell1(0);
            }
            //第二组第二个数字
            if (sellSize > 4) {
                delegateQueueBean2.setSell2(NumberUtils.parseFloat(sell.QUANTITY_.get(4)));
            } else {
                delegateQueueBean2.setSell2(0);
            }
            //第二组第三个数字
            if (sellSize > 5) {
                delegateQueueBean2.setSell3(NumberUtils.parseFloat(sell.QUANTITY_.get(5)));
            } else {
                delegateQueueBean2.setSell3(0);
            }

            //第三组第一个数字
            if (sellSize > 6) {
                delegateQueueBean3.setSell1(NumberUtils.parseFloat(sell.QUANTITY_.get(6)));
            } else {
                delegateQueueBean3.setSell1(0);
            }
            //第三组第二个数字
            if (sellSize > 7) {
                delegateQueueBean3.setSell2(NumberUtils.parseFloat(sell.QUANTITY_.get(7)));
            } else {
                delegateQueueBean3.setSell2(0);
            }
            //第三组第三个数字
            if (delegateQueueBean3.getSell2() > 0) {
                delegateQueueBean3.setSell3(-2);
            } else {
                delegateQueueBean3.setSell3(0);
            }
        }

        delegateQueueBeans.add(delegateQueueBean1);
        delegateQueueBeans.add(delegateQueueBean2);
        delegateQueueBeans.add(delegateQueueBean3);
        return delegateQueueBeans;
    }

    @Override
    public float[] getDelegateTitle(OrderQuantityItem sell, OrderQuantityItem buy) {
        int sellHands = 0;
        int buyHands = 0;
        int sellBigHands = 0;
        int buyBigHands = 0;
        float avgSell = 0.0f;
        float avgBuy = 0.0f;
        float avgSellBig = 0.0f;
        float avgBuyBig = 0.0f;

        int sellSize = sell == null || sell.QUANTITY_ == null ? 0 : sell.QUANTITY_.size();
        int buySize = buy == null || buy.QUANTITY_ == null ? 0 : buy.QUANTITY_.size();
        int max = buySize > sellSize ? buySize : sellSize;

        // A single loop runs to the longer length, and each side checks its own size, so lists of
        // different lengths never read past either end.
        for (int i = 0; i < max; i++) {
            if (sellSize > i && !TextUtils.isEmpty(sell.QUANTITY_.get(i))) {
                float temp = NumberUtils.parseFloat(sell.QUANTITY_.get(i));
                if (temp > 0) {
                    sellHands++;
                    avgSell += temp;
                    if (temp > 999) {
                        sellBigHands++;
                        avgSellBig += temp;
                    }
                }
            }
            if (buySize > i && !TextUtils.isEmpty(buy.QUANTITY_.get(i))) {
                float temp = NumberUtils.parseFloat(buy.QUANTITY_.get(i));
                if (temp > 0 ) {
                    buyHands++;
                    avgBuy += temp;
                    if (temp > 999) {
                        buyBigHands++;
                        avgBuyBig += temp;
                    }
                }
            }
        }

        return new float[]{sellHands, buyHands, sellBigHands, buyBigHands, avgSell, avgBuy, avgSellBig, avgBuyBig};
    }

    @Override
    public ArrayList<DelegateQueueBean> createEmptyData() {
        DelegateQueueBean delegateQueueBean1 = new DelegateQueueBean();
        DelegateQueueBean delegateQueueBean2 = new DelegateQueueBean();
        DelegateQueueBean delegateQueueBean3 = new DelegateQueueBean();
        ArrayList<DelegateQueueBean> delegateQueueBeans = new ArrayList<>();

        //buy
        delegateQueueBean1.setBuy1(0);
        delegateQueueBean1.setBuy2(0);
        delegateQueueBean1.setBuy3(0);

        delegateQueueBean2.setBuy1(0);
        delegateQueueBean2.setBuy2(0);
        delegateQueueBean2.setBuy3(0);

        delegateQueueBean3.setBuy1(0);
        delegateQueueBean3.setBuy2(0);
        delegateQueueBean3.setBuy3(0);

        //sell
        delegateQueueBean1.setSell1(0);
        delegateQueueBean1.setSell2(0);
        delegateQueueBean1.setSell3(0);

        delegateQueueBean2.setSell1(0);
        delegateQueueBean2.setSell2(0);
        delegateQueueBean2.setSell3(0);

        delegateQueueBean3.setSell1(0);
        delegateQueueBean3.setSell2(0);
        delegateQueueBean3.setSell3(0);

        delegateQueueBeans.add(delegateQueueBean1);
        delegateQueueBeans.add(delegateQueueBean2);
        delegateQueueBeans.add(delegateQueueBean3);
        return delegateQueueBeans;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down reloads through the same request path as the first load; pull-up has no
        // action.
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is not used; any row opens the same detail screen.
        jump2Detail();
    }

    @Override
    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> sell, ArrayList<OrderQuantityItem> buy) {
        // The lock on this instance makes concurrent pushes reach the fragment one at a time.
        // Lists are forwarded only when both are present, just as in loadData.
        synchronized (this) {
            if (levelFragment == null) {
                return;
            }
            if (sell != null && buy != null) {
                levelFragment.setLoadData(0, sell, buy);
            }
        }
    }

    @Override
    public void pushHttp(QuoteResponse quoteResponse) {

    }

    @Override
    public void refreshable(long refreshTiming, long interval) {

    }

    @Override
    public void onClick(View v) {
        // A plain view click leads to the same navigation as a list item click.
        jump2Detail();
    }

    private void jump2Detail () {
        // Navigation happens only for show type 0; other types ignore clicks. The stock's market,
        // code, name and type travel as extras, with position fixed at 1.
        if (levelFragment != null && levelFragment.getLevelShowType() == 0) {
            Intent intent = new Intent(levelFragment.getContext(), LevelTwoListsActivity.class);
            intent.putExtra("stockMarket", levelFragment.getStockMarket());
            intent.putExtra("stockCode", levelFragment.getStockCode());
            intent.putExtra("stockName", levelFragment.getStockName());
            intent.putExtra("stockType", levelFragment.getStockType());
            intent.putExtra("position", 1);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when getContext returns a
            // context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            levelFragment.getContext().startActivity(intent);
        }
    }

}
