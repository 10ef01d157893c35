/*
 * Declares the views and bindable variables for a layout bound to a SavingsProgramVM. The layout
 * has a root LinearLayout, an action button, an icon, a scroll view, title and subtitle texts, and
 * an included header with its own TitleHeaderBinding. A concrete subclass passes these in through
 * the constructor and implements setViewModel, while getViewModel reads back the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;

public abstract class SavingsProgramBinding extends ViewDataBinding {

    // The variables as the binding (FragmentSavingsProgramBinding) stores them.
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet sheet;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final AppCompatImageView iconView;

    @Bindable
    protected ColorSheet colorSheet;

    @Bindable
    protected com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM viewModel;

    @Bindable
    protected Typography typography;

    @Bindable
    protected Weight weight;

    /**
     * This is the included header's own binding, so its views are reached as
     * headerBinding.titleView rather than as fields of this class.
     */
    @NonNull
    public final TitleHeaderBinding headerBinding;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Views are stored in parameter order. titleView and subtitleView share a type, so swapping
     * them in a subclass call compiles but mis-wires the two texts.
     */
    protected SavingsProgramBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                    int _localFieldCount,
                                    @NonNull LinearLayout rootLayout,
                                    @NonNull Button actionButton,
                                    @NonNull AppCompatImageView iconView,
                                    @NonNull TitleHeaderBinding headerBinding,
                                    @NonNull NestedScrollView scrollView,
                                    @NonNull TextView titleView,
                                    @NonNull TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.headerBinding = headerBinding;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns whatever the subclass last stored, which is null before the first setViewModel;
     * reading it does not trigger a rebind.
     */
    @Nullable
    public com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM viewModel);
}
