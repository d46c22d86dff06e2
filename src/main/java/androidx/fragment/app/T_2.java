package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

/**
 * Back-press handling of the app's screens, chosen by kind. Kind 2 is the home screen: back leaves
 * the app.
 */
public final class T_2 extends OnBackPressedCallback {
    public final Fragment fragment;
    public final int kind;

    public T_2(Fragment fragment, int kind) {
        super(true);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 2:
                fragment.requireActivity().finish();
                break;
        }
    }
}
