package com.lanrano.i18n

// 繁體中文文案
val StringsZhHant: Strings =
    Strings(
        common =
            CommonStrings(
                confirm = "確認",
                ok = "確定",
                cancel = "取消",
                retry = "重試",
                search = "搜尋",
                loading = "載入中...",
                loadFailed = "載入失敗",
                noData = "暫無資料",
                noSearchResult = "無搜尋結果",
                networkError = "網路錯誤",
                backToTop = "頂部",
                back = "返回",
                close = "關閉",
                remove = "移除",
                add = "新增",
                selected = "已選取",
                unselected = "未選取",
                on = "開",
                off = "關",
                partiallySelected = "部分選取",
            ),
        theming =
            ThemeStrings(
                theme = "主題",
                language = "語言",
                light = "淺色",
                dark = "深色",
                system = "跟隨系統",
            ),
        field =
            FieldStrings(
                selectPlaceholder = "請選擇",
                searchPlaceholder = "搜尋",
                selectedCountFormat = "已選擇 {count} 項",
                switchOn = "開",
                switchOff = "關",
                ratingValueFormat = "{value} 顆星",
                clear = "清除",
                sourceColumnTitle = "來源列表",
                targetColumnTitle = "目標列表",
                emptyState = "暫無資料",
            ),
        dateTime =
            DateTimeStrings(
                selectDateTitle = "選擇日期",
                calendarTimeTitle = "選擇時間",
                timePickerDateTitle = "選擇日期",
                timePickerDateTimeTitle = "選擇時間",
                yearSuffix = "年",
                monthSuffix = "月",
                daySuffix = "日",
                hourSuffix = "時",
                minuteSuffix = "分",
                yearMonthHeader = "{year}年{month}月",
                weekdaysShort = listOf("日", "一", "二", "三", "四", "五", "六"),
            ),
        feedback =
            FeedbackStrings(
                notFoundTitle = "頁面不存在",
                notFoundMessage = "抱歉，您造訪的頁面不存在",
                noPermissionTitle = "無權存取",
                noPermissionMessage = "抱歉，您沒有權限存取此頁面",
                processingTitle = "正在處理",
                pleaseWaitMessage = "請稍候...",
                fallbackMessage = "網路連線失敗，請檢查網路設定",
                emptyContentDescription = "目前沒有可顯示的內容",
                searchEmptyDescription = "換個關鍵字試試吧",
                networkErrorTitle = "網路連線失敗",
                networkErrorMessage = "請檢查網路設定後重試",
                fallbackTitle = "出現了一些問題",
                permissionDeniedTitle = "無權限存取",
                permissionDeniedMessage = "您暫無檢視此內容的權限",
                validationFailed = "驗證失敗",
                fieldRequired = "此欄位為必填項",
            ),
        media =
            MediaStrings(
                imageEmpty = "暫無圖片",
                imageIndexFormat = "圖片 {index}",
                previousSlide = "上一張",
                nextSlide = "下一張",
            ),
        guide =
            GuideStrings(
                tourSkip = "跳過",
                tourPrevious = "上一步",
                tourNext = "下一步",
                tourFinish = "完成",
                rateDescriptions = listOf("很差", "較差", "一般", "滿意", "很滿意"),
            ),
        // Day names, stems and branches are written alike in both scripts.
        lunar =
            StringsZhHans.lunar.copy(
                monthNames = listOf("正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "臘月"),
                leapMonthPrefix = "閏",
                solarTerms = listOf(
                    "小寒", "大寒", "立春", "雨水", "驚蟄", "春分", "清明", "穀雨", "立夏", "小滿", "芒種", "夏至",
                    "小暑", "大暑", "立秋", "處暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至",
                ),
                festivals = listOf("春節", "元宵節", "端午節", "七夕", "中元節", "中秋節", "重陽節", "臘八節", "小年", "除夕"),
                zodiacAnimals = listOf("鼠", "牛", "虎", "兔", "龍", "蛇", "馬", "羊", "猴", "雞", "狗", "豬"),
            ),
    )
