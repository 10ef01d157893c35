/*
 * Holds the sign-in screen's views and the variables a concrete binding needs. The constructor
 * captures the eleven views a subclass has located in the inflated layout. setViewModel is left
 * abstract for that subclass to implement with a SignInVM.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;
import com.priveren.vc.nonsamd.ui.signin.SignInVM;

public abstract   class AbstractSignInBinding extends ViewDataBinding {
    
    /**
     * Protected so the implementing subclass can store the viewModel given to setViewModel and
     * read it back.
     */
    protected SignInVM viewModel;
    public final ImageView visibilityIcon;
    public final TextView titleText;
    public final TextView footerText;
    public final Button emailButton;
    public final Button signInButton;
    public final Button forgotPasswordButton;
    public final ConstraintLayout rootLayout;
    public final ImageView logoImage;
    public final LillyCustomTextInputLayout emailInputLayout;
    public final LillyCustomTextInputLayout passwordInputLayout;
    public final RelativeLayout formLayout;
    
    /**
     * bindingComponent, root and localFieldCount go straight to ViewDataBinding, where
     * localFieldCount sizes the set of observable slots the subclass can register. The view
     * arguments come in a different order than the fields are declared, so callers must follow
     * this parameter list rather than the field order.
     */
    protected AbstractSignInBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button emailButton, final ConstraintLayout rootLayout, final LillyCustomTextInputLayout emailInputLayout, final Button signInButton, final ImageView logoImage, final Button forgotPasswordButton, final LillyCustomTextInputLayout passwordInputLayout, final ImageView visibilityIcon, final TextView titleText, final RelativeLayout formLayout, final TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.emailButton = emailButton;
        this.rootLayout = rootLayout;
        this.emailInputLayout = emailInputLayout;
        this.signInButton = signInButton;
        this.logoImage = logoImage;
        this.forgotPasswordButton = forgotPasswordButton;
        this.passwordInputLayout = passwordInputLayout;
        this.visibilityIcon = visibilityIcon;
        this.titleText = titleText;
        this.formLayout = formLayout;
        this.footerText = footerText;
    }
    
    public abstract void setViewModel(final SignInVM signInVM);

    /**
     * Style variables kept for the subclass; nothing in this class reads them.
     */
    protected ColorSheet colorSheet;
    
    protected Weight weight;
    
    protected Typography typography;
}
