/*
 * Gson type token that keeps List<String> generic type at runtime.
 */
package com.priveren.vc.common.manager

import com.google.gson.reflect.TypeToken

class StringListType3 internal constructor() : TypeToken<List<String>>()
