package com.priveren.vc.common.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow

/** The flow's latest value as Compose state, [initial] until the flow emits. */
@Composable
fun <T> Flow<T>.collectAsStateWithInitial(initial: T): State<T> = collectAsState(initial)
