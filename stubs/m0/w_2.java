package m0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView's adapter under its short name: d creates a holder, c binds it, a counts items. */
public abstract class w_2 extends RecyclerView.Adapter<T_2> {
    public abstract T_2 d(ViewGroup parent);

    public abstract void c(T_2 holder, int position);

    public abstract int a();

    @Override
    public final T_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return d(parent);
    }

    @Override
    public final void onBindViewHolder(T_2 holder, int position) {
        c(holder, position);
    }

    @Override
    public final int getItemCount() {
        return a();
    }
}
