/*
 * Shows the latest-activities list by naming its fragment class to the host.
 */
package com.garnoza.nest;

/**
 * Latest activities.
 */
public class LatestActivitiesActivity extends ListHostActivity {
    @Override
    protected Class<?> fragmentClass() {
        return LatestActivitiesFragment.class;
    }
}
