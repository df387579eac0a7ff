/*
 * Keeps a base coin value for each kid as one JSON map of kid id to Long in VivokidSettingManager,
 * and builds FamilyChores.Transaction protos. setBaseCoinValue reads the whole map, changes one
 * entry and writes it all back. getBaseCoinValue only reads, and clearBaseCoinMap drops every
 * entry at once. Both readers parse with Moshi using the same Map<Integer, Long> type.
 */
package app.util2

import app.managers.VivokidSettingManager
import app.util.CommonUtils
import com.garmin.proto.generated.FamilyChores
import com.google.common.primitives.UnsignedInteger
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.Locale
import java.util.UUID
import org.joda.time.DateTime

object CoinTransactionUtil {
    fun setBaseCoinValue(kidId: UnsignedInteger, value: Long) {
        val type: Type =
            Types.newParameterizedType(
                Map::class.java,
                Int::class.javaObjectType,
                Long::class.javaObjectType
            )
        val baseCoinMap =
            VivokidSettingManager.getStringOrNull(keyCoinTransactionBaseCoinMap)
                ?.let {
                    // A stored string that fails to parse is treated as no map, so this write
                    // replaces every earlier entry with just this kid's value.
                    try {
                        CommonUtils.buildMoshi().adapter<Map<Int, Long>>(type)
                            .fromJson(it)
                    } catch (e: Exception) {
                        null
                    }
                }.orEmpty().toMutableMap()
        // Keys are kidId.toInt(), so an id above Int.MAX_VALUE is stored under its negative 32-bit
        // value. Example: stored {5: 100}, kid 7 set to 40 gives {5: 100, 7: 40}.
        baseCoinMap[kidId.toInt()] = value
        VivokidSettingManager.putString(
            keyCoinTransactionBaseCoinMap,
            CommonUtils.buildMoshi()
                .adapter<Map<Int, Long>>(
                    Types.newParameterizedType(
                        Map::class.java,
                        Int::class.javaObjectType,
                        Long::class.javaObjectType
                    )
                )
                .toJson(baseCoinMap)
        )
    }

    fun getBaseCoinValue(kidId: UnsignedInteger): Long {
        val type = Types.newParameterizedType(
            Map::class.java,
            Int::class.javaObjectType,
            Long::class.javaObjectType
        )
        val baseCoinMap =
            VivokidSettingManager.getStringOrNull(keyCoinTransactionBaseCoinMap)
                ?.let {
                    try {
                        CommonUtils.buildMoshi().adapter<Map<Int, Long>>(type)
                            .fromJson(it)
                    } catch (e: Exception) {
                        null
                    }
                }.orEmpty()
        // A missing map, unparsable JSON or an absent kid all return 0.
        return baseCoinMap[kidId.toInt()] ?: 0L
    }

    fun clearBaseCoinMap() {
        VivokidSettingManager.removeKey(keyCoinTransactionBaseCoinMap)
    }

    fun createTransaction(kidId: UnsignedInteger, coinValue: Int): FamilyChores.Transaction {
        val builder = FamilyChores.Transaction.newBuilder()
        // The modification time is the current time as epoch milliseconds.
        builder.modifiedDate = DateTime.now().millis
        // Produces 32 upper-case hexadecimal characters: a random UUID without its hyphens.
        builder.uuid =
            UUID.randomUUID().toString().replace("-", "").uppercase(Locale.ROOT)
        builder.kidId = kidId.toInt()
        builder.coinValue = coinValue
        return builder.build()
    }

    private const val keyCoinTransactionBaseCoinMap =
        "CoinTransactionUtil_baseCoinMap"
}
