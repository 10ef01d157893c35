/*
 * Declares the views and variables of the notifications screen binding and leaves the binding work
 * to a subclass. The subclass constructor passes in the four views it found and implements
 * setViewModel. getViewModel only reads the protected field, so it returns null until the subclass
 * stores a value there.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.ui.notifications.NotificationsVM;

/**
 * Base of the notifications screen binding (layout activity_notifications): the views the screen
 * reaches and the variables the layout declares.
 */
public abstract class ActivityNotificationsBinding extends ViewDataBinding {

    public final LinearLayout contentContainer;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public final TextView titleView;

    protected NotificationsVM viewModel;

    /**
     * colorSheet, typography and weight have no setters here; only a subclass can fill them.
     */
    protected ColorSheet colorSheet;

    protected Typography typography;

    protected Weight weight;

    /**
     * localFieldCount is passed straight to ViewDataBinding, which sizes its table of watched
     * observables by it.
     */
    protected ActivityNotificationsBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout contentContainer, RecyclerView recyclerView, Toolbar toolbar, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    public abstract void setViewModel(NotificationsVM viewModel);

    public NotificationsVM getViewModel() {
        return viewModel;
    }
}
