/*
 * Gson type token that keeps List<UserEventsConfig> type at runtime.
 */
package com.priveren.vc.common.manager

import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.db.entity.UserEventsConfig

class UserEventsConfigListType internal constructor() : TypeToken<List<UserEventsConfig>>()
