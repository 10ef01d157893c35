package model

/**
 * One reminder option of the infusion reminder screens, read from the config checkBoxItems: [id] is the
 * reminder type (e.g. dayBeforeInfusion), [title] the label shown beside the checkbox.
 */
data class CheckBoxModel(
    val id: String = "",
    val title: String = "",
)
