/*
 * Shows the saved favourite texts as a list: onCreate loads every stored string from YeSqliteUtil
 * into listData once, and ListAdapter renders that in-memory list. The screen therefore reflects
 * the database as it was at creation, plus its own deletions. Each row offers copy to clipboard,
 * share through MenuTool, and delete, which updates both the table and listData. Analytics page
 * tracking brackets each resume and pause, and a flip animation plays the first time the window
 * gains focus.
 */
package com.xiao.marend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dk.animation.SwitchAnimationUtil;
import com.umeng.analytics.MobclickAgent;
import com.xiao.marend.data.YeSqliteUtil;
import com.xiao.marend.util.MenuTool;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 收藏页面
 */
public class ShoucangActivity extends Activity {

	private Context context;
	private ListView listView;
	/**
	 * In-memory copy of the favourites that the adapter reads; row positions index into it, and a
	 * deletion must be applied here as well as in the database for the visible list to change.
	 */
	private ArrayList<String> listData;
	private ListAdapter listAdapter;
	//动画
	private SwitchAnimationUtil mSwitchAnimationUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoucang);

		context = this;
		//初始化数据
		listData = new ArrayList<String>();
		// Favourites are read only here, so texts saved elsewhere after this point appear only
		// when the activity is created again.
		listData.addAll(YeSqliteUtil.getInstance(context).getShouCang());
		listAdapter = new ListAdapter();
		//初始化ListView
		listView = (ListView) findViewById(R.id.shoucang_listview);
		listView.setAdapter(listAdapter);

		//▼按钮监听
		findViewById(R.id.shoucang_btn_back).setOnClickListener(onClick);
		//▲按钮监听
	}

	View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id == R.id.shoucang_btn_back){
				finish();
			}
		}
	};

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Window focus can change many times, for example on every return to this screen; the null
		// check makes the flip animation run only on the first focus gain of this activity
		// instance.
		if (mSwitchAnimationUtil == null) {
			mSwitchAnimationUtil = new SwitchAnimationUtil(50, 600, false);
			mSwitchAnimationUtil.startAnimation(getWindow().getDecorView(),
					SwitchAnimationUtil.AnimationType.FLIP_HORIZON);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Page end and pause are reported under the class name, pairing with the onPageStart and
		// onResume calls in onResume so each visit forms one start/end pair.
		MobclickAgent.onPageEnd(getClass().getName());
		MobclickAgent.onPause(context);
	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onPageStart(getClass().getName());
		MobclickAgent.onResume(context);
	}

	/**
	 * Puts the text on the system clipboard as plain text and confirms with a short toast; each
	 * row's copy button calls it with that row's text.
	 */
	public void copyText(String text){
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(text);
		Toast.makeText(context, "复制成功!", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Binds listData directly to rows; item ids are the positions, not the table's _id values, so
	 * they shift after a deletion.
	 */
	class ListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return listData.size();
		}

		@Override
		public Object getItem(int position) {
			return listData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewTag viewTag = null;

			// A row is inflated and its child views looked up only the first time; a recycled
			// convertView reuses the ViewTag stored on it.
			if(convertView == null){
				viewTag = new ViewTag();
				convertView = getLayoutInflater().inflate(R.layout.item_shoucang, null);
				viewTag.tvContent = (TextView) convertView.findViewById(R.id.item_shoucang_content);
				viewTag.ibCopy = (ImageButton) convertView.findViewById(R.id.item_shoucang_btn_copy);
				viewTag.ibDelete = (ImageButton) convertView.findViewById(R.id.item_shoucang_btn_delete);
				viewTag.ibShare = (ImageButton) convertView.findViewById(R.id.item_shoucang_btn_share);
				convertView.setTag(viewTag);
			}
			else{
				viewTag = (ViewTag) convertView.getTag();
			}

			viewTag.tvContent.setText(listData.get(position));
			// Listeners are set again on every bind because a recycled row would otherwise still
			// act on the position it showed before.
			viewTag.ibCopy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					copyText(listData.get(position));
				}
			});
			viewTag.ibShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MenuTool.shareMsg(context, "快速分享", getString(R.string.app_name), listData.get(position), null);
				}
			});
			viewTag.ibDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Deletes by content, so every row with the same text leaves both the table
					// and listData. The database is updated before the list so the list index is
					// still valid for the lookup.
					YeSqliteUtil.getInstance(context).deleteShouCang(listData.get(position));
					listData.removeAll(Collections.singleton(listData.get(position)));
					notifyDataSetChanged();
				}
			});

			return convertView;
		}
	}

	/**
	 * Holder kept as each row's tag so getView can skip the findViewById lookups on recycled rows.
	 */
	class ViewTag{
		TextView tvContent;
		ImageButton ibCopy;
		ImageButton ibShare;
		ImageButton ibDelete;
	}

}
