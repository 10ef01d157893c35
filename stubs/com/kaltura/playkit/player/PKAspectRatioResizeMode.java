/*
 * Stand-in for Kaltura PlayKit's PKAspectRatioResizeMode (not served here): how a video view fits the picture.
 * The app only hands a mode on (ui.player.BaseVideoView), and names none of them.
 */
package com.kaltura.playkit.player;

public enum PKAspectRatioResizeMode {
}
