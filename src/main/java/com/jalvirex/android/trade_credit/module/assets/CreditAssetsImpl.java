/*
 * Fetches credit asset and liability data through a new QueryRepository on each call, passing an
 * empty string as the query argument.
 */
package com.jalvirex.android.trade_credit.module.assets;

import com.jalvirex.android.trade_credit.data.bean.ZiCangFuZhaiBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import io.reactivex.Flowable;

import java.util.List;

public class CreditAssetsImpl {
    public Flowable<List<ZiCangFuZhaiBean>> reqAssets() {
        QueryRepository repository = new QueryRepository();
        return repository.queryZiCangFuZhai("");
    }
}
