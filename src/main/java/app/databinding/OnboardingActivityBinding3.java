/*
 * Abstract base for the onboarding binding: it keeps three text views taken from the layout, plus
 * protected fields for the view model, font weight, typography and color sheet.
 * OnboardingActivityBindingImpl passes the views in and implements setViewModel; the view model is
 * the only one of these values it uses to refresh text.
 */
package app.databinding;

import android.view.View;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;

public abstract class OnboardingActivityBinding3 extends androidx.databinding.ViewDataBinding {

    protected OnboardingActivityVM mViewModel;
    protected Weight mWeight;
    protected Typography mTypography;
    protected ColorSheet mColorSheet;
    public final android.widget.TextView mFirstText;
    public final android.widget.TextView mSecondText;
    public final android.widget.TextView mThirdText;

    protected OnboardingActivityBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFirstText = firstText;
        this.mSecondText = secondText;
        this.mThirdText = thirdText;
    }

    public abstract void setViewModel(OnboardingActivityVM viewModel);

}
