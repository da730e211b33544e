// Stand-in for the support library's compat activity base class: a plain Activity.
package e;

public class m_2 extends android.app.Activity {
}
