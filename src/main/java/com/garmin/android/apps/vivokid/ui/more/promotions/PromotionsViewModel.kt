/*
 * Loads promo content on the main dispatcher and exposes it as LiveData of Resource. getPromotions
 * starts a fetch unless one is still active, and always returns the same LiveData. onCleared
 * cancels the parent job, which stops any running fetch.
 */
package com.garmin.android.apps.vivokid.ui.more.promotions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.promo.dao.PromotionsManager
import app.util.postSuspended
import app.util2.Resource

import com.garmin.android.apps.vivokid.network.response.upsell.PromoContent

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PromotionsViewModel : ViewModel(), CoroutineScope {
	private val job = Job()
	override val coroutineContext: CoroutineContext
		get() = Dispatchers.Main + job

	private val promotions = MutableLiveData<Resource<List<PromoContent>>>(null)
	private var fetchJob: Job? = null

	fun getPromotions(): LiveData<Resource<List<PromoContent>>> {
		if (fetchJob?.isActive == true) {
			return promotions
		}
		// Hands postSuspended a plain Resource() and a block whose Resource carries the keys of
		// getAllPromotions(true).
		fetchJob = launch {
			promotions.postSuspended(Resource()) {
				coroutineScope {
					Resource(
						try {
							// Any Exception becomes an empty list, so a failed load yields the
							// same Resource as having no promotions.
							PromotionsManager.getAllPromotions(true).keySet().toList()
						}
						catch (ex: Exception) {
							listOf<PromoContent>()
						}
					)
				}
			}
		}
		return promotions
	}

	override fun onCleared() {
		job.cancel()
		super.onCleared()
	}
}
