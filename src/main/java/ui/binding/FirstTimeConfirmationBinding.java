/*
 * Abstract data-binding base for a confirmation layout. The constructor takes the already-located
 * button, scroll view, recycler view and two text views and keeps them in public final fields. The
 * component, root view and index go to ViewDataBinding. A concrete subclass must implement
 * setViewModel; the protected binding variables are left for subclasses to fill.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM;

public abstract class FirstTimeConfirmationBinding extends ViewDataBinding {

    // methods
    public abstract void setViewModel(@Nullable FirstTimeConfirmationVM firstTimeConfirmationVM);
    // view binding fields
    public final TextView messageText;
    public final Button confirmButton;
    public final NestedScrollView contentScrollView;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    // binding variables
    @Nullable protected ColorSheet colorSheet;
    /**
     * Declared nullable, so code that reads it must handle the case where no view model has been
     * set.
     */
    @Nullable protected FirstTimeConfirmationVM viewModel;
    /**
     * weight and typography have no nullability mark and no initializer, so they start as null
     * until something assigns them.
     */
    protected Weight weight;

    protected Typography typography;

    // view binding constructor
    protected FirstTimeConfirmationBinding(Object component, View view, int dataLayoutIdResIndex,
            Button confirmButton,
            NestedScrollView contentScrollView,
            RecyclerView recyclerView,
            TextView titleText,
            TextView messageText) {
        super(component, view, dataLayoutIdResIndex);
        this.confirmButton = confirmButton;
        this.contentScrollView = contentScrollView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
