package com.lanrano.i18n

private val placeholder = Regex("""\{(\w+)\}""")

/**
 * Fills each `{name}` in [template] with the matching argument, e.g.
 * `formatArgs("{count} selected", "count" to 3)` gives "3 selected". Unknown names stay as they are.
 */
fun formatArgs(template: String, vararg args: Pair<String, Any?>): String {
    val values = args.toMap()
    return placeholder.replace(template) { match ->
        val name = match.groupValues[1]
        if (name in values) values[name].toString() else match.value
    }
}
