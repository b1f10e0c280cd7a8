/*
 * The host's part for the library on the desktop: one window with the theme, the language pack and the overlay
 * root, the Escape key as the back press, and a few real components.
 */
package com.lanrano.example

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.lanrano.components.button.Button
import com.lanrano.components.button.ButtonTheme
import com.lanrano.components.dialog.DialogAction
import com.lanrano.components.dialog.DialogActionRole
import com.lanrano.components.dialog.DialogContent
import com.lanrano.components.dialog.DialogSurface
import com.lanrano.components.toast.Toast
import com.lanrano.components.toast.ToastType
import com.lanrano.foundation.primitives.Text
import com.lanrano.i18n.ProvideStrings
import com.lanrano.overlay.OverlayDismissPolicy
import com.lanrano.overlay.OverlayOptions
import com.lanrano.overlay.OverlayRoot
import com.lanrano.overlay.rememberOverlay
import com.lanrano.theme.ProvideTheme
import com.lanrano.theme.Theme
import com.lanrano.theme.Themes
import com.tencent.kuikly.compose.BackPressDispatcher

/**
 * application keeps the process running until exitApplication is called from the window's close
 * request.
 */
fun main() = application {
    // Only an Escape key-down reaches BackPressDispatcher.dispatch(), because && stops early for
    // other keys and key-up. The event is consumed only when dispatch returns true; otherwise it
    // continues to the window.
    Window(
        onCloseRequest = ::exitApplication,
        title = "Lanrano UI",
        onPreviewKeyEvent = { it.key == Key.Escape && it.type == KeyEventType.KeyDown && BackPressDispatcher.dispatch() },
    ) {
        // Nesting order matters: OverlayRoot sits inside both the theme and the en-US strings, so
        // Screen and the root compose with the light theme and that language.
        ProvideTheme(Themes.light) {
            ProvideStrings("en-US") {
                OverlayRoot { Screen() }
            }
        }
    }
}

@Composable
private fun Screen() {
    // One remembered overlay handle both shows the dialog and dismisses it from the dialog's
    // buttons.
    val overlay = rememberOverlay()
    Column(
        modifier = Modifier.fillMaxSize().background(Theme.colors.background).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Lanrano UI on the desktop", style = Theme.typography.titleLarge)
        // id is declared before show so the action lambdas capture the variable itself. They read
        // it only on click, after show has returned and stored the real id.
        Button("Open dialog", onClick = {
            var id = 0L
            id = overlay.show(options = OverlayOptions(modal = true, dismissPolicy = OverlayDismissPolicy.Modal)) {
                DialogSurface {
                    DialogContent(
                        title = "Delete the file?",
                        message = "This cannot be undone.",
                        actions = listOf(
                            DialogAction("Cancel", { overlay.dismiss(id) }, DialogActionRole.CANCEL),
                            DialogAction("Delete", {
                                // The dialog is dismissed before the success toast appears, so the
                                // toast does not show under an open modal.
                                overlay.dismiss(id)
                                Toast.show("Deleted", ToastType.SUCCESS)
                            }, DialogActionRole.DESTRUCTIVE),
                        ),
                    )
                }
            }
        })
        // No type is passed here, so the toast uses Toast.show's default type.
        Button("Show toast", onClick = { Toast.show("Saved") }, theme = ButtonTheme.DEFAULT)
    }
}
