package com.priveren.ddcs.lillycloud.models.observations;

/**
 * Device identifier holder. Equality depends on the identifier string alone.
 */
public class LC3Udi {
    private String deviceIdentifier;

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    @Override
    public boolean equals(Object object) {
        boolean returnValue = false;

        if (object instanceof LC3Udi) {
            // deviceIdentifier may be null; two null identifiers are equal. String equality is exact and
            // case-sensitive.
            returnValue = java.util.Objects.equals(this.deviceIdentifier, ((LC3Udi) object).getDeviceIdentifier());
        }

        return returnValue;
    }
}
