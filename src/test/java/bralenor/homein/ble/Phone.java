/*
 * Simulates the phone's environment for the BLE tests through Robolectric shadows. Every test
 * calls setUp first, after StandInServer.start. setUp grants permissions, turns the adapter on,
 * clears ON_AIR and binds the beacon library's service in-process. gateAdvertises and
 * moduleAdvertises add frames to ON_AIR and run scan cycles; scanCycles hands every frame to each
 * active scan on the library's scanner thread while advancing main looper time. gattModule answers
 * the app's GATT connection, awaitWrite polls what the app wrote, and moduleNotifies sends the
 * module's notifications. The remaining methods read back what the app advertised or its
 * monitoring state.
 */
package bralenor.homein.ble;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.google.firebase.messaging.RemoteMessage;

import org.altbeacon.beacon.service.BeaconService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.preference.Gayo_Preferences;
import bralenor.homein.service.firebase.FirebaseService;

/**
 * The phone around the app in the BLE tests: its permissions, its Bluetooth radio (Robolectric's
 * shadows) with the gates on the air, the beacon library's scanning service and Firebase's push delivery.
 */
final class Phone {
    /**
     * The Client Characteristic Configuration descriptor UUID. gattModule adds it to FFD2 so
     * notifications can be enabled there.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** The frames the gates around the phone are advertising now. */
    private static final List<ScanResult> ON_AIR = new ArrayList<>();

