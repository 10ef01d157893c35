/*
 * Gives static code the ViewStyler of the default binding component; the private constructor keeps
 * the class from being instantiated.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;

import app.design.ViewStyler;

/**
 * The styling of the app's default binding component (the one VCApplication sets), for the bindings that reach it
 * statically rather than through their own component.
 */
public final class Styles {
    private Styles() {
    }

    /**
     * Reads the default component on every call, so one must be set before first use; with none
     * set, this throws.
     */
    public static ViewStyler getStyler() {
        return DataBindingUtil.getDefaultComponent().getViewStyler();
    }
}
