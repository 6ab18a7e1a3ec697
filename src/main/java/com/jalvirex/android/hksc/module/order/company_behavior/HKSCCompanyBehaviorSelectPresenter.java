/*
 * Loads company registration records for the stock code typed into the search view, page by page.
 * query() fetches from the start and replaces the list. queryMore() fetches the rows after the
 * stored cursor and appends them. Each call stamps its own request time, so only the newest
 * response of each kind reaches the view. Both kinds share the cursor, which is taken from the
 * last row of any non-empty page.
 */
package com.jalvirex.android.hksc.module.order.company_behavior;

import com.jalvirex.android.hksc.data.bean.CompanyRegistrationBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.hksc.module.order.select.HKSCStockSearchContract;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryPresenter;

import java.util.List;

public class HKSCCompanyBehaviorSelectPresenter extends TradeQueryPresenter<HKSCStockSearchContract.IView> implements HKSCStockSearchContract.IPrenseter {

    /**
     * Paging cursor holding the position_str of the last row received. query() always sends an
     * empty string instead, while queryMore() sends this value so the next page follows the last
     * loaded row.
     */
    private String mPositonStr = "";
    // Request timestamps; responses from superseded requests are ignored
    private long mLastQueryTime;
    /**
     * Kept separate from mLastQueryTime, so a refresh and a load-more in flight at the same time
     * don't discard each other's responses.
     */
    private long mQueryMoreTime;

    @Override
    public void query() {
        final long queryTime = System.currentTimeMillis();
        mLastQueryTime = queryTime;
        // Stock code is read from the search view at call time. The empty third argument means a
        // refresh ignores the stored cursor.
        HKSCRepository.getInstance().queryCompanyRegistrationInfo(getView().getStockCode(), "10","")
                .subscribe(new TradeBaseDisposableSubscriber<List<CompanyRegistrationBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (mLastQueryTime == queryTime){
                            if (isViewAttached()){
                                getView().setQueryError(e.getError_info());
                            }
                        }
                    }

                    @Override
                    public void onNext(List<CompanyRegistrationBean> companyRegistrationBeans) {
                        if (mLastQueryTime == queryTime){
                            if (isViewAttached()){
                                // The list goes to the view even when it is null or empty. The
                                // cursor moves only when there are rows, so an empty result keeps
                                // the old cursor.
                                getView().onGetDataList(companyRegistrationBeans);
                                if (companyRegistrationBeans != null && companyRegistrationBeans.size()>0){
                                    CompanyRegistrationBean lastData = companyRegistrationBeans.get(companyRegistrationBeans.size()-1);
                                    mPositonStr = lastData.getPosition_str();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void queryMore() {
        final long queryTime = System.currentTimeMillis();
        mQueryMoreTime = queryTime;
        HKSCRepository.getInstance().queryCompanyRegistrationInfo(getView().getStockCode(), "10",mPositonStr)
                .subscribe(new TradeBaseDisposableSubscriber<List<CompanyRegistrationBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (mQueryMoreTime == queryTime){
                            if (isViewAttached()){
                                getView().setLoadMoreError(e.getError_info());
                            }
                        }
                    }

                    @Override
                    public void onNext(List<CompanyRegistrationBean> companyRegistrationBeans) {
                        if (mQueryMoreTime == queryTime){
                            if (isViewAttached()){
                                // The cursor advances before addDataList. For example, a page
                                // whose last row has position_str P makes the next queryMore send
                                // P.
                                if (companyRegistrationBeans != null && companyRegistrationBeans.size()>0){
                                    CompanyRegistrationBean lastData = companyRegistrationBeans.get(companyRegistrationBeans.size()-1);
                                    mPositonStr = lastData.getPosition_str();
                                }
                                getView().addDataList(companyRegistrationBeans);
                            }
                        }
                    }
                });
    }
}
