/*
 * Drives Home's add flow end to end under Robolectric. Each test starts the app past onboarding,
 * opens the beverage chooser from the add button, taps beverages and sizes as a user would, and
 * reads what the home view model stores for today. Helpers find fragments through nested fragment
 * managers and wait for RecyclerView rows to be bound before using them. Taps are delivered as
 * real touch events, so overlays and hit areas count. Amounts are stored in millilitres whatever
 * unit is shown, and resetApp runs after each test.
 */
package com.ixdelio.water.reminder

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config.BeverageUtilsKt
import app.config.PreferenceKeys
import app.config.dataStore
import app.dialog.NameInputDialogFragment
import app.dialog.TextInputDialogFragment
import app.ui.beverage.BeverageAdapter
import app.ui.beverage.BeverageSizeAdapter
import app.ui.beverage.ChooseBeverageDialog
import com.ixdelio.water.reminder.data.model.Beverage
import com.ixdelio.water.reminder.data.model.BeverageSize
import com.ixdelio.water.reminder.data.model.DrinkType
import com.ixdelio.water.reminder.data.model.DrinkingTime
import com.ixdelio.water.reminder.ui.home.HomeFragment
import com.zipoapps.premiumhelper.PremiumHelper
import databinding.ItemBeverageBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Home's add button: the beverage and size chooser, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AddDrinkTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        resetApp()
    }

    /** Gives work on other threads time to land, for checks that nothing happened. */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    /**
     * Searches depth-first: the fragments of fm first, then each one's child manager. Returns the
     * first instance of type, or null.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

    /** Starts the app from its launcher with onboarding done; returns Home once its days are loaded. */
    private fun openHome(): HomeFragment {
        val main = startAfterOnboarding().get() as FragmentActivity
        val home = find(main.supportFragmentManager, HomeFragment::class.java)!!
        // The tests read today's drinks and the water unit from these two values, so both must be
        // loaded before any tap.
        idleUntil { home.viewModel.dailyModels?.isNotEmpty() == true && home.viewModel.userPreferences != null }
        return home
    }

    /**
     * The first daily model is treated as today, the day the chooser adds to.
     */
    private fun today(home: HomeFragment): List<DrinkingTime> = home.viewModel.dailyModels!![0].drinkingTimes

    private fun openChooser(home: HomeFragment): ChooseBeverageDialog {
        tap(home.binding.homeAddFab)
        val chooser = find(home.childFragmentManager, ChooseBeverageDialog::class.java)!!
        // The chooser fills both lists after it opens. Their first rows must be bound before rows
        // can be looked up by position.
        idleUntil {
            chooser.binding.rvBeverages.findViewHolderForAdapterPosition(0) != null &&
                chooser.binding.rvSizes.findViewHolderForAdapterPosition(0) != null
        }
        return chooser
    }

    private fun row(list: RecyclerView, position: Int): ItemBeverageBinding {
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return ItemBeverageBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun beverage(chooser: ChooseBeverageDialog, type: DrinkType): ItemBeverageBinding {
        val list = chooser.binding.rvBeverages
        // The position comes from the adapter's current list, so the lookup follows list order
        // rather than a fixed index.
        return row(list, (list.adapter as BeverageAdapter).currentList.indexOfFirst { (it as Beverage).drinkType == type })
    }

    private fun size(chooser: ChooseBeverageDialog, amount: Int): ItemBeverageBinding {
        val list = chooser.binding.rvSizes
        // Amount 0 is the Other row, which opens the amount input instead of selecting a size.
        return row(list, (list.adapter as BeverageSizeAdapter).currentList.indexOfFirst { (it as BeverageSize).amount == amount })
    }

    /** A finger tap at the middle of [view], delivered through its window as the user's would be. */
    private fun tap(view: View) {
        // Coordinates are in window space because the events go to the root view. The root routes
        // them to whichever view is on top at that point, such as a lock overlay.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down and up share one timestamp, so the gesture is a tap rather than a long press.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        // Idling runs the click handlers and fragment transactions that the tap posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun add(chooser: ChooseBeverageDialog) = tap(chooser.binding.btnAdd)

    /** Taps the "Other" size and confirms [amount] in its input dialog, whose OK is enabled only once text is typed. */
    private fun typeOther(chooser: ChooseBeverageDialog, amount: String) {
        tap(size(chooser, 0).root)
        val input = find(chooser.childFragmentManager, TextInputDialogFragment::class.java)!!
        val ok = (input.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        // These two checks pin the input rule: OK stays disabled while the field is empty.
        assertFalse(ok.isEnabled)
        input.binding.etAmount.setText(amount)
        assertTrue(ok.isEnabled)
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun waterFromTheSizeListIsAddedToToday() {
        val home = openHome()
        // The time is taken before the chooser opens, so the stored time and id, both expected to
        // be the wall-clock millis of the add, can be bounded from below.
        val before = System.currentTimeMillis()
        val chooser = openChooser(home)
        tap(beverage(chooser, DrinkType.WATER).root)
        val row = size(chooser, 200)
        // In the default unit the 200 size is labelled in millilitres.
        assertEquals("200 ml", row.title.text.toString().lowercase())
        tap(row.root)
        add(chooser)

        idleUntil { today(home).isNotEmpty() }
        val drink = today(home).single()
        // The stored name is expected to be the string resource id as text, not the resolved word.
        assertEquals(listOf(200, R.string.water.toString(), DrinkType.WATER.value), listOf(drink.amount, drink.name, drink.type))
        assertTrue(drink.time >= before && drink.id >= before)
        // A successful add dismisses the chooser.
        assertFalse(chooser.isAdded)
    }

    @Test
    fun sizesInOuncesForImperialUnits() {
        val home = openHome()
        // Writing waterUnits straight to the data store stands for a settings change. The wait
        // lets the view model see the change before the chooser opens.
        runBlocking { context.dataStore.edit { it[PreferenceKeys.waterUnits] = 1 } }
        idleUntil { home.viewModel.userPreferences!!.waterUnits == 1 }
        val chooser = openChooser(home)
        // 200 ml times 0.033814024 is about 6.76, which is shown rounded as 7 oz.
        assertEquals("7 oz", size(chooser, 200).title.text.toString().lowercase())
        assertEquals(context.getString(R.string.other), size(chooser, 0).title.text.toString())

        // An amount typed under "Other" is in the ounces shown and is stored in millilitres
        tap(beverage(chooser, DrinkType.SODA).root)
        typeOther(chooser, "11")
        add(chooser)
        idleUntil { today(home).isNotEmpty() }
        // The typed 11 oz is expected as 325 ml, since 11 / 0.033814024 is about 325.3, rounded.
        assertEquals(325, today(home).single().amount)
    }

    @Test
    fun coffeeWithATypedAmount() {
        val home = openHome()
        val chooser = openChooser(home)
        tap(beverage(chooser, DrinkType.COFFEE).root)
        // In the default unit the typed 330 is stored as millilitres, unchanged.
        typeOther(chooser, "330")
        add(chooser)

        idleUntil { today(home).isNotEmpty() }
        val drink = today(home).single()
        assertEquals(listOf(330, R.string.coffee.toString(), DrinkType.COFFEE.value), listOf(drink.amount, drink.name, drink.type))
    }

    @Test
    fun addWithoutASizeAddsNothing() {
        val home = openHome()
        val chooser = openChooser(home)
        tap(size(chooser, 0).root)
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling the input leaves no size selected, which is the state this test needs.
        val input = find(chooser.childFragmentManager, TextInputDialogFragment::class.java)!!
        (input.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        add(chooser)

        // A missing size is reported by a toast, and the chooser stays open.
        assertEquals(context.getString(R.string.fill_the_fields), ShadowToast.getTextOfLatestToast())
        // Absence cannot be waited for, so settle gives any pending write time to land before
        // today is read.
        settle()
        assertTrue(today(home).isEmpty())
        assertTrue(chooser.isAdded)
    }

    @Test
    fun customBeverageIsLockedUntilPaid() {
        val home = openHome()
        var chooser = openChooser(home)
        val locked = beverage(chooser, DrinkType.CUSTOM)
        // Without a purchase, an overlay covers the custom beverage row, and the tap lands on that
        // overlay.
        assertEquals(View.VISIBLE, locked.overlay.visibility)
        tap(locked.overlay)
        shadowOf(Looper.getMainLooper()).idle()
        val paywall = ShadowDialog.getLatestDialog()
        // The paywall is recognised by home_custom_beverage appearing in its message.
        assertTrue(paywall.findViewById<TextView>(android.R.id.message).text.contains("home_custom_beverage"))
        assertFalse(PremiumHelper.getInstance().hasActivePurchase())
        // The lock keeps the name dialog from opening.
        assertEquals(null, find(chooser.childFragmentManager, NameInputDialogFragment::class.java))
        paywall.dismiss()
        chooser.dismiss()
        settle()
        assertTrue(today(home).isEmpty())

        // With a purchase (set by the test only) the lock is gone and the custom beverage is named.
        PremiumHelper.getInstance().setActivePurchaseForTest(true)
        chooser = openChooser(home)
        val custom = beverage(chooser, DrinkType.CUSTOM)
        // With the purchase the overlay is gone, so the tap reaches the row itself.
        assertEquals(View.GONE, custom.overlay.visibility)
        tap(custom.root)
        shadowOf(Looper.getMainLooper()).idle()
        val name = find(chooser.childFragmentManager, NameInputDialogFragment::class.java)!!
        name.binding.etName.setText(" Kombucha ")
        (name.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tap(size(chooser, 300).root)
        add(chooser)

        idleUntil { today(home).isNotEmpty() }
        val drink = today(home).single()
        // The name is stored trimmed: " Kombucha " becomes Kombucha.
        assertEquals(listOf(300, "Kombucha", DrinkType.CUSTOM.value), listOf(drink.amount, drink.name, drink.type))
    }

    @Test
    fun customSizeIsRemovedFromTheList() {
        val home = openHome()
        // The size built with true is the one the test expects to show a remove button. Seven
        // sizes confirm it was saved next to the six defaults.
        val sizes = BeverageSize.beverageSizesList + BeverageSize(250, R.drawable.bottle_size_3, true)
        home.viewModel.putPreference(PreferenceKeys.drinkAmountList, BeverageUtilsKt.beverageSizesToJson(sizes))
        idleUntil { home.viewModel.userPreferences!!.beverageSizeList.size == 7 }
        val chooser = openChooser(home)
        // Default sizes show no remove button.
        assertEquals(View.GONE, size(chooser, 300).remove.visibility)
        val custom = size(chooser, 250)
        assertEquals(View.VISIBLE, custom.remove.visibility)
        tap(custom.remove)

        idleUntil { chooser.binding.rvSizes.adapter!!.itemCount == 6 }
        idleUntil { home.viewModel.userPreferences!!.beverageSizeList.size == 6 }
        // After the removal, exactly the default sizes remain, in their order.
        assertEquals(BeverageSize.beverageSizesList, home.viewModel.userPreferences!!.beverageSizeList)
    }
}
