/*
 * Abstract binding for the user name update screen. It keeps two constraint layouts, first and
 * last name input layouts, a nested scroll view, and header and footer texts taken from the
 * layout. Protected fields hold the view model and the weight, typography and color sheet values,
 * and the concrete subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM;

public abstract class UpdateUserNameBinding extends androidx.databinding.ViewDataBinding {

    protected UpdateUserNameVM mViewModel;
    protected Weight mWeight;
    protected Typography mTypography;
    protected ColorSheet mColorSheet;
    public final androidx.constraintlayout.widget.ConstraintLayout mTopLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout mBottomLayout;
    /**
     * Both name fields are typed as the custom text input layout widget, so callers get its API
     * rather than a plain EditText.
     */
    public final com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout mFirstNameInput;
    public final com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout mLastNameInput;
    public final androidx.core.widget.NestedScrollView mScrollView;
    public final android.widget.TextView mHeaderText;
    public final android.widget.TextView mFooterText;

    protected UpdateUserNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout firstNameInput
        , com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout lastNameInput
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView headerText
        , android.widget.TextView footerText
    ) {
        // The local field count is handed to ViewDataBinding, which uses it to size its tracking
        // of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.mTopLayout = topLayout;
        this.mBottomLayout = bottomLayout;
        this.mFirstNameInput = firstNameInput;
        this.mLastNameInput = lastNameInput;
        this.mScrollView = scrollView;
        this.mHeaderText = headerText;
        this.mFooterText = footerText;
    }

    /**
     * Subclasses decide whether setting the view model marks bits and schedules a rebind.
     */
    public abstract void setViewModel(UpdateUserNameVM viewModel);

}
