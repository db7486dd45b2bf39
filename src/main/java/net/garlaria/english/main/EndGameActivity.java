/*
 * Shows a full-screen end-of-game screen. It picks a layout by Global.languagePath, stores
 * screen-to-design scale ratios in Global, adds a banner ad unless Global.isPurchase is set, and
 * lays out four image buttons in one row. The buttons rate the app, open the developer's store
 * page, or share the store link through a Facebook or Twitter activity picked from the installed
 * ACTION_SEND handlers. Dialogs use the managed showDialog/onCreateDialog path, keyed by the two
 * id constants. Back finishes with RESULT_OK.
 */
package net.garlaria.english.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.List;

import net.garlaria.comon.Constant;
import net.garlaria.comon.Global;

public class EndGameActivity extends Activity {
	// members
	final static int NO_APP_FOUND = 1;
	/**
	 * These ids are passed to showDialog and switched on in onCreateDialog. They must stay
	 * distinct.
	 */
	final static int RATING_DIALOG = 2;
	private AdView adView;

	/**
	 * onCreateDialog builds the rating dialog only after a rating-button click has set this to
	 * true. Otherwise that id yields null.
	 */
	boolean isShowRatingDialog = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to be called before setContentView, which comes next.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (Global.languagePath.equals("jmenu"))
			setContentView(R.layout.jmoregame);
		else if(Global.languagePath.equals("vmenu"))
			setContentView(R.layout.vmoregame);
		else
			setContentView(R.layout.moregame);

		RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootViewGroup);
		int screenWidth = this.getWindowManager().getDefaultDisplay()
				.getWidth();
		int screenHeight = this.getWindowManager().getDefaultDisplay()
				.getHeight();
		// Every button margin below multiplies a design-space coordinate by these ratios. For
		// example, a left margin of 200 with ratioX 2 becomes 400 px.
		Global.ratioX = screenWidth / Global.standardWidth;
		Global.ratioY = screenHeight / Global.standardHeight;
		if (!Global.isPurchase) {
			adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
			AdRequest adRequest = new AdRequest();
			adRequest.addTestDevice(AdRequest.TEST_EMULATOR);

			adView.loadAd(adRequest);
			adView.requestFocus();
			rootView.addView(adView);
			// The ad's left padding is 240 less than Global.halfWidth, and its top is 355 design
			// units scaled by ratioY. bringToFront moves it to the end of the children at this
			// moment, but buttons added later still draw over it.
			adView.setPadding(Global.halfWidth-240, (int) (355 * Global.ratioY),0,0);
			adView.bringToFront();
		}
		// create rating button

		RelativeLayout.LayoutParams ratebtn = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ImageButton ratingButton = new ImageButton(this);

		// The four buttons share top 230 and sit at x 200, 310, 420 and 530, which is 110 design
		// units apart.
		ratebtn.leftMargin = (int) (200 * Global.ratioX);
		ratebtn.topMargin = (int) (230 * Global.ratioY);

		ratingButton.setLayoutParams(ratebtn);
		ratingButton.setImageResource(R.drawable.rating);
		// Color 0 is fully transparent, so only the image shows.
		ratingButton.setBackgroundColor(0);
		ratingButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
				// The flag is set before showDialog so that onCreateDialog builds a real dialog
				// for RATING_DIALOG instead of null.
				isShowRatingDialog = true;
				showDialog(RATING_DIALOG);

			}
		});
		rootView.addView(ratingButton);

		// create more button
		RelativeLayout.LayoutParams morebtn = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ImageButton moreButton = new ImageButton(this);

		morebtn.leftMargin = (int) (310 * Global.ratioX);
		morebtn.topMargin = (int) (230 * Global.ratioY);

		moreButton.setLayoutParams(morebtn);
		moreButton.setImageResource(R.drawable.moregame);
		moreButton.setBackgroundColor(0);

		moreButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
				// ACTION_VIEW on an https URL opens the developer's store page in whatever app
				// handles it.
				Intent intent = new Intent(Intent.ACTION_VIEW)
						.setData(Uri
								.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
				startActivity(intent);
			}
		});

		rootView.addView(moreButton);

		// create facebook button
		RelativeLayout.LayoutParams facebtn = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ImageButton facebookShare = new ImageButton(this);

		facebtn.leftMargin = (int) (420 * Global.ratioX);
		facebtn.topMargin = (int) (230 * Global.ratioY);

		facebookShare.setLayoutParams(facebtn);
		facebookShare.setBackgroundColor(0);
		facebookShare.setImageResource(R.drawable.facebook);
		facebookShare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
				
				boolean isAppAlready = false;

				
				Intent shareIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						"https://play.google.com/store/apps/details?id=net.garlaria.english.main");
				// This lists every installed activity that accepts text/plain ACTION_SEND. The
				// loop targets the first one whose class name contains "facebook", a
				// case-sensitive substring match.
				List<ResolveInfo> activityList = v.getContext()
						.getPackageManager()
						.queryIntentActivities(shareIntent, 0);
				for (final ResolveInfo app : activityList) {
					if ((app.activityInfo.name).contains("facebook")) {
						final ActivityInfo activity = app.activityInfo;
						final ComponentName name = new ComponentName(
								activity.applicationInfo.packageName,
								activity.name);
						// Setting the component makes the intent explicit, so the share goes
						// straight to that activity with no chooser. NEW_TASK is set because it is
						// started from the view's context.
						shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
						shareIntent
								.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
										| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						shareIntent.setComponent(name);
						v.getContext().startActivity(shareIntent);
						// set true because you found
						isAppAlready = true;
						break;
					}
				}
				// An empty handler list and a list with no match both end here with the
				// NO_APP_FOUND dialog.
				if (!isAppAlready)
					showDialog(NO_APP_FOUND);
			}
		});
		rootView.addView(facebookShare);

		// create twister button
		RelativeLayout.LayoutParams twisterbtn = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ImageButton twisterShare = new ImageButton(this);

		twisterbtn.leftMargin = (int) (530 * Global.ratioX);
		twisterbtn.topMargin = (int) (230 * Global.ratioY);

		twisterShare.setLayoutParams(twisterbtn);
		twisterShare.setImageResource(R.drawable.twitter);
		twisterShare.setBackgroundColor(0);

		twisterShare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
				Intent shareIntent;
				boolean isAppAlready = false;
				
				shareIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						"https://play.google.com/store/apps/details?id=net.garlaria.english.main");
				List<ResolveInfo> activityList = v.getContext()
						.getPackageManager()
						.queryIntentActivities(shareIntent, 0);
				for (final ResolveInfo app : activityList) {
					// Unlike the Facebook button, this one needs an exact match on one activity
					// class name, so another Twitter class name counts as not found.
					if ("com.twitter.android.PostActivity"
							.equals(app.activityInfo.name)) {
						final ActivityInfo activity = app.activityInfo;
						final ComponentName name = new ComponentName(
								activity.applicationInfo.packageName,
								activity.name);
						shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
						shareIntent
								.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
										| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						shareIntent.setComponent(name);
						v.getContext().startActivity(shareIntent);
						// set true because you found
						isAppAlready = true;
						break;
					}
				}
				if (!isAppAlready) {
					showDialog(NO_APP_FOUND);
				}

			}
		});

		rootView.addView(twisterShare);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity with RESULT_OK and an empty intent. The method returns false
		// for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			finish();
		}

		return false;
	}

	@Override
	protected void onDestroy() {
		// adView stays null when the purchase flag skipped the banner, hence the guard before
		// destroy.
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Unknown ids fall through and return null. So does RATING_DIALOG while isShowRatingDialog
		// is still false.
		Dialog dialog = null;
		switch (id) {
		case NO_APP_FOUND:
			dialog = createInfoDialog(R.string.no_app_title,
					R.string.no_app_content);
			break;
		case RATING_DIALOG:
			if (isShowRatingDialog) {
				dialog = createDialog();
			}
			break;
		}
		return dialog;
	}

	/**
	 * Create the information dialog
	 * 
	 * @param title
	 *            : set title for dialog
	 * @param content
	 *            : set content for dialog
	 * @return dialog
	 */
	private Dialog createInfoDialog(int title, int content) {
		// The dialog is not cancelable. OK has a null listener, so pressing it only dismisses the
		// dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title).setMessage(content).setCancelable(false)
				.setPositiveButton(android.R.string.ok, null);
		return builder.create();
	}

	/**
	 * show rating game dialog
	 * 
	 * @return Dialog
	 */
	private Dialog createDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if(Global.languagePath.equals("jmenu")){
			builder.setTitle(R.string.rating_title_japan)
			.setMessage(R.string.rating_content_japan).setCancelable(false)
			.setNegativeButton(R.string.rating_no_japan, null)
			.setPositiveButton(R.string.rating_yes_japan,
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int which) {
							Intent intent = new Intent(
									Intent.ACTION_VIEW)
									.setData(Uri
											.parse("market://details?id=net.garlaria.english.main"));

							startActivity(intent);

						}
					});
		}else if(Global.languagePath.equals("vmenu")){
			builder.setTitle(R.string.rating_title_vn)
			.setMessage(R.string.rating_content_vn).setCancelable(false)
			.setNegativeButton(R.string.rating_no_vn, null)
			.setPositiveButton(R.string.rating_yes_vn,
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int which) {
							Intent intent = new Intent(
									Intent.ACTION_VIEW)
									.setData(Uri
											.parse("market://details?id=net.garlaria.english.main"));

							startActivity(intent);

						}
					});
		}else{
			builder.setTitle(R.string.rating_title)
			.setMessage(R.string.rating_content).setCancelable(false)
			.setNegativeButton(R.string.rating_no, null)
			.setPositiveButton(R.string.rating_yes,
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int which) {
							Intent intent = new Intent(
									Intent.ACTION_VIEW)
									.setData(Uri
											.parse("market://details?id=net.garlaria.english.main"));

							startActivity(intent);

						}
					});
		}

		return builder.create();
	}

}
