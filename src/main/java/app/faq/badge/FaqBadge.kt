package app.faq.badge

import app.events2.Icon
import k7.c_2

class FaqBadge(
    @c_2("id")
    val contentId: String? = null,

    @c_2("icon")
    val icon: Icon? = null
)
