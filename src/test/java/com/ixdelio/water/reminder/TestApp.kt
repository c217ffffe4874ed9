/*
 * Top-level helpers for the Robolectric screen tests. startAfterOnboarding marks the intro
 * complete in PremiumHelper's preferences, then has launch build the manifest's launcher and
 * report the intent it started. It then builds and sets up that activity and returns its
 * controller.
 */
package com.ixdelio.water.reminder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.config.dataStore
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

// What the screen tests share: running the main looper, and starting the app from its launcher.

/** Ends a test that started the app: the app's DataStore outlives it in this process, so empty it, then stop Koin. */
fun resetApp() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // Clearing gives up after 5 s instead of hanging the test's end; Koin is stopped either way.
    runBlocking { withTimeoutOrNull(5_000) { context.dataStore.edit { it.clear() } } }
    stopKoin()
}

/** Runs the main looper (and its clock) until [done], for work that ends on other threads. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        // After 20 s of real time the check throws IllegalStateException with "timed out".
        check(System.currentTimeMillis() < end) { "timed out" }
        // idleFor moves the looper's clock 100 ms so delayed posts run; the sleep gives other
        // threads real time to post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }
}

/** Starts the manifest's launcher activity and returns the intent of what it opens. */
fun launch(): Intent? {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    val launcher = Robolectric.buildActivity(type, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return shadowOf(launcher).nextStartedActivity
}

/** Starts the app as a returning user (onboarding complete): the launcher, then what it opens. */
fun startAfterOnboarding(): ActivityController<out Activity> {
    // Written before launching, so the launcher finds onboarding done.
    PremiumHelper.getInstance().preferences.put("intro_complete", true)
    val next = launch()!!
    return Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
}
