/*
 * Builds a swipeable list row that slides its content sideways to reveal tappable action buttons
 * on the left or right, plus an optional group container whose state is handed to each row.
 * SwipeCell keeps the horizontal offset in a SwipeCellState and feeds drag, tap and list-scroll
 * events into it. Each drag step moves and clamps the offset, and the end of a drag picks an open
 * side or closed from distance and velocity, then reports it through onOpenChange. Revealed
 * buttons are sized from that same offset. When a SwipeCellGroupState is given, each cell
 * registers with it for as long as it is composed and forwards taps and drag starts to it.
 */
package com.lanrano.components.swipecell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow

import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.ListScroll
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.swipecell.SwipeCellDefaults
import com.lanrano.foundation.swipecell.SwipeCellTokens
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.gestures.detectSidewaysDrag
import com.lanrano.gestures.ownsHorizontalDrag
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.interaction.collectIsPressedAsState
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.fillMaxHeight
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.offset
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.lerp
import com.tencent.kuikly.compose.ui.input.pointer.pointerInput
import com.tencent.kuikly.compose.ui.layout.onSizeChanged
import com.tencent.kuikly.compose.ui.platform.LocalDensity
import com.tencent.kuikly.compose.ui.unit.IntOffset
import com.tencent.kuikly.compose.ui.unit.IntSize

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The state is keyed on tokens, so passing a different tokens object creates a fresh
 * SwipeCellState and drops the current offset.
 */
@Composable
fun rememberSwipeCellState(
    tokens: SwipeCellTokens = SwipeCellDefaults.default,
): SwipeCellState = remember(tokens) { SwipeCellState(tokens) }

@Composable
fun rememberSwipeCellGroupState(): SwipeCellGroupState = remember { SwipeCellGroupState() }

/**
 * The content box is drawn over the action rows and shifted by state.offsetX. A positive offset
 * uncovers leftActions and a negative one uncovers rightActions.
 */
