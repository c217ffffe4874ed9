/*
 * A header row in the reminder list that holds a string resource id for its text and reports
 * ItemType.HEADER.
 */
package com.ixdelio.water.reminder.data.model

import adapter.ItemType
import androidx.annotation.StringRes

data class ItemReminderHeader(
    @StringRes
    val textStringId: Int
) : ItemReminder() {
    override fun getItemType(): ItemType = ItemType.HEADER
}
