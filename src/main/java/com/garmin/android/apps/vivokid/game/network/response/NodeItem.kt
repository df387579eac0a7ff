/*
 * Models one game node decoded by Moshi from JSON, keeping the raw fields and deriving typed
 * values from them. The display order falls back to 0 and the type string is matched to an enum.
 * The image metadata is loaded once, lazily, from a JSON file next to the image, with its path
 * resolved through GameService.
 */
package com.garmin.android.apps.vivokid.game.network.response

import androidx.annotation.Keep
import app.util.CommonUtils
import app.util2.Logger2
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.game.GameService
import com.squareup.moshi.Json
import java.io.File

@Keep
data class NodeItem(

        @Json(name = "displayOrder")
        private val displayOrderInt: Int?,

        @Json(name = "type")
        private val typeString: String?,

        @Json(name = "text")
        val bodyText: String?,

        @Json(name = "imageName")
        val image: String?,

        @Json(name = "title")
        val title: String?,

        @Json(name = "button")
        val button: String?,

        @Json(name = "button2")
        val button2: String?,

        @Json(name = "button3")
        val button3: String?,

        @Json(name = "metaData")
        val metaData: String?

) {

    // The image metadata is read from a json file named like the image, with ".png" replaced by ".json".
    // It is only used when its "Image" entry matches this item's image.
    @delegate:Transient
    val imageMetadata: ImageMetaData? by lazy {
        // Any failure, such as a null context hitting the !! or a missing file, is logged and
        // turns into null. The lazy delegate caches that result, so the file is read at most once.
        try {
            val context = VivokidApp.getAppContext()

            // For example, "hero.png" becomes "hero.json". A null image skips this block and falls
            // through to null.
            image?.replace(".png", ".json")?.let { jsonFilename ->
                val metadataDataJsonFilePath = GameService.from(context!!).getFullPathForFilename(jsonFilename)
                val json = File(metadataDataJsonFilePath).readText()

                val metadata = CommonUtils.buildMoshi().run {
                    json?.let {
                        try {
                            adapter(ImageMetaData::class.java)
                                    .fromJson(it)
                        } catch (e: Exception) {
                            Logger2.warn(ImageMetaData::class.java.simpleName, "Failed to parse from json: ${e.message}")
                            null
                        }
                    }
                }
                // A file whose Image entry names a different image is ignored.
                return@lazy if (metadata?.image == image) metadata else null
            }
        } catch (e: Exception) {
            Logger2.warn(NodeItem::class.java.simpleName, "Failed to decode NodeItem image metadata: $e")
        }

        return@lazy null
    }

    /**
     * A missing displayOrder sorts as 0.
     */
    val displayOrder: Int
        get() = displayOrderInt ?: 0

    val itemType: ItemType?
        get() = ItemType.values().find { it.id == typeString }
    fun displaysAsCard(): Boolean {
        // Minigame, Trivia and an unknown type do not display as cards.
        return when(itemType) {
            ItemType.Card -> true
            ItemType.Insight -> true
            ItemType.DialogueLeft -> true
            ItemType.DialogueRight -> true
            else -> false
        }
    }

    fun hasContent(): Boolean {
        // True when at least one of title or bodyText is non-empty.
        return !(title.isNullOrEmpty() && bodyText.isNullOrEmpty())
    }

    enum class ItemType(val id: String) {
        Card("CARD"),
        Minigame("MINIGAME"),
        Insight("INSIGHT"),
        DialogueLeft("DIALOGUE_LEFT"),
        DialogueRight("DIALOGUE_RIGHT"),
        Trivia("TRIVIA"),
    }

    /**
     * Its fields come from the metadata JSON file, whose keys are capitalised.
     */
    @Keep
    data class ImageMetaData(

            @Json(name = "Image")
            val image: String?,

            @Json(name = "AnchorX")
            val anchorX: Float?,

            @Json(name = "AnchorY")
            val anchorY: Float?,

            @Json(name = "MaxScreenWidthPercentage")
            val maxScreenWidthPercentage: Int?,

            @Json(name = "MaxScreenHeightPercentage")
            val maxScreenHeightPercentage: Int?
    )
}
