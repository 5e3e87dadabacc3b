package bralenor.homein.Activity.login;

import com.google.firebase.FirebaseApp;

/**
 * Robolectric's stand-in for the manifest's GlobalApplication in tests (it picks a "Test" + name class of
 * the same package): a device installs the manifest's FirebaseInitProvider before Application.onCreate,
 * Robolectric creates no content providers, so this does the provider's part first.
 */
public class TestGlobalApplication extends GlobalApplication {
    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
