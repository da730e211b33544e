package app.base;

import android.app.Activity;

/**
 * Base of the editor and share screens.
 */
public class BaseActivity extends Activity {
}
