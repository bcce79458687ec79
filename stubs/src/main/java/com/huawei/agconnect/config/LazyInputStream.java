// Stand-in for the vendor's mobile services SDK (stubs/): opens the config file.
package com.huawei.agconnect.config;

import android.content.Context;

import java.io.InputStream;

public abstract class LazyInputStream {
    private final Context context;

    public LazyInputStream(Context context) { this.context = context; }

    public abstract InputStream get(Context context);

    InputStream open() { return get(context); }
}
