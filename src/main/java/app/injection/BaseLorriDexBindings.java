/*
 * Joins Hilt's ServiceComponent with LorriDexServiceInjector so that one component type serves
 * service injection.
 */
package app.injection;

import com.priveren.vc.common.service.lorridex.LorriDexServiceInjector;

public abstract class BaseLorriDexBindings implements
    LorriDexServiceInjector,
    dagger.hilt.android.components.ServiceComponent,
    dagger.hilt.internal.GeneratedComponent {

}
