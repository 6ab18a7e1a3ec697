/*
 * Defines the two voting declaration roles. The view displays the chosen stock's code, name,
 * exchange, placard id and motion id, reports the agree, disagree and give-up amounts, and shows
 * toasts, loading and a confirm dialog. The presenter loads details for a chosen
 * VotingRegistrationBean, clears data, submits, and places the order.
 */
package com.jalvirex.android.hksc.module.order.voting_declaration;

import com.jalvirex.android.hksc.data.bean.VotingRegistrationBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import org.json.JSONObject;

/**
 * 功能描述:  港股通-投票申报 创建P和V的接口
 */
public interface HKSCVotingDeclarationContract {
    interface IView extends IBaseView<IPresenter> {

        void setStockCode(String stockCode);

        void setStockName(String stockName);

        void setExchangeType(String exchangeType);

        void setPlacardId(String id);

        void setMotionId(String id);

        String getStockCode();

        String getStockName();

        String getPlacardId();

        String getMotionId();

        String getAgreeAmount();

        String getDisAgreeAmount();

        String getGiveUpAmount();

        void showToast(String message);

        void showLoding(String message);

        void closeLoading();

        void showConfirmDialog(JSONObject data);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryStockLink(VotingRegistrationBean item);

        void clearData();

        void submit();

        void order();

    }
}
