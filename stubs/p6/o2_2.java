// Stand-in for Google Mobile Ads' MobileAdsSettingManager: the state AdsManager.initialize's inlined block drives.
package p6;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class o2_2 {
    private static final o2_2 INSTANCE = new o2_2();

    /** lock for b, c, d */
    public final Object a = new Object();
    /** listeners waiting for the end of initialisation */
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    /** initialising */
    public boolean c;
    /** initialised */
    public boolean d;
    /** lock for f */
    public final Object e = new Object();
    /** the setting manager, made by e(Context) */
    public Client f;
    /** request configuration */
    public final Object g = new Object();
    private n2_2 completion;

    public static o2_2 b() {
        return INSTANCE;
    }

    /** The initialisation status. */
    public InitializationStatus a() {
        return new InitializationStatus();
    }

    /** Runs the initialisation, which ends by calling the completion listener given to f.m4. */
    public void d(Context context) {
        if (completion != null) {
            completion.onInitializationComplete(a());
        }
    }

    /** Makes the setting manager if there is none. */
    public void e(Context context) {
        if (f == null) {
            f = new Client() {
                public void m4(n2_2 listener) {
                    completion = listener;
                }

                public void n3(t7.n00 adapters) {
                }
            };
        }
    }

    public interface Client {
        void m4(n2_2 listener) throws RemoteException;

        void n3(t7.n00 adapters) throws RemoteException;
    }
}
