/*
 * Abstract binding for a titled list: it holds the RecyclerView and the title TextView as public
 * finals and keeps the text and style fields protected. ScrollListBinding supplies the views and
 * shows text in the title.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public abstract class ListBaseBinding extends ViewDataBinding {

    protected ColorSheet colorSheet;
    protected Weight weight;
    protected Typography typography;
    protected String text;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Views arrive list first, then title, unlike ScrollListBinding's slot order of title 1 and
     * list 2.
     */
    protected ListBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final RecyclerView recyclerView, final TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
