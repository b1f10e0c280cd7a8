package com.lanrano.components.dialog

/** One dialog footer button: its label, click handler, role (which picks its theme) and enabled flag. */
data class DialogAction(
    val text: String,
    val onClick: () -> Unit,
    val role: DialogActionRole = DialogActionRole.NORMAL,
    val enabled: Boolean = true,
)

/** What an action does; PRIMARY and DESTRUCTIVE stand out, and the role decides the action's place. */
enum class DialogActionRole { PRIMARY, DESTRUCTIVE, NORMAL, CANCEL }

/** How the footer arranges its actions: packed at the end, split evenly in a row, or in a column. */
enum class DialogActionLayout { TRAILING, SPLIT, STACKED, BLOCK }

/** One or two actions share a row; three or more stack in a column. */
fun resolveDialogActionLayout(actions: List<DialogAction>): DialogActionLayout =
    if (actions.size <= 2) DialogActionLayout.SPLIT else DialogActionLayout.STACKED

/**
 * In a row (TRAILING, SPLIT) CANCEL actions come first and PRIMARY ones last, so the main action
 * sits at the end; in a column (STACKED, BLOCK) the order is reversed, PRIMARY on top and CANCEL at
 * the bottom. Actions of equal rank keep the caller's order.
 */
fun orderDialogActions(actions: List<DialogAction>, layout: DialogActionLayout): List<DialogAction> {
    val rowRank = { action: DialogAction ->
        when (action.role) {
            DialogActionRole.CANCEL -> 0
            DialogActionRole.NORMAL, DialogActionRole.DESTRUCTIVE -> 1
            DialogActionRole.PRIMARY -> 2
        }
    }
    return when (layout) {
        DialogActionLayout.TRAILING, DialogActionLayout.SPLIT -> actions.sortedBy(rowRank)
        DialogActionLayout.STACKED, DialogActionLayout.BLOCK -> actions.sortedByDescending(rowRank)
    }
}
