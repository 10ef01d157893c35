/*
 * Abstract binding base for a screen that hosts a fragment: a container layout, a background
 * layout and a FragmentContainerView. The views are held as final public fields, and a protected
 * colorSheet field is left for subclasses to set.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;

public abstract class ColorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  protected ColorSheet colorSheet;

  protected ColorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout backgroundView,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backgroundView = backgroundView;
    this.fragmentContainer = fragmentContainer;
  }
}
