/*
 * Abstract binding for a sharps disposal request screen with an icon, a NestedScrollView and two
 * text views. The constructor stores each view in a public final field. The protected fields hold
 * the design variables and the SharpsDisposalRequestVM, which concrete subclasses assign through
 * setViewModel and read when they bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVM;

public abstract class SharpsDisposalBinding extends ViewDataBinding {

    /**
     * The views arrive already cast, in this parameter order, from the subclass that mapped them.
     */
    protected SharpsDisposalBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView iconImage
            , androidx.core.widget.NestedScrollView scrollView
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView bodyText
    ) {
        // localFieldCount tells the base ViewDataBinding how many observable fields to track.
        super(bindingComponent, root, localFieldCount);

        this.iconImage = iconImage;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.bodyText = bodyText;

    }

    // variable values
    protected Weight weight;
    /**
     * Design variables stored by the subclass for its binding pass.
     */
    protected Typography typography;
    protected SharpsDisposalRequestVM viewModel;
    protected ColorSheet colorSheet;

    // View bindings
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bodyText;

    // variable setters
    public abstract void setViewModel(@Nullable SharpsDisposalRequestVM ViewModel);

}
