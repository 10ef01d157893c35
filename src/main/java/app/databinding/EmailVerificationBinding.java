/*
 * Abstract binding for an email verification screen with a button, a ConstraintLayout and four
 * text views. The constructor keeps each view in a public final field. The protected fields hold
 * the weight, typography, view model and color sheet variables that concrete subclasses set and
 * read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVM;

public abstract class EmailVerificationBinding extends ViewDataBinding {

    /**
     * The subclass resolves and casts the views and passes them in this fixed order.
     */
    protected EmailVerificationBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button actionButton
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView titleText
            , android.widget.TextView bodyText
            , android.widget.TextView detailText
            , android.widget.TextView footerText
    ) {
        // localFieldCount tells the base ViewDataBinding how many observable fields to track.
        super(bindingComponent, root, localFieldCount);

        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.detailText = detailText;
        this.footerText = footerText;

    }

    // variable values
    protected Weight weight;
    /**
     * Design variables stored by the subclass for use in its binding pass.
     */
    protected Typography typography;
    /**
     * The subclass writes this field in its setViewModel implementation.
     */
    protected EmailVerificationVM viewModel;
    protected ColorSheet colorSheet;

    // View bindings
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView bodyText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView footerText;

    // variable setters
    public abstract void setViewModel(@Nullable EmailVerificationVM ViewModel);

}
