// Stand-in for the com.dk.animation switch-animation library, which no registry serves; written
// from this app's calls alone: the views under a root flip in horizontally, one after another.
package com.dk.animation;

import android.view.View;
import android.view.ViewGroup;

public class SwitchAnimationUtil {

	public enum AnimationType {
		FLIP_HORIZON
	}

	private final int delay;
	private final int duration;
	private final boolean together;
	private int order;

	/**
	 * @param delay    ms between the starts of two views
	 * @param duration ms that each view takes
	 * @param together true starts all views at once
	 */
	public SwitchAnimationUtil(int delay, int duration, boolean together) {
		this.delay = delay;
		this.duration = duration;
		this.together = together;
	}

	public void startAnimation(View root, AnimationType type) {
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				startAnimation(group.getChildAt(i), type);
			}
			return;
		}
		root.setRotationY(90);
		root.setAlpha(0);
		root.animate().rotationY(0).alpha(1).setDuration(duration)
				.setStartDelay(together ? 0 : delay * order++);
	}
}
