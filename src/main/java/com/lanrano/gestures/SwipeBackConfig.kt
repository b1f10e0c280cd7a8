package com.lanrano.gestures

/**
 * 滑动返回的阈值参数（单位为 dp，速度为 dp/s），由 [swipeBack] 按屏幕密度换算成 px。
 *
 * @param edgeWidthDp           起点须落在距屏幕左缘这一宽度以内（仅边缘模式）。
 * @param commitDistanceDp      释放时横向位移达到此值即提交返回。
 * @param minFlingDistanceDp    fling 提交所需的最小位移。
 * @param flingVelocityDpPerSec fling 提交所需的最小向右速度。
 * @param directionRatio        横向位移须超过纵向位移的这一倍数，才算横向拖拽。
 */
data class SwipeBackConfig(
    val edgeWidthDp: Float = 20f,
    val commitDistanceDp: Float = 120f,
    val minFlingDistanceDp: Float = 24f,
    val flingVelocityDpPerSec: Float = 800f,
    val directionRatio: Float = 1.5f,
)
