package bralenor.homein.Bluetooth;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.PowerManager;
import android.util.Log;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.preference.Gayo_Preferences;
import bralenor.homein.service.receive.SystemServiceReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.altbeacon.beacon.logging.LogManager;

/**
 * Foreground service that runs a periodic BLE scan. Scan and GATT state lives in static fields, so
 * the callbacks and the timer task can reach it without an instance.
 */
public class BLE24_All extends Service
{
	private static final String TAG = "BLE24_All";

	public static BluetoothAdapter mBluetoothAdapter;

	public static BluetoothLeScanner mLEScanner;
	public static BluetoothDevice mDevice;
	public static List<ScanFilter> filters;
	public static ScanFilter filter;
	public static ScanSettings settings;
	private BluetoothManager mBluetoothManager;
	public static BluetoothGatt mBluetoothGatt;
	public static BluetoothGattService myService;
	public static BluetoothGattCharacteristic mWriteCharacteristic;
	private boolean mBtflag = false;

	public static int TIMER_INTERVAL = 10000;

	public static boolean ble25_All = false;

	public static Timer mTimer = null;
	public static TimerTask task = null;
	private boolean mDoze = false;

	/**
	 * RSSI threshold. Stays -75 unless RssiModel lowers it to -83 for the two model codes listed
	 * there.
	 */
	public static int inRssi = -75;
	public static boolean mProcessing;
	public static boolean mAuto = true;
	public static boolean mScanning;
	public static boolean mDidShoot;
	public static boolean mConnected;

	private Notification notiEx = null;

	private BLE24Receive bLE24Receive = null;
	private Timer scanTimer = null;
	private TimerTask scanTask = null;
	/**
	 * Called first in onCreate, so the threshold is fixed before the adapter is fetched. Every
	 * other model keeps the default.
	 */
	public void RssiModel()
	{
		String model = Build.MODEL;

		if(Build.MODEL.equals("SM-G950N") || Build.MODEL.equals("SM-G955N"))
		{
			inRssi = -83;
		}
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		RssiModel();

		Log.e(TAG, "========== BLE24 Service Created");
		if(bLE24Receive == null)
		{
			bLE24Receive = new BLE24Receive();
			bLE24Receive.RegisterReceiver();
		}

		// Promotes the service to the foreground as soon as it is created, before any scanning can
		// start.
		ForeGroundService.startForeground(this);

		mBluetoothAdapter = getBTAdapter();

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Log.e(TAG, "onStartCommand()");

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		stopTimer();

		bLE24Receive.UnregisterReceiver();

		stopForeground(true);

		Log.e(TAG, "========== ServiceEnd");

		// Every destroy schedules a restart 1 second later through SystemServiceReceiver. Stopping
		// the service on purpose therefore still triggers a restart attempt.
		setAlarmManagerForRestart();
	}

	@Override
	public void onTaskRemoved(Intent rootIntent)
	{
		super.onTaskRemoved(rootIntent);
		LogManager.d(TAG, "task removed");

		// Release strings are matched with contains, so any release text holding 4.4.1, 4.4.2 or
		// 4.4.3 also schedules the restart here.
		if((Build.VERSION.RELEASE.contains("4.4.1")) || (Build.VERSION.RELEASE.contains("4.4.2")) || (Build.VERSION.RELEASE.contains("4.4.3")))
		{
			// Set an alarm to go off 1 second later to restart the service
			setAlarmManagerForRestart();
		}
	}
	private void setAlarmManagerForRestart()
	{
		AlarmManager alarmService = (AlarmManager)getApplicationContext().getSystemService(Context.ALARM_SERVICE);

		long restartServiceInterval = 1000l;

		alarmService.set(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + restartServiceInterval,
				getRestartIntent());

		LogManager.d(TAG, "Setting a wakeup alarm to go off due to Android 4.4.2 service restarting bug.");
	}

	private PendingIntent getRestartIntent()
	{
		Intent intent = new Intent(getApplicationContext(), SystemServiceReceiver.class);

		// Request code 1 with FLAG_ONE_SHOT means the intent can be sent only once. Mutability has
		// to be stated on newer platform levels.
		return PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
	}

