/*
 * Binds one notification row. setNotification and setListener store a variable, set a bit in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits under the object
 * lock, styles the row on a full rebind, and copies the item's enabled state, toggle visibility
 * and title onto the views. Taps on the switch return through _internalCallbackOnClick, which
 * hands the current item's value to the current listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.priveren.lillytogether.generated.callback.OnClickListener;
import app.design.ViewStyler;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.ui.notifications.NotificationAdapter;

public class ListItemNotificationBinding extends NotificationItemBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These views are found by id rather than by tag; containerTop and containerBottom land in
    // slots 4 and 5 of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.containerTop, 4);
    sViewsWithIds.put(R.id.containerBottom, 5);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Click wrapper with source id 1, handed over with the switch during each full binding pass.
   */
  private final android.view.View.OnClickListener clickListener;

  /**
   * Pending-change bits: 0x1 notification, 0x4 listener, 0x20 full rebind. The field starts at -1,
   * and invalidateAll in the constructor replaces that with 0x20.
   */
  private long dirtyFlags = -1L;

  public ListItemNotificationBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ListItemNotificationBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The six slots are 0 root, 1 messageView, 2 toggle, 3 titleView, and 4 and 5 the two
    // containers.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[5], (androidx.appcompat.widget.SwitchCompat) bindings[2], (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]);
    // Fails early when no binding component was given, since executeBindings calls getViewStyler
    // on it.
    this.ensureBindingComponentIsNotNull(ViewStyler.class);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toggle.setTag(null);
    this.titleView.setTag(null);
    this.messageView.setTag(null);
    this.setRootTag(root);
    this.clickListener = new OnClickListener(this, 1);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 alone is enough, because both view-updating blocks in executeBindings test it.
        dirtyFlags = 32L;
    }
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // For an unknown id, variableSet stays false so the caller can tell the variable does not
      // belong to this layout; a value of the wrong type throws ClassCastException.
      boolean variableSet = true;
      if (BR.notification == variableId) {
          this.setNotification((com.priveren.vc.common.ui.notifications.NotificationListItem) variable);
      }
      else if (BR.weight == variableId) {
          this.setWeight((Weight) variable);
      }
      else if (BR.listener == variableId) {
          this.setListener((com.priveren.vc.common.ui.notifications.NotificationAdapter.OnSwitchToggleListener) variable);
      }
      else if (BR.typography == variableId) {
          this.setTypography((Typography) variable);
      }
      else if (BR.colorSheet == variableId) {
          this.setColorSheet((ColorSheet) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View view) {
      // Both fields are read at click time, so a listener or item set after binding is the one
      // used. If either is null, the tap does nothing; sourceId is not checked because only one
      // click wrapper exists.
      final com.priveren.vc.common.ui.notifications.NotificationListItem notification = this.mNotification;
      final com.priveren.vc.common.ui.notifications.NotificationAdapter.OnSwitchToggleListener listener = this.mListener;
      if (listener != null) {
          if (notification != null) {
              listener.onSwitchToggle(notification.getValue());
          }
      }
  }

  public void setColorSheet(ColorSheet colorSheet) {
    this.mColorSheet = colorSheet;
  }

  public void setNotification(com.priveren.vc.common.ui.notifications.NotificationListItem notification) {
    this.mNotification = notification;
    synchronized(this) {
        // Bit 0x1 makes executeBindings redo the checked state, visibility and title.
        this.dirtyFlags |= 1;
    }
    this.notifyPropertyChanged(BR.notification);
    super.requestRebind();
  }

  public void setListener(NotificationAdapter.OnSwitchToggleListener listener) {
    this.mListener = listener;
    synchronized(this) {
        // Bit 0x4 is set, but the listener is read only when the switch is clicked, so no view
        // changes with it.
        this.dirtyFlags |= 4;
    }
    this.notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  public void setTypography(Typography typography) {
    this.mTypography = typography;
  }

  public void setWeight(Weight weight) {
    this.mWeight = weight;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
          // Taking and clearing the bits under the lock means a setter that runs during binding
          // marks fresh work instead of being lost.
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
      final com.priveren.vc.common.ui.notifications.NotificationListItem notification = this.mNotification;
      final long n = dirtyFlags & 0x21L;
      com.priveren.vc.common.ui.notifications.NotificationItem notificationItem = null;
      boolean on = false;
      int getVisibility = 0;
      boolean v = false;
      String title = null;
      Boolean show = null;
      boolean showSwitch = false;
      // A null item or null value leaves on false, title null and show null, which below gives an
      // unchecked, hidden switch and a null title.
      if (n != 0L) {
          if (notification != null) {
              notificationItem = notification.getValue();
          }
          if (notificationItem != null) {
              on = notificationItem.isNotificationEnabled();
              title = notificationItem.getTitle();
              show = notificationItem.getShowToggle();
          }
          if (n != 0L) {
              long dirtyFlags2;
              if (on) {
                  dirtyFlags2 = (dirtyFlags | 0x80L);
              }
              else {
                  dirtyFlags2 = (dirtyFlags | 0x40L);
              }
              dirtyFlags = dirtyFlags2;
          }
          // A null showToggle unboxes to false, so the switch is GONE unless the item asks for it.
          showSwitch = ViewDataBinding.safeUnbox(show);
          if ((dirtyFlags & 0x21L) != 0L) {
              long dirtyFlags3;
              if (showSwitch) {
                  dirtyFlags3 = (dirtyFlags | 0x200L);
              }
              else {
                  dirtyFlags3 = (dirtyFlags | 0x100L);
              }
              dirtyFlags = dirtyFlags3;
          }
          if (showSwitch) {
              getVisibility = View.VISIBLE;
          }
          else {
              getVisibility = View.GONE;
          }
          v = on;
      }
      // Fixed styling runs only on a full rebind: a white root, a styled switch, the title in
      // BODY/LIGHT with BLACK_64, and the message in BODY/NORMAL with BLACK. messageView gets no
      // data.
      if ((0x20L & dirtyFlags) != 0x0L) {
          this.mBindingComponent.getViewStyler().setViewColors(this.rootLayout, ColorSheet.WHITE, null, null);
          // Hands the switch and the click wrapper to an instrumentation callback; this is the
          // only use of clickListener after construction.
          com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.toggle, this.clickListener);
          this.mBindingComponent.getViewStyler().styleSwitch(this.toggle, true, null);
          this.mBindingComponent.getViewStyler().setTextColor2(this.titleView, ColorSheet.BLACK_64);
          this.mBindingComponent.getViewStyler().setTextStyle(this.titleView, Typography.BODY, Weight.LIGHT, 0f);
          this.mBindingComponent.getViewStyler().setTextColor2(this.messageView, ColorSheet.BLACK);
          this.mBindingComponent.getViewStyler().setTextStyle(this.messageView, Typography.BODY, Weight.NORMAL, 0f);
      }
      // Example: setNotification alone leaves only bit 0x1, so this block runs and the styling
      // above is skipped.
      if ((dirtyFlags & 0x21L) != 0x0L) {
          CompoundButtonBindingAdapter.setChecked(this.toggle, v);
          this.toggle.setVisibility(getVisibility);
          TextViewBindingAdapter.setText(this.titleView, title);
      }
  }
}
