/*
 * A full-screen splash activity shows a cached banner image and closes itself after 3000 ms or
 * when the cancel text is tapped. The banner data is read as cached JSON under
 * `START_BANNER_BEAN_KEY`, parsed into a `MenuBean`, and its `image_url` is used to load a cached
 * bitmap. The timer starts whether or not an image was found, and the back key is swallowed so the
 * user cannot leave early that way.
 */
package com.jalvirex.investdtzq.upgrade;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.utils.FileCacheToSdcardUtil;
import com.jalvirex.investdtzq.utils.JSONParseUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class StartBannerActivity extends BasesActivity {

    /**
     * Cache key under which the banner's JSON is looked up.
     */
    public static final String START_BANNER_BEAN_KEY = "start_banner_bean_key";

    private final int BANNER_SHOW_TIME = 3000;
    private TextView tvCancel;
    private ImageView ivBanner;
    private TimerTask mTask;

    @Override
    protected int setContentViewLayoutRes() {
        // Window features must be requested before any content is set, which is why they are
        // applied here before the layout id is returned.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_start_banner;
    }

    @Override
    protected void initViews() {
        tvCancel = (TextView) getViewById(R.id.tv_cancel);
        ivBanner = (ImageView) getViewById(R.id.iv_banner_img);
    }

    @Override
    protected void initData() {
        JSONObject jsonObject = FileCacheToSdcardUtil.getImageResponseJson(StartBannerActivity.this, START_BANNER_BEAN_KEY);
        // If there is no cached JSON or no cached bitmap, the image view keeps its layout default
        // and only the timer runs.
        if (jsonObject != null) {
            MenuBean mBean = JSONParseUtil.parseJSONObject(jsonObject, MenuBean.class);
            Bitmap bitmap = FileCacheToSdcardUtil.getBitmap(this, mBean.getImage_url());
            if (bitmap != null) {
                ivBanner.setImageBitmap(bitmap);
                ivBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
        // Started unconditionally, so the screen always closes itself.
        startAdShowTimer();
    }

    @Override
    protected void setListeners() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 启动广告的定时器
     */
    private void startAdShowTimer() {
        // 定时器
        if (mTask != null) {
            // Cancelling the earlier task keeps repeated calls from scheduling more than one
            // pending `finish`.
            mTask.cancel();
        }
        mTask = new TimerTask() {
            @Override
            public void run() {
                finish();
            }
        };
        // A new `Timer` is made on each call, and its task calls `finish` on the timer's
        // background thread rather than the UI thread.
        Timer timer = new Timer();
        timer.schedule(mTask, 3000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is consumed and does nothing; held-key repeats fall through to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
