/*
 * Routes trade-flow requests by postcard type. Type 13 opens the LOF fund summary screen as a new
 * task and passes the params' "url" on as "h5_url"; every other type goes straight back through
 * the callback's next. For type 13 the callback and postcard are parked in two SparseArrays keyed
 * by type. They stay there until the opened screen calls next, cancel or submit with the same
 * type, which forwards to the parked callback and clears both entries. One lazily created instance
 * is shared through the holder class.
 */
package com.jalvirex.android.trade_bz.aps;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_aps.EntrustException;
import com.jalvirex.android.trade_aps.ITradeAps;
import com.jalvirex.android.trade_aps.Postcard;
import com.jalvirex.android.trade_aps.TradeApsCallback;
import com.jalvirex.android.trade_bz.a_fund.slof.LofFunSummaryActivity;

import java.util.HashMap;

/**
 * 业务找前台的分发类
 */

public class TradeApsDispatcher implements ITradeAps{

    /**
     * Holds callbacks still waiting for the front end, keyed by postcard type. Only one is held
     * per type, so a second type-13 request overwrites the first before the first resolves.
     */
    private SparseArray<TradeApsCallback> tradeApsCallbackMap = new SparseArray<>();
    private SparseArray<Postcard> postcardMap = new SparseArray<>();



    /**
     * Private so that getInstance is the only way to reach the shared dispatcher.
     */
    private TradeApsDispatcher(){ }

    /**
     * The Holder class is loaded, and the instance built, on the first call here; JVM class
     * initialisation guarantees this happens once.
     */
    public static TradeApsDispatcher getInstance() {
        return TradeApsDispatcher.Holder.INSTANCE;
    }

    @Override
    public void doTradeAps(Postcard postcard, TradeApsCallback tradeApsCallback) {
        switch (postcard.getType()) {
            // LOF fund list page
            case 13:
                tradeApsCallbackMap.put(postcard.getType(), tradeApsCallback);
                postcardMap.put(postcard.getType(), postcard);
                // The context comes from the framework initializer rather than an activity, which
                // is why FLAG_ACTIVITY_NEW_TASK is added before starting.
                Context context = JalvirexInitializer.getInstance().getContext();

                HashMap<String, String> params = postcard.getParams();
                Intent h5Intent = new Intent(context, LofFunSummaryActivity.class);
                if (params!=null){
                    String url = params.get("url");
                    h5Intent.putExtra("h5_url",url);
                }
                h5Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(h5Intent);

                break;
            default:
                // Types with no front-end step continue at once and store nothing.
                tradeApsCallback.next(postcard);
                break;
        }
    }

    /**
     * Called from the front end once the user continues. Nothing happens when no callback is
     * parked for the type, for example after an earlier next, cancel or submit has already cleared
     * it.
     */
    public void next(int postCardType) {
        TradeApsCallback tradeApsCallback = tradeApsCallbackMap.get(postCardType);
        Postcard postcard = postcardMap.get(postCardType);
        if (tradeApsCallback != null) {
            tradeApsCallback.next(postcard);
            tradeApsCallbackMap.remove(postCardType);
            postcardMap.remove(postCardType);
        }
    }

    /**
     * The postcard is not needed to cancel, but both maps are still cleared so a later call for
     * this type finds nothing.
     */
    public void cancel(int postCardType) {
        TradeApsCallback tradeApsCallback = tradeApsCallbackMap.get(postCardType);
        if (tradeApsCallback != null) {
            tradeApsCallback.cancel();
            tradeApsCallbackMap.remove(postCardType);
            postcardMap.remove(postCardType);
        }

    }



    public void submit(int postCardType) {
        TradeApsCallback tradeApsCallback = tradeApsCallbackMap.get(postCardType);
        Postcard postcard = postcardMap.get(postCardType);
        if (tradeApsCallback != null) {
            tradeApsCallback.submit(postcard);
            tradeApsCallbackMap.remove(postCardType);
            postcardMap.remove(postCardType);
        }
    }


    /**
     * Every entrust error ends the flow through cancel on the callback given here; the parked maps
     * are not touched.
     */
    @Override
    public void entrustError(Postcard postCard, TradeApsCallback tradeApsCallback, EntrustException exception) {
        exception.getErrorInfo();
        postCard.getParams();
        postCard.getExtras();
        postCard.getType();
        tradeApsCallback.cancel();
    }


    /**
     * Holder idiom that gives lazy, thread-safe creation of the singleton without locking.
     */
    private static final class Holder {
        private static final TradeApsDispatcher INSTANCE = new TradeApsDispatcher();
    }

}
