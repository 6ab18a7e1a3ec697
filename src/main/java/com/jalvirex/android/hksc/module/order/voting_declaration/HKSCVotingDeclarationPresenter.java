/*
 * Drives a voting declaration form around one stored linkage record. queryStockLink fetches the
 * linkage records for a chosen registration, keeps the one whose exchange type, placard id and
 * motion id all match, and fills the view's fields from it. submit checks that a record exists and
 * that all three vote amounts were entered, then opens a confirm dialog with a JSON summary. order
 * sends the declaration using that record plus the amounts read from the view. order reads
 * mCurVotingLinkData without a null check, so it must follow a successful match, and clearData
 * resets the record.
 */
package com.jalvirex.android.hksc.module.order.voting_declaration;

import com.jalvirex.android.hksc.data.bean.VotingLinkageBean;
import com.jalvirex.android.hksc.data.bean.VotingRegistrationBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HKSCVotingDeclarationPresenter extends BasePresenter<HKSCVotingDeclarationContract.IView> implements HKSCVotingDeclarationContract.IPresenter {

    /**
     * 当前选中的投票联动信息
     */
    private VotingLinkageBean mCurVotingLinkData;

    @Override
    public void queryStockLink(VotingRegistrationBean data) {
        // Both callbacks close this loading indicator, but only while the view is still attached.
        getView().showLoding("");
        HKSCRepository.getInstance().queryVotingLinkage(data.getStock_code(), data.getExchange_type())
                .subscribe(new TradeBaseDisposableSubscriber<List<VotingLinkageBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            getView().showToast(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<VotingLinkageBean> dataList) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            // A null or empty list only closes the loading indicator; no toast is
                            // shown and the stored record is unchanged.
                            if (dataList != null && dataList.size() > 0) {
                                VotingLinkageBean realDate = null;
                                for (VotingLinkageBean votingLinkageBean : dataList) {
                                    // Stock code is not compared here because the request was
                                    // already made with the registration's stock code. The first
                                    // record matching on all three fields wins.
                                    if (null != votingLinkageBean.getExchange_type() &&
                                            votingLinkageBean.getExchange_type().equals(data.getExchange_type())
                                            && votingLinkageBean.getPlacard_id().equals(data.getPlacard_id())
                                            && votingLinkageBean.getMotion_id().equals(data.getMotion_id())) {
                                        realDate = votingLinkageBean;
                                        break;
                                    }
                                }
                                if (realDate != null) {
                                    // From here on the form shows values from the linkage record,
                                    // not from the registration that was passed in.
                                    mCurVotingLinkData = realDate;
                                    getView().setStockCode(mCurVotingLinkData.getStock_code());
                                    getView().setStockName(mCurVotingLinkData.getStock_name());
                                    getView().setPlacardId(mCurVotingLinkData.getPlacard_id());
                                    getView().setMotionId(mCurVotingLinkData.getMotion_id());
                                    getView().setExchangeType(mCurVotingLinkData.getExchange_type());
                                } else {
                                    getView().showToast("未获取到正确的联动信息");
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void submit() {

        //  确认下单
        if (checkLegal()) {
            // Keys are the labels for the confirmation. Values are a snapshot of the view at this
            // moment; order does not use this object and reads everything again.
            JSONObject attribute = new JSONObject();
            try {
                attribute.put("证券代码", mCurVotingLinkData.getStock_code());
                attribute.put("证券名称", mCurVotingLinkData.getStock_name());
                attribute.put("公告编号", mCurVotingLinkData.getPlacard_id());
                attribute.put("议案编号", mCurVotingLinkData.getMotion_id());
                attribute.put("赞成数量", getView().getAgreeAmount());
                attribute.put("反对数量", getView().getDisAgreeAmount());
                attribute.put("弃权数量", getView().getGiveUpAmount());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getView().showConfirmDialog(attribute);
        }
    }

    @Override
    public void clearData() {
        mCurVotingLinkData = null;
    }

    @Override
    public void order() {
        getView().showLoding("");
        // The amounts are read from the view again at send time, so the values sent are whatever
        // the fields hold when order runs.
        HKSCRepository.getInstance().submitVotingDeclaration(mCurVotingLinkData.getStock_account(), mCurVotingLinkData.getStock_code(), "",
                mCurVotingLinkData.getPlacard_id(), mCurVotingLinkData.getMotion_id(), getView().getAgreeAmount(), getView().getDisAgreeAmount(),
                getView().getGiveUpAmount(), mCurVotingLinkData.getExchange_type())
                .subscribe(new TradeBaseDisposableSubscriber<String>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            getView().showToast(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            // The server's success string is shown as is; the stored record is
                            // kept, so the same form can be sent again.
                            getView().showToast(s);
                        }
                    }
                });
    }

    /**
     * 检查数据是否合法
     */
    private boolean checkLegal() {

        String agreeAmount = getView().getAgreeAmount();
        String disAgreeAmount = getView().getDisAgreeAmount();
        String giveUpAmount = getView().getGiveUpAmount();

        // The record check comes first, so with no selection the user sees this toast even when
        // the amounts are blank.
        if (mCurVotingLinkData == null) {
            getView().showToast("请选择投票信息");
            return false;
        }
        // Only presence is checked: "0" or non-numeric text passes and is sent unchanged.
        if (agreeAmount == null || "".equals(agreeAmount)) {
            getView().showToast("请输入赞成数量");
            return false;
        }
        if (disAgreeAmount == null || "".equals(disAgreeAmount)) {
            getView().showToast("请输入反对数量");
            return false;
        }
        if (giveUpAmount == null || "".equals(giveUpAmount)) {
            getView().showToast("请输入放弃数量");
            return false;
        }
        return true;
    }
}
