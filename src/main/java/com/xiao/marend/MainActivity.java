/*
 * Runs the home screen: it shows one random entry from one of seven string arrays, and each
 * category button opens ContentActivity with that array's resource id. Two categories start
 * locked. Tapping one records which in currentJie, asks for confirmation and reads the point
 * balance from QuMiConnect. mhandler then either spends 400 points and stores the unlock flag in
 * the "maren" preferences, or opens the offers screen. onResume rereads those flags and the
 * balance, and both the popup's exit item and a double back press call finish().
 */
package com.xiao.marend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.dk.animation.AdViewUtils;
import com.dk.animation.SwitchAnimationUtil;
import com.newqm.sdkoffer.QuMiConnect;
import com.newqm.sdkoffer.QuMiNotifier;
import com.umeng.analytics.MobclickAgent;
import com.xiao.marend.util.MenuTool;

import java.util.Random;

public class MainActivity extends Activity {
	private Context context;
	private TextView tvContent;
	/**
	 * Resource id of the array whose random entry is shown in tvContent; tapping that text opens
	 * the same array.
	 */
	private int arrid;
	private ImageButton ibFangyan;
	private ImageButton ibXiehouyu;
	private PopupWindow pop;
	private Button btnJifen;
	private SharedPreferences sp;
	private SharedPreferences.Editor spe;
	/**
	 * In-memory copies of the flags stored in preferences; while one is false, tapping its
	 * category shows the unlock dialog instead of opening content.
	 */
	private boolean isFangyanUnlocked;
	private boolean isXiehouyuUnlocked;
	/**
	 * Time in milliseconds of the last back press that showed the exit hint; it is 0 until then,
	 * so the first press always shows the hint.
	 */
	private long mExitTime;
	/**
	 * Which locked category the pending unlock is for: 0 means fangyan and any other value means
	 * xiehouyu. The spend callback reads it much later, so it must be set before showDialog.
	 */
	private int currentJie;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context=this;
		
