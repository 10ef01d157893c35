/*
 * Maps the three meals to lowercase JSON names; Moshi uses the @Json names, and toString returns
 * the same text.
 */
package com.priveren.ddcs.lillycloud.enums;

import com.squareup.moshi.Json;

public enum Meal {
    @Json(name = "breakfast")
    BREAKFAST("breakfast"),
    @Json(name = "lunch")
    LUNCH("lunch"),
    @Json(name = "dinner")
    DINNER("dinner");

    private String value;

    Meal(String string){
        this.value = string;
    }

    public String toString() {
        return this.value;
    }
}
