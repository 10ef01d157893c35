/*
 * Abstract base for a user information update binding. The constructor stores six view references
 * and one included SummaryBannerBinding once, in final fields. Subclasses must implement
 * setViewModel() and fill the viewModel and colorSheet variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM;

import app.databinding.SummaryBannerBinding;

public abstract class UserInfoUpdateBindingBase extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final Button saveButton;
    public final ConstraintLayout headerLayout;
    public final FrameLayout progressContainer;
    /**
     * spinner is an included layout's binding, not a View, so its views are reached through that
     * binding.
     */
    public final SummaryBannerBinding spinner;
    public final Button cancelButton;
    public final Button doneButton;

    protected UserInfoUpdateBindingBase(Object bindingComponent, View root, int localFieldCount
            , LinearLayout contentLayout, Button saveButton, ConstraintLayout headerLayout, FrameLayout progressContainer, SummaryBannerBinding spinner, Button cancelButton, Button doneButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.saveButton = saveButton;
        this.headerLayout = headerLayout;
        this.progressContainer = progressContainer;
        this.spinner = spinner;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
    }

    protected UserInformationUpdateVM viewModel;

    /**
     * Abstract, so each concrete binding decides how a new view model is stored and what it marks
     * for rebinding.
     */
    public abstract void setViewModel(UserInformationUpdateVM viewModel);

    protected ColorSheet colorSheet;

}
