/*
 * Parses a WebVTT document into a WebvttSubtitle. decode validates the header line and skips the
 * header block, then loops on parseHeader, which classifies the next line without consuming it.
 * NOTE blocks are skipped and STYLE blocks are parsed as CSS. Any other line starts a cue, parsed
 * with the styles gathered so far, until the data runs out.
 */
package app.webvtt;

import android.text.TextUtils;

import com.kaltura.android.exoplayer2.ParserException;
import com.kaltura.android.exoplayer2.text.SubtitleDecoderException;

import com.kaltura.android.exoplayer2.text.webvtt.CssParser;
import com.kaltura.android.exoplayer2.text.webvtt.WebvttCssStyle;
import com.kaltura.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.kaltura.android.exoplayer2.text.webvtt.WebvttCueParser;
import com.kaltura.android.exoplayer2.text.webvtt.WebvttParserUtil;

import java.util.ArrayList;
import java.util.List;

import com.kaltura.android.exoplayer2.text.Subtitle;
import com.kaltura.android.exoplayer2.text.SimpleSubtitleDecoder;

import com.kaltura.android.exoplayer2.util.ParsableByteArray;

/**
 * A {@link SimpleSubtitleDecoder} for WebVTT.
 */
public final class WebvttDecoder extends SimpleSubtitleDecoder {

    /**
     * Reused by every decode call, which resets it onto the new data.
     */
    private final ParsableByteArray sampleBuffer = new ParsableByteArray();

    public WebvttDecoder() {
        super("WebvttDecoder");
    }

    /**
     * The loop body runs once, since every branch sets result; the position is rewound so the
     * block's parser reads the classified line again. Any line other than STYLE or a NOTE line,
     * blank ones included, counts as a cue.
     */
    private static int parseHeader(ParsableByteArray buffer) {
        String line;
        int result = -1;
        int position = 0;
        while (result == -1) {
            position = buffer.getPosition();
            line = buffer.readLine();
            if (line == null) {
                result = 0;
            } else if ("STYLE".equals(line)) {
                result = 2;
            } else if (line.startsWith("NOTE")) {
                result = 1;
            } else {
                result = 3;
            }
        }
        buffer.setPosition(position);
        return result;
    }

    /**
     * Consumes lines through the first blank line or the end of data, since isEmpty is also true
     * for null.
     */
    private static void skipBlock(ParsableByteArray buffer) {
        String line;
        do {
            line = buffer.readLine();
        } while (!TextUtils.isEmpty(line));
    }

    @Override
    public Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException {
        sampleBuffer.reset(data, size);
        List<WebvttCueInfo> listCues = new ArrayList<>();
        List<WebvttCssStyle> styles = new ArrayList<>();

        try {
            WebvttParserUtil.validateWebvttHeaderLine(sampleBuffer);
        } catch (ParserException e) {
            throw new SubtitleDecoderException(e);
        }

        // Skip WEBVTT file header data.
        while (!TextUtils.isEmpty(sampleBuffer.readLine()))
            ;

        int event;

        while ((event = parseHeader(sampleBuffer)) != 0) {
            if (event == 1) {
                skipBlock(sampleBuffer);
            } else if (event == 2) {
                // Cues are parsed against the styles already collected, so a later style block is
                // rejected.
                if (!listCues.isEmpty()) {
                    throw new SubtitleDecoderException(
                            "A style block was found after the first cue.");
                }
                // Consumes the STYLE line itself before CssParser reads the block.
                sampleBuffer.readLine();
                styles.addAll(new CssParser().parseBlock(sampleBuffer));
            } else if (event == 3) {
                // The cue parser may yield null; such cues are skipped.
                WebvttCueInfo cueEntry = WebvttCueParser.parseCue(sampleBuffer, styles);
                if (cueEntry != null) {
                    listCues.add(cueEntry);
                }
            }
        }

        return new WebvttSubtitle(listCues);
    }
}
