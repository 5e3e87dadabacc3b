/*
 * Watches the proximity sensor and copies its near or far state into the static mSensor flags of
 * BLE21, BLE24 and BLE26, so those classes can read it without listening to a sensor themselves.
 * The service stops itself when the device has no proximity sensor. On API 26+ it also shows the
 * shared foreground notification.
 */
package bralenor.homein.Bluetooth;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.util.Log;

public class Gayo_NeedSensor extends Service implements SensorEventListener {
   private final static String TAG = "BLEService";
      private SensorManager m_clsSensorManager;
      private Sensor m_clsSensor;

      // 생성될 때
      @Override
      public void onCreate() {
         Log.e(TAG, "========== BLESensor Service Created");

         SensorManager sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
         Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
         // With no proximity sensor the service asks to stop, but onCreate still runs to its end,
         // including the foreground call below.
         if(proximitySensor == null){
            stopSelf();
         }else{
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
         }

         // On API 26+ a service started with startForegroundService must promote itself soon after
         // starting, so this reuses ForeGroundService's notification.
         if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ForeGroundService.startForeground(this);
         }
      }

      /**
       * Unregisters the listener added in onCreate, so sensor callbacks stop once the service is
       * gone.
       */
      @Override
      public void onDestroy() {
         ((SensorManager)getSystemService(SENSOR_SERVICE)).unregisterListener(this);
         super.onDestroy();
         Log.e(TAG, "========== BLESensorServiceEnd");
      }

      @Override
      public void onSensorChanged(SensorEvent sensorEvent) {
         if(sensorEvent.sensor.getType() == Sensor.TYPE_PROXIMITY){
            // A reading below the sensor's maximum range counts as near; for example, with a range
            // of 5.0, a value of 0.0 sets all three flags true and 5.0 sets them false.
            if(sensorEvent.values[0] < sensorEvent.sensor.getMaximumRange()){
               Log.e("SENSOR", "========== true");
               BLE21.mSensor = true;
               BLE24.mSensor = true;
               BLE26.mSensor = true;
            }else{
               Log.e("SENSOR", "========== false");
               BLE21.mSensor = false;
               BLE24.mSensor = false;
               BLE26.mSensor = false;
            }
         }
      }

      @Override
      public void onAccuracyChanged(Sensor sensor, int i) {

      }

      @Override
      public IBinder onBind(Intent intent) {
         return null;
      }
}
