package com.lanrano.components.icon

/**
 * An icon the [com.lanrano.foundation.primitives.Icon] primitive draws. Each icon is a plain
 * placeholder image (one shape in one colour on transparent, tinted when drawn), found on the
 * classpath by [name]; the solid variant ([filled]) draws the same shape filled instead of
 * outlined.
 */
class IconSource internal constructor(
    internal val name: String,
    internal val solid: Boolean = false,
) {
    internal val resourcePath: String
        get() = "com/lanrano/components/icon/$name${if (solid) "_fill" else ""}.png"
}

/** The solid variant of this icon. */
val IconSource.filled: IconSource get() = IconSource(name, solid = true)
