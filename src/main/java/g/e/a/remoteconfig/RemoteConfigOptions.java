/*
 * Holds what RemoteConfigInitializer needs: context, region, developer flag, keys, OAuth
 * identifiers for the non-Firebase backend, the defaults XML resource and a Firebase switch.
 * Callers fill the public builder fields, and the constructor copies them once.
 */
package g.e.a.remoteconfig;

import android.content.Context;

import androidx.annotation.XmlRes;

import app.endpoints.ServerEnvironment;

public class RemoteConfigOptions {

    /**
     * Copies each field. The Context and String references are shared with the builder.
     */
    public RemoteConfigOptions(RemoteConfigOptionsBuilder builder) {
        this.context = builder.context;
        this.developerMode = builder.developerMode;
        this.region = builder.region;
        this.releaseKey = builder.releaseKey;
        this.developerKey = builder.developerKey;
        this.projectId = builder.projectId;
        this.apiKey = builder.apiKey;
        this.appId = builder.appId;
        this.senderId = builder.senderId;
		this.defaultsResId = builder.defaultsResId;
		this.firebaseEnabled = builder.firebaseEnabled;
    }

    public Context context;
    public ServerEnvironment region;
    public boolean developerMode;
    public String releaseKey;
    public String developerKey;
	@XmlRes
	public int defaultsResId;

    public String projectId;
    public String apiKey;
    public String appId;
    public String senderId;

    public boolean firebaseEnabled;

    public static final class RemoteConfigOptionsBuilder {
        public Context context;
        public ServerEnvironment region;
        public boolean developerMode;
        public String releaseKey;
        public String developerKey;

        public String projectId;
        public String apiKey;
        public String appId;
        public String senderId;

        public int defaultsResId;

        /**
         * Defaults to true, so Firebase is used unless the caller clears it or picks the China
         * region.
         */
        public boolean firebaseEnabled = true;
    }
}
