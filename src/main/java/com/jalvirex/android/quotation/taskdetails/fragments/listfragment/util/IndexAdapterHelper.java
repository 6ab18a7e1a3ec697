/*
 * Maps a category name to a flag drawable id through a single shared helper instance. The
 * constructor fills a SparseArray whose keys are string-array resource ids, each array holding the
 * names that resolve to one drawable, and whose values are drawable ids. getIndexDrawable scans
 * those arrays for the given name and remembers each hit in a 50-entry LruCache, so repeated names
 * skip the resource reads. getDrawableByName is a separate lookup by resource name that uses
 * neither table; both methods are reached through getInstance, since the constructor is private.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.LruCache;
import android.util.SparseArray;

import com.jalvirex.android.tk_hq_quotation.R;

/**
 * Describe: 国旗图片资源缓存帮助类，主要用于获取 国旗的 DrawableID
 *
 */

public class IndexAdapterHelper {
    /**
     * 实例对象
     */
    private static IndexAdapterHelper indexAdapterHelper = null;
    /**
     * 用于存放已经搜索过的 ，分类名 -- 国旗资源ID 对应关系 的缓存，减少判断过程
     */
    private LruCache<String, Integer> indexCache = null;
    /**
     * 分类ID -- 对应国旗资源ID , 用于根据传入的 分类名 ，搜索 分类ID -- 对应国旗资源ID 的对照表的Cache
     */
    private SparseArray<Integer> indexSparseArray = null;


