// Stand-in for the Ares (Zeus) SDK's plugin registry: plugins kept by type.
package com.zeus.sdk.plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginRegistry {
    private static final PluginRegistry instance = new PluginRegistry();
    private final Map<Integer, Object> plugins = new HashMap<>();

    public static PluginRegistry getInstance() {
        return instance;
    }

    public void register(int type, Object plugin) {
        plugins.put(type, plugin);
    }

    /** The plugin registered under the type, or null. */
    public Object getPlugin(int type) {
        return plugins.get(type);
    }
}
