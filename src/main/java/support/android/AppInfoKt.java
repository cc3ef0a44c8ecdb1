/*
 * Context helpers that read app metadata and the advertising ID, turning missing values into
 * defaults instead of null. The app name and version name fall back to "", the version code to 0
 * and the advertising ID to "", while getPackageInfo itself returns null. Both version readers go
 * through getPackageInfo, so a package lookup that fails shows up in them as those defaults.
 */
package support.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfoKt {
   public static final String getAppName(Context $this$appName) {
      String appName;
      if ($this$appName != null) {
         ApplicationInfo applicationInfo = $this$appName.getApplicationInfo();
         if (applicationInfo != null) {
            CharSequence label = applicationInfo.loadLabel($this$appName.getPackageManager());
            if (label != null) {
               appName = label.toString();
               return appName == null ? "" : appName;
            }
         }
      }

      // Reached when the context, its application info or the loaded label is null, so the result
      // is an empty string.
      appName = null;
      return appName == null ? "" : appName;
   }

   public static final int getVersionCode(Context $this$versionCode) {
      PackageInfo info = getPackageInfo($this$versionCode);
      // Zero here means the package info could not be read, not a real version.
      return info != null ? info.versionCode : 0;
   }

   public static final String getVersionName(Context $this$versionName) {
      String versionName;
      PackageInfo info = getPackageInfo($this$versionName);
      if (info != null) {
         versionName = info.versionName;
      } else {
         versionName = null;
      }

      return versionName == null ? "" : versionName;
   }

   /**
    * getAdvertisingIdInfo blocks and throws when called on the main thread, and the catch below
    * turns that into an empty result.
    */
   public static final String getAdvertisingId(Context $this$advertisingId) {
      String fallback = "";
      String id;
      if ($this$advertisingId != null) {
         AdvertisingIdClient.Info info;
         fetch: {
            try {
               info = AdvertisingIdClient.getAdvertisingIdInfo($this$advertisingId);
               Intrinsics.checkExpressionValueIsNotNull(info, "AdvertisingIdClient.getAdvertisingIdInfo(it)");
            } catch (Exception e) {
               // Any exception, such as Play services being unavailable, leaves the id null, and
               // the method returns the empty fallback.
               break fetch;
            }

            id = info.getId();
            // A null id from the service also maps to the empty fallback.
            return id != null ? id : fallback;
         }

         id = null;
      } else {
         id = null;
      }

      return id != null ? id : fallback;
   }

   public static final PackageInfo getPackageInfo(Context $this$packageInfo) {
      PackageInfo info;
      found: {
         if ($this$packageInfo != null) {
            failed: {
               try {
                  PackageInfo result;
                  resolved: {
                     PackageManager packageManager = $this$packageInfo.getPackageManager();
                     if (packageManager != null) {
                        // Zero flags asks only for the basic fields, which include both version
                        // values read above.
                        result = packageManager.getPackageInfo($this$packageInfo.getPackageName(), 0);
                        if (result != null) {
                           break resolved;
                        }
                     }

                     result = null;
                  }

                  info = result;
               } catch (PackageManager.NameNotFoundException e) {
                  // A package name the manager does not know yields null rather than an exception.
                  break failed;
               }

               if (info != null) {
                  break found;
               }
            }
         }

         info = null;
      }

      return info;
   }
}
