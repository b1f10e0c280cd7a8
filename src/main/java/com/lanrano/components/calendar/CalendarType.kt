package com.lanrano.components.calendar

/** How a calendar selects: one date, a set of dates, or a start and an end date. */
enum class CalendarType { Single, Multiple, Range }