		// Private preferences file holding the two unlock flags; spe is the single editor reused
		// for both commits.
		sp = getSharedPreferences("maren", Context.MODE_PRIVATE);
		spe = sp.edit();
		QuMiConnect.ConnectQuMi(this, "YOUR_QUMI_APP_ID", "YOUR_QUMI_APP_SECRET");
		QuMiConnect.getQumiConnectInstance(this).initOfferAd(this);
		findViewById(R.id.main_btn_duilian).setOnClickListener(onClick);
		ibFangyan = (ImageButton) findViewById(R.id.main_btn_fangyan);
		ibFangyan.setOnClickListener(onClick);
		findViewById(R.id.main_btn_neihan).setOnClickListener(onClick);
		findViewById(R.id.main_btn_shunkou).setOnClickListener(onClick);
		findViewById(R.id.main_btn_waiyu).setOnClickListener(onClick);
		findViewById(R.id.main_btn_wenyanwen).setOnClickListener(onClick);
		ibXiehouyu = (ImageButton) findViewById(R.id.main_btn_xiehouyu);
		ibXiehouyu.setOnClickListener(onClick);
		findViewById(R.id.main_btn_shoucang).setOnClickListener(onClick);
		findViewById(R.id.main_btn_menu).setOnClickListener(onClick);
		tvContent = (TextView) findViewById(R.id.main_text_content);
		tvContent.setOnClickListener(onClick);
		// getRandom needs tvContent assigned just above, and popupWindowInit runs here so btnJifen
		// exists before onResume writes the balance into it.
		getRandom();
		popupWindowInit();
		AdViewUtils.initAdView((AdView) findViewById(R.id.adView),getString(R.string.date));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getName());
		MobclickAgent.onPause(context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getName());
		MobclickAgent.onResume(context);
		// Flags are reread on every resume, so an unlock stored earlier switches the button to its
		// unlocked selector when the screen returns.
		isFangyanUnlocked=sp.getBoolean("isFanyanLock", false);
		if(isFangyanUnlocked){
			ibFangyan.setBackgroundResource(R.drawable.main_btn_fangyan_selector);
		}
		isXiehouyuUnlocked=sp.getBoolean("isXiehouunLock", false);
		if(isXiehouyuUnlocked){
			ibXiehouyu.setBackgroundResource(R.drawable.main_btn_xiehouyu_selector);
		}
		// Queries the balance asynchronously and writes it into the popup menu's points button; a
		// failed query leaves the previous text.
		QuMiConnect.getQumiConnectInstance().showpoints(new QuMiNotifier() {
            @Override
            public void getPointsFailed(String arg0) {
            }
            @Override
            public void getPoints(int arg0) {
            	btnJifen.setText("  积分 "+arg0);
            }
            @Override
            public void earnedPoints(int arg0, int arg1) {
            }
        });
	}
	private SwitchAnimationUtil mSwitchAnimationUtil;  
    @Override  
    public void onWindowFocusChanged(boolean hasFocus) {  
        super.onWindowFocusChanged(hasFocus);  
        // The null check makes the flip animation over the whole window run only on the first
        // focus change; later changes, such as after the unlock dialog closes, skip it.
        if(mSwitchAnimationUtil==null){  
            mSwitchAnimationUtil= new SwitchAnimationUtil(50,600,false);  
            mSwitchAnimationUtil.startAnimation(  
                    getWindow().getDecorView(),   
                    SwitchAnimationUtil.AnimationType.FLIP_HORIZON);
        }
    }
	
	
	/**
	 * One listener serves the main buttons, the text view and the popup items, since their ids
	 * differ. It is a field, so it exists before onCreate and popupWindowInit attach it.
	 */
	View.OnClickListener onClick=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.main_btn_duilian://对联
				startContent(R.array.duilian);
				break;
			case R.id.main_btn_xiehouyu://歇后语
				// A locked tap sets currentJie (1 here, 0 for fangyan) and shows the dialog; the
				// unlock itself completes later in mhandler.
				if(isXiehouyuUnlocked){
					startContent(R.array.xiehouyu);
				}else{
					currentJie=1;
					showDialog();
				}
				break;
			case R.id.main_btn_neihan://内涵段子
				startContent(R.array.neihan);
				break;
			case R.id.main_btn_fangyan://方言
				if(isFangyanUnlocked){
					startContent(R.array.fangyan);
				}else{
					currentJie=0;
					showDialog();
				}
				break;
			case R.id.main_btn_waiyu://外语
				startContent(R.array.yingyu);
				break;
			case R.id.main_btn_shunkou://顺口溜
				startContent(R.array.shunkouniu);
				break;
			case R.id.main_btn_wenyanwen://文言文
				startContent(R.array.wenyanwen);
				break;
			// Reopens the array that getRandom picked for the entry currently shown.
			case R.id.main_text_content:
				startContent(arrid);
				break;
			case R.id.main_btn_shoucang://我的收藏
				Intent intent=new Intent(MainActivity.this,ShoucangActivity.class);
				startActivity(intent);
				break;
			case R.id.main_btn_menu://打开菜单
				pop.showAtLocation(v, Gravity.CENTER, 0, 0);
				break;
				
				
			// Each popup item dismisses the menu itself; About dismisses after starting its
			// activity.
			case R.id.menu_main_share://分享
				pop.dismiss();
				MenuTool.shareMsg(context, "快速分享",getString(R.string.app_name),getString(R.string.app_share), null);
				break;
			case R.id.menu_main_pingjia://评价
				pop.dismiss();
				MenuTool.goAppPlay(context);
				break;
			case R.id.menu_main_about://关于
				startActivity(new Intent(context,AboutActivity.class));
				pop.dismiss();
				break;
			case R.id.menu_main_exit://退出应用
				pop.dismiss();
				finish();
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * The array's resource id travels as the int extra "type"; this screen stays on the back
	 * stack.
	 */
	public void startContent(int type){
		Intent intent=new Intent(MainActivity.this,ContentActivity.class);
		intent.putExtra("type", type);
		startActivity(intent);
	}
	public void getRandom(){
		// nextInt(7) yields 0 to 6, one per case, so the preset duilian and the default branch are
		// only a fallback; for example, 3 picks yingyu.
		int ran=new Random().nextInt(7);
		arrid=R.array.duilian;
		switch (ran) {
		case 0:
			arrid=R.array.duilian;
			break;
		case 1:
			arrid=R.array.fangyan;
			break;
		case 2:
			arrid=R.array.neihan;
			break;
		case 3:
			arrid=R.array.yingyu;
			break;
		case 4:
			arrid=R.array.shunkouniu;
			break;
		case 5:
			arrid=R.array.xiehouyu;
			break;
		case 6:
			arrid=R.array.wenyanwen;
			break;
		default:
			break;
		}
		String[] text=getResources().getStringArray(arrid);
		// Picks a uniform index within the chosen array; nextInt throws on a bound of 0, so each
		// array must hold at least one entry.
		int position=new Random().nextInt(text.length);
		tvContent.setText(text[position]);
	}
	
	/**
	 * popupwindow
	 */
	public void popupWindowInit(){
		// Fills the screen with a transparent background so only the inflated menu layout shows;
		// being focusable, it takes key events while open.
		pop=new PopupWindow(context);
		pop.setFocusable(true);
		pop.setTouchable(true);
		pop.setOutsideTouchable(false);
		pop.setWidth(LayoutParams.MATCH_PARENT);
		pop.setHeight(LayoutParams.MATCH_PARENT);
		pop.setAnimationStyle(R.style.AnimCenter);
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		View view=getLayoutInflater().inflate(R.layout.menu_main, null);
		view.findViewById(R.id.menu_main_share).setOnClickListener(onClick);
		view.findViewById(R.id.menu_main_about).setOnClickListener(onClick);
		view.findViewById(R.id.menu_main_pingjia).setOnClickListener(onClick);
		view.findViewById(R.id.menu_main_exit).setOnClickListener(onClick);
		// Kept as a field so onResume can write the point balance into it.
		btnJifen=(Button) view.findViewById(R.id.menu_main_jifen);
		pop.setContentView(view);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Menu and back are reported as consumed; any other key falls back to the default
		// handling.
		boolean getBack=true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			pop.showAtLocation(tvContent, Gravity.CENTER, 0, 0);
			break;
		case KeyEvent.KEYCODE_BACK:
			// Two-press exit: at t=10000 with mExitTime 0 the gap exceeds 2000, so the hint shows
			// and mExitTime becomes 10000. A press at 11500 is 1500 later and finishes the
			// activity; one at 12500 shows the hint again.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(context, "再按一次返回桌面", Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			break;
		default:
			getBack=super.onKeyDown(keyCode, event);
			break;
		}
		return getBack;
	}
	
	/**
	 * Logs the running total and the amount earned in this event; the other two callbacks do
	 * nothing.
	 */
	QuMiNotifier quMiNotifier = new QuMiNotifier() {
        @Override
        public void earnedPoints(final int allPoints, final int pointsEarned) {
            Log.e("marend", "用户赚取积分,当前积分总数为:" + allPoints);
            Log.e("marend", "本次赚取的积分数为:" + pointsEarned);
        }
        @Override
        public void getPoints(int arg0) {
        }
		@Override
		public void getPointsFailed(String error) {
		}
    };
    
    /**
     * Created with the activity on its thread, so messages 100 and 101 sent from the points
     * callback are handled there, including the spend call, the toast and the delayed offers call.
     */
    Handler mhandler=new Handler(){
    	public void handleMessage(android.os.Message msg) {
    		super.handleMessage(msg);
    		switch (msg.what) {
			// Message 100 means the balance was at least 400: spend 400 and, in the success
			// callback, unlock the category recorded in currentJie.
			case 100:
				QuMiConnect.getQumiConnectInstance().spendPoints(
	                     new QuMiNotifier() {
	                         @Override
	                         public void getPoints(final int pointTotal) {
	                             Log.e("marend", "扣分成功 剩余=" + pointTotal);
	                             // Sets the in-memory flag, commits it synchronously under the
	                             // same key onResume reads, then opens the unlocked array; a
	                             // failed spend leaves the category locked.
	                             if(currentJie==0){
		         					isFangyanUnlocked=true;
		         					spe.putBoolean("isFanyanLock", isFangyanUnlocked);
		         					spe.commit();
		         					startContent(R.array.fangyan);
	                             }else{
		         					isXiehouyuUnlocked=true;
		         					spe.putBoolean("isXiehouunLock", isXiehouyuUnlocked);
		         					spe.commit();
		         					startContent(R.array.xiehouyu);
	                             }
	                         }
							@Override
							public void getPointsFailed(String arg0) {
							}
							@Override
							public void earnedPoints(int arg0, int arg1) {
							}
	                     },400);
				break;
			// Message 101 means the balance was under 400: a long toast warns, and 200 ms later
			// the offers screen opens so points can be earned.
			case 101:
				Toast.makeText(context, "积分不足!即将为您跳转至赚积分界面！", Toast.LENGTH_LONG).show();
				mhandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						QuMiConnect.getQumiConnectInstance().showOffers(new QuMiNotifier() {
							@Override
							public void getPointsFailed(String arg0) {
							}
							@Override
							public void getPoints(int arg0) {
							}
							@Override
							public void earnedPoints(int arg0, int arg1) {
							}
						});
					}
				}, 200);
				break;
			default:
				break;
			}
    	};
    };
    /**
     * Showing the dialog costs nothing. Only the positive button queries the balance; Cancel has a
     * null listener and just closes the dialog.
     */
    public void showDialog(){
    	new AlertDialog.Builder(context).setMessage("解锁该栏目需要花费400积分\n是否解锁？") 
	    .setPositiveButton("确定", new DialogInterface.OnClickListener() { 
	        @Override 
	        public void onClick(DialogInterface arg0, int arg1) {
	        	QuMiConnect.getQumiConnectInstance().showpoints(new QuMiNotifier() {
	                @Override
	                public void getPointsFailed(String arg0) {
	                }
	                @Override
	                public void earnedPoints(int arg0, int arg1) {
	                }
	                @Override
	                public void getPoints(int arg0) {
	                	// For example, a balance of 400 sends 100 and unlocks, while 399 sends 101
	                	// and leads to the offers screen.
	                	if(arg0>=400){
	                		mhandler.sendEmptyMessage(100);
	                	}else{
	                		mhandler.sendEmptyMessage(101);
	                	}
	                }
	            });
	        }
	    }).setNegativeButton("取消",null).show();
    }
}
