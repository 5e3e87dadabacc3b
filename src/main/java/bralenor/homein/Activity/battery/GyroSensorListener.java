package bralenor.homein.Activity.battery;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.CountDownTimer;
import android.util.Log;

import java.util.ArrayList;

public class GyroSensorListener implements SensorEventListener  {

    /**
     * Null until the first sensor event creates it.
     */
    public ArrayList<Double> sensorValues;
    private CountDownTimer cdt = null;
    private Context mContext;
    private boolean eventSeen = false;

    private static final String TAG = "GyroSensorListener";
    // x, y, z축의 값을 저장하는 변수
    private double gyroX = 0, gyroY = 0, gyroZ = 0;

    private static final float NS2S = 1.0f / 1000000000.0f;
    // 자이로 센서가 현재 값을 가져 온 시간과 이전에 가져온 시간을 비교 해 아주 작은 시간차를 구할 변수들
    // 해당 즉, 자이로 센서의 현재 값과 이전 값 사이의 시간차 변수
    private double timeStamp = 0, dt = 0;

    // Gyro 센서에서 x,y,z축 각각의 시간에 따른 회전값을 자이로 센서의 현재 값과 이전 값 사이의 시간 변위(dt)를 이용해 각각의 각속도를 적분하여 radian 값을 구함.
    // 자이로 센서의 현재 값과 이전 값 사이의 시간 차에 대한 변수에 생긴 영향을 상쇄시키기 위해서 NS2S 변수를 곱해줌..
    private double pitch = 0, roll = 0, yaw = 0;

    // 라디안 값으로 된 각의 정보를 도 단위로 바꾸려면 180 / π 라는 공식에 대입하면 된다.
    private static final double RAD2DGR = 180 / Math.PI;

    public GyroSensorListener(Context c) {
        mContext = c;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {            // 값이 바뀌었을 때 호출됨
        // 각 축의 각속도 성분을 받는다.
        eventSeen = true;
        gyroX = sensorEvent.values[0];
        gyroY = sensorEvent.values[1];
        gyroZ = sensorEvent.values[2];

        // On the first event timeStamp is 0, so dt becomes the whole event timestamp in seconds.
        dt = (sensorEvent.timestamp - timeStamp) * NS2S;
        timeStamp = sensorEvent.timestamp;

        // dt minus the new timeStamp in seconds equals minus the old timeStamp in seconds, so only
        // the first event skips integration.
        if (0 != dt - timeStamp * NS2S) {
            pitch = pitch + gyroY * dt;
            roll = roll + gyroX * dt;
            yaw = yaw + gyroZ * dt;
        }

        if (cdt == null) {
            sensorValues = new ArrayList<>();
            // Created on an event when no timer is running: runs 300 s with a tick every 100 ms, about 3000
            // samples of three values each.
            cdt = new CountDownTimer(300 * 1000, 100) {
                @Override
                public void onTick(long l) {
                    sensorValues.add(gyroX);
                    sensorValues.add(gyroY);
                    sensorValues.add(gyroZ);
                }

                @Override
                public void onFinish() {
                    int hitCount = 0;

                    // Compares each sample with the next and stops one pair short, so at most
                    // about 2998 hits; a mean axis change under 0.2 counts as still.
                    for (int i = 0; i < sensorValues.size() - 6; i += 3) {
                        double avg = (Math.abs(sensorValues.get(i) - sensorValues.get(i + 3)) +
                                Math.abs(sensorValues.get(i + 1) - sensorValues.get(i + 4)) +
                                Math.abs(sensorValues.get(i + 2) - sensorValues.get(i + 5))) / 3;

                        if (0.2 > avg) {
                            hitCount++;
                        }
                    }

                    Log.i(TAG, "hitCount: " + hitCount);

                    // The result is only logged; monitoring is not changed here.
                    if (2500 > hitCount) {
                        Log.i(TAG, "BeaconMode Monitoring start");
                    } else {
                        Log.i(TAG, "BeaconMode Monitoring stop");
                    }

                    sensorValues.clear();
                    // Clears and restarts, so sampling repeats in 300 s windows while sensor events
                    // keep arriving; after a window with none it stops until the next event.
                    if (eventSeen) {
                        eventSeen = false;
                        cdt.start();
                    } else {
                        cdt = null;
                    }
                }
            };
            eventSeen = false;
            cdt.start();

            Log.i(TAG, "Sensor timer start");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
