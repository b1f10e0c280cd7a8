/*
 * Builds three fixed Typography profiles, each from 23 TextStyle entries passed by position, so an
 * entry's slot alone decides which role it fills. Every profile keeps the same weight pattern:
 * three at 800, three at 700, three at 600, five at 400, four at a medium weight, then five more
 * at 400, with sizes shrinking inside each group. Typographies only re-exports these values, so a
 * change here reaches every consumer of default, reference, platform or web.
 */
package com.lanrano.theme

import com.lanrano.foundation.typography.TextStyle
import com.tencent.kuikly.compose.ui.text.font.FontWeight
import com.tencent.kuikly.compose.ui.unit.sp

/**
 * The three profiles are built once, when this object is first used, and are shared by every
 * caller. Keep all three lists at 23 entries in the same slot order, because a missing or inserted
 * entry shifts every later role.
 */
object TypographyProfiles {
    /**
     * Sizes run from 48sp down to 11sp, and line heights sit at fixed steps rather than following
     * a single ratio, for example 48/48, 24/32 and 14/20. Slots 15 to 18 use weight 500 here,
     * while the other two profiles use 600. Slots 19 to 22 repeat the size, line height and weight
     * of slots 11 to 14 exactly. That same repetition holds in every profile, so changing one of
     * those slots without its twin makes them differ.
     */
    val reference = Typography(
        TextStyle(fontSize = 48.sp, lineHeight = 48.sp, fontWeight = FontWeight(800)),
        TextStyle(fontSize = 36.sp, lineHeight = 40.sp, fontWeight = FontWeight(800)),
        TextStyle(fontSize = 30.sp, lineHeight = 36.sp, fontWeight = FontWeight(800)),
        TextStyle(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight(700)),
        TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight(700)),
        TextStyle(fontSize = 18.sp, lineHeight = 28.sp, fontWeight = FontWeight(700)),
        TextStyle(fontSize = 18.sp, lineHeight = 28.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 18.sp, lineHeight = 28.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 18.sp, lineHeight = 28.sp, fontWeight = FontWeight(500)),
        TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight(500)),
        TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight(500)),
        TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight(500)),
        TextStyle(fontSize = 18.sp, lineHeight = 28.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 11.sp, lineHeight = 16.sp, fontWeight = FontWeight(400)),
    )

    /**
     * Line heights here track about 1.2 times the font size, rounded to a whole sp. For example,
     * 60 gives 72, 46 gives 55 (55.2) and 28 gives 34 (33.6). Sizes run larger than the reference,
     * from 60sp down to 11sp. Only the last entry, 11/16, matches the reference exactly.
     */
    val native = Typography(
        TextStyle(fontSize = 60.sp, lineHeight = 72.sp, fontWeight = FontWeight(800)),
        TextStyle(fontSize = 46.sp, lineHeight = 55.sp, fontWeight = FontWeight(800)),
        TextStyle(fontSize = 40.sp, lineHeight = 48.sp, fontWeight = FontWeight(800)),
        TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight(700)),
        TextStyle(fontSize = 24.sp, lineHeight = 29.sp, fontWeight = FontWeight(700)),
        TextStyle(fontSize = 22.sp, lineHeight = 26.sp, fontWeight = FontWeight(700)),
        TextStyle(fontSize = 20.sp, lineHeight = 24.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 17.sp, lineHeight = 20.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 15.sp, lineHeight = 18.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 22.sp, lineHeight = 27.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 20.sp, lineHeight = 25.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 17.sp, lineHeight = 22.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 15.sp, lineHeight = 20.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 12.sp, lineHeight = 17.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 20.sp, lineHeight = 25.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 17.sp, lineHeight = 22.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 15.sp, lineHeight = 20.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 12.sp, lineHeight = 17.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 20.sp, lineHeight = 25.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 17.sp, lineHeight = 22.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 15.sp, lineHeight = 20.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 12.sp, lineHeight = 17.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 11.sp, lineHeight = 16.sp, fontWeight = FontWeight(400)),
    )

    /**
     * Line heights grow looser as text gets smaller. The first slot is 60/72, a ratio of 1.2,
     * while the 400-weight slots sit near 1.5: 16 gives 24, 14 gives 21 and 13 gives 20 (19.5).
     * The smallest slot is 12sp, one step above the 11sp floor of the other two profiles.
     */
    val web = Typography(
        TextStyle(fontSize = 60.sp, lineHeight = 72.sp, fontWeight = FontWeight(800)),
        TextStyle(fontSize = 46.sp, lineHeight = 57.sp, fontWeight = FontWeight(800)),
        TextStyle(fontSize = 40.sp, lineHeight = 50.sp, fontWeight = FontWeight(800)),
        TextStyle(fontSize = 26.sp, lineHeight = 34.sp, fontWeight = FontWeight(700)),
        TextStyle(fontSize = 22.sp, lineHeight = 30.sp, fontWeight = FontWeight(700)),
        TextStyle(fontSize = 18.sp, lineHeight = 25.sp, fontWeight = FontWeight(700)),
        TextStyle(fontSize = 16.sp, lineHeight = 23.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 15.sp, lineHeight = 22.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 14.sp, lineHeight = 21.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 18.sp, lineHeight = 27.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 15.sp, lineHeight = 23.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 14.sp, lineHeight = 21.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 13.sp, lineHeight = 20.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 15.sp, lineHeight = 23.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 14.sp, lineHeight = 21.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 13.sp, lineHeight = 20.sp, fontWeight = FontWeight(600)),
        TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 15.sp, lineHeight = 23.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 14.sp, lineHeight = 21.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 13.sp, lineHeight = 20.sp, fontWeight = FontWeight(400)),
        TextStyle(fontSize = 12.sp, lineHeight = 18.sp, fontWeight = FontWeight(400)),
    )
}
