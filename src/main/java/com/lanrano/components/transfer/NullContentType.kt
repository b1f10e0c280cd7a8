package com.lanrano.components.transfer

/** Default content type producer: yields no content type for any item. */
internal object NullContentType : (Any) -> Any? {
    /**
     * Null for every item, so items get no distinct content type.
     */
    override fun invoke(item: Any): Any? = null
}
