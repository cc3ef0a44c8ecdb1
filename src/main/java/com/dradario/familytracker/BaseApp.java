package com.dradario.familytracker;

import android.app.Application;

/**
 * Base application class.
 */
public abstract class BaseApp extends Application {
}
