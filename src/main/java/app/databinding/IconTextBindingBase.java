/*
 * Declares the binding for a row with an icon and a text inside a RelativeLayout. It also holds
 * fields for style values, the address item and its listener, which a concrete binding fills. The
 * three views are fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.address.AddressSuggestionAdapter;
import model.AddressItem;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public abstract class IconTextBindingBase extends ViewDataBinding  {

    // The variables as the binding (ItemInfoBinding) stores them.
    protected app.address.AddressSuggestionAdapter.AddressListener listener;
    protected model.AddressItem viewModel;

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView textView;
    /** The container as the address suggestion row's binding names it. */
    public final RelativeLayout rootLayout;
    protected Weight weight;
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected AddressItem addressItem;
    protected AddressSuggestionAdapter.AddressListener addressListener;


    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observer slots a
     * concrete binding may register.
     */
    protected IconTextBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull RelativeLayout container
        , @NonNull ImageView iconView
        , @NonNull TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.textView = textView;
        // rootLayout receives the same RelativeLayout as container, so both final names always
        // refer to one view.
        this.rootLayout = container;
    }

}
