/*
 * Content-type function that returns null for every item it receives.
 */
package com.lanrano.components.cascader

internal object CascaderDefaultContentType : (Any?) -> String? {
    override fun invoke(item: Any?): String? = null
}
