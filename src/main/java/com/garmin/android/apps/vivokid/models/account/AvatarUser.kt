/*
 * Declares the avatar id, image URL and image cache key shared by user models.
 */
package com.garmin.android.apps.vivokid.models.account

import androidx.annotation.Keep

import com.google.common.primitives.UnsignedInteger

@Keep
interface AvatarUser {
    val avatarId: UnsignedInteger?
    val imageUrl: String?
    val imageCacheKey: String?
}
