package com.lanrano.components.tour

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Steps of a [Tour] and where it stands. A new state is active at the first step, so a composed
 * [Tour] shows it at once; [finish] ends it.
 */
@Stable
class TourState(val steps: List<TourStep>) {
    var currentIndex by mutableStateOf(0)
        private set
    var isActive by mutableStateOf(true)
        private set

    /** Null when there are no steps. */
    val currentStep: TourStep? get() = steps.getOrNull(currentIndex)

    fun hasPrevious(): Boolean = currentIndex > 0

    fun hasNext(): Boolean = currentIndex < steps.size - 1

    fun next() {
        if (hasNext()) currentIndex++
    }

    fun previous() {
        if (hasPrevious()) currentIndex--
    }

    fun finish() {
        isActive = false
    }
}
