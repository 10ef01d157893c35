package com.priveren.vc.common.manager

import com.google.gson.k_2
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for k_2, keeping the generic type at runtime.
 */
class JsonObjectType : TypeToken<k_2>()
