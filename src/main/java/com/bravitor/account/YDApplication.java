/*
 * Prepares SDK configuration for the process. attachBaseContext, which Android runs before
 * onCreate, layers the agconnect-services.json asset over the AGConnect config. onCreate then
 * keeps the application as a static context, initializes SdkConfig and registers the application
 * with Huawei Mobile Services.
 */
package com.bravitor.account;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.LazyInputStream;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.u8.sdk.SdkConfig;

import java.io.IOException;
import java.io.InputStream;

public class YDApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        Log.e("hz", "Application onCreate");
        // YDAccount.getChannelInfo falls back to this context when no activity has been set.
        context = this;
        SdkConfig.initConfig(this);
        HuaweiMobileServicesUtil.setApplication(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.e("hz", "Application attachBaseContext");
        // 读取agconnect-services.json参数
        AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(base);
        // 设置参数 从apk包中读取参数
        config.overlayWith(new LazyInputStream(base) {
            @Override
            public InputStream get(Context context) {
                InputStream inputStream = null;
                // If the asset cannot be opened, the exception is logged and null is returned.
                try {
                    Log.e("hz", "getAssets().open");
                    inputStream = context.getAssets().open("agconnect-services.json");
                } catch (IOException e) {
                    Log.e("hz", "getAssets().open IOException");
                }
                return inputStream;
            }
        });
    }
}
