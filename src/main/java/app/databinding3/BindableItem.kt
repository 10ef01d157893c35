package app.databinding3

import androidx.databinding.f_2

/**
 * Adds no members of its own beyond f_2.
 */
interface BindableItem : f_2
