package org.shared.math.util.interpolation

/**
 * Linear interpolation: the value a fraction [t] of the way from [start] to [end]; 0 gives start
 * and 1 gives end.
 */
fun lerp(start: Double, end: Double, t: Double): Double = start + (end - start) * t
