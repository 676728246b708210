/*
 * Action that tells the MainActivity behind an AdController that ad handling has finished. The
 * load and show callbacks create it with modes 0 to 2, and every mode calls onAdFinished the same
 * way.
 */
package app.gallery;

import com.entertainment.powerprayer.quotes.MainActivity;

import app.media.AdController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivityRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final AdController manager;
    public final int mode;
    /**
     * mode only records which callback built the action; it does not change what invoke does.
     */
    public MainActivityRefreshAction(AdController manager, int mode) {
        super(0);
        this.mode = mode;
        this.manager = manager;
    }
    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0: {
                // Assumes manager.helper is a MainActivity; any other implementation throws
                // ClassCastException.
                MainActivity mainActivity = (MainActivity) manager.helper;
                mainActivity.onAdFinished();
                return Unit.INSTANCE;
            } case 1: {
                // helper is read at invoke time, so it must be the MainActivity by then.
                MainActivity mainActivity = (MainActivity) manager.helper;
                mainActivity.onAdFinished();
                return Unit.INSTANCE;
            } default: {
                MainActivity mainActivity = (MainActivity) manager.helper;
                mainActivity.onAdFinished();
                return Unit.INSTANCE;
            }
        }
    }
}
