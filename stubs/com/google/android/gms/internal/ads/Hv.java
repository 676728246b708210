// Stand-in for the ads SDK's immutable list (outside code).
package com.google.android.gms.internal.ads;

public final class Hv extends java.util.AbstractList<Object> {
    private final Object[] items;

    Hv(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
