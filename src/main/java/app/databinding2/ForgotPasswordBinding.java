/*
 * Abstract binding base for a screen whose root is a FrameLayout holding a FragmentContainerView;
 * it keeps a protected ForgotPasswordVM variable and stores the two views, passed in by a
 * subclass, in public final fields.
 */
package app.databinding2;


import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
  // variables
  protected com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM viewModel;

  // bindable children
  public final android.widget.FrameLayout containerLayout;
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  protected ForgotPasswordBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      android.widget.FrameLayout containerLayoutArg,
      androidx.fragment.app.FragmentContainerView fragmentContainerArg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayoutArg;
    this.fragmentContainer = fragmentContainerArg;
  }
}
