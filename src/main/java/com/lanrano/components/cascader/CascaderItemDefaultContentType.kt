/*
 * A content-type function that returns null for every row, so all rows share one type.
 */
package com.lanrano.components.cascader

internal class CascaderItemDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
