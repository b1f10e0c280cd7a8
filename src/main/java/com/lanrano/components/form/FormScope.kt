/*
 * Receiver for a form's content slot, giving each FormItem inside it the form's state and label
 * width.
 */
package com.lanrano.components.form

import androidx.compose.runtime.Composable
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.unit.Dp

/**
 * Form 内容插槽 scope，提供 FormItem 等子组件。
 */
interface FormScope {
    /**
     * State shared by all items of this form.
     */
    val formState: FormState

    /** 标签宽度。 */
    val labelWidth: Dp

    @Composable
    fun FormItem(
        label: String,
        name: String? = null,
        required: Boolean = false,
        help: String? = null,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    )
}
