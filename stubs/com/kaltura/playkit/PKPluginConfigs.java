/*
 * Stand-in for Kaltura PlayKit's PKPluginConfigs (not served here): the type of PlayKitManager.loadPlayer's
 * plugin settings, which the app passes as null; the stand-in player loads no plugins.
 */
package com.kaltura.playkit;

public class PKPluginConfigs {
}
