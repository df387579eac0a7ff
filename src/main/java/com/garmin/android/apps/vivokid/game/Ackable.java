/*
 * Base type for pending acknowledgements to the mission service. Each subclass supplies an
 * identifier, value equality, the network call that ack makes for a given kid, and which HTTP
 * status codes isValidAck accepts.
 */
package com.garmin.android.apps.vivokid.game;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.game.network.api.MissionApi;
import com.garmin.android.apps.vivokid.network.ServiceFactory;
import com.garmin.android.apps.vivokid.util.ServerUtil;
import com.google.common.util.concurrent.ListenableFuture;

import core.kid.KidProfile2;

@Keep
public abstract class Ackable {
    public abstract String getIdentifier();

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract boolean equals(Object obj);

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract int hashCode();

    /**
     * Builds a MissionApi client through ServiceFactory for JSON content, passing the caller's
     * path template and ServerUtil.getVivokidMissionUrl(). Subclasses call this from ack.
     */
    public MissionApi getService(String url) {
        return ServiceFactory.getGcsService(
                MissionApi.class,
                url,
                ServiceFactory.ContentType.JSON,
                null,
                null,
                ServerUtil.getVivokidMissionUrl());
    }

    public abstract ListenableFuture<Void> ack(KidProfile2 kid);

    public abstract boolean isValidAck(int statusCode);
}
