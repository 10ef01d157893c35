/*
 * Declares the typed view references and bound variables for a first dose selection screen. A
 * subclass passes the five views into the constructor, and callers supply the view model through
 * setViewModel, whose implementation decides when the views are refreshed. The style fields
 * typography, weight and colorSheet are only stored here, and nothing in this class reads them.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM;

public abstract class FirstDoseSelectionBinding extends ViewDataBinding  {

    public final Button primaryButton;
    public final Button secondaryButton;
    public final LillyCustomTextInputLayout inputLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    protected Typography typography;
    protected Weight weight;
    protected FirstDoseSelectionVM viewModel;
    protected ColorSheet colorSheet;

    /**
     * The five view arguments are stored once and never reassigned, and _localFieldCount tells the
     * base class how many observable slots the subclass will register.
     */
    protected FirstDoseSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,Button primaryButton, Button secondaryButton, LillyCustomTextInputLayout inputLayout, TextView subtitleText, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputLayout = inputLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    /**
     * FirstDoseSelectionBindingImpl stores the model here, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel( FirstDoseSelectionVM viewModel);
}
