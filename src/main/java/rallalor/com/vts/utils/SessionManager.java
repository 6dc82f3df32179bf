package rallalor.com.vts.utils;

import java.util.HashMap;

/**
 * In-process store for screen data. It lives as long as the process and keeps the objects
 * themselves, so callers cast them back to the type they saved.
 */
public class SessionManager {

    private static final HashMap<String, Object> sessionData = new HashMap<>();

    public static boolean isKeyAvailable(String key) {
        return sessionData.containsKey(key);
    }

    public static void SaveData(String key, Object value) {
        sessionData.put(key, value);
    }

    public static Object RetrieveData(String key) {
        return sessionData.get(key);
    }

    public static void RemoveData(String key) {
        sessionData.remove(key);
    }

    public static void removeAllSessions() {
        sessionData.clear();
    }
}
