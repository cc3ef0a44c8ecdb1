/*
 * Navigation screen that holds one ScreenTransitionArgs and builds a new PhoneNumberFragment on
 * each getFragment() call through the fragment's companion factory, which puts the argument into
 * the fragment's arguments bundle.
 */
package com.dradario.familytracker.invite.navigation;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.navigation.ScreenTransitionArgs;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.invite.phonenumber.ui.PhoneNumberFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberScreen implements Screen {
   private final ScreenTransitionArgs screenArgument;

   @Override
   public Fragment getFragment() {
      return PhoneNumberFragment.Companion.newInstance(this.screenArgument);
   }

   public PhoneNumberScreen(ScreenTransitionArgs argument) {
      // A null argument throws here, so getFragment never passes null to the fragment.
      Intrinsics.checkParameterIsNotNull(argument, "argument");
      this.screenArgument = argument;
   }
}
