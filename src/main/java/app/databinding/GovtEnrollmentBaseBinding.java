/*
 * Declares the common shape of a binding for a layout with a recycler view and two text views, and
 * holds the variables a concrete subclass binds. The constructor passes the root view and local
 * field count to the data binding base class. It stores the three views once, so they stay fixed
 * for the binding's life. Subclasses supply the two view model setters and decide whether a call
 * triggers a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;

public abstract class GovtEnrollmentBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;
    protected OnboardingActivityVM onboardingActivityVM;
    protected GovtEnrollmentVM govtEnrollmentVM;
    protected ColorSheet colorSheet;
    protected Weight weight;
    protected Typography typography;

    /**
     * Parameters come in the order recycler, title, subtitle, and the caller must pass its views
     * in that order.
     */
    protected GovtEnrollmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , TextView titleView
            , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setOnboardingActivityVM(OnboardingActivityVM OnboardingVM);

    public abstract void setGovtEnrollmentVM(GovtEnrollmentVM govtEnrollmentVM);
}
