/*
 * Each state has an optional id and a non-null name.
 */
package location

/**
 * The state list read from the app asset statesList.json: `{"items": [{"id": ..., "name": ...}]}`.
 */
data class StateListResponse(val items: List<State>) {
    data class State(val id: String?, val name: String)
}
