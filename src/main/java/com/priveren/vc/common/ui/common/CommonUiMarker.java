/*
 * An empty final class with no members or behavior of its own.
 */
package com.priveren.vc.common.ui.common;

public final class CommonUiMarker {
}
