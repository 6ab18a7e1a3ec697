/*
 * Two Robolectric checks of the account-opening module. The first relies on start-up having run,
 * so CRHAppCore already holds the application and the user-agent hook returns the given agent
 * unchanged. The second calls init again with a wrapped context and expects result 0, with that
 * context in CRHAppCore when the callback reads it.
 */
package com.torvora.app.sjkh.sdk;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.torvora.app.sjkh.core.CRHAppCore;
import com.torvora.app.sjkh.interf.UAListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/**
 * The app's start (TKApplication.onCreate) initialises the account-opening SDK: it keeps the
 * application and installs the user-agent hook of the flavour's lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class CRHModuleInitTest {

    @Test
    public void appStartInitialisesTheModule() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, CRHAppCore.get());
        UAListener ua = CRHModule.getInstance().getCRHInterfaceManager().getUAImp();
        assertNotNull(ua);
        assertEquals("Mozilla/5.0 test", ua.getUserAgent("Mozilla/5.0 test"));
    }

    @Test
    public void initReportsSuccessOnceTheCoreIsSetUp() {
        final Context context = new ContextWrapper(RuntimeEnvironment.getApplication());
        // Starting at -1 and null makes a callback that never runs fail both asserts.
        final Object[] answer = {-1, null};
        CRHModule.getInstance().init(context, new ICRHInitCB() {
            @Override
            public void onInitResult(int result) {
                answer[0] = result;
                answer[1] = CRHAppCore.get();
            }
        });
        assertEquals(0, answer[0]);
        assertSame(context, answer[1]);
    }
}
