package com.jalvirex.investdtzq.ui.activitys;

import android.widget.RadioButton;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.thinkive.framework.storage.StorageManager;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.ui.feedback.PicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Mine and settings: the online duration page shows 60 minutes until a choice is stored, and
 * stores the chosen one when it closes; the start tab chosen among the five is stored when its page closes; the
 * feedback picture page closes without a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void onlineDurationIsStoredWhenThePageCloses() {
        ActivityController<SettingOnlineDurationActivity> controller =
                Robolectric.buildActivity(SettingOnlineDurationActivity.class).setup();
        SettingOnlineDurationActivity page = controller.get();
        assertTrue(((RadioButton) page.findViewById(R.id.rb_60min)).isChecked());
        ((RadioButton) page.findViewById(R.id.rb_15min)).setChecked(true);
        controller.pause().stop().destroy();
        assertEquals("ONLINE_15MIN", PreferencesUtil.getString(page, "ONLINE_DURATION_KEY", ""));

        SettingOnlineDurationActivity again = Robolectric.buildActivity(SettingOnlineDurationActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.rb_15min)).isChecked());
    }

    @Test
    public void startTabChoiceIsStoredWhenThePageCloses() {
        ActivityController<AppSettingActivity> controller = Robolectric.buildActivity(AppSettingActivity.class).setup();
        AppSettingActivity page = controller.get();
        page.findViewById(R.id.rb_trade).performClick();
        assertFalse(((RadioButton) page.findViewById(R.id.rb_home)).isChecked());
        controller.pause().stop().destroy();
        assertEquals("2", StorageManager.getInstance().getDiskEncryData("KEY_APP_SETTING"));
    }

    @Test
    public void feedbackPictureWithoutAPictureCloses() {
        PicDetailActivity page = Robolectric.buildActivity(PicDetailActivity.class).setup().get();
        assertTrue(page.isFinishing());
    }
}
