/*
 * Connects a client app to the USIM service in package com.kt.ollehusimmanager by a two-step
 * handshake: it binds to KTClientService, receives an IVerify binder and registers the caller's
 * package name and key, and only when the service answers through verifyConnection are usimManager
 * and serviceMessenger set. Asynchronous requests leave through sendMessage with a numeric id in
 * arg2, and their callback is stored under that id; ResultHandler looks the callback up by arg2
 * and dispatches on arg1. UFIN_Initialize has to run before any other call. Disconnect events and
 * UFIN_Finalize clear both service references, so later requests report ERR_INIT.
 */
package com.kt.ollehusimmanager.otaclient;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.kt.ollehusimmanager.aidl.IUsimManager;
import com.kt.ollehusimmanager.aidl.IVerify;
import com.kt.ollehusimmanager.aidl.IVerifyConnection;
import com.kt.ollehusimmanager.rcvdata.OTAResultData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AbstractManager {

    // 서비스와의 ipc 용 메신저
    protected Messenger serviceMessenger;

    /**
     * Typed long because the synchronous wrappers in UsimLib return long codes.
     */
    static final long ERR_PARAM = 2;
    static final long ERROR_CLIENT_DEFINE = 7008;

    static final int ERR_INIT = 7007; // USIM 라이브러리 초기화 안됨
    static final int ERR_VERSION = 7004; // USIM 라이브러리 버전 낮음

    protected Context context;
    protected IUsimManager usimManager;
    protected UFinConnection ufinConnection;
    protected IVerify verify;

    protected String ufinKey;
    protected boolean serverType;
    /**
     * Holds the result of bindService so UFIN_Initialize does not bind twice; UFIN_Finalize resets
     * it.
     */
    protected boolean isBind;

    static final int ERR_LINK = 7005; // SDK - USIM 서비스 통신 실패

    /**
     * Keyed by the id from generateMsgId; entries are added in sendMessage and read in
     * ResultHandler without being removed, so every reply carrying the same id reaches the same
     * callback.
     */
    protected Map<Integer, UsimLib.KtUFinLibCallback> callbackMap = new HashMap<>();

    public AbstractManager(){}

    /**
     * The arguments are stored first because the connection callbacks read context, ufinKey,
     * serverType and ufinConnection later. Success is not reported here: ufinConnection hears
     * onServiceConnected only after the service calls verifyConnection.onConnected.
     */
    public void UFIN_Initialize(Context context, String ufinKey, boolean serverType, UFinConnection ufinConnection){

        // 초기화 정보 저장
        this.context = context;
        this.ufinKey = ufinKey;
        this.serverType = serverType;
        this.ufinConnection = ufinConnection;

        // client service 실행
        if (!isActiving()) {
            // A started service keeps running independently of this client's binding, so unbinding
            // in UFIN_Finalize does not by itself stop it.
            startService(context);
        }

        // client service 바인딩
        if (!isBind) {
            Intent intent = new Intent();
            intent.setClassName("com.kt.ollehusimmanager", "com.kt.ollehusimmanager.KTClientService");
            isBind = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // After a failed bind, ufinConnection gets "7000" at once and isBind stays false, so a
            // later UFIN_Initialize tries to bind again.
            if (!isBind) {
                context.unbindService(connection);
                ufinConnection.onServiceConnectFail("7000");
            }
        }
    }

    public void UFIN_Finalize() {
        // verify is non-null only after onServiceConnected has run. The references are cleared
        // before the remote unregister so that no request goes out even if that call throws.
        if (verify != null) {
            try {
                usimManager = null;

                serviceMessenger = null;
                verify.unregisterCallback(verifyConnection);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        if(isBind) {
            context.unbindService(connection);
        }
        // Reset even when no bind existed, so the next UFIN_Initialize always attempts a fresh
        // bind.
        isBind = false;
    }

    private void startService(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.kt.ollehusimmanager", "com.kt.ollehusimmanager.KTClientService");
        // Stays 0 when the package lookup fails, which sends control down the plain startService
        // branch.
        int version = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo("com.kt.ollehusimmanager", 0);
            if(pi != null) {
                version = pi.versionCode;
            }
        } catch (Exception e) {
            Log.e("UFinIFCard", "", e);
        }

        // 21 미만은 일단 service 로 사용하고, 21 이상부터는 OS 버전에 따라 startService/startForegroundService 로 개발
        if(version <= 20) {
            context.startService(intent);
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    /**
     * Returns true when any running service belongs to the service package, not only
     * KTClientService. Any exception, such as a null ActivityManager, yields false, so the service
     * gets started again.
     */
    private boolean isActiving() {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> processList = manager.getRunningServices(Integer.MAX_VALUE);
            if (null == processList || processList.size() <= 0) {
                return false;
            }
            for (ActivityManager.RunningServiceInfo info : processList) {
                if ("com.kt.ollehusimmanager".equals(info.service.getPackageName())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {}
        return false;
    }

    /**
     * First stage of the handshake: it turns the binder into IVerify and registers with it; usable
     * references arrive only in verifyConnection.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                verify = IVerify.Stub.asInterface(iBinder);

                String pkgName = context.getPackageName();
                // Keeps the last 32 characters; for example, a 40-character package name keeps
                // characters 8 through 39.
                if(pkgName.length() > 32) {
                    pkgName = pkgName.substring(pkgName.length() - 32, pkgName.length());
                }

                verify.registerCallback(pkgName, ufinKey, serverType, verifyConnection);
            } catch (RemoteException e) {
                Log.e("UFinIFCard", "", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the references are cleared. ufinConnection is not told and isBind stays true,
            // so UFIN_Finalize still unbinds.
            usimManager = null;

            serviceMessenger = null;
        }

        @Override
        public void onBindingDied(ComponentName name) {
            usimManager = null;

            serviceMessenger = null;
        }
    };

    /**
     * Second stage, called by the service after registerCallback; it is the only place usimManager
     * and serviceMessenger become non-null.
     */
    private IVerifyConnection verifyConnection = new IVerifyConnection.Stub() {
        @Override
        public void onConnected(IBinder userInfoManager, IBinder messenger) throws RemoteException {
            usimManager = IUsimManager.Stub.asInterface(userInfoManager);

            serviceMessenger = new Messenger(messenger);
            ufinConnection.onServiceConnected();
        }

        @Override
        public void onDisconnected(String msg) throws RemoteException {
            usimManager = null;
            serviceMessenger = null;

            ufinConnection.onServiceConnectFail(msg);
        }

        // Sets working references exactly like onConnected but reports msg through
        // onServiceConnectFail, so the client sees a failure while calls through usimManager still
        // reach the service.
        @Override
        public void onUpgrade(IBinder userInfoManager, IBinder messenger, String msg) throws RemoteException {
            usimManager = IUsimManager.Stub.asInterface(userInfoManager);

            serviceMessenger = new Messenger(messenger);

            ufinConnection.onServiceConnectFail(msg);
        }
    };

    // 서비스로 부터 결과 메시지를 받는 메신저
    protected Messenger resultMessenger;
    protected ResultHandler resultHandler;

    // 메시지 식별자
    private int lastMsgId;

    /**
     * 결과 메시지를 처리해주는 핸들러 클래스
     */
    protected class ResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            String errorCode;
            UsimLib.KtUFinLibCallback callback;
            // arg2 echoes the id given in sendMessage; a reply with an unknown id is logged and
            // dropped.
            callback = callbackMap.get(msg.arg2);
            if (callback == null) {
                Log.e("UFinIFCard", "Callback object not found. msgId=" + msg.arg2);
                return;
            }

            Bundle data = (Bundle) msg.obj;
            if (data != null) {
                // Lets getParcelable below rebuild OTAResultData with this app's classes.
                data.setClassLoader(getClass().getClassLoader());
            }

            // arg1 picks the callback method; any value other than the five listed becomes
            // onError("7005"), the same code as ERR_LINK.
            switch (msg.arg1) {
                case 4000:
                    callback.onError(data.getString("key"));
                    break;
                case 1000:
                    callback.onSuccess();
                    break;
                case 5000:
                    OTAResultData resultData = data.getParcelable("data");

                    callback.onResultData(resultData);
                    break;
                case 3000:
                    callback.onMsg(data.getString("key"));
                    break;
                case 2000:
                    callback.onConnected();
                    break;
                default:
                    errorCode = String.valueOf(7005);
                    callback.onError(errorCode);
                    break;
            }

        }
    }

    /**
     * 서비스로 메시지를 보내고 결과를 받을 Callback을 메시지 식별자로 등록하는 메소드
     *
     * @param command 서비스 명령
     * @param data 전달할 데이터
     * @param callback 결과 Callback
     */
    protected synchronized void sendMessage(int command, Bundle data, UsimLib.KtUFinLibCallback callback) {
        try {
            if (serviceMessenger == null) {
                callback.onError(String.valueOf(ERR_INIT));
            } else {
                Message msg = Message.obtain(null, command, data);
                // Makes the service reply to resultMessenger, so results arrive on resultHandler.
                msg.replyTo = resultMessenger;
                msg.arg2 = generateMsgId();
                serviceMessenger.send(msg);

                // Stored only after send succeeds; if send throws, nothing is stored and the
                // callback gets ERR_LINK instead.
                callbackMap.put(msg.arg2, callback);
            }
        } catch (RemoteException e) {
            Log.e("UFinIFCard", "", e);

            callback.onError(String.valueOf(ERR_LINK));
        }
    }

    /**
     * 메시지 식별자를 생성해 주는 메소드
     *
     * @return 메시지 식별자
     */

    protected int generateMsgId() {
        // Ids start at 1 and rise by one per message, counted per instance.
        return ++lastMsgId;
    }

    {
        // Runs at construction. A Handler built without arguments attaches to the constructing
        // thread's Looper, so the instance has to be created on a Looper thread, and every result
        // callback runs there.
        resultHandler = new ResultHandler();
        resultMessenger = new Messenger(resultHandler);
    }
}