@Composable
fun SwipeCell(
    modifier: Modifier = Modifier,
    state: SwipeCellState = rememberSwipeCellState(),
    groupState: SwipeCellGroupState? = null,
    leftActions: List<SwipeCellAction> = emptyList(),
    rightActions: List<SwipeCellAction> = emptyList(),
    tokens: SwipeCellTokens = SwipeCellDefaults.default,
    disabled: Boolean = false,
    onOpenChange: ((direction: SwipeCellDirection, isOpen: Boolean) -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val colors = Theme.colors
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Each unit of an action's flex is worth one actionWidth in pixels. This is the scale for both
    // the clamp limits and the open threshold below.
    val actionWidthPx = with(density) { tokens.actionWidth.toPx() }
    val openThreshold = tokens.openThreshold
    val velocityThreshold = tokens.velocityThreshold
    val dampingRatio = tokens.dampingRatio
    // Stays IntSize.Zero until the content is first measured, so the action rows have zero height
    // on the very first frame.
    var contentSize by remember { mutableStateOf(IntSize.Zero) }
    // For example, with an actionWidth of 80px and two left actions of flex 1 and 2, the left side
    // opens at most 3 * 80 = 240px.
    val leftActionsWidth = leftActions.sumOf { it.flex } * actionWidthPx
    val rightActionsWidth = rightActions.sumOf { it.flex } * actionWidthPx

    // Keyed on both objects, so swapping either one unregisters the old state before registering
    // the new one, and leaving composition always unregisters.
    DisposableEffect(groupState, state) {
        groupState?.register(state)
        onDispose {
            groupState?.unregister(state)
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(Theme.shapes.none),
        contentAlignment = Alignment.TopStart
    ) {
        // The row exists only while the offset is positive, so a closed cell composes no left
        // buttons.
        if (leftActions.isNotEmpty() && state.offsetX.value > 0f) {
            // The row's width equals the revealed offset and its height copies the measured
            // content. The buttons therefore share exactly the uncovered strip by weight and grow
            // as the drag proceeds.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .width(with(density) { state.offsetX.value.coerceAtLeast(0f).toDp() })
                    .height(with(density) { contentSize.height.toDp() }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each button runs the action's own callback first and then starts a close
                // animation in the cell's scope. Every action therefore dismisses the cell once
                // tapped.
                leftActions.forEach { action ->
                    SwipeCellActionButton(
                        action = action,
                        tokens = tokens,
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(action.flex.toFloat()),
                        onClick = {
                            action.onClick()
                            scope.launch {
                                state.animateClose()
                            }
                        }
                    )
                }
            }
        }

        // This mirrors the left side. The width uses the negated offset, so the row stays
        // non-negative while the content slides left.
        if (rightActions.isNotEmpty() && state.offsetX.value < 0f) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .width(with(density) { (-state.offsetX.value).coerceAtLeast(0f).toDp() })
                    .height(with(density) { contentSize.height.toDp() }),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                rightActions.forEach { action ->
                    SwipeCellActionButton(
                        action = action,
                        tokens = tokens,
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(action.flex.toFloat()),
                        onClick = {
                            action.onClick()
                            scope.launch {
                                state.animateClose()
                            }
                        }
                    )
                }
            }
        }

        // This flag is read by the scroll collector below, so the state can tell a list scroll
        // that happens during a drag from one that happens while idle.
        var dragging by remember { mutableStateOf(false) }

        // React to list scrolling, skipping the value present at start.
        LaunchedEffect(state) {
            snapshotFlow { ListScroll.count }
                .drop(1)
                .collect {
                    // This runs once for every change of ListScroll.count after the first,
                    // whatever the new value is.
                    state.onListScrollChanged(isDragging = dragging)
                }
        }

        // Modifier order matters here. The offset is applied before the background and the pointer
        // input, so the opaque surface and the gesture area move with the content and hide the
        // action rows underneath.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(state.offsetX.value.roundToInt(), 0) }
                .onSizeChanged { contentSize = it }
                .ownsHorizontalDrag {
                    // The predicate passed to ownsHorizontalDrag is true only when the cell is
                    // enabled and either has left actions or is currently open.
                    !disabled && (leftActions.isNotEmpty() || state.isOpen)
                }
                .background(colors.surface)
                .then(
                    if (!disabled) {
                        // This is keyed on state, so the gesture detector restarts only when the
                        // state object changes. A disabled cell gets no gesture handling at all.
                        Modifier.pointerInput(state) {
                            detectSidewaysDrag(
                                onTap = {
                                    scope.launch {
                                        groupState?.handleTap(state)
                                    }
                                },
                                onDragStart = {
                                    dragging = true
                                    scope.launch {
                                        groupState?.handleDragStart(state)
                                    }
                                },
                                onDragEnd = {
                                    dragging = false
                                    scope.launch {
                                        // The cell opens if the drag passed the threshold fraction
                                        // of the revealed side's width, or if the release velocity
                                        // is high enough. For example, with a width of 240px and a
                                        // threshold of 0.5, an offset of 130px opens the cell. An
                                        // offset of 100px opens it only when the speed passes
                                        // velocityThreshold.
                                        val newState = when {
                                            // At an offset of exactly zero the right side's width
                                            // is used. Any crossing is then resolved to CLOSED by
                                            // the sign checks below.
                                            abs(state.offsetX.value) >
                                                (if (state.offsetX.value > 0) leftActionsWidth else rightActionsWidth) * openThreshold ||
                                            abs(state.velocityX) > velocityThreshold -> {
                                                // A fast fling still ends CLOSED when the offset
                                                // points toward a side that has no actions.
                                                if (state.offsetX.value > 0 && leftActions.isNotEmpty()) {
                                                    SwipeCellState.OpenState.LEFT
                                                } else if (state.offsetX.value < 0 && rightActions.isNotEmpty()) {
                                                    SwipeCellState.OpenState.RIGHT
                                                } else {
                                                    SwipeCellState.OpenState.CLOSED
                                                }
                                            }
                                            else -> SwipeCellState.OpenState.CLOSED
                                        }

                                        // The chosen state is stored first, and the callback below
                                        // reports the outcome afterwards.
                                        state.setOpenState(newState, leftActionsWidth, rightActionsWidth)

                                        val isOpen = newState != SwipeCellState.OpenState.CLOSED
                                        // A closed result is reported with direction LEFT and
                                        // isOpen false, so listeners should check isOpen before
                                        // looking at direction.
                                        val direction = when (newState) {
                                            SwipeCellState.OpenState.LEFT -> SwipeCellDirection.LEFT
                                            SwipeCellState.OpenState.RIGHT -> SwipeCellDirection.RIGHT
                                            else -> SwipeCellDirection.LEFT
                                        }
                                        onOpenChange?.invoke(direction, isOpen)
                                    }
                                },
                                onDragCancel = {
                                    dragging = false
                                    scope.launch {
                                        // A cancelled gesture never keeps a partial offset and
                                        // always animates back to closed.
                                        state.animateClose()
                                    }
                                },
                                onDrag = { change, dragAmount ->
                                    scope.launch {
                                        // Each drag delta is scaled by dampingRatio. For example,
                                        // with an offset of 100px, a delta of 20px and a ratio of
                                        // 0.5, the new offset is 110px.
                                        val newOffset = state.offsetX.value + dragAmount.x * dampingRatio

                                        // The offset is clamped to the width of the side being
                                        // revealed. Dragging toward a side with no actions pins
                                        // the offset at 0, so that side can never open.
                                        val clampedOffset = when {
                                            newOffset > 0 && leftActions.isNotEmpty() -> {
                                                min(newOffset, leftActionsWidth)
                                            }
                                            newOffset < 0 && rightActions.isNotEmpty() -> {
                                                max(newOffset, -rightActionsWidth)
                                            }
                                            else -> {
                                                0f
                                            }
                                        }

                                        // Each step is launched as its own coroutine, so updates
                                        // are applied through the state rather than by changing
                                        // offsetX directly here.
                                        state.updateOffset(clampedOffset, change.uptimeMillis)
                                    }
                                }
                            )
                        }
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

/**
 * Draws one action as a full-height tappable block. The colours come from the action's theme, and
 * the layout depends on whether an icon and a label are present.
 */
@Composable
private fun SwipeCellActionButton(
    action: SwipeCellAction,
    tokens: SwipeCellTokens,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val colors = Theme.colors
    // Both the background and the foreground are picked from the same theme entry, so text and
    // icons always use the matching foreground colour.
    val backgroundColor = when (action.theme) {
        SwipeCellActionTheme.PRIMARY -> colors.primary
        SwipeCellActionTheme.DANGER -> colors.destructive
        SwipeCellActionTheme.WARNING -> colors.warning
        SwipeCellActionTheme.SUCCESS -> colors.success
    }
    val foregroundColor = when (action.theme) {
        SwipeCellActionTheme.PRIMARY -> colors.primaryForeground
        SwipeCellActionTheme.DANGER -> colors.destructiveForeground
        SwipeCellActionTheme.WARNING -> colors.warningForeground
        SwipeCellActionTheme.SUCCESS -> colors.successForeground
    }

    // The source is remembered so the pressed state survives recomposition. The built-in
    // indication is turned off, so the tint below is the only press feedback.
    val source = remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()

    // When pressed, the background is blended toward the foreground colour by the fraction
    // neutralMix, and it returns to the plain theme colour when released.
    val displayBackground = if (isPressed) {
        lerp(backgroundColor, foregroundColor, FeedbackDefaults.neutralMix)
    } else {
        backgroundColor
    }

    Box(
        modifier = modifier
            .background(displayBackground)
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = { onClick() }
            ),
        contentAlignment = Alignment.Center
    ) {
        // An icon with TOP placement gets a vertical stack with an extra-large icon. Here the
        // label is optional, and the spacer is added only when there is a label.
        if (action.icon != null && action.iconPosition == SwipeCellIconPosition.TOP) {
            Column(
                modifier = Modifier.padding(horizontal = tokens.actionPaddingHorizontal),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    source = action.icon,
                    contentDescription = null,
                    size = IconSizes.default.xl,
                    tint = foregroundColor
                )

                if (action.label.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(tokens.iconSpacing))
                    Text(
                        text = action.label,
                        style = Theme.typography.bodySmall,
                        color = foregroundColor,
                        maxLines = 1
                    )
                }
            }
        } else if (action.icon != null && action.label.isNotEmpty()) {
            // Any other icon placement that also has a label becomes a horizontal row with a
            // smaller large-size icon, so the pair fits the button's width.
            Row(
                modifier = Modifier.padding(horizontal = tokens.actionPaddingHorizontal),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    source = action.icon,
                    contentDescription = null,
                    size = IconSizes.default.lg,
                    tint = foregroundColor
                )

                Spacer(modifier = Modifier.width(tokens.iconSpacing))

                Text(
                    text = action.label,
                    style = Theme.typography.bodySmall,
                    color = foregroundColor,
                    maxLines = 1
                )
            }
        } else if (action.icon != null) {
            // An icon with an empty label shows the extra-large icon alone, with no padding.
            Icon(
                source = action.icon,
                contentDescription = null,
                size = IconSizes.default.xl,
                tint = foregroundColor
            )
        } else {
            // With no icon, the label is drawn with the larger bodyMedium style, and it is drawn
            // even when the label is empty.
            Text(
                text = action.label,
                modifier = Modifier.padding(horizontal = tokens.actionPaddingHorizontal),
                style = Theme.typography.bodyMedium,
                color = foregroundColor,
                maxLines = 1
            )
        }
    }
}

/**
 * Lays rows out top to bottom and passes its group state into content, so every SwipeCell inside
 * can be given the same groupState.
 */
@Composable
fun SwipeCellGroup(
    modifier: Modifier = Modifier,
    state: SwipeCellGroupState = rememberSwipeCellGroupState(),
    content: @Composable (SwipeCellGroupState) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content(state)
    }
}
