/*
 * Builds the four pages of a setup pager and keeps the answers given on them: a gender choice, a
 * body weight with its unit, and morning and evening times. instantiateItem inflates a shared page
 * layout and fills its frame with option buttons, two number pickers or a time picker, handing the
 * adapter to each control's listener. The gender buttons, morning view and evening view are kept
 * in fields and moved into the new page when a page is rebuilt, so their state survives. The
 * weight row is made anew each time from unitSystem and weightKg. updateSelection tints the
 * buttons and reports a gender choice through listener.
 */
package app.ui.intro

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.PagerAdapter
import app.config.BeverageUtilsKt as ButtonStyler
import app.config.PreferenceKeys
import app.config.BeverageUtilsKt.isAtLeastMarshmallow
import app.ui.shared.FirstOptionClickListener
import com.ixdelio.water.reminder.R

/**
 * context is used for inflating views and loading resources and drawables, and updateSelection
 * also reads it.
 */
class SetupPagerAdapter(val context: Context) : PagerAdapter() {

    /**
     * Receives enableNextButton and savePreference calls from updateSelection; while it is null,
     * selections are still recorded but nothing is reported.
     */
    var listener: SelectionListener? = null

    /**
     * 0 shows weight in kilograms and 1 in pounds, matching the index of the unit picker's
     * displayed values.
     */
    var unitSystem = 0 // 0..1
    /**
     * -1 means no gender chosen yet; updateSelection then highlights no button and skips the
     * listener.
     */
    var selectedIndex = -1
    /**
     * Hour and minute, in 24-hour form, that the wake-up picker starts with.
     */
    val morningDefault = arrayOf(7, 0)
    val eveningDefault = arrayOf(22, 0)
    /** The names IntroActivity reads the answers under. */
    val gender: Int get() = selectedIndex
    /**
     * Both getters return the arrays themselves, not copies, so any value written into
     * morningDefault or eveningDefault is seen through them.
     */
    val wakeUpTime: Array<Int> get() = morningDefault
    val bedTime: Array<Int> get() = eveningDefault
    /**
     * Read as kilograms by the weight picker, which converts it when unitSystem is 1.
     */
    var weightKg = 70

    /**
     * optionsLayout, morningTimeView and eveningTimeView are created on the first build and reused
     * later; weightLayout is replaced on every build of the weight page.
     */
    var optionsLayout: LinearLayout? = null
    var weightLayout: LinearLayout? = null
    var morningTimeView: View? = null
    var eveningTimeView: View? = null

    /**
     * Page 0 asks for gender, 1 for weight, 2 for wake-up time and 3 for bed time.
     */
    override fun getCount(): Int = 4

