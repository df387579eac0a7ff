/*
 * Lists video tutorials under the More tab and opens each one as an external link. In onCreate the
 * activity registers itself as the click listener for four text rows. onClick picks the video
 * address from the clicked view's id and hands it to CommonUtils.openUrlSimple.
 */
package com.garmin.android.apps.vivokid.ui.more.help;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.BottomBarView;
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity;

import app.util.CommonUtils;

public class VideoTutorialsActivity extends AbstractBottomBarActivity implements View.OnClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, VideoTutorialsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Case labels must be compile-time constants, so this switch depends on the R.id fields
        // being final. A click on any view not listed here falls to default and does nothing.
        switch (v.getId()) {
            case R.id.video_tutorial_getting_started_text_view:
                CommonUtils.openUrlSimple(this, Uri.parse("https://youtu.be/ew6aQ5LVp9w"));
                break;
            case R.id.video_tutorial_toe_to_toe_text_view:
                CommonUtils.openUrlSimple(this, Uri.parse("https://www.youtube.com/watch?v=CFexEOt1wEc"));
                break;
            case R.id.video_tutorial_task_timer_text_view:
                CommonUtils.openUrlSimple(this, Uri.parse("https://youtu.be/fVUhxN3dwkM"));
                break;
            case R.id.video_tutorial_pair_phone_text_view:
                CommonUtils.openUrlSimple(this, Uri.parse("https://youtu.be/vfU3_G9UxaM"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below; otherwise they return null
        // and registering the listeners throws.
        setContentView(R.layout.activity_video_tutorials);
        initHeaderToolbar(getString(R.string.videos_title), R.drawable.ic_back_android);
        setSelectedTab(BottomBarView.Tab.MORE);

        // Each row id registered here needs a matching case in onClick, or its click is swallowed
        // by the default branch.
        findViewById(R.id.video_tutorial_getting_started_text_view).setOnClickListener(this);
        findViewById(R.id.video_tutorial_pair_phone_text_view).setOnClickListener(this);
        findViewById(R.id.video_tutorial_task_timer_text_view).setOnClickListener(this);
        findViewById(R.id.video_tutorial_toe_to_toe_text_view).setOnClickListener(this);
    }
}
