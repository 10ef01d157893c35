package com.priveren.vc.common.extensions

import android.content.Context

/** [Context.dialPhone] for a caller that holds the context apart (a fragment). */
fun dialPhone(context: Context, phone: String) = context.dialPhone(phone)
