package com.lanrano.i18n

// 简体中文文案
val StringsZhHans: Strings =
    Strings(
        common =
            CommonStrings(
                confirm = "确认",
                ok = "确定",
                cancel = "取消",
                retry = "重试",
                search = "搜索",
                loading = "加载中...",
                loadFailed = "加载失败",
                noData = "暂无数据",
                noSearchResult = "无搜索结果",
                networkError = "网络错误",
                backToTop = "顶部",
            ),
        theming =
            ThemeStrings(
                theme = "主题",
                language = "语言",
                light = "浅色",
                dark = "深色",
                system = "跟随系统",
            ),
        field =
            FieldStrings(
                selectPlaceholder = "请选择",
                searchPlaceholder = "搜索",
                selectedCountFormat = "已选择 {count} 项",
                switchOn = "开",
                switchOff = "关",
                sourceColumnTitle = "源列表",
                targetColumnTitle = "目标列表",
                emptyState = "暂无数据",
            ),
        dateTime =
            DateTimeStrings(
                selectDateTitle = "选择日期",
                calendarTimeTitle = "选择时间",
                timePickerDateTitle = "选择日期",
                timePickerDateTimeTitle = "选择时间",
                yearSuffix = "年",
                monthSuffix = "月",
                daySuffix = "日",
                hourSuffix = "时",
                minuteSuffix = "分",
                yearMonthHeader = "{year}年{month}月",
                weekdaysShort = listOf("日", "一", "二", "三", "四", "五", "六"),
            ),
        feedback =
            FeedbackStrings(
                notFoundTitle = "页面不存在",
                notFoundMessage = "抱歉，您访问的页面不存在",
                noPermissionTitle = "无权访问",
                noPermissionMessage = "抱歉，您没有权限访问此页面",
                processingTitle = "正在处理",
                pleaseWaitMessage = "请稍候...",
                fallbackMessage = "网络连接失败，请检查网络设置",
                emptyContentDescription = "当前没有可显示的内容",
                searchEmptyDescription = "换个关键词试试吧",
                networkErrorTitle = "网络连接失败",
                networkErrorMessage = "请检查网络设置后重试",
                fallbackTitle = "出现了一些问题",
                permissionDeniedTitle = "无权限访问",
                permissionDeniedMessage = "您暂无查看此内容的权限",
                validationFailed = "验证失败",
                fieldRequired = "此字段为必填项",
            ),
        media =
            MediaStrings(
                imageEmpty = "暂无图片",
                imageIndexFormat = "图片 {index}",
            ),
        guide =
            GuideStrings(
                tourSkip = "跳过",
                tourPrevious = "上一步",
                tourNext = "下一步",
                tourFinish = "完成",
                rateDescriptions = listOf("很差", "较差", "一般", "满意", "很满意"),
            ),
    )
