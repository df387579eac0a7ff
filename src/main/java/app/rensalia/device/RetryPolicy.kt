package app.rensalia.device

/**
 * Retry/timeout policy; non-positive values fall back to 2 retries and a 5000 ms timeout.
 */
public class RetryPolicy(
  retries: Int,
  timeoutMillis: Long
) {

  /**
   * Zero or negative values, such as -1, become 2. Positive values are kept unchanged.
   */
  public val retries: Int = if (retries <= 0) 2 else retries

  public val timeoutMillis: Long = if (timeoutMillis <= 0L) 5_000 else timeoutMillis

  public companion object {

    private val DEFAULT: RetryPolicy = RetryPolicy(
      retries = 2,
      timeoutMillis = 5_000
    )

    public fun default(): RetryPolicy = DEFAULT
  }
}
