/*
 * Holds the icon, card and label views of an inflated list-item layout and declares setters for
 * the count and text variables, which subclasses implement; the static inflate methods build the
 * binding from the layout resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priveren.lillytogether.R;

public abstract class ListItemBinding extends ViewDataBinding {

    public final android.widget.ImageView icon;
    public final androidx.cardview.widget.CardView card;
    public final android.widget.TextView label;
    /**
     * Values bound into the layout; count and text arrive through the abstract setters below.
     */
    protected Integer count;
    protected String text;
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet colorSheet;
    protected com.priveren.digh.ltshared.ui.design.font.Typography typography;
    protected com.priveren.digh.ltshared.ui.design.font.Weight weight;

    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , androidx.cardview.widget.CardView card
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.card = card;
        this.label = label;
    }

    public abstract void setCount(Integer count);

    public abstract void setText(String text);

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's application-wide default component, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because inflateInternal builds the binding class registered for
        // item_instrunction_article.
        return (ListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_instrunction_article, root, attachToRoot, component);
    }

}
