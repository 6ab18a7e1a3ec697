package com.jalvirex.android.trade_base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.investdtzq.host.LocalServerHost;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the trade screens as a user does, against the local server: the app started and an account logged in as
 * the account login does it, then taps, typed digits and the dialogs' buttons, the main looper idled while the
 * server answers.
 */
public final class TradeScreens {

    private TradeScreens() {
    }

    /** the main screen with the account logged in (type 201 normal) and the trade tab shown */
    public static MainActivity loggedIn(String account, String password) {
        LocalServerHost.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        final Object[] result = {null};
        TKLogin.getInstance().getRepository().accountLoginNew(account, password, "201")
                .subscribe(o -> result[0] = o, e -> result[0] = e);
        for (int i = 0; i < 200 && result[0] == null; i++) {
            idle();
        }
        if (!(result[0] instanceof org.json.JSONObject)) {
            throw new AssertionError("login: " + result[0]);
        }
        settle();
        main.getViewPager().setCurrentItem(2, false);
        settle();
        return main;
    }

    static void idle() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** lets the server answer and the screens take the answers */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            idle();
        }
    }

    /** idles the main looper until the condition holds (the server's answer has come), up to 15 s */
    public static boolean until(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
        }
        return condition.getAsBoolean();
    }

    /** the next screen the app started, built and shown */
    public static Activity next(Activity from) {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) {
                next = shadowOf((android.app.Application) JalvirexInitializer.getInstance().getContext()).getNextStartedActivity();
            }
        }
        if (next == null) {
            throw new AssertionError("no screen started from " + from);
        }
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** the view of the id that shows on screen (pagers keep more than one) */
    public static View shown(View root, int id) {
        List<View> all = new ArrayList<>();
        collect(root, id, all);
        View best = null;
        int bestX = Integer.MAX_VALUE;
        for (View view : all) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (view.isShown() && at[0] >= 0 && at[0] < bestX) {
                best = view;
                bestX = at[0];
            }
        }
        if (best == null) {
            throw new AssertionError("no view " + id + " on screen");
        }
        return best;
    }

    public static View shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** types the text into the field key by key, as the trade keyboards do */
    public static void type(View field, String text) {
        EditText edit = (EditText) field;
        edit.requestFocus();
        for (char c : text.toCharArray()) {
            edit.getText().append(c);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        settle();
    }

    /** taps the shown text's view (or its clickable parent, or its row of a list); false when no such text shows */
    public static boolean tap(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View view = root;
            while (view != null && !view.isClickable() && !(view.getParent() instanceof AdapterView)) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null && view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
            } else {
                (view == null ? root : view).performClick();
            }
            settle();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** the texts that show under the view, in order, each in brackets */
    public static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        return texts.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** the dialog in front, or null */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** what a repository callback of the app gives (its data, or the error's message) once the server answered */
    public static <T> Object await(java.util.function.Consumer<TKValueCallback<T>> call) {
        final Object[] result = {null};
        call.accept(new TKValueCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result[0] = data;
            }

            @Override
            public void onError(Throwable error) {
                result[0] = error instanceof NetResultErrorException ? ((NetResultErrorException) error).getError_info()
                        : String.valueOf(error.getMessage());
            }
        });
        for (int i = 0; i < 200 && result[0] == null; i++) {
            idle();
        }
        return result[0];
    }
}
