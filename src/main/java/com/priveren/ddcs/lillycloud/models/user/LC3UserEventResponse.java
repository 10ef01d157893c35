package com.priveren.ddcs.lillycloud.models.user;

import com.priveren.ddcs.lillycloud.Utils;
import com.priveren.ddcs.lillycloud.models.LC3Meta;

import java.util.List;
import java.util.Objects;

/**
 * Wraps the payload meta information and the list of retrieved user events.
 */
public class LC3UserEventResponse {

  /**
   * Meta information about the payload
   */
  private LC3Meta meta;

  private List<RetrievedLC3UserEvent> results;

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof LC3UserEventResponse)) {
      return false;
    }

    LC3UserEventResponse lc3UserResponse = (LC3UserEventResponse) object;

    // Compares meta with Objects.equals, so a null meta is handled; the results list
    // goes through Utils.nullListCompare.
    return Objects.equals(meta, lc3UserResponse.getMeta())
      && Utils.nullListCompare(results, lc3UserResponse.getResults());
  }

  public LC3Meta getMeta() {
    return meta;
  }

  public List<RetrievedLC3UserEvent> getResults() {
    return results;
  }

  public void setMeta(LC3Meta meta) {
    this.meta = meta;
  }

  public void setResults(List<RetrievedLC3UserEvent> results) {
    this.results = results;
  }
}
