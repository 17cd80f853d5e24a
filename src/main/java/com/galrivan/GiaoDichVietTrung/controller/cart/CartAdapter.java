/*
 * Adapts the list of shops from GetAllCart to cart_item rows. Each CartItemVH gets the binding,
 * the context, the selection callback and this adapter, so a row can ask for its own redraw
 * through updateItem or for its removal through removeItem. The adapter works on the caller's list
 * itself, so removals change that list.
 */
package com.galrivan.GiaoDichVietTrung.controller.cart;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrivan.GiaoDichVietTrung.R;
import com.galrivan.GiaoDichVietTrung.common.interfaces.ProductModelSelect;
import com.galrivan.GiaoDichVietTrung.controller.cart.vh.CartItemVH;
import com.galrivan.GiaoDichVietTrung.databinding.CartItemBinding;
import com.galrivan.GiaoDichVietTrung.model.ProductModel;

import java.util.List;

/**
 * Adapter for the shop rows of the cart.
 */
public class CartAdapter extends RecyclerView.Adapter<CartItemVH> {
    private List<ProductModel> shopList;
    private Context context;
    private ProductModelSelect callBack;

    public CartAdapter(Context context, List<ProductModel> shopList, ProductModelSelect callBack) {
        this.context = context;
        this.shopList = shopList;
        this.callBack = callBack;
    }

    @Override
    public CartItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        CartItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cart_item, parent, false);
        return new CartItemVH(binding, context, callBack, this);
    }

    @Override
    public void onBindViewHolder(CartItemVH holder, int position) {
        // Each bind passes the row's current position along with its shop.
        holder.bind(shopList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    public void updateItem(int index) {
        notifyItemChanged(index);
    }

    /**
     * Removes the shop row at index and rebinds the rows after it, whose holders keep their
     * bind-time position.
     */
    public void removeItem(int index) {
        // Indexes outside the list are ignored, so a stale or repeated removal does nothing.
        if (index < 0 || index >= shopList.size()) return;
        shopList.remove(index);
        notifyItemRemoved(index);
        // For example, with three shops, removing index 0 rebinds from index 0 on, so the former
        // rows 1 and 2 learn their new positions 0 and 1.
        notifyItemRangeChanged(index, getItemCount());
    }
}
