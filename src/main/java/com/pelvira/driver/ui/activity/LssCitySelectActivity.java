package com.pelvira.driver.ui.activity;

import android.app.Activity;

public class LssCitySelectActivity extends Activity {
}
