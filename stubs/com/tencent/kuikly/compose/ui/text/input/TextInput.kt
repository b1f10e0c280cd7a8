// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.text.input, handing on to Compose Desktop.
package com.tencent.kuikly.compose.ui.text.input

typealias ImeAction = androidx.compose.ui.text.input.ImeAction
typealias KeyboardCapitalization = androidx.compose.ui.text.input.KeyboardCapitalization
typealias KeyboardType = androidx.compose.ui.text.input.KeyboardType
typealias PasswordVisualTransformation = androidx.compose.ui.text.input.PasswordVisualTransformation
typealias VisualTransformation = androidx.compose.ui.text.input.VisualTransformation
