/*
 * The kinds of toast, passed to Toast.show and to ToastState.show.
 */
package com.lanrano.components.toast

enum class ToastType { INFO, SUCCESS, WARNING, ERROR }
