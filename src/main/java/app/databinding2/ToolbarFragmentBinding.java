/*
 * Holds the views of a layout with a toolbar, a title and a fragment container, plus theme
 * variables and a ReviewEntryMedicationVM for a data-binding subclass. The constructor passes the
 * component, root and observed-field count to ViewDataBinding and stores each view for direct
 * access. Setting the view model is abstract, so the subclass decides how a new view model marks
 * its bindings for a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM;

public abstract class ToolbarFragmentBinding extends ViewDataBinding {
    protected ColorSheet colorSheet;
    public final FragmentContainerView fragmentContainer;
    protected Typography themedTypography;
    protected Weight themedWeight;
    protected ReviewEntryMedicationVM viewModel;
    public final Toolbar toolbar;
    public final TextView titleText;
    protected ToolbarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer, Toolbar toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ReviewEntryMedicationVM viewModel);
}
