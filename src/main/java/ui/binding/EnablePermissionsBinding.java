/*
 * Declares the typed view references and the variable fields for the enable-permissions layout,
 * and leaves view lookup and variable dispatch to EnablePermissionsBindingImpl. That subclass
 * resolves each view from the mapped binding array and passes it in. This constructor only stores
 * the views in final fields, so they stay fixed for the life of the binding. The subclass setters
 * fill colorSheet, viewModel, typography and weight, and setViewModel is the one setter this type
 * requires.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVM;

public abstract class EnablePermissionsBinding extends ViewDataBinding {
    /**
     * circularView and spinnerView have the same CircularView type and differ only in the slot the
     * subclass reads them from.
     */
    public final CircularView circularView;

    public final Button button;

    public final MaterialButton materialButton;

    public final ConstraintLayout rootLayout;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final LinearLayout topRow;

    public final LinearLayout bottomRow;

    public final CircularView spinnerView;

    public final TextView bodyText;

    public final TextView titleText;

    public final TextView footnoteText;

    protected ColorSheet colorSheet;

    protected EnablePermissionsVM viewModel;

    protected Typography typography;

    protected Weight weight;

    /**
     * localFieldCount is forwarded to ViewDataBinding and sizes its table of observed fields;
     * EnablePermissionsBindingImpl passes 0 because it observes nothing.
     */
    protected EnablePermissionsBinding(Object bindingComponent, View root
            , int localFieldCount, CircularView circularView, Button button
            , MaterialButton materialButton, ConstraintLayout rootLayout
            , ImageView firstImage, ImageView secondImage, ImageView thirdImage
            , LinearLayout topRow, LinearLayout bottomRow, CircularView spinnerView
            , TextView bodyText, TextView titleText, TextView footnoteText) {
        super(bindingComponent, root, localFieldCount);
        this.circularView = circularView;
        this.button = button;
        this.materialButton = materialButton;
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.spinnerView = spinnerView;
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.footnoteText = footnoteText;
    }

    public abstract void setViewModel(EnablePermissionsVM viewModel);
}
