package com.ixdelio.water.reminder.data.model;

import items.ItemType;

/**
 * Base for reminder items. Each subclass reports its own ItemType.
 */
public abstract class ItemReminder {
    public abstract ItemType getItemType();
}
