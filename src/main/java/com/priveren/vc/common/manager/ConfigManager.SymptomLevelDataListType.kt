/*
 * Gson type token that keeps List<SymptomLevelData> type at runtime.
 */
package com.priveren.vc.common.manager

import com.google.gson.reflect.TypeToken
import app.events2.SymptomLevelData

class SymptomLevelDataListType internal constructor() : TypeToken<List<SymptomLevelData>>()
