package app.preferences;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** DataStore's MutablePreferences: the preference values by key, and whether they may still be changed. */
public final class Preferences {
    public final Map<Object, Object> preferencesMap;
    public final AtomicBoolean frozen;

    public Preferences(Map<Object, Object> preferencesMap, boolean startFrozen) {
        this.preferencesMap = preferencesMap;
        this.frozen = new AtomicBoolean(startFrozen);
    }
}
