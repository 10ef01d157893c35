/*
 * Builds a fixed, ordered list of video codecs at construction and carries two flags: a ready flag
 * that starts false and an enabled flag set through a chainable setter.
 */
package ui.player;

import com.kaltura.playkit.PKVideoCodec;

import java.util.ArrayList;
import java.util.List;

public class CodecRegistry {
  private List<PKVideoCodec> codecs = new ArrayList<>();

  private boolean ready = false;

  private boolean enabled = false;


  public CodecRegistry() {
    codecs = buildCodecs();
  }


  /**
   * Appends to the existing list in the order HEVC, AV1, VP9, VP8, AVC and returns that same list.
   */
  private List<PKVideoCodec> buildCodecs() {
    if (codecs==null){
      codecs = new ArrayList<>();
    }
    codecs.add(PKVideoCodec.HEVC);
    codecs.add(PKVideoCodec.AV1);
    codecs.add(PKVideoCodec.VP9);
    codecs.add(PKVideoCodec.VP8);
    codecs.add(PKVideoCodec.AVC);
    return codecs;
  }

  public boolean isReady() {
    return ready;
  }

  public CodecRegistry setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public boolean isEnabled() {
      return this.enabled;
  }

  /**
   * Returns the list itself, not a copy.
   */
  public List<PKVideoCodec> getCodecs() {
    return this.codecs;
  }
}
