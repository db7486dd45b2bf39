/*
 * Hosts the game: it sets up a fullscreen layout with a cocos2d GL view, a hidden banner ad over
 * it, game sounds and in-app billing, and stores shared values in Global. onCreate fills Global
 * (media, scale ratios, language path, state, context, sound flags). onStart attaches the shared
 * director and then either runs a new Home scene or, when onStop has set Global.isScreenSaved,
 * reloads the stage named by Global.state through LoadCache. onResume and onPause forward to the
 * director, and onDestroy releases media, the purchase database and the billing service before
 * ending the director. Billing callbacks reach DungeonsPurchaseObserver, which is registered with
 * ResponseHandler in onCreate and onStart and unregistered in onStop.
 */
package net.garlaria.english.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Locale;

import net.garlaria.comon.Constant;
import net.garlaria.comon.FramPrcs;
import net.garlaria.comon.Global;
import net.garlaria.comon.LoadCache;
import net.garlaria.comon.LogDebug;
import net.garlaria.data.CommonData;
import net.garlaria.director.Home;
import net.garlaria.media.GameMedia;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class GameActivity extends Activity{
	private Handler mHandler;
	/**
	 * Receives billing callbacks; it is registered in onCreate and again in each onStart, because
	 * onStop unregisters it.
	 */
	private DungeonsPurchaseObserver mDungeonsPurchaseObserver;
	/**
	 * Opened in onCreate and closed in onDestroy; onActivityResult builds its own separate
	 * instance instead of using this one.
	 */
	private PurchaseDatabase mPurchaseDatabase;
	/**
	 * Added to the root FrameLayout in onCreate, then attached to the director in onStart, so
	 * onCreate must run first.
	 */
	private CCGLSurfaceView mCcglSurfaceView;
	private String TAG = "GameActivity";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	LogDebug.d(TAG, "onCreate");
    	
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // hide title bar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide notification bar
        
        setContentView(R.layout.main);
        
        // The trailing numbers record each resource's position in the argument order; reordering
        // these arguments shifts every later position.
        Global.media = new GameMedia(this, R.raw.bgmusic, //0
        		R.raw.creaming, //1
        		R.raw.bodyfall, //2
        		R.raw.swordecho, //3
        		R.raw.arrow, //4
        		R.raw.inication, //5
        		R.raw.punch, //6
        		R.raw.addboss, //7
        		R.raw.collidebonus, //8
        		R.raw.addbonus, //9
        		R.raw.swordcollide, //10
        		R.raw.lighting, //11
        		R.raw.sworddartcollide, //12
        		R.raw.bosscreaming, //13
        		R.raw.button, //14
        		R.raw.intro); // 15
        
        Global.media.mute();
        
        // This size comes from the window manager before the GL view exists; onStart separately
        // reads the director's display size into Global.deviceWidth and deviceHeight.
        int deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		int deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		Global.ratioX = deviceWidth / Global.standardWidth;
		Global.ratioY = deviceHeight / Global.standardHeight;
        
        mCcglSurfaceView = new CCGLSurfaceView(this);
        FrameLayout rootView = (FrameLayout)findViewById(R.id.layout_main);
        rootView.addView(mCcglSurfaceView);
        
        // ads
        Global.adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

    	AdRequest request = new AdRequest();
    	// Only the emulator is marked as a test device for this request.
    	request.addTestDevice(AdRequest.TEST_EMULATOR);
    	
    	Global.adView.loadAd(request);
    	Global.adView.requestFocus();
    	// The banner is added after the GL view, so it stacks above it; bringToFront keeps it on
    	// top while INVISIBLE hides it until some other code shows it.
    	rootView.addView(Global.adView);
    	
    	Global.adView.setPadding(0, 0, 0, 0);
    	Global.adView.bringToFront();
    	Global.adView.setVisibility(View.INVISIBLE);
    	// end ads
        
        // in-app
    	mHandler = new Handler();
        // The Handler is created here on the main thread and passed to the observer's superclass.
        mDungeonsPurchaseObserver = new DungeonsPurchaseObserver(mHandler);
		// Kept in Global so restoreDatabase and onDestroy reach the same service through one
		// reference.
		Global.mBillingService = new BillingService();
		Global.mBillingService.setContext(this);
        mPurchaseDatabase = new PurchaseDatabase(this);
        
        Cursor cursor = mPurchaseDatabase.queryAllPurchasedItems();
        int productIdCol = cursor.getColumnIndexOrThrow("_id");
        if (productIdCol >= 1) {
    		Global.isPurchase = true;
        }
        
    	ResponseHandler.register(mDungeonsPurchaseObserver);
    	// end in-app
    	
    	String defautLag = Locale.getDefault().getLanguage();
    	
    	// A Japanese locale uses "jmenu", Vietnamese (language code "vi", or "vn") uses "vmenu", and
    	// every other language falls back to "menu".
    	if (defautLag.equals("ja"))
    		Global.languagePath = "jmenu";
    	else if (defautLag.equals("vi") || defautLag.equals("vn"))
    		Global.languagePath = "vmenu";
    	else
    		Global.languagePath = "menu";
        
        // loading and cloud frames
      	FramPrcs framPrcs = new FramPrcs();
      	CommonData commonData = new CommonData();
      	// Each call loads one frame set from a pair of CommonData fields: a name and its matching
      	// frame-file name.
      	framPrcs.loadData(commonData.loadName, commonData.loadingSFName);
      	framPrcs.loadData(commonData.cloudName, commonData.cloudSFName);
      	framPrcs.loadData(commonData.cloudBg, commonData.cloudBgSFName);
    	
    	Global.state = Constant.ON_START;
    	
    	// The exit dialog in onKeyDown builds its Intent from this context.
    	Global.context = this;
    	
    	Global.isSoundEnable = true;
    	Global.isEffectEnable = true;
    }

    @Override
    protected void onStart() {
        LogDebug.w(TAG, "onStart");
    	super.onStart();
    	
    	// The director gets its surface here, and displaySize is read only after this step.
    	CCDirector.sharedDirector().attachInView(mCcglSurfaceView);
    	CCDirector.sharedDirector().setLandscape(false);
    	CCDirector.sharedDirector().setDisplayFPS(false);
    	// 1/60 s per frame, a 60 fps target.
    	CCDirector.sharedDirector().setAnimationInterval(1.0f/60.0f);
    	
    	float deviceWidth = CCDirector.sharedDirector().displaySize().getWidth();
    	float deviceHeight = CCDirector.sharedDirector().displaySize().getHeight();
    	
    	Global.deviceWidth = (int)deviceWidth;
    	Global.deviceHeight = (int)deviceHeight;
    	// The cast applies before the division, so a width of 481.0f becomes 481 and then 240.
    	Global.halfWidth = (int)deviceWidth/2;
    	Global.halfHeight = (int)deviceHeight/2;
		
		// The level resets to EASY_LEVEL on every start, including when a saved stage is restored.
		Global.level = Constant.EASY_LEVEL;
		
		ResponseHandler.register(mDungeonsPurchaseObserver);
		
		// A first start, or any start after onDestroy cleared the flag, builds a fresh Home scene.
		if (Global.isScreenSaved == false){
			CCScene scene = CCScene.node();
			Home home = new Home();
	    	
	    	scene.addChild(home, 0);
	    	CCDirector.sharedDirector().runWithScene(scene);
		}
		else {
			// Cleared before restoring, so a later start without another onStop begins at Home.
			Global.isScreenSaved = false;
		
			// restore the stage that was showing when the activity stopped
			LoadCache cache = new LoadCache();
			
			// A state that matches no case loads nothing, and the director keeps whatever it was
			// showing.
			switch (Global.state) {
			case Constant.JUNGLE_STATE:
				cache.loadJungleStage();
				break;
			case Constant.HOUSE_STATE:
				cache.loadHouseStage();
				break;
			case Constant.CASTLE_STATE:
				cache.loadCastleStage();
				break;
			case Constant.BOSS_STATE:
				cache.loadBossStage();
				break;
			case Constant.HOME_STATE:
				cache.loadHome();
				break;
			}
		}
    }

    @Override
    protected void onResume() {
        LogDebug.i(TAG, "onResume");
    	super.onResume();
    	
    	CCDirector.sharedDirector().onResume();
    }

    @Override
    protected void onPause() {
        LogDebug.i(TAG, "onPause");
    	super.onPause();
    	
    	CCDirector.sharedDirector().onPause();
    }
    
    @Override
    protected void onDestroy() {
    	// Clearing the flag makes the next onStart after a destroy build Home instead of restoring
    	// a stage.
    	Global.isScreenSaved = false;
    	
    	LogDebug.d(TAG, "onDestroy");
    	super.onDestroy();
    	
    	Global.isLoaded = false;
    	
    	Global.media.release();
    	
    	// purchase
        mPurchaseDatabase.close();
		// Unbinds first, then stops the service started for billing.
		if (Global.mBillingService != null) {
			Global.mBillingService.unbind();
			Global.mBillingService.stopService(new Intent(this, BillingService.class));
		}
        
        // The director ends only after media and billing are released.
        CCDirector.sharedDirector().end();
    	System.gc();
    }
    
    @Override
    protected void onRestart(){
    	LogDebug.d(TAG, "onRestart");
    	super.onRestart();
    }
    
    @Override
    protected void onStop(){
    	LogDebug.i(TAG, "onStop");
    	// Set before super.onStop; onStart reads it to choose between restoring and starting
    	// fresh.
    	Global.isScreenSaved = true;
    	super.onStop();
    	
    	ResponseHandler.unregister(mDungeonsPurchaseObserver);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
			// The effect plays for every key. Only Back opens the exit dialog, and that event is
			// consumed here (the superclass would finish the game); other keys return false.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				
					new AlertDialog.Builder(this)
				    .setMessage("Do you want to exit the game?")
				    .setPositiveButton("YES",
				            new DialogInterface.OnClickListener() {
				                @Override
				                public void onClick(DialogInterface dialog, int which)
								{
				                	Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
				                	
									Intent intent = new Intent(Global.context, EndGameActivity.class);
									// WAIT_FINISH lets onActivityResult finish this activity when
									// the end screen returns RESULT_OK; any other result leaves
									// the game running.
									startActivityForResult(intent, Constant.WAIT_FINISH);
								}
				            })
				        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
				            @Override
				            public void onClick(DialogInterface dialog, int which) {
				            	Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
				            }
				        })
				    .show();
				return handled = true;
			}
		return handled;
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == Constant.WAIT_FINISH && resultCode == RESULT_OK)
			this.finish();
		
		if (requestCode == 152 && resultCode == RESULT_OK) {
			PurchaseDatabase mPurchaseDatabase = new PurchaseDatabase(Global.context);
			if(mPurchaseDatabase.queryAllPurchasedItems() != null)
				Global.level = 145;
		}
	}
	
	// in-app purchase
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog = null;
    	switch (id) {
    	// showDialog(2) and showDialog(3) come from onBillingSupported; any other id returns null.
    	case 1:
    		dialog = createDialog(R.string.cannot_connect_title,
    				R.string.cannot_connect_message);
    		break;
    	case 2:
    		dialog = createDialog(R.string.billing_not_supported_title,
    				R.string.billing_not_supported_message);
    		break;
    	case 3:
    		dialog = createDialog(R.string.subscriptions_not_supported_title,
    				R.string.subscriptions_not_supported_message);
    		break;
    	default:
    		dialog = null;
    	}
    	return dialog;
    }

    private Dialog createDialog(int titleId, int messageId) {
    	// The help URL's %lang% and %region% placeholders are filled from the device locale before
    	// parsing.
    	String helpUrl = replaceLanguageAndRegion(getString(R.string.help_url));
    	final Uri helpUri = Uri.parse(helpUrl);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(titleId)
		.setIcon(android.R.drawable.stat_sys_warning)
		.setMessage(messageId)
		.setCancelable(false)
		.setPositiveButton(android.R.string.ok, null)
		.setNegativeButton(R.string.learn_more, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Intent.ACTION_VIEW, helpUri);
				startActivity(intent);
			}
		});
		return builder.create();
    }
    
	private String replaceLanguageAndRegion(String str) {
		// Both placeholders are replaced with lowercase values; for a ja_JP locale,
		// "hl=%lang%&gl=%region%" becomes "hl=ja&gl=jp". A string with neither placeholder is
		// returned unchanged.
		if (str.contains("%lang%") || str.contains("%region%")) {
			Locale locale = Locale.getDefault();
			str = str.replace("%lang%", locale.getLanguage().toLowerCase());
			str = str.replace("%region%", locale.getCountry().toLowerCase());
		}
		return str;
	}
    
    // Builds a log line; the result is not shown anywhere
	private void prependLogEntry(CharSequence cs) {
		SpannableStringBuilder contents = new SpannableStringBuilder(cs);
    	contents.append('\n');
    }

    private void logProductActivity(String product, String activity) {
    	SpannableStringBuilder contents = new SpannableStringBuilder();
		// The product id is set in bold by Html.fromHtml, and the activity text follows as plain
		// text.
		contents.append(Html.fromHtml("<b>" + product + "</b>: "));
		contents.append(activity);
		prependLogEntry(contents);
    }
    
    private void restoreDatabase() {
    	SharedPreferences prefs = getPreferences(MODE_PRIVATE);
		// Only onRestoreTransactionsResponse sets this flag, on RESULT_OK, so every
		// supported-billing callback asks for a restore until one succeeds.
		boolean initialized = prefs.getBoolean("db_initialized", false);
		if (!initialized) {
			Global.mBillingService.restoreTransactions();
		}
    }
    
    /**
     * A {@link PurchaseObserver} that receives billing callbacks for this activity.
     */
    private class DungeonsPurchaseObserver extends PurchaseObserver {
		public DungeonsPurchaseObserver(Handler handler) {
    		super(GameActivity.this, handler);
		}

    	@Override
		public void onBillingSupported(boolean supported, String type) {
    		// Any non-null type other than "inapp" shows dialog 3 whatever the value of supported;
    		// a null type or "inapp" goes on to the supported check.
    		if (type != null && !type.equals("inapp")) {
    			showDialog(3);
    		} else if (supported) {
    			restoreDatabase();
    		} else {
    			showDialog(2);
    		}
    	}

    	@Override
    	public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
    			int quantity, long purchaseTime, String developerPayload) {}

    	@Override
    	public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
    			Consts.ResponseCode responseCode) {
    		// Each response code only adds a log line naming the product; no purchase state
    		// changes here.
    		if (responseCode == Consts.ResponseCode.RESULT_OK) {
    			logProductActivity(request.mProductId, "sending purchase request");
    		} else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
    			logProductActivity(request.mProductId, "dismissed purchase dialog");
    		} else {
    			logProductActivity(request.mProductId, "request purchase returned " + responseCode);
    		}
    	}

    	@Override
    	public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
    			Consts.ResponseCode responseCode) {
    		// Any code other than RESULT_OK leaves the flag unset, so restoreDatabase will ask
    		// again.
    		if (responseCode == Consts.ResponseCode.RESULT_OK) {
    			SharedPreferences prefs = GameActivity.this.getPreferences(MODE_PRIVATE);
    			SharedPreferences.Editor edit = prefs.edit();
    			edit.putBoolean("db_initialized", true);
    			// commit writes the flag before returning.
    			edit.commit();
    		}
    	}
    }
}
