/*
 * Generic mutable holder for a configuration of any type, which stays null until it is set.
 */
package com.priveren.ddcs.lillycloud.models.configuration

data class LC3AppConfiguration<C>(var configuration: C? = null)
