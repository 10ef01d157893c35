/*
 * Base binding for the logbook header. The constructor stores the root layout, separator, title
 * and sticky title as final fields, and the color sheet, dosage item, typography and weight stay
 * protected state for a subclass. getProgressView hands out the separator.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import logbook.model.DosageItem;

public abstract class LogbookBindingBase extends ViewDataBinding {
    protected ColorSheet colorSheet;
    protected DosageItem itemViewModel;
    protected Typography typography;
    protected Weight weight;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleSticky;
    protected LogbookBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , View separator
        , TextView title
        , TextView titleSticky
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.separator = separator;
        this.title = title;
        this.titleSticky = titleSticky;
    }


    /** The separator under the sticky title, hidden until the list scrolls under the header. */
    public View getProgressView() {
        // Returns the same object as the separator field, so callers may use either name.
        return separator;
    }
}
