package h.b.c.w;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import java.io.File;

/**
 * Contains preconfigured request queues.
 */
public class o_2 {

    /**
     * Creates a default instance of the request queue and calls {@link h.b.c.o_2#b()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @return A started {@link h.b.c.o_2} instance.
     */
    public static h.b.c.o_2 a(Context context) {
        // A null stack makes the overload below pick a network stack by API level.
        return a(context, (b) null);
    }

    private static h.b.c.o_2 a(Context context, h.b.c.h_2 network) {
        // The cache lives in a "volley" subdirectory of the app's cache dir.
        File cacheDir = new File(context.getCacheDir(), "volley");

        h.b.c.o_2 queue = new h.b.c.o_2(new e(cacheDir), network);
        // The queue is started here, so callers always get a running queue.
        queue.b();

        return queue;
    }

    /**
     * Creates a default instance of the request queue and calls {@link h.b.c.o_2#b()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @param stack A {@link b} to use for the network, or null for default.
     * @return A started {@link h.b.c.o_2} instance.
     */
    public static h.b.c.o_2 a(Context context, b stack) {
        c network;
        if (stack == null) {
            // API 9 and up use j_2. Older versions wrap AndroidHttpClient with a user agent
            // instead.
            if (Build.VERSION.SDK_INT >= 9) {
                network = new c(new j_2());
            } else {
                // This default is kept if the package info lookup fails.
                String userAgent = "volley/0";
                try {
                    String packageName = context.getPackageName();
                    PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                    // For example, package "app.pkg" with versionCode 12 gives "app.pkg/12".
                    userAgent = packageName + "/" + info.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // Keep the default user agent.
                }

                network = new c(new f_2(AndroidHttpClient.newInstance(userAgent)));
            }
        } else {
            // A caller-supplied stack is used as is, whatever the API level.
            network = new c(stack);
        }

        return a(context, network);
    }
}
