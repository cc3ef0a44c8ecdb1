// Stand-in for Cicerone 5 (ru.terrakok.cicerone:cicerone), which Maven Central does not serve: one step
// of navigation, sent by a router and carried out by a navigator.
package ru.terrakok.cicerone.commands;

public interface Command {
}
