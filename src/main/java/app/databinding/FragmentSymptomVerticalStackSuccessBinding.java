/*
 * Holds the views and variables of the symptom vertical-stack success screen for a subclass that
 * fills them. The six views arrive once through the constructor and stay fixed. The subclass's
 * setters write the view model and styling into the protected fields, and getViewModel reads back
 * what was written.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM;

/**
 * Base type of the vertical-stack symptom success layout (fragment_symptom_vertical_stack_success):
 * its views and the variables that SymptomStackBindingImpl sets.
 */
public abstract class FragmentSymptomVerticalStackSuccessBinding extends ViewDataBinding {
    /**
     * The NonNull annotation marks each view as one the subclass must pass. The fields are final,
     * so no view can be swapped after construction.
     */
    @NonNull
    public final Button btnPrimary;
    @NonNull
    public final CircularView background;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Null until the subclass's setViewModel stores a model; only the subclass writes it.
     */
    protected SymptomVerticalStackVM mViewModel;

    /**
     * The styling fields have no accessor here; only subclasses set and read them.
     */
    protected ColorSheet mColorSheet;

    protected Typography mTypography;

    protected Weight mWeight;

    protected FragmentSymptomVerticalStackSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                         Button btnPrimary, CircularView background, ImageView icon,
                                                         ImageView secondaryIcon, TextView subtitleText,
                                                         TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimary = btnPrimary;
        this.background = background;
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable SymptomVerticalStackVM viewModel);

    @Nullable
    public SymptomVerticalStackVM getViewModel() {
        // Returns the last model the subclass stored, or null if none was stored.
        return mViewModel;
    }
}
