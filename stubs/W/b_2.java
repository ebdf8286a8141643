// Stand-in (stubs/) for the SDK class that the first commit names W.b_2: MyApplication's base
// Application class. It adds nothing to Application.
package W;

import android.app.Application;

public class b_2 extends Application {
}
