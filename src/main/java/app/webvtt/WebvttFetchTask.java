/*
 * Downloads the WebVTT text at url when call() runs and decodes it with a fresh WebvttDecoder, so
 * the blocking work can be submitted to an executor.
 */
package app.webvtt;

import com.kaltura.android.exoplayer2.text.SubtitleDecoderException;
import com.kaltura.playkit.Utils;

import java.io.IOException;
import java.util.concurrent.Callable;

import com.kaltura.android.exoplayer2.text.Subtitle;

public class WebvttFetchTask implements Callable<Subtitle> {
    private final String url;

    public WebvttFetchTask(String url) {
        this.url = url;
    }

    @Override
    public Subtitle call() throws IOException, SubtitleDecoderException {

        byte[] data = Utils.executeGet(url, null);
        WebvttDecoder decoder = new WebvttDecoder();
        // Decodes the whole response in one pass.
        Subtitle subtitle = decoder.decode(data, data.length, true);

        return subtitle;
    }
}
