/*
 * Checks each row of the Settings tab: what it shows, the dialog it opens, and what that dialog
 * stores in DataStore or the daily table. openSettings saves a fixed metric profile, starts the
 * app past onboarding, selects the Settings tab and keeps its fragment and binding. Every test
 * calls it first. Rows are clicked, and each dialog is located as the newest child fragment of
 * Settings and driven through its list, its picker or its buttons. Saved values are read back from
 * DataStore, and because the writes and the row updates that follow are asynchronous, the checks
 * wait for them with idleUntil. The activity controller is kept so that one test can pause and
 * resume the screen.
 */
package com.ixdelio.water.reminder

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.config.BeverageUtilsKt
import app.config.PreferenceKeys
import app.config.dataStore
import app.dialog.FirstDayOfWeekDialog
import app.reminder.preferences.DailyRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixdelio.water.reminder.data.model.DailyModel
import com.ixdelio.water.reminder.ui.settings.SettingsFragment
import com.zipoapps.premiumhelper.PremiumHelper
import databinding.FragmentSettingsBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class SettingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The main activity, used for checking the intents the rows start.
     */
    private lateinit var activity: Activity
    /**
     * Kept so a test can pause and resume the activity and make Settings refresh.
     */
    private lateinit var main: ActivityController<out Activity>
    private lateinit var settings: SettingsFragment
    /**
     * Evaluated each time it is read, so it always returns the binding of the current settings
     * fragment.
     */
    private val binding get() = settings.binding as FragmentSettingsBinding

    @After
    fun tearDown() {
        // Stops the Koin container that the app started, so that the next test can start a new
        // one.
        stopKoin()
    }

    /** Starts the app as a returning user with a stored profile, then opens the Settings tab. */
    private fun openSettings() {
        runBlocking {
            context.dataStore.edit {
                // Profile: 70 kg, metric weight and water units, a 2000 ml goal, gender 0, and a
                // stored week start of 1.
                it[PreferenceKeys.weight] = 70.0
                it[PreferenceKeys.units] = 0
                it[PreferenceKeys.waterUnits] = 0
                it[PreferenceKeys.dailyTarget] = 2000f
                it[PreferenceKeys.gender] = 0
                it[PreferenceKeys.firstDayOfWeek] = 1
                it[PreferenceKeys.introShown] = true
            }
        }
        main = startAfterOnboarding()
        activity = main.get()
        idle()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
        idle()
        val host = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        settings = host.childFragmentManager.primaryNavigationFragment as SettingsFragment
        // The weight text fills in only after the stored profile has been read, so the tests wait
        // for it before looking at any row.
        idleUntil { binding.tvWeight.text.isNotEmpty() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the first DataStore snapshot; it is null when the key has never been written.
     */
    private fun <T> stored(key: Preferences.Key<T>): T? = runBlocking { context.dataStore.data.first()[key] }

    /** Clicks a row and returns the dialog it shows. */
    private fun open(row: View): AlertDialog {
        row.performClick()
        idle()
        // The dialog of the row just clicked is the newest fragment under Settings.
        val fragment = settings.childFragmentManager.fragments.last() as DialogFragment
        return fragment.dialog as AlertDialog
    }

    private fun AlertDialog.tap(position: Int) {
        // A null view is passed because the click is simulated by position. The id given is the
        // position as well.
        listView.performItemClick(null, position, position.toLong())
        idle()
    }

    private fun AlertDialog.press(which: Int) {
        getButton(which).performClick()
        idle()
    }

    /**
     * Depth-first search that checks the view itself first, then each child in order, returning
     * the first match.
     */
    private fun <V : View> View.find(type: Class<V>): V? =
        if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(type) } }

    private fun label(id: Int) = context.getString(id)

    @Test
    fun weightRowSavesKilogramsInBothUnits() {
        openSettings()
        assertEquals("70 " + label(R.string.kg_abbv).uppercase(), binding.tvWeight.text.toString())

        var dialog = open(binding.clWeight)
        var picker = dialog.window!!.decorView.find(NumberPicker::class.java)!!
        assertEquals(70, picker.value)
        // Setting the picker value does not call a listener here, yet OK still stores 80, so the
        // dialog reads the picker when it is confirmed.
        picker.value = 80
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        idleUntil { stored(PreferenceKeys.weight) == 80.0 }
        idleUntil { binding.tvWeight.text.toString() == "80 " + label(R.string.kg_abbv).uppercase() }

        // In pounds the dialog shows and takes pounds, and kilograms are stored.
        runBlocking { context.dataStore.edit { it[PreferenceKeys.units] = 1 } }
        idleUntil { binding.tvWeight.text.toString() == "176 " + label(R.string.lb_abbv).uppercase() }
        dialog = open(binding.clWeight)
        picker = dialog.window!!.decorView.find(NumberPicker::class.java)!!
        // The pound limits 44 to 440 are the kilogram limits 20 to 200 times 2.2.
        assertEquals(listOf(44, 440, 176), listOf(picker.minValue, picker.maxValue, picker.value))
        picker.value = 154
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        idleUntil { binding.tvWeight.text.toString() == "154 " + label(R.string.lb_abbv).uppercase() }
        // 154 lb × 0.45359 is about 69.85 kg, so the weight is stored in kilograms even when
        // entered in pounds.
        assertEquals(69.85, stored(PreferenceKeys.weight)!!, 0.01)
    }

    @Test
    fun unitsRowSavesBothUnitsAndCancelPutsThemBack() {
        openSettings()
        var dialog = open(binding.clUnits)
        // Tapping imperial stores both the weight and the water units before OK is pressed.
        dialog.tap(1)
        idleUntil { stored(PreferenceKeys.units) == 1 && stored(PreferenceKeys.waterUnits) == 1 }
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        // The units row shows the weight abbreviation and the water unit joined through its format
        // string.
        val imperial = label(R.string.settings_units_format).format(label(R.string.lb_abbv), label(R.string.oz2_text).lowercase())
        idleUntil { binding.tvUnits.text.toString() == imperial }
        // 2000 ml is 67.6 oz, shown truncated.
        assertEquals("67 " + label(R.string.oz2_text).lowercase(), binding.tvGoal.text.toString())

        // A tap saves at once; cancel writes back the units the dialog opened with.
        dialog = open(binding.clUnits)
        dialog.tap(0)
        idleUntil { stored(PreferenceKeys.units) == 0 }
        // The neutral button writes back the units the dialog started with, here imperial (1),
        // undoing the tap, and closes the dialog.
        dialog.press(DialogInterface.BUTTON_NEUTRAL)
        idleUntil { stored(PreferenceKeys.units) == 1 && stored(PreferenceKeys.waterUnits) == 1 }
        idleUntil { binding.tvUnits.text.toString() == imperial }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun genderRowSavesTheTappedGender() {
        openSettings()
        // The row's text comes from the same genderLabel function the test uses, so it does not
        // rely on translated wording.
        assertEquals(BeverageUtilsKt.genderLabel(0, context), binding.tvGender.text.toString())
        val dialog = open(binding.clGender)
        dialog.tap(1)
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        idleUntil { stored(PreferenceKeys.gender) == 1 }
        idleUntil { binding.tvGender.text.toString() == BeverageUtilsKt.genderLabel(1, context) }
    }

    @Test
    fun goalRowSavesTheGoalAndTodaysTarget() {
        openSettings()
        val today = BeverageUtilsKt.formatDate(System.currentTimeMillis())
        val days = GlobalContext.get().get<DailyRepository>()
        // Waits for today's daily row to exist, so there is a row for the new goal to update.
        idleUntil { runBlocking { days.dao.getDailyByDate(today) } != null }
        assertEquals("2000 " + label(R.string.ml_text).lowercase(), binding.tvGoal.text.toString())

        val dialog = open(binding.clDailyGoal)
        val input = dialog.window!!.decorView.find(EditText::class.java)!!
        assertEquals("2000", input.text.toString())
        input.setText("2500")
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        idleUntil { stored(PreferenceKeys.dailyTarget) == 2500f }
        idleUntil { binding.tvGoal.text.toString() == "2500 " + label(R.string.ml_text).lowercase() }
        // The daily target for today gets the new goal as well as the preference.
        idleUntil { runBlocking { days.dao.getDailyByDate(today) as DailyModel? }?.target == 2500f }
    }

    @Test
    fun weekStartRowOpensTheDayPickerAndSavesTheDay() {
        openSettings()
        // Week start 1 is shown as the name that dayName gives for 1.
        assertEquals(BeverageUtilsKt.dayName(1, context), binding.tvWeekStart.text.toString())
        val dialog = open(binding.clWeekStart)
        assertTrue(settings.childFragmentManager.fragments.last() is FirstDayOfWeekDialog)
        // The list offers the seven days.
        assertEquals(7, dialog.listView.adapter.count)
        dialog.tap(1)
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        // Tapping position 1 stores 2, so the stored day is the list position plus one.
        idleUntil { stored(PreferenceKeys.firstDayOfWeek) == 2 }
        idleUntil { binding.tvWeekStart.text.toString() == BeverageUtilsKt.dayName(2, context) }
    }

    @Test
    fun shareRowSharesTheApp() {
        openSettings()
        binding.clShareApp.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // Sharing opens a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // Sharing does not open the week-start picker.
        assertTrue(settings.childFragmentManager.fragments.none { it is FirstDayOfWeekDialog })
    }

    @Test
    fun otherAppRowsOpenTheirScreens() {
        openSettings()
        binding.clPrivacyPolicy.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        binding.clTermsOfUse.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        // Rate and personalized ads each show a dialog, which is closed before the next row is
        // tried.
        for (row in listOf(binding.clRateApp, binding.clPersonalizedAds)) {
            assertEquals(View.VISIBLE, row.visibility)
            row.performClick()
            idle()
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            ShadowDialog.getLatestDialog().dismiss()
            idle()
        }
        settings.requireView().findViewById<View>(R.id.clReminders).performClick()
        // The reminders row navigates inside the nav graph rather than starting an activity.
        idleUntil { NavHostFragment.findNavController(settings).currentDestination?.id == R.id.navigation_reminders }
    }

    @Test
    fun removeAdsOpensThePaywallAndGrantsNothing() {
        openSettings()
        assertEquals(View.VISIBLE, binding.clRemoveAds.visibility)
        assertEquals(label(2132017324), binding.tvPremiumStatus.text.toString())
        binding.clRemoveAds.performClick()
        idle()
        assertNotNull(ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Showing the paywall and then closing it does not grant a purchase, and the row and
        // status text stay the same.
        assertFalse(PremiumHelper.getInstance().hasActivePurchase())
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(View.VISIBLE, binding.clRemoveAds.visibility)
        assertEquals(label(2132017324), binding.tvPremiumStatus.text.toString())

        // Once premium, the row hides and the status changes when Settings comes back.
        PremiumHelper.getInstance().setActivePurchaseForTest(true)
        main.pause().resume()
        assertEquals(View.GONE, binding.clRemoveAds.visibility)
        assertEquals(label(2132017326), binding.tvPremiumStatus.text.toString())
    }
}
