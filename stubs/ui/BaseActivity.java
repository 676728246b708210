package ui;

import androidx.fragment.app.FragmentActivity;

/** The app's base activity (an androidx FragmentActivity). */
public class BaseActivity extends FragmentActivity {
}
