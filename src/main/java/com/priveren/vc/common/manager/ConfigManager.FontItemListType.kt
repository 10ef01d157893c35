/*
 * Gson type token that keeps List<FontItem> type at runtime.
 */
package com.priveren.vc.common.manager

import com.google.gson.reflect.TypeToken
import app.events2.FontItem

class FontItemListType internal constructor() : TypeToken<List<FontItem>>()
