package com.lanrano.foundation.interaction

import com.lanrano.foundation.motion.FeedbackDefaults
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.alpha

/** Fades the content to the shared disabled opacity when [disabled]; input is left to the caller. */
fun Modifier.disabledAppearance(disabled: Boolean): Modifier =
    if (disabled) alpha(FeedbackDefaults.disabledOpacity) else this
