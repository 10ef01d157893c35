/*
 * Abstract binding that keeps a root ConstraintLayout, a RecyclerView, an icon and a second
 * divider as public finals, with one protected ColorSheet for a subclass to use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;

public abstract class ListItemBaseBinding extends ViewDataBinding {

    protected ColorSheet colorSheet2;
    public final View divider2;
    public final RecyclerView list;
    public final ImageView icon;
    public final ConstraintLayout rootLayout;

    /**
     * Parameter names differ from the fields: recyclerView is stored as list, iconImageView as
     * icon and divider2View as divider2.
     */
    protected ListItemBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final ConstraintLayout rootLayout, final RecyclerView recyclerView, final ImageView iconImageView,
            final View divider2View) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.list = recyclerView;
        this.icon = iconImageView;
        this.divider2 = divider2View;
    }
}
