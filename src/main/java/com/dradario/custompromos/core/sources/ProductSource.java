/*
 * Looks up a product's ConfigReader by id and reports ownership. EMPTY returns null for every
 * product and false for every ownership check.
 */
package com.dradario.custompromos.core.sources;

import com.dradario.custompromos.model.ConfigReader;

public interface ProductSource {

    ProductSource EMPTY = new ProductSource() {

        @Override
        public ConfigReader getProduct(String id) {
            return null;
        }

        @Override
        public boolean isOwned(String id) {
            return false;
        }
    };

    ConfigReader getProduct(String id);

    boolean isOwned(String id);
}
