/*
 * Holds the preset Material values, which differ in blur radius, tint alpha and role. Chrome is
 * the only one with the Chrome role, so MaterialSurface gives it no shadows.
 */
package com.lanrano.foundation.material

object Materials {
    /**
     * 全宽顶栏玻璃。Chrome 角色（无阴影）。
     */
    val Chrome: Material = Material(blurRadius = 12.5f, tintAlpha = 0.72f, role = MaterialRole.Chrome)

    /**
     * 面板类玻璃。Overlay 角色。
     */
    val Sheet: Material = Material(blurRadius = 12.5f, tintAlpha = 0.82f, role = MaterialRole.Overlay)

    /**
     * Dropdown / Select 叠层的玻璃。Overlay 角色。
     */
    val Popover: Material = Material(blurRadius = 10f, tintAlpha = 0.78f, role = MaterialRole.Overlay)
}
