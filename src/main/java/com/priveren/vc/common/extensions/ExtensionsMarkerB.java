/*
 * An empty final class that holds no state and defines no behavior.
 */
package com.priveren.vc.common.extensions;

public final class ExtensionsMarkerB {
}
