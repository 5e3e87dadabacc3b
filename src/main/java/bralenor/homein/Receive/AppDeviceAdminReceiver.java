package bralenor.homein.Receive;

import android.app.admin.DeviceAdminReceiver;

/**
 * 기기 관리자 수신기. The screens check with DevicePolicyManager whether this component is an
 * active device admin and ask the user to activate or remove it; the platform's default handling
 * of the admin broadcasts is all it needs.
 */
public class AppDeviceAdminReceiver extends DeviceAdminReceiver {
}
