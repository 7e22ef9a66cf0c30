package com.ibm.tivoli.monitoring.deployment.config.ui.uiext;

import com.ibm.tivoli.monitoring.deployment.config.metadata.Condition;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The values of the configuration run so far, by property name; the descriptor's conditions are
 * checked against them.
 */
public final class DataPool {

    /**
     * Static, so every panel and the console share one pool until clear() is called. A later write
     * to a key replaces the earlier value.
     */
    private static final Map<String, String> s_values = new HashMap<>();

    private DataPool() {
    }

    public static synchronized void setValue(String key, String value) {
        s_values.put(key, value);
    }

    /** Whether the condition's property has its value. */
    public static synchronized boolean isConditionMatch(Condition condition) {
        // Exact, case-sensitive comparison. An absent property or a stored null matches only a
        // condition whose value is null.
        return Objects.equals(s_values.get(condition.getProperty()), condition.getValue());
    }

    /**
     * Empties the pool for all users at once.
     */
    public static synchronized void clear() {
        s_values.clear();
    }
}
