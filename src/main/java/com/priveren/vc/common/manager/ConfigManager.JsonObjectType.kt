package com.priveren.vc.common.manager

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for JsonObject, keeping the generic type at runtime.
 */
class JsonObjectType : TypeToken<JsonObject>()
