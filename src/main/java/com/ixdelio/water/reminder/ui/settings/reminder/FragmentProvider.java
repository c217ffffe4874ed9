/*
 * Wraps a fragment as a no-argument Kotlin function that returns it, so view model providers can
 * fetch their owner lazily.
 */
package com.ixdelio.water.reminder.ui.settings.reminder;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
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
