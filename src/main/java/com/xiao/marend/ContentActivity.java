/*
 * Shows the strings of one array resource one at a time, chosen by the "type" extra. The user can
 * step forward and back through them with wraparound, and can copy, share or store the current
 * text. currentPosition is the shared cursor: the navigation buttons move it and the share action
 * reads the entry at it, while copy and store read the text view. The screen also sets up a banner
 * ad, a one-time entry animation and page analytics.
 */
package com.xiao.marend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.dk.animation.AdViewUtils;
import com.dk.animation.SwitchAnimationUtil;
import com.umeng.analytics.MobclickAgent;
import com.xiao.marend.data.YeSqliteUtil;
import com.xiao.marend.util.MenuTool;

import java.util.ArrayList;
import java.util.Arrays;

public class ContentActivity extends Activity {

	private Context context;
	private int currentType;
	private TextView tvContent;
	private ArrayList<String> listData;
	private int currentPosition;// 当前位置
	private SwitchAnimationUtil mSwitchAnimationUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		context = this;
		listData = new ArrayList<String>();
		// Without a "type" extra the duilian array is shown, and since currentPosition starts at 0
		// the first entry is displayed first.
		currentType = getIntent().getIntExtra("type", R.array.duilian);
		listData.addAll(Arrays.asList(getResources().getStringArray(
				currentType)));
		tvContent = (TextView) findViewById(R.id.content_text_content);
		// 设置监听事件
		findViewById(R.id.content_btn_back).setOnClickListener(onClick);
		findViewById(R.id.content_btn_pre).setOnClickListener(onClick);
		findViewById(R.id.content_btn_next).setOnClickListener(onClick);
		findViewById(R.id.content_btn_copy).setOnClickListener(onClick);
		findViewById(R.id.content_btn_share).setOnClickListener(onClick);
		findViewById(R.id.content_btn_shoucang).setOnClickListener(onClick);
		tvContent.setText(listData.get(currentPosition));
		AdView adView = (AdView) findViewById(R.id.adView);
		AdViewUtils.initAdView(adView, getString(R.string.date));
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The null check makes the flip animation start only on the first focus change, not each
		// time focus returns.
		if (mSwitchAnimationUtil == null) {
			mSwitchAnimationUtil = new SwitchAnimationUtil(50, 500, false);
			mSwitchAnimationUtil.startAnimation(getWindow().getDecorView(),
					SwitchAnimationUtil.AnimationType.FLIP_HORIZON);
		}
	}

	/** 监听事件 **/
	View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 返回
			case R.id.content_btn_back:
				finish();
				break;
			// 分享
			case R.id.content_btn_share:
				MenuTool.shareMsg(ContentActivity.this, "快速分享",
						getString(R.string.app_name), listData.get(currentPosition),
						null);
				break;
			// 复制
			case R.id.content_btn_copy:
				copyText(tvContent.getText().toString());
				break;
			// 收藏
			case R.id.content_btn_shoucang:
				// addShouCang runs only when isShouCang returns false for the displayed text, and
				// a toast says which case occurred.
				YeSqliteUtil util = YeSqliteUtil.getInstance(context);
				if (util.isShouCang(tvContent.getText().toString())) {
					Toast.makeText(context, "已收藏！", Toast.LENGTH_SHORT).show();
				} else {
					util.addShouCang(tvContent.getText().toString());
					Toast.makeText(context, "收藏成功！", Toast.LENGTH_SHORT).show();
				}
				break;
			// 上一个
			case R.id.content_btn_pre:
				// Stepping back from the first entry wraps to the last, so with 10 entries
				// position 0 becomes 9.
				currentPosition--;
				if (currentPosition < 0) {
					currentPosition = listData.size() - 1;
				}
				tvContent.setText(listData.get(currentPosition));
				break;

			// 下一个
			case R.id.content_btn_next:
				// Stepping past the last entry wraps back to 0.
				currentPosition++;
				if (currentPosition == listData.size()) {
					currentPosition = 0;
				}
				tvContent.setText(listData.get(currentPosition));
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page end and pause calls here pair with the page start and resume calls in onResume,
		// so each visible span is reported once.
		MobclickAgent.onPageEnd(getClass().getName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getName());
		MobclickAgent.onResume(this);
	}

	/** 复制文本到剪切板 **/
	@SuppressWarnings("deprecation")
	public void copyText(String content) {
		// 得到剪贴板管理器
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(content);
		Toast.makeText(this, "复制成功!", Toast.LENGTH_SHORT).show();
	}
}
