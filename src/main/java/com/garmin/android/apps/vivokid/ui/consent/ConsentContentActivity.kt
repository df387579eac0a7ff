/*
 * Fetches consent text for one consent type through ConsentContentViewModel and builds a screen to
 * grant or revoke that consent. The caller passes the type, the mode and a setup-flow flag as
 * intent extras. onCreate starts the load, and the observer added in onResume toggles the spinner,
 * then either fills the list from the grant or revoke fields or offers a retry dialog on error.
 * The retry dialog's answer comes back through onResult under requestCode. returnConsentResult
 * sends the type id, version, locale and mode back as an OK result and finishes.
 */
package com.garmin.android.apps.vivokid.ui.consent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.family.ConsentContent
import com.garmin.android.apps.vivokid.network.response.family.ConsentCopyBlock
import com.garmin.android.apps.vivokid.network.response.family.ConsentLink
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.enums.DefaultFontType

import app.consent.ConsentContentClickListener
import app.consent.ConsentLinkClickListener
import app.ids.ViewIds
import app.util2.FontUtil

import app.util.reObserve

import support.fragments.FragmentLookup

import kotlin.math.roundToInt

open class ConsentContentActivity : AbstractBannerActivity() {

    enum class ConsentMode {
        Grant,
        Revoke
    }

    companion object {
        const val EXTRA_CONSENT_TYPE = "ConsentContentActivity_consentType"
        const val EXTRA_CONSENT_MODE = "ConsentContentActivity_consentMode"
        const val EXTRA_IS_SETUP_FLOW = "ConsentContentActivity_isSetupFlow"
        /**
         * Uses the same key string as EXTRA_CONSENT_TYPE, so the result carries the type id under
         * a key the launcher already uses.
         */
        const val EXTRA_CONSENT_TYPE_RESULT = "ConsentContentActivity_consentType"
        const val EXTRA_CONSENT_CONTENT_VERSION = "ConsentContentActivity_version"
        const val EXTRA_CONSENT_CONTENT_LOCALE = "ConsentContentActivity_locale"

        private const val TAG = "ConsentContentActivity"

        fun createIntent(context: Context, consentType: String, consentMode: ConsentMode, isSetupFlow: Boolean): Intent {
            val intent = Intent(context, ConsentContentActivity::class.java)
            putConsentExtras(intent, consentType, consentMode, isSetupFlow)
            return intent
        }

        /**
         * Works on any intent, including one that targets a subclass of this open activity; the
         * mode is stored as a Serializable enum and read back by consentMode.
         */
        fun putConsentExtras(intent: Intent, consentType: String, consentMode: ConsentMode, isSetupFlow: Boolean): Intent {
            intent.putExtra(EXTRA_CONSENT_TYPE, consentType)
                .putExtra(EXTRA_CONSENT_MODE, consentMode)
                .putExtra(EXTRA_IS_SETUP_FLOW, isSetupFlow)
            return intent
        }

        /**
         * Clears the list first, so each call replaces the earlier views instead of appending to
         * them. One hasPrevious flag spans blocks, links and the button, so only the first view
         * added gets no top margin.
         */
        fun populateContent(activity: ConsentContentActivity, header: String, blocks: List<ConsentCopyBlock>, links: List<ConsentLink>, buttonLabel: String) {
            with(activity.findViewById<LinearLayout>(ViewIds.content_list)) {
                removeAllViews()

                if (activity.isSetupFlow) {
                    activity.initSetupToolbar(header, R.drawable.ic_back_android_blue)
                } else {
                    activity.initStandardToolbar(header, R.drawable.ic_back_android)
                }

                var hasPrevious = false

                // Blocks whose body text is null or blank are skipped and do not set hasPrevious.
                // Example: blocks A, blank, B and then one link L give A no margin, B the side
                // margin, L the condensed margin and the button the full margin.
                blocks.forEach { copyBlock ->
                    if (copyBlock.bodyText != null && copyBlock.bodyText.isNotBlank()) {
                        val blockView = StyledTextView(
                            ContextThemeWrapper(
                                activity, R.style.BodyTextStyle
                            ), null, 0
                        )
                        blockView.setFontType(FontUtil.loadDefaultFont(DefaultFontType.REGULAR, blockView.context))
                        blockView.text = copyBlock.bodyText.trim()
                        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        if (hasPrevious) {
                            params.topMargin =
                                activity.resources.getDimension(R.dimen.standardSideMargin).roundToInt()
                        }
                        addView(blockView, params)
                        hasPrevious = true
                    }
                }

                // A link is shown only if both its text and its URL are non-blank; otherwise it is
                // dropped silently.
                links.forEach { link ->
                    if (link.text != null && !link.text.isBlank() && link.url != null && !link.url.isBlank()) {
                        val blockView = StyledTextView(
                            ContextThemeWrapper(
                                activity, R.style.BodyTextStyle
                            ), null, 0
                        )
                        blockView.setFontType(FontUtil.loadDefaultFont(DefaultFontType.SEMIBOLD, blockView.context))
                        blockView.setTextColor(ContextCompat.getColorStateList(blockView.context, R.color.blue_button_text))
                        blockView.text = link.text
                        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        if (hasPrevious) {
                            params.topMargin =
                                activity.resources.getDimension(R.dimen.standardCondensedContentMargin).roundToInt()
                        }
                        blockView.setOnClickListener(ConsentLinkClickListener(activity, link))
                        addView(blockView, params)
                        hasPrevious = true
                    }
                }

                // The button is always added, even when every block and link was skipped, and in
                // that case it gets no top margin.
                val button = StyledButton(
                    ContextThemeWrapper(
                        activity, R.style.PrimaryButtonStyle
                    ), null, 0
                )
                button.setFontType(FontUtil.loadDefaultFont(DefaultFontType.BOLD, button.context))
                button.text = buttonLabel
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER_HORIZONTAL
                if (hasPrevious) {
                    params.topMargin =
                        activity.resources.getDimension(R.dimen.standardFullMargin).roundToInt()
                }
                button.setOnClickListener(ConsentContentClickListener(activity))
                addView(button, params)
            }
        }

        fun setLoading(activity: ConsentContentActivity, loading: Boolean) {
            // The spinner is found through the fragment manager and may be absent, hence the safe
            // call. The scroll view always takes the opposite visibility of the loading state.
            val loadingView = FragmentLookup.findView(activity.supportFragmentManager, ViewIds.loading_spinner, "loading_spinner")
            loadingView?.visibility = if (loading) View.VISIBLE else View.GONE

            val contentView = activity.findViewById<NestedScrollView>(ViewIds.content_view)
            contentView.visibility = if (loading) View.GONE else View.VISIBLE
        }
    }

