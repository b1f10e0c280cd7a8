/*
 * Gives every item a null content type, yet still throws for bad indices.
 */
package com.lanrano.components.picker

/** 所有列表项的 contentType 均为 null */
private class WheelPickerContentType(
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
