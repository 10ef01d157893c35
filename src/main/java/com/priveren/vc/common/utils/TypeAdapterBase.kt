package com.priveren.vc.common.utils

// Common base of the Gson type adapters in this package.
sealed class TypeAdapterBase
