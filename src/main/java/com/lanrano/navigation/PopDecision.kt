/*
 * Returned by onPopRequest; Pending leaves the pop awaiting confirm or cancel.
 */
package com.lanrano.navigation

public enum class PopDecision {
    Allow, Deny, Pending
}
