package com.zxing.zxingdemoforlm;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the camera scanner library's activity: with no camera here it scans nothing and
 * ends with RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
