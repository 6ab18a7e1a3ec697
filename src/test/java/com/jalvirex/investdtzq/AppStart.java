package com.jalvirex.investdtzq;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.jalvirex.investdtzq.host.LocalServerHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the local server and then the app in its host (the README's start command): Robolectric creates the Application from the
 * manifest; this class starts the launcher activity, runs the main looper until the app moves on to another
 * screen, then prints the visible texts of the screen it reached and writes a PNG of it to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final String LAUNCHER = "com.jalvirex.investdtzq.ui.LauncherActivity";

    @Test
    public void start() throws Exception {
        // the stand-in for the broker's servers (stubs/server) answers on 127.0.0.1 before the app asks
        LocalServerHost.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Activity screen = launch(LAUNCHER, null);
        if (screen == null) return;
        // the launcher moves on after its splash: run the looper until it starts another screen
        Intent next = null;
        for (int i = 0; i < 120 && next == null; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            next = shadowOf(screen).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("the launcher started no other screen within 60 s");
        } else {
            Activity reached = launch(next.getComponent().getClassName(), next);
            if (reached != null) screen = reached;
        }
        // the first run shows the guide: a user pages to its end, where the start button leads on to the main screen
        android.support.v4.view.ViewPager pager = screen == null ? null : pager(screen.getWindow().getDecorView());
        if (pager != null && pager.getAdapter() != null) {
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            ShadowLooper.idleMainLooper();
        }
        View start = screen == null ? null : find(screen.getWindow().getDecorView(), "开始");
        if (start != null && start.performClick()) {
            next = shadowOf(screen).getNextStartedActivity();
            Activity reached = next == null ? null : launch(next.getComponent().getClassName(), next);
            if (reached != null) screen = reached;
        }
        // the screen's requests go to the local server: idle until the home tab's answers and the pictures they name
        // are in (at most 30 s)
        for (int i = 0; i < 60 && screen != null && !(answered(screen) && !loading(screen.getWindow().getDecorView())); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(300);
        }
        show(screen);
    }

    @SuppressWarnings("unchecked")
    private Activity launch(String name, Intent intent) {
        System.out.println("starting " + name);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = intent == null
                    ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
            Activity activity = controller.setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            System.out.println("stops here: " + name + " is not in the build yet");
        } catch (Throwable e) {
            System.out.println("stops here: " + name + " failed: " + e);
            e.printStackTrace(System.out);
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("screen reached: " + activity.getClass().getName());
        for (String t : texts) System.out.println("  " + t);
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // pictures fade in from their first drawing on: draw once, let the fade's time pass, then draw the picture
        root.draw(new android.graphics.Canvas(bitmap));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        bitmap.eraseColor(0);
        root.draw(new android.graphics.Canvas(bitmap));
        File out = new File("target/app-start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("picture: " + out.getAbsolutePath());
    }

    /** the home tab's menus, hot follow and mall cards are in (true on another screen) */
    private boolean answered(Activity screen) {
        ViewGroup menus = screen.findViewById(R.id.dgvp_home_page_menu);
        ViewGroup follow = screen.findViewById(R.id.rv_follow_list), mall = screen.findViewById(R.id.rcl_mall);
        return menus == null || menus.getChildCount() > 0 && ((ViewGroup) menus.getChildAt(0)).getChildCount() > 0
                && follow.getChildCount() > 0 && mall.getChildCount() > 0;
    }

    /** a picture on the screen is still being fetched (Glide keeps its request as the view's tag) */
    private boolean loading(View view) {
        if (view.getTag() instanceof Request) {
            Request request = (Request) view.getTag();
            if (!request.isComplete() && !request.isFailed() && !request.isCancelled()) return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (loading(group.getChildAt(i))) return true;
            }
        }
        return false;
    }

    private android.support.v4.view.ViewPager pager(View view) {
        if (view instanceof android.support.v4.view.ViewPager) return (android.support.v4.view.ViewPager) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.support.v4.view.ViewPager found = pager(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
