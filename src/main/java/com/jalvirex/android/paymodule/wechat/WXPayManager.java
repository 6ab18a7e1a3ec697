/*
 * Keeps one process-wide registry that maps string keys to WeChat pay callbacks, plus an in-memory
 * store that is read for an H5 refresh flag. A caller puts a callback under a key and later
 * removes it to claim it. h5WXPayRefresh acts only when the stored flag is exactly "true": it then
 * removes the callback under the fixed key "tk_wxpay_key" and clears the flag.
 */
package com.jalvirex.android.paymodule.wechat;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.thinkive.framework.storage.MemoryStorage;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.jalvirex.android.paymodule.IPayCallback;

import java.util.HashMap;

public class WXPayManager {

    /**
     * Putting under a key that is already stored replaces the earlier callback.
     */
    private HashMap<String, IPayCallback<BaseResp>> mHashMap = new HashMap<String, IPayCallback<BaseResp>>();
    private final MemoryStorage mMemoryStorage = new MemoryStorage();

    private static WXPayManager wxPayManager = null;

    public static WXPayManager get() {
        if (wxPayManager == null) {
            synchronized (WXPayManager.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (wxPayManager == null) {
                    wxPayManager = new WXPayManager();
                }
            }
        }
        return wxPayManager;
    }

    private WXPayManager() {
    }

    public void put(String key, IPayCallback<BaseResp> callback) {
        mHashMap.put(key, callback);
    }

    public IPayCallback<BaseResp> remove(String key) {
      // Returns null when no callback is stored under the key; because the entry is dropped, each
      // callback can be claimed only once.
      return  mHashMap.remove(key);
    }

    public void h5WXPayRefresh(){
        String h5WXPayRefresh = mMemoryStorage.loadData("h5WXPayRefresh");
        // TextUtils.equals treats a missing flag (null) as unequal, so nothing happens until the
        // flag is set to "true".
        if(TextUtils.equals("true",h5WXPayRefresh)){
            IPayCallback<BaseResp> callback = WXPayManager.get().remove("tk_wxpay_key");
            if(null != callback){
                Bundle bundle = new Bundle();
                bundle.putString("payFlag", "3");
                bundle.putString("returnKey", "未知");
            }
            mMemoryStorage.removeData("h5WXPayRefresh");
        }
    }
}
