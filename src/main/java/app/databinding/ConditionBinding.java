/*
 * Holds the view references and bindable variables for a layout made of a root ConstraintLayout, a
 * RecyclerView and a title TextView, bound to a ConditionVM. A concrete subclass receives the
 * views found at inflation through the protected constructor and implements setViewModel and the
 * binding pass. The styling variables are only declared here and have no setters at this level.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;

public abstract class ConditionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView conditionList;

    @NonNull
    public final TextView titleView;

    /**
     * The subclass's setViewModel writes this field and its binding pass reads it; it stays null
     * until a view model is set.
     */
    @Bindable
    protected com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM viewModel;

    @Bindable
    protected ColorSheet colorSheet;

    @Bindable
    protected Typography typography;

    @Bindable
    protected Weight weight;

    /**
     * The three views are stored in parameter order, so a subclass must pass the root layout, the
     * list and the title in exactly this order.
     */
    protected ConditionBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                               int _localFieldCount,
                               @NonNull ConstraintLayout rootLayout,
                               @NonNull RecyclerView conditionList,
                               @NonNull TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.conditionList = conditionList;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM viewModel);

    /**
     * Returns the stored field as it is, so the result is null until setViewModel has run; reading
     * it never triggers a rebind.
     */
    public com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM getViewModel() {
        return viewModel;
    }
}
