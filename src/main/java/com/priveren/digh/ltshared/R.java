package com.priveren.digh.ltshared;

public final class R {
    private R(){};
}
