/*
 * Process-wide registry that wires the app's shared services into a ServiceContainer and hands
 * them out by type. init must run first. It creates the container and registers ready-made
 * instances: the context, a private SharedPreferences file, the content resolver, a
 * DatabaseProvider, the notification manager and the assets. It then binds three interfaces to
 * implementation classes and sets initialized. Every getter goes through resolve, so calling one
 * before init fails because container is still null.
 */
package com.belvalin.foundation_util.app;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.belvalin.foundation_util.c.http.AccountPreferences;
import com.belvalin.foundation_util.c.http.EducloudApiClient;
import com.belvalin.foundation_util.c.http.SearchHistoryRepository;
import com.belvalin.foundation_util.common.ContextHolder;
import com.belvalin.foundation_util.database.DatabaseProvider;
import com.belvalin.foundation_util.database.ImageLoaderImpl;
import com.belvalin.foundation_util.core.inject.ServiceContainer;

public class ServiceLocator {

    private static final ServiceLocator instance = new ServiceLocator();

    private ServiceContainer container;

    /**
     * Becomes true only after every registration in init has run.
     */
    public boolean initialized = false;

    public static ServiceLocator getInstance() {
        return instance;
    }

    /**
     * A second call replaces the container, so later lookups see the new registrations while
     * objects handed out earlier stay with whoever holds them.
     */
    public void init(Context ctx) {
        container = new ServiceContainer();
        container.registerInstance(Context.class, ctx);
        // The one preferences file registered for SharedPreferences lookups, opened in private
        // mode.
        SharedPreferences prefs = ctx.getSharedPreferences("smile.xml", Context.MODE_PRIVATE);
        container.registerInstance(SharedPreferences.class, prefs);
        container.registerInstance(ContentResolver.class, ctx.getContentResolver());

        // getDatabase hands out this DatabaseProvider.
        DatabaseProvider loader = new ImageLoaderImpl(new ContextHolder(ctx));
        container.registerInstance(DatabaseProvider.class, loader);
        // registerType binds an interface to a class, not an object, and leaves construction to
        // ServiceContainer; the other registrations hand over ready instances.
        container.registerType(AppSettings.class, AccountPreferences.class);
        container.registerType(ResourceApi.class, EducloudApiClient.class);
        container.registerType(CircleService.class, SearchHistoryRepository.class);
        container.registerInstance(NotificationManager.class, (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE));
        container.registerInstance(AssetManager.class, ctx.getAssets());

        initialized = true;
    }

    private <T> T resolve(Class<T> clazz) {
        return container.get(clazz);
    }

    public Context getContext() {
        return resolve(Context.class);
    }

    public ContentResolver getContentResolver() {
        return resolve(ContentResolver.class);
    }

    public SharedPreferences getSharedPreferences() {
        return resolve(SharedPreferences.class);
    }

    public AppSettings getSettings() {
        return resolve(AppSettings.class);
    }

    public AssetManager getAssets() {
        return resolve(AssetManager.class);
    }

    public ResourceApi getResourceApi() {
        return resolve(ResourceApi.class);
    }

    public NotificationManager getNotificationManager() {
        return resolve(NotificationManager.class);
    }

    public DatabaseProvider getDatabase() {
        return resolve(DatabaseProvider.class);
    }

    public CircleService getCircleService() {
        return resolve(CircleService.class);
    }

}
