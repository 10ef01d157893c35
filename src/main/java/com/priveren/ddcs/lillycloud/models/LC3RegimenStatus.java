/*
 * Holds a regimen status code together with the Instant attached to it, using plain getters and
 * setters.
 */
package com.priveren.ddcs.lillycloud.models;

import java.time.Instant;

/**
 * Status of therapy regimen of a Patient
 */
public class LC3RegimenStatus {
    private String statusCode;
    private Instant statusDate;

    public String getStatusCode() {
        return statusCode;
    }

    public Instant getStatusDate() {
        return statusDate;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDate(Instant statusDate) {
        this.statusDate = statusDate;
    }

    /**
     * Both the code and the date must match; Instant equality compares the exact point in time,
     * down to the nanosecond.
     */
    public boolean equals(Object object){
        if(!(object instanceof LC3RegimenStatus)){
            return false;
        }

        LC3RegimenStatus comp = (LC3RegimenStatus) object;
        return this.statusCode.equals(comp.getStatusCode()) &&
                this.statusDate.equals(comp.getStatusDate());
    }
}
