/*
 * Supplies a list of names; the EMPTY instance returns null, not an empty list.
 */
package com.dradario.custompromos.core.sources;

import java.util.List;

public interface StringListSource {

    StringListSource EMPTY = new StringListSource() {
        @Override
        public List<String> getNames() {
            return null;
        }
    };

    List<String> getNames();
}
