/*
 * Draws patterns in two ways: by calling onPatternDetected on the edit and verify activities
 * directly, and by sending touch events to a laid-out LockPatternView. Saved patterns are read
 * from the lock_pattern shared preferences under gesture_pwd_ plus the account, stored as a string
 * of cell indices. Verify results reach the test through the static callback that verifyScreen
 * sets before building the activity, and are collected in calls.
 */
package com.android.thinkive.gesturelock;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.jalvirex.gesturelock.EditLockPatternActivity;
import com.android.jalvirex.gesturelock.LockPatternView;
import com.android.jalvirex.gesturelock.LockPatternView.Cell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Setting a gesture password (drawn twice, then saved per account) and verifying it, with the
 * pattern cleared after too many wrong attempts.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    private static final String ACCOUNT = "13800000000";
    /**
     * The top row left to right, then the centre. As indices row*3+column these are 0, 1, 2 and 4,
     * which is the "0124" expected after saving.
     */
    private static final List<Cell> Z = Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 1));

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private SharedPreferences prefs() {
        return app.getSharedPreferences("lock_pattern", Context.MODE_PRIVATE);
    }

    private VerifyLockPatternActivity verifyScreen() {
        // Static, so each assignment replaces any callback left over from an earlier test. It is
        // set before the activity is created.
        VerifyLockPatternActivity.mCallBack = new VerifyLockPatternActivity.CallBack() {
            @Override
            public void onVerifySucceed() {
                calls.add("succeed");
            }

            @Override
            public void onVerifyFailed() {
                calls.add("failed");
            }

            @Override
            public void onClickForgetPassword() {
            }

            @Override
            public void onClickUseOtherAccount() {
            }
        };
        Intent intent = new Intent(app, VerifyLockPatternActivity.class).putExtra("account", ACCOUNT);
        return Robolectric.buildActivity(VerifyLockPatternActivity.class, intent).setup().get();
    }

    @Test
    public void aPatternDrawnTwiceIsSavedAndThenUnlocks() {
        Intent intent = new Intent(app, EditLockPatternActivity.class).putExtra("account", ACCOUNT);
        EditLockPatternActivity edit = Robolectric.buildActivity(EditLockPatternActivity.class, intent).setup().get();
        edit.onPatternDetected(Z);
        // Nothing is stored after the first drawing; the pattern is saved only when the same
        // pattern is drawn a second time.
        assertEquals("", prefs().getString("gesture_pwd_" + ACCOUNT, ""));
        edit.onPatternDetected(Z);
        assertEquals("0124", prefs().getString("gesture_pwd_" + ACCOUNT, ""));
        assertTrue(edit.isFinishing());

        VerifyLockPatternActivity verify = verifyScreen();
        verify.onPatternDetected(Z);
        // Exactly one callback arrives, and it is the success one.
        assertEquals(Arrays.asList("succeed"), calls);
        assertTrue(verify.isFinishing());
    }

    @Test
    public void fiveWrongPatternsClearTheSavedPattern() {
        // The stored pattern is seeded directly, so this test does not depend on the edit screen.
        prefs().edit().putString("gesture_pwd_" + ACCOUNT, "0124").commit();
        VerifyLockPatternActivity verify = verifyScreen();
        // The bottom row, then the centre: indices 6, 7, 8 and 4, which can never match "0124".
        List<Cell> wrong = Arrays.asList(Cell.of(2, 0), Cell.of(2, 1), Cell.of(2, 2), Cell.of(1, 1));
        for (int i = 0; i < 4; i++) {
            verify.onPatternDetected(wrong);
        }
        // Four wrong attempts neither close the screen nor touch the saved pattern. The fifth
        // attempt below does both and reports a single failure.
        assertFalse(verify.isFinishing());
        assertEquals("0124", prefs().getString("gesture_pwd_" + ACCOUNT, ""));

        verify.onPatternDetected(wrong);
        assertEquals(Arrays.asList("failed"), calls);
        // The key is removed entirely, not set to an empty string.
        assertFalse(prefs().contains("gesture_pwd_" + ACCOUNT));
        assertTrue(verify.isFinishing());
    }

    @Test
    public void draggingAcrossTheGridPicksUpTheDotPassedOver() {
        LockPatternView view = new LockPatternView(app);
        // An exact 300x300 measure and layout gives the grid a size. The expected string shows
        // that the points 50 and 250 land on the corner dots.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        final List<String> detected = new ArrayList<>();
        view.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
            }

            @Override
            public void onPatternCleared() {
            }

            @Override
            public void onPatternCellAdded(List<Cell> pattern) {
            }

            @Override
            public void onPatternDetected(List<Cell> pattern) {
                detected.add(LockPatternView.patternToString(pattern));
            }
        });
        // 从左上角的点直接划到右上角，再到右下角：经过的中间点 1 和 5 自动加入
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 250, 50);
        touch(view, MotionEvent.ACTION_UP, 250, 250);
        // Only one string is reported, when the finger lifts. It reads 0 from the down point, the
        // passed-over 1, then 2, the passed-over 5, and finally 8.
        assertEquals(Arrays.asList("01258"), detected);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are the same, and metaState is 0. The event is recycled
        // after dispatch because obtain() takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
