/*
 * Pairs a drink amount with its bottle icon and keeps a fixed preset list.
 */
package com.ixdelio.water.reminder.data.model

import androidx.annotation.DrawableRes
import com.ixdelio.water.reminder.R

data class BeverageSize (
    val amount : Int,
    @DrawableRes
    val drawableRes: Int,
    val isCustom : Boolean = false



){
    companion object{
        /**
         * Amounts rise 100 to 400 across icons 1 to 5; the sixth entry has amount 0 and isCustom
         * still false.
         */
        val beverageSizesList = listOf(
            BeverageSize(amount = 100, drawableRes = R.drawable.bottle_size_1),
            BeverageSize(amount = 150, drawableRes = R.drawable.bottle_size_2),
            BeverageSize(amount = 200, drawableRes = R.drawable.bottle_size_3),
            BeverageSize(amount = 300, drawableRes = R.drawable.bottle_size_4),
            BeverageSize(amount = 400, drawableRes = R.drawable.bottle_size_5),
            BeverageSize(amount = 0, drawableRes = R.drawable.bottle_size_6)
        )
    }

}
