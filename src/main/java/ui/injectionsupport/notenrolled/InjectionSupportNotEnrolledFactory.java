/*
 * Builds an InjectionSupportNotEnrolledVM from an image asset manager and an injection support
 * configurator.
 */
package ui.injectionsupport.notenrolled;

import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportConfigurator;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM;
import dagger.internal.Factory;

public final class InjectionSupportNotEnrolledFactory {

    /**
     * Each call creates a new instance with nothing cached, so a caller that needs one shared
     * model must keep the result.
     */
    public static InjectionSupportNotEnrolledVM create(ImageAssetManager imageAssetManager, InjectionSupportConfigurator injectionSupportConfigurator) {
        return new InjectionSupportNotEnrolledVM(imageAssetManager, injectionSupportConfigurator);
    }
}
