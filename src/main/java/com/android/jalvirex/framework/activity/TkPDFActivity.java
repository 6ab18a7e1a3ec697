/*
 * Shows a local PDF file under a coloured title bar, with a page counter and an optional confirm
 * button that can stay disabled through a countdown. onCreate binds the views, then initData reads
 * the intent extras and styles the bar, back controls and button, and setListeners loads the file
 * and wires the clicks, in that order because each step uses fields the one before fills. Back
 * controls report flag "0" and the confirm button reports "1" to TkCallbackManager under the given
 * callback id, then close the screen. The countdown is shared between initData, which starts it,
 * and mHandler, which ticks readTime down once a second on the main thread.
 */
package com.android.jalvirex.framework.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.R;
import com.android.thinkive.framework.message.TkCallbackManager;
import com.android.jalvirex.framework.view.CustomButton;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.File;

/**
 * Describe: 电子协议展示
 */

public class TkPDFActivity extends Activity {

    /**
     * Interval in milliseconds between countdown ticks.
     */
    private static final int DELAY_TIME = 1000;
    private static final int MSG_REDUCE_TIME = 17;

    private RelativeLayout rlPdf;
    private TextView tvPdfTitle;
    private TextView ivPdfBackIcon;
    private TextView ivPdfBackText;
    private PDFView pdfViewPager;
    private TextView tvPageindex;
    private CustomButton btnPdfSigned;

    private String filePath;

