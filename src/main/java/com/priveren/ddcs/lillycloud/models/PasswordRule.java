/*
 * Describes one password rule read by PasswordValidator: type picks the check, values lists the
 * strings the check uses, and code is what the validator reports on failure. Only REGEX rules read
 * shouldMatch.
 */
package com.priveren.ddcs.lillycloud.models;

import com.priveren.ddcs.lillycloud.enums.PasswordRuleType;
import com.squareup.moshi.Json;

import java.util.List;

public class PasswordRule {
    private Integer code;
    private String description;
    private Boolean shouldMatch;
    private PasswordRuleType type;
    /**
     * The JSON key is the singular value, while the Java field is the list named values.
     */
    @Json(name = "value")
    private List<String> values;

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getShouldMatch() {
        return shouldMatch;
    }

    public PasswordRuleType getType() {
        return type;
    }

    public List<String> getValues() {
        return values;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShouldMatch(Boolean shouldMatch) {
        this.shouldMatch = shouldMatch;
    }

    public void setType(PasswordRuleType type) {
        this.type = type;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
