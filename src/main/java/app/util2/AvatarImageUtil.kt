/*
 * Loads avatar and profile images into ImageViews through Picasso, and builds the intents and crop
 * step used to get a new picture. Every load path ends in applyImageSettings, which resizes the
 * image to a square and applies a circular crop. The crop has a bordered variant when a border
 * color and a positive width are given. For a new picture, getTempPhotoFile supplies the target
 * file for createCameraIntent, or createImagePickerIntent offers a gallery chooser, and startCrop
 * then crops the chosen file path. The permission-checking methods return null after requesting
 * permissions, so a null result means the step has to be started again once permissions are
 * granted.
 */
package app.util2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.TypedValue
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.models.account.AvatarUser
import com.google.common.primitives.UnsignedInteger
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.yalantis.ucrop.UCrop
import java.io.File

object AvatarImageUtil {
    /**
     * imageSize is used for both width and height. A non-null borderColor together with
     * borderWidth above zero selects the bordered crop. backgroundColor is not read here and only
     * reaches CircularCropWithOptions inside the settings, on the bordered path.
     */
    data class ImagePaintSettings(
        val imageSize: Int,
        val borderWidth: Int,
        @ColorInt val borderColor: Int? = null,
        @ColorInt val backgroundColor: Int? = null

    )

    /**
     * A user with an avatar ID is drawn from its cached photo or its character icon. Otherwise its
     * image URL is loaded, with the default profile drawable as placeholder and error image.
     */
    @JvmStatic
    fun loadUserAvatar(
        context: Context,
        imageView: ImageView,
        user: AvatarUser,
        settings: ImagePaintSettings
    ) {
        val avatarId = user.avatarId
        if (avatarId != null) {
            loadAvatarById(context, imageView, avatarId, user.imageCacheKey, settings)
        } else {
            loadImageUrl(context, imageView, user.imageUrl, settings, true, null)
        }
    }

    /**
     * Create an intent to pick images from external.
     * Returns null and requests the storage permission when it is missing.
     */
    @SuppressLint("InlinedApi")
    @JvmStatic
    fun createImagePickerIntent(activity: Activity): Intent? {
        // The permission request is asynchronous, so this returns null at once, and the activity's
        // permission result carries request code 2.
        if (!CommonUtils.hasStoragePermission(activity)) {
            // Request storage permissions
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                2
            )
            return null
        }
        val intentGetContent = Intent(Intent.ACTION_GET_CONTENT)
        intentGetContent.type = "image/*"

        val intentPickImage = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intentPickImage.type = "image/*"

