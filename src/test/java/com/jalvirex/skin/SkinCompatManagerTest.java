/*
 * A single Robolectric test installs the skin manager with loader strategy 1 and default name
 * "light", then registers an observer that records the current skin name. It then loads "night"
 * with a listener and switches back to the empty name. Colour lookups through SkinCompatResources
 * are checked against the app's own resources. The test also checks the stored skin name and the
 * order of events that the listener and the observer put into one list.
 */
package com.jalvirex.skin;

import android.app.Application;

import com.jalvirex.investdtzq.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.observe.SkinUpdate;
import com.jalvirex.skin.utils.SkinLoaderListener;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Day/night switching as TkQuotationInitializer drives it: the night skin reads each resource
 * from its "_night" twin when there is one, the choice is saved, and observers hear of it.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinCompatManagerTest {

    @Test
    public void theNightSkinTakesSuffixedResourcesFallsBackToTheBaseOnesAndIsSaved() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> heard = new ArrayList<>();
        // install and this first loadSkin must come before getInstance and the observer
        // registration; no observer exists yet and no listener is passed, so this load adds
        // nothing to heard.
        SkinCompatManager.install(app).setSkinLoaderStrategyType(1).addDefaultSkinName("light").loadSkin();
        SkinCompatManager.getInstance().getUpdateSkinObservable().registerObserver(new SkinUpdate() {
            @Override
            public void updateSkin() {
                heard.add(SkinCompatResources.getInstance().getSkinName());
            }
        });
        // res is fetched once and reused after both switches, so the same instance must reflect
        // each later skin change.
        SkinCompatResources res = SkinCompatResources.getInstance();

        SkinCompatManager.getInstance().loadSkin("night", new SkinLoaderListener() {
            @Override
            public void onStart() {
                heard.add("start");
            }

            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onFailed(String errMsg) {
                heard.add("failed");
            }
        });

        // Under night, the price colour must equal its _night resource's value, while the
        // navigation text colour must equal its own base value.
        assertEquals(app.getResources().getColor(R.color.tk_hq_price_nor_color_night), res.getColor(R.color.tk_hq_price_nor_color));
        assertEquals(app.getResources().getColor(R.color.navigate_view_text_color), res.getColor(R.color.navigate_view_text_color));
        assertEquals("night", SkinPreferencesUtils.getSkinKayName(app));

        // The empty name is the way back to the base resources and is saved as the empty string;
        // no listener is passed, so only the observer adds an entry.
        SkinCompatManager.getInstance().loadSkin("");
        assertEquals(app.getResources().getColor(R.color.tk_hq_price_nor_color), res.getColor(R.color.tk_hq_price_nor_color));
        assertEquals("", SkinPreferencesUtils.getSkinKayName(app));
        // Expected order: the listener's start, the observer's "night", the listener's success,
        // then the observer's empty name; so both switches finish synchronously and observers hear
        // of the skin before onSuccess.
        assertEquals("[start, night, success, ]", heard.toString());
    }
}
