/*
 * Shows a list of promo content under the More tab, backed by PromotionsViewModel. onCreate wires
 * the RecyclerView to a lazily built PromoContentAdapter with spacing between items. Each
 * onResumeFragments subscribes to the view model's LiveData. Each emitted Resource first drives
 * updateLoadingState, which toggles the loading view, the list and the empty text. Once the
 * Resource is complete, showPromotions fills the adapter or shows the empty text.
 */
package com.garmin.android.apps.vivokid.ui.more.promotions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import app.promo.MediaSpacingDecoration
import app.promo.PromoContentAdapter
import app.util.reObserve

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.upsell.PromoContent
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity

import kotlin.math.roundToInt

class PromotionsActivity : AbstractBottomBarActivity() {
	companion object {
		fun createIntent(context: Context): Intent = Intent(context, PromotionsActivity::class.java)

		/**
		 * Takes the activity as a parameter; the loading view is the fragment in
		 * R.id.loading_view, and the !! throws if that fragment is absent.
		 */
		fun updateLoadingState(activity: PromotionsActivity, loading: Boolean) {
			activity.supportFragmentManager.findFragmentById(R.id.loading_view)!!.view?.apply {
				visibility = if (loading) View.VISIBLE else View.GONE
			}

			// When loading completes, the adapter here still holds the previous list, so the
			// observer calls showPromotions afterwards to set the final visibility.
			activity.findViewById<RecyclerView>(R.id.promotions_list).apply {
				// Don't show list when empty.
				visibility = if (loading || activity.adapter.getItemCount() <= 0) View.GONE else View.VISIBLE
			}
			activity.findViewById<TextView>(R.id.empty_text).apply { visibility =
				if (loading || (activity.adapter.getItemCount() > 0)) View.GONE else View.VISIBLE
			}

			activity.setCoinsUpdated(!loading);
			activity.setFingerprintEnabled(loading);
		}
	}

	private val viewModel : PromotionsViewModel by lazy {
		ViewModelProviders.of(this).get(PromotionsViewModel::class.java)
	}
	private val adapter : PromoContentAdapter by lazy {

		PromoContentAdapter(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_promotions)

		initStandardToolbar(getString(R.string.new_products_and_offers), R.drawable.ic_back_android)

		setSelectedTab(BottomBarView.Tab.MORE)

		findViewById<RecyclerView>(R.id.promotions_list).apply {
			adapter = this@PromotionsActivity.adapter
			layoutManager = this@PromotionsActivity.adapter.createLayoutManager()
		}

		// The dimension is a float in pixels; roundToInt turns, for example, 12.6 into 13 for the
		// decoration's margin.
		val margin = resources.getDimension(R.dimen.promotionsListSeparatorMargin).roundToInt()
		findViewById<RecyclerView>(R.id.promotions_list).addItemDecoration(MediaSpacingDecoration(margin))
	}

	fun showPromotions(promotions: List<PromoContent>?) {
		// Null and empty lists both take this early return, so the adapter keeps whatever list it
		// already held and only the empty text is visible.
		if (promotions.isNullOrEmpty()) {
			findViewById<RecyclerView>(R.id.promotions_list).apply { visibility = View.GONE }
			findViewById<TextView>(R.id.empty_text).apply { visibility = View.VISIBLE }
			return
		}
		adapter.submitList(promotions)
		findViewById<RecyclerView>(R.id.promotions_list).apply { visibility = View.VISIBLE }
		findViewById<TextView>(R.id.empty_text).apply { visibility = View.GONE }
	}

	override fun onResumeFragments() {
		super.onResumeFragments()

		// Runs on every resume; loading is true both for a null Resource (the LiveData's initial
		// value) and for any incomplete one.
		viewModel.getPromotions().reObserve(this, androidx.lifecycle.Observer { resource ->
			val loading = resource == null || !resource.isComplete
			updateLoadingState(this, loading)
			if (resource !== null && resource.isComplete) {
				showPromotions(resource.result)
			}
		})
	}
}
