package app.gallery;

import com.entertainment.powerprayer.quotes.MainActivity;

import app.media.AdController;

/**
 * Completion action that returns control to MainActivity after an ad attempt ends.
 */
public final class MainActivityRefreshAction extends I3.g_2 implements H3.a_2 {
    public final AdController manager;
    public final int mode;
    public MainActivityRefreshAction(AdController manager, int mode) {
        super(0);
        this.mode = mode;
        this.manager = manager;
    }
    @Override
    public final Object b() {
        // Every mode calls onAdFinished, so the mode only records which path, show failure, load
        // success or load failure, created it.
        switch (mode) {
            case 0: {
                // Assumes manager.helper is a MainActivity; any other implementation throws
                // ClassCastException.
                MainActivity mainActivity = (MainActivity) manager.helper;
                mainActivity.onAdFinished();
                return w3.i_2.c;
            } case 1: {
                MainActivity mainActivity = (MainActivity) manager.helper;
                mainActivity.onAdFinished();
                return w3.i_2.c;
            } default: {
                MainActivity mainActivity = (MainActivity) manager.helper;
                mainActivity.onAdFinished();
                return w3.i_2.c;
            }
        }
    }
}
