/*
 * Switches the map screen's floating action button, its friends and places action groups and the
 * tutorial overlay between the normal layout and each tutorial step. The host calls one render
 * method per step, and each sets visibility, alpha, clickability, highlights and hints directly on
 * views it looks up in the container. The normal and start renders install FAB click listeners
 * that toggle the FAB animation and then play the group and overlay animations.
 * startHideButtonsAnimation cancels the springs that startShowButtonsAnimation stores, so a show
 * must run before any hide. The constructor converts both group offsets from dp and makes the
 * overlay invisible.
 */
package com.dradario.familytracker.feature.map.ui.renderer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.common.ui.ext.ViewExtKt;
import com.dradario.familytracker.feature.map.R;
import com.dradario.familytracker.feature.map.ui.widget.AnimatedFloatingActionButton;
import com.dradario.familytracker.feature.map.ui.widget.TutorialView;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.android.extensions.LayoutContainer;

/**
 * This drives the map tutorial views for each TutorialStep. Each render method reports its
 * state through onTutorialRender, except renderTutorialFriends. The reveal animators are kept so
 * that a new reveal cancels the previous one.
 */
public final class TutorialRenderer implements LayoutContainer {
    /**
     * Pixel offset of the friends group, 23dp converted in the constructor. It is negated as the
     * spring target and the shown position, and used positive as the end of the hide slide.
     */
    private final float friendsVerticalMargin;
    /**
     * Same as the friends offset but 48dp. The places group therefore rests higher above its start
     * position than the friends group.
     */
    private final float placesVerticalMargin;
    /**
     * Replaced on every startShowButtonsAnimation call and cancelled by startHideButtonsAnimation.
     * Both spring fields stay null until the first show animation.
     */
    private SpringAnimation friendsSpringAnimation;
    private SpringAnimation placesSpringAnimation;
    /**
     * clearRevealAnimations cancels both reveal animators before any new reveal is created, so
     * only one circular reveal drives the overlay at a time.
     */
    private Animator enterRevealAnimator;
    private Animator exitRevealAnimator;
    /**
     * Created lazily on the first findCachedViewById call.
     */
    private HashMap<Integer, View> viewCache;
    private final View containerView;
    /**
     * Receives true when the FAB menu opens in the normal layout and false when it closes.
     */
    private final Function1<Boolean, Unit> onShowOverlayListener;
    /**
     * Receives the step being drawn. The start step also sends TUTORIAL_FRIENDS once its FAB tap
     * is confirmed.
     */
    private final Function1<TutorialStep, Unit> onTutorialRender;

