package com.priveren.lillytogether;

/**
 * Ids of the data-binding variables, as the data-binding compiler generates them beside R (the build
 * here has no such step). `_all` (0) stands for every variable of a binding; each variable name gets
 * its own id. The binding classes and their callers import this one class.
 */
public class BR {
    public static final int _all = 0;
    public static final int title = 1;
    public static final int notification = 2;
    public static final int listener = 3;
    public static final int colorSheet = 4;
    public static final int typography = 5;
    public static final int weight = 6;
    public static final int viewModel = 7;
    // f0910
    public static final int offlineVM = 800;
}
