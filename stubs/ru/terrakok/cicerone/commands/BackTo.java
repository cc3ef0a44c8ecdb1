// Stand-in for Cicerone 5 (ru.terrakok.cicerone:cicerone), which Maven Central does not serve: goes back
// to the root screen, closing every screen opened above it (the app only sends it to start a new root).
package ru.terrakok.cicerone.commands;

public final class BackTo implements Command {
}
