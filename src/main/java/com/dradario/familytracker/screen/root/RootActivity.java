/*
 * Hosts the app's single fragment container and passes its lifecycle on to injected collaborators.
 * onCreate injects dependencies, inflates the layout, sets up window flags and the debug drawer,
 * and starts the view model streams. Those subscriptions are held in one CompositeDisposable that
 * is cleared on destroy. Lifecycle, result and permission callbacks are passed to
 * callbacksListener, and the navigator is attached only between onResumeFragments and onPause.
 * Each resume and each touch-down postpones the screen lock, and a user id extra from the
 * launching or any later intent is pushed to the view model.
 */
package com.dradario.familytracker.screen.root;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.ViewIds;
import com.dradario.familytracker.invite.data.repository.IntentHolder;
import com.dradario.familytracker.activity.ActivityResultCallbacks;
import com.dradario.familytracker.activity.ActivityResult;
import com.dradario.familytracker.activity.PermissionsResult;
import com.dradario.familytracker.system.DisposableUtils;
import com.dradario.familytracker.common.ui.ext.DisposeOnLifecycleKt;
import com.dradario.familytracker.fragment.BaseFragment;
import com.dradario.familytracker.di.RootActivityInjector;
import com.dradario.familytracker.di.RootComponent;
import com.dradario.familytracker.di.RootComponentKt;
import com.dradario.familytracker.screen.root.drawer.DebugDrawerInitializer;
import com.google.android.material.navigation.NavigationView;
import com.harmonybit.family.gps.tracker.locator.R;

import io.palaima.debugdrawer.view.DebugView;
import io.reactivex.disposables.CompositeDisposable;


import java.util.HashMap;

import kotlin.Unit;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.android.support.SupportAppNavigator;

public final class RootActivity extends AppCompatActivity {
    private RootViewModel viewModel;
    private NavigatorHolder navigatorHolder;
    private IntentHolder intentHolder;
    private ActivityResultCallbacks callbacksListener;
    /**
     * Bound to the fragment_container view, this navigator is attached to navigatorHolder only
     * while the activity is resumed.
     */
    private final SupportAppNavigator navigator = new SupportAppNavigator(this, R.id.fragment_container);
    /**
     * Holds the bindData subscriptions and is cleared on destroy through clearOnDestroy in
     * onCreate.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Maps view ids to views and is created lazily by _$_findCachedViewById.
     */
    private java.util.HashMap _$_findViewCache;
    public static final RootActivity.Companion Companion = new RootActivity.Companion();
    /**
     * createIntent and checkHasUserIdExtra share this key, so both must use the same value.
     */
    private static final java.lang.String EXTRA_USER_ID = "EXTRA_USER_ID";
    
