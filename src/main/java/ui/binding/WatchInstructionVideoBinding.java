/*
 * Holds the view references for an instruction-video screen (a constraint layout, a button, a
 * relative layout, a list and a title) along with colour, typography, weight and view-model
 * variables. A concrete subclass supplies the views through the constructor and implements
 * setViewModel to bind a view model to them.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WatchInstructionVideoBinding extends ViewDataBinding {
    /**
     * This field is separate from the _root view passed to ViewDataBinding; it is whatever view
     * the subclass supplies for it.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button button;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet colorSheet;
    protected com.priveren.digh.ltshared.ui.design.font.Typography typography;
    protected com.priveren.digh.ltshared.ui.design.font.Weight weight;
    protected com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM viewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and must match the observable slots
     * the subclass registers.
     */
    protected WatchInstructionVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , Button button
        , RelativeLayout layout
        , RecyclerView recyclerView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.button = button;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM viewModel);
}
