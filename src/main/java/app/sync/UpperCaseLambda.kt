/*
 * Uppercases a regex match's first capture group, using the US locale.
 */
package app.sync

import java.util.Locale

object UpperCaseLambda : (MatchResult) -> String {
    override fun invoke(result: MatchResult): String = result.groupValues[1].toUpperCase(Locale.US)
}
