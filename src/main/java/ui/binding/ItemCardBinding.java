/*
 * Declares an abstract binding for an option card with a root layout, an icon and a label. It
 * keeps a ConfirmationOption and a MedicationOptionAdapter listener as protected variables for a
 * subclass to bind. The constructor only stores the three views once the base binding is set up.
 */
package ui.binding;


import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.medication.options.MedicationOptionAdapter;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import model.ConfirmationOption;

public abstract class ItemCardBinding extends ViewDataBinding {

    /**
     * Protected variables with no setters at this level; a subclass sets them and reads them when
     * binding.
     */
    protected ConfirmationOption itemModel;
    protected MedicationOptionAdapter.ConfirmationListener stateModel;
    protected Weight weight;
    protected Typography typography;
    protected ColorSheet colorSheet;

    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView labelText;

    protected ItemCardBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , ImageView iconView
            , TextView labelText
    ) {
        // localFieldCount comes from the subclass and sizes the base class's observed-field slots.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labelText = labelText;
    }

}
