/*
 * Displays promotional content cards in a RecyclerView, each with an optional image, a title, a
 * body and an optional web link. ItemListAdapter receives the diff callback, which matches rows
 * across updates by promoId and decides redraws from the four displayed fields.
 * createLayoutManager picks one or two staggered columns from the screen orientation. Each holder
 * reads its item with getItem at bind time and hands link taps to MediaItemClickListener.
 */
package app.promo

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.widgets.ItemListAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.upsell.PromoContent
import com.garmin.android.apps.vivokid.ui.controls.SkeletonImage

class PromoContentAdapter(@JvmField val parentActivity: AppCompatActivity) : ItemListAdapter<PromoContent>(
    parentActivity,
    PromoContentDiffCallback()
) {
    class PromoContentDiffCallback : DiffUtil.ItemCallback<PromoContent>() {
        /**
         * Compares only the fields the holder renders, so a change to any other PromoContent field
         * triggers no rebind.
         */
        override fun areContentsTheSame(oldPromoContent : PromoContent, newPromoContent : PromoContent) : Boolean {
            return oldPromoContent.title == newPromoContent.title
                    && oldPromoContent.imageUrl == newPromoContent.imageUrl
                    && oldPromoContent.body == newPromoContent.body
                    && oldPromoContent.webLinkDetails == newPromoContent.webLinkDetails
        }

        /**
         * Identity rests on promoId alone, so an entry keeping its id is updated or moved in place
         * rather than removed and inserted.
         */
        override fun areItemsTheSame(oldPromoContent : PromoContent, newPromoContent : PromoContent) : Boolean {
            return oldPromoContent.promoId == newPromoContent.promoId
        }
    }

    override fun createLayoutManager() : RecyclerView.LayoutManager {
        // Landscape gets two columns and every other orientation value gets one; the orientation
        // is read when the layout manager is created, not tracked afterwards.
        val spanCount = when (parentActivity.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> 2
            else -> 1
        }
        return StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createViewHolder(inflater : LayoutInflater, parent : ViewGroup, viewType : Int) : ItemViewHolder {
        return PromoContentViewHolder(inflater.inflate(R.layout.view_promo_content, parent, false))
    }

    inner class PromoContentViewHolder(itemView : View) : ItemListAdapter.ItemViewHolder(itemView) {
        /**
         * The adapter holding this row; MediaItemClickListener reaches the activity through it.
         */
        @JvmField
        val parentAdapter: PromoContentAdapter = this@PromoContentAdapter

        private val image = itemView.findViewById<SkeletonImage>(R.id.view_promo_content_image)
        /**
         * The !! makes a layout lacking these ids fail when the holder is built, not later at bind
         * time.
         */
        private val title = itemView.findViewById<TextView>(R.id.view_promo_content_title)!!
        private val body = itemView.findViewById<TextView>(R.id.view_promo_content_body)!!
        private val link = itemView.findViewById<TextView>(R.id.view_promo_content_link)!!

        override fun bindItem(position : Int) {
            val promoContent = getItem(position)

            // A null or blank URL skips loading and hides the image view, so a recycled holder
            // never shows an earlier item's picture.
            if (!promoContent.imageUrl.isNullOrBlank()) {
                image.setImage(promoContent.imageUrl)
                image.visibility = View.VISIBLE
            } else {
                image.visibility = View.GONE
            }
            title.text = promoContent.title
            body.text = promoContent.body
            // webLinkDetails is a pair whose first value is the link label and whose second is
            // passed to MediaItemClickListener together with this holder.
            promoContent.webLinkDetails?.apply {
                link.text = first
                link.setOnClickListener(MediaItemClickListener(second, this@PromoContentViewHolder))
            }
            // Visibility is set on every bind because the apply block runs only for non-null
            // details; for a null pair, the previous label and listener stay on the view but
            // hidden.
            link.visibility = if (promoContent.webLinkDetails != null) View.VISIBLE else View.GONE
        }
    }
}
