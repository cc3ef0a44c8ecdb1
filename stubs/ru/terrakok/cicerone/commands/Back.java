// Stand-in for Cicerone 5 (ru.terrakok.cicerone:cicerone), which Maven Central does not serve: closes
// the current screen.
package ru.terrakok.cicerone.commands;

public final class Back implements Command {
}
