package com.lanrano.primitives

import androidx.compose.runtime.Composable
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.unit.Dp

/** Empty space [width] wide, for rows. */
@Composable
fun HorizontalSpacer(width: Dp) = Spacer(Modifier.width(width))

/** Empty space [height] tall, for columns. */
@Composable
fun VerticalSpacer(height: Dp) = Spacer(Modifier.height(height))
