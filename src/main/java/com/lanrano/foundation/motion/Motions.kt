/*
 * Holds the default Motion that feedbackDuration scales against.
 */
package com.lanrano.foundation.motion

public object Motions {
    public val Default: Motion = Motion()
}
