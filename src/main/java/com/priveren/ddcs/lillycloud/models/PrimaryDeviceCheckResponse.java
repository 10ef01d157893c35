/*
 * Holds the boxed boolean answer of a primary-device check.
 */
package com.priveren.ddcs.lillycloud.models;

public class PrimaryDeviceCheckResponse {
    private Boolean isPrimary;

    public Boolean getPrimary() {
        return isPrimary;
    }

    public void setPrimary(Boolean primary) {
        isPrimary = primary;
    }

    public boolean equals(Object obj) {
        if(!(obj instanceof PrimaryDeviceCheckResponse)){
            return false;
        }

        // Compares the boxed flags with Boolean.equals, so true matches only true.
        return this.isPrimary.equals(((PrimaryDeviceCheckResponse)obj).getPrimary());
    }
}
