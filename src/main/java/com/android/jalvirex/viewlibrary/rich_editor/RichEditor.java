/*
 * WebView that hosts a local HTML editing page and drives it through JavaScript calls on an RE
 * object. Calls made before that page finishes loading are queued and replayed in order. Edits
 * come back through the RichEditorBridge interface and are posted to the view's thread before
 * reaching the OnTextChangeListener.
 */
package com.android.jalvirex.viewlibrary.rich_editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 富文本编辑器：加载 assets/tk_vlb_rich_editor.html（一个 contenteditable 区域），格式命令以
 * JavaScript 执行（页面加载完之前的命令先排队），内容变化时以 HTML 回调 OnTextChangeListener（主线程）。
 */
public class RichEditor extends WebView {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private static final String EDITOR_URL = "file:///android_asset/tk_vlb_rich_editor.html";

    /**
     * True only while the last finished page is the editor page; any other page finishing turns it
     * off, so commands queue again.
     */
    private boolean mReady;
    private final List<String> mPending = new ArrayList<>();
    private OnTextChangeListener mTextChangeListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mReady = EDITOR_URL.equals(url);
                if (mReady) {
                    // Flushes queued scripts in call order; run never queues, so the list is not
                    // modified while it is iterated.
                    for (String js : mPending) {
                        run(js);
                    }
                    mPending.clear();
                }
            }
        });
        // Exposed to the page's JavaScript as the global RichEditorBridge.
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        loadUrl(EDITOR_URL);
    }

    private class Bridge {
        @JavascriptInterface
        public void onTextChange(final String html) {
            // JavascriptInterface methods run on a WebView background thread, so the callback is
            // posted. The listener is read when the runnable runs, not when the text changed.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mTextChangeListener != null) {
                        mTextChangeListener.onTextChange(html);
                    }
                }
            });
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    private void exec(String js) {
        if (mReady) {
            run(js);
        } else {
            mPending.add(js);
        }
    }

    private void run(String js) {
        // evaluateJavascript exists from API 19; older devices run the script as a javascript:
        // URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(js, null);
        } else {
            loadUrl("javascript:" + js);
        }
    }

    /** 转成 JavaScript 字符串字面量 */
    private static String quote(String text) {
        // JSONObject.quote yields a double-quoted literal with quotes, backslashes and control
        // characters escaped, e.g. a"b becomes "a\"b"; null is treated as empty text.
        return JSONObject.quote(text == null ? "" : text);
    }

    private void command(String cmd) {
        // E.g. "bold" produces RE.exec("bold");.
        exec("RE.exec(" + quote(cmd) + ");");
    }

    public void setEditorHeight(int px) {
        // Numbers become CSS lengths, e.g. 300 gives '300px'.
        exec("RE.setHeight('" + px + "px');");
    }

    public void setEditorFontSize(int px) {
        exec("RE.setBaseFontSize('" + px + "px');");
    }

    public void setEditorFontColor(int color) {
        // The alpha byte is masked off and six hex digits remain, e.g. 0x80336699 gives #336699.
        exec("RE.setBaseTextColor('" + String.format("#%06X", 0xFFFFFF & color) + "');");
    }

    /** 编辑区内边距（px） */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // The padding applies to the view itself and is also forwarded to the page as CSS lengths,
        // in the same left, top, right, bottom order.
        exec("RE.setPadding('" + left + "px','" + top + "px','" + right + "px','" + bottom + "px');");
    }

    public void setPlaceholder(String placeholder) {
        exec("RE.setPlaceholder(" + quote(placeholder) + ");");
    }

    public void focusEditor() {
        // Focuses the WebView itself before the script focuses the editable area.
        requestFocus();
        exec("RE.focus();");
    }

    public void undo() {
        command("undo");
    }

    public void redo() {
        command("redo");
    }

    public void setBold() {
        command("bold");
    }

    public void setItalic() {
        command("italic");
    }

    public void setStrikeThrough() {
        command("strikeThrough");
    }

    public void setUnderline() {
        command("underline");
    }

    public void setAlignLeft() {
        command("justifyLeft");
    }

    public void setAlignCenter() {
        command("justifyCenter");
    }

    public void setAlignRight() {
        command("justifyRight");
    }

    public void setBullets() {
        command("insertUnorderedList");
    }

    public void setNumbers() {
        command("insertOrderedList");
    }

    public void setIndent() {
        command("indent");
    }

    public void setOutdent() {
        command("outdent");
    }

    /** 标题 1-6 */
    public void setHeading(int heading) {
        // The number is inserted unquoted, e.g. 2 gives RE.setHeading(2);.
        exec("RE.setHeading(" + heading + ");");
    }

    public void insertImage(String url, String alt) {
        // Both values go through quote, so quotes in a URL or alt text cannot break the script.
        exec("RE.insertImage(" + quote(url) + "," + quote(alt) + ");");
    }

    public void insertLink(String href, String title) {
        exec("RE.insertLink(" + quote(href) + "," + quote(title) + ");");
    }
}
