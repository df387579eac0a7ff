/*
 * Builds a screen at creation from two lists of DescriptionBlock carried in the launching intent,
 * appending views in order to the description_list LinearLayout. Header blocks add only their body
 * text, followed by a 1dp gray separator. Regular blocks then add a title, body, link and
 * disclaimer view for each of those fields that is non-null. Link views send clicks through
 * DescriptionLinkClickListener to handleLinkAction, which maps the block's LinkAction to a legal
 * page or help page. The extra keys are private, so the companion's createIntent functions are how
 * callers fill the extras that onCreate reads.
 */
package com.garmin.android.apps.vivokid.ui.controls

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ids.ViewIds
import app.util2.FontUtil
import app.util2.HelpLinks
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.more.settings.LegalDocumentActivity
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.enums.DefaultFontType
import kotlin.math.roundToInt

/**
 * A description activity screen that displays content in blocks. Blocks optionally have titles, body content, links, and disclaimers.
 * Header blocks are displayed at the top, followed by a separator; only their body content is shown.
 */
class DescriptionActivity : AbstractBannerActivity() {

    /**
     * Values a DescriptionBlock's linkAction may hold; handleLinkAction has a branch for each of
     * the three.
     */
    enum class LinkAction {
        OPEN_PRIVACY_POLICY,
        HOW_TO_START_TOE_CHALLENGE,
        OPEN_TOE_CHALLENGE_IQ_APP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_description)

        // This is null when the intent came from the createIntent overload without headers; null
        // and empty lists both skip the whole header section, including the separator.
        val descriptionBlockHeaders : ArrayList<DescriptionBlock>? = intent.getParcelableArrayListExtra(HEADER_BLOCKS_EXTRA)

        // Stays true only when no header section was drawn; once it is cleared below, every block
        // body is drawn semibold.
        var firstBlockAdded = true

        if (descriptionBlockHeaders != null && descriptionBlockHeaders.isNotEmpty()) {

            val descriptionActivityPadding = resources.getDimension(R.dimen.standardSideMargin).roundToInt()

            // Define layout params for block items
            val subsequentParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                // Header bodies after the first get this condensed top margin, while the first
                // uses firstItemParams, which has side margins only.
                topMargin = resources.getDimension(R.dimen.standardCondensedContentMargin).roundToInt()
                // Set margin on sides of screen
                marginStart = descriptionActivityPadding
                marginEnd = descriptionActivityPadding
            }

