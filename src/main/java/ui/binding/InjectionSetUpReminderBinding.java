/*
 * Declares the view references and layout variables for a reminder set-up screen binding: two
 * buttons, a text input layout, a container and two texts. It also holds colour, typography,
 * weight and view-model variables that a concrete subclass fills and binds. Only setViewModel is
 * abstract, so the subclass decides how assigning a view model leads to a rebind.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;

public abstract class InjectionSetUpReminderBinding extends ViewDataBinding {
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final LillyCustomTextInputLayout inputLayout;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Protected so that the subclass's setters and its binding pass can read them; assigning them
     * here notifies nothing.
     */
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet colorSheet;
    protected com.priveren.digh.ltshared.ui.design.font.Typography typography;
    protected com.priveren.digh.ltshared.ui.design.font.Weight weight;
    protected com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged and must equal the number of observable
     * slots the subclass registers; each view argument is stored in its matching final field.
     */
    protected InjectionSetUpReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button positiveButton
        , Button negativeButton
        , LillyCustomTextInputLayout inputLayout
        , LinearLayout container
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.inputLayout = inputLayout;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM viewModel);
}
