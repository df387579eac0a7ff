/*
 * Copies a protobuf ConnectAccount into the JSON model field by field, with connectId becoming id.
 */
@file:JvmName("ConnectAccountKt")

package com.garmin.android.apps.vivokid.network.dto.family

import com.garmin.proto.generated.FamilyManagement

fun FamilyManagement.ConnectAccount.asJsonConnectAccount() =
        ConnectAccount(
                connectId,
                displayName,
                userName,
                oauthToken,
                oauthSecret)
