/*
 * Captures the generic map type so Gson can parse keyed alert maps.
 */
package com.priveren.vc.common.error

import com.google.gson.reflect.TypeToken

class ServiceErrorsTypeToken : TypeToken<Map<String, LC3ServiceError>>() {
}
