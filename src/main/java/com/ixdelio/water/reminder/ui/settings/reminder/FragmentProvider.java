package com.ixdelio.water.reminder.ui.settings.reminder;

import androidx.fragment.app.Fragment;

import functions.NoArgFunction;

import runtime.LambdaBase;

/**
 * Zero-argument supplier that always returns the fragment it was built with.
 */
public final class FragmentProvider extends LambdaBase implements NoArgFunction {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
