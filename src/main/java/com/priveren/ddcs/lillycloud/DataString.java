package com.priveren.ddcs.lillycloud;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Data string qualifier for Moshi
 */
@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DataString {
}