    /**
     * Matches the retry dialog's result in onResult; results with other request codes go to the
     * superclass.
     */
    private val requestCode = this.nextId()
    /**
     * Read lazily. A missing extra throws on first use, which is the load in onCreate.
     */
    private val consentType: String by lazy {
        intent.getStringExtra(EXTRA_CONSENT_TYPE) ?: throw IllegalStateException("Must have a consent type.")
    }
    /**
     * Read only when content arrives or a result is returned, so a missing mode fails at that
     * point and not at startup.
     */
    private val consentMode: ConsentMode by lazy {
        (intent.getSerializableExtra(EXTRA_CONSENT_MODE) as? ConsentMode)
            ?: throw IllegalStateException("Must have a consent mode.")
    }
    private val isSetupFlow: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_SETUP_FLOW, false)
    }
    lateinit var mViewModel: ConsentContentViewModel

    override fun onResult(requestCode: Int, result: Int, args: Bundle?) {
        if (requestCode == this.requestCode) {
            // OK from the retry dialog reloads the same type; any other result closes the screen,
            // because it has no content to show.
            if (result == Activity.RESULT_OK) {
                mViewModel.loadContent(consentType)
            } else {
                finish()
            }
        } else {
            super.onResult(requestCode, result, args)
        }
    }

    /**
     * Open, so a subclass can handle the chosen content differently; the default hands it straight
     * back to the caller.
     */
    open fun onConsentContentSelected(content: ConsentContent) {
        returnConsentResult(content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consent_content)
        // The factory gets the saved bundle, which pairs with saveState in onSaveInstanceState.
        mViewModel = ViewModelProviders.of(this, ConsentContentViewModel.ViewModelFactory(savedInstanceState)).get(ConsentContentViewModel::class.java)
        // Skips the fetch when the view model already holds a value, such as one kept across a
        // configuration change.
        if (mViewModel.content.value == null) {
            mViewModel.loadContent(consentType)
        }
    }

    override fun onResume() {
        super.onResume()

        // Registered again on every resume. A null wrapper or a null result counts as still
        // loading and keeps the spinner visible.
        mViewModel.content.reObserve(this, Observer {
            val content = it?.result

            setLoading(this, content == null)

            if (content != null) {
                when (consentMode) {
                    ConsentMode.Grant -> {
                        populateContent(this, content.header, content.consentContentBlocks, content.consentLinks, content.grantButton)
                    }
                    ConsentMode.Revoke -> {
                        populateContent(this, content.revokeHeader, content.revokeContentBlocks, content.revokeLinks, content.revokeConsentButton)
                    }
                }
            }

            // hasDisplayedError is set on the delivered object, so the same error delivered again
            // after returning to the screen does not open a second dialog.
            if (it?.error != null && !it.hasDisplayedError) {
                ConfirmationDialogFragment.showRequestDialog(
                    supportFragmentManager,
                    TAG,
                    requestCode,
                    getString(R.string.loading_error),
                    getString(R.string.we_encountered_an_error),
                    getString(R.string.try_again),
                    getString(R.string.cancel)
                )
                it.hasDisplayedError = true
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mViewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    fun returnConsentResult(content: ConsentContent) {
        val retVal = Intent()
        // The type id comes from the loaded content and not from the consentType extra; the mode
        // added below is the mode this screen ran in.
        retVal.putExtra(EXTRA_CONSENT_TYPE_RESULT, content.typeId)
        retVal.putExtra(EXTRA_CONSENT_CONTENT_VERSION, content.version)
        retVal.putExtra(EXTRA_CONSENT_CONTENT_LOCALE, content.locale)
        retVal.putExtra(EXTRA_CONSENT_MODE, consentMode)

        setResult(Activity.RESULT_OK, retVal)
        finish()
    }
}
