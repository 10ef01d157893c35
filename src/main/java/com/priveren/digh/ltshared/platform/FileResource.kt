/*
 * Loads a classpath resource as UTF-8 text; json is null when the resource is missing.
 */
package com.priveren.digh.ltshared.platform

import kotlin.io.readBytes
import kotlin.text.Charsets

class FileResource(location: String) {
    val json = FileResource::class.java.classLoader!!.getResource(location)?.readBytes()?.toString(Charsets.UTF_8)
}
