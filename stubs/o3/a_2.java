// Stand-in (stubs/) for the SDK switch that the code names o3.a_2.j(boolean), made from
// MyApplication.onCreate. The SDK is not available here; the call does nothing.
package o3;

public class a_2 {

    public static void j(boolean enabled) {
    }
}
