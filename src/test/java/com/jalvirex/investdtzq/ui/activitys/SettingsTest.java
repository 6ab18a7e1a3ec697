/*
 * Robolectric tests of the settings, mine and article screens, where each test builds its own
 * activity and reads the results from preferences, encrypted storage, started Intents or view
 * state. Two tests keep the ActivityController so they can drive the activity through pause, stop
 * and destroy, because those screens store their choice only while closing. The text size test
 * runs with native graphics so the radio group's background bitmap has real pixels to compare
 * against the button's text colour. The IM settings test builds MainActivity first only to start
 * the push library, then feeds the topic list in directly.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.thinkive.framework.storage.StorageManager;
import com.jalvirex.im.push.code.data.model.TKTopicBean;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.push.module.setting.SettingActivity;
import com.jalvirex.investdtzq.push.view.SettingItemView;
import com.jalvirex.investdtzq.ui.MainActivity;
import com.jalvirex.investdtzq.ui.feedback.PicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Mine and settings: the online duration page shows 60 minutes until a choice is stored, and
 * stores the chosen one when it closes; the start tab chosen among the five is stored when its page closes; the
 * mine screen's rows show their labels and 设置 opens the settings; an article's 大 button enlarges its text; the
 * IM settings list each topic with its push switch; the feedback picture page closes without a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void onlineDurationIsStoredWhenThePageCloses() {
        ActivityController<SettingOnlineDurationActivity> controller =
                Robolectric.buildActivity(SettingOnlineDurationActivity.class).setup();
        SettingOnlineDurationActivity page = controller.get();
        // With nothing stored, 60 minutes is the checked option.
        assertTrue(((RadioButton) page.findViewById(R.id.rb_60min)).isChecked());
        ((RadioButton) page.findViewById(R.id.rb_15min)).setChecked(true);
        // Nothing is stored until the activity closes, so the preference is read only after
        // destroy().
        controller.pause().stop().destroy();
        // The empty default means a missing entry fails the comparison instead of passing by
        // chance.
        assertEquals("ONLINE_15MIN", PreferencesUtil.getString(page, "ONLINE_DURATION_KEY", ""));

        // A fresh instance must restore the stored choice, proving the value is read back on
        // start.
        SettingOnlineDurationActivity again = Robolectric.buildActivity(SettingOnlineDurationActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.rb_15min)).isChecked());
    }

    @Test
    public void startTabChoiceIsStoredWhenThePageCloses() {
        ActivityController<AppSettingActivity> controller = Robolectric.buildActivity(AppSettingActivity.class).setup();
        AppSettingActivity page = controller.get();
        // Choosing trade must uncheck home, so the buttons act as one radio group.
        page.findViewById(R.id.rb_trade).performClick();
        assertFalse(((RadioButton) page.findViewById(R.id.rb_home)).isChecked());
        controller.pause().stop().destroy();
        // The start tab is stored as its pager index: home is 0 and trade is "2", matching the
        // trade tab's page index on the main screen.
        assertEquals("2", StorageManager.getInstance().getDiskEncryData("KEY_APP_SETTING"));
    }

    @Test
    public void mineRowsShowTheirLabelsAndOpenSettings() {
        MeActivity mine = Robolectric.buildActivity(MeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Each row must be shown, have a nonzero height and carry non-empty text, so a row that
        // inflates without its label fails.
        for (int id : new int[]{R.id.tv_login, R.id.tv_acct_info, R.id.tv_mine_collect, R.id.tv_feedback, R.id.tv_setting}) {
            TextView row = mine.findViewById(id);
            assertTrue(row.isShown() && row.getHeight() > 0 && row.getText().length() > 0);
        }
        mine.findViewById(R.id.tv_setting).performClick();
        assertEquals(SettingMainActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    /** the colour that the text size buttons' group shows behind them */
    private static int sizesBackground(InfoDetailsActivity article) {
        // Reads the top-left pixel of the group's background. This throws a ClassCastException if
        // the background is not a BitmapDrawable, and relies on native graphics for real pixel
        // values.
        return ((BitmapDrawable) article.findViewById(R.id.radio_group_info).getBackground()).getBitmap().getPixel(0, 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void articleTextSizeButtonsSetTheTextZoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoDetailsActivity.class);
        // The article needs a title extra to open; no server is started, so only the local
        // controls are checked.
        intent.putExtra("title", "标题");
        InfoDetailsActivity article = Robolectric.buildActivity(InfoDetailsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        TextView big = article.findViewById(R.id.radio_button_right);
        assertTrue(big.isShown() && big.getWidth() > 0);
        // 小 and 大 read on the group's background, which shows the chosen size
        int small = sizesBackground(article);
        // A luminance gap above 0.5 on Color.luminance's 0 to 1 scale means the button text
        // contrasts strongly with the background it sits on.
        assertTrue(Math.abs(Color.luminance(small) - Color.luminance(big.getCurrentTextColor())) > 0.5f);
        big.performClick();
        WebView content = article.findViewById(R.id.wb_activity_information_details_infor_content);
        // The 大 button sets the WebView's text zoom to 350 percent.
        assertEquals(350, content.getSettings().getTextZoom());
        // The group's background must change to mark the new size, while still contrasting with
        // the button text.
        assertNotEquals(small, sizesBackground(article));
        assertTrue(Math.abs(Color.luminance(sizesBackground(article)) - Color.luminance(big.getCurrentTextColor())) > 0.5f);
    }

    @Test
    public void imSettingsListTheTopicsWithTheirSwitches() {
        // the main screen starts the push library that the IM screens use
        Robolectric.buildActivity(MainActivity.class).setup();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TKTopicBean topic = new TKTopicBean();
        topic.setName("行情提醒");
        topic.setState(1);
        // The topic list is handed straight to the screen's callback. State 1 must show as a
        // checked switch.
        settings.onRefreshTopicList(Collections.singletonList(topic));
        ShadowLooper.idleMainLooper();
        ListView topics = settings.findViewById(R.id.lv_topic_list);
        // Each list row is a SettingItemView; the first one belongs to the single topic.
        SettingItemView row = (SettingItemView) topics.getChildAt(0);
        assertTrue(row.getItemToggle().isShown() && row.getItemToggle().getWidth() > 0 && row.getItemToggle().isChecked());
        assertTrue(settings.findViewById(R.id.btn_logout).isShown());
    }

    @Test
    public void feedbackPictureWithoutAPictureCloses() {
        PicDetailActivity page = Robolectric.buildActivity(PicDetailActivity.class).setup().get();
        // With no picture in its Intent, the page finishes during setup.
        assertTrue(page.isFinishing());
    }
}
