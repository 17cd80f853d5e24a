/*
 * Fragment that inflates a_temp_layout through data binding and keeps the binding object. It then
 * calls bind(), an empty hook, before returning the root view, and onClick is an empty click
 * handler.
 */
package com.galrivan.GiaoDichVietTrung.controller;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrivan.GiaoDichVietTrung.R;
import com.galrivan.GiaoDichVietTrung.databinding.ATempLayoutBinding;

public class TempBinding extends Fragment implements View.OnClickListener{
    private ATempLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.a_temp_layout, container, false);
        View view = binding.getRoot();
        // Runs after binding is assigned, so bind can use its views.
        bind();
        return view;
    }

    public void bind(){

    }

    @Override
    public void onClick(View v) {
    }
}
