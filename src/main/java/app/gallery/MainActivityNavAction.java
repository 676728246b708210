/*
 * Deferred navigation step for PageFragment, run as a Function0. Modes 0 and 1 both call
 * MainActivity.openPage, and any other mode calls openHome, each through the fragment's
 * appInterfaces. The fragment must have appInterfaces set, and that object must be a MainActivity,
 * or invoke throws.
 */
package app.gallery;

import com.entertainment.powerprayer.quotes.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActivityNavAction extends Lambda<Unit> implements Function0<Unit> {
    public final PageFragment host;
    public final int mode;

    public MainActivityNavAction(PageFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.host = fragment;
    }
    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0: {
                PageFragment fragment = host;
                // appInterfaces is read when invoke runs, not when the action is built, so it only
                // needs to be set by then.
                AppInterfaces fragmentInterface = fragment.appInterfaces;
                if (fragmentInterface != null) {
                    MainActivity mainActivity = (MainActivity) fragmentInterface;
                    mainActivity.openPage();
                    return Unit.INSTANCE;
                } else {
                    // An unset appInterfaces raises Kotlin's UninitializedPropertyAccessException;
                    // the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("appInterfaces");
                    throw null;
                }
            } case 1: {
                PageFragment fragment = host;
                AppInterfaces fragmentInterface = fragment.appInterfaces;
                if (fragmentInterface != null) {
                    MainActivity mainActivity = (MainActivity) fragmentInterface;
                    mainActivity.openPage();
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appInterfaces");
                    throw null;
                }
            } default: {
                // Every mode other than 0 and 1 returns to the home screen.
                PageFragment fragment = host;
                AppInterfaces fragmentInterface = fragment.appInterfaces;
                if (fragmentInterface != null) {
                    MainActivity mainActivity = (MainActivity) fragmentInterface;
                    mainActivity.openHome();
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appInterfaces");
                    throw null;
                }
            }
        }
    }
}
