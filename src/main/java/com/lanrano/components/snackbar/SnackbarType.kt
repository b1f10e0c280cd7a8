package com.lanrano.components.snackbar

/** Picks a snackbar's icon and text colour, as [com.lanrano.components.toast.ToastType] does for toasts. */
enum class SnackbarType { INFO, SUCCESS, WARNING, ERROR }
