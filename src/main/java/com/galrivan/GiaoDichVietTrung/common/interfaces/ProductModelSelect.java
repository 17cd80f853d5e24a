/*
 * Two hooks for a ProductModel: one when it is selected, one when it is removed.
 */
package com.galrivan.GiaoDichVietTrung.common.interfaces;

import com.galrivan.GiaoDichVietTrung.model.ProductModel;

public interface ProductModelSelect {
    void onSelect(ProductModel productModel);
    void onProductRemoveItem(ProductModel productModel);
}
