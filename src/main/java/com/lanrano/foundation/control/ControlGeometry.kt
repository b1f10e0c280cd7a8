/*
 * Holds the fixed sizes, gaps, paddings and corner radii that the LanraNo controls use, as Dp
 * constants grouped by control. Each value is a read-only property created once when the object is
 * first accessed. There are no methods and no shared mutable state, so call order does not matter.
 * Controls read these values directly, so editing one resizes every control that uses it.
 */
package com.lanrano.foundation.control

import com.tencent.kuikly.compose.ui.unit.Dp

object ControlGeometry {
  val dialogMaxWidth = Dp(384f)
  val dialogMaxHeight = Dp(560f)
  /**
   * At 360 dp, the body limit leaves 200 dp of the 560 dp dialog height for the title, the text
   * gap and the action row.
   */
  val dialogBodyMaxHeight = Dp(360f)
  val dialogActionGap = Dp(12f)
  val dialogActionsTop = Dp(20f)
  val dialogTextGap = Dp(6f)

  val popoverArrowSize = Dp(8f)
  val popoverPaddingInline = Dp(16f)
  val popoverPaddingBlock = Dp(12f)

  val progressHeight = Dp(8f)
  val progressLabelMinHeight = Dp(24f)
  val progressCircleSize = Dp(48f)
  /**
   * A 4 dp stroke on a 48 dp circle leaves an inner opening of 48 - 2*4 = 40 dp.
   */
  val progressCircleStroke = Dp(4f)

  val stepsIconSize = Dp(32f)
  /**
   * The step dot is 12 dp, well under the 32 dp icon.
   */
  val stepsDotSize = Dp(12f)
  val stepsConnectorMinHeight = Dp(48f)
  val timelineDot = Dp(12f)
  val timelineAxisWidth = Dp(32f)
  val timelineConnectorMinHeight = Dp(48f)

  val fieldLabelGap = Dp(6f)

  val indexBarWidth = Dp(24f)
  val indexBarItemHeight = Dp(18f)
  val indexBarBubbleSize = Dp(52f)

  val calendarNavButton = Dp(32f)
  val calendarCellHeight = Dp(44f)
  val calendarCellGap = Dp(2f)
  val calendarLunarCellHeight = Dp(52f)

  val pickerItemHeight = Dp(40f)
  /**
   * The fade height is exactly two picker rows (2 * 40 = 80), so it spans two whole items.
   */
  val pickerFadeHeight = Dp(80f)

  val swiperDot = Dp(6f)
  /**
   * The active dot is 2 dp wider than an idle 6 dp dot.
   */
  val swiperDotActive = Dp(8f)
  val swiperDotGap = Dp(6f)
  val swiperBarActive = Dp(20f)
  val swiperHeight = Dp(200f)

  val inputClearSize = Dp(20f)
  val noticeBarScrollSpeed = Dp(40f)
  val noticeBarScrollGap = Dp(48f)
  val backTopHalfWidth = Dp(24f)
  val backTopHalfHeight = Dp(40f)

  val bottomNavHeight = Dp(56f)
  val bottomNavPillPaddingBlock = Dp(2f)
  val bottomNavBadgeReserveWidth = Dp(30f)
  val bottomNavBadgeReserveHeight = Dp(16f)

  val avatarGroupSize = Dp(32f)

  val navBarHeight = Dp(48f)
  val navBarActionSlot = Dp(44f)
  val navBarEdgeInset = Dp(6f)

  /**
   * The thumb height plus the inset on each side gives the capsule height: 20 + 2*2 = 24.
   */
  val sliderThumbWidth = Dp(28f)
  val sliderThumbHeight = Dp(20f)
  val sliderThumbInset = Dp(2f)
  val sliderCapsuleHeight = Dp(24f)
  val sliderCapsuleInset = Dp(3f)
  val sliderTrackHeight = Dp(20f)
  val sliderScaleDot = Dp(8f)
  val sliderValueLabelHeight = Dp(20f)

  val imageGalleryHeight = Dp(100f)

  val avatarStatusSize = Dp(10f)

  val uploadTileSize = Dp(80f)
  val uploadTileGap = Dp(8f)
  val uploadRemoveSize = Dp(20f)
  val uploadRemoveIcon = Dp(12f)

  val cardPadding = Dp(16f)

  val tableSelectionColumn = Dp(56f)
  val gridMinColumnWidth = Dp(120f)

