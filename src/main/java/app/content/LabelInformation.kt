package app.content

/**
 * Only id is non-null. Its serialized name is contentId.
 */
public data class LabelInformation(
    @k7.c_2("contentId") val id: String,
    @k7.c_2("text") val text: String?,
    @k7.c_2("title") val title: String?,
    @k7.c_2("productId") val productId: String?,
    @k7.c_2("acceptanceVersion") val acceptanceVersion: String?,
)
