/*
 * Keeps small pools of prebuilt stock-detail, pan-kou, chart and fen-shi chart fragments, so a
 * detail page can take one whose view is already inflated instead of building it on demand. A
 * single instance, created when the class loads, owns a skin-aware layout inflater that a
 * background task on HqExecutorUtil.EXECUTOR uses to top up each pool. bindDetail takes a detail
 * fragment for a caller key, then pulls a chart fragment (which pulls a time-share fragment) and a
 * pan-kou fragment for it, recording each pairing in a map keyed by its parent. unBindDetail walks
 * the same chain to drop those records, and both trigger another refill.
 */
package com.jalvirex.android.quotation.utils.cache;

import android.view.LayoutInflater;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.aqf.utils.concurrent.HqExecutorUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.FenShiChartFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.StockChartFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.detailsfragments.StockDetailsFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.StockNewPanKouFragment;
import com.jalvirex.skin.content.SkinLayoutInflaterHelper;

import io.reactivex.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class DetailCacheManager {
    private static final DetailCacheManager CACHE_MANAGER;
    /**
     * Each fragment type has a FIFO pool of ready fragments, bounded at DEFAULT_CACHE_SIZE, and a
     * map from bind key to the fragment handed out for it; the detail map is keyed by the caller's
     * object, the others by the parent fragment.
     */
    private static final Queue<StockDetailsFragment> M_DETAIL_QUEUE_FRAGMENT;
    private static final Map<Object,StockDetailsFragment> M_DETAIL_CACHE_MAP;

    private static final Queue<StockNewPanKouFragment> M_PAN_KOU_QUEUE_FRAGMENT;
    private static final Map<Object,StockNewPanKouFragment> M_PAN_KOU_CACHE_MAP;

    private static final Queue<StockChartFragment> M_CHART_QUEUE_FRAGMENT;
    private static final Map<Object,StockChartFragment> M_CHART_CACHE_MAP;

    private static final Queue<FenShiChartFragment> M_TIME_SHARE_QUEUE_FRAGMENT;
    private static final Map<Object,FenShiChartFragment> M_TIME_SHARE_CACHE_MAP;



    /**
     * Only an initial capacity hint for the maps; the HashMaps grow past it.
     */
    private static final int DEFAULT_MAX_SIZE = 16;
    /**
     * Upper bound of each ArrayBlockingQueue and the threshold createFragment compares against.
     */
    private static final int DEFAULT_CACHE_SIZE = 3;

    static {
        CACHE_MANAGER = new DetailCacheManager();
        M_DETAIL_QUEUE_FRAGMENT = new ArrayBlockingQueue<>(DEFAULT_CACHE_SIZE);
        M_DETAIL_CACHE_MAP = new HashMap<>(DEFAULT_MAX_SIZE);

        M_PAN_KOU_QUEUE_FRAGMENT = new ArrayBlockingQueue<>(DEFAULT_CACHE_SIZE);
        M_PAN_KOU_CACHE_MAP = new HashMap<>(DEFAULT_MAX_SIZE);

        M_CHART_QUEUE_FRAGMENT = new ArrayBlockingQueue<>(DEFAULT_CACHE_SIZE);
        M_CHART_CACHE_MAP = new HashMap<>(DEFAULT_MAX_SIZE);

        M_TIME_SHARE_QUEUE_FRAGMENT = new ArrayBlockingQueue<>(DEFAULT_CACHE_SIZE);
        M_TIME_SHARE_CACHE_MAP = new HashMap<>(DEFAULT_MAX_SIZE);
    }

    private SkinLayoutInflaterHelper skinLayoutInflaterHelper;

    /**
     * Builds the inflater from the application context, which outlives any single screen; the
     * factory is set before register, and unRegister undoes that registration.
     */
    private DetailCacheManager(){
        skinLayoutInflaterHelper = new SkinLayoutInflaterHelper(JalvirexInitializer.getInstance().getContext().getApplicationContext());
        skinLayoutInflaterHelper.createLayoutInflater().setFactory();
        skinLayoutInflaterHelper.register();
    }


    public static DetailCacheManager getInstance(){
        return CACHE_MANAGER;
    }


    /**
     * Returns null when the key is null or the pool is empty at that moment, for example on the
     * first call before any background refill has finished, so callers must handle null. On
     * success the detail fragment becomes the key for its chart and pan-kou entries.
     * createFragment runs in every case.
     */
    public StockDetailsFragment bindDetail(@Nullable Object mBindCache) {
        StockDetailsFragment fragment = null;
        if(mBindCache != null){
            fragment = M_DETAIL_QUEUE_FRAGMENT.poll();
            if(fragment != null){
                // bindChart may return null if the chart pool is empty; that null is passed to the
                // setter as is.
                fragment.setFragmentChart(bindChart(fragment));
                fragment.setFragmentPanKou(bindPanKou(fragment));
                M_DETAIL_CACHE_MAP.put(mBindCache,fragment);
            }
        }
        createFragment();
        return fragment;
    }

    /**
     * If the key was never bound, fragment is null; HashMap.get(null) then returns null because
     * bind never stores a null key, and each unBind call below ignores null, so only the refill
     * runs. Nothing goes back into the pools: released fragments are dropped and createFragment
     * builds new ones.
     */
    public void unBindDetail(@Nullable Object mBindCache) {
        if(mBindCache != null){
            StockDetailsFragment fragment = M_DETAIL_CACHE_MAP.get(mBindCache);
            // The time-share entry is keyed by the chart fragment, so the chart must be looked up
            // before its own entry is removed below.
            StockChartFragment fenShiChartFragment  = M_CHART_CACHE_MAP.get(fragment);
            unBindTimeShare(fenShiChartFragment);
            unBindChart(fragment);
            unBindPanKou(fragment);
            M_DETAIL_CACHE_MAP.remove(mBindCache);
        }
        createFragment();
    }

    /**
     * Returns null for a null key or an empty pool; binding the same key twice replaces the map
     * entry with the newer fragment.
     */
    public StockNewPanKouFragment bindPanKou(@Nullable Object mBindCache) {
        StockNewPanKouFragment fragment = null;
        if(mBindCache != null){
            fragment = M_PAN_KOU_QUEUE_FRAGMENT.poll();
            if(fragment != null){
                M_PAN_KOU_CACHE_MAP.put(mBindCache,fragment);
            }
        }
        return fragment;
    }

    public void unBindPanKou(@Nullable Object mBindCache) {
        if(mBindCache != null){
            M_PAN_KOU_CACHE_MAP.remove(mBindCache);

        }
    }

    /**
     * Also binds a time-share fragment keyed by this chart fragment, which is how unBindDetail
     * later finds it.
     */
    public StockChartFragment bindChart(@Nullable Object mBindCache){
        StockChartFragment fragment = null;
        if(mBindCache != null){
            fragment = M_CHART_QUEUE_FRAGMENT.poll();
            if(fragment != null){
                fragment.setFenShiChartFragment(bindTimeShare(fragment));
                M_CHART_CACHE_MAP.put(mBindCache,fragment);
            }
        }
        return fragment;
    }
    public void unBindChart(@Nullable Object mBindCache){
        if(mBindCache != null){
            M_CHART_CACHE_MAP.remove(mBindCache);
        }
    }


    public FenShiChartFragment bindTimeShare(@Nullable Object mBindCache){
        FenShiChartFragment fragment = null;
        if(mBindCache != null){
            fragment = M_TIME_SHARE_QUEUE_FRAGMENT.poll();
            if(fragment != null){
                M_TIME_SHARE_CACHE_MAP.put(mBindCache,fragment);
            }
        }
        return fragment;
    }
    public void unBindTimeShare(@Nullable Object mBindCache){
        if(mBindCache != null){
            M_TIME_SHARE_CACHE_MAP.remove(mBindCache);
        }
    }



    /**
     * Returns immediately; the work runs on the executor. Each run adds at most one fragment to
     * each pool below DEFAULT_CACHE_SIZE, so an empty pool needs three runs to fill.
     */
    public void createFragment() {
        HqExecutorUtil.EXECUTOR.submit(() -> {
            try {
                LayoutInflater layoutInflater = skinLayoutInflaterHelper.getLayoutInflater();
                if(M_DETAIL_QUEUE_FRAGMENT.size() < DEFAULT_CACHE_SIZE){
                    StockDetailsFragment stockDetailsFragment = StockDetailsFragment.newInstance(0);
                    // The view is inflated here with the skin inflater, off the calling thread, so
                    // a pooled fragment already has its view when bound.
                    stockDetailsFragment.createCacheView(layoutInflater);
                    M_DETAIL_QUEUE_FRAGMENT.add(stockDetailsFragment);
                }

                if(M_PAN_KOU_QUEUE_FRAGMENT.size() < DEFAULT_CACHE_SIZE){
                    StockNewPanKouFragment stockNewPanKouFragment =
                            StockNewPanKouFragment.newInstance(0);
                    stockNewPanKouFragment.createCacheView(layoutInflater);
                    M_PAN_KOU_QUEUE_FRAGMENT.add(stockNewPanKouFragment);

                }
                if(M_CHART_QUEUE_FRAGMENT.size() < DEFAULT_CACHE_SIZE){
                    StockChartFragment stockChartFragment = StockChartFragment
                            .newInstance(0);
                    stockChartFragment.createCacheView(layoutInflater);
                    M_CHART_QUEUE_FRAGMENT.add(stockChartFragment);
                }

                if(M_TIME_SHARE_QUEUE_FRAGMENT.size() < DEFAULT_CACHE_SIZE){
                    FenShiChartFragment stockTimeShareFragment = FenShiChartFragment
                            .newInstance(null);
                    stockTimeShareFragment.createCacheView(layoutInflater);
                    M_TIME_SHARE_QUEUE_FRAGMENT.add(stockTimeShareFragment);
                }

            } catch (Exception e) {
                // Any exception, such as add throwing IllegalStateException on a full
                // ArrayBlockingQueue, is only printed, and the pools after the failing step are
                // skipped for this run.
                e.printStackTrace();
            }
        });
    }


    /**
     * Releases the registration made in the constructor; the singleton is not rebuilt, so later
     * refills keep using the same inflater.
     */
    public void unRegister(){
        skinLayoutInflaterHelper.unRegister();
    }




}
