package taltelin.mneck.classes.money

import android.content.Context

/**
 * Pro state and the store's product ids. The pro flag is only set from a purchase, a restore or a
 * promo code; without it the premium program days stay locked.
 */
class Money {
    companion object {
        private const val PREFS = "myprefs"
        private const val IS_PRO = "isProEnabled"
        private const val PRODUCT_ID = "proProductId"
        private const val CAN_SHOW_PRO_DIALOG = "canShowProDialog"

        /** Lifetime in-app products; sku[0] is also what a promo code grants. */
        val sku = listOf("mneck.lifetime", "mneck.lifetime.offer")

        /**
         * Subscriptions. Ids with sub4/sub5 (and no "lt") are keyed "productId:basePlanId".
         * 1 month: 0, 6, 9; 3 months: 1, 3; 12 months: 2, 4, 7, 10; lifetime: 8; 5 is not sold.
         */
        val skuSubs = listOf(
            "mneck.sub1.m1",
            "mneck.sub1.m3",
            "mneck.sub1.m12",
            "mneck.sub2.m3",
            "mneck.sub2.m12",
            "mneck.sub3.w1",
            "mneck.sub4.m1:monthly",
            "mneck.sub4.m12:yearly",
            "mneck.sub4.lt",
            "mneck.sub5.m1:monthly",
            "mneck.sub5.m12:yearly"
        )

        /** tcomplextrain._id of the premium days of the built-in programs (payed = 1). */
        val lockedWorkouts = 14..30

        @JvmStatic
        fun isProEnabled(context: Context): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(IS_PRO, false)

        fun setProEnabled(context: Context, productId: String) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(IS_PRO, true).putString(PRODUCT_ID, productId).apply()
        }

        fun setProDisabled(context: Context) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(IS_PRO, false).putString(PRODUCT_ID, "").apply()
        }

        fun getProductId(context: Context): String =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(PRODUCT_ID, "") ?: ""

        /**
         * The paywall card of an owned product: 0..2, 3 for lifetime, -1 when unknown. The stored
         * id has no base plan, so keyed ids match on the part before ':'.
         */
        fun getActiveProductIdId(productId: String): Int {
            if (productId == "") return -1
            if (sku.contains(productId) || skuSubs[8] == productId) return 3
            val index = skuSubs.indexOfFirst { it == productId || it.startsWith("$productId:") }
            return when (index) {
                0, 3, 6, 9 -> 0
                1, 4, 7, 10 -> 1
                2 -> 2
                else -> -1
            }
        }

        fun getPaywallName(isPro: Boolean, activeProductId: String): String =
            if (isPro && activeProductId != "") "main.pro.v01" else "main.v01"

        /**
         * The store's price text without no-break spaces and a zero fraction: "4,00 €" -> "4 €".
         */
        fun clearPrice(s: String): String =
            s.replace('\u00A0', ' ').replace(Regex("[.,]00(?!\\d)"), "").trim()

        @JvmStatic
        fun isWorkoutLocked(hasPro: Boolean, workoutId: Int): Boolean =
            !hasPro && workoutId in lockedWorkouts

        @JvmStatic
        fun isCanShowProDialog(context: Context): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(CAN_SHOW_PRO_DIALOG, false)

        @JvmStatic
        fun canShowProDialog(context: Context, canShow: Boolean) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(CAN_SHOW_PRO_DIALOG, canShow).apply()
        }
    }
}
