/*
 * Three meal sizes; with no @Json names, JSON uses the constant names.
 */
package com.priveren.ddcs.lillycloud.enums;

public enum MealSize {
    S,
    M,
    L
}
