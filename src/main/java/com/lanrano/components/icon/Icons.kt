package com.lanrano.components.icon

/**
 * The icon set; each icon is an extension value on this object (`Icons.caretUp`), named after
 * its placeholder image.
 */
object Icons

val Icons.caretUp: IconSource get() = IconSource("caret_up")
val Icons.caretDown: IconSource get() = IconSource("caret_down")
val Icons.caretLeft: IconSource get() = IconSource("caret_left")
val Icons.caretRight: IconSource get() = IconSource("caret_right")
val Icons.check: IconSource get() = IconSource("check")
val Icons.x: IconSource get() = IconSource("x")
val Icons.minus: IconSource get() = IconSource("minus")
val Icons.plus: IconSource get() = IconSource("plus")
val Icons.image: IconSource get() = IconSource("image")
val Icons.trash: IconSource get() = IconSource("trash")
val Icons.bell: IconSource get() = IconSource("bell")
val Icons.info: IconSource get() = IconSource("info")
val Icons.warning: IconSource get() = IconSource("warning")
val Icons.warningCircle: IconSource get() = IconSource("warning_circle")
val Icons.magnifyingGlass: IconSource get() = IconSource("magnifying_glass")
val Icons.star: IconSource get() = IconSource("star")

val Icons.ArrowsClockwise: IconSource get() = IconSource("arrows_clockwise")

// Capitalised names some callers use for the same icons; the JVM names keep them apart from the
// getters of `check` and `x`.
@get:JvmName("getCheckIcon")
val Icons.Check: IconSource get() = check

@get:JvmName("getXIcon")
val Icons.X: IconSource get() = x
