/*
 * Binds the tooltip layout by hand. The constructor finds the title view and its parent row and
 * draws once, and each new title redraws at once, so nothing is ever pending. The nested Mapper
 * lets the binding lookup create this binding from the layout id or from the root's tag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

/**
 * Binding of the tooltip layout (R.layout.tooltip) that BaseUtilityProvider.showTooltip inflates: its one
 * variable, title, is the text of the title row, which shows only with a title.
 */
public class TooltipBinding extends ViewDataBinding {

    private final TextView titleText;
    private final View titleRow;
    @Nullable
    private String title;

    public TooltipBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: nothing observable is tracked, so onFieldChange never has work to
        // do.
        super(bindingComponent, root, 0);
        titleText = root.findViewById(R.id.title);
        // Hiding the parent hides the whole row, not only the text. The layout must have the title
        // view under a View parent, or construction throws.
        titleRow = (View) titleText.getParent();
        // Draws while title is still null, so a new tooltip starts with its title row gone.
        executeBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is declined with false and changes nothing.
        if (BR.title != variableId) {
            return false;
        }
        // A value that is not a String throws ClassCastException before anything is stored.
        title = (String) variable;
        executeBindings();
        return true;
    }

    @Override
    protected void executeBindings() {
        titleText.setText(title);
        // Worked through: title "Tip" shows the row with that text, and null sets the row GONE so
        // it takes no space.
        titleRow.setVisibility(title != null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Invalidating only redraws from the stored title, since no state is deferred.
        executeBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /** Maps the tooltip layout to its binding, for the app's merged binding mapper. */
    public static class Mapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
            // Other layout ids give null, leaving them to other mappers.
            return layoutId == R.layout.tooltip ? new TooltipBinding(bindingComponent, view) : null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // Any tag other than the tooltip's root tag yields 0, meaning no layout.
            return "layout/tooltip_0".equals(tag) ? R.layout.tooltip : 0;
        }

        @Override
        public String convertBrIdToString(int localId) {
            return localId == BR.title ? "title" : null;
        }
    }
}
