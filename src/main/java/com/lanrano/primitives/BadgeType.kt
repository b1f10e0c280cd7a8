package com.lanrano.primitives

/**
 * Badge shape.
 */
enum class BadgeType {
    /** A plain dot with no text. */
    RedPoint,

    /** A pill with the count or message. */
    Message,

    /** A speech bubble whose lower-left corner stays nearly square. */
    Bubble,

    /** A rounded rectangle; [BadgeBorder] picks its corner radius. */
    Square,

    /** A 32dp corner mark. */
    Subscript,
}
