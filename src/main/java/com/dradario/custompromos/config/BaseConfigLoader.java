package com.dradario.custompromos.config;

import com.dradario.custompromos.ConfigResponse;

/**
 * Loads config by calling fetch with getKey() and the configured lifetime.
 */
public abstract class BaseConfigLoader {
    /**
     * A no-op loader: fetch never calls the listener and both responses are null.
     */
    public static final BaseConfigLoader EMPTY = new BaseConfigLoader() {
        @Override
        protected void onVersionChanged() {

        }

        @Override
        protected void fetch(String key, long offset, ConfigLoadListener listener) {

        }

        @Override
        public ConfigResponse getConfigResponse() {
            return null;
        }

        @Override
        public ConfigResponse getDefaultConfigResponse() {
            return null;
        }

        @Override
        protected String getKey() {
            return null;
        }
    };
    private VersionManager versionManager;
    /**
     * Stays 0 until setLifetime is called.
     */
    private long lifetime;

    /**
     * Method which called when version of the application was changed.
     */
    protected abstract void onVersionChanged();

    /**
     * Set config lifetime.
     *
     * @param offsetTime config lifetime which is passed to {@link #fetch}.
     */
    public void setLifetime(long offsetTime) {
        lifetime = offsetTime;
    }

    /**
     * Start loading configuration.
     *
     * @param listener listener which will be passed to the implementation.
     */
    public final void load(ConfigLoadListener listener) {
        // Without a version manager the version check is skipped. When the app version has
        // changed, onVersionChanged runs before fetch.
        if (versionManager != null && versionManager.updateVersion()) {
            onVersionChanged();
        }

        fetch(getKey(), lifetime, listener);
    }

    public void setVersionManager(VersionManager versionManager) {
        this.versionManager = versionManager;
    }

    protected abstract void fetch(String key, long offsetTime, ConfigLoadListener listener);

    /**
     * These getters need setVersionManager to have been called; versionManager is not null-checked
     * here.
     */
    protected String getVersion() {
        return versionManager.getPackageName();
    }

    protected String getVersionName() {
        return versionManager.getVersionName();
    }

    protected String getAppId() {
        return versionManager.getApiKey();
    }

    public abstract ConfigResponse getConfigResponse();

    public abstract ConfigResponse getDefaultConfigResponse();

    protected long getLifetime() {
        return lifetime;
    }

    /**
     * Key identifier which is passed to {@link #fetch}.
     *
     * @return config key.
     */
    protected abstract String getKey();
}
