/*
 * Holds a document's URL with an optional file name, compared by value.
 */
package app.content

import java.net.URL

public data class DocumentInfo(
    val fileName: String?,
    val url: URL,
)
