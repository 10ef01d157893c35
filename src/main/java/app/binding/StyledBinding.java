/*
 * Abstract base that only forwards construction to ViewDataBinding. It holds the color, text,
 * typography and weight fields that a subclass such as IconTextBinding sets and binds.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public abstract class StyledBinding extends ViewDataBinding {

    protected StyledBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected ColorSheet colorSheet;
    protected String text;
    protected Typography typography;
    protected Weight weight;
}
