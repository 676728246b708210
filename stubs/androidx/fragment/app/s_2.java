package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The androidx Fragment under its short name: s is onAttach, w onCreateView, g its activity. */
public class s_2 extends Fragment {
    public boolean N;

    public void s(Activity activity) {
        N = true;
    }

    public View w(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final e.h_2 g() {
        return (e.h_2) getActivity();
    }

    public final Context J() {
        return requireContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        s(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w(inflater, container);
    }
}
