/*
 * Declares a binding with a single TextView. It also holds fields for style values, an item state,
 * a nullable boxed position and an item-centered listener, which a concrete binding fills. The
 * TextView is fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.CenterLinearLayoutManager;
import symptoms.ItemState;

public abstract class TextBindingBase extends ViewDataBinding  {

    // The variables as the binding (ItemCardBinding) stores them.
    protected symptoms.ItemState item;
    protected com.priveren.vc.common.widgets.CenterLinearLayoutManager.OnItemCenteredListener listener;

    @NonNull
    public final TextView textView;
    protected Weight weight;
    protected Typography typography;
    protected ItemState itemState;
    protected Integer position;
    protected CenterLinearLayoutManager.OnItemCenteredListener itemCenteredListener;
    protected ColorSheet colorSheet;


    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observer slots a concrete
     * binding may register.
     */
    protected TextBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
