/*
 * Four heart-rate source constants, whose ordinals follow declaration order.
 */
package wearable.metrics;

public enum HeartRateSource {
    NO_SOURCE, HR_STRAP, OHR_NO_LOCK, OHR_LOCKED;
}
