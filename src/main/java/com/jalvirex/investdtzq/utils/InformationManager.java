/*
 * Keeps one shared instance whose only job is opening InfoDetailsActivity for a news item. The
 * item's title, id, author (under "media") and update time, plus a page title, are passed as
 * intent extras.
 */
package com.jalvirex.investdtzq.utils;

import android.app.Activity;
import android.content.Intent;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.HotInformationBean;
import com.jalvirex.investdtzq.ui.activitys.InfoDetailsActivity;

public class InformationManager {

    private static InformationManager sInstance;

    private InformationManager() {
    }

    public static InformationManager getInstance() {
        // Locking on the class object ensures that concurrent first calls create only one
        // instance.
        synchronized (InformationManager.class) {
            if (sInstance == null) {
                sInstance = new InformationManager();
            }

            return sInstance;
        }
    }

    /**
     * 打开资讯详情
     * @param activity 打开activity
     * @param hotInformationBean 资讯数据
     * @param titleName 页面标题，为空时使用默认标题
     */
    public void openInformationDetails(Activity activity, HotInformationBean hotInformationBean, String titleName) {
        // A null or empty title falls back to the default title string resource.
        if (titleName == null || "".equals(titleName)) {
            titleName = activity.getResources().getString(R.string.activity_infor_details_title_name);
        }

        Intent intent = new Intent(activity,InfoDetailsActivity.class);

        intent.putExtra("title",hotInformationBean.getTitle());
        intent.putExtra("id",hotInformationBean.getId());
        // The author is sent under the key "media", so InfoDetailsActivity must read these exact
        // keys.
        intent.putExtra("media",hotInformationBean.getAuthor());
        intent.putExtra("updateTime",hotInformationBean.getUpdatetime());
        intent.putExtra("titleName",titleName);

        activity.startActivity(intent);
    }
}
