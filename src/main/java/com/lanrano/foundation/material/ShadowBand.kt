package com.lanrano.foundation.material

/** 一层阴影频段：外扩距离 extent 与透明度 alpha。 */
data class ShadowBand(val extent: Float, val alpha: Float)
