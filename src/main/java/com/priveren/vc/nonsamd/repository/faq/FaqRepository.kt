/*
 * Declares the contract for loading FAQ categories with their question lists.
 */
package com.priveren.vc.nonsamd.repository.faq

import app.faq.FAQCategories

interface FaqRepository {
   suspend fun getAllFaq(): List<FAQCategories>
}
