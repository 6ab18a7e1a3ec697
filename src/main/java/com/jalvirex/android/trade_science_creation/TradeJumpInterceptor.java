/*
 * Intercepts ARouter navigation to routes starting with /trade_kc/, /trade_kc_normal/ or
 * /trade_kc_credit/ and asks a repository for technology_innovation_rights before the route goes
 * on. The two normal prefixes query one QueryRepository and the credit prefix queries another.
 * Both responses get the same checks: error_no must be "0", results must be non-empty, and the
 * first result's rights value decides. A value of "0" continues the postcard, and any other value
 * sends a ModuleMessage to the tradeDispatcher module instead. Every failure on the way, and every
 * other path, continues navigation; only a null path interrupts it.
 */
package com.jalvirex.android.trade_science_creation;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The priority places this interceptor among the app's other ARouter interceptors.
 */
@Interceptor(priority = 10019)
public class TradeJumpInterceptor implements IInterceptor {
    /**
     * Nothing to set up; all work happens per navigation in process.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * The callback is invoked from the asynchronous repository result, not on return, so process
     * returns before the decision is made.
     */
    @Override
    public void process(final Postcard postcard, final InterceptorCallback callback) {
        if(postcard.getPath() != null) {
            final String path = postcard.getPath();
            // Both of these prefixes are checked against the normal-account rights query; the
            // credit prefix below uses the credit repository.
            if ((path.startsWith("/trade_kc/") || path.startsWith("/trade_kc_normal/"))) {
                // Fully qualified because the imported QueryRepository is the one under
                // credit.data.source; this call goes to the class in data.source.
                com.jalvirex.android.trade_science_creation.data.source.QueryRepository.getInstance().queryNormaTIRights(new TKValueCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        if (jsonObject != null) {
                            String errorNo = jsonObject.optString("error_no");
                            // Any error_no other than "0" falls through to continuing the route.
                            if ("0".equals(errorNo)) {
                                JSONArray results = jsonObject.optJSONArray("results");
                                if (results != null && results.length() > 0) {
                                    try {
                                        // Only the first result row is read; any further rows are
                                        // ignored.
                                        String technologyInnovationRights = ((JSONObject) results.get(0)).optString("technology_innovation_rights");
                                        // Example: a first result of
                                        // {"technology_innovation_rights":"0"} lets the route
                                        // open, while "1" takes the else branch.
                                        if ("0".equals(technologyInnovationRights)) {
                                            callback.onContinue(postcard);
                                        } else {
                                            // For normal routes the dispatcher payload carries
                                            // business_type and event both "0"; the credit branch
                                            // sends "1" for each.
                                            JSONObject pageJumlData = new JSONObject();
                                            try {
                                                pageJumlData.put("business_type", "0");
                                                pageJumlData.put("event", "0");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // Rather than continuing the postcard, the route is
                                            // handed to the tradeDispatcher module as action 4
                                            // with message number "123" and the JSON payload as
                                            // its parameter.
                                            ModuleMessage moduleMessage = new ModuleMessage();
                                            moduleMessage.setFromModule("trade");
                                            moduleMessage.setMsgNo("123");
                                            moduleMessage.setToModule("tradeDispatcher");
                                            moduleMessage.setAction(4);
                                            moduleMessage.setParam(pageJumlData.toString());
                                            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        callback.onContinue(postcard);
                                    }
                                } else {
                                    callback.onContinue(postcard);
                                }
                            } else {
                                callback.onContinue(postcard);
                            }
                        } else {
                            callback.onContinue(postcard);
                        }

                    }

                    // A failed query does not block navigation.
                    @Override
                    public void onError(Throwable throwable) {
                        callback.onContinue(postcard);
                    }
                });
            } else if (path.startsWith("/trade_kc_credit/")) {
                QueryRepository.getInstance().queryCreditTIRights(new TKValueCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        if (jsonObject != null) {
                            String errorNo = jsonObject.optString("error_no");
                            if ("0".equals(errorNo)) {
                                JSONArray results = jsonObject.optJSONArray("results");
                                if (results != null && results.length() > 0) {
                                    try {
                                        String technologyInnovationRights = ((JSONObject) results.get(0)).optString("technology_innovation_rights");
                                        if ("0".equals(technologyInnovationRights)) {
                                            callback.onContinue(postcard);
                                        } else {
                                            JSONObject pageJumlData = new JSONObject();
                                            try {
                                                pageJumlData.put("business_type", "1");
                                                pageJumlData.put("event", "1");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            ModuleMessage moduleMessage = new ModuleMessage();
                                            moduleMessage.setFromModule("trade");
                                            moduleMessage.setMsgNo("123");
                                            moduleMessage.setToModule("tradeDispatcher");
                                            moduleMessage.setAction(4);
                                            moduleMessage.setParam(pageJumlData.toString());
                                            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
                                        }
                                    } catch (JSONException e) {
                                        // As in the normal branch, a JSON error continues the
                                        // route.
                                        e.printStackTrace();
                                        callback.onContinue(postcard);
                                    }
                                } else {
                                    callback.onContinue(postcard);
                                }
                            } else {
                                callback.onContinue(postcard);
                            }
                        } else {
                            callback.onContinue(postcard);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onContinue(postcard);
                    }
                });
            } else {
                // Routes outside the three prefixes pass straight through without a query.
                callback.onContinue(postcard);
            }
        } else {
            // A postcard without a path is the only case that stops navigation here.
            callback.onInterrupt(new RuntimeException("跳转路径为空！path == null"));
        }
    }
}
