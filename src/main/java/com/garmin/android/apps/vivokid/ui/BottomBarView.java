/*
 * Inflates the bottom bar layout, whose single root child holds one tab view per Tab constant, and
 * registers itself as the click listener on each tab view. A click is mapped from the view id to a
 * Tab, and that tab's view is forwarded to the listener given to setOnTabChangedListener. The
 * highlighted state and selectedTab change only when a caller invokes setTabSelected. Tab views
 * are looked up by enum ordinal, so the child order in the layout must follow the enum order.
 */
package com.garmin.android.apps.vivokid.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;

import java.util.ArrayList;
import java.util.List;

public class BottomBarView extends LinearLayout implements View.OnClickListener {

    /**
     * Ordinals double as child indexes in the tab container: KIDS is the first child, CHALLENGES
     * the second and MORE the third.
     */
    public enum Tab {
        KIDS,
        CHALLENGES,
        MORE
    }

    public OnClickListener tabChangedListener;
    /**
     * Stays null until setTabSelected is first called; clicks alone never update it.
     */
    public Tab selectedTab;
    public List<ViewGroup> tabViews;

    public BottomBarView(Context context) {
        super(context);
        initViews();
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(21)
    public BottomBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public final void initViews() {

        inflate(getContext(), R.layout.view_bottom_bar, this);
        ViewGroup containerView = (ViewGroup) getChildAt(0);
        // When the layout's tab count differs from the enum size, no click listeners are set and
        // tabViews stays null.
        if (containerView.getChildCount() != Tab.values().length) {
            return;
        }
        tabViews = new ArrayList<>();
        for (int i = 0; i < Tab.values().length; i++) {
            ViewGroup child = (ViewGroup) containerView.getChildAt(i);
            tabViews.add(child);
            child.setOnClickListener(this);
        }
    }

    public @Nullable ViewGroup getTabView(int tabIndex) {
        // An out-of-range index yields null instead of throwing, so the listener can receive a
        // null view.
        if (tabIndex < 0 || tabIndex >= tabViews.size()) {
            return null;
        }
        return tabViews.get(tabIndex);
    }

    public void notifyTabSelected(int tabIndex) {
        if (tabChangedListener != null) {
            tabChangedListener.onClick(getTabView(tabIndex));
        }
    }

    public Tab getSelectedTabPosition() {
        return selectedTab;
    }

    @Override
    public void onClick(View v) {
        Tab tab;
        // Tabs are resolved by view id, not position; any other id is ignored and no listener is
        // called.
        switch (v.getId()) {
            case R.id.bottom_bar_tab_challenges:
                tab = Tab.CHALLENGES;
                break;
            case R.id.bottom_bar_tab_kids:
                tab = Tab.KIDS;
                break;
            case R.id.bottom_bar_tab_more:
                tab = Tab.MORE;
                break;
            default:
                return;
        }
        notifyTabSelected(tab.ordinal());
    }

    public void setOnTabChangedListener(OnClickListener listener) {
        this.tabChangedListener = listener;
    }

    /**
     * Exactly one view ends up selected. For example, MORE has ordinal 2, so the third view is
     * selected and the first two are cleared.
     */
    public void setTabSelected(Tab tab) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == tab.ordinal());
        }
        selectedTab = tab;
    }
}
