package com.lanrano.components.transfer

/** Content type producer for items at a given index. */
internal class ContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * The index must lie within items; null means no content type.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
