package dalravex.engine;

import android.content.Context;

import dalravex.exocrengine.DALRAVEXEngine;
import dalravex.exocrengine.DictManager;

import java.io.UnsupportedEncodingException;

/**
 * Starts and stops the recognition engine for the scan screens.
 */
public class EngineManager {

    private static final EngineManager INSTANCE = new EngineManager();

    private EngineManager() {
    }

    public static EngineManager getInstance() {
        return INSTANCE;
    }

    /** The dictionary lives in the app's files folder. */
    public boolean initEngine(Context context) {
        return DictManager.initDict(context.getFilesDir().getAbsolutePath());
    }

    public void finishEngine() {
        DictManager.clearDict();
    }

    /** The engine's version text, "" when the engine reports none. */
    public String getKernelVersion() {
        byte[] version = new byte[128];
        if (DALRAVEXEngine.nativeGetVersion(version) != 0) {
            return "";
        }
        int len = 0;
        while (len < version.length && version[len] != 0) {
            len++;
        }
        try {
            return new String(version, 0, len, "GB2312");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
