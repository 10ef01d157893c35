/*
 * Abstract data binding for the birthday entry screen. It exposes the root ConstraintLayout, a
 * LillyCustomTextInputLayout and two TextViews as public final fields. It keeps the view model and
 * the colour, typography and weight variables as protected fields for a subclass to fill. The
 * subclass hands the views in through the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;

public abstract class BirthdayBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final LillyCustomTextInputLayout inputLayout;
    public final TextView captionText;
    public final TextView titleText;
    protected BirthdayVM viewModel;
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;

    /**
     * Passes the three base-class arguments to ViewDataBinding before storing the views, which
     * arrive already located by the subclass.
     */
    protected BirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout root, LillyCustomTextInputLayout inputLayout,
                              TextView captionText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.inputLayout = inputLayout;
        this.captionText = captionText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable BirthdayVM viewModel);
}
