/*
 * Runs the first-launch setup. A pager whose pages come from SetupPagerAdapter collects the user's
 * answers, while back and next buttons move between pages and a progress bar tracks the position.
 * The pages call back into this activity through SelectionListener to store values and enable the
 * next button. IntroCompletionTask then hides the setup views and shows a loading animation. It
 * saves the collected answers and a derived daily target, marks the intro as shown, resets alarms
 * and opens MainActivity once.
 */
package com.ixdelio.water.reminder.ui.intro

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.datastore.preferences.core.Preferences
import androidx.viewpager.widget.ViewPager

import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixdelio.water.reminder.R
import com.ixdelio.water.reminder.ui.MainActivity
import com.ixdelio.water.reminder.ui.custom.NonSwipeableViewPager

import alarm.AlarmHelper

import app.config.PreferenceKeys
import app.config.BeverageUtilsKt.roundTo

import com.zipoapps.premiumhelper.PremiumHelper

import app.ui.intro.ActionClickListener
import app.ui.intro.IntroViewModel
import app.ui.intro.NextButtonListener
import app.ui.intro.SelectionListener
import app.ui.intro.SetupPagerAdapter

import kotlinx.coroutines.delay

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Locale

class IntroActivity : AppCompatActivity(), SelectionListener {
    val viewModel: IntroViewModel by viewModel()
    /**
     * Guards against starting MainActivity twice if complete runs more than once.
     */
    private var navigated = false


    /**
     * The empty body without a super call makes the system back press do nothing while the intro
     * is shown.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }


    override fun savePreference(key: Preferences.Key<Int>, value: Int?) {
        viewModel.savePreference(key, value)
    }

    /**
     * Called by the pages through the listener set on the adapter.
     */
    override fun enableNextButton() {
        findViewById<Button>(R.id.btn_next).isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        val backButton: ImageButton = findViewById(R.id.ib_back)
        val nextButton : Button = findViewById(R.id.btn_next)
        val progressbar: LinearProgressIndicator = findViewById(R.id.mpb_setup)

        // Starts disabled. The pager callback enables it whenever the selected page is not
        // FIRST_PAGE.
        backButton.isEnabled = false

        val viewPager: NonSwipeableViewPager = findViewById(R.id.vp_setup)
        val setupPagerAdapter = SetupPagerAdapter(this)
        val countryCode = Locale.getDefault().country
        // The country codes US, LR and MM select unit system 1, and every other country gets 0.
        // The value is later saved as both units and waterUnits.
        setupPagerAdapter.unitSystem = when (countryCode) {
            "US", "LR" -> 1
            "MM" -> 1
            else -> 0
        }
        setupPagerAdapter.listener = this
        viewPager.adapter = setupPagerAdapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageSelected(position: Int) {
                backButton.isEnabled = (position != FIRST_PAGE)
            }
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                // For example, page 0 at rest gives 250, and halfway from page 1 to page 2 gives 2
                // × 250 + 125 = 625.
                progressbar.setProgress((position + 1) * 250 + (250 * offset).toInt())
            }
        })

        backButton.setOnClickListener(ActionClickListener(viewPager, 0))

        nextButton.setOnClickListener(
            NextButtonListener(
                viewPager,
                this,
                setupPagerAdapter
            )
        )
    }

    /**
     * Completes the intro using the answers held in setupPagerAdapter. complete is a suspend
     * function, so it must run in a coroutine. Because it changes views, that coroutine must run
     * on the main thread.
     */
    class IntroCompletionTask(
        private val activity: IntroActivity,
        private val setupPagerAdapter: SetupPagerAdapter
    ) {
        suspend fun complete() {
            // Hide the setup views and show the loading views
            (activity.findViewById<ImageButton>(R.id.ib_back)).isVisible = false
            (activity.findViewById<LinearProgressIndicator>(R.id.mpb_setup)).isVisible = false
            (activity.findViewById<NonSwipeableViewPager>(R.id.vp_setup)).isVisible = false
            (activity.findViewById<Button>(R.id.btn_next)).isVisible = false
            // These loading views stay visible through the saves and the delay below.
            val animationsContainer: View = activity.findViewById(R.id.animations_container)
            val loadingAnimation: View = activity.findViewById(R.id.loading_anim)
            animationsContainer.isVisible = true
            loadingAnimation.isVisible = true

            // Save data
            with(setupPagerAdapter) {
                activity.viewModel.apply {
                    // Save user preferences
                    savePreference(PreferenceKeys.gender, gender)
                    savePreference(PreferenceKeys.weight, weightKg.toDouble())
                    savePreference(PreferenceKeys.units, unitSystem)
                    savePreference(PreferenceKeys.waterUnits, unitSystem)

                    // Calculate and save daily target
                    val targetMl = weightKg / 30f * 1000
                    // The target is weight in kg divided by 30, times 1000 ml. For example, 60 kg
                    // gives 2000 and 75 kg gives 2500.
                    savePreference(PreferenceKeys.dailyTarget, roundTo(targetMl, 0))

                    // Save wake time
                    val wakeUpHour = wakeUpTime[0]!!
                    val wakeUpMinute = wakeUpTime[1]!!
                    repository.savePreference(PreferenceKeys.wakeUpHour, wakeUpHour)
                    repository.savePreference(PreferenceKeys.wakeUpMinute, wakeUpMinute)

                    // Save bedtime
                    val bedtimeHour = bedTime[0]!!
                    val bedtimeMinute = bedTime[1]!!
                    repository.savePreference(PreferenceKeys.bedtimeHour, bedtimeHour)
                    repository.savePreference(PreferenceKeys.bedtimeMinute, bedtimeMinute)
                    // Keeps the loading animation on screen for at least three seconds before the
                    // intro is marked as shown.
                    delay(3000)

                    // Mark intro as complete
                    savePreference(PreferenceKeys.introShown, true)

                    val alarmHelper = AlarmHelper()
                    // Alarms are reset only after the wake and bed times have been saved above.
                    alarmHelper.resetAlarms()

                    // Record intro completion
                    PremiumHelper.getInstance().preferences.put("intro_complete", true)

                    // Navigate to main activity
                    if(!activity.navigated) {
                        // The flag is set before the activity starts, so a repeated call skips
                        // navigation.
                        activity.navigated = true
                        val intent = Intent(activity, MainActivity::class.java)
                        activity.startActivity(intent)
                        // Finishing removes the intro from the back stack, so back from
                        // MainActivity does not return here.
                        activity.finish()
                    }
                }
            }
        }
    }

    companion object {
        const val FIRST_PAGE = 0
    }
}
