/*
 * Stand-in for Kaltura PlayKit's PlayKitManager (com.kaltura.playkit:playkit, not served here). The
 * Kaltura ExoPlayer engine is not rebuilt: the player it loads plays the first source of the
 * prepared entry with the platform's VideoView (VideoViewPlayer); plugin configs are not used.
 */
package com.kaltura.playkit;

import android.content.Context;

public class PlayKitManager {
    public static Player loadPlayer(Context context, PKPluginConfigs pluginConfigs) {
        return new VideoViewPlayer(context);
    }
}
