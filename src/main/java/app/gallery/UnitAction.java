/*
 * Shared no-op callbacks passed where an AdController needs a follow-up action. The three
 * constants differ only in mode, and every mode returns Unit.INSTANCE without side effects.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Callback that does nothing and returns Unit. */
public final class UnitAction extends Lambda<Unit> implements Function0<Unit> {
    public final int mode;
    public UnitAction(int arity, int mode) {
        // arity goes to Kotlin's Lambda; all three constants pass 0, matching Function0.
        super(arity);
        this.mode = mode;
    }

    public static final UnitAction DEFAULT_ACTION = new UnitAction(0,0);
    public static final UnitAction PAGE_ACTION = new UnitAction(0,1);
    public static final UnitAction REFRESH_ACTION = new UnitAction(0,2);
    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0: {
                return Unit.INSTANCE;
            } case 1: {
                return Unit.INSTANCE;
            } default: {
                return Unit.INSTANCE;
            }
        }
    }
}
