/*
 * Whether timeline content goes left, right, or alternates between sides.
 */
package com.lanrano.components.timeline

enum class TimelineMode { LEFT, RIGHT, ALTERNATE }