    /**
     * Restores the normal layout. The FAB is active, hints are hidden, the three map buttons are
     * visible, and both groups are visible but fully transparent at translation 0, so the next
     * show animation fades them in from rest.
     */
    public final void renderNoTutorial() {
        this.onTutorialRender.invoke(TutorialStep.NO_TUTORIAL);
        View view = this.getContainerView();
        ((TutorialView) view.findViewById(R.id.view_tutorial)).setOverlayVisible(false);
        AnimatedFloatingActionButton fab = (AnimatedFloatingActionButton) view.findViewById(R.id.fab);
        // A null label is allowed because enableAction only touches the label when one is passed.
        this.enableAction(fab, (TextView) null, true);
        ((TutorialView) view.findViewById(R.id.view_tutorial)).hideStartHint();
        ((TutorialView) view.findViewById(R.id.view_tutorial)).hideFriendsHint();
        ((TutorialView) view.findViewById(R.id.view_tutorial)).hidePlacesHint();
        // 0 is View.VISIBLE.
        Button button = (MaterialButton) view.findViewById(R.id.btn_map_type);
        button.setVisibility(0);
        button = (MaterialButton) view.findViewById(R.id.btn_profile);
        button.setVisibility(0);
        button = (MaterialButton) view.findViewById(R.id.btn_center);
        button.setVisibility(0);
        button = (MaterialButton) view.findViewById(R.id.btn_add_friends);
        this.enableAction(button, (TextView) view.findViewById(R.id.tv_friends), true);
        // enableAction just made this button clickable, and this call undoes only that. The button
        // keeps full alpha but cannot be tapped until the FAB menu opens.
        button.setClickable(false);
        button = (MaterialButton) view.findViewById(R.id.btn_add_places);
        this.enableAction(button, (TextView) view.findViewById(R.id.tv_places), true);
        button.setClickable(false);
        // Alpha 0 with visibility VISIBLE keeps the groups laid out but unseen while the menu is
        // closed.
        LinearLayout group = (LinearLayout) view.findViewById(R.id.places_group);
        group.setVisibility(0);
        group = (LinearLayout) view.findViewById(R.id.places_group);
        group.setAlpha(0.0F);
        group = (LinearLayout) view.findViewById(R.id.places_group);
        group.setTranslationY(0.0F);
        group = (LinearLayout) view.findViewById(R.id.friends_group);
        group.setVisibility(0);
        group = (LinearLayout) view.findViewById(R.id.friends_group);
        group.setAlpha(0.0F);
        group = (LinearLayout) view.findViewById(R.id.friends_group);
        group.setTranslationY(0.0F);
        ((AnimatedFloatingActionButton) view.findViewById(R.id.fab)).showHamburgerIcon();
        ((AnimatedFloatingActionButton) view.findViewById(R.id.fab)).setOnClickListener(new View.OnClickListener() {
            // Each tap toggles the FAB icon animation. The callback receives the new open state
            // and hands it to setInteractionEnabled.
            @Override
            public final void onClick(View it) {
                ((AnimatedFloatingActionButton) TutorialRenderer.this.getContainerView().findViewById(R.id.fab)).toggleAnimation(new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean value) {
                        this.setInteractionEnabled(value);
                        return Unit.INSTANCE;
                    }

                    // When the menu opens, the two group buttons become tappable and the map type,
                    // profile and centre buttons stop being tappable; closing does the reverse.
                    // The overlay listener hears the state before the overlay reveals from the FAB
                    // and the groups spring in with no hints. On close, the overlay shrinks and
                    // the groups fade out.
                    public final void setInteractionEnabled(boolean enabled) {
                        Button button = (MaterialButton) TutorialRenderer.this.getContainerView().findViewById(R.id.btn_add_friends);
                        button.setClickable(enabled);
                        button = (MaterialButton) TutorialRenderer.this.getContainerView().findViewById(R.id.btn_add_places);
                        button.setClickable(enabled);
                        button = (MaterialButton) TutorialRenderer.this.getContainerView().findViewById(R.id.btn_profile);
                        button.setClickable(!enabled);
                        button = (MaterialButton) TutorialRenderer.this.getContainerView().findViewById(R.id.btn_map_type);
                        button.setClickable(!enabled);
                        button = (MaterialButton) TutorialRenderer.this.getContainerView().findViewById(R.id.btn_center);
                        button.setClickable(!enabled);
                        TutorialRenderer.this.onShowOverlayListener.invoke(enabled);
                        if (enabled) {
                            TutorialRenderer.this.enterRevealTutorial();
                            TutorialRenderer.this.startShowButtonsAnimation(false);
                        } else {
                            TutorialRenderer.this.exitRevealTutorial();
                            TutorialRenderer.this.startHideButtonsAnimation();
                        }

                    }
                });
            }
        });
    }

    /**
     * Starts the tutorial. The three map buttons are removed from layout, the places action is
     * dimmed, and the overlay highlights the FAB with the start hint. The groups are visible but
     * transparent until the FAB is tapped.
     */
    public final void renderTutorialStart() {
        this.onTutorialRender.invoke(TutorialStep.TUTORIAL_START);
        final View view = this.getContainerView();
        ((AnimatedFloatingActionButton) view.findViewById(R.id.fab)).showHamburgerIcon();
        ((AnimatedFloatingActionButton) view.findViewById(R.id.fab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((AnimatedFloatingActionButton) view.findViewById(R.id.fab)).toggleAnimation(new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean value) {
                        this.onTutorialStartConfirmed(value);
                        return Unit.INSTANCE;
                    }

                    public final void onTutorialStartConfirmed(boolean confirmed) {
                        // On the FAB tap the groups animate in with tutorial hints, the FAB is
                        // dimmed and locked, and only the friends button becomes tappable before
                        // the friends step is reported.
                        TutorialRenderer.this.startShowButtonsAnimation(true);
                        AnimatedFloatingActionButton fab = (AnimatedFloatingActionButton) view.findViewById(R.id.fab);
                        TutorialRenderer.this.enableAction(fab, (TextView) null, false);
                        Button button = (MaterialButton) view.findViewById(R.id.btn_add_friends);
                        button.setClickable(true);
                        TutorialRenderer.this.onTutorialRender.invoke(TutorialStep.TUTORIAL_FRIENDS);
                    }
                });
            }
        });
        // The FAB must be tappable here because tapping it is how the user advances past the start
        // hint.
        this.enableFab(true);
        Button button = (MaterialButton) view.findViewById(R.id.btn_map_type);
        // 8 is View.GONE, so these buttons also give up their layout space during the tutorial.
        button.setVisibility(8);
        button = (MaterialButton) view.findViewById(R.id.btn_profile);
        button.setVisibility(8);
        button = (MaterialButton) view.findViewById(R.id.btn_center);
        button.setVisibility(8);
        ((TutorialView) view.findViewById(R.id.view_tutorial)).setOverlayVisible(true);
        ((TutorialView) view.findViewById(R.id.view_tutorial)).highlightFab();
        ((TutorialView) view.findViewById(R.id.view_tutorial)).showStartHint();
        MaterialButton placesButton = (MaterialButton) view.findViewById(R.id.btn_add_places);
        // The places action stays dimmed to 0.46 alpha and untappable throughout the start step.
        this.enableAction(placesButton, (TextView) view.findViewById(R.id.tv_places), false);
        button = (MaterialButton) view.findViewById(R.id.btn_add_friends);
        // The friends button stays untappable until the FAB tap in this step enables it.
        button.setClickable(false);
        LinearLayout group = (LinearLayout) view.findViewById(R.id.places_group);
        group.setVisibility(0);
        group = (LinearLayout) view.findViewById(R.id.places_group);
        group.setAlpha(0.0F);
        group = (LinearLayout) view.findViewById(R.id.friends_group);
        group.setVisibility(0);
        group = (LinearLayout) view.findViewById(R.id.friends_group);
        group.setAlpha(0.0F);
    }

    /**
     * Shows the places step with no animation. The friends action is dimmed, the places action is
     * active, and the overlay highlights the places button and shows its hint, while the FAB shows
     * its cross icon.
     */
    public final void renderTutorialPlaces() {
        this.onTutorialRender.invoke(TutorialStep.TUTORIAL_PLACES);
        View view = this.getContainerView();
        MaterialButton actionButton = (MaterialButton) view.findViewById(R.id.btn_add_friends);
        this.enableAction(actionButton, (TextView) view.findViewById(R.id.tv_friends), false);
        actionButton = (MaterialButton) view.findViewById(R.id.btn_add_places);
        this.enableAction(actionButton, (TextView) view.findViewById(R.id.tv_places), true);
        AnimatedFloatingActionButton fab = (AnimatedFloatingActionButton) view.findViewById(R.id.fab);
        this.enableAction(fab, (TextView) null, true);
        // This runs after enableAction on the same FAB, so the FAB ends at 0.65 alpha and
        // untappable, overriding the 1.0 alpha and clickable state set just before.
        this.enableFab(false);
        ((TutorialView) view.findViewById(R.id.view_tutorial)).setOverlayVisible(true);
        Button button = (MaterialButton) view.findViewById(R.id.btn_map_type);
        button.setVisibility(8);
        button = (MaterialButton) view.findViewById(R.id.btn_profile);
        button.setVisibility(8);
        button = (MaterialButton) view.findViewById(R.id.btn_center);
        button.setVisibility(8);
        ((TutorialView) view.findViewById(R.id.view_tutorial)).hideFriendsHint();
        ((TutorialView) view.findViewById(R.id.view_tutorial)).highlightPlacesButton();
        ((TutorialView) view.findViewById(R.id.view_tutorial)).showPlacesHint();
        ((AnimatedFloatingActionButton) view.findViewById(R.id.fab)).showCrossIcon();
        // The groups jump straight to their shown offsets (places at -48dp, friends at -23dp), the
        // same targets the show springs settle on.
        LinearLayout group = (LinearLayout) view.findViewById(R.id.places_group);
        group.setAlpha(1.0F);
        group = (LinearLayout) view.findViewById(R.id.places_group);
        group.setTranslationY(-this.placesVerticalMargin);
        group = (LinearLayout) view.findViewById(R.id.friends_group);
        group.setAlpha(1.0F);
        group = (LinearLayout) view.findViewById(R.id.friends_group);
        group.setTranslationY(-this.friendsVerticalMargin);
    }

    /**
     * Mirror of the places step with the friends action active and places dimmed. Both the FAB and
     * the friends button are highlighted.
     */
    public final void renderTutorialFriends() {
        View view = this.getContainerView();
        MaterialButton actionButton = (MaterialButton) view.findViewById(R.id.btn_add_friends);
        this.enableAction(actionButton, (TextView) view.findViewById(R.id.tv_friends), true);
        actionButton = (MaterialButton) view.findViewById(R.id.btn_add_places);
        this.enableAction(actionButton, (TextView) view.findViewById(R.id.tv_places), false);
        AnimatedFloatingActionButton fab = (AnimatedFloatingActionButton) view.findViewById(R.id.fab);
        this.enableAction(fab, (TextView) null, true);
        // As in the places step, this leaves the FAB at 0.65 alpha and untappable despite the
        // enableAction call above.
        this.enableFab(false);
        ((TutorialView) view.findViewById(R.id.view_tutorial)).setOverlayVisible(true);
        Button button = (MaterialButton) view.findViewById(R.id.btn_map_type);
        button.setVisibility(8);
        button = (MaterialButton) view.findViewById(R.id.btn_profile);
        button.setVisibility(8);
        button = (MaterialButton) view.findViewById(R.id.btn_center);
        button.setVisibility(8);
        ((TutorialView) view.findViewById(R.id.view_tutorial)).hidePlacesHint();
        ((TutorialView) view.findViewById(R.id.view_tutorial)).highlightFab();
        ((TutorialView) view.findViewById(R.id.view_tutorial)).highlightFriendsButton();
        ((TutorialView) view.findViewById(R.id.view_tutorial)).showFriendsHint();
        ((AnimatedFloatingActionButton) view.findViewById(R.id.fab)).showCrossIcon();
        // Places the groups at their final shown offsets, just as the places step does.
        LinearLayout group = (LinearLayout) view.findViewById(R.id.places_group);
        group.setAlpha(1.0F);
        group = (LinearLayout) view.findViewById(R.id.places_group);
        group.setTranslationY(-this.placesVerticalMargin);
        group = (LinearLayout) view.findViewById(R.id.friends_group);
        group.setAlpha(1.0F);
        group = (LinearLayout) view.findViewById(R.id.friends_group);
        group.setTranslationY(-this.friendsVerticalMargin);
    }

    /**
     * Combines a 200 ms alpha fade from 0 to 1 on both groups with springs that move each group's
     * translationY to its negated offset. When isShowTutorial is true, the places fade start swaps
     * the start hint for onButtonsAppear, and the friends spring end shows the friends hint.
     */
    private final void startShowButtonsAnimation(final boolean isShowTutorial) {
        ObjectAnimator placesAnimator = ObjectAnimator.ofFloat((LinearLayout) this.getContainerView().findViewById(R.id.places_group), View.ALPHA, new float[]{0.0F, 1.0F});
        placesAnimator.setDuration(200L);
        placesAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                // Fires when the AnimatorSet below starts the places fade.
                if (isShowTutorial) {
                    ((TutorialView) TutorialRenderer.this.getContainerView().findViewById(R.id.view_tutorial)).onButtonsAppear();
                    ((TutorialView) TutorialRenderer.this.getContainerView().findViewById(R.id.view_tutorial)).hideStartHint();
                }

            }
        });
        ObjectAnimator friendsAnimator = ObjectAnimator.ofFloat((LinearLayout) this.getContainerView().findViewById(R.id.friends_group), View.ALPHA, new float[]{0.0F, 1.0F});
        friendsAnimator.setDuration(200L);
        // A new spring replaces the stored one on every call, and the hide animation cancels
        // whichever one is stored.
        this.friendsSpringAnimation = new SpringAnimation((LinearLayout) this.getContainerView().findViewById(R.id.friends_group), DynamicAnimation.TRANSLATION_Y, -this.friendsVerticalMargin);
        SpringAnimation friendsSpring = this.friendsSpringAnimation;
        SpringForce spring = friendsSpring.getSpring();
        // A damping ratio of 0.4 is below 1, so the group overshoots its target and bounces before
        // settling. A stiffness of 200 equals SpringForce.STIFFNESS_LOW.
        spring.setDampingRatio(0.4F);
        spring = friendsSpring.getSpring();
        spring.setStiffness(200.0F);
        friendsSpring.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                if (isShowTutorial) {
                    // A cancelled spring, for example one stopped by startHideButtonsAnimation,
                    // shows no friends hint.
                    if (!canceled) {
                        ((TutorialView) TutorialRenderer.this.getContainerView().findViewById(R.id.view_tutorial)).showFriendsHint();
                    }
                }

            }
        });
        friendsSpring.start();
        // The places spring has no end listener, so only the friends spring decides when a hint
        // appears.
        this.placesSpringAnimation = new SpringAnimation((LinearLayout) this.getContainerView().findViewById(R.id.places_group), DynamicAnimation.TRANSLATION_Y, -this.placesVerticalMargin);
        SpringAnimation it = this.placesSpringAnimation;
        spring = it.getSpring();
        spring.setDampingRatio(0.4F);
        spring = it.getSpring();
        spring.setStiffness(200.0F);
        it.start();
        // Both springs are already started, so the fade runs while the groups are moving.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{placesAnimator, friendsAnimator});
        animatorSet.start();
    }

    /**
     * Fades both groups out over 100 ms while sliding them down. Because the start values are
     * explicit, each group animates from translation 0 to its positive offset, for example friends
     * from 0 to +23dp, whatever its current offset is.
     */
    private final void startHideButtonsAnimation() {
        PropertyValuesHolder alphaHolder01 = PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{1.0F, 0.0F});
        // The single alpha holder drives both group animators.
        PropertyValuesHolder yHolder0Pixels = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, new float[]{0.0F, this.friendsVerticalMargin});
        PropertyValuesHolder placesYHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, new float[]{0.0F, this.placesVerticalMargin});
        ObjectAnimator placesAnimator = ObjectAnimator.ofPropertyValuesHolder((LinearLayout) this.getContainerView().findViewById(R.id.places_group), new PropertyValuesHolder[]{placesYHolder, alphaHolder01});
        placesAnimator.setDuration(100L);
        ObjectAnimator friendsAnimator = ObjectAnimator.ofPropertyValuesHolder((LinearLayout) this.getContainerView().findViewById(R.id.friends_group), new PropertyValuesHolder[]{yHolder0Pixels, alphaHolder01});
        friendsAnimator.setDuration(100L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{placesAnimator, friendsAnimator});
        // The springs are stopped first so they no longer write translationY while this set
        // animates it.
        this.friendsSpringAnimation.cancel();
        this.placesSpringAnimation.cancel();
        animatorSet.start();
    }

    /**
     * Reveals the overlay as a circle growing from the FAB centre, from radius 0 to 1.1 times the
     * overlay's diagonal. The overlay is set visible at both the start and the end.
     */
    private final void enterRevealTutorial() {
        // Stops any running enter or exit reveal so it cannot keep driving the overlay alongside
        // this one.
        this.clearRevealAnimations();
        TutorialView tutorialView = (TutorialView) this.findCachedViewById(R.id.view_tutorial);
        AnimatedFloatingActionButton fab = (AnimatedFloatingActionButton) this.findCachedViewById(R.id.fab);
        // getViewXCenter and getViewYCenter return the FAB centre from its x, y and size in
        // pixels.
        int centerX = this.getViewXCenter(fab);
        fab = (AnimatedFloatingActionButton) this.findCachedViewById(R.id.fab);
        Animator animator = ViewAnimationUtils.createCircularReveal(tutorialView, centerX, this.getViewYCenter(fab), 0.0F, this.getRevealHypot((TutorialView) this.findCachedViewById(R.id.view_tutorial)));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                ((TutorialView) TutorialRenderer.this.findCachedViewById(R.id.view_tutorial)).setOverlayVisible(true);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ((TutorialView) TutorialRenderer.this.findCachedViewById(R.id.view_tutorial)).setOverlayVisible(true);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        // Kept so the next reveal can cancel this one if the FAB is toggled mid-animation.
        this.enterRevealAnimator = animator;
        Animator revealAnimator = this.enterRevealAnimator;
        if (revealAnimator != null) {
            revealAnimator.start();
        }

    }

    /**
     * Reverse of enterRevealTutorial: the circle shrinks from the full radius to 0 around the FAB
     * centre.
     */
    private final void exitRevealTutorial() {
        this.clearRevealAnimations();
        TutorialView tutorialView = (TutorialView) this.findCachedViewById(R.id.view_tutorial);
        AnimatedFloatingActionButton fab = (AnimatedFloatingActionButton) this.findCachedViewById(R.id.fab);
        int centerX = this.getViewXCenter(fab);
        fab = (AnimatedFloatingActionButton) this.findCachedViewById(R.id.fab);
        Animator animator = ViewAnimationUtils.createCircularReveal(tutorialView, centerX, this.getViewYCenter(fab), this.getRevealHypot((TutorialView) this.findCachedViewById(R.id.view_tutorial)), 0.0F);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                ((TutorialView) TutorialRenderer.this.findCachedViewById(R.id.view_tutorial)).setOverlayVisible(true);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ((TutorialView) TutorialRenderer.this.findCachedViewById(R.id.view_tutorial)).setOverlayVisible(false);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        this.exitRevealAnimator = animator;
        Animator revealAnimator = this.exitRevealAnimator;
        if (revealAnimator != null) {
            revealAnimator.start();
        }

    }

    /**
     * Each stored animator is cancelled and then stripped of its listeners. The fields keep the
     * cancelled animators until the next reveal replaces them.
     */
    private final void clearRevealAnimations() {
        Animator animator = this.enterRevealAnimator;
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
        }

        animator = this.exitRevealAnimator;
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
        }

    }

    /**
     * Returns the diagonal scaled by 1.1. For example, a 1080×1920 view has a diagonal of about
     * 2202.9, which gives a radius of about 2423.2, enough to cover every corner from a centre
     * inside the view.
     */
    private final float getRevealHypot(View view) {
        return (float) Math.hypot((double) ((float) view.getWidth()), (double) ((float) view.getHeight())) * 1.1F;
    }

    /**
     * getWidth()/2 is integer division before the float add, and the cast truncates the result.
     * For example, x 900.5 with width 57 gives 900.5 + 28, which truncates to 928.
     */
    private final int getViewXCenter(View view) {
        return (int) (view.getX() + view.getWidth() / 2);
    }

    private final int getViewYCenter(View view) {
        return (int) (view.getY() + view.getHeight() / 2);
    }

    /**
     * An enabled view gets alpha 1.0 and is tappable; a disabled one gets 0.46 and is not. The
     * optional label is dimmed the same way.
     */
    private final void enableAction(View button, TextView label, boolean isEnabled) {
        float alpha = isEnabled ? 1.0F : 0.46F;
        button.setClickable(isEnabled);
        button.setAlpha(alpha);
        if (label != null) {
            label.setAlpha(alpha);
        }

    }

    /**
     * The FAB's disabled alpha is 0.65, lighter than the 0.46 that enableAction uses.
     */
    private final void enableFab(boolean isEnabled) {
        View fab = (AnimatedFloatingActionButton) this.getContainerView().findViewById(R.id.fab);
        fab.setClickable(isEnabled);
        fab = (AnimatedFloatingActionButton) this.getContainerView().findViewById(R.id.fab);
        fab.setAlpha(isEnabled ? 1.0F : 0.65F);
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    // Looks views up in the container once and keeps them by id.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        // If findViewById returns null, that null is stored, but the next get returns null again,
        // so the lookup repeats; only views that are found stay cached.
        if (view == null) {
            View container = this.getContainerView();
            // With no container the method returns null and caches nothing.
            if (container == null) {
                return null;
            }
            view = container.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * The listener casts narrow the wildcard types to the field types; they are only invoked with
     * Boolean and TutorialStep values.
     */
    public TutorialRenderer(View containerView, Function1<? super Boolean, Unit> onShowOverlayListener, Function1<? super TutorialStep, Unit> onTutorialRender) {
        this.containerView = containerView;
        this.onShowOverlayListener = (Function1<Boolean, Unit>) onShowOverlayListener;
        this.onTutorialRender = (Function1<TutorialStep, Unit>) onTutorialRender;
        // The dp offsets are converted with ViewExtKt.dpToPx on the container.
        this.friendsVerticalMargin = ViewExtKt.dpToPx(this.getContainerView(), 23.0F);
        this.placesVerticalMargin = ViewExtKt.dpToPx(this.getContainerView(), 48.0F);
        TutorialView tutorialView = (TutorialView) this.findCachedViewById(R.id.view_tutorial);
        // 4 is View.INVISIBLE, so the overlay keeps its laid-out size, which getRevealHypot reads,
        // but is not drawn.
        tutorialView.setVisibility(4);
    }
}
