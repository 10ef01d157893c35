/*
 * Holds the confirm-duplicate-entry layout's views and its two bindable variables for a subclass
 * that maps and styles them. The constructor takes views already found in the inflated layout and
 * stores them once as final fields; viewModel and colorSheet are protected so the subclass setters
 * can assign them.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;

/**
 * An abstract {@link ViewDataBinding} base class for the confirm duplicate entry layout.
 */
public abstract class ConfirmDuplicateEntryBindingBase extends ViewDataBinding {

   public final ConstraintLayout containerLayout;

   public final ConstraintLayout contentLayout;

   public final FragmentContainerView fragmentContainer;

   public final Button confirmButton;
    protected ConfirmDuplicateEntryVM viewModel;
    protected ColorSheet colorSheet;

    protected ConfirmDuplicateEntryBindingBase(Object bindingComponent, View root, int localFieldCount,
         ConstraintLayout containerLayout, ConstraintLayout contentLayout, FragmentContainerView fragmentContainer,
         Button confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;

        this.contentLayout = contentLayout;

        this.fragmentContainer = fragmentContainer;

        this.confirmButton = confirmButton;

    }


   /**
    * Implemented by the subclass, which decides whether storing the view model also schedules a
    * rebind.
    */
   public abstract void setViewModel(ConfirmDuplicateEntryVM viewModel);
}
