/*
 * Checked exception naming the Module subclass for which no module could be found.
 */
package com.dradario.custompromos.errors;

import com.dradario.custompromos.Module;

public class ModuleNotFoundException extends Exception {
    public ModuleNotFoundException(Class<? extends Module> moduleClass) {
        super("Can't find module with class " + moduleClass);
    }
}
