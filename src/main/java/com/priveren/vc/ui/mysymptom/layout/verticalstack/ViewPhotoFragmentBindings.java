/*
 * Static setters that the injector calls to fill two ViewPhotoFragment fields. The fields must
 * stay visible to this package.
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack;

import com.priveren.vc.common.ui.compose.ComposeBinding;
import com.priveren.vc.ui.compose.ComposeComponents;

// Assigns injected dependencies directly to the fragment's fields.
public final class ViewPhotoFragmentBindings {
    /**
     * Overwrites the field with no null check.
     */
    public static void setBinding(ViewPhotoFragment instance, ComposeBinding composeBinding) {
        instance.composeBinding = composeBinding;
    }

    public static void setComponents(ViewPhotoFragment instance, ComposeComponents components) {
        instance.composeComponents = components;
    }
}
