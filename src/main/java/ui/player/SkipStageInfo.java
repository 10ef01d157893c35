package ui.player;

/**
 * Where a video view puts its subtitles (BaseVideoView.setSubtitleViewPosition); the views here keep the
 * default position, so nothing reads it yet.
 */
public class SkipStageInfo {
}
