package com.kaltura.playkit;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Kaltura PlayKit's PKPluginConfigs (not served here): plugin name to its settings. The
 * stand-in player loads no plugins.
 */
public class PKPluginConfigs {
    private final Map<String, Object> configs = new LinkedHashMap<>();

    public void setPluginConfig(String pluginName, Object config) {
        configs.put(pluginName, config);
    }

    public Object getPluginConfig(String pluginName) {
        return configs.get(pluginName);
    }
}
