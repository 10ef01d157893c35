/*
 * Holds the view references for a waiting-room error screen (two buttons, a divider, an icon and
 * three texts) together with colour, typography, weight and view-model variables. A concrete
 * subclass passes the inflated views to the constructor and implements setViewModel, where
 * assigning a view model can request a rebind.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WaitingRoomErrorBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView bodyText;
    /**
     * Protected so that a subclass's setters and binding pass can read them; assigning them here
     * triggers nothing.
     */
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet colorSheet;
    protected com.priveren.digh.ltshared.ui.design.font.Typography typography;
    protected com.priveren.digh.ltshared.ui.design.font.Weight weight;
    protected com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged and must match the observable slots the
     * subclass uses; each view argument is stored in its final field.
     */
    protected WaitingRoomErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton
        , Button secondaryButton
        , View divider
        , ImageView icon
        , TextView titleText
        , TextView subtitleText
        , TextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

    public abstract void setViewModel(@Nullable com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM viewModel);
}
