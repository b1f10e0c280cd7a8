/*
 * Tracks the native view of a trigger so focus can return to it later. The modifier's nativeRef
 * callback stores the view in a remembered tracker, and disposal clears the tracker along with the
 * shared LastActivated entry.
 */
package com.lanrano.foundation.interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import com.tencent.kuikly.compose.extension.nativeRef
import com.tencent.kuikly.compose.ui.Modifier

/**
 * Create and remember an [ActivationTracker]. Attach it to the trigger with
 * `Modifier.activationTarget(tracker)`. When the caller leaves the composition, the
 * captured view is cleared, and so is [LastActivated] if it still points at that view.
 */
@Composable
fun rememberActivationTracker(): ActivationTracker {
    val tracker = remember { ActivationTracker() }
    // Keyed on the remembered tracker, so the effect runs once and disposes only when the caller
    // leaves composition.
    DisposableEffect(tracker) {
        onDispose {
            // Only clear the global entry if it still belongs to this tracker.
            if (LastActivated.view === tracker.view) {
                LastActivated.view = null
            }
            // Runs after the identity check, because clearing it first would make that check
            // compare against null.
            tracker.view = null
        }
    }
    return tracker
}

/**
 * `Modifier` extension that captures the receiver view into [tracker] for later refocus.
 */
fun Modifier.activationTarget(tracker: ActivationTracker): Modifier =
    nativeRef { tracker.view = this }
