/*
 * Abstract binding base for a settings menu layout, holding its toolbar and title text views plus
 * the variables bound to them. A subclass must implement setViewModel to accept a
 * SettingsMenuItemVM.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;

public abstract class SettingsMenuBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView titleText;
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected SettingsMenuItemVM viewModel;
    protected Weight weight;

    /**
     * The views arrive already located by the subclass; o, view and n go to ViewDataBinding
     * unchanged.
     */
    protected SettingsMenuBinding(final Object o, final View view, final int n, final Toolbar toolbar, final TextView titleText) {
        super(o, view, n);
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(SettingsMenuItemVM viewModel);
}
