package com.priveren.vc.nonsamd.ui.apgateway;

/**
 * Holds AppGatewayVM's fully qualified name for key resolution.
 */
public final class AppGatewayVMClassName {

    /**
     * A class name retrieved for use in key resolution for the AppGatewayVM Class.
     * (The Provider Key is used to resolve the correct ViewModel class at runtime)
     */
    public static String getClassName() {
        // The package segment here is "apgateway", matching the package declaration rather than
        // the class name.
        return "com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM";
    }
}
