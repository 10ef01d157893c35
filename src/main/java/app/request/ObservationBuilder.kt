package app.request

import android.content.Context
import com.priveren.ddcs.lillycloud.enums.LC3IdentifierUse
import com.priveren.ddcs.lillycloud.models.LC3Identifier
import com.priveren.ddcs.lillycloud.models.observations.LC3Coding
import com.priveren.vc.common.extensions.androidId
import com.priveren.vc.common.manager.ConfigManager

/**
 * Subclasses supply build(); this base only holds the identifier and the codings gathered by the
 * setters.
 */
abstract class ObservationBuilder<T>(private val context: Context, private val configManager: ConfigManager) {
    var identifier: LC3Identifier? = null
        private set

    val codings: MutableList<LC3Coding> = mutableListOf()

    /**
     * Sets the coding for the observation.
     *
     * @param system The system of the coding.
     * @param code The code of the coding.
     * @param text The text of the coding.
     * @param version The version of the coding.
     * @param userSelected The user selected status of the coding.
     * @return The ObservationBuilder instance.
     */
    fun setCoding(
        system: String,
        code: String,
        text: String,
        version: String? = null,
        userSelected: Boolean? = null
    ): ObservationBuilder<T> {
        // Clearing first means the builder keeps at most one coding; calling setCoding again
        // replaces the previous one.
        codings.clear()
        val coding =
            LC3Coding().apply {
                this.system = system
                this.code = code
                display = text
                // Version and userSelected are set only when given, so omitted values stay at
                // LC3Coding's own defaults.
                if (version != null) {
                    this.version = version
                }
                if (userSelected != null) {
                    this.userSelected = userSelected
                }
            }
        codings.add(coding)
        return this
    }

    /**
     * Sets the identifier for the observation.
     *
     * @param value The value of the identifier.
     * @param use The use of the identifier.
     * @param isIdentifierRequired Whether the identifier is required.
     * @param isUseRequired Whether the use of the identifier is required.
     * @return The ObservationBuilder instance.
     */
    fun setIdentifier(
        value: String,
        use: LC3IdentifierUse = LC3IdentifierUse.USUAL,
        isIdentifierRequired: Boolean = true,
        isUseRequired: Boolean = true,
    ): ObservationBuilder<T> {
        // With isIdentifierRequired false the identifier becomes null, dropping any identifier set
        // earlier.
        identifier =
            if (isIdentifierRequired) {
                LC3Identifier().apply {
                    // The assigner comes from config and the system from the device's Android ID,
                    // so only value and use vary per call.
                    assigner = configManager.getLc3AssignerName()
                    system = context.androidId
                    this.value = value
                    if (isUseRequired) this.use = use
                }
            } else null

        return this
    }

    abstract fun build(): T
}
