package com.garnoza.nest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * A screen that shows one list fragment: the one its class names, else the one in the "fragment"
 * extra.
 */
public class ListHostActivity extends FragmentActivity {

    protected Class<?> fragmentClass() {
        return (Class<?>) getIntent().getSerializableExtra("fragment");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, fragmentClass().getName());
            getSupportFragmentManager().beginTransaction().add(R.id.id_fragment_container, fragment).commit();
        }
    }
}
