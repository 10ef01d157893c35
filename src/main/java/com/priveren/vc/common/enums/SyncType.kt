/*
 * Sync scopes: one that covers everything, plus four narrower kinds of data.
 */
package com.priveren.vc.common.enums

enum class SyncType {
    SYNC_ALL, SYNC_OBSERVATION, SYNC_RESOURCES,SYNC_CONSENT,SYNC_MEDICATION
}
