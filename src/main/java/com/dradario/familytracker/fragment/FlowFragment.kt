package com.dradario.familytracker.fragment

import android.os.Bundle
import com.dradario.familytracker.navigation.NavigatorHolderWrapper
import com.dradario.familytracker.navigation.NavigatorRemover
import com.dradario.familytracker.navigation.ScreenNavigation
import com.dradario.familytracker.navigation.Screen
import com.dradario.familytracker.common.ui.R

abstract class FlowFragment : BaseFragment() {

    protected abstract val router: ScreenNavigation
    protected abstract val navigatorHolder: NavigatorRemover
    protected abstract val launchScreen: Screen

    /**
     * Lazy, so activity and childFragmentManager are read only at first use in onResume, after
     * attachment.
     */
    private val navigator by lazy {
        object : ru.terrakok.cicerone.android.support.SupportAppNavigator(activity, childFragmentManager, R.id.fragment_container) {
            override fun activityBack() { router.goBack() }
        }
    }

    private val currentFragment get() = childFragmentManager.findFragmentById(R.id.fragment_container) as? BaseFragment

    // The visible child handles back first; only without one does the flow itself
    override fun onBackPressed() = currentFragment?.onBackPressed() ?: super.onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the launch screen only when there are no child fragments, so a restored child stack is not
        // replaced on recreation.
        if (childFragmentManager.fragments.isEmpty()) {
            router.newRootChain(launchScreen)
        }
    }

    override fun onPause() {
        // Paired with onResume, so a navigator is set only while this fragment is resumed.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    /**
     * The cast throws ClassCastException for any other FlowNavigatorHolder implementation.
     */
    override fun onResume() {
        super.onResume()
        (navigatorHolder as NavigatorHolderWrapper).setNavigator(navigator)
    }
}
