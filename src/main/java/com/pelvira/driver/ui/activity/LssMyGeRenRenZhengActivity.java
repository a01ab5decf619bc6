package com.pelvira.driver.ui.activity;

import android.app.Activity;

public class LssMyGeRenRenZhengActivity extends Activity {
}
