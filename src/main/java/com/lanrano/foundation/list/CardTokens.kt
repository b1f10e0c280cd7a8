package com.lanrano.foundation.list

import com.tencent.kuikly.compose.ui.unit.Dp

/**
 * Immutable card tokens.
 *
 * @property cornerRadius corner radius of the card.
 * @property padding content padding.
 * @property borderWidth outline width.
 * @property elevation elevation value.
 */
data class CardTokens(val cornerRadius: Dp,
                      val padding: Dp,
                      val borderWidth: Dp,
                      val elevation: Float)
