package entrypoint

import androidx.databinding.DataBindingComponent
import app.di.BindingComponent
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

/**
 * The data-binding component as DataBindingUtil takes it: every styler the binding adapters use.
 */
@EntryPoint
@InstallIn(BindingComponent::class)
interface BindingEntryPoint : DataBindingComponent
