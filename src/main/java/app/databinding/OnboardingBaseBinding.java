/*
 * Declares the common shape of an onboarding binding: the container, title and body views, plus
 * the variables a concrete subclass binds. The constructor hands the root view and local field
 * count to the data binding base class and stores the views once. The subclass implements
 * setOnboardingActivityVM and chooses which of the two variable sets it reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;

public abstract class OnboardingBaseBinding extends ViewDataBinding {

    // The variables as the binding (OnboardingBinding2) stores them.
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet mColorSheet;
    protected com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM mOnboardingActivityVM;
    protected com.priveren.digh.ltshared.ui.design.font.Typography mTypography;
    protected com.priveren.digh.ltshared.ui.design.font.Weight mWeight;

    public final ConstraintLayout containerLayout;
    public final TextView titleView;
    public final TextView bodyView;
    /**
     * These fields are separate from the m-prefixed ones above, and this class copies nothing
     * between them.
     */
    protected OnboardingActivityVM onboardingActivityVM;
    protected ColorSheet colorSheet;
    protected Weight weight;
    protected Typography typography;

    /**
     * Parameters come in the order container, title, body.
     */
    protected OnboardingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout containerLayout
            , TextView titleView
            , TextView bodyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    public abstract void setOnboardingActivityVM(OnboardingActivityVM onboardingActivityVM);

}
