/*
 * Checks the app's navigation wrappers on top of Cicerone with a bare host activity and two empty
 * fragments. The first test routes screens through ScreenRouterImpl with the navigator already
 * attached and follows the fragment in the container and its back stack after each command. The
 * second sends commands through ScreenRouterDelegate while no navigator is set and checks they are
 * held back until NavigatorHolderWrapper attaches one, including after the navigator is removed
 * and set again.
 */
package navigation;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dradario.familytracker.navigation.NavigatorHolderWrapper;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.ScreenRouterDelegate;
import com.dradario.familytracker.navigation.ScreenRouterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.android.support.SupportAppNavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    public static final class HostActivity extends FragmentActivity {
        /**
         * A generated id gives the container a unique id for the navigators to target.
         */
        final int containerId = View.generateViewId();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(containerId);
            setContentView(container);
        }

        /**
         * Returns whatever fragment is in the container now, or null before any navigation.
         */
        Fragment shown() {
            return getSupportFragmentManager().findFragmentById(containerId);
        }
    }

    public static final class FirstFragment extends Fragment {
    }

    public static final class SecondFragment extends Fragment {
    }

    @Test
    public void routeCommandsMoveTheContainerToTheScreensFragment() {
        // Built as di2.NavigationModule builds the app-level pair
        Cicerone<Router> cicerone = Cicerone.create();
        ScreenRouter router = new ScreenRouterImpl(cicerone.getRouter());
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        cicerone.getNavigatorHolder().setNavigator(new SupportAppNavigator(activity, activity.containerId));

        router.newRootChain(FirstFragment::new);
        assertTrue(activity.shown() instanceof FirstFragment);
        router.navigateTo(SecondFragment::new);
        assertTrue(activity.shown() instanceof SecondFragment);
        // goBack pops SecondFragment, so the root FirstFragment shows again.
        router.goBack();
        assertTrue(activity.shown() instanceof FirstFragment);

        router.navigateTo(SecondFragment::new);
        // Second becomes the root and First is pushed above it, so exactly one back stack entry
        // remains.
        router.newRootChain(SecondFragment::new, FirstFragment::new);
        assertTrue(activity.shown() instanceof FirstFragment);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // replaceScreens swaps the top First for Second without adding an entry; the first goBack
        // then returns to the root Second, and the second one has nothing left to pop, so the
        // activity finishes.
        router.replaceScreens(SecondFragment::new);
        assertTrue(activity.shown() instanceof SecondFragment);
        router.goBack();
        router.goBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void commandsSentWithoutNavigatorAreAppliedOnceItAttaches() {
        Router flowCiceroneRouter = new Router();
        ScreenNavigation flowRouter = new ScreenRouterDelegate(flowCiceroneRouter);
        NavigatorHolderWrapper holder = new NavigatorHolderWrapper(Cicerone.create(flowCiceroneRouter).getNavigatorHolder());
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

        flowRouter.newRootChain(FirstFragment::new);
        flowRouter.navigateTo(SecondFragment::new);
        // With no navigator attached nothing has reached the container yet.
        assertNull(activity.shown());

        // Attaching the navigator applies both held commands in order: First becomes the root and
        // Second is pushed, which leaves one back stack entry.
        holder.setNavigator(new SupportAppNavigator(activity, activity.containerId));
        assertTrue(activity.shown() instanceof SecondFragment);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        holder.removeNavigator();
        flowRouter.goBack();
        // With the navigator removed, the goBack is held and the container is unchanged.
        assertTrue(activity.shown() instanceof SecondFragment);
        holder.setNavigator(new SupportAppNavigator(activity, activity.getSupportFragmentManager(), activity.containerId));
        // Re-attaching applies the held goBack, which pops back to First; as an entry was left to
        // pop, the activity does not finish.
        assertTrue(activity.shown() instanceof FirstFragment);
        assertFalse(activity.isFinishing());
    }
}
