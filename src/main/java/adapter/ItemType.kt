/*
 * Declares only the enum, whose order gives HEADER ordinal 0 and ITEM ordinal 1.
 */
package adapter

/**
 * Row kinds of the reminders list: a section title or an alarm row.
 */
enum class ItemType {
    HEADER,
    ITEM
}
