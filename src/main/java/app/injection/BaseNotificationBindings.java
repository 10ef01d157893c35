/*
 * Collects application-level interfaces: ApplicationInjector, which BaseApplication casts its
 * generated component to, the two receiver injectors, the FragmentGetContextFix entry point, and
 * the entry points that build activity-retained and service components.
 */
package app.injection;

import com.priveren.vc.common.notification.NotificationReceiverInjector;
import com.priveren.vc.common.notification.RebootReceiverInjector;

public abstract class BaseNotificationBindings implements
    ApplicationInjector,
    NotificationReceiverInjector,
    RebootReceiverInjector,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

}
