package com.lanrano.foundation.keyboard

/**
 * Controls when LanraNo dismisses the current input focus.
 */
enum class KeyboardDismissMode {
    None,
    OnTap,
    OnScroll,
    /**
     * Dismisses on either trigger, combining OnTap and OnScroll.
     */
    OnTapOrScroll,
}
