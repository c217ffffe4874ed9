/*
 * Wraps a fragment as a zero-argument Kotlin function whose invoke returns the fragment given at
 * construction, so view-model helpers can fetch it lazily.
 */
package com.ixdelio.water.reminder.ui.settings;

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
        return fragment;
    }
}
