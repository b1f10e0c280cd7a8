// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.semantics, handing on to Compose Desktop
// (androidx.compose.ui.semantics). Only the symbols the library calls.
package com.tencent.kuikly.compose.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics as xClearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription as xContentDescription
import androidx.compose.ui.semantics.disabled as xDisabled
import androidx.compose.ui.semantics.dialog as xDialog
import androidx.compose.ui.semantics.onClick as xOnClick
import androidx.compose.ui.semantics.popup as xPopup
import androidx.compose.ui.semantics.progressBarRangeInfo as xProgressBarRangeInfo
import androidx.compose.ui.semantics.role as xRole
import androidx.compose.ui.semantics.selected as xSelected
import androidx.compose.ui.semantics.semantics as xSemantics
import androidx.compose.ui.semantics.stateDescription as xStateDescription

typealias ProgressBarRangeInfo = androidx.compose.ui.semantics.ProgressBarRangeInfo
typealias Role = androidx.compose.ui.semantics.Role
typealias SemanticsPropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    xClearAndSetSemantics(properties)

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    xSemantics(mergeDescendants, properties)

var SemanticsPropertyReceiver.contentDescription: String
    get() = xContentDescription
    set(value) {
        xContentDescription = value
    }

var SemanticsPropertyReceiver.progressBarRangeInfo: ProgressBarRangeInfo
    get() = xProgressBarRangeInfo
    set(value) {
        xProgressBarRangeInfo = value
    }

var SemanticsPropertyReceiver.role: Role
    get() = xRole
    set(value) {
        xRole = value
    }

fun SemanticsPropertyReceiver.onClick(label: String? = null, action: (() -> Boolean)?) = xOnClick(label, action)

var SemanticsPropertyReceiver.selected: Boolean
    get() = xSelected
    set(value) {
        xSelected = value
    }

var SemanticsPropertyReceiver.stateDescription: String
    get() = xStateDescription
    set(value) {
        xStateDescription = value
    }

fun SemanticsPropertyReceiver.disabled() = xDisabled()

fun SemanticsPropertyReceiver.popup() = xPopup()

fun SemanticsPropertyReceiver.dialog() = xDialog()
