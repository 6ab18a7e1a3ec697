/*
 * Shows a QR code built from the "content" extra under a title, on a white screen. onCreate builds
 * the layout in code and sizes a square image from the screen width. The static createQRCode turns
 * text into a black-and-white Bitmap, and other code can call it on its own.
 */
package com.android.thinkive.codescan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示二维码：把 "content" 编成二维码图片，"title" 为标题。
 */
public class QRCodeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        // 24 dp in pixels, used both as the screen padding and as the gap above the code.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(this);
        // A missing or empty title falls back to the default text.
        titleView.setText(TextUtils.isEmpty(title) ? "二维码" : title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18);
        root.addView(titleView);
        ImageView codeView = new ImageView(this);
        // Leaves room for the padding on both sides, capped at 800 px; for example, a 1080 px
        // screen at density 3 gives 1080 - 144 = 936, then 800.
        int size = Math.min(getResources().getDisplayMetrics().widthPixels - 2 * padding, 800);
        // A missing content extra is encoded as empty text; if encoding returns null, the
        // ImageView shows nothing.
        codeView.setImageBitmap(createQRCode(content == null ? "" : content, size));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.topMargin = padding;
        root.addView(codeView, lp);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 把文字编成 size x size 的黑白二维码图片，失败时为 null */
    public static Bitmap createQRCode(String content, int size) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A margin of 1 keeps a narrow white quiet zone around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Pixels are filled row by row, so the bit at column x of row y goes to index y * size
            // + x.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
