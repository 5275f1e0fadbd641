// Stand-in for the Smaato ad SDK: init with the publisher id, its version and the COPPA flag.
package com.smaato.sdk.core;

import android.app.Application;

public class SmaatoSdk {
	private static String publisherId;
	private static boolean coppa;

	public static void init(Application app, String publisherId) {
		SmaatoSdk.publisherId = publisherId;
	}

	public static String getVersion() {
		return "21.0.0";
	}

	public static void setCoppa(boolean coppa) {
		SmaatoSdk.coppa = coppa;
	}
}