        // The chooser wraps the GET_CONTENT intent and adds the gallery PICK intent as an extra
        // initial option, so both sources appear in one list.
        val chooserIntent = Intent.createChooser(intentGetContent, activity.getString(R.string.select_image))
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Intent>(intentPickImage))

        return chooserIntent
    }

    fun loadAvatarById(
        context: Context,
        imageView: ImageView,
        avatarId: UnsignedInteger,
        imageCacheKey: String?,
        settings: ImagePaintSettings
    ) {
        // A null cache key skips the file lookup, so buildAvatarRequest falls back to the
        // character icon.
        val profilePhotoFile = imageCacheKey?.let {
            ProfileImages.profileImageFileForName(context, imageCacheKey)
        }
        applyImageSettings(imageView, buildAvatarRequest(context, profilePhotoFile, avatarId), settings, null)
    }

    fun loadImageUrl(
        context: Context,
        imageView: ImageView,
        url: String?,
        settings: ImagePaintSettings,
        hasError: Boolean,
        callback: Callback?
    ) {
        (
            if (url.isNullOrEmpty()) {
                // A null or empty URL loads the bundled default drawable instead of making a
                // network request.
                Picasso.with(context)
                    .load(R.drawable.ic_profiledefault)
            } else {
                Picasso.with(context)
                    .load(url)
            }
            ).apply {
            // When true, the default drawable shows while loading and on failure. When false, the
            // view gets no placeholder and no error image is set.
            if (hasError) {
                placeholder(R.drawable.ic_profiledefault)
                error(R.drawable.ic_profiledefault)
            } else {
                noPlaceholder()
            }
        }.also {
            applyImageSettings(imageView, it, settings, callback)
        }
    }

    fun applyImageSettings(
        imageView: ImageView,
        imageLoadRequest: RequestCreator,
        settings: ImagePaintSettings,
        callback: Callback?
    ) {
        // With an imageSize of 96, the image is scaled to 96 by 96 before the crop transform runs.
        imageLoadRequest.resize(settings.imageSize, settings.imageSize)
        // Both conditions are needed: a border color with width 0 still gets the plain circular
        // crop.
        if (settings.borderColor != null && settings.borderWidth > 0) {
            imageLoadRequest.transform(CircularCropWithOptions(settings))
        } else {
            imageLoadRequest.transform(CircularCropTransformation())
        }
        // into starts the asynchronous load, and the callback may be null.
        imageLoadRequest.into(imageView, callback)
    }

    /**
     * Generate a temporary file to store an image resulting from a camera capture.
     * Returns null and requests the storage and camera permissions when they are missing.
     */
    @JvmStatic
    fun getTempPhotoFile(activity: Activity): File? {
        // Both permissions must already be granted. Otherwise both are requested with request code
        // 0 and null is returned, even if one of them was granted.
        if (CommonUtils.hasStoragePermission(activity) && CommonUtils.hasCameraPermission(activity)) {
            val tempPhotoDir = FileUtil.getTempPicturesDir(activity)
            // The directory is created first because createTempImageFile places the file inside
            // it.
            if (!tempPhotoDir.exists()) {
                tempPhotoDir.mkdirs()
            }
            return FileUtil.createTempImageFile(activity, "tempPhoto")
        }
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        ActivityCompat.requestPermissions(activity, permissions, 0)
        return null
    }

    /**
     * Create an intent to capture images using the camera.
     *
     * @param activity  the activity
     * @param photoFile the file to save the image on
     * @return the camera intent, null if no camera app can handle it
     */
    @JvmStatic
    fun createCameraIntent(activity: Activity, photoFile: File): Intent? {
        var cameraIntent: Intent? = null
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A null resolveActivity means no app handles image capture, so the method returns null.
        if (captureIntent.resolveActivity(activity.packageManager) != null) {
            cameraIntent = captureIntent

            val applicationContext = activity.applicationContext
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app. getUriForFile throws IllegalArgumentException when photoFile
            // lies outside the paths that provider exposes.
            val photoUri: Uri =
                FileProvider.getUriForFile(activity, "${applicationContext.packageName}.provider", photoFile)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

            // Add the grant flags so the image to be saved gets the appropriate permissions.
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            cameraIntent.putExtra("return-data", true)
        }
        return cameraIntent
    }

    /**
     * Load an avatar image resource.
     *
     * @param context    the context
     * @param imageView  the image view to load the image into
     * @param avatarId   the avatar ID to load the image of
     * @param imageSize the size of the image
     */
    @JvmStatic
    fun loadAvatarResource(context: Context, imageView: ImageView, avatarId: UnsignedInteger, imageSize: Int) {
        // avatarId, converted with toInt(), selects the drawable in CHARACTER_ICONS.
        val avatarResId = ProfileImages.CHARACTER_ICONS[avatarId.toInt()]
        with(
            Picasso.with(context)
                .load(avatarResId)
        ) {
            // The current drawable stays visible until the new image arrives, without a fade.
            // ImagePaintSettings(imageSize, 0) has no border, so the plain circular crop applies.
            placeholder(imageView.drawable)
            noFade()
            applyImageSettings(imageView, this, ImagePaintSettings(imageSize, 0), null)
        }
    }

    private fun buildAvatarRequest(
        context: Context,
        profilePhotoFile: File?,
        avatarId: UnsignedInteger
    ): RequestCreator {
        val avatarResId = ProfileImages.CHARACTER_ICONS[avatarId.toInt()]
        // A missing path or a non-regular file, such as a deleted cached photo, falls back to the
        // icon. A real file is loaded with the icon as the error fallback.
        return if (profilePhotoFile == null || !profilePhotoFile.isFile) {
            Picasso.with(context)
                .load(avatarResId)
        } else {
            Picasso.with(context)
                .load(profilePhotoFile)
                .error(avatarResId)
        }
    }

    /**
     * Load an avatar image file.
     *
     * @param context    the context
     * @param imageView  the image view to load the image into
     * @param imageFile  the avatar image file
     * @param settings   the paint settings of the image
     */
    @JvmStatic
    fun loadAvatarFile(context: Context, imageView: ImageView, imageFile: File?, settings: ImagePaintSettings) {
        // The same fallback applies here: without a regular file the default drawable loads, and
        // with one that drawable is the error image.
        if (imageFile == null || !imageFile.isFile) {
            Picasso.with(context)
                .load(R.drawable.ic_defaultprofile)
        } else {
            Picasso.with(context)
                .load(imageFile)
                .error(R.drawable.ic_defaultprofile)
        }.also {
            it.placeholder(imageView.drawable)
            it.noFade()
            applyImageSettings(imageView, it, settings, null)
        }
    }

    @JvmStatic
    fun startCrop(
        activity: Activity,
        requestCode: Int,
        pictureFilePath: String,
        lightToolbar: Boolean
    ) {
        // An empty path gives a null source URI, and the method then does nothing.
        val uri = if (pictureFilePath.isEmpty()) null else Uri.fromFile(File(pictureFilePath))
        val destUri =
            FileUtil.createTempImageFile(activity, "tempPhoto_cropped")?.let {
                Uri.fromFile(it)
            }
        // The crop is set up only when both the source and the destination URI exist. Otherwise
        // uCrop stays null and no crop starts.
        val uCrop: UCrop? = if (uri != null && destUri != null) {
            val uCropOptions = UCrop.Options().apply {
                this.setToolbarTitle(activity.getString(R.string.profile_picture))
                if (lightToolbar) {
                    setToolbarColor(ContextCompat.getColor(activity, R.color.white_primary_static))
                    setToolbarWidgetColor(ContextCompat.getColor(activity, R.color.yellow_primary_static))
                } else {
                    setToolbarColor(ContextCompat.getColor(activity, R.color.blue_light_2))
                    setToolbarWidgetColor(ContextCompat.getColor(activity, R.color.white_primary_static))
                }
                setActiveWidgetColor(ContextCompat.getColor(activity, R.color.blue_light_2))

                val typedValue = TypedValue()
                // With resolveRefs true, typedValue.data holds the resolved color value used for
                // the status bar.
                activity.theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true)

                setStatusBarColor(typedValue.data)
            }

            // A 10 to 10 ratio forces a square crop, and the saved result is capped at 512 by 512
            // pixels.
            UCrop.of(uri, destUri)
                .withAspectRatio(10f, 10f)
                .withOptions(uCropOptions)
                .withMaxResultSize(512, 512)
        } else {
            null
        }

        // The crop activity's result is delivered to the activity under requestCode.
        uCrop?.start(activity, requestCode)
    }
}
