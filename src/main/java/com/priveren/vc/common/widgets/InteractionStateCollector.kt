/*
 * Keeps a snapshot list of the press and drag interactions still in progress, so composables
 * reading it recompose as gestures begin and end.
 */
package com.priveren.vc.common.widgets

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

internal class InteractionStateCollector(
    private val list: SnapshotStateList<Interaction>
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        // Release, stop and cancel events carry their starting event, so removing it clears the
        // matching entry; other interaction kinds fall through untouched.
        when (interaction) {
            is PressInteraction.Press -> list.add(interaction)
            is PressInteraction.Release -> list.remove(interaction.press)
            is PressInteraction.Cancel -> list.remove(interaction.press)
            is DragInteraction.Start -> list.add(interaction)
            is DragInteraction.Stop -> list.remove(interaction.start)
            is DragInteraction.Cancel -> list.remove(interaction.start)
        }
    }
}
