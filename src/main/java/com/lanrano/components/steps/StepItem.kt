/*
 * One step's data: a required title, with an optional description and icon.
 */
package com.lanrano.components.steps

import com.lanrano.components.icon.IconSource

data class StepItem(
    val title: String,
    val description: String? = null,
    val icon: IconSource? = null,
)
