/*
 * Holds the views and variables of the password-reset success screen for a subclass that fills
 * them. The constructor fixes the six views, and the subclass's setViewModel stores the SecurityVM
 * in mViewModel for getViewModel to return. The styling fields are likewise left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVM;

/**
 * Base type for the password-reset success layout (fragment_password_reset_success): the views
 * SecurityBindingImpl binds and the message text the fragment fills itself.
 */
public abstract class PasswordResetBinding extends ViewDataBinding {
    /**
     * All six views are final and set only in the constructor. Unlike the symptom success binding,
     * the button field here is named for the reset action.
     */
    @NonNull
    public final Button btnResetPassword;
    @NonNull
    public final CircularView background;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Null until the subclass stores a model. The setter and getter here carry no nullability
     * annotation, so callers get no null hint from them.
     */
    protected SecurityVM mViewModel;

    protected ColorSheet mColorSheet;

    protected Typography mTypography;

    protected Weight mWeight;

    protected PasswordResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button btnResetPassword, CircularView background, ImageView icon,
                                   ImageView secondaryIcon, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResetPassword = btnResetPassword;
        this.background = background;
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(SecurityVM viewModel);

    public SecurityVM getViewModel() {
        return mViewModel;
    }
}
