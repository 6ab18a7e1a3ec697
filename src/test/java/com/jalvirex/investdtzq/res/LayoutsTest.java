package com.jalvirex.investdtzq.res;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jalvirex.investdtzq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Every layout that the code names opens in an AppCompat screen: each view class it names exists and builds
 * from the attributes the layout gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            if (field.getName().startsWith("abc_") || field.getName().startsWith("design_")
                    || field.getName().startsWith("notification_") || field.getName().startsWith("mtrl_")
                    || field.getName().startsWith("select_dialog_") || field.getName().startsWith("support_simple_")) {
                continue;   // the support libraries' own layouts
            }
            try {
                inflater.inflate(field.getInt(null), new FrameLayout(activity), true);
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(field.getName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    public static class HostActivity extends android.support.v7.app.AppCompatActivity {
    }
}
