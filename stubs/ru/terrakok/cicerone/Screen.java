// Stand-in for Cicerone 5 (ru.terrakok.cicerone:cicerone), which Maven Central does not serve: a
// destination, named by its key in the back stack.
package ru.terrakok.cicerone;

public abstract class Screen {

    public String getScreenKey() {
        return getClass().getName();
    }
}
