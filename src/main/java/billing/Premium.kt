package billing

import com.zipoapps.premiumhelper.PremiumHelper

/** Whether the user has premium (the PremiumHelper stand-in's active purchase). */
fun hasPremium(): Boolean = PremiumHelper.getInstance().hasActivePurchase()
