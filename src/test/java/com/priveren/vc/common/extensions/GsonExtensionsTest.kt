/*
 * Checks the dotted-path getters on a parsed configuration. Each path segment steps into an object
 * member, and an array is entered through its first element. A missing segment, an empty array or
 * a value of the wrong kind yields null instead of throwing.
 */
package com.priveren.vc.common.extensions

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Dotted paths into the stored remote configuration JSON. */
class GsonExtensionsTest {

    private val config = JsonParser.parseString(
        """{"features":{"flare":{"enabled":true,"days":"x"},"reminderHour":9},
           "products":[{"name":"first","limits":{"max":30000000000}},{"name":"second"}],
           "support":{"phone":{"android":"555-0100","ios":"555-0199"},"email":"help@example.org"},
           "empty":[]}"""
    )

    @Test
    fun nestedValuesByPath() {
        assertEquals(true, config.getBooleanByPath("features.flare.enabled"))
        assertEquals(9, config.getIntegerByPath("features.reminderHour"))
        assertNull(config.getBooleanByPath("features.missing.enabled"))
        assertNull(config.getIntegerByPath("features.flare.days"))
    }

    @Test
    fun arraysFollowTheirFirstElement() {
        assertEquals("first", config.getStringByPath("products.name"))
        // The value is beyond the Int range, so only the long getter can read it.
        assertEquals(30000000000L, config.getLongByPath("products.limits.max"))
        assertNull(config.getStringByPath("empty.name"))
    }

    @Test
    fun stringsOnlyFromPrimitivesAndPlatformEntries() {
        assertNull(config.getStringByPath("support.phone"))
        // On an object, getPlatformString reads its android entry; on a primitive it returns the
        // value itself.
        assertEquals("555-0100", config.getElementByPath<com.google.gson.JsonElement>("support.phone")!!.getPlatformString())
        assertEquals("help@example.org", config.getElementByPath<com.google.gson.JsonElement>("support.email")!!.getPlatformString())
    }
}
