/*
 * Two back-to-top button shapes: full circle or half circle.
 */
package com.lanrano.components.backtop

enum class BackTopStyle {
    /** 标准圆形按钮 */
    CIRCLE,

    /** 半圆形按钮 */
    HALF_CIRCLE,
}
