/*
 * Abstract binding for a progress container. setLoading is declared abstract so that a parent
 * binding holding only this type, as NotificationsActivityBinding does, can push the loading state
 * into it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;

public abstract class ProgressBarBaseBinding extends ViewDataBinding {

    protected ColorSheet colorSheet;
    protected Boolean loading;
    public final FrameLayout container;

    protected ProgressBarBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                     final FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setLoading(final Boolean loading);


}
