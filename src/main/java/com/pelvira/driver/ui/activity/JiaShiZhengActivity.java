package com.pelvira.driver.ui.activity;

import android.app.Activity;

public class JiaShiZhengActivity extends Activity {
}
