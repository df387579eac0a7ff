package com.garmin.android.apps.vivokid.network.api.gc

import android.graphics.Bitmap
import app.util2.ImageParts
import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.dto.images.PersistentImage
import com.garmin.android.apps.vivokid.network.request.MethodOverrideInterceptor
import com.garmin.android.apps.vivokid.util.ServerUtil
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import okhttp3.MultipartBody
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

class ImageApi {

    interface Api {
        @DELETE(DELETE_IMAGE)
        fun deleteImages(
            @Path("imageName") path: String
        ): Deferred<Unit>

        @POST(POST_IMAGES)
        @Multipart
        fun postPersistImages(
            @Part bitmapParts: List<MultipartBody.Part>
        ): Deferred<List<PersistentImage>>
    }

    companion object {
        const val POST_IMAGES = "image-service/imageservice/persistImages"
        const val DELETE_IMAGE = "image-service/imageservice/delete/{imageName}"

        /**
         * No OAuth pair is passed here. MethodOverrideInterceptor with METHOD_DELETE is given
         * positionally after checkServerStatus. The path is run through ImageParts.fileNameFromUrl before it
         * fills {imageName}.
         */
        suspend fun deleteImage(path: String) = ServiceFactory.getGcService(
            Api::class.java,
            DELETE_IMAGE,
            ServiceFactory.ContentType.JSON,
            null,
            null,
            ServerUtil.getConnectApiUrl(),
            checkServerStatus = true,
            MethodOverrideInterceptor(MethodOverrideInterceptor.METHOD_DELETE),
            job = coroutineContext[Job]!!
        ).deleteImages(ImageParts.fileNameFromUrl(path))

        /**
         * Every name/bitmap pair is turned into multipart parts by ImageParts.toMultipartParts, and all of
         * them go in one request. The response is decoded as a list of PersistentImage.
         */
        suspend fun postImages(images: List<Pair<String, Bitmap>>) = ServiceFactory.getGcService(
            Api::class.java,
            POST_IMAGES,
            ServiceFactory.ContentType.JSON,
            null,
            null,
            ServerUtil.getConnectApiUrl(),
            checkServerStatus = true,
            job = coroutineContext[Job]!!
        ).postPersistImages(ImageParts.toMultipartParts(images))
    }
}
