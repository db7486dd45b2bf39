/*
 * Holds the game's shared state as public static fields with no methods, so each value starts at
 * the default shown and any class in the process reads and reassigns it directly.
 */
package net.garlaria.comon;

import android.content.Context;

import com.google.ads.AdView;

import java.util.ArrayList;

import net.garlaria.actor.Bonus;
import net.garlaria.actor.Effect;
import net.garlaria.actor.Ninja;
import net.garlaria.actor.Weapon;
import net.garlaria.english.main.BillingService;
import net.garlaria.media.GameMedia;

public class Global {	
    public static String mSku = "23092012levelup";

    //effect dam bong
    public static Effect effect;
    /**
     * These effect fields and the effect lists below have no initializer, so they stay null until
     * assigned; reading them earlier throws NullPointerException.
     */
    public static Effect bossLighting;
    public static Effect sheild;
    /*natra*/
    public static ArrayList<Effect> _natraSword;
    /*ninja*/
    public static ArrayList<Effect> _ninjaSword;
    public static ArrayList<Effect> _lighting;
    public static ArrayList<Effect> _punch;
    public static ArrayList<Effect> _butting;
    public static ArrayList<Effect> _defense;
    /**
     * The half sizes are half of the standard sizes below: 480 / 2 = 240 and 854 / 2 = 427.
     */
    public static float sHalfHeight = 240;
    public static float sHalfWidth = 427;
    public static float standardHeight = 480;
    public static float standardWidth = 854;
    public static int currentScence = 0;
    public static int state = 0;
    public static AdView adView;
    /**
     * Device sizes and their halves start at 0 and hold no real size until assigned.
     */
    public static int deviceHeight = 0; 
    public static int deviceWidth = 0;
    public static int halfHeight = 0; 
    public static int halfWidth = 0;
    /**
     * Null until set, so any code that needs a Context must run after it is assigned.
     */
    public static Context context = null;
    public static boolean playable = true;
    public static int level = 0;
    public static boolean isRingtone = true;
    public static boolean isViewImage = false;
    public static boolean isEffectEnable = true;
    public static boolean isSoundEnable = false;
    public static float ratioY;
    public static float ratioX;
    public static boolean isLoaded = false;
    public static ArrayList<Weapon> _natraWeapons;
    public static ArrayList<Weapon> _ninjaWeapons;
    public static ArrayList<Ninja> _ninjas;
    public static ArrayList<Bonus> _bonus;
    public static GameMedia media;
    public static String languagePath;
    public static BillingService mBillingService;
    
    //in app purchase
    public static boolean isPurchase = false;
    public static boolean isScreenSaved = false;
    /**
     * These counters start at zero and nothing in this class resets them, so they keep counting
     * until reassigned.
     */
    public static int numNinjaDie = 0;
    public static int numNinjaDieByInication = 0;
    public static int inicationCount = 0;
    public static boolean isHomePress = false;
    public static boolean isReplayPress = false;
}
