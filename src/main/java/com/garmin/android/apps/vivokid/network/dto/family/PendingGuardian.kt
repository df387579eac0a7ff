/*
 * Represents a guardian invitation with Moshi-mapped JSON fields and converts it to the protobuf
 * GuardianInvite. asProtoInvite fills a builder field by field and returns the built message.
 * Locale is not set on the proto message.
 */
package com.garmin.android.apps.vivokid.network.dto.family

import androidx.annotation.Keep

import com.garmin.proto.generated.FamilyManagement

import app.util.CommonUtils

import com.squareup.moshi.Json

import java.io.Serializable

@Keep
data class PendingGuardian (
        @Json(name = "inviteId")
        val inviteId: Long,
        @Json(name = "familyId")
        val familyId: Long,
        @Json(name = "familyName")
        val familyName: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "email")
        val email: String,
        @Json(name = "locale")
        val locale: String?
) : Serializable {
        fun asProtoInvite(): FamilyManagement.GuardianInvite {
                val protoInviteBuilder = FamilyManagement.GuardianInvite.newBuilder()
                // Both ids pass through CommonUtils.toUnsignedInt and are then widened back to
                // Long for the builder setters.
                protoInviteBuilder.setInviteId(CommonUtils.toUnsignedInt(this.inviteId).toLong())
                protoInviteBuilder.setFamilyId(CommonUtils.toUnsignedInt(this.familyId).toLong())
                protoInviteBuilder.setFamilyName(this.familyName)
                protoInviteBuilder.setName(this.name)
                protoInviteBuilder.setEmail(this.email)
                return protoInviteBuilder.build()
        }
}
