package com.lanrano.foundation.material

/** 各表层的多层阴影栈 */
data class SurfaceShadowStyles(
    val surface: List<SurfaceShadow>,
    val field: List<SurfaceShadow>,
    val overlay: List<SurfaceShadow>,
)