    private Phone() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Permissions granted, Bluetooth LE on with advertising, exact alarms allowed, as on a current phone. */
    static void setUp() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO);
        // Without this flag the app could not schedule exact alarms, which a current phone allows
        // here.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // ON_AIR is static and outlives a test, so clearing it here keeps one test's gates off the
        // next test's air.
        ON_AIR.clear();
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ShadowBluetoothAdapter adapter = shadowOf(adapter());
        adapter.setEnabled(true);
        adapter.setIsMultipleAdvertisementSupported(true);
        // The beacon library's scanning service runs in the app's process; binding to it hands the app
        // its messenger.
        BeaconService service = Robolectric.buildService(BeaconService.class).create().get();
        Intent bind = new Intent(app(), BeaconService.class);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app(), BeaconService.class), service.onBind(bind));
    }

    /**
     * The app's started service of this class as the package manager resolves it from the started intent,
     * as a phone starts it (the manifest must declare it); null when none is.
     */
    static ServiceInfo startedService(Class<?> service) {
        // Each started intent is resolved, so intents to undeclared services resolve to null and
        // are dropped. The first match wins.
        return shadowOf(app()).getAllStartedServices().stream()
                .map(i -> app().getPackageManager().resolveService(i, 0))
                .filter(r -> r != null && r.serviceInfo.name.equals(service.getName()))
                .map(r -> r.serviceInfo).findFirst().orElse(null);
    }

    static BluetoothAdapter adapter() {
        return app().getSystemService(BluetoothManager.class).getAdapter();
    }

    /** The server's push, as Firebase Cloud Messaging delivers it to the app's messaging service. */
    static void push(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        // Keys and values alternate, and a trailing key without a value is dropped. For example,
        // ("a", "1", "b") yields {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        // Each push builds and creates a fresh FirebaseService and calls onMessageReceived
        // directly on the test thread.
        Robolectric.buildService(FirebaseService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("gayo@fcm.googleapis.com").setData(data).build());
    }

    /**
     * A gate starts advertising its iBeacon frame, heard at this strength: from now on the radio reports
     * it to the beacon library's running scan a few times a second, and the library runs some of its
     * 1.1 s scan cycles.
     */
    static void gateAdvertises(String uuid, int major, int minor, int rssi) throws InterruptedException {
        ByteBuffer frame = ByteBuffer.allocate(30);
        // The frame is thirty bytes: this nine-byte header, 16 bytes of UUID, two bytes each for
        // major and minor, and one final byte.
        frame.put(new byte[]{2, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15});
        UUID id = UUID.fromString(uuid);
        frame.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits());
        // Major and minor are cut to 16 bits, so only values up to 0xFFFF survive the round trip.
        frame.putShort((short) major).putShort((short) minor).put((byte) -59);
        // Frames accumulate: a later gateAdvertises keeps earlier frames on the air until
        // gatesSilent or setUp clears them.
        ON_AIR.add(new ScanResult(adapter().getRemoteDevice("D0:5A:20:01:00:01"), ScanRecord.parseFromBytes(frame.array()),
                rssi, SystemClock.elapsedRealtimeNanos()));
        // Four cycles are 24 steps of 200 ms looper time each.
        scanCycles(4);
    }

    /** A gate module advertises by its bluetooth name only (a plain BLE frame, no beacon). */
    static void moduleAdvertises(BluetoothDevice module, int rssi) throws InterruptedException {
        byte[] name = module.getName().getBytes(StandardCharsets.UTF_8);
        // The frame holds three flag bytes, one length byte, one type byte and the name. For a
        // 12-byte name the frame is 17 bytes and its length byte is 13, because it counts the type
        // byte.
        ByteBuffer frame = ByteBuffer.allocate(5 + name.length);
        frame.put(new byte[]{2, 0x01, 0x06, (byte) (name.length + 1), 0x09}).put(name);
        ON_AIR.add(new ScanResult(module, ScanRecord.parseFromBytes(frame.array()), rssi, SystemClock.elapsedRealtimeNanos()));
        scanCycles(2);
    }

    /**
     * A gate module's GATT side, as the peer of the app's connection: service FFD0 with FFD1, which the
     * phone writes, and FFD2, which notifies the phone. The module connects as soon as the phone asks.
     */
    static BluetoothDevice gattModule(String name) {
        BluetoothDevice module = adapter().getRemoteDevice("D0:5A:14:01:00:0A");
        shadowOf(module).setName(name);
        // The interceptor runs when the app connects. It builds the service the app will discover
        // and allows notifications on FFD2.
        shadowOf(module).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(Gayo_Preferences.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(Gayo_Preferences.WRITE_UUID,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(Gayo_Preferences.READ_UUID,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(write);
            service.addCharacteristic(notify);
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(notify);
            // Posting defers the connected callback to the main looper, so it arrives after
            // connectGatt has returned, when the caller next idles.
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(gatt).getGattCallback()
                    .onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
        });
        return module;
    }

    /** What the phone wrote last to the module's FFD1, once it has written {@code prefix...}; null if it has not. */
    static String awaitWrite(BluetoothDevice module, String prefix) throws InterruptedException {
        // 40 steps of 200 ms give the app 8 s of simulated time, plus a 50 ms real sleep per step
        // for its background threads.
        for (int step = 0; step < 40; step++) {
            for (BluetoothGatt gatt : shadowOf(module).getBluetoothGatts()) {
                // Only the latest bytes per connection are checked, so a write that is later
                // overwritten is missed. With several connections, the first matching one is
                // returned.
                byte[] written = shadowOf(gatt).getLatestWrittenBytes();
                if (written != null && new String(written, StandardCharsets.UTF_8).startsWith(prefix))
                    return new String(written, StandardCharsets.UTF_8);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        return null;
    }

    /** The module notifies the phone on FFD2. */
    static void moduleNotifies(BluetoothDevice module, String text) {
        for (BluetoothGatt gatt : shadowOf(module).getBluetoothGatts()) {
            // getService returns null before discovery, so call this only after the app has
            // written, which awaitWrite confirms.
            BluetoothGattCharacteristic notify = gatt.getService(Gayo_Preferences.SERVICE_UUID).getCharacteristic(Gayo_Preferences.READ_UUID);
            notify.setValue(text.getBytes(StandardCharsets.UTF_8));
            // Calling the callback directly runs the app's handler synchronously on the test
            // thread.
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        }
    }

    /** The gates stop advertising. */
    static void gatesSilent() {
        ON_AIR.clear();
    }

    /** Lets the beacon library run some scan cycles while the radio reports what is on the air. */
    static void scanCycles(int cycles) throws InterruptedException {
        // Six 200 ms steps per cycle give 1.2 s of looper time, just over one 1.1 s scan cycle.
        for (int step = 0; step < cycles * 6; step++) {
            // Every step reports all frames on the air to every active scan, repeating the reports
            // a real scanner would see.
            onScannerThread(() -> {
                for (ShadowBluetoothLeScanner.ScanParams scan : shadowOf(adapter().getBluetoothLeScanner()).getActiveScans())
                    for (ScanResult result : ON_AIR)
                        scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The real sleep gives the library's own threads time to run.
            Thread.sleep(50);
        }
    }

    /** The radio reports to the library on the library's scanning thread, which starts and stops the scans. */
    private static void onScannerThread(Runnable task) throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The scanner thread is found by its name. If it is absent, the library is not
            // scanning and the call throws.
            if (thread instanceof HandlerThread && thread.getName().equals("CycledLeScannerThread")) {
                CountDownLatch done = new CountDownLatch(1);
                new Handler(((HandlerThread) thread).getLooper()).post(() -> {
                    task.run();
                    done.countDown();
                });
                // Waiting on the latch makes delivery finish before the test advances the main
                // looper.
                done.await();
                return;
            }
        }
        throw new IllegalStateException("The beacon library is not scanning");
    }

    /** The iBeacon frame the phone advertised last, or null when it has advertised none. */
    static AdvertiseData advertised() {
        return shadowOf(adapter().getBluetoothLeAdvertiser()).getLastAdvertisingData();
    }

    /** The major and minor of the iBeacon frame the phone advertised last. */
    static int[] advertisedMajorMinor() {
        ByteBuffer frame = ByteBuffer.wrap(advertised().getManufacturerSpecificData().get(0x004C));
        // Masking with 0xFFFF reads the shorts as unsigned, so 0xFFFF reads 65535, not -1. Offsets
        // 18 and 20 follow the two leading bytes and the 16-byte UUID of the manufacturer data.
        return new int[]{frame.getShort(18) & 0xFFFF, frame.getShort(20) & 0xFFFF};
    }

    /** The frame a gate advertises once it has opened: its own UUID with the opened state (11) in byte 3. */
    static String opened(String gateUuid) {
        // Characters 6 and 7 are replaced, so "7222bb00-..." becomes "7222bb11-...".
        return gateUuid.substring(0, 6) + "11" + gateUuid.substring(8);
    }

    /** Whether the app is monitoring for gates (its automatic door opening is on). */
    static boolean doorOpeningOn() {
        // Reads the singleton's state, so it reflects whatever the app set last during the test.
        return BeaconModeHelper.getInstance(app()).isMonitoringBeaconsInRegion();
    }
}
