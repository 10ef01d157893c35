package com.priveren.vc.ui.dashboard.watchinstructionvideo;

/**
 * Implemented by the component returned from generatedComponent(), and used to inject the video activity.
 */
public interface WatchInstructionVideoActivityInjector {
    void injectActivity(WatchInstructionVideoActivity watchInstructionVideoActivity);
}