    private int statusColorInt;
    private int okBtnReadBgColorInt;
    /**
     * Id passed back to TkCallbackManager; when empty, postMsgToH5 sends nothing.
     */
    private String mCallbackId;
    /**
     * Seconds left before the confirm button unlocks; set from the "readTime" extra and
     * decremented by mHandler.
     */
    private int readTime = 0;
    private String okBtnReadText;
    /**
     * Each MSG_REDUCE_TIME message decrements readTime and, while it stays positive, shows "Ns"
     * and schedules the next tick. At zero it restores okBtnReadText and enables the button. For
     * readTime 3, the first tick runs at once and shows "2s", the next shows "1s", and the third
     * enables the button about two seconds after start.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REDUCE_TIME:
                    readTime--;
                    if (readTime > 0) {
                        btnPdfSigned.setText(readTime + "s");
                        mHandler.sendEmptyMessageDelayed(MSG_REDUCE_TIME,DELAY_TIME);
                    } else {
                        btnPdfSigned.setText(okBtnReadText);
                        btnPdfSigned.setBgcDrawable(statusColorInt, R.color.tk_custombutton_blue, 20, 1);
                        btnPdfSigned.setEnabled(true);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tk_framework_activity_pdf);
        initViews();
        initData();
        setListeners();
    }

    protected void initViews() {
        pdfViewPager = (PDFView) findViewById(R.id.pdfViewPager);
        rlPdf = (RelativeLayout) findViewById(R.id.rl_pdf);
        tvPdfTitle = (TextView) findViewById(R.id.tv_pdf_title);
        ivPdfBackIcon = (TextView) findViewById(R.id.iv_pdf_back_icon);
        ivPdfBackText = (TextView) findViewById(R.id.iv_pdf_back_text);
        tvPageindex = (TextView) findViewById(R.id.tv_pageindex);
        btnPdfSigned = (CustomButton) findViewById(R.id.fxc_kh_pdf_signed);
    }

    protected void initData() {
        // getInt returns 0 when "readTime" is absent, which skips the countdown.
        Bundle bundle = getIntent().getExtras();
        mCallbackId = bundle.getString("callbackId");
        filePath = bundle.getString("filePath");
        String title = bundle.getString("title");
        String titleColor = bundle.getString("titleColor");
        String statusColor = bundle.getString("statusColor");
        String btnMode = bundle.getString("btnMode");
        readTime = bundle.getInt("readTime");
        okBtnReadText = bundle.getString("okBtnReadText");
        String okBtnReadBgColor = bundle.getString("okBtnReadBgColor");

        if (!TextUtils.isEmpty(title)) {
            rlPdf.setVisibility(View.VISIBLE);
            tvPdfTitle.setText(title);
        } else {
            rlPdf.setVisibility(View.VISIBLE);
        }

        //状态栏颜色
        statusColorInt = parseColor(statusColor);
        if (statusColorInt == -1) {
            statusColorInt = 0xff3e6193;
        }

        // An empty button colour falls back to the status bar colour; a non-empty one is parsed
        // without that fallback.
        if (TextUtils.isEmpty(okBtnReadBgColor)) {
            okBtnReadBgColorInt = statusColorInt;
        } else {
            okBtnReadBgColorInt = parseColor(okBtnReadBgColor);
        }

        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(statusColorInt);
        }
        rlPdf.setBackgroundColor(statusColorInt);

        //标题颜色
        int titleColorInt = parseColor(titleColor);
        // A missing title colour leaves the layout's text colours in place.
        if (titleColorInt != -1) {
            tvPdfTitle.setTextColor(titleColorInt);
            ivPdfBackText.setTextColor(titleColorInt);
        }
        //返回按钮
        if ("1".equals(btnMode)) {
            ivPdfBackIcon.setVisibility(View.VISIBLE);
            ivPdfBackText.setVisibility(View.GONE);
        } else if ("2".equals(btnMode)) {
            ivPdfBackIcon.setVisibility(View.VISIBLE);
            ivPdfBackText.setVisibility(View.VISIBLE);
        } else {
            ivPdfBackIcon.setVisibility(View.GONE);
            ivPdfBackText.setVisibility(View.VISIBLE);
        }
        //底部按钮
        if (!TextUtils.isEmpty(okBtnReadText)) {
            btnPdfSigned.setVisibility(View.VISIBLE);
            btnPdfSigned.setText(okBtnReadText);
            btnPdfSigned.setTextColor(titleColorInt);

            // The button is disabled here and mHandler enables it when readTime reaches zero; with
            // no read time it stays enabled from the start.
            if (readTime > 0) {
                btnPdfSigned.setBgcDrawable(okBtnReadBgColorInt, R.color.tk_custombutton_blue, 20, 1);
                btnPdfSigned.setEnabled(false);
                mHandler.sendEmptyMessage(MSG_REDUCE_TIME);
            } else {
                btnPdfSigned.setText(okBtnReadText);
                btnPdfSigned.setBgcDrawable(statusColorInt, R.color.tk_custombutton_blue, 20, 1);
            }
        }
    }

    /**
     * Returns -1 as an "unset" marker. When the string starts with "#f", its first 'f' is replaced
     * with 'e' before parsing. Any parse error, including a one-character string failing at
     * charAt(1), is swallowed and also yields -1.
     */
    private int parseColor(String colorString) {
        int colorInt = -1;
        if (!TextUtils.isEmpty(colorString)) {
            try {
                if (colorString.charAt(0) == '#' && colorString.charAt(1) == 'f') {
                    colorString = colorString.replaceFirst("f", "e");
                }
                colorInt = Color.parseColor(colorString);
            } catch (Exception e) {
            }
        }
        return colorInt;
    }

    protected void setListeners() {
        ivPdfBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMsgToH5("0");
                finish();
            }
        });
        ivPdfBackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMsgToH5("0");
                finish();
            }
        });

        // filePath comes from initData, so this must run after it. Vertical scrolling from page 0,
        // with page changes feeding setPageIndex.
        pdfViewPager.fromFile(new File(filePath))
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        setPageIndex(page, pageCount);
                    }
                })
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {
                    }
                })
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(0)
                .load();

        // Confirm reports flag "1", unlike the back controls, which report "0".
        btnPdfSigned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMsgToH5("1");
                finish();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setPageIndex(int position, int pageCount) {
        // The viewer's page is zero-based; page 0 of 5 shows "1/5".
        tvPageindex.setText((position + 1) + "/" + pageCount);
    }

    /**
     * flag "0" means the user left through a back control, "1" means the user confirmed.
     */
    private void postMsgToH5(String flag) {
        if (!TextUtils.isEmpty(mCallbackId)) {
            Intent data = new Intent();
            data.putExtra("flag", flag);
            TkCallbackManager.getInstance().excute(mCallbackId, data, null);
        }
    }

}