	@Override
	public boolean onUnbind(Intent intent)
	{
		return super.onUnbind(intent);
	}

	@Override
	public void onRebind(Intent intent)
	{
		super.onRebind(intent);
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Binding is not offered; the service only runs when started.
		return null;
	}

	private int GetSmallIcon()
	{
		return R.drawable.push_icon_lo;
	}

	public BluetoothAdapter getBTAdapter()
	{
		final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();

		if(mBluetoothAdapter != null) { Log.e(TAG, "========== BTAdapter is NOT null"); }
		else { Log.e(TAG, "========== BTAdapter is null"); }

		return mBluetoothAdapter;
	}

	public static BluetoothLeScanner getBTLeScanner()
	{
		if(mBluetoothAdapter != null) { mLEScanner = mBluetoothAdapter.getBluetoothLeScanner(); }
		else { Log.e(TAG, "========== BTAdapter is null"); }

		return mLEScanner;
	}

	/**
	 * The service UUID filter goes into `filter` only. `filters` is a new empty list, so the scan
	 * is not narrowed by UUID and onScanResult does the name matching instead.
	 */
	public static void setScanSettings()
	{
		settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

		filter = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000FFD0-0000-1000-8000-00805F9B34FB")).build();

		filters = new ArrayList<ScanFilter>();

		new ScanSettings.Builder().build();
	}

	/**
	 * Only devices whose name contains "BN_" are passed on. While mProcessing is set, every result
	 * is dropped, so only one device is handled at a time.
	 */
	public static ScanCallback mScanCallback = new ScanCallback()
	{
		@Override
		public void onScanResult(int callbackType, ScanResult result)
		{
			String deviceName = result.getDevice().getName();
 			int extractedRssi = result.getRssi();

 			//테스트용
			Log.e(TAG, "========== " + deviceName +", rssi = " +extractedRssi);

			if((deviceName != null && deviceName != "") && (deviceName.contains("BN_")))
 			{
				if(mProcessing) { Log.e(TAG, "========== Returned"); return; }

				BLE24.checkAndConnect(result.getDevice(), extractedRssi);
 			}
		}

		@Override
		public void onBatchScanResults(List<ScanResult> results)
		{
			for(ScanResult sr : results)
			{

			}
		}

		@Override
		public void onScanFailed(int errorCode)
		{
			Log.e(TAG, "========== Scan Failed ===== " + errorCode);

			if (BLE24.mAuto)
			{
			}
		}
	};

 	public static void checkAndConnect(BluetoothDevice device, int Rssi) {
		Log.e(TAG, "checkAndConnect()");
 	}

	public BLE24_All ()
	{

	}

 	/**
 	 * Each call flips the scan state: it stops a running scan, or starts one if mAuto is set.
 	 * Driven by the 10000 ms timer, this gives 10 s of scanning and then 10 s idle. A null or
 	 * disabled adapter leaves mScanning unchanged.
 	 */
 	public static void startScan()
	{
		if(mBluetoothAdapter != null)
		{
			if(mBluetoothAdapter.isEnabled())
			{
				BluetoothLeScanner scanner = getBTLeScanner();

				if(mScanning)
				{
					scanner.stopScan(mScanCallback);
					Log.e(TAG, "========== BT stopBleScan");
					mScanning = false;
				}
				else if(!mScanning && mAuto)
				{
					setScanSettings();
					scanner.startScan(filters, settings, mScanCallback);
					Log.e(TAG, "========== BT startBleScan");
					mScanning = true;
				}
			}
			else { Log.e(TAG, "========== BT disabled"); }
		}
	}

	/**
	 * The first run happens right away (delay 0), then one run every TIMER_INTERVAL ms. mTimer and
	 * task are replaced without being cancelled, so call stopTimer before calling this again.
	 */
	public static void startTimer()
	{
		Log.e(TAG, "========== startTimer");

		task = getTask();

		mTimer = new Timer();
		mTimer.schedule(task, 0, TIMER_INTERVAL);
	}