    /**
     * instantiateItem returns the page view itself as the key object, so identity is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun getPageTitle(position: Int): CharSequence = position.toString()

    /**
     * Marks every page as changed, so notifyDataSetChanged makes the ViewPager destroy and rebuild
     * all live pages; the cached views are what keep their state across that.
     */
    override fun getItemPosition(`object`: Any): Int =
        PagerAdapter.POSITION_NONE

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so layout params come from collection while the page is added
        // only at the end, after its frame is filled.
        val page = inflater.inflate(R.layout.view_pager_page, collection, false) as ViewGroup
        when (position) {
            0 -> {
                page.findViewById<ImageView>(R.id.imageView).apply {
                    setImageResource(R.drawable.ic_male_f)
                }
                page.findViewById<TextView>(R.id.textView).apply {
                    text = context.getString(R.string.guide_main_text_1)
                }
                page.findViewById<FrameLayout>(R.id.frameLayout).apply {
                    // A cached layout may still sit in the frame of a page that was destroyed; it
                    // is detached first, because addView throws when a view already has a parent.
                    addView(
                        optionsLayout?.apply { (parent as ViewGroup?)?.removeView(this) }
                            ?: LinearLayout(context).apply {
                            optionsLayout = this
                            orientation = LinearLayout.VERTICAL
                            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                            dividerDrawable = ContextCompat.getDrawable(
                                context,
                                R.drawable.screen_divider_mid
                            )
                            // Queued before the buttons are added but run later, once all three
                            // exist, so the stored selectedIndex is painted on them.
                            post {
                                updateSelection(
                                    this@SetupPagerAdapter,
                                    selectedIndex
                                )
                            }
                            // 32 dp in pixels from the system density; at density 2.0 this gives
                            // 64 px on every side.
                            val pad =
                                (32 * Resources.getSystem().displayMetrics.density).toInt()
                            Button(context).apply {
                                text = context.getString(R.string.gender_male_title)
                                setPadding(pad, pad, pad, pad)
                                background = ContextCompat.getDrawable(context, R.drawable.fl_cono)
                                ButtonStyler.style(this@apply.context, this)
                                setOnClickListener(FirstOptionClickListener(this@SetupPagerAdapter, 2))
                                addView(this@apply)
                            }
                            Button(context).apply {
                                text = context.getString(R.string.gender_female_title)
                                setPadding(pad, pad, pad, pad)
                                background = ContextCompat.getDrawable(context, R.drawable.fl_cono)
                                setOnClickListener(SecondOptionClickListener(this@SetupPagerAdapter))
                                ButtonStyler.style(this@apply.context, this)
                                addView(this@apply)
                            }
                            Button(context).apply {
                                text = context.getString(R.string.gender_other_title)
                                setPadding(pad, pad, pad, pad)
                                background = ContextCompat.getDrawable(context, R.drawable.fl_cono)
                                ButtonStyler.style(this@apply.context, this)
                                setOnClickListener(ThirdOptionClickListener(this@SetupPagerAdapter, 0))
                                addView(this@apply)
                            }
                        })
                }
            }
            1 -> {
                page.findViewById<ImageView>(R.id.imageView).apply {
                    setImageResource(R.drawable.ic_weight)
                }
                page.findViewById<TextView>(R.id.textView).apply {
                    text = context.getString(R.string.guide_main_text_2)
                }
                page.findViewById<FrameLayout>(R.id.frameLayout).apply {
                    addView(
                        LinearLayout(context).apply {
                            // Built fresh on each call, so the pickers take the current unitSystem
                            // and weightKg.
                            weightLayout = this
                            gravity = Gravity.TOP
                            setHorizontalGravity(Gravity.CENTER)
                            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                            dividerDrawable = ContextCompat.getDrawable(
                                context,
                                R.drawable.screen_divider_mid
                            )
                            addView(NumberPicker(context).apply {
                                // In pounds the range is 20 to 200 kg converted and truncated: 20
                                // × 2.20462 = 44.09 gives 44, and 200 × 2.20462 = 440.92 gives
                                // 440.
                                minValue = if (unitSystem == 0) 20 else (20 * 2.20462f).toInt()
                                maxValue = if (unitSystem == 0) 200 else (200 * 2.20462f).toInt()
                                // Set after the range so the value can fall inside it; 70 kg in
                                // pounds is 70 × 2.20462 = 154.3, shown as 154. Any exception here
                                // is swallowed and this line leaves the value unset.
                                try {
                                    value = if (unitSystem == 0) weightKg else (weightKg * 2.20462f).toInt()
                                } catch (e: Exception) {}
                                scaleX = 1.2f
                                scaleY = 1.2f
                                // Blocking descendant focus keeps the picker's text field from
                                // taking focus, so values are chosen by scrolling.
                                descendantFocusability =
                                    NumberPicker.FOCUS_BLOCK_DESCENDANTS
                                setOnValueChangedListener(WeightChangeListener(this@SetupPagerAdapter))
                            })
                            // The unit picker: index 0 shows the kg label and 1 the lb label,
                            // matching unitSystem.
                            addView(NumberPicker(context).apply {
                                minValue = 0
                                maxValue = 1
                                scaleX = 1.2f
                                scaleY = 1.2f
                                value = unitSystem
                                descendantFocusability =
                                    NumberPicker.FOCUS_BLOCK_DESCENDANTS
                                displayedValues = arrayOf(
                                    context.getString(R.string.kg_abbv),
                                    context.getString(R.string.lb_abbv)
                                )
                                setOnValueChangedListener(UnitChangeListener(this@SetupPagerAdapter))
                            })
                        }
                    )
                }
            }
            2 -> {
                page.findViewById<ImageView>(R.id.imageView).apply {
                    setImageResource(R.drawable.ic_sun_5_min)
                }
                page.findViewById<TextView>(R.id.textView).apply {
                    text = context.getString(R.string.guide_main_text_3)
                }
                page.findViewById<FrameLayout>(R.id.frameLayout).apply {
                    // Same reuse as the options layout: an existing morning view is detached from
                    // its old page, otherwise the layout is inflated once and kept.
                    addView(
                        morningTimeView?.apply { (parent as ViewGroup?)?.removeView(this) }
                            ?: LayoutInflater
                                .from(context)
                                .inflate(R.layout.time_picker, null)
                                .apply {
                                    morningTimeView = this
                                    // If the layout holds no view with this id, the view is shown
                                    // without a start time or listener.
                                    findViewById<TimePicker>(R.id.timepicker)?.apply {
                                        setIs24HourView(true)
                                        // hour and minute exist from API 23; older releases use
                                        // the deprecated currentHour and currentMinute setters.
                                        if (isAtLeastMarshmallow()) {
                                            hour = morningDefault[0]
                                            minute = morningDefault[1]
                                        } else {
                                            @Suppress("DEPRECATION")
                                            currentHour = morningDefault[0]
                                            @Suppress("DEPRECATION")
                                            currentMinute = morningDefault[1]
                                        }
                                        // The listener is attached after the start time is
                                        // applied, so setting that time does not fire it.
                                        setOnTimeChangedListener(
                                            MorningTimeListener(
                                                this@SetupPagerAdapter
                                            )
                                        )
                                    }
                                }
                    )
                }
            }
            3 -> {
                page.findViewById<ImageView>(R.id.imageView).apply {
                    setImageResource(R.drawable.ic_moon_5_min)
                }
                page.findViewById<TextView>(R.id.textView).apply {
                    text = context.getString(R.string.guide_main_text_4)
                }
                page.findViewById<FrameLayout>(R.id.frameLayout).apply {
                    // The evening page mirrors the morning one, with its own cached view and
                    // eveningDefault.
                    addView(
                        eveningTimeView?.apply { (parent as ViewGroup?)?.removeView(this) }
                            ?: LayoutInflater
                                .from(context)
                                .inflate(R.layout.time_picker, null)
                                .apply {
                                    eveningTimeView = this
                                    findViewById<TimePicker>(R.id.timepicker)?.apply {
                                        setIs24HourView(true)
                                        if (isAtLeastMarshmallow()) {
                                            hour = eveningDefault[0]
                                            minute = eveningDefault[1]
                                        } else {
                                            @Suppress("DEPRECATION")
                                            currentHour = eveningDefault[0]
                                            @Suppress("DEPRECATION")
                                            currentMinute = eveningDefault[1]
                                        }
                                        setOnTimeChangedListener(
                                            EveningTimeListener(
                                                this@SetupPagerAdapter
                                            )
                                        )
                                    }
                                }
                    )
                }
            }
        }
        // The page is attached and returned as the key object that isViewFromObject compares
        // against.
        collection.addView(page)
        return page
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // Cached children stay inside the removed page until a rebuild detaches them for reuse.
        collection.removeView(view as View)
    }

    companion object {
        // Tints the option buttons so that only the one at [index] looks selected
        @JvmStatic
        fun updateSelection(adapter: SetupPagerAdapter, index: Int) {
            // Nothing to paint before the gender page has been built.
            val layout: ViewGroup = adapter.optionsLayout ?: return
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                // mutate: the buttons share one drawable state, and each needs its own tint
                val drawable: Drawable = DrawableCompat.wrap(child.background.mutate())
                val context = adapter.context
                // the selected option takes a colour from the theme, the others a fixed colour
                val color = if (i == index) {
                    val value = TypedValue()
                    // resolveRefs is true, so a colour reference in the theme is followed and
                    // value.data holds the colour itself.
                    context.theme.resolveAttribute(R.attr.colorPrimary, value, true)
                    value.data
                } else {
                    ContextCompat.getColor(context, 2131099754)
                }
                DrawableCompat.setTint(drawable, color)
                (child as Button).setTextColor(if (i == index) Color.WHITE else Color.BLACK)
                // Written inside the loop, so selectedIndex only changes when the layout has at
                // least one child.
                adapter.selectedIndex = index
                // With -1, as posted on first build when nothing is chosen, all buttons are drawn
                // unselected and nothing is saved or enabled.
                if (index >= 0) {
                    adapter.listener?.enableNextButton()
                    adapter.listener?.savePreference(PreferenceKeys.gender, index)
                }
            }
        }
    }

}
