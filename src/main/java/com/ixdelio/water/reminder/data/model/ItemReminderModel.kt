/*
 * Wraps an AlarmModel as an ItemType.ITEM row, with a flag for whether its view is enabled.
 */
package com.ixdelio.water.reminder.data.model

import adapter.ItemType

data class ItemReminderModel(
    val model: AlarmModel,
    val isViewEnabled: Boolean
) : ItemReminder() {
    override fun getItemType(): ItemType = ItemType.ITEM
}
