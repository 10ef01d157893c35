/*
 * Abstract binding that exposes a FadingEdgeLayout, a communication TextView and a RecyclerView as
 * public final fields. It keeps colour, typography and weight variables as protected fields for
 * the subclass's setters. The constructor hands base-class arguments to ViewDataBinding, then
 * stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.fadingedgelayout.FadingEdgeLayout;

public abstract class FadingEdgeBinding extends ViewDataBinding {
    @NonNull
    public final FadingEdgeLayout fadingEdgeLayout;
    @NonNull
    public final TextView communicationText;
    @NonNull
    public final RecyclerView list;

    /**
     * Style variables written through setVariable in the subclass, whose bindings use fixed
     * constants instead.
     */
    protected ColorSheet colorSheet;

    protected Typography typography;

    protected Weight weight;

    protected FadingEdgeBinding(Object _bindingComponent, View _root, int _localFieldCount, FadingEdgeLayout fadingEdgeLayout, TextView communicationText, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fadingEdgeLayout = fadingEdgeLayout;
        this.communicationText = communicationText;
        this.list = list;
    }
}
