/*
 * Sort directions; with no @Json names, JSON uses the constant names DESC and ASC.
 */
package com.priveren.ddcs.lillycloud.enums;

public enum Sort {
    DESC,
    ASC
}
