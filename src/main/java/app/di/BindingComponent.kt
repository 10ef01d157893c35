package app.di

import dagger.hilt.DefineComponent
import dagger.hilt.components.SingletonComponent

/**
 * The scope of the data-binding component: a child of the application component whose entry point
 * hands the binding adapters their stylers.
 */
@DefineComponent(parent = SingletonComponent::class)
interface BindingComponent
