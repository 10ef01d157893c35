/*
 * Abstract base for rows with an icon and a label. It stores the two views plus the item, listener
 * and style fields that a subclass such as LinkRowBinding binds and reads on click.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.events2.ItemModel;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.ui.common.ItemClickListener;

public abstract class IconLabelBinding extends ViewDataBinding {

    public final ImageView icon;
    protected Weight weight;
    public final TextView label;
    protected Typography typography;
    protected ItemClickListener listener;
    protected ColorSheet colorSheet;
    protected ItemModel item;

    protected IconLabelBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }

}
