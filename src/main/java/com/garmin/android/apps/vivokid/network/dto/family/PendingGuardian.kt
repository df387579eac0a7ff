package com.garmin.android.apps.vivokid.network.dto.family

import androidx.annotation.Keep

import com.garmin.proto.generated.FamilyManagement

import app.util.CommonUtils

import g.j.a.o

import java.io.Serializable

/**
 * locale comes only from JSON. The proto path in asJsonInvite always sets it to null.
 */
@Keep
data class PendingGuardian (
        @o(name = "inviteId")
        val inviteId: Long,
        @o(name = "familyId")
        val familyId: Long,
        @o(name = "familyName")
        val familyName: String,
        @o(name = "name")
        val name: String,
        @o(name = "email")
        val email: String,
        @o(name = "locale")
        val locale: String?
) : Serializable {
        /**
         * locale is never set on the builder, so it does not survive a round trip through
         * asJsonInvite, which returns null for it.
         */
        fun asProtoInvite(): FamilyManagement.GuardianInvite {
                val protoInviteBuilder = FamilyManagement.GuardianInvite.newBuilder()
                protoInviteBuilder.setInviteId(CommonUtils.toUnsignedInt(this.inviteId))
                protoInviteBuilder.setFamilyId(CommonUtils.toUnsignedInt(this.familyId))
                protoInviteBuilder.setFamilyName(this.familyName)
                protoInviteBuilder.setName(this.name)
                protoInviteBuilder.setEmail(this.email)
                return protoInviteBuilder.build()
        }
}
