/*
 * Keeps the full HashMap<SyncType, Boolean> type for Gson despite erasure.
 */
package com.priveren.vc.samd.repository.medication

import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.enums.SyncType

class SyncTypeMapType : TypeToken<HashMap<SyncType, Boolean>>()
