/*
 * Turns named bitmaps into PNG multipart form parts for upload, and takes the last path segment of
 * an image URL as its file name.
 */
package app.util2

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ImageParts {
    companion object {
        fun toMultipartParts(imageNamePairs: List<Pair<String, Bitmap>>): List<MultipartBody.Part> {
            val multipartBodyParts = mutableListOf<MultipartBody.Part>()
            val mediaType = "image/png".toMediaTypeOrNull()
            for ((imageName, bitMap) in imageNamePairs) {
                // The form field keeps the bare name while the file name gets the extension; for
                // example, "avatar" becomes field "avatar" and file "avatar.png".
                val fullImageName = "$imageName.png"
                val outputStream = ByteArrayOutputStream()
                val imageBytes = outputStream.also {
                    // Each bitmap is encoded fully into memory before its part is built, so memory
                    // use grows with the image size.
                    bitMap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }.toByteArray()
                val part = MultipartBody.Part.createFormData(
                    imageName, fullImageName, imageBytes.toRequestBody(mediaType))
                multipartBodyParts.add(part)
            }
            return multipartBodyParts
        }

        fun fileNameFromUrl(imageUrl: String): String {
            // Takes the text after the last slash, so "img/kids/a.png" gives "a.png"; a string
            // with no slash is returned whole.
            return imageUrl.split("/").lastOrNull()
                ?: throw IllegalArgumentException("Invalid image url")
        }
    }
}
