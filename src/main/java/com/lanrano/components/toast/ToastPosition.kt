/*
 * The vertical places on screen where a toast can appear.
 */
package com.lanrano.components.toast

enum class ToastPosition { TOP, CENTER, BOTTOM }
