// Plain stand-in for the iFlytek speech recognition service (com.iflytek.cloud): the service is not
// rebuilt, so the recognizer dialog only says so and reports an error.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

import java.util.HashMap;
import java.util.Map;

/** 语音识别对话框：显示时提示服务不可用，并把错误交给监听器 */
public class RecognizerDialog extends Dialog {
    /** 引擎不可用 */
    private static final int ERROR_ENGINE_NOT_AVAILABLE = 21001;

    private final Map<String, String> mParams = new HashMap<>();
    private RecognizerDialogListener mListener;

    public RecognizerDialog(Context context, InitListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView message = new TextView(context);
        message.setText("语音识别服务不可用");
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad, pad, pad);
        setContentView(message);
    }

    /** 识别参数，如 language、accent（服务不可用，只记下） */
    public void setParameter(String key, String value) {
        mParams.put(key, value);
    }

    public void setListener(RecognizerDialogListener listener) {
        mListener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (mListener != null) {
            mListener.onError(new SpeechError(ERROR_ENGINE_NOT_AVAILABLE, "speech recognition is not available"));
        }
    }
}
