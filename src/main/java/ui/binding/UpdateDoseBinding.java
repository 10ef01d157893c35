/*
 * Abstract binding base for an update-dose layout. Its constructor passes the component, root view
 * and index to ViewDataBinding. It then keeps the root and content constraint layouts, two
 * buttons, their container layout and a fragment container in public final fields. Subclasses
 * implement setViewModel, and colorSheet and viewModel are nullable slots left for them.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM;

public abstract class UpdateDoseBinding extends ViewDataBinding {

    // methods
    public abstract void setViewModel(@Nullable UpdateDoseVM updateDoseVM);

    // view binding fields
    public final Button firstButton;
    public final ConstraintLayout buttonsLayout;
    public final ConstraintLayout contentLayout;
    public final FragmentContainerView fragmentContainer;
    public final Button secondButton;
    public final ConstraintLayout rootLayout;
    // binding variables
    @Nullable protected ColorSheet colorSheet;
    @Nullable protected UpdateDoseVM viewModel;
    // view binding constructor
    protected UpdateDoseBinding(Object binding , View view, int dataLayoutIdResIndex,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            Button firstButton,
            Button secondButton,
            ConstraintLayout buttonsLayout,
            FragmentContainerView fragmentContainer) {
        // rootLayout and contentLayout are annotated non-null; the other views passed in carry no
        // such annotation.
        super(binding, view, dataLayoutIdResIndex);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.buttonsLayout = buttonsLayout;
        this.fragmentContainer = fragmentContainer;
    }
}
