/*
 * Declares the binding for the condition screen. It keeps final references to five views that a
 * concrete binding resolves from the inflated layout, plus style variables and two nullable view
 * models that a concrete binding stores through its abstract setters. The views are fixed at
 * construction and never change. The view models can be swapped at any time, and
 * getConditionViewModel returns whatever was last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.spinner.LillyBottomSheetSpinnerLayout;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;

public abstract class ConditionBindingBase extends ViewDataBinding  {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LillyBottomSheetSpinnerLayout spinner;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleView;
    protected Weight weight;
    protected Typography typography;
    protected ColorSheet colorSheet;
    /**
     * Null until setConditionViewModel runs. While it is null, ConditionBindingImpl binds null
     * strings and false flags and ignores spinner taps.
     */
    @Nullable
    protected ConditionVM conditionViewModel;
    @Nullable
    protected OnboardingActivityVM onboardingViewModel;


    @Nullable
    public ConditionVM getConditionViewModel() {
        return conditionViewModel;
}


    /**
     * _localFieldCount goes to ViewDataBinding and must cover every observer slot the subclass
     * registers. ConditionBindingImpl passes 3, for its slots 0 to 2.
     */
    protected ConditionBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ConstraintLayout rootLayout
        , @NonNull LillyBottomSheetSpinnerLayout spinner
        , @NonNull LinearLayout linearLayout
        , @NonNull NestedScrollView scrollView
        , @NonNull TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.spinner = spinner;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
    }

    public abstract void setConditionViewModel(@Nullable ConditionVM conditionViewModel);

    public abstract void setOnboardingViewModel(@Nullable OnboardingActivityVM onboardingViewModel);

}
