/*
 * Suspending card choice: a primary card is always returned and depends on whether the medication
 * card was dismissed, while the secondary card may be absent.
 */
package actioncards

import com.priveren.digh.ltshared.brand.indication.drug.IPrimaryCard
import com.priveren.digh.ltshared.brand.indication.drug.ISecondaryCard

/**
 * Decides which primary and secondary action cards the home tab shows, from the stored settings
 * and records.
 */
interface PrimaryActionCardsRepository {
    suspend fun getPrimaryActionCard(isMedCardDismissed: Boolean): IPrimaryCard

    suspend fun getSecondaryActionCard(): ISecondaryCard?
}
