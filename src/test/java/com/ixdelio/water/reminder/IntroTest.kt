/*
 * Checks the first-run onboarding flow under Robolectric: which screen a launch opens, how the
 * setup pager moves between its pages, and what the finished setup writes to the DataStore and the
 * alarm table. The tests drive the real IntroActivity through its buttons and through the
 * listeners of its pickers, then read the results back from DataStore, from PremiumHelper's
 * preferences and from the AlarmDao in the Koin container. Each test starts from a fresh app,
 * because resetApp runs after every test. Because saves happen asynchronously, the checks wait
 * with idleUntil instead of reading right after a click.
 */
package com.ixdelio.water.reminder

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.test.core.app.ApplicationProvider
import app.config.PreferenceKeys
import app.data.dao.AlarmDao
import app.config.dataStore
import app.ui.intro.SetupPagerAdapter
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixdelio.water.reminder.ui.MainActivity
import com.ixdelio.water.reminder.ui.custom.NonSwipeableViewPager
import com.ixdelio.water.reminder.ui.intro.IntroActivity
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IntroTest {
    /**
     * The application context is the one DataStore is opened on, so reads here see what the
     * activity wrote.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // Clears what a test stored, so that the first-launch test does not see an earlier test's
        // finished intro.
        resetApp()
    }

    @Test
    fun firstLaunchOpensOnboarding() {
        // With nothing stored, the launch intent's component must be the onboarding screen.
        assertEquals(IntroActivity::class.java.name, launch()?.component?.className)
    }

    @Test
    fun secondLaunchOpensMain() {
        // Marks the intro as done beforehand, so the same launch has to choose the main screen
        // instead.
        PremiumHelper.getInstance().preferences.put("intro_complete", true)
        assertEquals(MainActivity::class.java.name, launch()?.component?.className)
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun onboardingStoresAnswersAndOpensMain() {
        // setup() runs the activity through create, start and resume, and idling the looper then
        // lets the pager build its first page.
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = activity.findViewById<Button>(R.id.btn_next)
        val back = activity.findViewById<ImageButton>(R.id.ib_back)
        val pager = activity.findViewById<NonSwipeableViewPager>(R.id.vp_setup)
        val progress = activity.findViewById<LinearProgressIndicator>(R.id.mpb_setup)
        val adapter = pager.adapter as SetupPagerAdapter
        // Both buttons start disabled on the first page: Next waits for an answer, and there is no
        // earlier page to go back to.
        assertFalse(next.isEnabled)
        assertFalse(back.isEnabled)
        val now = SystemClock.uptimeMillis()
        // The pager does not consume a touch-down, so the user can only change pages with the
        // buttons.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0)))

        // Gender: Next enables once one is picked, and the choice is saved at once.
        adapter.optionsLayout!!.getChildAt(1).performClick()
        assertTrue(next.isEnabled)
        // The second option (index 1) is stored as gender 1. The wait is needed because the
        // DataStore write finishes after the click returns.
        idleUntil { runBlocking { context.dataStore.data.first()[PreferenceKeys.gender] } == 1 }

        next.performClick()
        // Advances the looper clock one second so that the page-change animation completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, pager.currentItem)
        assertTrue(back.isEnabled)
        pager.computeScroll() // the frame a screen draws at the end of the page scroll
        // After the scroll frame, the progress bar shows the second page's step.
        assertEquals(500, progress.progress)
        // The system back press neither changes the page nor finishes the activity. Only the
        // on-screen back button goes back.
        activity.onBackPressed()
        assertEquals(1, pager.currentItem)
        assertFalse(activity.isFinishing)
        back.performClick()
        assertEquals(0, pager.currentItem)
        assertFalse(back.isEnabled)
        // Goes forward again to the weight page, since the back button left the pager on page 0.
        next.performClick()

        // Weight: metric in Germany; 70 kg.
        val weightPicker = adapter.weightLayout!!.getChildAt(0) as NumberPicker
        // Unit system 0 is the metric one that the de-DE locale selects.
        assertEquals(0, adapter.unitSystem)
        weightPicker.value = 70
        // Setting value in code does not call the change listener, so the test calls it itself (75
        // to 70) to make the adapter take the weight.
        shadowOf(weightPicker).onValueChangeListener.onValueChange(weightPicker, 75, 70)
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Wake-up 07:00 and bedtime 22:00 by default; the user picks 06:30 and 23:15.
        val wakeUp = (adapter.morningTimeView as ViewGroup).findViewById<TimePicker>(R.id.timepicker)
        // The wake-up picker opens on 07:00, and the test then changes it to 06:30.
        assertEquals(7, wakeUp.hour)
        wakeUp.hour = 6
        wakeUp.minute = 30
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bedtime = (adapter.eveningTimeView as ViewGroup).findViewById<TimePicker>(R.id.timepicker)
        assertEquals(22, bedtime.hour)
        bedtime.hour = 23
        bedtime.minute = 15

        // The last Next shows the loading animation while the answers are saved, and only after
        // that starts the main screen.
        next.performClick()
        assertTrue(activity.findViewById<android.view.View>(R.id.loading_anim).isShown)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // nextStartedActivity removes the activity it returns, so a second null read shows that
        // exactly one activity was started.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
        assertTrue(PremiumHelper.getInstance().preferences.isIntroComplete)

        // Waits for introShown before the rest is read, because the stored values are checked only
        // after the whole save has run.
        idleUntil { runBlocking { context.dataStore.data.first()[PreferenceKeys.introShown] } == true }
        val stored = runBlocking { context.dataStore.data.first() }
        assertEquals(1, stored[PreferenceKeys.gender])
        assertEquals(70.0, stored[PreferenceKeys.weight]!!, 0.0)
        // Both units stay 0 (metric and millilitres) under the German locale, and the daily target
        // of 2333 is the value derived from these answers.
        assertEquals(0, stored[PreferenceKeys.units])
        assertEquals(0, stored[PreferenceKeys.waterUnits])
        assertEquals(2333f, stored[PreferenceKeys.dailyTarget])
        assertEquals(listOf(6, 30, 23, 15), listOf(stored[PreferenceKeys.wakeUpHour], stored[PreferenceKeys.wakeUpMinute],
            stored[PreferenceKeys.bedtimeHour], stored[PreferenceKeys.bedtimeMinute]))
        // The reminders are rebuilt from the saved times: the first one at 06:30.
        val alarms = GlobalContext.get().get<AlarmDao>()
        // 390 minutes is 6 × 60 + 30, so this waits for an automatic, not user-made, alarm at the
        // chosen wake-up time of 06:30.
        idleUntil { runBlocking { alarms.observeAll().first() }.any { !it.createdByUser && it.timeOfDay == TimeUnit.MINUTES.toMillis(390) } }
    }

    @Test
    @Config(qualifiers = "en-rUS")
    fun weightInPoundsInTheUs() {
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val pager = activity.findViewById<NonSwipeableViewPager>(R.id.vp_setup)
        val adapter = pager.adapter as SetupPagerAdapter
        // Jumps directly to the weight page, since the test is only about the weight units.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val weightPicker = adapter.weightLayout!!.getChildAt(0) as NumberPicker
        assertEquals(1, adapter.unitSystem)
        // In the US locale the picker shows pounds (unit system 1) and starts at 154.
        assertEquals(154, weightPicker.value)
        // 176 lb is about 79.8 kg, and the adapter keeps it as 80 kg.
        shadowOf(weightPicker).onValueChangeListener.onValueChange(weightPicker, 154, 176)
        assertEquals(80, adapter.weightKg)

        // Switching to kg rebuilds the picker with kg bounds and the same weight.
        val unitPicker = adapter.weightLayout!!.getChildAt(1) as NumberPicker
        // Moving the unit picker from index 1 to 0 switches to kilograms. The adapter then
        // replaces the weight picker, so the test looks it up again afterwards.
        shadowOf(unitPicker).onValueChangeListener.onValueChange(unitPicker, 1, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val kgPicker = adapter.weightLayout!!.getChildAt(0) as NumberPicker
        assertEquals(listOf(20, 200, 80), listOf(kgPicker.minValue, kgPicker.maxValue, kgPicker.value))
    }
}
