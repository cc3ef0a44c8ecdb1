package com.dradario.familytracker.navigation

/**
 * b() reads this screen's fragment at each call, not once at mapping time.
 */
fun Screen.toCiceroneScreen(): q.a.a.g_2 = object : q.a.a.h.a.b() {
    override fun b() = this@toCiceroneScreen.fragment
}

/**
 * Keeps the array order.
 */
fun Array<Screen>.toCiceroneScreens(): Array<q.a.a.g_2> = map(Screen::toCiceroneScreen).toTypedArray()
