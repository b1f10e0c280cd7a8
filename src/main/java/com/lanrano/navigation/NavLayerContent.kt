/*
 * Renders one navigation layer as a full-screen box whose offset, alpha, backing, semantics and
 * touch handling all follow from the layer's role and its entry's transition. The class is itself
 * a composable function value, so it can be handed to any slot that takes one. invoke first builds
 * the modifier chain from the role, then hosts the caller's content inside it. The frame-by-frame
 * motion is read from the shared NavigatorState's transitionFraction, and the front layer also
 * registers its swipe-back gate with that same state.
 */
package com.lanrano.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.lanrano.foundation.interaction.consumeNativeTouches
import com.lanrano.gestures.PageSwipeBackGate
import com.lanrano.gestures.LocalPageSwipeBackGate
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.fillMaxSize
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.zIndex
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.graphicsLayer
import com.tencent.kuikly.compose.ui.input.pointer.pointerInput
import com.tencent.kuikly.compose.ui.semantics.clearAndSetSemantics

/**
 * One composed layer's stage box: full-screen, z-stacked, and transformed by
 * the layer's [NavLayerRole].
 *
 * The role drives both the per-frame transform (a sliding push moves the
 * moving page with the transition fraction and parallaxes the layer beneath;
 * fade-style moves change only alpha) and the accessibility-tree membership.
 * When the moving layer is an overlay ([NavLayer.movingIsOverlay]), the layer
 * below is held still.
 *
 * **Opaque backing.** Every layer carries `screenBackground` except a
 * [NavLayerRole.Moving] layer whose transition is not [NavTransition.SlidePush],
 * so fade-style moves keep their cross-fade. A [NavLayerRole.Parked] layer is
 * made invisible and dropped from the semantics tree.
 */
internal class NavLayerContent(
  private val layer: NavLayer<*>,
  private val widthPx: Float,
  private val state: NavigatorState,
  private val screenBackground: Color,
  private val content: @Composable (entry: Any, isCurrent: Boolean) -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Opaque backing: only a moving layer that fades instead of sliding stays
    // without its own surface.
    val opaque = layer.role != NavLayerRole.Moving || layer.entry.options.transition == NavTransition.SlidePush
    // The chain is a var because later steps append to it only for some roles; background and the
    // other modifiers come after graphicsLayer, so they are drawn inside the transformed layer.
    var stage = Modifier
      .fillMaxSize()
      .zIndex(layer.zIndex)
      .graphicsLayer {
        when (layer.role) {
          // Only alpha is set here; translationX keeps its default.
          NavLayerRole.Parked -> alpha = 0f
          // The front stays put.
          NavLayerRole.Front -> translationX = 0f
          // The layer beneath is held still under an overlay; otherwise it
          // parallaxes by a quarter of the width as the transition progresses.
          NavLayerRole.Below -> translationX =
            if (layer.movingIsOverlay) 0f else -widthPx * 0.25f * (1f - state.transitionFraction)
          NavLayerRole.Moving -> when (layer.entry.options.transition) {
            // With widthPx 400, fraction 0 leaves the page in place, 0.5 moves it 200 to the
            // right, and 1 puts it a full width off screen.
            NavTransition.SlidePush -> translationX = widthPx * state.transitionFraction
            // ModalSheet takes the same alpha-only path as FadeIn.
            NavTransition.FadeIn, NavTransition.ModalSheet -> {
              translationX = 0f
              // Alpha falls from 1 at fraction 0 to 0 at fraction 1.
              alpha = 1f - state.transitionFraction
            }
          }
        }
      }
    if (opaque) stage = stage.background(screenBackground)
    // Off-stage layer must drop out of the a11y tree — it still emits
    // semantics even when hidden via graphicsLayer, so a screen reader could
    // land on a destination that is not on screen.
    if (layer.role == NavLayerRole.Parked) stage = stage.clearAndSetSemantics { }
    // The front and moving layers swallow pointer and native touches so they
    // never reach the layers beneath.
    stage = when (layer.role) {
      // Below and Parked layers get no interceptor and so add nothing to pointer handling here.
      NavLayerRole.Front,
      NavLayerRole.Moving -> stage
        .pointerInput(Unit) {
          awaitPointerEventScope {
            // The loop never returns by itself; it ends only when the pointerInput coroutine is
            // cancelled.
            while (true) {
              awaitPointerEvent().changes.forEach { it.consume() }
            }
          }
        }
        .consumeNativeTouches()
      else -> stage
    }
    Box(
      modifier = stage,
      contentAlignment = Alignment.TopStart,
    ) {
      // One gate per layer; the front layer registers it as the active gate.
      val gate = remember { PageSwipeBackGate() }
      // The effect is keyed on role, so a role change first runs onDispose, then registers the
      // gate again only if the layer is now Front.
      DisposableEffect(layer.role) {
        if (layer.role == NavLayerRole.Front) state.setActivePageSwipeGate(gate)
        onDispose { state.clearActivePageSwipeGate(gate) }
      }
      // The remembered gate is not keyed on role, so descendants keep the same gate through role
      // changes.
      CompositionLocalProvider(LocalPageSwipeBackGate provides gate) {
        // isCurrent is true only for the Front role; a Moving layer receives false.
        content(
          layer.entry,
          layer.role == NavLayerRole.Front,
        )
      }
    }
  }
}
