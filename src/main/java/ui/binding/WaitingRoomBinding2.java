/*
 * Abstract data-binding base for a waiting-room layout. Its constructor passes the component, root
 * view and index to ViewDataBinding and keeps an action button, a divider, and title and message
 * text views in public final fields. Subclasses implement setViewModel and fill the protected
 * colorSheet, viewModel, weight and typography variables.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM;

public abstract class WaitingRoomBinding2 extends ViewDataBinding {

    // methods
    public abstract void setViewModel(@Nullable WaitingRoomVM waitingRoomVM);
    // view binding fields
    public final MaterialButton actionButton;
    public final View divider;
    public final TextView messageText;
    public final TextView titleText;
    // binding variables
    @Nullable protected ColorSheet colorSheet;
    @Nullable protected WaitingRoomVM viewModel;
    /**
     * weight and typography have no nullability mark and no initializer, so they stay null until
     * something assigns them.
     */
    protected Weight weight;
    protected Typography typography;

    // view binding constructor
    protected WaitingRoomBinding2(Object component, View view, int dataLayoutIdResIndex,
            MaterialButton actionButton,
            View divider,
            TextView titleText,
            TextView messageText) {
        super(component, view, dataLayoutIdResIndex);
        this.actionButton = actionButton;
        this.divider = divider;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
