/*
 * Steps one FormFieldState through its lifecycle. Validation passes before the field is touched,
 * and touching it surfaces the required message. A value failing the validator gives "bad", a
 * passing value clears the error, and reset empties both value and touched. A rule with an empty
 * message falls back to "Validation failed".
 */
package com.lanrano.components.form

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FormFieldStateTest {
    @Test
    fun rulesRunOnceTouchedAndResetClears() {
        val field = FormFieldState(rules = listOf(FormRule(required = true), FormRule(validator = { it.length > 2 })), messages = FormMessages("bad", "req"))
        assertTrue(field.validate())
        field.touch()
        assertEquals("req", field.error)
        field.value = "ab"
        assertFalse(field.validate())
        assertEquals("bad", field.error)
        field.value = "abc"
        assertTrue(field.validate())
        assertNull(field.error)
        field.reset()
        assertEquals("" to false, field.value to field.touched)
        val english = FormFieldState(rules = listOf(FormRule(validator = { false }, message = ""))).apply { touch() }
        assertEquals("Validation failed", english.error)
    }
}
