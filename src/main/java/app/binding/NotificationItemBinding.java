/*
 * Abstract base for the notification row binding. It holds the five views handed in by the
 * subclass constructor, and it keeps the five bound variables as protected fields that the
 * subclass setters write and that its bind and click code read.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.ui.notifications.NotificationAdapter;

public abstract class NotificationItemBinding extends ViewDataBinding {

  public final LinearLayout containerTop;

  public final LinearLayout containerBottom;

  public final SwitchCompat toggle;

  public final TextView titleView;

  public final TextView messageView;

  protected ColorSheet mColorSheet;

  /**
   * Read only at click time, when the switch is tapped.
   */
  protected NotificationAdapter.OnSwitchToggleListener mListener;

  /**
   * Its value supplies the switch state, visibility and title, and is handed to the listener on
   * click.
   */
  protected com.priveren.vc.common.ui.notifications.NotificationListItem mNotification;

  protected Typography mTypography;

  protected Weight mWeight;

  protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerTop, LinearLayout containerBottom, SwitchCompat toggle,
      TextView titleView, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTop = containerTop;
    this.containerBottom = containerBottom;
    this.toggle = toggle;
    this.titleView = titleView;
    this.messageView = messageView;
  }
}