    /**
     * Returns null when the container is empty or holds a fragment that does not extend
     * BaseFragment, so onBackPressed falls back to the default behaviour.
     */
    private final BaseFragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return (BaseFragment) (!(fragment instanceof BaseFragment) ? null : fragment);
    }
    
    /**
     * The subscriptions take no handlers, so any work happens inside the streams themselves. Each
     * one is added to disposable, and clearing it in onDestroy ends them together.
     */
    private final void bindData() {
        DisposableUtils.disposeWith(viewModel.routeChanges().subscribe(), disposable);
        DisposableUtils.disposeWith(viewModel.userChanges().subscribe(), disposable);
        DisposableUtils.disposeWith(viewModel.appStateChanges().subscribe(), disposable);
    }
    
    /**
     * A missing extra pushes nothing. This runs on create and on every new intent, so the same id
     * can be pushed more than once.
     */
    private final void checkHasUserIdExtra(android.content.Intent intent) {
        String userId = intent.getStringExtra(EXTRA_USER_ID);
        if (userId != null) {
            viewModel.userIdEvents().accept(userId);
        }
    }
    
    private final void injectDependencies(android.os.Bundle savedInstanceState) {
        // Only on a fresh start, not when the activity is recreated
        if (savedInstanceState == null) {
            RootActivityInjector.Companion.getInstance().createComponent(this);
        }
        // When the activity is recreated, createComponent is skipped and this call returns the
        // component made on an earlier fresh start.
        RootComponent component = RootComponentKt.getRootComponent(this);
        ViewModelProvider.Factory factory = component.viewModelFactory();
        // ViewModelProvider returns the same RootViewModel instance across configuration changes
        // of this activity.
        viewModel = new ViewModelProvider(this, factory).get(RootViewModel.class);
        navigatorHolder = component.navigatorHolder();
        callbacksListener = component.activityCallbacks();
        intentHolder = component.intentHolder();
        // init runs only after every collaborator has been taken from the component.
        component.init();
    }
    
    private final void initUi() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.setSystemUiVisibility(768);
        // The drawer needs viewModel and the inflated views, so initUi must follow both
        // injectDependencies and setContentView.
        initDebugDrawer();
    }
    
    private final void postponeScreenLock() {
        RootComponentKt.getRootComponent(this).screenLockPostponer().postponeLock();
    }
    
    private final void initDebugDrawer() {
        DrawerLayout drawerLayout = (DrawerLayout) _$_findCachedViewById(ViewIds.drawer_layout);
        NavigationView navigationView = (NavigationView) _$_findCachedViewById(ViewIds.navigation_view);
        DebugView debugView = (DebugView) _$_findCachedViewById(ViewIds.debug_view);
        DebugDrawerInitializer.initDebugDrawer(drawerLayout, navigationView, debugView, viewModel);
    }
    
    /**
     * On a miss the result of findViewById is stored even when it is null. Because get also
     * returns null for that entry, such an id is looked up again on the next call. For example,
     * the first call for drawer_layout finds and caches the view, and the second call returns it
     * from the map.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // Dependencies are injected before super.onCreate so restored fragments can use them
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        initUi();
        // bindData needs viewModel, so it must come after injectDependencies.
        bindData();
        checkHasUserIdExtra(getIntent());
        DisposeOnLifecycleKt.clearOnDestroy(disposable, this);
        callbacksListener.onActivityCreated(this, savedInstanceState);
    }
    
    @java.lang.Override()
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The navigator is attached here, after fragments resume, and removed in onPause.
        navigatorHolder.setNavigator(navigator);
    }
    
    @java.lang.Override()
    protected void onResume() {
        super.onResume();
        callbacksListener.onActivityResumed(this);
        postponeScreenLock();
    }
    
    @java.lang.Override()
    protected void onPause() {
        super.onPause();
        callbacksListener.onActivityPaused(this);
        navigatorHolder.removeNavigator();
    }
    
    @java.lang.Override()
    protected void onDestroy() {
        super.onDestroy();
        callbacksListener.onActivityDestroyed(this);
    }
    
    @java.lang.Override()
    public void onBackPressed() {
        // When a BaseFragment is shown, it alone handles back. The default action runs only when
        // no such fragment is present.
        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
    
    @java.lang.Override()
    protected void onStart() {
        super.onStart();
        callbacksListener.onActivityStarted(this);
    }
    
    @java.lang.Override()
    protected void onStop() {
        super.onStop();
        callbacksListener.onActivityStopped(this);
    }
    
    @java.lang.Override()
    public boolean dispatchTouchEvent(@org.jetbrains.annotations.NotNull()
    android.view.MotionEvent ev) {
        // Any touch delays the screen lock
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            postponeScreenLock();
        }
        // The touch still reaches the views as usual.
        return super.dispatchTouchEvent(ev);
    }
    
    @java.lang.Override()
    protected void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable()
    android.content.Intent data) {
        ActivityResult result = new ActivityResult(requestCode, resultCode, data);
        // The listener receives the result before super passes it on to fragments.
        callbacksListener.onActivityResult(this, result);
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @java.lang.Override()
    protected void onNewIntent(@org.jetbrains.annotations.NotNull()
    android.content.Intent intent) {
        // The intent is stored before the event is emitted, so anything reacting to
        // newIntentEvents can already read it from intentHolder.
        intentHolder.setIntent(intent);
        viewModel.newIntentEvents().accept(Unit.INSTANCE);
        checkHasUserIdExtra(intent);
        super.onNewIntent(intent);
    }
    
    @java.lang.Override()
    public void onRequestPermissionsResult(int requestCode, @org.jetbrains.annotations.NotNull()
    java.lang.String[] permissions, @org.jetbrains.annotations.NotNull()
    int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Unlike onActivityResult, super runs first here and the listener is told afterwards.
        callbacksListener.onRequestPermissionsResult(this, new PermissionsResult(requestCode, permissions, grantResults));
    }
    
    public RootActivity() {
        super();
    }
    
    public static final class Companion {
        
        /**
         * A null userId is stored as a null extra, so checkHasUserIdExtra pushes nothing for it.
         */
        @org.jetbrains.annotations.NotNull()
        public final android.content.Intent createIntent(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.Nullable()
        java.lang.String userId) {
            Intent intent = new Intent(context, RootActivity.class);
            intent.putExtra(EXTRA_USER_ID, userId);
            return intent;
        }
        
        /**
         * The private constructor leaves the static Companion field as the only instance.
         */
        private Companion() {
            super();
        }
    }
}
