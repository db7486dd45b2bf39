/*
 * Wraps android.util.Log behind per-level static switches, so calls can stay in place while their
 * output is switched off; as set, only d writes anything.
 */
package net.garlaria.comon;

import android.util.Log;

public class LogDebug {
	 /**
	  * Compile-time constants, so javac drops the code inside branches they disable.
	  */
	 static final boolean LOG_ALL = false;			//not use debug
	 static final boolean LOG_INFO = false;			//not use debug
	 static final boolean LOG_DEBUG = true;			//used debug
	 static final boolean LOG_ERROR = false;			//not use debug
	 static final boolean LOG_VERBOR = false;			//not use debug
	 static final boolean LOG_WARRING = false;		//not use debug
	 
	/**
	 * Index 2 of the current thread's stack trace is the method that called getLineNumber.
	 */
	public static int getLineNumber() {
		return Thread.currentThread().getStackTrace()[2].getLineNumber();
	}
	
	public static void i(String TAG, String msg) {
		if (LOG_INFO || LOG_ALL)
			Log.i(TAG, msg);
	}

	public static void e(String TAG, String msg) {
		if (LOG_ERROR || LOG_ALL)
			Log.e(TAG, msg);
	}

	public static void d(String TAG, String msg) {
		if (LOG_DEBUG || LOG_ALL)
			Log.d(TAG, msg);
	}

	public static void v(String TAG, String msg) {
		if (LOG_VERBOR || LOG_ALL)
			Log.v(TAG, msg);
	}

	public static void w(String TAG, String msg) {
		if (LOG_WARRING || LOG_ALL)
			Log.w(TAG, msg);
	}
}
