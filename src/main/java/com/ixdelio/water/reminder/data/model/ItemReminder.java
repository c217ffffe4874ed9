/*
 * Abstract base whose subclasses each report which ItemType they are.
 */
package com.ixdelio.water.reminder.data.model;

import adapter.ItemType;

public abstract class ItemReminder {
    public abstract ItemType getItemType();
}
