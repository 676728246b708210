/*
 * Plain ViewHolder wrapping one inflated row view, shared by both grid adapters.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public ThumbnailViewHolder(View view) {
        super(view);
    }
}
