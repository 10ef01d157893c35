/*
 * Callback that a click source calls with the ItemModel that was tapped.
 */
package com.priveren.vc.common.ui.common

import app.events2.ItemModel

interface ItemClickListener {

    fun onItemClick(item: ItemModel)

}
