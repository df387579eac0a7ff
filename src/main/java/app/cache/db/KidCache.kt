/*
 * Caches kid profiles in the "kid" table of an SQLite database. updateKid flattens a Kid into
 * column values and upserts the row keyed by kid_id. mapRow rebuilds a Kid from a cursor row and
 * wraps it in CymeVio2, and the lookup and list methods pass this object to the BaseDao helpers as
 * the row mapper. The coin balance sits in its own "coins" column, which setCoinsById clamps
 * before writing. The UnsignedInteger overloads convert the id to Long and call the Long-keyed
 * methods.
 */
package app.cache.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import core.kid.KidProfile2 as CymeVio2
import app.util.CommonUtils
import app.util2.CoinTransactionUtil
import app.util2.Logger2
import com.garmin.android.apps.vivokid.network.dto.family.ConnectAccount
import com.garmin.android.apps.vivokid.network.dto.family.Gender
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatar
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatarType
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio
import com.google.common.primitives.UnsignedInteger

class KidCache private constructor(db: SQLiteDatabase = CacheManager.getInstance().database) : BaseDao(db), RowMapper<CymeVio2> {

    /**
     * Unwraps the profile and writes its Kid through updateKid, returning the upsert result
     * unchanged.
     */
    fun updateKidRecord(kid: CymeVio2): Boolean = updateKid(kid.kid)

    fun setCoins(kidId: UnsignedInteger, coins: Int): Int = setCoinsById(kidId.toLong(), coins)

    fun getCoins(kidId: UnsignedInteger): Int = getCoinsById(kidId.toLong())

    fun hasKid(kidId: UnsignedInteger): Boolean = hasKidById(kidId.toLong())

    fun getKid(kidId: UnsignedInteger): CymeVio2? = findKidById(kidId.toLong())

    /**
     * Writes every stored column except connect_device_unit_id and coins, so those two are only
     * read here and never set by a profile update.
     */
    fun updateKid(kid: Kid): Boolean {
        val cv = ContentValues()
        cv.put("kid_id", kid.id)
        cv.put("name", kid.name)
        val avatarType = kid.avatar.avatarType
        // When the avatar has no type, avatar_type is left out of the values instead of being
        // written as null.
        if (avatarType != null) {
            cv.put("avatar_type", avatarType.number)
        }
        cv.put("avatar_id", kid.avatar.avatarId)
        cv.put("avatar_version", kid.avatar.imageVersion)
        // Destructuring is positional: this order must match CymeVio's component order, or wake
        // and sleep times swap. mapRow builds the profile in the same order.
        val (gender, age, profileColor, wakeTime, sleepTime) = kid.profile
        // A null gender is written as Gender.Unknown's number, so the gender column always
        // receives a number from this method.
        cv.put("gender", (gender ?: Gender.Unknown).number)
        cv.put("age", age)
        cv.put("profile_color", profileColor)
        cv.put("sleep_time", sleepTime)
        cv.put("wake_time", wakeTime)
        cv.put("connect_oauth_token", kid.account.oauthToken)
        cv.put("connect_oauth_secret", kid.account.oauthSecret)
        cv.put("connect_display_name", kid.account.displayName)
        cv.put("connect_id", kid.account.id)
        cv.put("current_world", kid.currentWorld)
        cv.put("current_watch_background", kid.currentWatchBackground)
        cv.put("current_device_icon", kid.currentDeviceIcon)

        // The kid id is passed as a string and matched against kid_id to choose the row to upsert.
        return upsert(cv, kid.id.toString(), "kid_id", "kid")
    }

    /**
     * Returns the balance actually stored, which can differ from the argument: -50 stores 0,
     * 12000000 stores 9999999, and 300 stores 300.
     */
    fun setCoinsById(kidId: Long, coins: Int): Int {
        var newCoins = coins

        // A negative total is saved as a coin transaction of its size, and the balance is stored
        // as 0. For example, -50 saves a transaction of 50 and stores 0.
        if (newCoins < 0) {
            CoinTransactionUtil.createTransaction(UnsignedInteger.valueOf(kidId), -1 * newCoins).run {
                CoinTransactionStore.getInstance().saveTransaction(this, true)
            }
            newCoins = 0
        } else if (newCoins > 9999999) {
            newCoins = 9999999
        }
        // The coins-updated flag is set on every call, even when the value written is unchanged.
        CommonUtils.setCoinsUpdated(true)

        val cv = ContentValues()
        cv.put("coins", newCoins)

        // This is an update and not an upsert, so with no row for kidId nothing is written, yet
        // the clamped value is still returned and the flag is still set.
        update(cv, kidId.toString(), "kid_id", "kid")

        return newCoins
    }

    /**
     * Reads the coins column of the first matching row. A missing row yields null and a stored
     * value of zero or below fails takeIf, so both end as 0.
     */
    fun getCoinsById(kidId: Long): Int = retrieveFirst(kidId.toString(), "kid_id", "kid") {
        readInt(it, it.getColumnIndex("coins"))
    }?.takeIf { it > 0 } ?: 0

    fun hasKidById(kidId: Long): Boolean = deleteByColumn(kidId.toString(), "kid_id", "kid")

