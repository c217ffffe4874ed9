/*
 * Records one day's log: target, weight, drinking times, and training and weather levels as Ints.
 */
package com.ixdelio.water.reminder.data.model

data class DailyModel(
    val date : String,
    val target : Float,
    val weight : Double,
    val drinkingTimes: List<DrinkingTime>,
    val trainingState : Int,
    val weatherState : Int


) {
    companion object{
        /**
         * Both level sets run 0 to 2; the class never checks stored values.
         */
        const val WEATHER_STATE_COLD = 0
        const val WEATHER_STATE_NORMAL = 1
        const val WEATHER_STATE_HOT = 2

        const val TRAINING_STATE_NONE = 0
        const val TRAINING_STATE_MEDIUM = 1
        const val TRAINING_STATE_HIGH = 2

    }
}
