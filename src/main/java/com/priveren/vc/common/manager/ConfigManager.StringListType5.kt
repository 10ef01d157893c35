package com.priveren.vc.common.manager

import com.google.gson.reflect.TypeToken

/* Helper type tokens for common Gson types */
class StringListType5 internal constructor() : TypeToken<List<String>>()