    /**
     * Returns the first row whose kid_id matches, mapped by mapRow, or null.
     */
    fun findKidById(kidId: Long): CymeVio2? = retrieveFirst(kidId.toString(), "kid_id", "kid", this)

    /**
     * Looks the kid up by its connect account id instead of the kid id, using the same mapping.
     */
    fun findKidByConnectId(connectId: Long): CymeVio2? =
            retrieveFirst(connectId.toString(), "connect_id", "kid", this)

    /**
     * The column lookups sit outside the try block, so a missing column throws from
     * getColumnIndexOrThrow to the caller. Only an IllegalArgumentException raised while reading
     * values is logged, and in that case null is returned.
     */
    override fun mapRow(c: Cursor): CymeVio2? {
        val kidIdCol = c.getColumnIndexOrThrow("kid_id")
        val nameCol = c.getColumnIndexOrThrow("name")
        val avatarTypeCol = c.getColumnIndexOrThrow("avatar_type")
        val avatarIdCol = c.getColumnIndexOrThrow("avatar_id")
        val avatarVersionCol = c.getColumnIndexOrThrow("avatar_version")
        val genderCol = c.getColumnIndexOrThrow("gender")
        val ageCol = c.getColumnIndexOrThrow("age")
        val profileColorCol = c.getColumnIndexOrThrow("profile_color")
        val sleepTimeCol = c.getColumnIndexOrThrow("sleep_time")
        val wakeTimeCol = c.getColumnIndexOrThrow("wake_time")
        val connectOauthTokenCol = c.getColumnIndexOrThrow("connect_oauth_token")
        val connectOauthSecretCol = c.getColumnIndexOrThrow("connect_oauth_secret")
        val connectDisplayNameCol = c.getColumnIndexOrThrow("connect_display_name")
        val connectIdCol = c.getColumnIndexOrThrow("connect_id")
        val currentWorldCol = c.getColumnIndexOrThrow("current_world")
        val currentWatchBackgroundCol = c.getColumnIndexOrThrow("current_watch_background")
        val currentIconCol = c.getColumnIndexOrThrow("current_device_icon")
        try {
            val kidId = c.getLong(kidIdCol)
            val name = c.getString(nameCol)
            // A stored number that matches no KidAvatarType gives a null avatar type rather than
            // an error.
            val avatarType = KidAvatarType.values().firstOrNull { it.number == c.getInt(avatarTypeCol) }
            val avatarId = c.getInt(avatarIdCol)
            val avatarVersion = c.getInt(avatarVersionCol)
            val avatar = KidAvatar(avatarType, avatarId, avatarVersion)

            // A stored number that matches no Gender also gives null.
            val gender = Gender.values().firstOrNull { it.number == c.getInt(genderCol) }
            val age = c.getInt(ageCol)
            val profileColor = c.getLong(profileColorCol)
            val sleepTimeSeconds = c.getInt(sleepTimeCol)
            val wakeTimeSeconds = c.getInt(wakeTimeCol)
            val profile = CymeVio(gender, age, profileColor, wakeTimeSeconds, sleepTimeSeconds)

            val connectToken = c.getString(connectOauthTokenCol)
            val connectSecret = c.getString(connectOauthSecretCol)
            val connectId = c.getLong(connectIdCol)
            val connectDisplayName = c.getString(connectDisplayNameCol)

            val account = ConnectAccount(connectId, connectDisplayName, null, connectToken, connectSecret)

            val currentWorld = c.getString(currentWorldCol)
            val currentWatchBackground = c.getString(currentWatchBackgroundCol)
            val currentIcon = c.getString(currentIconCol)

            // Fields with no column here are filled with null or 0L, so a kid read back from the
            // cache carries only the stored fields.
            val kid = Kid(kidId, null, null, name, 0L,
                          currentWorld, currentWatchBackground, currentIcon, null, profile, avatar, account)

            return CymeVio2(kid)
        } catch (e: IllegalArgumentException) {
            Logger2.error("KidCache", "Exception reading kid info from database: ${e.message}")
        }

        return null
    }

    fun getKidsWithDevice(): List<CymeVio2> {
        // Keeps only rows with a positive connect_device_unit_id. Rows that mapRow turned into
        // null are dropped, and a null query result becomes an empty list.
        return queryList("kid", null, "connect_device_unit_id > 0", null, null, this)?.mapNotNull { it } ?: emptyList()
    }

    fun getAllKids(): List<CymeVio2> {
        // Null rows from mapRow are filtered out, so the returned list may be shorter than the
        // table.
        return retrieveAll("kid", this)?.mapNotNull { it } ?: emptyList()
    }

    /**
     * Returns -1 when no kid row matches kidId.
     */
    fun getConnectDeviceUnitId(kidId: Long): Long {
        return retrieveFirst(kidId.toString(), "kid_id", "kid") {
            val index = it.getColumnIndexOrThrow("connect_device_unit_id")
            readLong(it, index)
        } ?: -1
    }

    companion object {

        @JvmStatic
        private val instanceLazy = lazy {
            KidCache()
        }

        @JvmStatic
        fun getInstance(): KidCache = instanceLazy.value

        /**
         * Creates a new cache on the given database instead of returning the singleton.
         */
        @JvmStatic
        fun create(database: SQLiteDatabase): KidCache = KidCache(database)

    }

}
