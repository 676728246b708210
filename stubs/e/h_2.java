package e;

/** The base activity under its short name: the same activity as ui.BaseActivity. */
public class h_2 extends ui.BaseActivity {
}
