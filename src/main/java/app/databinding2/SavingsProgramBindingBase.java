/*
 * Base binding for the savings program screen. It holds the included banner binding, the toolbar
 * and the title as final fields set once by the constructor, and keeps the color sheet,
 * typography, weight and view model as protected state.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;

public abstract class SavingsProgramBindingBase extends ViewDataBinding {
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;
    protected SavingsProgramVM viewModel;
    @NonNull
    public final app.databinding.SummaryBannerBinding progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView title;
    protected SavingsProgramBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ,app.databinding.SummaryBannerBinding progressBar
        , Toolbar toolbar
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.title = title;
    }
    /**
     * Abstract, so the subclass decides how a new view model is stored and whether it schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM ViewModel);

}
