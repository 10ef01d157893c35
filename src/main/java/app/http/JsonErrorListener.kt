/*
 * Callback that receives a JSON string together with an error message.
 */
package app.http

interface JsonErrorListener {
    fun onError(json: String, errorMessage: String)
}
