package m0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView's view holder under its short name. */
public class T_2 extends RecyclerView.ViewHolder {
    public T_2(View view) {
        super(view);
    }
}
