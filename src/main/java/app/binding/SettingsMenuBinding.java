/*
 * Abstract binding base that holds the settings screen's action button and menu list, plus the
 * colour sheet and SettingsMenuItemVM variables a concrete binding fills; setSettingsItem is left
 * to that binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;

public abstract class SettingsMenuBinding extends ViewDataBinding {

    public final Button actionButton;
    public final RecyclerView menuList;
    protected ColorSheet colorSheet;
    protected SettingsMenuItemVM settingsItem;

    protected SettingsMenuBinding(Object  _bindingComponent, View root, int localFieldCount, Button actionButton, RecyclerView menuList) {
        super(_bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.menuList = menuList;
    }

    public abstract void setSettingsItem(SettingsMenuItemVM settingsItem);

}
