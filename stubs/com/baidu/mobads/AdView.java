// Stand-in for Baidu's banner ad view (an ad service that is not rebuilt): a plain view that
// layouts inflate; it loads no ad.
package com.baidu.mobads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
