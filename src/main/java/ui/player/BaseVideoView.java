package ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kaltura.playkit.player.PKAspectRatioResizeMode;

/**
 * An abstract view, to be extended by a video-player view.
 * It leaves "attachPlayer"/"detachPlayer" for the concrete implementations.
 */
abstract public class BaseVideoView extends FrameLayout {

  /**
   * Creates the view in code; no XML attributes or default style are applied.
   */
  public BaseVideoView(Context context) {
    super(context);
  }

  public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * No-op by default, so callers may invoke it on any subclass; override to react to fullscreen
   * changes.
   */
  public void setFullScreen(boolean fullscreen) {
    // empty impl
  }

  public void setSubtitleViewPosition(SkipStageInfo info) {
    // empty impl
  }

  /**
   * Concrete views connect the player to this view here; paired with detachPlayer.
   */
  public abstract void attachPlayer();

  public abstract void detachPlayer();

  /**
   * Does nothing unless a subclass overrides it, so the resize mode is ignored by default.
   */
  public void setSurfaceAspectRatioResizeMode(PKAspectRatioResizeMode resizeMode) {

  }
}
