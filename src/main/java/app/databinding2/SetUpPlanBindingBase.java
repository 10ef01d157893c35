/*
 * Base binding for the set-up plan layout. It exposes the root, content and footer
 * ConstraintLayouts and the primary and secondary buttons as final fields assigned once in the
 * constructor, and keeps the color sheet and view model as protected fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM;

public abstract class SetUpPlanBindingBase extends ViewDataBinding {
    protected ColorSheet colorSheet;
    protected SetUpPlanVM viewModel;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ConstraintLayout footer;
    protected SetUpPlanBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , ConstraintLayout content
        , Button primaryButton
        , Button secondaryButton
        , ConstraintLayout footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.content = content;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footer = footer;
    }
    /**
     * Abstract, so each subclass defines how a new view model is stored and whether the screen
     * rebinds.
     */
    public abstract void setViewModel(@Nullable com.priveren.vc.samd.ui.setupplan.SetUpPlanVM ViewModel);

}
