/*
 * Gson type token that keeps List<ProductConfig> type at runtime.
 */
package com.priveren.vc.common.manager

import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.repository.entity.ProductConfig

class ProductConfigListType internal constructor() : TypeToken<List<ProductConfig>>()
