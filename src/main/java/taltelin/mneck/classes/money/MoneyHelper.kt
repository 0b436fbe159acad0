/*
 * Formats paywall prices for display. A subscription's total can be spread over months or weeks,
 * each plan has its own comment string, and a doubled price can be shown as the pre-discount
 * amount. Per-period strings are built from the raw amount and currency symbol, while whole-plan
 * prices use the product's localized string.
 */
package taltelin.mneck.classes.money

import android.content.Context
import com.adapty.models.AdaptyPaywallProduct
import java.math.BigDecimal
import java.math.RoundingMode
import taltelin.mneck.R

class MoneyHelper(val context: Context) {

    enum class PricePeriod {
        LT, M12, M3, M1, W
    }
    enum class PricePeriodRequiered {
        NONE, M1, W
    }

    private fun getPricePeriodData(price: AdaptyPaywallProduct.Price,period: Int,suffix: String):String{
        // Divides to two decimals, rounding toward zero, so 29.99 over 52 weeks gives 0.57,
        // rendered as "0.57 " plus the symbol and suffix.
        return price.amount.divide(BigDecimal(period), 2, RoundingMode.DOWN).toString()+" "+price.currencySymbol+suffix
    }
    fun getComment(currentPeriod: PricePeriod):String{
        return when(currentPeriod){
            PricePeriod.LT ->context.getString(R.string.am3PayCommentLt)
            PricePeriod.M12 ->context.getString(R.string.am3PayCommentMon12)
            PricePeriod.M3 ->context.getString(R.string.am3PayCommentMon3)
            PricePeriod.M1 ->context.getString(R.string.am3PayCommentMon1)
            PricePeriod.W ->context.getString(R.string.am3PayCommentWeek)
        }
    }

    /**
     * The divisors approximate each plan's length: 12 months or 52 weeks for a year, 3 months or
     * 12 weeks for a quarter, and 4 weeks for a month. Lifetime and weekly plans always show the
     * full localized price.
     */
    fun getPricePerPeriod(price: AdaptyPaywallProduct.Price,currentPeriod: PricePeriod, requieredPeriod: PricePeriodRequiered = PricePeriodRequiered.W):String{
        return when(currentPeriod){
            PricePeriod.LT ->price.localizedString
            PricePeriod.M12 ->when(requieredPeriod){
                PricePeriodRequiered.NONE->price.localizedString
                PricePeriodRequiered.M1->getPricePeriodData(price,12, context.getString(R.string.proPerMonth))
                PricePeriodRequiered.W->getPricePeriodData(price,52, context.getString(R.string.proPerWeek))
            }
            PricePeriod.M3 ->when(requieredPeriod){
                PricePeriodRequiered.NONE->price.localizedString
                PricePeriodRequiered.M1->getPricePeriodData(price,3, context.getString(R.string.proPerMonth))
                PricePeriodRequiered.W->getPricePeriodData(price,12, context.getString(R.string.proPerWeek))
            }
            PricePeriod.M1 ->when(requieredPeriod){
                PricePeriodRequiered.NONE->price.localizedString
                PricePeriodRequiered.M1->price.localizedString
                PricePeriodRequiered.W->getPricePeriodData(price,4, context.getString(R.string.proPerWeek))
            }
            PricePeriod.W ->price.localizedString
        }
    }

    fun increaseForPriceOff(price: AdaptyPaywallProduct.Price):String{
        // Doubling 4.99 gives 9.98, followed by a space and the currency symbol.
        return price.amount.multiply(BigDecimal(2)).toString()+" "+price.currencySymbol
    }
}
