/*
 * Holds shared request path fragments for authorization, logout and resending verification, plus a
 * retry cap of four.
 */
package com.priveren.ddcs.lillycloud;

public class LC3Constants {
    public static final String LC3_AUTH_PATH = "/authorize";
    public static final String LOGOUT_PATH = "/logout";
    public static final String LC3_RESEND_VERIFICATION_PATH = "/user/resend-verification";
    public static final int LC3_MAX_RETRIES = 4;
}
