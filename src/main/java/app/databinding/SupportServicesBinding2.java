/*
 * Abstract base for the onboarding support-services binding. It keeps an included
 * TitleHeaderBinding, a RecyclerView, title and subtitle text views, and styling and view-model
 * variables whose setters subclasses provide.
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
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM;

public abstract class SupportServicesBinding2 extends ViewDataBinding {

    // The variables as the binding (OnboardingSupportServicesBindingImpl) stores them.
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet color;
    /**
     * The unprefixed and m-prefixed copies of the variables are distinct fields; none of them is
     * set here.
     */
    protected com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM onboardingViewModel;
    protected com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM supportServicesViewModel;
    protected com.priveren.digh.ltshared.ui.design.font.Typography typography;
    protected com.priveren.digh.ltshared.ui.design.font.Weight weight;
    protected Weight mWeight;
    protected Typography mTypography;
    protected OnboardingActivityVM mOnboardingViewModel;
    protected SupportServicesVM mSupportServicesViewModel;
    protected ColorSheet mColorSheet;
    public final TitleHeaderBinding toolbar;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;
    public final TextView titleText;
    /** The header as the registration's support-services binding names it. */
    public final TitleHeaderBinding termsAndConditions;

    /**
     * Only one header binding is passed in. titleText comes before subtitleText, and the two
     * TextViews are told apart only by position.
     */
    protected SupportServicesBinding2(Object _bindingComponent, View _root, int _localFieldCount, TitleHeaderBinding toolbar2, RecyclerView recyclerView2, TextView titleText2, TextView subtitleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar2;
        this.recyclerView = recyclerView2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        // termsAndConditions holds the same TitleHeaderBinding instance as toolbar, so a change
        // made through either name shows through the other.
        this.termsAndConditions = toolbar2;
    }

    public abstract void setOnboardingViewModel(OnboardingActivityVM onboardingActivityVM);

    public abstract void setSupportServicesViewModel(SupportServicesVM supportServicesVM);
}
