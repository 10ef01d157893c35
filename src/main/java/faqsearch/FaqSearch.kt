package faqsearch

/**
 * Texts of the FAQ search, parsed from the "component.faq.text" block of the account module: the
 * title and body shown when a search finds nothing, and the search field's placeholder.
 */
class FaqSearch(
    val noResultTitle: String? = null,
    val noResultBody: String? = null,
    val searchPlaceholder: String? = null
)
