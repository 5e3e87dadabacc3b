/*
 * Makes the host JVM look like a freshly started device process before the app's own onCreate
 * runs, in a fixed order: Retrofit's platform, the reset of static singletons, the process name,
 * the providers' setup, and only then super.onCreate.
 */
package bralenor.homein.Activity.login;

import android.content.pm.ProviderInfo;

import com.google.firebase.FirebaseApp;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import java.lang.reflect.Field;

/**
 * Robolectric's stand-in for the manifest's GlobalApplication in tests (it picks a "Test" + name class of
 * the same package): a device installs the manifest's FirebaseInitProvider before Application.onCreate,
 * Robolectric creates no content providers, so this does the providers' part first (FirebaseInitProvider's, MlKitInitProvider's and TedPermissionProvider's,
 * which hands TedPermission its context). Retrofit picks its platform as on a device (it then delivers its
 * callbacks on the main looper), and each test's application starts as a new process: the app's process-wide
 * singletons made for an earlier test's application are dropped.
 */
public class TestGlobalApplication extends GlobalApplication {
    /**
     * Pairs of class name and static field name; a renamed class or field raises a reflective
     * exception that newProcess turns into IllegalStateException, failing the test at start-up.
     */
    private static final String[][] SINGLETONS = {
            {"bralenor.homein.restApi.retrofit.RetrofitApiCall", "mInstance"},
            {"bralenor.homein.restApi.volley.VolleyApiCall", "mInstance"},
            {"bralenor.homein.Beacon.BeaconModeHelper", "mInstance"},
            {"bralenor.homein.base.BaseActivity", "mInstance"},
            {"bralenor.homein.base.BaseActivity", "mContext"},
            {"bralenor.homein.restApi.volley.VolleyRequestHelper", "sslRequestQueue"},
            {"bralenor.homein.restApi.webSocket.HttpWebSocket", "instance"},
            {"bralenor.homein.Bluetooth.BLEbeaconservice", "beaconTransmitter"},
            {"org.altbeacon.beacon.BeaconManager", "sInstance"},
            {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"},
            {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"},
    };

    @Override
    public void onCreate() {
        // First, because Retrofit picks its platform once, when its class initializes, and the
        // app's startup could load it.
        deviceRetrofit();
        // Before super.onCreate, so whatever the app's startup asks for is made anew on this
        // Application.
        newProcess();
        // A device's package manager names the app's process after the package when the manifest names
        // none; WorkManager runs work only in that default process.
        getApplicationInfo().processName = getPackageName();
        // Before super.onCreate, matching a device, where providers are created before
        // Application.onCreate.
        FirebaseApp.initializeApp(this);
        MlKitContext.initializeIfNeeded(this);
        ProviderInfo ted = new ProviderInfo();
        ted.authority = getPackageName() + ".tedpermissionprovider";
        // attachInfo also runs the provider's onCreate, as the system would when installing it.
        new TedPermissionProvider().attachInfo(this, ted);
        super.onCreate();
    }

    /**
     * Each test starts the app as a new process would, but Robolectric keeps the app's classes, and so their
     * static singletons, from one test to the next: the API helpers made on the last test's Application (with
     * its preferences) are dropped, so this Application's are made when first asked for; so are the beacon
     * library's manager, Volley's queue and WorkManager, which hold that Application too.
     */
    private static void newProcess() {
        for (String[] singleton : SINGLETONS) {
            try {
                Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                // A null target is how Field.set writes a static field.
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Retrofit tells a device by its java.vm.name "Dalvik" and then hands each reply to the main thread; the JVM
     * host names itself otherwise (and the name can't be set on its command line), so Retrofit's platform is
     * picked here as on a device, before the app first uses it (once per sandbox; the name is put back).
     */
    private static void deviceRetrofit() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Initializing the class (true) runs its static setup now, while java.vm.name reads
            // Dalvik; loading without initializing would defer that until the name is restored.
            Class.forName("retrofit2.Platform", true, TestGlobalApplication.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            // Restored in finally, so the rest of the host sees its real VM name even when the
            // class is missing.
            System.setProperty("java.vm.name", vm);
        }
    }
}
