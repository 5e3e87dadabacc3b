/*
 * Wraps system services behind static methods that the caller passes a Context or Activity to.
 * Most methods return false or do nothing when a service is unavailable instead of throwing.
 * setLocationOn depends on the calling activity handling request code 82. actionSoundPool works
 * asynchronously through its load callback.
 */
package bralenor.homein.Util.Helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

/**
 * Device state helpers: Bluetooth, location, power saving and battery optimization checks, and
 * vibration, sound and notification-default helpers.
 */
public class DeviceHelper {
    private static final String TAG = "DeviceHelper";

    // 위치 설정 요청 코드 (SystemCheckActivity 의 onActivityResult 82 에서 처리)
    private static final int REQUEST_LOCATION_ON = 82;

    // 블루투스 어댑터 (미지원 단말은 null)
    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        // getSystemService may return null, so the adapter lookup is guarded.
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            return null;
        }
        return bluetoothManager.getAdapter();
    }

    // 블루투스 활성화 여부
    public static boolean isBluetoothEnable(Context context) {
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        // A device without an adapter counts as Bluetooth off.
        return adapter != null && adapter.isEnabled();
    }

    // 위치 서비스 활성화 여부
    public static boolean isLocationOn(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as location off.
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    /**
     * Asks the user to turn location on. The Play services dialog is shown when it can resolve
     * the settings; otherwise the system location settings screen is opened. Either way the
     * result comes back to the activity's onActivityResult with request code 82.
     */
    public static void setLocationOn(Activity activity) {
        LocationRequest locationRequest = LocationRequest.create();
        // High accuracy needs the device's full location setting, so the check fails unless that
        // setting is on.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // setAlwaysShow makes the Play services dialog offer to turn location on even for a user
        // who declined it before.
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build();

        // Only failure is handled; when the settings are already met, nothing happens.
        LocationServices.getSettingsClient(activity)
                .checkLocationSettings(settingsRequest)
                .addOnFailureListener(activity, e -> {
                    // Only a resolvable failure can show the in-app dialog; any other failure goes
                    // straight to the settings screen.
                    if (e instanceof ResolvableApiException) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(activity, REQUEST_LOCATION_ON);
                            // Returns so that a dialog that did start is not followed by the
                            // settings screen as well.
                            return;
                        } catch (IntentSender.SendIntentException sendEx) {
                            Log.e(TAG, "setLocationOn: " + sendEx.getMessage());
                        }
                    }
                    // Fallback when the dialog cannot be started, using the same request code so
                    // the activity handles both cases the same way.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    activity.startActivityForResult(intent, REQUEST_LOCATION_ON);
                });
    }

    // 절전 모드 여부
    public static boolean isPowerSaveMode(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager reports power saving as off.
        return powerManager != null && powerManager.isPowerSaveMode();
    }

    /**
     * True when the app is on the battery optimization exemption list (optimization off), so
     * background scanning is not limited.
     */
    public static boolean isSetBatteryOptimization(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager reports the app as not exempt.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    // 진동 (milliseconds)
    public static void actionVibrate(Context context, int milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        // VibrationEffect needs API 26; older devices use the deprecated duration-only vibrate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    /**
     * Plays a raw sound resource once at the given volume (0.0 to 1.0 on both channels). The
     * sound plays from the load-complete callback, once loading has finished.
     */
    public static void actionSoundPool(Context context, int rawResId, float volume) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // One stream is enough because each call plays a single sound once.
        SoundPool soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(attributes)
                .build();
        // The listener is set before load so the completion callback cannot be missed.
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            // Status 0 means the sample loaded; on any other status nothing plays.
            if (status == 0) {
                pool.play(sampleId, volume, volume, 0, 0, 1);
            }
        });
        // The priority argument of 0 matches the priority passed to play.
        soundPool.load(context, rawResId, 0);
    }

    // 서비스 실행 여부
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Matches on the fully qualified class name of every service the system reports.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Notification default flags from the push, sound and vibrate settings. With push off both are
     * off; otherwise DEFAULT_SOUND and DEFAULT_VIBRATE follow their own setting.
     */
    public static int setSoundVibrate(boolean push, boolean sound, boolean vibrate) {
        // For example, push on, sound off and vibrate on give DEFAULT_VIBRATE alone, while push
        // off gives 0 whatever the other flags are.
        int soundVibrate = 0;
        if (push) {
            if (sound) {
                soundVibrate |= Notification.DEFAULT_SOUND;
            }
            if (vibrate) {
                soundVibrate |= Notification.DEFAULT_VIBRATE;
            }
        }
        return soundVibrate;
    }
}
