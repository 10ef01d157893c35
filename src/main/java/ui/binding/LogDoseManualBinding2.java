/*
 * Gives a dose-logging screen's binding typed access to its views. The constructor hands the
 * binding component, the root view and the observed-field count to ViewDataBinding, then stores a
 * button, a circular view, two images and two text views in public final fields.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM;
import dose.DoseItem;

public abstract class LogDoseManualBinding2 extends ViewDataBinding {
    /**
     * Protected bound variables, including the view model, for a subclass to assign; this class
     * declares no setters for them.
     */
    protected DoseItem dataHolder;
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;
    protected LogDoseManualVM viewModel;

    public final Button button;
    public final CircularView circularView;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final TextView textTitle;
    public final TextView textValue;

    /**
     * Each view argument is kept exactly as passed, with no null check, so a null view surfaces
     * only when a caller uses its field.
     */
    protected LogDoseManualBinding2(
            final Object bindingComponent,
            final View view,
            final int localFieldCount,
            final Button button,
            final CircularView circularView,
            final ImageView imageLeft,
            final ImageView imageRight,
            final TextView textTitle,
            final TextView textValue
    ) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.circularView = circularView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.textTitle = textTitle;
        this.textValue = textValue;
    }

}
