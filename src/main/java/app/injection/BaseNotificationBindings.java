package app.injection;

import com.priveren.vc.common.notification.NotificationReceiverInjector;
import com.priveren.vc.common.notification.RebootReceiverInjector;

/**
 * Carries the application injector used by BaseApplication.injectOnce, together with the receiver
 * injectors, on one type.
 */
public abstract class BaseNotificationBindings implements
    ApplicationInjector,
    NotificationReceiverInjector,
    RebootReceiverInjector,
    zf.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.b_3,
    dagger.hilt.android.internal.managers.h_2.a_2,
    fg.a_2 {

}
