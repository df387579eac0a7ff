/*
 * When clicked, parses the URL of the consent link given at construction with Uri.parse. It then
 * opens that URL through CommonUtils.openUrl, passing the activity and null as the third argument.
 */
package app.consent;

import android.net.Uri;
import android.view.View;

import com.garmin.android.apps.vivokid.network.response.family.ConsentLink;
import com.garmin.android.apps.vivokid.ui.consent.ConsentContentActivity;

import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentLinkClickListener implements View.OnClickListener {
	public final ConsentContentActivity activity;
	public final ConsentLink link;

	public ConsentLinkClickListener(ConsentContentActivity activity, ConsentLink link) {
		this.activity = activity;
		this.link = link;
	}

	@Override
	public final void onClick(View view) {
		Uri parse = Uri.parse(link.getUrl());
		Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(link.url)");
		CommonUtils.openUrl(activity, parse, null);
	}
}
