package app.gallery;

import android.view.View;

import m0.T_2;

/**
 * Holder that keeps the row view for thumbnail grid cells.
 */
public final class ThumbnailViewHolder extends T_2 {
    public final View itemView;

    public ThumbnailViewHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
