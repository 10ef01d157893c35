/*
 * Defines the base data-binding holder for a screen with two buttons, a content layout and two
 * text views. Each view is exposed as a final public field, and protected slots hold the style
 * objects and the view model. Subclasses supply the views from the mapped layout and decide
 * whether setViewModel triggers a rebind.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVM;

public abstract class AbstractLoggingDisabledBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView bodyText;
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;
    protected LoggingDisabledVM viewModel;

    /**
     * Only stores the view references. The binding component, root and local field count go
     * straight to ViewDataBinding, which uses the count to size its table of observed fields.
     */
    protected AbstractLoggingDisabledBinding(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton, Button secondaryButton,
                                             LinearLayout contentLayout, TextView titleText, TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public abstract void setViewModel(LoggingDisabledVM viewModel);
}
