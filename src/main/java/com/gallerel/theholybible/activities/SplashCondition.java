package com.gallerel.theholybible.activities;

import splash.SplashController;

/**
 * MainActivity's splash screen condition (kind 11): the splash screen is not held once the activity
 * is created.
 */
public final class SplashCondition implements SplashController.KeepOnScreenCondition {
    public final int kind;

    public SplashCondition(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return false;
    }
}
