/*
 * A type token that gives Gson the LC3ServiceError type for parsing a single alert.
 */
package com.priveren.vc.common.error

import com.google.gson.reflect.TypeToken

class UsageBlockerTypeToken : TypeToken<LC3ServiceError>() {
}
