/*
 * Supplies the fully qualified SavingsProgramVM name as a fixed string, which SavingsProgramVMKey
 * wraps as its key.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram;

public final class SavingsProgramVMClassName {

    /**
     * returns class name.
     * @return class name.
     */
    public static String getClassName() {
        return "com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM";
    }

}
