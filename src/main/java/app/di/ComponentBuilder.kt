/*
 * Declares how the binding component is built: build returns a BindingComponent, and with no
 * setters it takes nothing beyond its parent.
 */
package app.di

import dagger.hilt.DefineComponent

/**
 * Builds the data-binding component; the application sets the built component as the default
 * DataBindingComponent before any layout is inflated.
 */
@DefineComponent.Builder
interface ComponentBuilder {
    fun build(): BindingComponent
}
