/*
 * Declares the five view fields and four variable fields for a timezone layout binding. The
 * constructor only forwards localFieldCount to ViewDataBinding and stores the views that a
 * subclass resolves. Unlike the other abstract bindings here, it declares no abstract
 * setViewModel, so this type does not require a subclass to expose a setter for viewModel.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.timezone.TimezoneVM;

public abstract class TimezoneBinding extends ViewDataBinding {
    public final Button actionButton;

    public final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public final TextView titleText;

    public final TextView bodyText;

    protected ColorSheet colorSheet;

    protected TimezoneVM viewModel;

    protected Typography typography;

    protected Weight weight;

    protected TimezoneBinding(Object bindingComponent, View root
            , int localFieldCount, Button actionButton, ConstraintLayout rootLayout
            , ImageView iconView, TextView titleText, TextView bodyText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
