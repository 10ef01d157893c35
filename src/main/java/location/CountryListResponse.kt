/*
 * Each country has an optional id and a non-null name.
 */
package location

/**
 * The country list read from the app asset countryList.json: `{"items": [{"id": ..., "name": ...}]}`.
 */
data class CountryListResponse(val items: List<Country>) {
    data class Country(val id: String?, val name: String)
}
