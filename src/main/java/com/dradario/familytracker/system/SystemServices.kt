/*
 * Extension properties that fetch Android system services from any Context by service name and
 * cast them to their manager type. Each access calls getSystemService again instead of keeping the
 * result.
 */
package com.dradario.familytracker.system

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.telephony.TelephonyManager

/**
 * The cast is to a non-null type, so a null service throws here.
 */
val Context.connectivityManager: ConnectivityManager get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

val Context.notificationManager: NotificationManager get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

val Context.telephonyManager: TelephonyManager get() = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

val Context.batteryManager: BatteryManager get() = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