    /**
     * 私有构造方法，为了保持单例
     *
     * @param mContext Context
     */
    @SuppressLint("UseSparseArrays")
    private IndexAdapterHelper(Context mContext) {
        // Capacity 50 counts entries, since sizeOf is not overridden. Once a 51st distinct hit is
        // stored, the least recently used name is dropped.
        indexCache = new LruCache<>(50);
        // Initial capacity 77 equals the number of pairs appended below. SparseArray keeps its
        // keys sorted, so later iteration runs in ascending resource-id order rather than the
        // order written here; append still places out-of-order keys correctly.
        indexSparseArray = new SparseArray<>(77);
        // Each key is a string-array resource and each value is the drawable returned for any name
        // in that array. Adding a flag means adding the array resource, the drawable and one line
        // here.
        indexSparseArray.append(R.array.table_index_country_The_European_Union, R.drawable.theeuropeanunion);//欧盟
        indexSparseArray.append(R.array.table_index_country_Switzerland, R.drawable.switzerland);//瑞士
        indexSparseArray.append(R.array.table_index_country_Spain, R.drawable.spain);//西班牙
        indexSparseArray.append(R.array.table_index_country_Netherlands, R.drawable.netherlands);//荷兰
        indexSparseArray.append(R.array.table_index_country_Belgium, R.drawable.belgium);//比利时
        indexSparseArray.append(R.array.table_index_country_Russia, R.drawable.russia);//俄罗斯
        indexSparseArray.append(R.array.table_index_country_Turkey, R.drawable.turkey);//土耳其
        indexSparseArray.append(R.array.table_index_country_Denmark, R.drawable.denmark);//丹麦
        indexSparseArray.append(R.array.table_index_country_Lithuania, R.drawable.lithuania);//立陶宛
        indexSparseArray.append(R.array.table_index_country_Serbia, R.drawable.serbia);//塞尔维亚
        indexSparseArray.append(R.array.table_index_country_Estonia, R.drawable.estonia);//爱沙尼亚
        indexSparseArray.append(R.array.table_index_country_Latvia, R.drawable.latvia);//拉脱维亚
        indexSparseArray.append(R.array.table_index_country_Slovenia, R.drawable.slovenia);//斯洛文尼亚
        indexSparseArray.append(R.array.table_index_country_Bosnia_and_Herzegovina, R.drawable.bosniaandherzegovina);//波斯尼亚和黑塞哥维那
        indexSparseArray.append(R.array.table_index_country_Luxembourg, R.drawable.luxembourg);//卢森堡
        indexSparseArray.append(R.array.table_index_country_Croatia, R.drawable.croatia);//克罗地亚
        indexSparseArray.append(R.array.table_index_country_Hungary, R.drawable.hungary);//匈牙利
        indexSparseArray.append(R.array.table_index_country_United_Kingdom, R.drawable.unitedkingdom);//英国
        indexSparseArray.append(R.array.table_index_country_Germany, R.drawable.germany);//德国
        indexSparseArray.append(R.array.table_index_country_France, R.drawable.france);//法国
        indexSparseArray.append(R.array.table_index_country_Italy, R.drawable.italy);//意大利
        indexSparseArray.append(R.array.table_index_country_Portugal, R.drawable.portugal);//葡萄牙
        indexSparseArray.append(R.array.table_index_country_Ireland, R.drawable.ireland);//爱尔兰
        indexSparseArray.append(R.array.table_index_country_Iceland, R.drawable.iceland);//冰岛
        indexSparseArray.append(R.array.table_index_country_Finland, R.drawable.finland);//芬兰
        indexSparseArray.append(R.array.table_index_country_Norway, R.drawable.norway);//挪威
        indexSparseArray.append(R.array.table_index_country_Sweden, R.drawable.sweden);//瑞典
        indexSparseArray.append(R.array.table_index_country_Austria, R.drawable.austria);//奥地利
        indexSparseArray.append(R.array.table_index_country_Greece, R.drawable.greece);//希腊
        indexSparseArray.append(R.array.table_index_country_Malta, R.drawable.malta);//马耳他
        indexSparseArray.append(R.array.table_index_country_Ukraine, R.drawable.ukraine);//乌克兰
        indexSparseArray.append(R.array.table_index_country_Romania, R.drawable.romania);//罗马尼亚
        indexSparseArray.append(R.array.table_index_country_Slovakia, R.drawable.slovakia);//斯洛伐克
        indexSparseArray.append(R.array.table_index_country_United_States, R.drawable.unitedstates);//美国
        indexSparseArray.append(R.array.table_index_country_Peru, R.drawable.peru);//秘鲁
        indexSparseArray.append(R.array.table_index_country_Canada, R.drawable.canada);//加拿大
        indexSparseArray.append(R.array.table_index_country_Mexico, R.drawable.mexico);//墨西哥
        indexSparseArray.append(R.array.table_index_country_Argentina, R.drawable.argentina);//阿根廷
        indexSparseArray.append(R.array.table_index_country_Brazil, R.drawable.brazil);//巴西
        indexSparseArray.append(R.array.table_index_country_Venezuela, R.drawable.venezuela);//委内瑞拉
        indexSparseArray.append(R.array.table_index_country_Colombia, R.drawable.colombia);//哥伦比亚
        indexSparseArray.append(R.array.table_index_country_Costa_Rica, R.drawable.costarica);//哥斯达黎加
        indexSparseArray.append(R.array.table_index_country_Bermuda, R.drawable.bermuda);//百慕大
        indexSparseArray.append(R.array.table_index_country_Jamaica, R.drawable.jamaica);//牙买加
        indexSparseArray.append(R.array.table_index_country_Australia, R.drawable.australia);//澳大利亚
        indexSparseArray.append(R.array.table_index_country_new_Zealand, R.drawable.newzealand);//新西兰
        indexSparseArray.append(R.array.table_index_country_South_Africa, R.drawable.southafrica);//南非
        indexSparseArray.append(R.array.table_index_country_Egypt, R.drawable.egypt);//埃及
        indexSparseArray.append(R.array.table_index_country_Namibia, R.drawable.namibia);//纳米比亚
        indexSparseArray.append(R.array.table_index_country_Botswana, R.drawable.botswana);//博茨瓦纳
        indexSparseArray.append(R.array.table_index_country_Mauritius, R.drawable.mauritius);//毛里求斯
        indexSparseArray.append(R.array.table_index_country_Morocco, R.drawable.morocco);//摩洛哥
        indexSparseArray.append(R.array.table_index_country_Tunisia, R.drawable.tunisia);//突尼斯
        indexSparseArray.append(R.array.table_index_country_Nigeria, R.drawable.nigeria);//尼日利亚
        indexSparseArray.append(R.array.table_index_country_Kenya, R.drawable.kenya);//肯尼亚
        indexSparseArray.append(R.array.table_index_country_Hong_Kong, R.drawable.hongkong);//中国香港
        indexSparseArray.append(R.array.table_index_country_Korea, R.drawable.korea);//韩国
        indexSparseArray.append(R.array.table_index_country_Singapore, R.drawable.singapore);//新加坡
        indexSparseArray.append(R.array.table_index_country_Malaysia, R.drawable.malaysia);//马来西亚
        indexSparseArray.append(R.array.table_index_country_Philippines, R.drawable.philippines);//菲律宾
        indexSparseArray.append(R.array.table_index_country_Thailand, R.drawable.thailand);//泰国
        indexSparseArray.append(R.array.table_index_country_Indonesia, R.drawable.indonesia);//印度尼西亚
        indexSparseArray.append(R.array.table_index_country_Qatar, R.drawable.qatar);//卡塔尔
        indexSparseArray.append(R.array.table_index_country_Lebanon, R.drawable.lebanon);//黎巴嫩
        indexSparseArray.append(R.array.table_index_country_Kuwait, R.drawable.kuwait);//科威特
        indexSparseArray.append(R.array.table_index_country_Sri_Lanka, R.drawable.srilanka);//斯里兰卡
        indexSparseArray.append(R.array.table_index_country_Bengal, R.drawable.bengal);//孟加拉
        indexSparseArray.append(R.array.table_index_country_Japan, R.drawable.japan);//日本
        indexSparseArray.append(R.array.table_index_country_Taiwan, R.drawable.china);//中国台湾
        indexSparseArray.append(R.array.table_index_country_India, R.drawable.india);//印度
        indexSparseArray.append(R.array.table_index_country_Pakistan, R.drawable.pakistan);//巴基斯坦
        indexSparseArray.append(R.array.table_index_country_Bahrain, R.drawable.bahrain);//巴林
        indexSparseArray.append(R.array.table_index_country_UAE, R.drawable.uae);//阿联酋
        indexSparseArray.append(R.array.table_index_country_Saudi_Arabia, R.drawable.saudiarabia);//沙特阿拉伯
        indexSparseArray.append(R.array.table_index_country_Jordan, R.drawable.jordan);//约旦
        indexSparseArray.append(R.array.table_index_country_Vietnam, R.drawable.vietnam);//越南
        indexSparseArray.append(R.array.table_index_country_Oman, R.drawable.oman);//阿曼
    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two threads that both saw null from building two helpers. Only the first
     * call constructs, and the constructor does not keep the Context, so the Context passed on
     * later calls has no effect.
     */
    public static IndexAdapterHelper getInstance(Context mContext) {
        if (indexAdapterHelper == null) {
            synchronized (IndexAdapterHelper.class) {
                if (indexAdapterHelper == null) {
                    indexAdapterHelper = new IndexAdapterHelper(mContext);
                }
            }
        }
        return indexAdapterHelper;
    }

    /**
     * 获取相应国旗的图片资源ID
     *
     * @param mContext Context
     * @param type     要获取的分类名
     * @return int 型，的 drawableID ，找不到返回 -1 .
     */
    public int getIndexDrawable(Context mContext, String type) {
        if (indexCache == null) {
            indexCache = new LruCache<>(50);
        }
        // countryID first holds the matching string-array id, then is overwritten with the
        // drawable id. It stays -1 when nothing matches.
        int countryID = -1;
        // A cached hit is returned without reading any resources.
        Integer drawId = indexCache.get(type);
        if (drawId == null) {
            if (indexSparseArray == null) {
                throw new NullPointerException("资源数据没有初始化，请先调用 getInstance");
            }
            int size = indexSparseArray.size();
            // On a cache miss, each key is taken in ascending order, its string array is loaded
            // through mContext, and every entry is compared with equals, so matching is exact and
            // case-sensitive. If a name appears in two arrays, the first array in key order wins.
            // A single miss can read up to 77 arrays.
            for (int i = 0; i < size; i++) {
                int countryIndex = indexSparseArray.keyAt(i);
                String[] countryStr = mContext.getResources().getStringArray(countryIndex);
                for (String aCountryStr : countryStr) {
                    if (aCountryStr.equals(type)) {
                        countryID = countryIndex;
                        break;
                    }
                }
                // Leaves the outer loop as soon as the inner break has found a match.
                if (countryID != -1) {
                    break;
                }
            }
            // Only hits are cached; a name that matches nothing returns -1 and is scanned again on
            // every call. Example: if type appears in table_index_country_Japan, countryID becomes
            // that array id. R.drawable.japan is then stored under type, and that drawable id is
            // returned.
            if (countryID != -1) {
                indexCache.put(type, indexSparseArray.get(countryID));
                drawId = indexSparseArray.get(countryID);
                countryID = drawId;
            }
        } else {
            countryID = drawId;
        }

        return countryID;

    }



    /**
     * 通过名字获取图片资源
     * 1.根据要加载的图片名取得资源的ID值
     * 2.根据图片的ID值取得该资源
     *
     * @param name 图片名
     * @return 图片 Drawable，找不到返回 null
     */
    public Drawable getDrawableByName(Context mContext, String name) {
        // Resolves a drawable id by resource name within the app's own package, then loads it.
        // getIdentifier returns 0 for an unknown name, and ContextCompat.getDrawable then throws
        // Resources.NotFoundException. The catch turns that into a logged stack trace and a null
        // return, so callers must check for null. Example: the name japan resolves to the id of
        // R.drawable.japan.
        Drawable drawable = null;
        try {
            Resources resources = mContext.getResources();
            int id = resources.getIdentifier(name, "drawable", mContext.getPackageName());
            drawable = ContextCompat.getDrawable(mContext, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }
}
