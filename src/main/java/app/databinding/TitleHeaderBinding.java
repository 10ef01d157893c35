/*
 * Holds the two views of a header layout, a root ConstraintLayout and a title TextView, plus
 * typography and weight variables. Other bindings, such as SavingsProgramBinding, embed it and
 * reach it through their header field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public abstract class TitleHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;
    /** The title view as the savings programme's screens name it: their terms-and-conditions line. */
    public final TextView tvTnc;

    @Bindable
    protected Typography typography;

    @Bindable
    protected Weight weight;

    protected TitleHeaderBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                 int _localFieldCount,
                                 @NonNull ConstraintLayout rootLayout,
                                 @NonNull TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        // tvTnc is the same TextView object as titleView, so text or styling set through either
        // name lands on one view.
        this.tvTnc = titleView;

    }
}
