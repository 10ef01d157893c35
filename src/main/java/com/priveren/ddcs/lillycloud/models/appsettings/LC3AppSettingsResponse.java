/*
 * Holds a map of string settings with the instant they were last updated, and gives two responses
 * value equality over both. The setters store the caller's map and instant as given, and the
 * getters hand back those same references, so a change to the returned map changes this object.
 */
package com.priveren.ddcs.lillycloud.models.appsettings;

import com.priveren.ddcs.lillycloud.Utils;

import java.time.Instant;
import java.util.Map;
import java.util.Objects;

public class LC3AppSettingsResponse {
    private Map<String, String> settings;
    private Instant updatedAt;

    public Map<String, String> getSettings() {
        return settings;
    }

    public void setSettings(Map<String, String> settings) {
        this.settings = settings;
    }

    public Instant getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Instant updatedAt) {
        this.updatedAt = updatedAt;
    }


    @Override
    public boolean equals(Object object) {
        // Starts false, so a null argument or any object that is not an LC3AppSettingsResponse
        // returns false without further checks, because instanceof is false for null.
        boolean returnValue = false;

        if (object instanceof LC3AppSettingsResponse) {
            LC3AppSettingsResponse aSettingsResponse = (LC3AppSettingsResponse) object;

            // The map goes through Utils.nullMapCompare. updatedAt is compared with Objects.equals,
            // so it may be null on either object.
            if (Utils.nullMapCompare(settings, aSettingsResponse.getSettings())  &&
                    Objects.equals(updatedAt, aSettingsResponse.getUpdatedAt())) {
                returnValue = true;
            }
        }
        return returnValue;
    }
}
