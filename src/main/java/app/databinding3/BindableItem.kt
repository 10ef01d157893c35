package app.databinding3

import androidx.databinding.DataBindingComponent

/**
 * Adds no members of its own beyond f_2.
 */
interface BindableItem : DataBindingComponent
