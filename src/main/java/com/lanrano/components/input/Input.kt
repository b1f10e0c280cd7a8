/*
 * Renders a themed text field. Input turns its parameters into interaction state, per-size tokens,
 * border and fill colours and keyboard settings. It then stacks an optional top label, the field
 * and a bottom row with helper or error text and a counter. InputField draws the bordered,
 * shadowed surface and the text row, and filters each edit before passing it to onValueChange. The
 * text field writes focus into a shared state that Input reads on recomposition. Taps do not focus
 * directly: they bump a counter through requestInputFocus, which restarts a LaunchedEffect that
 * calls requestFocus.
 */
package com.lanrano.components.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.field.FieldDefaults
import com.lanrano.foundation.field.FieldFocusOverlay
import com.lanrano.foundation.field.FieldSizeTokens
import com.lanrano.foundation.field.FieldTokens
import com.lanrano.foundation.field.FieldVariant
import com.lanrano.foundation.field.InputColors
import com.lanrano.foundation.field.border
import com.lanrano.foundation.field.fill
import com.lanrano.foundation.field.rememberInputFeedback
import com.lanrano.foundation.field.shadowed
import com.lanrano.foundation.interaction.InteractionState
import com.lanrano.foundation.interaction.MutableInteractionSource
import com.lanrano.foundation.interaction.createMutableInteractionSource
import com.lanrano.foundation.keyboard.keyboardDismissExempt
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.material.DecoratedSurface
import com.lanrano.foundation.material.surfaceShadowStyles
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.motion.iconPressFeedback
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.foundation.typography.TextStyle
import com.lanrano.foundation.typography.resolveFontFamily
import com.lanrano.theme.Colors
import com.lanrano.theme.LocalInputColors
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.extension.setProp
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.border
import com.tencent.kuikly.compose.foundation.gestures.detectTapGestures
import com.tencent.kuikly.compose.foundation.hoverable
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource as HoverInteractionSource
import com.tencent.kuikly.compose.foundation.interaction.collectIsHoveredAsState
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.fillMaxHeight
import com.tencent.kuikly.compose.foundation.layout.fillMaxSize
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.heightIn
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.foundation.shape.CircleShape
import com.tencent.kuikly.compose.foundation.text.BasicTextField
import com.tencent.kuikly.compose.foundation.text.KeyboardActions
import com.tencent.kuikly.compose.foundation.text.KeyboardOptions
import com.tencent.kuikly.compose.foundation.text.maxLength
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.focus.FocusManager
import com.tencent.kuikly.compose.ui.focus.FocusRequester
import com.tencent.kuikly.compose.ui.focus.focusRequester
import com.tencent.kuikly.compose.ui.focus.onFocusChanged
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.Shape
import com.tencent.kuikly.compose.ui.graphics.SolidColor
import com.tencent.kuikly.compose.ui.graphics.graphicsLayer
import com.tencent.kuikly.compose.ui.input.pointer.pointerInput
import com.tencent.kuikly.compose.ui.platform.LocalFocusManager
import com.tencent.kuikly.compose.ui.platform.LocalSoftwareKeyboardController
import com.tencent.kuikly.compose.ui.platform.SoftwareKeyboardController
import com.tencent.kuikly.compose.ui.text.TextStyle as ComposeTextStyle
import com.tencent.kuikly.compose.ui.text.input.ImeAction
import com.tencent.kuikly.compose.ui.text.input.KeyboardType
import com.tencent.kuikly.compose.ui.text.input.PasswordVisualTransformation
import com.tencent.kuikly.compose.ui.text.input.VisualTransformation
import com.tencent.kuikly.compose.ui.text.style.TextAlign
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * LanraNo text input with optional label, helper / error text, character
 * counter, prefix / suffix slots and a clear button.
 */
