package app.databinding3

import androidx.databinding.DataBindingComponent

/**
 * Adds no members of its own beyond DataBindingComponent.
 */
interface BindableItem : DataBindingComponent
