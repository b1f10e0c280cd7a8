package com.lanrano.foundation.material

import androidx.compose.runtime.Immutable

/**
 * 材质规格：模糊半径（blurRadius）、着色透明度（tintAlpha）与角色（role）。
 */
@Immutable
data class Material(
  val blurRadius: Float,
  val tintAlpha: Float,
  val role: MaterialRole = MaterialRole.Overlay,
)