  val listItemGap = Dp(12f)
  val listMinHeight = Dp(52f)
  val listCompactMinHeight = Dp(44f)
  val listPaddingInline = Dp(20f)
  val listPaddingBlock = Dp(14f)
  val listCompactPadding = Dp(8f)

  val loadMoreHeight = Dp(56f)
  val pullRefreshThreshold = Dp(80f)
  val scrollShadowSize = Dp(50f)
  val cascaderListHeight = Dp(360f)
  val tourProgressHeight = Dp(4f)

  val colorAreaHeight = Dp(192f)
  val colorSwatchSize = Dp(40f)
  val colorThumbSize = Dp(20f)

  val buttonPaddingLarge = Dp(20f)
  val buttonPaddingMedium = Dp(16f)
  val buttonPaddingSmall = Dp(14f)
  val buttonPaddingExtraSmall = Dp(7f)

  val buttonGapLarge = Dp(10f)
  val buttonGapMedium = Dp(8f)
  val buttonGapSmall = Dp(6f)
  val buttonGapExtraSmall = Dp(5f)

  val buttonIconLarge = Dp(20f)
  val buttonIconMedium = Dp(16f)
  val buttonIconSmall = Dp(14f)
  val buttonIconExtraSmall = Dp(12f)

  val tagPaddingLarge = Dp(16f)
  val tagPaddingMedium = Dp(12f)
  val tagPaddingSmall = Dp(8f)

  /**
   * All three sizes share 12 dp, so changing the field size does not change its padding.
   */
  val fieldPaddingLarge = Dp(12f)
  val fieldPaddingMedium = Dp(12f)
  val fieldPaddingSmall = Dp(12f)

  /**
   * Every selection size stays below the 44 dp touch target. The smallest, 20 dp, needs 12 dp of
   * extra hit area on each side to reach it.
   */
  val selectionLarge = Dp(28f)
  val selectionMedium = Dp(24f)
  val selectionSmall = Dp(20f)
  val selectionTouchTarget = Dp(44f)

  val otpSlotHeight = Dp(48f)
  val otpSlotWidth = Dp(44f)
  val otpGap = Dp(8f)
  val otpSeparatorWidth = Dp(8f)
  val otpSeparatorHeight = Dp(2f)
  val otpCaretWidth = Dp(2f)
  /**
   * The caret height is bounded between these two values, a range of 2 dp.
   */
  val otpCaretMin = Dp(16f)
  val otpCaretMax = Dp(18f)

  /**
   * The tab heights rise in steps of 8 dp (36, 44, 52), matching the step between the tag heights
   * further down.
   */
  val tabsHeightSmall = Dp(36f)
  val tabsHeightMedium = Dp(44f)
  val tabsHeightLarge = Dp(52f)
  val tabsListPadding = Dp(3f)
  val tabsListGap = Dp(4f)
  val tabsTriggerPaddingBlock = Dp(6f)
  val tabsIndicatorHeight = Dp(2f)

  /**
   * Each tag height is 8 dp above the previous one (20, 28, 36).
   */
  val tagHeightSmall = Dp(20f)
  val tagHeightMedium = Dp(28f)
  val tagHeightLarge = Dp(36f)
  val closeButtonSize = Dp(32f)
  val closeButtonIcon = Dp(18f)

  val rateStarSize = Dp(24f)
  val rateStarSizeCompact = Dp(20f)
  val rateStarGap = Dp(6f)

  val tagGroupGap = Dp(8f)
  val tagGroupSmallPaddingInline = Dp(8f)
  val tagGroupSmallPaddingBlock = Dp(2f)
  val tagGroupSmallRadius = Dp(12f)
  val tagGroupMediumPaddingInline = Dp(10f)
  val tagGroupMediumPaddingBlock = Dp(4f)
  val tagGroupMediumRadius = Dp(16f)
  val tagGroupLargePaddingInline = Dp(12f)
  val tagGroupLargePaddingBlock = Dp(6f)
  val tagGroupLargeRadius = Dp(24f)
  val tagGroupRemoveIcon = Dp(12f)

  /**
   * The thumb height plus two insets fills the track height (24 + 2*2 = 28). The room left for the
   * thumb to move is 63 - 37 - 2*2 = 22 dp.
   */
  val switchWidth = Dp(63f)
  val switchHeight = Dp(28f)
  val switchThumbWidth = Dp(37f)
  val switchThumbHeight = Dp(24f)
  val switchInset = Dp(2f)

  val checkboxIndicatorTravel = Dp(4f)

