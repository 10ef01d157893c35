/*
 * Kinds of password rule that PasswordValidator switches on; the @Json names are the strings found
 * in the rules JSON, and toString returns them.
 */
package com.priveren.ddcs.lillycloud.enums;

import com.squareup.moshi.Json;

public enum PasswordRuleType {
    @Json(name = "regex")
    REGEX("regex"),
    @Json(name = "sequence")
    SEQUENCE("sequence"),
    @Json(name = "forbidden")
    FORBIDDEN("forbidden");

    private String value;

    PasswordRuleType(String string){
        value = string;
    }

    public String toString() {
        return value;
    }
}
