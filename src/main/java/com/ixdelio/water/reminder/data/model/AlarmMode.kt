/*
 * Maps each alert mode to the integer kept in preferences and back.
 */
package com.ixdelio.water.reminder.data.model

/**
 * How a reminder notification alerts; value is the stored reminder_mode preference.
 */
enum class AlarmMode(val value: Int) {
    SOUND_AND_VIBRATION(0),
    SOUND_ONLY(1),
    VIBRATION_ONLY(2),
    SILENT(3);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): AlarmMode = entries.firstOrNull { it.value == value } ?: SOUND_AND_VIBRATION
    }
}
