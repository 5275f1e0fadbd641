/*
 * Singleton holding a frame that covers the whole content area of the current activity, laid over
 * its other content.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.manager;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the full-screen frame the play-icon network draws its icon into.
 */
public class PlayIconManager {
	private static final PlayIconManager INSTANCE = new PlayIconManager();
	public FrameLayout mFrameLayout;

	public static PlayIconManager getInstance() {
		return INSTANCE;
	}

	/** Makes the frame over the activity's content once per activity. */
	public void attach(Activity activity) {
		// The frame is reused only if it belongs to this same activity and is still attached;
		// otherwise a new frame is made and replaces the field.
		if (mFrameLayout != null && mFrameLayout.getContext() == activity && mFrameLayout.getParent() != null) {
			return;
		}
		mFrameLayout = new FrameLayout(activity);
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(mFrameLayout,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}
}
