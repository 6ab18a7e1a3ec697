/*
 * An MVP contract for the cancellation screen: KCRevocationFragment implements IView, and
 * RevocationPresenter, created in its newInstance, serves as the IPresenter. The view receives
 * list results, errors, toasts and info dialogs; the presenter queries orders and submits
 * cancellations, continue-buys and jumps.
 */
package com.jalvirex.android.trade_science_creation.module.revocation;

import com.jalvirex.android.trade_normal.data.bean.RevocationBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface RevocationConstract {
    
    interface IView extends IBaseView<IPresenter> {
    
        void onGetRevocationList(List<RevocationBean> dataList);
        
        void refreshList();
        
        void showToast(String message);
        
        void queryError();
    
        /**
         * In the fragment, refresh decides whether the list reloads when the dialog is dismissed.
         */
        void showInfoDialog(String info, RevocationBean data, boolean refresh, boolean needJump);
    }
    
    interface IPresenter extends IBasePresenter<IView> {
        
        void queryKCRevocationList();
        
        void queryRevocationList();
    
        void submitRevocation(RevocationBean revocationBean);
        
        void submitNormalRevocation(RevocationBean revocationBean);
        
        void submitContinueBuy(RevocationBean revocationBean);
        
        void positionJump(RevocationBean revocationBean);
    }
}
