/*
 * One in-app product entry, pairing a product id with its product type.
 */
package com.dradario.custompromos.core.sources.dto;

import com.dradario.custompromos.bindings.FieldName;

public class InAppItem {

    @FieldName("product_id")
    public String productId;
    @FieldName("product_type")
    public String productType;
}
