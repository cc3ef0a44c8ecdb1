/*
 * Picks the screen transition for the profile screen from navigation arguments: fromBundle reads a
 * serialized ScreenTransition from a Bundle and falls back to the fixed default from
 * defaultProfile when the bundle or its entry is absent.
 */
package com.dradario.familytracker.profile.args;

import android.os.Bundle;

import com.dradario.familytracker.navigation.NavigationType;
import com.dradario.familytracker.navigation.ScreenTransition;
import com.dradario.familytracker.drawable.DrawableResources;
import com.dradario.familytracker.drawable.StringResources;

public final class ProfileArguments {
   /**
    * Builds a new object on each call, so no caller shares a default instance with another.
    */
   private static final ScreenTransition defaultProfile() {
      return new ScreenTransition(DrawableResources.ic_plus_with_background, DrawableResources.ic_arrow_forward, StringResources.create_profile_title_create_your_profile, NavigationType.FORWARD, false, false, false, true);
   }

   // Returns the transition stored in the bundle under the key, or the default one.
   public static final ScreenTransition fromBundle(Bundle bundle, String key) {
      ScreenTransition transition;
      if (bundle != null) {
         // A value of another Serializable type under this key makes the cast throw
         // ClassCastException instead of falling back.
         transition = (ScreenTransition)bundle.getSerializable(key);
         if (transition != null) {
            return transition;
         }
      }

      transition = defaultProfile();
      return transition;
   }
}
