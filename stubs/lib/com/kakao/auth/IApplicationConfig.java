// Stand-in for the older Kakao SDK (sign-in service, not served here): application settings.
package com.kakao.auth;

import android.content.Context;

public interface IApplicationConfig {

    Context getApplicationContext();
}
