/*
 * Holds typed references to the views of a screen for updating a logged dose, along with the view
 * model and style variables a subclass binds. One reference, selectableTitle, is a CardIconBinding
 * rather than a view, so its views are reached through that binding object. The constructor stores
 * the five references once, and setViewModel is left abstract.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.CardIconBinding;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVM;

public abstract class UpdateLoggedDoseBinding extends ViewDataBinding  {

    public final Button primaryButton;
    public final Button secondaryButton;
    public final LillyCustomTextInputLayout inputLayout;
    public final TextView subtitleText;
    /**
     * A nested binding object, so code working with this title goes through its own fields instead
     * of a view.
     */
    public final CardIconBinding selectableTitle;
    protected Typography typography;
    protected Weight weight;
    protected UpdateLoggedDoseVM mViewModel;
    protected ColorSheet colorSheet;

    /**
     * The references are final and set only here, and _localFieldCount goes straight to the base
     * class.
     */
    protected UpdateLoggedDoseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,Button primaryButton, Button secondaryButton, LillyCustomTextInputLayout inputLayout, TextView subtitleText, CardIconBinding selectableTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputLayout = inputLayout;
        this.subtitleText = subtitleText;
        this.selectableTitle = selectableTitle;
    }
    /**
     * The subclass decides how a new model is stored and when the views are refreshed.
     */
    public abstract void setViewModel( UpdateLoggedDoseVM viewModel);
}
