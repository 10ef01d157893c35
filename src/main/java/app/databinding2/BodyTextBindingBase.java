/*
 * Base binding for a layout with a single TextView. It keeps the four bound variables as protected
 * fields for a subclass to fill, and exposes the text view as a final field set once in the
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public abstract class BodyTextBindingBase extends ViewDataBinding {
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;
    protected String text;
    @NonNull
    public final TextView bodyText;
    protected BodyTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyText = bodyText;
    }

}
