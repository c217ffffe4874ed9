/*
 * Wraps a storage outcome so callers can branch on success or failure without exceptions crossing
 * the boundary.
 */
package com.ixdelio.water.reminder.data

/**
 * Outcome of a storage call: the data, or the error that stopped it.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val throwable: Throwable) : Result<Nothing>()

    /**
     * Null for Success, so callers can test for failure without a type check.
     */
    fun exceptionOrNull(): Throwable? = (this as? Error)?.throwable
}
