/*
 * A key function that ignores its item and always returns null.
 */
package com.lanrano.components.table

private object FixedColumnNoKey : (Any?) -> Any? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: Any?): Any? = null
}
