package com.priveren.vc.nonsamd.repository.observation

import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.enums.SyncType

import java.util.HashMap

/**
 * Subclassing keeps the generic map type available at runtime for Gson.
 */
class SyncTypeBooleanMapToken  : TypeToken<HashMap<SyncType, Boolean>>() // Do this for getType result to be not erased
