/*
 * A circular avatar view that draws onto one photo ImageView with a text label laid over it. The
 * avatar comes from a Picasso load, a local file, an avatar id, or a locally drawn circle with
 * text. Most public loaders start with clearPhoto, which cancels any pending Picasso request on
 * the photo view, hides the text and sets a white oval background. They then pass the size, border
 * width and color to AvatarImageUtil as ImagePaintSettings, or draw a bitmap directly. Sizes
 * default to 56dp and border widths to 1dp, both converted to pixels by the companion helpers.
 */
package com.garmin.android.apps.vivokid.ui.controls

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import core.kid.KidProfile2 as CymeVio
import app.util2.AvatarImageUtil
import app.util2.CircularCropTransformation
import app.util2.CircularCropWithOptions
import app.util2.ColorUtil
import app.util2.FontUtil
import app.util2.ProfileImages
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.models.account.AvatarUser
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.ui.more.family.connections.ConnectionAvatar
import com.garmin.android.apps.vivokid.util.enums.DefaultFontType
import com.google.common.primitives.UnsignedInteger
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.view_avatar_image.view.*
import java.io.File

class AvatarImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Attaching to this FrameLayout makes the inflated views its children, which is how
        // avatar_image_text and avatar_image_photo resolve. Every other method relies on this
        // having run.
        LayoutInflater.from(context).inflate(
            R.layout.view_avatar_image,
            this,
            true
        )
    }

    fun showText(string: String, imageSize: Int = getDefaultSizePx(resources.displayMetrics),
                 bColor: Int = ContextCompat.getColor(context, R.color.old_white),
                 bWidth: Int = getStrokeWidthPx(resources.displayMetrics),
                 fillColor: Int = ContextCompat.getColor(context, R.color.old_near_white),
                 textColor: Int = ContextCompat.getColor(context, R.color.black_text_color),
                 textSize: Float = resources.getDimension(R.dimen.bodyTextSize),
                 fontType: Typeface = FontUtil.getTypefaceForType(DefaultFontType.SEMIBOLD, context)) {
        // Cancelling the pending Picasso request first keeps an earlier, slower image load from
        // replacing the circle drawn below.
        clearPhoto(imageSize)
        avatar_image_text.text = string
        avatar_image_text.setTextColor(textColor)
        avatar_image_text.visibility = View.VISIBLE
        avatar_image_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        avatar_image_text.setFontType(fontType)
        val image: ImageView = avatar_image_photo

        // The bitmap holds only the circle. The text is a separate view that shows on top because
        // it is made visible above.
        val output = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val mCenterX = imageSize / 2.0f
        val mCenterY = imageSize / 2.0f
        val mRadius = imageSize / 2f

        val paint = Paint()
        paint.color = fillColor
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.alpha = 255
        canvas.drawCircle(mCenterX, mCenterY, mRadius, paint)

        paint.color = bColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = bWidth.toFloat()
        // Drawing the stroke at the radius minus half its width keeps the whole line inside the
        // bitmap. For example, at a size of 168px and a width of 3px, the radius is 84 and the
        // stroke centre is 82.5, so the line covers 81 to 84 instead of being clipped past 84.
        canvas.drawCircle(mCenterX, mCenterY, mRadius - (paint.strokeWidth / 2), paint)

        image.setImageBitmap(output)
    }

    fun showTextWithColors(string: String, bColor: Int, fillColor: Int, textColor: Int,
                           imageSize: Int = getDefaultSizePx(resources.displayMetrics)) {
        // Text size and font keep their showText defaults, and the border width is always 1dp
        // here.
        showText(string, imageSize, bColor, getStrokeWidthPx(resources.displayMetrics), fillColor, textColor)
    }

    fun drawInitials(name: String, imageSize: Int? = null, bColor: Int? = null, bWidth: Int? = null) {
        // Only the first character is shown, so "Sam" becomes "S", and an empty name leaves the
        // label blank.
        avatar_image_text.text = if (name.isNotEmpty()) name.slice(0..0) else ""
        avatar_image_text.visibility = View.VISIBLE
        val mImageSize = imageSize ?: getDefaultSizePx(resources.displayMetrics)
        val fillColor = ContextCompat.getColor(context, R.color.old_light_gray)
        val bColor = bColor ?: ContextCompat.getColor(context, R.color.old_white)
        val bWidth = bWidth ?: getStrokeWidthPx(resources.displayMetrics)
        // clearPhoto is not called, so text color, text size and the oval background stay as they
        // were. Only the pending load is cancelled, so it cannot overwrite the drawn circle.
        Picasso.with(context).cancelRequest(avatar_image_photo)
        val image: ImageView = avatar_image_photo

        val output = Bitmap.createBitmap(
            mImageSize,
            mImageSize,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)

        val mCenterX = mImageSize / 2.0f
        val mCenterY = mImageSize / 2.0f
        val mRadius = mImageSize / 2f

        val paint = Paint()
        paint.color = fillColor
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.alpha = 255
        canvas.drawCircle(mCenterX, mCenterY, mRadius, paint)

        paint.color = bColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = bWidth.toFloat()
        canvas.drawCircle(mCenterX, mCenterY, mRadius - (paint.strokeWidth/ 2), paint)

        image.setImageBitmap(output)
    }

    fun loadFile(
            path: String?,
            imageSize: Int = getDefaultSizePx(resources.displayMetrics),
            borderWidth: Int = getStrokeWidthPx(resources.displayMetrics)) {
        clearPhoto(imageSize)
        val bColor = ContextCompat.getColor(context, R.color.white_primary_static)
        val settings = AvatarImageUtil.ImagePaintSettings(imageSize, borderWidth, bColor)
        // A null path passes a null File through, and AvatarImageUtil decides what is shown.
        val file = path?.let { File(it) }
        AvatarImageUtil.loadAvatarFile(context, avatar_image_photo, file, settings)
    }

    fun loadKid(kid: Kid, imageSize: Int = getDefaultSizePx(resources.displayMetrics),
                bWidth: Int = getStrokeWidthPx(resources.displayMetrics)) {
        clearPhoto(imageSize)
        // The border color here differs from loadFile and loadAvatarUser, which use
        // white_primary_static.
        val bColor = ContextCompat.getColor(context, R.color.old_white)
        loadKidAvatar(kid.id, kid.avatar.avatarId, imageSize, bColor, bWidth)
    }

    fun loadTeam(
        team: Team, imageSize: Int = getDefaultSizePx(resources.displayMetrics),
        bColor: Int = ContextCompat.getColor(context, R.color.old_white),
        bWidth: Int = getStrokeWidthPx(resources.displayMetrics),
        textSize: Float = resources.getDimension(R.dimen.bodyTextSize),
        fontType: Typeface = FontUtil.getTypefaceForType(DefaultFontType.SEMIBOLD, context)) {
        clearPhoto(imageSize)

        val url = team.profileImgUrl

        // The order is teamAvatar first, then the profile URL, then initials. onError falls
        // back to initials, and onSuccess does nothing.
        if (team.teamAvatar != null) {
            loadImageById(team.teamAvatar.drawableRes, imageSize, bWidth, bColor)
        } else if (url != null) {
            loadUrl(url, imageSize, bColor, bWidth, true, object : Callback {
                override fun onSuccess() {
                }

                override fun onError() {
                    // textSize and fontType are used only in this fallback and in the initials
                    // branch below. The two image branches ignore them.
                    showNameInitials(team.name, imageSize, bColor, bWidth, textSize=textSize, fontType=fontType)
                }
            })
        } else {
            showNameInitials(team.name, imageSize, bColor, bWidth, textSize=textSize, fontType=fontType)
        }
    }

    fun loadConnectionAvatar(avatar: ConnectionAvatar,
                             imageSize: Int = getDefaultSizePx(resources.displayMetrics),
                             borderWidth: Int = getStrokeWidthPx(resources.displayMetrics)) {
        clearPhoto(imageSize)
        val bColor = ContextCompat.getColor(context, R.color.old_white)

        // The kid avatar is used only for a non-individual avatar that has an avatarId. Otherwise
        // a name wins over a URL, and a missing imageUrl is sent as an empty string, with
        // avatar.usePlaceholder deciding whether the placeholder shows.
        if (avatar.isIndividual || avatar.avatarId == null) {
            if (avatar.name != null) {
                showNameInitials(avatar.name, imageSize, bColor, borderWidth)
            } else {
                loadUrl(avatar.imageUrl ?: "", imageSize, bColor, borderWidth, avatar.usePlaceholder, null)
            }
        } else {
            // A null kidId stays null through the safe call and reaches ProfileImages.idStringOf
            // as null.
            loadKidAvatar(avatar.kidId?.toLong(), avatar.avatarId.toInt(), imageSize, bColor, borderWidth)
        }
    }

    fun showNameInitials(text: String, imageSize: Int = getDefaultSizePx(resources.displayMetrics),
                         bColor: Int = ContextCompat.getColor(context, R.color.old_white),
                         bWidth: Int = getStrokeWidthPx(resources.displayMetrics),
                         fillColor: Int = ContextCompat.getColor(context, R.color.old_light_gray),
                         textColor: Int = ContextCompat.getColor(context, R.color.old_black),
                         textSize: Float = resources.getDimension(R.dimen.bodyTextSize),
                         fontType: Typeface = FontUtil.getTypefaceForType(DefaultFontType.SEMIBOLD, context)) {
        // First letters of up to two space-separated words
        val initials = if (!text.isBlank()) text.split(" ").mapNotNull { it.firstOrNull() }.take(2).joinToString("") else ""
        showText(initials, imageSize, bColor, bWidth, fillColor, textColor, textSize, fontType)
    }

    fun loadKidItem(kid: CymeVio, imageSize: Int = getDefaultSizePx(resources.displayMetrics),
                    borderWidth: Int = getStrokeWidthPx(resources.displayMetrics)) {
        // The profile is unwrapped to its kid property, so it takes the same path as loadKid,
        // including clearPhoto.
        loadKid(kid.kid, imageSize, borderWidth)
    }

    fun loadAvatarUser(participant: AvatarUser, imageSize: Int = getDefaultSizePx(resources.displayMetrics),
               borderWidth: Int = getStrokeWidthPx(resources.displayMetrics)) {
        clearPhoto(imageSize)
        val bColor = ContextCompat.getColor(context, R.color.white_primary_static)
        val settings = AvatarImageUtil.ImagePaintSettings(
            imageSize,
            borderWidth,
            bColor
        )
        // The photo view is handed to AvatarImageUtil, which chooses how the user is drawn. The
        // text label stays hidden from clearPhoto.
        AvatarImageUtil.loadUserAvatar(context, avatar_image_photo, participant, settings)
    }

    /**
     * This does not call clearPhoto. The callers loadKid and loadConnectionAvatar do that before
     * calling it.
     */
    fun loadKidAvatar(kidId: Long?, avatarId: Int, imageSize: Int, imageColor: Int, borderWidth: Int) {
        avatar_image_text.visibility = View.GONE
        val settings = AvatarImageUtil.ImagePaintSettings(
            imageSize,
            borderWidth,
            imageColor
        )
        // fromIntBits reads the Int's bits as unsigned, so a negative id such as -1 becomes
        // 4294967295 rather than being rejected.
        AvatarImageUtil.loadAvatarById(context, avatar_image_photo, UnsignedInteger.fromIntBits(avatarId), ProfileImages.idStringOf(kidId), settings)
    }

    fun loadImageById(id: Int, imageSize: Int? = null, borderWidth: Int? = null, imageColor: Int? = null) {
        // Null arguments fall back to the same defaults the other loaders use, and the resolved
        // size is needed before clearPhoto sizes the oval.
        val mImageSize = imageSize ?: getDefaultSizePx(resources.displayMetrics)
        clearPhoto(mImageSize)
        val mBorderWidth = borderWidth ?: getStrokeWidthPx(resources.displayMetrics)
        val mImageColor = imageColor ?: ContextCompat.getColor(context, R.color.old_white)

        val imageRequest = Picasso.with(context).load(id)
        // Using the same drawable as the placeholder shows the unresized image right away, until
        // the cropped version arrives.
        imageRequest.placeholder(id)

        val settings = AvatarImageUtil.ImagePaintSettings(
            mImageSize,
            mBorderWidth,
            mImageColor
        )

        val image: ImageView = avatar_image_photo

        // Resize to the avatar size (a size of 0 keeps the image's own size), then apply the circular transformation (bordered when a border is set)
        if (settings.imageSize > 0) imageRequest.resize(settings.imageSize, settings.imageSize)
        // With the default 1dp width, the bordered crop is used. Passing a borderWidth of 0
        // selects the plain circular crop.
        if (settings.borderColor != null && settings.borderWidth > 0) {
            imageRequest.transform(CircularCropWithOptions(settings))
        } else {
            imageRequest.transform(CircularCropTransformation())
        }
        // No callback is passed, so load errors are not reported to the caller.
        imageRequest.into(image, null)
    }

    fun loadUrl(url: String, imageSize: Int, imageColor: Int, borderWidth: Int,
                usePlaceholder: Boolean,
                callback: Callback?) {
        // This hides the text but does not cancel earlier requests or reset the background.
        // loadTeam and loadConnectionAvatar call clearPhoto before this.
        avatar_image_text.visibility = View.GONE
        val settings = AvatarImageUtil.ImagePaintSettings(imageSize, borderWidth, imageColor)
        AvatarImageUtil.loadImageUrl(context, avatar_image_photo, url, settings, usePlaceholder, callback)
    }

    fun clearPhoto(imageSize: Int) {
        // Cancelling here is what lets any loader replace a previous image safely, since a request
        // that is still pending would otherwise finish later and overwrite the new content.
        Picasso.with(context).cancelRequest(avatar_image_photo)
        avatar_image_text.visibility = View.GONE
        // The white oval shows behind the transparent corners of circular crops and drawn circles,
        // at the same pixel size as the image.
        avatar_image_photo.background = ColorUtil.createOvalShape(imageSize, imageSize,
            ContextCompat.getColor(
                context,
                android.R.color.white
            )
        )
    }

    companion object {
        /**
         * 56dp is converted with the screen density and rounded. For example, a density of 2.625
         * gives 147.0, so 147px.
         */
        fun getDefaultSizePx(displayMetrics: DisplayMetrics): Int {
            return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    56f, displayMetrics
                ).roundToInt()
        }

        /**
         * The 1dp border is rounded to whole pixels. A density of 2.625 gives 3px, and a density
         * of 1.0 gives 1px.
         */
        fun getStrokeWidthPx(displayMetrics: DisplayMetrics): Int {
            return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f, displayMetrics
                ).roundToInt()
        }
    }
}
