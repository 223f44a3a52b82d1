package com.xm.ark.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's screens; isDestory tells an answer that comes late that the screen is gone.
 */
public class BaseActivity extends AppCompatActivity {

    public boolean isDestory() {
        return isDestroyed();
    }
}
