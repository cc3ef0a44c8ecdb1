package com.dradario.familytracker.navigation

/**
 * getFragment() reads this screen's fragment at each call, not once at mapping time.
 */
fun Screen.toCiceroneScreen(): ru.terrakok.cicerone.Screen = object : ru.terrakok.cicerone.android.support.SupportAppScreen() {
    override fun getFragment() = this@toCiceroneScreen.fragment
}

/**
 * Keeps the array order.
 */
fun Array<Screen>.toCiceroneScreens(): Array<ru.terrakok.cicerone.Screen> = map(Screen::toCiceroneScreen).toTypedArray()
