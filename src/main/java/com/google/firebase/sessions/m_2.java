package com.google.firebase.sessions;

import splash.SplashController;

/**
 * App callbacks chosen by kind. Kind 11 is MainActivity's splash condition: the splash screen is not
 * held once the activity is created.
 */
public final class m_2 implements SplashController.KeepOnScreenCondition {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return false;
    }
}
