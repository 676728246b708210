package app.gallery;

/** Callback that does nothing and returns Unit. */
public final class UnitAction extends I3.g_2 implements H3.a_2 {
    /**
     * All three modes return the same Unit value; the mode only gives each shared instance its own
     * identity.
     */
    public final int mode;
    public UnitAction(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    public static final UnitAction DEFAULT_ACTION = new UnitAction(0,0);
    public static final UnitAction PAGE_ACTION = new UnitAction(0,1);
    public static final UnitAction REFRESH_ACTION = new UnitAction(0,2);
    @Override
    public final Object b() {
        switch (mode) {
            case 0: {
                return w3.i_2.c;
            } case 1: {
                return w3.i_2.c;
            } default: {
                return w3.i_2.c;
            }
        }
    }
}
