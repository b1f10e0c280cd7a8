package com.lanrano.foundation.material

/**
 * Border line styles.
 */
enum class BorderLineStyle {
    /** Continuous stroke. */
    Solid,

    /** Evenly segmented stroke. */
    Dashed,

    /** Round-dotted stroke. */
    Dotted,

    /** Two concentric strokes. */
    Double,

    /** Engraved channel. */
    Groove,

    /** Embossed ridge. */
    Ridge,

    /** Raised bevel. */
    Outset,

    /** Sunken bevel. */
    Inset,

    /** Renderer-owned custom border style. */
    Custom,
}
