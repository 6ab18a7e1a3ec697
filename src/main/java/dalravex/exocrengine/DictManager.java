package dalravex.exocrengine;

/**
 * State of the recognition dictionary that the engine loads once per process.
 */
public final class DictManager {

    private static boolean hasInit = false;
    private static String errorMessage = "";
    private static String validDate = "";

    private DictManager() {
    }

    public static boolean hasInit() {
        return hasInit;
    }

    public static String getErrorMessage() {
        return errorMessage;
    }

    /** Expiry date of a time-limited dictionary, "" when it has none. */
    public static String getValidDate() {
        return validDate;
    }

    /** Loads the dictionary through the engine; on failure keeps the engine's code as the message. */
    public static synchronized boolean initDict(String path) {
        if (!hasInit) {
            int ret = DALRAVEXEngine.nativeInitDict(path);
            hasInit = ret >= 0;
            errorMessage = hasInit ? "" : "识别核心初始化失败，错误码：" + ret;
        }
        return hasInit;
    }

    public static synchronized void clearDict() {
        if (hasInit) {
            DALRAVEXEngine.nativeDone();
            hasInit = false;
        }
    }
}
