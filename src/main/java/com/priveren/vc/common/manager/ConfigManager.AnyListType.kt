/*
 * Gson type token that keeps MutableList<Any> generic type at runtime.
 */
package com.priveren.vc.common.manager

import com.google.gson.reflect.TypeToken

class AnyListType internal constructor() : TypeToken<MutableList<Any>>()
