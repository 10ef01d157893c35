/*
 * Declares a binding whose only view is a FragmentContainerView, set once in the constructor and
 * exposed as fragmentContainer. The ViewDataBinding base receives the binding component, the root
 * and the observer slot count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentBindingBase extends ViewDataBinding  {

    @NonNull
    public final FragmentContainerView fragmentContainer;


    protected FragmentBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

}
