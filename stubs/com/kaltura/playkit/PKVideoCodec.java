/*
 * Stand-in for Kaltura PlayKit's PKVideoCodec (not served here): the video codecs the app lists
 * (ui/player/CodecRegistry).
 */
package com.kaltura.playkit;

public enum PKVideoCodec {
    HEVC,
    AV1,
    VP9,
    VP8,
    AVC
}