@Composable
fun Input(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    // Size and content state.
    size: InputSize = InputSize.MEDIUM,
    placeholder: String = "",
    label: String? = null,
    /**
     * Label placement: `"top"` = above the field, `"left"` = inline to the
     * left of the field row.
     */
    labelPosition: String = "top",
    /** When true, renders a red `*` before the label. */
    required: Boolean = false,
    helperText: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    maxLength: Int? = null,
    showCounter: Boolean = false,
    // Layout.
    /** 1 = single-line; >1 = textarea where the frame grows with content. */
    maxLines: Int = 1,
    /**
     * When true, the Done IME action clears focus and hides the keyboard on
     * single-line fields.
     */
    blurOnImeDone: Boolean = maxLines == 1,
    /** When true, obscures the input with a masked visual transformation. */
    isPassword: Boolean = false,
    /** Horizontal alignment of typed text AND placeholder. */
    textAlign: TextAlign = TextAlign.Start,
    // Affordances.
    /** When true, renders a small `x` icon-button at trailing after content. */
    clearable: Boolean = false,
    onClear: (() -> Unit)? = null,
    /** Uses the muted background and drops the field shadow. */
    cardStyle: Boolean = false,
    /** System keyboard layout. */
    keyboardType: KeyboardType = KeyboardType.Text,
    /**
     * When set, the IME action becomes Send and invokes this callback.
     */
    onSend: (() -> Unit)? = null,
    // Slots.
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    onFocusChange: ((Boolean) -> Unit)? = null,
    autoFocus: Boolean = false,
    /** Field style; null keeps the plain input look. */
    variant: FieldVariant? = null,
) {
    val c = Theme.colors
    val ic = LocalInputColors.current
    val focusManager = LocalFocusManager.current
    // Used to hide the keyboard on the Done action.
    val keyboard = LocalSoftwareKeyboardController.current
    // Carries the field's interaction state (normal / focused / disabled).
    val source = remember { createMutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }

    // Written only by the text field's onFocusChanged callback in InputField; Input reads it to
    // choose the interaction state and passes it to the feedback modifier and the focus overlay.
    val focused = remember { mutableStateOf(false) }
    // Latches once the field has been a password field; from then on the
    // keyboard type is passed to the host explicitly.
    val concealableText = remember { mutableStateOf(false) }
    // Only ever set to true, never back, so a field that stops being a password keeps the latch
    // for as long as this composition lives.
    if (isPassword) concealableText.value = true
    // Stays null until the latch is set, so the host keyboard prop is not sent at all. After that
    // it follows the current flags: a field first shown as a password and later switched to
    // KeyboardType.Email yields "email", and any type other than Number or Email, such as Phone,
    // falls back to "text".
    val explicitKeyboardType = when {
        !concealableText.value -> null
        isPassword -> "password"
        keyboardType == KeyboardType.Number -> "number"
        keyboardType == KeyboardType.Email -> "email"
        else -> "text"
    }
    // Separate from the interaction source above; this one only collects hover events, which feed
    // the input feedback modifier.
    val interaction = remember { HoverInteractionSource() }
    val hovered = interaction.collectIsHoveredAsState()
    // Only null counts as no error, so an empty error string still turns the border and the bottom
    // text destructive.
    val hasError = error != null

    if (autoFocus) {
        // Keyed on Unit, so focus is requested once when this block enters composition;
        // recompositions with autoFocus still true do not request focus again.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }

    // Disabled wins over everything. A focused field reports Focused even with an error, and an
    // unfocused field reports Normal whether or not it has an error; the error colour is applied
    // separately through the border and the feedback colour.
    source.updateState(
        when {
            !enabled -> InteractionState.Disabled
            hasError && !focused.value -> InteractionState.Normal
            focused.value -> InteractionState.Focused
            else -> InteractionState.Normal
        }
    )

    // Select per-size tokens and shape.
    val tok = when (size) {
        // The tokens supply the frame height, border width and horizontal padding that InputField
        // uses.
        InputSize.LARGE  -> FieldSizeTokens.large
        InputSize.MEDIUM -> FieldSizeTokens.medium
        InputSize.SMALL  -> FieldSizeTokens.small
    }
    val sizeShape = when (size) {
        InputSize.LARGE  -> FieldDefaults.largeShape
        InputSize.MEDIUM -> FieldDefaults.shape
        InputSize.SMALL  -> FieldDefaults.compactShape
    }
    // An error overrides any variant border; without an error, a variant derives its border from
    // the base input border and the enabled flag.
    val resolvedBorderColor = when {
        hasError -> c.destructive
        variant != null -> variant.border(ic.border, enabled)
        else     -> ic.border
    }
    val borderWidth = tok.borderWidth

    // Card style takes precedence over a variant fill, so a card-styled variant still uses the
    // muted background.
    val bgColor = when {
        cardStyle -> c.muted
        variant != null -> variant.fill(ic.background, enabled)
        else      -> ic.background
    }

    // This LanraNo style drives the placeholder directly and is merged into a Compose text style
    // for the typed text.
    val textStyle = when (size) {
        InputSize.LARGE  -> Theme.typography.bodyLarge
        InputSize.MEDIUM -> Theme.typography.bodyMedium
        InputSize.SMALL  -> Theme.typography.bodySmall
    }

    // Receives the destructive colour only while an error is present and null otherwise.
    val fieldFeedback = rememberInputFeedback(
        ic, sizeShape, focused, hovered, enabled,
        if (hasError) c.destructive else null,
    )

    // The alpha layer dims the whole column when disabled, including the label, the field and the
    // bottom row.
    Column(
        modifier = modifier.then(Modifier.graphicsLayer { alpha = if (enabled) 1f else FeedbackDefaults.disabledOpacity }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ── Label top — inherits disabled-opacity dim
        if (label != null && labelPosition == "top") {
            // Rendered only for the "top" position; any other string value, apart from "left"
            // which is handled inside the field row, shows no label.
            Row(
                modifier = Modifier.padding(bottom = ControlGeometry.fieldLabelGap),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The asterisk is a separate Text placed before the label, so it keeps the
                // destructive colour even when the label is muted.
                if (required) {
                    Text(text = "*", style = Theme.typography.bodyMedium, color = c.destructive)
                }
                Text(
                    text = label,
                    style = Theme.typography.bodyMedium,
                    color = if (!enabled) c.mutedForeground else c.foreground,
                )
            }
        }

        // Passes everything positionally, so the order here must match InputField's parameter list
        // exactly; several neighbouring parameters share a type and would compile if swapped.
        InputField(
            enabled, readOnly, borderWidth, resolvedBorderColor, sizeShape, maxLines, tok, bgColor, cardStyle, focusRequester,
            fieldFeedback, interaction, ic, focused, hasError, c, label, labelPosition, prefix, textAlign,
            clearable, value, onClear, onValueChange, suffix, required, textStyle, isPassword, keyboardType, onSend,
            blurOnImeDone, focusManager, keyboard, maxLength, explicitKeyboardType, onFocusChange, placeholder, variant,
        )

        // ── Bottom row: helper / error (start) + character counter (end) ─
        val bottomText = error ?: helperText
        // The row appears for helper or error text, or for a counter that has a maxLength to show
        // against; showCounter alone with no maxLength shows nothing.
        val showBottom = bottomText != null || (showCounter && maxLength != null)
        if (showBottom) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = Spacing.xs),
                horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
                verticalAlignment = Alignment.Top,
            ) {
                // When only the counter is shown, this Text is empty but its weight still fills
                // the row, which pushes the counter to the end.
                Text(
                    text = bottomText.orEmpty(),
                    modifier = Modifier.weight(1f),
                    style = Theme.typography.bodySmall,
                    color = if (hasError) c.destructive else c.mutedForeground,
                )
                // Shows the current length against the limit, for example "3/10". Since edits past
                // the limit are rejected, the first number only exceeds the limit if the caller
                // supplies a longer value itself.
                if (showCounter && maxLength != null) {
                    Text(
                        text = "${value.length}/$maxLength",
                        style = Theme.typography.bodySmall,
                        color = if (hasError) c.destructive else c.mutedForeground,
                    )
                }
            }
        }
    }
}

