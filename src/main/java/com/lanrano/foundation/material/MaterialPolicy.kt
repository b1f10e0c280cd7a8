/*
 * Declares a three-valued setting, Auto, Always or Never, with no behaviour of its own.
 */
package com.lanrano.foundation.material

public enum class MaterialPolicy { Auto, Always, Never }
