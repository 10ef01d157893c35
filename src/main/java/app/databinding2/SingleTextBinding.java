/*
 * Abstract data binding base for a layout with a single TextView. It holds protected variables for
 * a dosage item row and for the color, font and weight used to style it. The constructor stores
 * only the view, and subclasses assign the variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import logbook.model.DosageItem;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final TextView textView;

    /**
     * viewModel and dosageItem are separate fields of the same type, and the constructor sets
     * neither.
     */
    protected DosageItem viewModel;
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /* The row variable under the name the records-complete binding uses. */
    protected DosageItem dosageItem;
}
