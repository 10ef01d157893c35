/*
 * Maps the two insulin duration settings to their JSON strings; Moshi uses the @Json names, and
 * toString returns the same string.
 */
package com.priveren.ddcs.lillycloud.enums;

import com.squareup.moshi.Json;

public enum InsulinDurationType {
    @Json(name = "correctionOnly")
    CORRECTION_ONLY("correctionOnly"),
    @Json(name = "correctionAndCarb")
    CORRECTION_AND_CARB("correctionAndCarb");

    private String value;

    InsulinDurationType(String string){
        value = string;
    }

    public String toString() {
        return value;
    }
}