/**
 * Draws the field surface and its content row for Input. Focus requests go through a counter-keyed
 * effect, and text edits are filtered by readOnly, enabled and maxLength before reaching the
 * caller.
 */
@Composable
private fun InputField(
    enabled: Boolean,
    readOnly: Boolean,
    borderWidth: Dp,
    resolvedBorderColor: Color,
    sizeShape: Shape,
    maxLines: Int,
    tok: FieldTokens,
    bgColor: Color,
    cardStyle: Boolean,
    focusRequester: FocusRequester,
    fieldFeedback: Modifier,
    interaction: HoverInteractionSource,
    ic: InputColors,
    focused: MutableState<Boolean>,
    hasError: Boolean,
    c: Colors,
    label: String?,
    labelPosition: String,
    prefix: (@Composable () -> Unit)?,
    textAlign: TextAlign,
    clearable: Boolean,
    value: String,
    onClear: (() -> Unit)?,
    onValueChange: (String) -> Unit,
    suffix: (@Composable () -> Unit)?,
    required: Boolean,
    textStyle: TextStyle,
    isPassword: Boolean,
    keyboardType: KeyboardType,
    onSend: (() -> Unit)?,
    blurOnImeDone: Boolean,
    focusManager: FocusManager,
    keyboard: SoftwareKeyboardController?,
    maxLength: Int?,
    explicitKeyboardType: String?,
    onFocusChange: ((Boolean) -> Unit)?,
    placeholder: String,
    variant: FieldVariant?,
) {
    // Counts focus requests made through requestInputFocus; 0 means no request has been made yet,
    // so the initial effect run does nothing.
    val focusRequestTick = remember { mutableStateOf(0) }
    // Captured by the effect and the tap handlers; a disabled or read-only field never requests
    // focus from a tap.
    val canFocus = enabled && !readOnly
    // Keyed on the counter alone, so a field that was tapped once and later disabled or made
    // read-only does not request focus again when it becomes editable without a new tap.
    LaunchedEffect(focusRequestTick.value) {
        // Runs again whenever the counter changes. For example, a first tap moves it from 0 to 1
        // and requests focus, and a second tap on an already focused field moves it to 2 and
        // requests again.
        if (focusRequestTick.value > 0 && canFocus) focusRequester.requestFocus()
    }

    // Border + shape modifier. Clip before background so the fill follows the
    // shape; multi-line fields grow from the token height, single-line fields
    // use it exactly.
    val ring = Modifier.border(borderWidth, resolvedBorderColor, sizeShape)
    // The order matters: clipping comes before the background so the fill follows the shape, and
    // the border is added last so it is drawn over the fill.
    val sized = if (maxLines > 1)
        Modifier.fillMaxWidth().heightIn(min = tok.height).clip(sizeShape).background(bgColor).then(ring)
    else
        Modifier.fillMaxWidth().height(tok.height).clip(sizeShape).background(bgColor).then(ring)

    // Card style drops the field shadow, and so does a variant that is not shadowed.
    val shadowStyles = if (cardStyle || variant?.shadowed == false) emptyList() else surfaceShadowStyles().field

    // The wrapper always takes the full width; the shadow list is empty for card style or when a
    // variant is explicitly not shadowed. With a null variant the comparison is false, so the
    // shadow is kept.
    DecoratedSurface(Modifier.fillMaxWidth(), sizeShape, shadowStyles) {
        // Tapping anywhere on the field requests focus for the text input.
        val fieldModifier = fieldFeedback
            .then(sized)
            .hoverable(interaction, enabled = enabled)
            .pointerInput(canFocus) {
                // Restarts the gesture detector when canFocus changes, so the handler always sees
                // the current value.
                detectTapGestures { requestInputFocus(canFocus, focusRequestTick) }
            }
        Box(
            modifier = fieldModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Fills the box so that the row's weight(1f) can take the whole frame height.
            Column(modifier = Modifier.fillMaxSize()) {
                // Extra vertical padding applies only to card-styled multi-line fields; every
                // other field relies on the row's alignment.
                val fieldVerticalPadding = if (cardStyle && maxLines > 1) Spacing.md else 0.dp
                // Multi-line fields align children to the top so they stay beside the first line
                // as the frame grows; single-line fields centre them vertically.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(
                            horizontal = tok.paddingHorizontal,
                            vertical = fieldVerticalPadding,
                        ),
                    verticalAlignment = if (maxLines > 1) Alignment.Top else Alignment.CenterVertically,
                ) {
                    // The inline label is only drawn when labelPosition is exactly "left", and it
                    // is placed ahead of the prefix.
                    if (label != null && labelPosition == "left") {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            if (required) {
                                Text(
                                    text = "*",
                                    style = Theme.typography.bodyMedium,
                                    color = c.destructive,
                                )
                            }
                            Text(
                                text = label,
                                style = Theme.typography.bodyMedium,
                                color = if (!enabled) c.mutedForeground else c.foreground,
                            )
                        }
                        // Fixed gap between the inline label and whatever follows, whether a
                        // prefix or the text.
                        Spacer(Modifier.width(Spacing.md))
                    }
                    // The gap follows the prefix and the suffix's gap precedes it, so each slot is
                    // separated from the text on the inner side only.
                    if (prefix != null) {
                        prefix()
                        Spacer(Modifier.width(Spacing.sm))
                    }
                    // Takes the remaining row width so the text can be aligned inside it.
                    Box(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        contentAlignment =
                            when {
                                // Only Center and End map to their own alignments; any other
                                // TextAlign, such as Justify, is aligned to the start.
                                textAlign == TextAlign.Center -> Alignment.Center
                                textAlign == TextAlign.End -> Alignment.CenterEnd
                                else -> Alignment.CenterStart
                            },
                    ) {
                        // The typed text takes its colour from the input colours rather than the
                        // LanraNo style, and carries the textAlign so wrapped lines align inside
                        // the field.
                        val mergedTextStyle =
                            ComposeTextStyle(
                                color = ic.foreground,
                                fontSize = textStyle.fontSize,
                                fontWeight = textStyle.fontWeight,
                                fontFamily = resolveFontFamily(textStyle),
                                letterSpacing = textStyle.letterSpacing,
                                textAlign = textAlign,
                            )
                        val cursorBrush = SolidColor(c.primary)

                        // Password overrides the caller's keyboard type for the Compose keyboard
                        // options; the host-level prop is handled separately through
                        // explicitKeyboardType.
                        val resolvedKeyboardType = if (isPassword) KeyboardType.Password else keyboardType
                        // Send takes priority when onSend is set, even on multi-line fields; a
                        // multi-line field without onSend gets the default action.
                        val imeAction =
                            when {
                                onSend != null -> ImeAction.Send
                                maxLines == 1 -> ImeAction.Done
                                else -> ImeAction.Default
                            }
                        // Done dismisses without mutating the text; Send hands off to the caller.
                        val keyboardActions =
                            KeyboardActions(
                                onDone = {
                                    if (blurOnImeDone && maxLines == 1) {
                                        // The true argument forces focus to clear; hiding the
                                        // keyboard is skipped when no controller is available.
                                        focusManager.clearFocus(true)
                                        keyboard?.hide()
                                    }
                                },
                                onSend = { onSend?.invoke() },
                            )
                        // Masks only the display; value and onValueChange still carry the plain
                        // text.
                        val visualTransformation =
                            if (isPassword) {
                                PasswordVisualTransformation()
                            } else {
                                VisualTransformation.None
                            }

                        // Edits are dropped, not truncated. With maxLength 5, typing one more
                        // character into "hello" gives "hello!", whose length of 6 fails the
                        // check, so the caller is never called and the text stays "hello".
                        BasicTextField(
                            value = value,
                            onValueChange = { if (!readOnly && enabled && (maxLength == null || it.length <= maxLength)) onValueChange(it) },
                            enabled = enabled,
                            readOnly = readOnly,
                            singleLine = maxLines == 1,
                            textStyle = mergedTextStyle,
                            cursorBrush = cursorBrush, // primary, not foreground
                            visualTransformation = visualTransformation,
                            keyboardOptions = KeyboardOptions(keyboardType = resolvedKeyboardType, imeAction = imeAction),
                            keyboardActions = keyboardActions,
                            maxLines = maxLines,
                            decorationBox = { innerTextField ->
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment =
                                        when {
                                            // Repeats the outer box's mapping so the placeholder
                                            // and the inner text line up in the same place.
                                            textAlign == TextAlign.Center -> Alignment.Center
                                            textAlign == TextAlign.End -> Alignment.CenterEnd
                                            else -> Alignment.CenterStart
                                        },
                                ) {
                                    // Drawn before innerTextField so typed text sits on top. It
                                    // uses the LanraNo text style and the placeholder colour, not
                                    // the merged field style.
                                    if (value.isEmpty()) {
                                        // Shown only while the caller's value is empty, so a
                                        // masked password hides it as soon as any character
                                        // exists.
                                        Text(
                                            text = placeholder,
                                            style = textStyle,
                                            color = ic.placeholder,
                                        )
                                    }
                                    // Called last so the editable text draws above the
                                    // placeholder.
                                    innerTextField()
                                }
                            },
                            modifier =
                                Modifier
                                    // Exempt this text subtree from the global keyboard dismissal.
                                    .keyboardDismissExempt()
                                    // Enforce the length limit in the host input as well.
                                    .then(if (maxLength != null) Modifier.maxLength(maxLength) else Modifier)
                                    // Explicit host keyboard type once the field has been a password field.
                                    .then(if (explicitKeyboardType != null) Modifier.setProp("keyboardType", explicitKeyboardType) else Modifier)
                                    .fillMaxWidth()
                                    .focusRequester(focusRequester)
                                    .onFocusChanged { state ->
                                        focused.value = state.isFocused
                                        // The local state is updated before the caller is told, so
                                        // both see the same focus value for the same event.
                                        onFocusChange?.invoke(state.isFocused)
                                    },
                        )
                    }
                    // The clear button leaves composition when the value becomes empty, the field
                    // becomes disabled or read-only, or clearable is false; it comes back with
                    // fresh pressed state.
                    if (clearable && value.isNotEmpty() && enabled && !readOnly) {
                        // Remembered inside the conditional, so the pressed flag is discarded
                        // whenever the button is removed.
                        val clearPressed = remember { mutableStateOf(false) }
                        Spacer(Modifier.width(Spacing.sm))
                        Box(
                            modifier = Modifier
                                .size(ControlGeometry.inputClearSize)
                                .iconPressFeedback(clearPressed.value, ControlGeometry.inputClearSize, CircleShape)
                                // Pressed state drives the icon feedback; a tap clears the text.
                                .pointerInput(Unit) {
                                    // onPress keeps the pressed flag true until the pointer is
                                    // released or the press is cancelled; onTap fires only for a
                                    // completed tap.
                                    detectTapGestures(
                                        onPress = {
                                            clearPressed.value = true
                                            tryAwaitRelease()
                                            clearPressed.value = false
                                        },
                                        onTap = {
                                            onValueChange("")
                                            onClear?.invoke()
                                            requestInputFocus(canFocus, focusRequestTick)
                                        },
                                    )
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            // The icon is tinted with the muted colour no matter what the error or
                            // focus state is.
                            Icon(
                                name = "x",
                                size = IconSizes.default.xs,
                                tint = c.mutedForeground,
                            )
                        }
                    }
                    // Placed after the clear button, so the suffix always sits at the trailing
                    // edge of the row.
                    if (suffix != null) {
                        Spacer(Modifier.width(Spacing.sm))
                        suffix()
                    }
                }
            }
            // Paint-only overlay for focus and error feedback.
            FieldFocusOverlay(ic, sizeShape, focused, enabled, if (hasError) c.destructive else null)
        }
    }
}

/**
 * Bumps the shared counter instead of calling requestFocus directly, which lets the keyed
 * LaunchedEffect in InputField perform the request. When canFocus is false the counter is left
 * unchanged and nothing happens.
 */
internal fun requestInputFocus(canFocus: Boolean, focusRequestTick: MutableState<Int>) {
    if (canFocus) focusRequestTick.value += 1
}
