/*
 * Base data binding class for a layout with a button, a divider and two text views, which are
 * exposed as public final fields, plus protected variable fields for the styling values and the
 * waiting room view model that subclasses fill in.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM;

public abstract class AbstractWaitingRoomBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    
    // variables
    protected Weight weight;
    protected Typography typography;
    protected WaitingRoomVM viewModel;
    protected ColorSheet colorSheet;

    /**
     * Receives the views already located by the subclass and stores them after the ViewDataBinding
     * setup; localFieldCount is passed through unchanged as the number of observable slots the
     * subclass uses.
     */
    protected AbstractWaitingRoomBinding(Object bindingComponent, android.view.View root_, int localFieldCount
            , com.google.android.material.button.MaterialButton primaryButton
            , android.view.View divider
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
    ) {
        super(bindingComponent, root_,  localFieldCount);
        this.primaryButton = primaryButton;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
