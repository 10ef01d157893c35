/*
 * Gives bindings the ViewStyler and EnrollmentAndSymptomStyler instances whose binding adapters
 * the layouts call; an implementation has to provide both.
 */
package androidx.databinding;

import app.design.ViewStyler;
import od.EnrollmentAndSymptomStyler;

/**
 * The app's binding component, which the data-binding compiler generates per app (no artifact holds
 * it): one getter for each class whose instance binding adapters the layouts use. The component set
 * with DataBindingUtil.setDefaultComponent supplies them to every binding.
 */
public interface DataBindingComponent {
    ViewStyler getViewStyler();

    EnrollmentAndSymptomStyler getEnrollmentAndSymptomStyler();
}
