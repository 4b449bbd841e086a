/*
 * Shows the static help layout with a back arrow in the action bar. Pressing the arrow finishes
 * the activity, and other menu items get default handling.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

/**
 * 我的信访：使用帮助
 */

public class UseHelpActivity extends ActionBarActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.use_help);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true when home is handled here. Otherwise it returns whatever the default
        // handling returns.
        boolean result=true;
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            default:
                result=super.onOptionsItemSelected(item);
        }
        return result;
    }
}
