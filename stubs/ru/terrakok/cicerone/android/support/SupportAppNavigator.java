// Stand-in for Cicerone 5 (ru.terrakok.cicerone:cicerone), which Maven Central does not serve: carries
// out router commands as fragment transactions in one container, each opened screen an entry of the
// fragment manager's back stack (named by its screen key); the root screen has no entry.
package ru.terrakok.cicerone.android.support;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public class SupportAppNavigator implements Navigator {
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;

    public SupportAppNavigator(FragmentActivity activity, int containerId) {
        this(activity, activity.getSupportFragmentManager(), containerId);
    }

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        fragmentManager.executePendingTransactions();
        for (Command command : commands) {
            if (command instanceof Forward) {
                show(((Forward) command).getScreen(), true);
            } else if (command instanceof Replace) {
                // The replaced screen leaves the stack: its entry is popped before the new one is shown
                boolean inStack = fragmentManager.getBackStackEntryCount() > 0;
                if (inStack) {
                    fragmentManager.popBackStackImmediate();
                }
                show(((Replace) command).getScreen(), inStack);
            } else if (command instanceof BackTo) {
                backToRoot();
            } else if (command instanceof Back) {
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    activityBack();
                }
            }
        }
    }

    /** Back from the root screen: closes the activity. */
    protected void activityBack() {
        activity.finish();
    }

    private void show(Screen screen, boolean addToBackStack) {
        SupportAppScreen appScreen = (SupportAppScreen) screen;
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, appScreen.getFragment());
        if (addToBackStack) {
            transaction.addToBackStack(appScreen.getScreenKey());
        }
        transaction.commit();
        fragmentManager.executePendingTransactions();
    }

    private void backToRoot() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(0).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
