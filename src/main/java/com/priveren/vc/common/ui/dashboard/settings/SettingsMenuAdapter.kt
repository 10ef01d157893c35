package com.priveren.vc.common.ui.dashboard.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.binding.SettingMenuItemBinding

import app.menu.SettingMenuItem

import com.priveren.lillytogether.BR
import com.priveren.lillytogether.R

/**
 * Adapter that binds settings menu items to [LayoutIds.layout_setting_menu_item].
 *
 * @param listener callback when user selects a menu item.
 */
class SettingsMenuAdapter(
    private val listener: SettingsItemListener
) : RecyclerView.Adapter<SettingsMenuAdapter.MenuItemViewHolder>() {

    @LayoutRes
    fun getLayoutId(): Int = R.layout.layout_setting_menu_item
    /**
     * A null list is allowed and treated as zero items by getItemCount.
     */
    private var items: MutableList<SettingMenuItem>? = mutableListOf()

    /**
     * Sets the data set for this adapter.
     *
     * @param menuItems a collection of menu items.
     */
    fun setItems(menuItems: MutableList<SettingMenuItem>?) {
        // The caller's list is kept by reference and no notify call is made here, so the caller
        // must refresh the adapter after setting items.
        items = menuItems
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        // get(position) throws if position is outside a list that shrank without a notify.
        items?.get(position)?.let {
            holder.bind(it)
        }
    }    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        val binding = DataBindingUtil.inflate<SettingMenuItemBinding>(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
        return MenuItemViewHolder(binding)
    }    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * ViewHolder that binds the supplied binding.
     *
     * @param binding an instance of [ViewDataBinding]
     */
    inner class MenuItemViewHolder(private val binding: SettingMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds data to its binding.
         *
         * @param item a settings menu item.
         */
        fun bind(item: SettingMenuItem) {
            // The listener is bound per row so the layout can report selection straight to it.
            binding.setVariable(BR.item, item)
            binding.setVariable(BR.listener, listener)
            // Bindings are applied immediately so a recycled row never shows the previous item's
            // data.
            binding.executePendingBindings()
        }
    }

    /**
     * Interface to get the item selected by the user.
     */
    interface SettingsItemListener {
        /**
         * Called with the id of the selected menu item.
         * @param selectedId selected menu item.
         */
        fun onItemSelected(selectedId: String)
    }
}
