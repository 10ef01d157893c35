/*
 * Gson type token that keeps the Condition2 type at runtime.
 */
package com.priveren.vc.common.manager

import com.google.gson.reflect.TypeToken
import app.condition.Condition2

class ConditionType internal constructor() : TypeToken<Condition2>()