 	/**
 	 * Every part is null- or flag-checked, so this can be called when nothing is running. Any scan
 	 * that is still active is stopped as well.
 	 */
 	public static void stopTimer()
	{
		if(mTimer != null)
		{
			mTimer.cancel();
			mTimer = null;
		}

		if(task != null)
		{
			task.cancel();
			task = null;
		}

		if (mScanning)
		{
			mScanning = false;
			if (mLEScanner != null)
			{
				try
				{
					mLEScanner.stopScan(mScanCallback);
				}
				catch (IllegalStateException e)
				{
					Log.e(TAG, "stopScan : " + e.getMessage());
				}
			}
		}
	}

	public static TimerTask getTask()
	{
		return new TimerTask()
		{
			@Override
			public void run()
			{
				startScan();
			}
		};
	}

	public static BluetoothGattCallback mGattCallback = new BluetoothGattCallback()
	{
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, final int status, int newState)
		{
			Log.e(TAG, "========== onConnectionStateChange()");

			switch(newState)
			{
				case BluetoothProfile.STATE_CONNECTED:
					Log.e(TAG, "========== Connected");
					// Discovery runs on the static mBluetoothGatt, not on the gatt argument, so
					// mBluetoothGatt must hold the connection that was just opened.
					if(mBluetoothGatt.discoverServices() == false){ Log.e(TAG, "========== discoverServices() false"); }
					else { Log.e(TAG, "========== started service discovery"); }
					break;

				case BluetoothProfile.STATE_DISCONNECTED:
					Log.e(TAG, "========== Disconnected");

					// A disconnect before a successful write clears the flags here so the next
					// scan result can be handled. After a write, the 10 s delayed task does this
					// reset instead.
					if(!mDidShoot)
					{
						mProcessing = false;
						mScanning = false;

						if(mAuto) { }
					}

					break;

				case BluetoothProfile.STATE_DISCONNECTING: break;
				case BluetoothProfile.STATE_CONNECTING: break;
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status)
		{
			Log.e(TAG, "========== onServicesDiscovered()");

			if(status == BluetoothGatt.GATT_SUCCESS)
			{
				gatt.getServices();
				myService = gatt.getService(Gayo_Preferences.SERVICE_UUID);

				if(myService != null)
				{
					mWriteCharacteristic = myService.getCharacteristic(Gayo_Preferences.WRITE_UUID);
					byte[] setPW = "BNPWD=0000".getBytes();
					if (!mWriteCharacteristic.setValue(setPW))
					{
						Log.e(TAG, "setValue failed");
					}

					Log.e(TAG, "========== Shoot!!!!!!!!!");

					// No-response write. The callback reports nothing back, so success below only
					// means the write was queued.
					mWriteCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

					if(mBluetoothGatt.writeCharacteristic(mWriteCharacteristic) == false)
					{
						Log.e(TAG, "writeCharacteristic failed");
					}
					else
					{
						// Set only when writeCharacteristic returns true. A failed write leaves
						// mProcessing unchanged.
						mDidShoot = true;
						ble25_All = true;

						Log.e(TAG, "========== mShoot " + mDidShoot);

						// 10초 뒤 새로운 BLE 장치와 연결 시도 하도록 Flag 할당
						new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
						{
							@Override
							public void run()
							{
								//테스트용
								Log.e(TAG, "========== Delay Ended ==========");

								if(mDidShoot)
								{
									mProcessing = false;
									mDidShoot = false;
									mScanning = false;
									mConnected = false;

									// ble25_All is cleared only in auto mode. Otherwise it stays
									// true after the delay.
									if(mAuto) { ble25_All = false; }
								}
							}
						}, 1000 * 10);
					}
				}
				else { Log.e(TAG, "========== myService is NULL"); }
			}
			else { Log.e(TAG, "onServicesDiscovered received: " + status); }
		}
	};

	/**
	 * After delay ms, cancels this one-shot timer and then stops the periodic scan timer along
	 * with any active scan.
	 */
	private void ScanStartTimer(final long delay)
	{
		scanTask = new TimerTask()
		{
			@Override
			public void run()
			{
				Log.e(TAG, "========== ScanStartTimer");
				ScanStopTimer();
				stopTimer();
			}
		};

		scanTimer = new Timer();
		scanTimer.schedule(scanTask, delay);
	}

	private void ScanStopTimer()
	{
		if (scanTask != null)
		{
			scanTask.cancel();
			scanTask = null;
		}

		if (scanTimer != null)
		{
			scanTimer.cancel();
			scanTimer = null;
		}
	}

	private class BLE24Receive extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent.getAction().equals("take_gayo_bluetooth_list_first"))
			{
				Log.e(TAG, "========== TAKE_GAYO_BLUETOOTH_LIST_FIRST");

				String tmp_list = intent.getStringExtra("bt_list");
				String[] tmp_list_string = tmp_list.split(",");
			}
			else if (intent.getAction().equals("take_gayo_bluetooth_list_first_empty"))
			{
				Log.e(TAG, "========== TAKE_GAYO_BLUETOOTH_LIST_FIRST_EMPTY");

				// An empty list reply clears the cached device map.
				if (Gayo_Global.bluetoothList != null && Gayo_Global.bluetoothList.size() > 0)
				{
					Gayo_Global.bluetoothList.clear();
				}
			}
			else if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED))
			{
				final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);

				switch(state)
				{
					case BluetoothAdapter.STATE_TURNING_OFF: break;

					case BluetoothAdapter.STATE_TURNING_ON: break;

					case BluetoothAdapter.STATE_CONNECTING: break;

					case BluetoothAdapter.STATE_CONNECTED: break;

					// Bluetooth off clears the in-progress flags, so a write cut short by the
					// adapter turning off does not block the next device once Bluetooth is back
					// on.
					case BluetoothAdapter.STATE_OFF:
						mProcessing = false;
						mDidShoot = false;
						mConnected = false;
						mBtflag = false;
						break;

					case BluetoothAdapter.STATE_ON:
						mBtflag = true;
						// The adapter is fetched again after Bluetooth comes on, but only in auto
						// mode.
						if (mAuto) {mBluetoothAdapter = getBTAdapter();}
						break;
				}
			}
		}
		public void RegisterReceiver()
		{
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("take_gayo_bluetooth_list_first");
			intentFilter.addAction("take_gayo_bluetooth_list_first_empty");
			intentFilter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
			intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			intentFilter.addAction(Intent.ACTION_SCREEN_ON);

			// Registered with RECEIVER_NOT_EXPORTED, so these actions are not taken from other
			// apps.
			PermissionsHelper.checkRegisterReceiver(getApplicationContext(), bLE24Receive, intentFilter, RECEIVER_NOT_EXPORTED);
		}

		public void UnregisterReceiver()
		{
			getApplicationContext().unregisterReceiver(bLE24Receive);
		}
	}

	/**
	 * Reports a Bluetooth error code for the given phone number, with app_code "ht". There is no
	 * result and no callback.
	 */
	public static class Gayo_Blutooth_Error extends AsyncTask<String, Integer, Void>
	{
		private String phoneNumber = null;
		private String error_code = null;
		private Gayo_Http gayo_Http = null;

		public Gayo_Blutooth_Error(String phoneNumber, String error_code)
		{
			this.phoneNumber = phoneNumber;
			this.error_code = error_code;
		}

		@Override
		protected Void doInBackground(String... params)
		{
			try
			{
				String[] keys = {"app_code", "user_hp", "error_code"};
				String[] values = {"ht", phoneNumber, error_code};

				gayo_Http = new Gayo_Http();
				gayo_Http.PostResponse(Gayo_Url.URL_APPLET_ERROR, keys, values);
			} catch(Exception e)
			{
				e.printStackTrace();
			} finally { Gayo_HttpDisconnect.Disconnect(gayo_Http); }

			return null;
		}
	}
}
