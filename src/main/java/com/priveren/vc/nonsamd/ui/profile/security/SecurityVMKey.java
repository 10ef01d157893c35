package com.priveren.vc.nonsamd.ui.profile.security;

import vg.a_2;

import gg.b_2;

/**
 * Produces the lookup key for SecurityVM by passing its class name literal through b_2.c.
 */
public final class SecurityVMKey implements a_2 {
  public static String getKey() {
    return b_2.c(
        com.priveren.vc.nonsamd.ui.profile.security.SecurityVMClassName.getClassName());
  }
}
