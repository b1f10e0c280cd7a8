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
                back = "返回",
                close = "关闭",
                remove = "移除",
                add = "添加",
                selected = "已选中",
                unselected = "未选中",
                on = "开",
                off = "关",
                partiallySelected = "部分选中",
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
                ratingValueFormat = "{value} 星",
                clear = "清除",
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
                previousSlide = "上一张",
                nextSlide = "下一张",
            ),
        guide =
            GuideStrings(
                tourSkip = "跳过",
                tourPrevious = "上一步",
                tourNext = "下一步",
                tourFinish = "完成",
                rateDescriptions = listOf("很差", "较差", "一般", "满意", "很满意"),
            ),
        lunar =
            LunarStrings(
                monthNames = listOf("正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"),
                leapMonthPrefix = "闰",
                dayNames = listOf(
                    "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
                    "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
                    "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十",
                ),
                solarTerms = listOf(
                    "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
                    "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至",
                ),
                festivals = listOf("春节", "元宵节", "端午节", "七夕", "中元节", "中秋节", "重阳节", "腊八节", "小年", "除夕"),
                heavenlyStems = listOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"),
                earthlyBranches = listOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"),
                zodiacAnimals = listOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"),
                lunarDateFormat = "{ganzhi}{zodiac}年 {month}{day}",
            ),
    )
