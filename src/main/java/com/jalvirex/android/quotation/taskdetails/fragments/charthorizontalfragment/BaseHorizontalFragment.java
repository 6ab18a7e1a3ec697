/*
 * Base for the landscape detail fragments: it writes serviceType into the instance-state bundle
 * under "serviceType" and makes initObject run initBundle.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalvirex.android.quotation.bases.BaseTkDetailFragment;

/**
 * @尝试说明: Fragment基类
 */
public abstract class BaseHorizontalFragment extends BaseTkDetailFragment {
    /**
     * -1 means no type chosen yet; DetailHorizontalLineFragment replaces it from saved state or
     * from its arguments.
     */
    protected int serviceType = -1;

    /**
     * 保存状态值
     *
     * @param bundle
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("serviceType", serviceType);
    }

    @Override
    public void initObject() {
        initBundle();
    }
}