  val radioThumb = Dp(10f)

  val skeletonLine = Dp(14f)
  val skeletonTitleLine = Dp(18f)
  val skeletonBlock = Dp(100f)
  val skeletonAvatar = Dp(60f)
  val skeletonButtonWidth = Dp(80f)
  val skeletonCardImage = Dp(200f)
  val skeletonArticleImage = Dp(150f)
  val skeletonListItemHeight = Dp(120f)

  val toastMinWidth = Dp(120f)
  val toastMaxWidth = Dp(280f)
  val toastPadding = Dp(16f)

  val noticeBarHeight = Dp(40f)
  val noticeBarGap = Dp(8f)
  val noticeBarPaddingInline = Dp(12f)

  val alertGap = Dp(12f)
  val alertActionTop = Dp(8f)
  val alertPadding = Dp(12f)
  val alertIcon = Dp(18f)
  /**
   * This is the only fractional value in the object.
   */
  val alertIndicatorOffset = Dp(3.5f)

  val accordionPadding = Dp(12f)
  val accordionSurfacePadding = Dp(20f)
  val accordionVerticalPadding = Dp(16f)
  val accordionTriggerGap = Dp(16f)

  val searchClearSize = Dp(24f)
  val searchBarHeight = Dp(36f)

  /**
   * The standard heights rise in 8 dp steps (40, 48, 56). The extra-small size is declared after
   * the large one, not in size order.
   */
  val controlSmall = Dp(40f)
  val controlMedium = Dp(48f)
  val controlLarge = Dp(56f)
  val controlExtraSmall = Dp(28f)

  val radiusSmall = Dp(8f)
  val radiusMedium = Dp(12f)
  val radiusLarge = Dp(16f)
  val radiusDefault = Dp(14f)
  val radiusNone = Dp(0f)
  /**
   * 9999 dp is far larger than any size in this object, so it exceeds half of any of them.
   */
  val radiusFull = Dp(9999f)
  val radiusOverlay = Dp(24f)
  val radiusSheet = Dp(32f)

  val separatorThickness = Dp(1f)

  val overlayPadding = Dp(20f)
  val overlayOffset = Dp(9f)

  // Swiper arrows
  val swiperArrowSize = Dp(32f)
  val swiperIndicatorPaddingBlock = Dp(6f)

  // ActionSheet & Sheet Menu
  val actionSheetDescriptionRow = Dp(60f)
  val actionSheetGridRow = Dp(96f)
  val actionSheetRow = Dp(40f)

  // Select / Dropdown panel
  val selectPanelOffset = Dp(8f)
  val selectContentPadding = Dp(12f)
  val selectIndicatorSlot = Dp(20f)
  val selectItemPadding = Dp(8f)

  val sheetMaxListHeight = Dp(400f)
  val sheetMenuPaddingInline = Dp(12f)
  val sheetMenuRowGap = Dp(8f)

  // Table
  val tableCellWidth = Dp(100f)

  // Menu
  val menuPaddingInline = Dp(6f)
  val menuPaddingBlock = Dp(12f)
  val menuMinWidth = Dp(160f)
  val menuMaxWidth = Dp(260f)
  val menuItemPaddingInline = Dp(10f)
  val menuItemPaddingBlock = Dp(8f)
  val menuItemGap = Dp(10f)
  val radiusMenuItem = Dp(16f)

  // DateTime Picker
  val pickerWheelHeight = Dp(200f)

  // Drawer
  val drawerWidth = Dp(280f)

  // Primitives
  val loadingSizeLarge = Dp(32f)
  val loadingSizeMedium = Dp(24f)
  val loadingSizeSmall = Dp(16f)
  val loadingStrokeLarge = Dp(4f)
  val loadingStrokeMedium = Dp(3f)
  val loadingStrokeSmall = Dp(2f)
  val loadingDotLarge = Dp(10f)
  val loadingDotMedium = Dp(8f)
  val loadingDotSmall = Dp(6f)

  /**
   * The stepper sizes fall in 8 dp steps (40, 32, 24).
   */
  val stepperSizeLarge = Dp(40f)
  val stepperSizeMedium = Dp(32f)
  val stepperSizeSmall = Dp(24f)
  val stepperFieldWidth = Dp(180f)

  // Form — label width
  val formLabelWidth = Dp(80f)

  // TextArea
  val textareaMinHeight = Dp(128f)
  val textareaPaddingVertical = Dp(8f)
  val textareaCompactPaddingInline = Dp(10f)
}
