package com.lanrano.components.alert

// 告警组件的状态类型。
enum class AlertStatus { DEFAULT, ACCENT, SUCCESS, WARNING, DANGER }
