package H0

import androidx.compose.material3.SliderColors
import shims.color

/** SliderColors' constructor with the ten colours as packed longs, called as `H0.m2_2(...)`. */
fun m2_2(thumb: Long, activeTrack: Long, activeTick: Long, inactiveTrack: Long, inactiveTick: Long, disabledThumb: Long,
         disabledActiveTrack: Long, disabledActiveTick: Long, disabledInactiveTrack: Long, disabledInactiveTick: Long) =
    SliderColors(color(thumb), color(activeTrack), color(activeTick), color(inactiveTrack), color(inactiveTick), color(disabledThumb),
        color(disabledActiveTrack), color(disabledActiveTick), color(disabledInactiveTrack), color(disabledInactiveTick))
