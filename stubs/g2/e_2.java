// Stand-in (stubs/) for the SDK set-up call that the code names g2.e_2.r(Context), made
// from MyApplication.onCreate. The SDK is not available here; the call does nothing.
package g2;

import android.content.Context;

public class e_2 {

    public static void r(Context context) {
    }
}
