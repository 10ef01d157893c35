package com.kaltura.playkit;

/**
 * Stand-in for Kaltura PlayKit's PKVideoCodec (not served here): video codecs by their MIME type.
 */
public enum PKVideoCodec {
    HEVC("video/hevc"),
    AV1("video/av01"),
    VP9("video/x-vnd.on2.vp9"),
    VP8("video/x-vnd.on2.vp8"),
    AVC("video/avc");

    public final String mimeType;

    PKVideoCodec(String mimeType) {
        this.mimeType = mimeType;
    }
}
