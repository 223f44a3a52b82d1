package com.xm.ark.adcore.base.views.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's full-screen notices.
 */
public class BaseActivity extends AppCompatActivity {
}
