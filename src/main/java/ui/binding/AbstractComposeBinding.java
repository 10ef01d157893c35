/*
 * Base for a data binding class whose layout holds one ComposeView; the subclass locates that view
 * and passes it in, and it is kept in a public final field.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractComposeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ComposeView composeView;

    protected AbstractComposeBinding(Object bindingComponent, android.view.View root_, int localFieldCount
            , androidx.compose.ui.platform.ComposeView composeView
    ) {
        super(bindingComponent, root_,  localFieldCount);
        this.composeView = composeView;
    }

}
