/*
 * Abstract binding for one selectable text row. It keeps the label view as a public final and
 * holds the BottomSheetItem, its selection listener and the style values in protected fields,
 * which TextItemBinding sets and reads when binding and on taps.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.itemselection.BottomSheetItemAdapter;
import app.picker.BottomSheetItem;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public abstract class TextBaseBinding extends ViewDataBinding {

    protected ColorSheet colorSheet;
    protected Typography typography;
    protected BottomSheetItemAdapter.ItemSelectionListener clickHandler;
    protected BottomSheetItem item;
    protected Weight weight;
    public final TextView label;

    protected TextBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                              final TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
