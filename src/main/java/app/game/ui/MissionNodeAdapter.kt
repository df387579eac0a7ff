/*
 * Builds a scrolling list of mission story cards and dialogue bubbles from a mission definition
 * and the node ids the player has unlocked. The init block puts together the item list once and
 * submits it: an optional completion card first, then each unlocked node's card items.
 * getItemViewType splits the items into dialogue rows and card rows, and createViewHolder inflates
 * the matching layout. Both holders style their rows with nine-patch backgrounds that are loaded
 * lazily from GameService under names taken from the map's card properties, and each bind draws a
 * fresh copy from that shared state. Dialogue rows also scale their image to the screen and place
 * guidelines once the layout has been measured.
 */
package app.game.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import app.ui.widgets.ItemListAdapter
import app.util2.ColorUtil
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.game.GameService
import com.garmin.android.apps.vivokid.game.MapProperties
import com.garmin.android.apps.vivokid.game.network.response.MissionDefinitionResponse
import com.garmin.android.apps.vivokid.game.network.response.NodeItem
import kotlinx.android.extensions.LayoutContainer
import kotlin.math.max
import kotlin.math.min

class MissionNodeAdapter(
    missionDefinition: MissionDefinitionResponse,
    unlockedNodeIds: List<Int>,
    context: Context,
    mMapProperties: MapProperties
) : ItemListAdapter<NodeItem>(context, NodeItemDiffCallback()) {

    private val mapProperties = mMapProperties
    private val gameService = GameService.from(context)

    /**
     * DialogueLeft and DialogueRight items use the dialogue layout; every other type, Insight
     * included, uses the card layout.
     */
    override fun getItemViewType(position: Int): Int {
        val localName = getItem(position)
        return if(localName.itemType == NodeItem.ItemType.DialogueLeft || localName.itemType == NodeItem.ItemType.DialogueRight) dialogueViewType  else cardViewType
    }


    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return if(viewType == dialogueViewType ){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_mission_dialogue, parent, false)
            DialogueViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_mission_card, parent, false)
            CardViewHolder(view)
        }
    }

    /**
     * Each background loads on its first bind. When getNinePatch returns null, a transparent
     * ColorDrawable takes its place, so bind code can read value without a null check.
     */
    private val titleBackgroundDrawable = lazy {
        gameService.getNinePatch(mapProperties.cardProperties.cardTitleBackground ?: "") ?: ColorDrawable(Color.TRANSPARENT)
    }

    private val bodyBackgroundDrawable = lazy {
        gameService.getNinePatch(mapProperties.cardProperties.cardBodyBackground ?: "") ?: ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * Unlike the other backgrounds, this one stays null when the property is absent or not found,
     * and CardViewHolder then falls back to the normal title and body backgrounds.
     */
    private val bodyBackgroundNoTitleDrawable = lazy {
        mapProperties.cardProperties.cardBodyBackgroundNoTitle?.let { gameService.getNinePatch(it) }
    }

    private val titleInsightBackgroundDrawable = lazy {
        gameService.getNinePatch(mapProperties.cardProperties.cardTitleBackgroundInsight ?: "") ?: ColorDrawable(Color.TRANSPARENT)
    }

    private val bodyInsightBackgroundDrawable = lazy {
        gameService.getNinePatch(mapProperties.cardProperties.cardBodyBackgroundInsight ?: "") ?: ColorDrawable(Color.TRANSPARENT)
    }

    private val dialogueLeftBackgroundDrawable = lazy {
        gameService.getNinePatch(mapProperties.cardProperties.cardBodyBackgroundDialogueLeft ?: "") ?: ColorDrawable(Color.TRANSPARENT)
    }

    private val dialogueRightBackgroundDrawable = lazy {
        gameService.getNinePatch(mapProperties.cardProperties.cardBodyBackgroundDialogueRight?: "") ?: ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * getItemViewType and createViewHolder compare against these two ids, so they must differ.
     */
    private val cardViewType = nextId()
    private val dialogueViewType = nextId()

    init {
        val nodeItemDetails = missionDefinition.nodeItemDetails
        if (nodeItemDetails != null) {
            val items = mutableListOf<NodeItem>()

            // Insert completion card if necessary
            val completionCard = missionDefinition.completionContent
            // win needs a non-null winCriteria whose every id is unlocked; for example, criteria
            // [3,5] with unlocked [1,3,5] wins. A null winCriteria gives null == true, which is
            // false, and an empty list passes all() and wins.
            val win = missionDefinition.winCriteria?.all { unlockedNodeIds.contains(it) } == true
            if(win && completionCard != null && completionCard.hasContent()) {
                items.add(completionCard)
            }

            // Walking the ids back to front means unlocked [1,2,3] lists node 3's items first,
            // then node 2's, then node 1's. An id with no matching node, or a node with null
            // itemData, adds nothing.
            unlockedNodeIds.asReversed().forEach { unlockedNodeId ->
                val nodeItem = nodeItemDetails.firstOrNull{it.nodeId == unlockedNodeId}

                nodeItem?.itemData
                        ?.filter { nodeItem -> nodeItem.displaysAsCard() && nodeItem.hasContent()}
                        ?.sortedWith(DisplayOrderComparator())
                        ?.let { items.addAll(it) }
            }
            // When nodeItemDetails is null no list is submitted and the adapter stays empty.
            submitList(items)
        }
    }

    /**
     * areItemsTheSame keys on displayOrder alone, so items from different nodes that share a
     * displayOrder count as the same item to DiffUtil; areContentsTheSame relies on NodeItem
     * equality.
     */
    class NodeItemDiffCallback : DiffUtil.ItemCallback<NodeItem>() {
        override fun areItemsTheSame(oldItem: NodeItem, newItem: NodeItem): Boolean {
            return oldItem.displayOrder == newItem.displayOrder
        }
        override fun areContentsTheSame(oldItem: NodeItem, newItem: NodeItem): Boolean {
            return oldItem == newItem
        }
    }

    // Display order comparison
    class DisplayOrderComparator<T>: Comparator<T> {
        /**
         * Comparing b to a gives descending order, so displayOrders 1, 3, 2 sort to 3, 2, 1. The
         * casts throw ClassCastException if T is not a NodeItem.
         */
        override fun compare(a: T, b: T): Int {
            return (b as NodeItem).displayOrder.compareTo((a as NodeItem).displayOrder)
        }
    }

    inner class CardViewHolder(
        override val containerView: View
    ) : ItemViewHolder(containerView), LayoutContainer {

        private val bodyLayout = itemView.findViewById<ViewGroup>(R.id.mission_card_body_layout)
        private val titleView = itemView.findViewById<TextView>(R.id.mission_card_title)
        private val bodyView = itemView.findViewById<TextView>(R.id.mission_card_body)
        private val imageView = itemView.findViewById<ImageView>(R.id.mission_card_image)
        override fun bindItem(position: Int) {
            val item = getItem(position)
            titleView.text = item.title
            titleView.setTextColor(ColorUtil.parseColorOrBlack(mapProperties.cardProperties.cardTitleColor))
            bodyView.text = item.bodyText
            val bodyColor = if(item.itemType == NodeItem.ItemType.Insight) mapProperties.cardProperties.insightBodyColor else mapProperties.cardProperties.cardBodyColor
            bodyView.setTextColor(ColorUtil.parseColorOrBlack(bodyColor))

            // Holders are recycled, so the else branch clears any image left over from an earlier
            // item.
            if (item.image != null) {
                imageView.setImageBitmap(gameService.getBitmap(item.image))
            } else {
                imageView.setImageBitmap(null)
            }

            // An Insight always shows its title with the insight backgrounds. A null or empty
            // title hides the title only when a no-title background exists. Anything else gets the
            // standard pair. newDrawable gives each view its own instance, so bounds set on one
            // row do not move another; if constantState is null, the background becomes null.
            if (item.itemType == NodeItem.ItemType.Insight) {
                titleView.visibility = View.VISIBLE
                titleView.background = titleInsightBackgroundDrawable.value.constantState?.newDrawable(context.resources)
                bodyLayout.background = bodyInsightBackgroundDrawable.value.constantState?.newDrawable(context.resources)
            } else if (item.title.isNullOrEmpty() && bodyBackgroundNoTitleDrawable.value != null) {
                titleView.visibility = View.GONE
                titleView.background = null
                bodyLayout.background = bodyBackgroundNoTitleDrawable.value?.constantState?.newDrawable(context.resources)
            } else {
                titleView.visibility = View.VISIBLE
                titleView.background = titleBackgroundDrawable.value.constantState?.newDrawable(context.resources)
                bodyLayout.background = bodyBackgroundDrawable.value.constantState?.newDrawable(context.resources)
            }
        }
    }

    inner class DialogueViewHolder(
            override val containerView: View
    ) : ItemViewHolder(containerView), LayoutContainer {

        private val dialogueLayout = itemView.findViewById<ViewGroup>(R.id.mission_dialogue_layout)
        private val bodyView = itemView.findViewById<TextView>(R.id.mission_dialogue_body)
        private val imageView = itemView.findViewById<ImageView>(R.id.mission_dialogue_image)

        private val bodyBottomGuide = itemView.findViewById<Guideline>(R.id.mission_dialogue_body_bottom_guide)
        private val imageStartGuide = itemView.findViewById<Guideline>(R.id.mission_dialogue_image_start_guide)

        override fun bindItem(position: Int) {
            val item = getItem(position)
            bodyView.text = item.bodyText
            bodyView.setTextColor(ColorUtil.parseColorOrBlack(mapProperties.cardProperties.dialogueBodyColor))
            if (item.itemType == NodeItem.ItemType.DialogueRight) {
                bodyView.background = dialogueRightBackgroundDrawable.value.constantState?.newDrawable(context.resources)
            } else {
                bodyView.background = dialogueLeftBackgroundDrawable.value.constantState?.newDrawable(context.resources)
            }

            // With no bitmap the row clears its image, sets the guideline to 0 and returns early,
            // so no scaling is done and no pre-draw listener is added.
            val bitmap = gameService.getBitmap(item.image ?: "") ?: run {
                imageView.setImageBitmap(null)
                bodyBottomGuide.setGuidelinePercent(0.0F)
                return
            }

            val g = item.imageMetadata

            // The maximum width of the image relative to the screen width
            val imageWidthFactor = min(75,g?.maxScreenWidthPercentage ?: 100) / 100f

            // The maximum height of the image relative to the screen height
            val imageHeightFactor = min(75,g?.maxScreenWidthPercentage ?: 100) / 100f

            val resources = context.resources
            val displayMetrics = resources.displayMetrics
            val maxImageWidth = displayMetrics.widthPixels * imageWidthFactor
            val maxImageHeight = displayMetrics.heightPixels * imageHeightFactor

            // Taking the smaller ratio fits both bounds and keeps the aspect ratio. On a 1080x1920
            // screen with 0.75 factors the bounds are 810x1440; a 1620x900 bitmap gives ratios 0.5
            // and 1.6, so it is scaled by 0.5 to 810x450. A scale of 1 or more leaves the bitmap
            // as it is, so images are never enlarged.
            val scaleFactor = min(
                    maxImageWidth / bitmap.width,
                    maxImageHeight / bitmap.height
            )


            // Resize bitmaps if too large
            val resizedBitmap = if (scaleFactor < 1) {
                Bitmap.createScaledBitmap(
                        bitmap,
                        (bitmap.width * scaleFactor).toInt(),
                        (bitmap.height * scaleFactor).toInt(),
                        false
                ) ?: return
            } else {
                bitmap
            }

            imageView.setImageBitmap(resizedBitmap)

            // The guidelines depend on measured sizes, so the listener lets frames draw (returns
            // true) until the layout has a non-zero width and height, then removes itself and
            // computes once.
            dialogueLayout.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (dialogueLayout.width == 0 || dialogueLayout.height == 0) return true
                    dialogueLayout.viewTreeObserver.removeOnPreDrawListener(this)

                    // Place the body bottom at the image's vertical anchor
                    val anchorY = g?.anchorY ?: 1.0f
                    // The fraction is 1 − offset / max(offset + body height, bitmap height). For
                    // example, a bitmap height of 400 with anchorY 0.5 gives an offset of 200;
                    // with a body height of 150 that is 1 − 200/max(350,400) = 0.5, clamped to
                    // 0..1.
                    val heightOffset = (resizedBitmap.height * anchorY)
                    val heightFraction = 1 - heightOffset / max(heightOffset.toInt() + bodyView.height, resizedBitmap.height)


                    bodyBottomGuide.setGuidelinePercent(heightFraction.coerceIn(0f..1f))

                    // Left side of image offset from center of layout, normalized to layout width
                    val anchorX = g?.anchorX ?: 0.5f
                    // resizedBitmap.width/2 is integer division. For a 400-wide image in a
                    // 1000-wide layout, anchorX 0.5 gives an offset of −200 and a fraction of 0.3,
                    // which centres the image; anchorX 0.25 gives −100 and 0.4.
                    val leftOffset = resizedBitmap.width * (0.5f - anchorX) - resizedBitmap.width/2
                    val horizontalFraction = 0.5f + leftOffset / dialogueLayout.width
                    imageStartGuide.setGuidelinePercent(horizontalFraction.coerceIn(0f..1f))
                    return true
                }
            })
        }
    }
}
