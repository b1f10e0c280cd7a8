/*
 * Key function that ignores its argument and always returns null.
 */
package com.lanrano.components.table

object FixedColumnItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