            val firstItemParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                // Set margin on sides of screen
                marginStart = descriptionActivityPadding
                marginEnd = descriptionActivityPadding
            }

            // The index counts every header block, including those with a null body. With headers
            // [no body, "A"], "A" has index 1, so it still gets the top margin.
            var index = 0
            for (headerBlock in descriptionBlockHeaders) {

                val body = headerBlock.body

                // Add body only
                if (body != null) {

                    val textView = StyledTextView(this)
                    textView.text = body
                    textView.setTextAppearance(this, R.style.BodyTextStyle)

                    if (index != 0) {
                        // One LayoutParams instance is shared by all later header views, so
                        // changing it affects each of them.
                        textView.layoutParams = subsequentParams
                    } else {
                        textView.layoutParams = firstItemParams
                    }

                    findViewById<LinearLayout>(ViewIds.description_list).addView(textView)
                }
                index++
            }

            // Create separator, a 1dp line
            val lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).roundToInt()

            // The separator is full width and 1dp tall, with a partial margin above and below, and
            // it is added only after a non-empty header list.
            val headerLineParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, lineHeight).apply {
                topMargin = resources.getDimension(R.dimen.standardPartialMargin).roundToInt()
                bottomMargin = resources.getDimension(R.dimen.standardPartialMargin).roundToInt()
            }

            // Add separator
            val headerSeparator = View(this)

            headerSeparator.setBackgroundColor(ContextCompat.getColor(this, R.color.old_light_gray))
            headerSeparator.layoutParams = headerLineParams

            findViewById<LinearLayout>(ViewIds.description_list).addView(headerSeparator)
        }


        // Add block items
        val descriptionBlocks : ArrayList<DescriptionBlock>? = intent.getParcelableArrayListExtra(BLOCKS_EXTRA)

        // This uses the same test as the header section, so block bodies are semibold exactly when
        // headers were drawn.
        if (descriptionBlockHeaders != null && descriptionBlockHeaders.isNotEmpty()) {

            firstBlockAdded = false
        }

        // If no blocks list was supplied, the screen shows only the headers, if any, and the
        // toolbar.
        if (descriptionBlocks != null) {
            // There are three layouts: firstBlockBodyParams places a body under its title with a
            // condensed gap, subsequentParams adds a partial top gap, and firstItemParams has side
            // margins only, for the first block's leading view.
            val descriptionActivityPadding = resources.getDimension(R.dimen.standardSideMargin).roundToInt()
            // Define layout params
            val firstBlockBodyParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = resources.getDimension(R.dimen.standardCondensedContentMargin).roundToInt()
                // Set margin on sides of screen
                marginStart = descriptionActivityPadding
                marginEnd = descriptionActivityPadding
            }

            val subsequentParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = resources.getDimension(R.dimen.standardPartialMargin).roundToInt()
                // Set margin on sides of screen
                marginStart = descriptionActivityPadding
                marginEnd = descriptionActivityPadding
            }

            val firstItemParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                // Set margin on sides of screen
                marginStart = descriptionActivityPadding
                marginEnd = descriptionActivityPadding
            }

            // The index counts blocks, not views. The first block's title gets no top margin,
            // while the titles of later blocks get a partial one.
            var index = 0
            for (descriptionBlock in descriptionBlocks) {

                val title = descriptionBlock.title

                // Add title only
                if (title != null) {

                    val textView = StyledTextView(this)
                    textView.text = title
                    textView.setTextAppearance(this, R.style.Headline5SemiboldTextStyle)

                    if (index != 0) {
                        textView.layoutParams = subsequentParams
                    } else {
                        textView.layoutParams = firstItemParams
                    }

                    findViewById<LinearLayout>(ViewIds.description_list).addView(textView)
                }

                val body = descriptionBlock.body

                // Add body only
                if (body != null) {

                    val textView = StyledTextView(this)
                    textView.text = body
                    textView.setTextAppearance(this, R.style.BodyTextStyle)

                    // Apply bold formatting to body text when header blocks are shown
                    if (!firstBlockAdded) {
                        textView.setFontType(FontUtil.loadDefaultFont(DefaultFontType.SEMIBOLD, this))
                    }

                    // The body's layout is chosen by whether the block has a title first. For
                    // example, block 0 with a title and body puts its title on firstItemParams and
                    // its body on firstBlockBodyParams. Block 2 with only a body uses
                    // subsequentParams.
                    if (descriptionBlock.title != null) {
                        textView.layoutParams = firstBlockBodyParams
                    } else if (index != 0) {
                        textView.layoutParams = subsequentParams
                    } else {
                        textView.layoutParams = firstItemParams
                    }

                    findViewById<LinearLayout>(ViewIds.description_list).addView(textView)
                }

                val link = descriptionBlock.link

                // Add link with click listener only
                if (link != null) {
                    val textView = StyledTextView(this)
                    textView.setTextAppearance(this, R.style.BodyTextStyle)
                    textView.text = link
                    textView.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color))
                    // Links and disclaimers always use subsequentParams, even in the first block,
                    // so they sit a partial margin below the view before them.
                    textView.layoutParams = subsequentParams

                    // Define OnClickListener from link
                    textView.setOnClickListener(DescriptionLinkClickListener(this, subsequentParams, descriptionBlock))

                    findViewById<LinearLayout>(ViewIds.description_list).addView(textView)
                }

                val disclaimer = descriptionBlock.disclaimer

                // Add disclaimer only
                if (disclaimer != null) {

                    val textView = StyledTextView(this)
                    textView.text = disclaimer
                    textView.setTextAppearance(this, R.style.Body2TextStyle)
                    textView.setTextColor(ContextCompat.getColor(this, R.color.gray_text_color))

                    textView.layoutParams = subsequentParams

                    findViewById<LinearLayout>(ViewIds.description_list).addView(textView)
                }
                index++
            }
        }

        // The toolbar title comes from the intent, falling back to an empty string if the extra is
        // missing, and the toolbar uses the cancel icon.
        initStandardToolbar(intent.getStringExtra(TITLE_KEY) ?: "", R.drawable.ic_cancel)
    }

    /**
     * Handles a link action with a specific [LinkAction].
     */
    fun handleLinkAction(linkAction: LinkAction?) {
        // All three enum values have branches, so only a null action reaches the else branch and
        // throws IllegalArgumentException. A block that shows a link therefore needs a linkAction,
        // or its click crashes.
        when (linkAction) {
            LinkAction.OPEN_PRIVACY_POLICY -> {
                // Opens the privacy policy page of the legal document screen.
                LegalDocumentActivity.start(this, LegalDocumentActivity.LegalPage.PRIVACY_POLICY, true)
            }
            LinkAction.HOW_TO_START_TOE_CHALLENGE -> {
                // Opens the manual help page through HelpLinks.
                HelpLinks.openManual(this)
            }
            LinkAction.OPEN_TOE_CHALLENGE_IQ_APP -> {
                // Opens the app page through HelpLinks.
                HelpLinks.openAppPage(this)
            }
            else -> throw IllegalArgumentException("Invalid linkAction supplied: $linkAction")
        }
    }

    /**
     * An OnClickListener implementation used to handle clicks on links in the description activity.
     */
    private class DescriptionLinkClickListener(
            private val descriptionActivity: DescriptionActivity,
            private val params: LinearLayout.LayoutParams,
            private val descriptionBlock: DescriptionBlock) : View.OnClickListener {

        /**
         * The clicked view is ignored; the action comes from the block captured when the link view
         * was built.
         */
        override fun onClick(view: View?) {
            descriptionActivity.handleLinkAction(descriptionBlock.linkAction)
        }
    }

    companion object {

        /**
         * These keys are read in onCreate and written in createIntent, so both sides must use the
         * same constant.
         */
        private const val TITLE_KEY = "DescriptionActivityTitle"
        private const val BLOCKS_EXTRA = "DescriptionActivityBlocks"
        private const val HEADER_BLOCKS_EXTRA = "DescriptionActivityHeaderBlocks"

        /**
         * Create an intent for launching this activity.
         */
        fun createIntent(context: Context, title: String, blocks: ArrayList<DescriptionBlock>) : Intent {
            // Passes null header blocks, which onCreate treats as having no header section.
            return createIntent(context, title, null, blocks)
        }

        /**
         * Create an intent for launching this activity with header blocks.
         */
        fun createIntent(context: Context, title: String, headerBlocks: ArrayList<DescriptionBlock>? = null, blocks: ArrayList<DescriptionBlock>) : Intent {
            val intent = Intent(context, DescriptionActivity::class.java)
            intent.putExtra(TITLE_KEY, title)
            // A null headerBlocks is still stored under its key, and onCreate reads it back as
            // null.
            intent.putParcelableArrayListExtra(HEADER_BLOCKS_EXTRA, headerBlocks)
            intent.putParcelableArrayListExtra(BLOCKS_EXTRA, blocks)
            return intent
        }
    }
}
