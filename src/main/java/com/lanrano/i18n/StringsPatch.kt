/*
 * Applies an optional patch on top of a full Strings value. The merge extension first checks the
 * whole patch with isEmpty, then hands each of the nine groups to that group's own merge. The
 * isEmpty extension treats a group as contributing nothing when it is null or its own isEmpty
 * reports true.
 */
package com.lanrano.i18n

import androidx.compose.runtime.Immutable

/**
 * 分组子结构可空的 [Strings] 增量。
 *
 * 仅填子结构覆盖项目特定措辞；未填部分沿用上一层。
 */
@Immutable
data class StringsPatch(
    val common: CommonStringsPatch? = null,
    val theming: ThemeStringsPatch? = null,
    val field: FieldStringsPatch? = null,
    val dateTime: DateTimeStringsPatch? = null,
    val feedback: FeedbackStringsPatch? = null,
    val media: MediaStringsPatch? = null,
    val guide: GuideStringsPatch? = null,
    val format: FormatStringsPatch? = null,
    val lunar: LunarStringsPatch? = null,
)

/**
 * [patch] 为 null 或无实质覆盖时原样返回当前 [Strings]（零分配）。
 */
fun Strings.merge(patch: StringsPatch?): Strings {
    /**
     * A patch whose nine groups are all null, such as StringsPatch(), returns the same Strings
     * instance, not a copy.
     */
    if (patch == null || patch.isEmpty()) return this
    /**
     * Passes all nine groups through their own merge, even when only one group is set.
     */
    return copy(
        common = common.merge(patch.common),
        theming = theming.merge(patch.theming),
        field = field.merge(patch.field),
        dateTime = dateTime.merge(patch.dateTime),
        feedback = feedback.merge(patch.feedback),
        media = media.merge(patch.media),
        guide = guide.merge(patch.guide),
        format = format.merge(patch.format),
        lunar = lunar.merge(patch.lunar),
    )
}

/**
 * 整张补丁是否无实质覆盖；供 [merge] 快路径零分配判定。
 */
fun StringsPatch.isEmpty(): Boolean =
    (common == null || common.isEmpty()) &&
    (theming == null || theming.isEmpty()) &&
    (field == null || field.isEmpty()) &&
    (dateTime == null || dateTime.isEmpty()) &&
    (feedback == null || feedback.isEmpty()) &&
    (media == null || media.isEmpty()) &&
    (guide == null || guide.isEmpty()) &&
    (format == null || format.isEmpty()) &&
    (lunar == null || lunar.isEmpty())
