/*
 * Binds a security screen whose button returns to login. Fixed styles for the button, circular
 * background, two images and two texts come from the ViewStyler component, and the title and
 * button label come from the view model. A new view model sets a dirty bit and requests a rebind,
 * and executeBindings then updates only the affected views. Button clicks go through one callback
 * object with source id 1 to _internalCallbackOnClick, which forwards to whichever view model is
 * current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;
import com.priveren.lillytogether.generated.callback.OnClickListener;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVM;

public class SecurityBindingImpl extends PasswordResetBinding implements OnClickListener.Listener {

  private static final IncludedLayouts INCLUDES = null;
  /**
   * No includes and no id-only views: all seven slots of the bindings array come from binding
   * tags.
   */
  private static final SparseIntArray VIEWS_WITH_IDS = null;
  /**
   * All bits are set until the constructor's invalidateAll leaves 0x10.
   */
  private long mDirtyFlags = -1L;
  private final android.widget.LinearLayout mboundView0;
  private final android.view.View.OnClickListener mCallback;

  public SecurityBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
  }
  private SecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 0: nothing observable is registered, so only setViewModel and
      // invalidateAll cause rebinds.
      super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (CircularView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
      // The styling calls go through mBindingComponent.getViewStyler(), so construction fails here rather than
      // at the first rebind if no ViewStyler component was supplied.
      this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.btnResetPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.background.setTag(null);
        this.icon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
      this.setRootTag(root);
      // listeners
    mCallback = new OnClickListener(this, 1);
    // Schedules the first full pass, which attaches mCallback to the button and applies all
    // styles. The callback field is assigned just before, so that pass sees it.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
      synchronized(this) {
            // Sets only bit 4. Because the view-model mask 0x18 contains it, a full pass also
            // re-reads the title and button text.
            mDirtyFlags = 0x10L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value)  {
    // Unknown ids return false; only viewModel marks a dirty bit.
    boolean variableSet = true;
    if (BR.weight == variableId) {
      setWeight((Weight) value);
    }
    else if (BR.typography == variableId) {
      setTypography((Typography) value);
    }
    else if (BR.colorSheet == variableId) {
      setColorSheet((ColorSheet) value);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((SecurityVM) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setViewModel(SecurityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: setViewModel(vm) ORs in 0x8. The pass finds 0x8 & 0x18 != 0, re-reads both
            // strings, and skips the styling block, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setColorSheet(ColorSheet ColorSheet) {
        this.mColorSheet = ColorSheet;
    }
    public void setTypography(Typography Typography) {
        this.mTypography = Typography;
    }
    public void setWeight(Weight Weight) {
        this.mWeight = Weight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can arrive.
    return false;
    }

      @Override
      public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
          // Reads the field at click time, so the listener attached once still follows later
          // setViewModel calls. With no view model the click does nothing. sourceId is not checked
          // because only one callback exists.
          SecurityVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitReturnToLogin();
                }
      }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears under the lock, so bits set during the pass schedule another
            // rebind instead of being lost.
            mDirtyFlags = 0;
        }
            SecurityVM viewModel = mViewModel;
            long viewModelDirtyFlags = dirtyFlags & 0x18L;
            String title = null;
            String BTNreturntoLogin = null;

        // With a null view model, the title and button label stay null and are still passed to
        // setText below.
        if (viewModelDirtyFlags != 0 && viewModel != null) {
            title = viewModel.getTitle();
            BTNreturntoLogin = viewModel.getBtnReturnToLogin();
        }

        // Full passes only: button style, click listener, button content, background colour,
        // images and text styles, all with constant arguments.
        if ((dirtyFlags & 0x10L) != 0) {

                mBindingComponent.getViewStyler().setButtonStyle(btnResetPassword,
                                   btnResetPassword.getResources().getString(R.string.button_style_default)
                                   );

                // click listener registered through the AppDynamics instrumentation hook
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(btnResetPassword, mCallback);

                mBindingComponent.getViewStyler().setButtonContent(btnResetPassword,
                                    btnResetPassword.getResources().getString(R.string.button_type_security),
                                    null,
                                    null,
                                    null
                                    );

                mBindingComponent.getViewStyler().setCircularColor(background,
                                    ColorSheet.WHITE
                                    );

                mBindingComponent.getViewStyler().setImageWithFallback(icon,
                                    icon.getResources().getString(R.string.image_security),
                                    icon.getResources().getString(R.string.image_security)
                                    );

                mBindingComponent.getViewStyler().setImageFromIcon(secondaryIcon,
                                    secondaryIcon.getResources().getString(R.string.type_icon),
                                    secondaryIcon.getResources().getString(R.string.icon_secondary),
                                    ColorSheet.PRIMARY_DEFAULT
                                    );

                mBindingComponent.getViewStyler().setTextColor2(titleText,
                                    ColorSheet.BLACK_64
                                    );

                mBindingComponent.getViewStyler().setTextStyle(titleText,
                                    Typography.BODY,
                                    Weight.LIGHT,
                                    0.0f
                                    );

                mBindingComponent.getViewStyler().setTextColor2(subtitleText,
                                    ColorSheet.BLACK
                                    );

                mBindingComponent.getViewStyler().setTextStyle(subtitleText,
                                    Typography.TITLE1,
                                    Weight.LIGHT,
                                    0.0f
                                    );

            }
        if (viewModelDirtyFlags != 0) {
                // Comes after the styling block, so in a full pass the view-model label is set
                // after setButtonContent has styled the button.
                TextViewBindingAdapter.setText(this.btnResetPassword, BTNreturntoLogin);
                TextViewBindingAdapter.setText(this.subtitleText, title);
        }
    }
}
// flag mapping
//   bit 3 = viewModel
//   bit 4 = invalidate all
// end
