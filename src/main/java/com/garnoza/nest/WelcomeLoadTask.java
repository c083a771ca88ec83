/*
 * Holds the welcome screen for about one second: doInBackground sleeps and returns null, and
 * onPostExecute then moves the stored WelcomeActivity on through goToNextScreen.
 */
package com.garnoza.nest;

import com.garnoza.nest.api.AsyncLoadTask;

final class WelcomeLoadTask extends AsyncLoadTask {
	final WelcomeActivity activity;

	WelcomeLoadTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	// Pauses the background thread for one second
	private static Void waitOneSecond() {
		try {
			// If the thread is interrupted, the sleep ends early and the exception is dropped, so
			// the next screen simply comes sooner.
			Thread.sleep(1000L);
		} catch (InterruptedException e) {
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return waitOneSecond();
	}

	protected void onPostExecute(Object result) {
		WelcomeActivity.goToNextScreen(activity);
	}
}
