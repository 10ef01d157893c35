/*
 * Describes the create-password onboarding screen: a scrolling constraint layout with title,
 * description and footer texts, a button container and two custom text input layouts for a
 * password and its confirmation. The onboarding activity view model, the email-password view model
 * and the design values are the binding variables. Callers supply the two view models through the
 * abstract setters, and a concrete subclass decides what a change redraws.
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
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVM;

public abstract class OnboardingCreatePasswordBinding extends ViewDataBinding {
    // Views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;
    // Inputs
    @NonNull
    public final LillyCustomTextInputLayout confirmPasswordInputLayout;
    @NonNull
    public final LillyCustomTextInputLayout passwordInputLayout;
    // Variables
    @Nullable
    protected OnboardingActivityVM onboardingActivityVM;
    @Nullable
    protected CreateEmailPasswordVM createEmailPasswordVM;
    @Nullable
    protected ColorSheet colorSheet;
    @Nullable
    protected Typography typography;
    @Nullable
    protected Weight weight;

    /**
     * Stores the eight views in signature order (root, password, confirm, buttons, scroll, title,
     * description, footer) after ViewDataBinding takes the component, root and count.
     */
    protected OnboardingCreatePasswordBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, LillyCustomTextInputLayout passwordInputLayout, LillyCustomTextInputLayout confirmPasswordInputLayout, LinearLayout buttonContainer, NestedScrollView scrollView, TextView titleText, TextView descriptionText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.confirmPasswordInputLayout = confirmPasswordInputLayout;
        this.buttonContainer = buttonContainer;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    public abstract void setOnboardingActivityVM(OnboardingActivityVM onboardingActivityVM);

    public abstract void setCreateEmailPasswordVM(CreateEmailPasswordVM createEmailPasswordVM);
}
