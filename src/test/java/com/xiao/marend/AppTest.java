/*
 * Drives the app's screens through Robolectric: it builds the main activity, clicks its buttons,
 * then follows each started intent into the activity it names. It then checks the text shown, the
 * clipboard, toasts, shared intents and stored favourites. The favourites helper is a static
 * singleton, so its instance is reset by reflection before each test. Clicks idle the main looper
 * so that posted work has run before anything is checked.
 */
package com.xiao.marend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.dk.animation.AdViewUtils;
import com.newqm.sdkoffer.QuMiConnect;
import com.xiao.marend.data.YeSqliteUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, from the main screen through the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/** The favourites helper is a process-wide singleton; each test starts with its own. */
	@Before
	public void newFavourites() throws Exception {
		// Setting the private static field to null makes the next getInstance create a helper
		// afresh instead of reusing one from an earlier test.
		Field instance = YeSqliteUtil.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	private ActivityController<MainActivity> main() {
		// setup runs the activity through create, start and resume, so its views and listeners are
		// ready to click.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Builds the activity that the last startActivity asked for. */
	private <T extends Activity> T follow(Class<T> type) {
		// getNextStartedActivity takes the oldest intent not yet taken, so each follow uses up one
		// start; the class check fails the test if a different screen was asked for.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The intent is passed on so the new activity reads the same extras the caller set.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private String[] array(int id) {
		return app.getResources().getStringArray(id);
	}

	private String shown(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling runs whatever the click posted to the main looper before the caller reads the
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent sharedIntent() {
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, so the shared text is
		// read from that inner intent.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	private String clip() {
		ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// Reads the text of the first item in the primary clip, which is where the copy buttons
		// put their text.
		return cm.getPrimaryClip().getItemAt(0).getText().toString();
	}

	@Test
	public void freeCategoriesOpenTheirOwnArray() {
		MainActivity main = main().get();
		int[][] buttons = { { R.id.main_btn_duilian, R.array.duilian }, { R.id.main_btn_neihan, R.array.neihan },
				{ R.id.main_btn_waiyu, R.array.yingyu }, { R.id.main_btn_shunkou, R.array.shunkouniu },
				{ R.id.main_btn_wenyanwen, R.array.wenyanwen } };
		// Each free category button must open ContentActivity on the first entry of its own string
		// array.
		for (int[] b : buttons) {
			click(main, b[0]);
			assertEquals(array(b[1])[0], shown(follow(ContentActivity.class), R.id.content_text_content));
		}
	}

	@Test
	public void contentStepsWrapAndBackFinishes() {
		click(main().get(), R.id.main_btn_duilian);
		ContentActivity content = follow(ContentActivity.class);
		String[] items = array(R.array.duilian);
		// Stepping back from entry 0 wraps to the last entry; two steps forward from there wrap to
		// index 0 and then reach 1.
		click(content, R.id.content_btn_pre);
		assertEquals(items[items.length - 1], shown(content, R.id.content_text_content));
		click(content, R.id.content_btn_next);
		click(content, R.id.content_btn_next);
		assertEquals(items[1], shown(content, R.id.content_text_content));
		click(content, R.id.content_btn_back);
		assertTrue(content.isFinishing());
	}

	@Test
	public void contentCopiesSharesAndFavouritesOnce() {
		click(main().get(), R.id.main_btn_neihan);
		ContentActivity content = follow(ContentActivity.class);
		String text = array(R.array.neihan)[0];
		click(content, R.id.content_btn_copy);
		assertEquals(text, clip());
		assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
		click(content, R.id.content_btn_share);
		assertEquals(text, sharedIntent().getStringExtra(Intent.EXTRA_TEXT));

		click(content, R.id.content_btn_shoucang);
		assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
		// A second favourite of the same text is refused with 已收藏, so the store still holds one
		// row.
		click(content, R.id.content_btn_shoucang);
		assertEquals("已收藏！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, YeSqliteUtil.getInstance(app).getShouCang().size());
	}

	@Test
	public void favouritesListCopiesSharesAndDeletes() {
		YeSqliteUtil.getInstance(app).addShouCang("甲");
		YeSqliteUtil.getInstance(app).addShouCang("乙");
		click(main().get(), R.id.main_btn_shoucang);
		ShoucangActivity list = follow(ShoucangActivity.class);
		ListView listView = list.findViewById(R.id.shoucang_listview);
		// The row is built straight from the adapter, so its buttons can be clicked without laying
		// out the list.
		View row = listView.getAdapter().getView(0, null, listView);
		assertEquals("甲", ((TextView) row.findViewById(R.id.item_shoucang_content)).getText());

		row.findViewById(R.id.item_shoucang_btn_copy).performClick();
		assertEquals("甲", clip());
		row.findViewById(R.id.item_shoucang_btn_share).performClick();
		assertEquals("甲", sharedIntent().getStringExtra(Intent.EXTRA_TEXT));
		// Deleting removes the row from both the adapter and the store, leaving only 乙.
		row.findViewById(R.id.item_shoucang_btn_delete).performClick();
		assertEquals(1, listView.getAdapter().getCount());
		assertEquals("[乙]", YeSqliteUtil.getInstance(app).getShouCang().toString());
		click(list, R.id.shoucang_btn_back);
		assertTrue(list.isFinishing());
	}

	private void confirmUnlock(MainActivity main, int id) {
		click(main, id);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idles 300 ms so that work the confirm posts with a delay has run before the checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	@Test
	public void lockedCategoryUnlocksOnlyWithEnoughPoints() {
		ActivityController<MainActivity> controller = main();
		MainActivity main = controller.get();
		// With a balance of 0 the unlock fails: a toast says points are short, and no screen is
		// started.
		confirmUnlock(main, R.id.main_btn_fangyan);
		assertEquals("积分不足!即将为您跳转至赚积分界面！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		// With 450 points the unlock opens the category, stores isFanyanLock as true in the maren
		// preferences, and leaves 50 points for the menu to show, so this unlock costs 400.
		QuMiConnect.getQumiConnectInstance().setPointsForTest(450);
		confirmUnlock(main, R.id.main_btn_fangyan);
		assertEquals(array(R.array.fangyan)[0], shown(follow(ContentActivity.class), R.id.content_text_content));
		assertTrue(app.getSharedPreferences("maren", Context.MODE_PRIVATE).getBoolean("isFanyanLock", false));
		// Pausing and resuming lets the main screen redraw the unlocked button with its plain
		// selector background.
		controller.pause().resume();
		assertEquals(R.drawable.main_btn_fangyan_selector,
				shadowOf(main.findViewById(R.id.main_btn_fangyan).getBackground()).getCreatedFromResId());
		click(main, R.id.main_btn_fangyan);
		// Once unlocked, a click opens the category at once, with the array's resource id as the
		// type extra.
		assertEquals(R.array.fangyan, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
		click(main, R.id.main_btn_menu);
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("  积分 50", ((Button) menu.findViewById(R.id.menu_main_jifen)).getText().toString());

		// Exactly 400 points is enough for the second locked category, since spendPoints fails
		// only when the balance is below the amount.
		QuMiConnect.getQumiConnectInstance().setPointsForTest(400);
		confirmUnlock(main, R.id.main_btn_xiehouyu);
		assertEquals(array(R.array.xiehouyu)[0], shown(follow(ContentActivity.class), R.id.content_text_content));
		assertTrue(app.getSharedPreferences("maren", Context.MODE_PRIVATE).getBoolean("isXiehouunLock", false));
	}

	@Test
	public void menuShowsPointsAndRunsEachItem() {
		MainActivity main = main().get();
		click(main, R.id.main_btn_menu);
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View menu = pop.getContentView();
		// With no points set, the menu shows a balance of 0 after the label's two leading spaces.
		assertEquals("  积分 0", ((Button) menu.findViewById(R.id.menu_main_jifen)).getText().toString());
		menu.findViewById(R.id.menu_main_share).performClick();
		assertFalse(pop.isShowing());
		assertEquals(app.getString(R.string.app_share), sharedIntent().getStringExtra(Intent.EXTRA_TEXT));

		// The menu key shows the same popup object again; the check is made on the earlier
		// reference.
		main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(pop.isShowing());
		menu.findViewById(R.id.menu_main_pingjia).performClick();
		// Rating opens this package's store page through a market: link.
		assertEquals("market://details?id=com.xiao.marend",
				shadowOf(main).getNextStartedActivity().getDataString());
		menu.findViewById(R.id.menu_main_about).performClick();
		AboutActivity about = follow(AboutActivity.class);
		assertEquals("版本 1.0", shown(about, R.id.about_version));
		click(about, R.id.about_btn_back);
		assertTrue(about.isFinishing());
		// Exit finishes the main activity itself.
		menu.findViewById(R.id.menu_main_exit).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void backFinishesOnlyOnASecondPress() {
		MainActivity main = main().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press only shows a hint toast; a second press finishes the activity.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次返回桌面", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing());
	}

	@Test
	public void bannerShowsFromItsDayOn() {
		AdView banner = main().get().findViewById(R.id.adView);
		// After the main screen's own setup the banner is visible; a start date of tomorrow,
		// 86400000 ms ahead, hides it.
		assertEquals(View.VISIBLE, banner.getVisibility());
		AdViewUtils.initAdView(banner, new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)));
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void firstFocusFlipsTheScreenInOnce() {
		MainActivity main = main().get();
		View button = main.findViewById(R.id.main_btn_duilian);
		// The first focus turns each button to 90 degrees and animates it back to 0 within the 2 s
		// idle; a later focus does not start the flip again.
		main.onWindowFocusChanged(true);
		assertEquals(90f, button.getRotationY(), 0f);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(0f, button.getRotationY(), 0f);
		main.onWindowFocusChanged(true);
		assertEquals(0f, button.getRotationY(), 0f);
	}
}
