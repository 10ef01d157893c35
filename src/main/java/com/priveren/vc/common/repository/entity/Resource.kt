/*
 * Wraps a loaded value with one of three outcomes. The companion factories set the exception only
 * for ERROR. The type is covariant, so a Resource of a subtype can stand where a Resource of its
 * supertype is expected.
 */
package com.priveren.vc.common.repository.entity

/**
 * Result of a content request: the data with its status. NOT_MODIFIED tells that the content
 * service holds the same version as the stored one (same ETag); ERROR may still carry the data
 * collected before the failure.
 */
data class Resource<out T>(val status: Status, val data: T?, val exception: Throwable?) {

    enum class Status {
        SUCCESS,
        NOT_MODIFIED,
        ERROR
    }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> notModified(data: T?): Resource<T> = Resource(Status.NOT_MODIFIED, data, null)

        fun <T> error(exception: Throwable?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, exception)
    }
}
