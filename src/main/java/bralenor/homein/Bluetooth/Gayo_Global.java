package bralenor.homein.Bluetooth;

import java.util.HashMap;

// BLE통신시 필요한 객체들을 저장하는 공유변수

public class Gayo_Global {
    /**
     * Shared static map with a single instance for the whole process. HashMap is not synchronized,
     * so use from more than one thread needs outside locking.
     */
    public static HashMap<String, Gayo_BluetoothItem> bluetoothList = new HashMap<>();
}
