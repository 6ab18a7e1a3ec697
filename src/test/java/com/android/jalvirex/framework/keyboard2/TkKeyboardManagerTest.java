/*
 * Robolectric tests of the custom keyboard. Each test focuses the field under test, drives keys
 * with synthetic touches at their laid-out centres, and checks the field text, key counts or key
 * geometry. content and key read the KeyboardService's key container on every call, so they see
 * whichever layout the last key switched to.
 */
package com.android.jalvirex.framework.keyboard2;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.jalvirex.framework.R;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.android.thinkive.framework.JalvirexInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 自定义键盘：输入框获得焦点时显示 res/xml 中的键盘布局，按键写入输入框，功能键切换键盘
 */
@RunWith(RobolectricTestRunner.class)
public class TkKeyboardManagerTest {

    private Activity mActivity;
    private EditText mEditText;

    @Before
    public void setUp() {
        JalvirexInitializer.getInstance().initialze(RuntimeEnvironment.getApplication());
        mActivity = Robolectric.setupActivity(Activity.class);
        // 第一个可获得焦点的控件先得到焦点，被测输入框随后 requestFocus 才会触发焦点变化
        LinearLayout layout = new LinearLayout(mActivity);
        layout.addView(new EditText(mActivity));
        mEditText = new EditText(mActivity);
        layout.addView(mEditText);
        mActivity.setContentView(layout);
    }

    private KeyContentView content() {
        return KeyboardService.getKeyboardService(mActivity).getContentView();
    }

    /**
     * Linear search by key code over the container's children, each of which must be a Key;
     * returns null when the current layout has no such key.
     */
    private Key key(int code) {
        for (int i = 0; i < content().getChildCount(); i++) {
            Key key = (Key) content().getChildAt(i);
            if (key.codes == code) {
                return key;
            }
        }
        return null;
    }

    /** 在按键中心按下并抬起 */
    private void tap(int code) {
        Key key = key(code);
        assertNotNull("no key " + code, key);
        KeyLayoutParams lp = (KeyLayoutParams) key.getLayoutParams();
        // Centre of the key within its container: with x 80, paddingLeft 0 and width 80, the touch
        // lands at 120.
        float x = lp.x + lp.paddingLeft + lp.width / 2f;
        float y = lp.y + lp.height / 2f;
        long now = SystemClock.uptimeMillis();
        content().onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events go straight to the container's onTouchEvent, bypassing view dispatch, with
        // the same time and point.
        content().onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void stockKeyboardTypesIntoFocusedFieldAndSwitchesToEnglish() {
        TkKeyboardManager.builder(mActivity).bindingKeyboard(mEditText, TkKeyboardManager.KEYBOARD_TYPE_STOCK);
        mEditText.requestFocus();
        assertTrue(KeyboardService.hasShowUserKeyBoard);
        // The stock layout has 20 keys. Tapping -21 and then '1' yields "6001", so -21 writes
        // "600", and -5 then deletes one character.
        assertEquals(20, content().getChildCount());

        tap(-21);
        tap('1');
        assertEquals("6001", mEditText.getText().toString());
        tap(-5);
        assertEquals("600", mEditText.getText().toString());

        tap(-7);
        // -7 swaps in a 34-key layout on which 'a' types, appended after the "600" already in the
        // field.
        assertEquals(34, content().getChildCount());
        tap('a');
        assertEquals("600a", mEditText.getText().toString());
    }

    @Test
    public void parsedKeysFollowRowCellSizes() {
        KeyboardService service = KeyboardService.getKeyboardService(mActivity);
        service.switchKeyboard(R.xml.tk_framework_keyboard_type_digital);
        int screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
        List<Integer> xs = new ArrayList<>();
        for (int code : new int[]{'1', '2', '3', -5}) {
            KeyLayoutParams lp = (KeyLayoutParams) key(code).getLayoutParams();
            xs.add(lp.x);
            // Each of these four keys is a quarter of the screen wide, and their x positions step
            // evenly. On a 320-pixel screen the cell is 80 and xs run 0, 80, 160, 240, so the x of
            // -5 is three times the x of '2'.
            assertEquals(Math.round(screenWidth * 0.25f), lp.cellWidth);
        }
        assertEquals(0, (int) xs.get(0));
        assertEquals(xs.get(1) * 3, (int) xs.get(3));
        KeyLayoutParams zero = (KeyLayoutParams) key('0').getLayoutParams();
        // '0' sits three rows down, at y = 3 × cellHeight.
        assertEquals(3 * zero.cellHeight, zero.y);
    }

    @Test
    public void keyboardManagerShowsOnFocusAndReportsConfirm() {
        final List<Integer> codes = new ArrayList<>();
        // The listener records every key code the manager reports, in order.
        KeyboardManager manager = KeyboardTools.initKeyBoard(mActivity, mEditText, (short) 3);
        manager.setKeyCodeListener(new KeyboardManager.KeyCodeListener() {
            @Override
            public void onKeyCode(int keyCode) {
                codes.add(keyCode);
            }
        });
        mEditText.requestFocus();
        assertTrue(manager.isShowing());
        tap('5');
        tap(-26);
        tap('5');
        // '5', -26, '5' types "5.5", so -26 writes the decimal point.
        assertEquals("5.5", mEditText.getText().toString());
        tap(-3);
        assertEquals(Integer.valueOf(-3), codes.get(codes.size() - 1));
        // -3 is the last code reported to the listener, and it also hides the keyboard.
        assertFalse(manager.isShowing());
    }
}
