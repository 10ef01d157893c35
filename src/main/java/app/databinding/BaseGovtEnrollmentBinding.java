/*
 * Declares an abstract data binding over two buttons, a content layout, a list, a scroll view and
 * two text views, which the constructor stores after handing the binding component, root view and
 * observed-field count to ViewDataBinding. The model and three style values sit in protected
 * fields for a subclass to fill, and setViewModel is left abstract for that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;

public abstract class BaseGovtEnrollmentBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;

    /**
     * Subclasses pass in views they have already located in the inflated layout, and each is
     * stored as given without any check.
     */
    protected BaseGovtEnrollmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton, ConstraintLayout contentLayout, RecyclerView recyclerView
        , Button secondaryButton, NestedScrollView scrollView, TextView titleText, TextView bodyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * Stays null until a subclass's setViewModel stores a model.
     */
    protected GovtEnrollmentVM viewModel;

    /**
     * Weight, typography and sheet are kept for subclasses; nothing in this class reads them.
     */
    protected Weight weight;

    protected Typography typography;

    protected ColorSheet sheet;

    public abstract void setViewModel(@Nullable GovtEnrollmentVM viewModel);

}
