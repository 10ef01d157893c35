/*
 * Carries a list of LC3Observation values that all share the type parameter O, set and read as one
 * batch by reference.
 */
package com.priveren.ddcs.lillycloud.models.observations;

import java.util.List;

public class LC3ObservationsBatch<O> {
    private List<LC3Observation<O>> observations;

    public LC3ObservationsBatch() {
        super();
    }

    public List<LC3Observation<O>> getObservations() {
        return observations;
    }

    public void setObservations(List<LC3Observation<O>> observations) {
        this.observations = observations;
    }
}
